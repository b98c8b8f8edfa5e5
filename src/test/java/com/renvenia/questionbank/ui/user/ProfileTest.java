/*
 * Opens the profile screen from the user tab and drives its editors: an avatar from the gallery or
 * camera, cropped and uploaded; the user name; the phone, checked with the code the server last
 * issued; and the email. profile sets up mounted external storage and waits until the shown name
 * matches the server's. editor opens an editor, and save brings its result back once it has
 * finished. Assertions read both the screen and the server state, and the input-check test
 * confirms that refused input leaves the server state unchanged.
 */
package com.renvenia.questionbank.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.user.activity.ModifyUserEmailActivity;
import com.renvenia.questionbank.ui.user.activity.ModifyUserNameActivity;
import com.renvenia.questionbank.ui.user.activity.ModifyUserPhoneActivity;
import com.renvenia.questionbank.ui.user.activity.UpdateUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static com.renvenia.questionbank.AppTestSupport.*;
import static com.renvenia.questionbank.ui.user.UserTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The profile (个人资料) and its editors: avatar, user name, phone with a code, email. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Image bytes written as both the picked file and the crop output, then compared byte for byte
     * with the stored upload.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The user's profile, opened from 个人资料 on the 我的 tab once it has loaded. */
    private static UpdateUserInfoActivity profile(String uid) throws ReflectiveOperationException {
        forgetFileProviderRoots();
        // Storage is reported as mounted, because the camera path shows its no-SD-card message
        // when storage is removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateUserInfoActivity profile = tap(open(), R.id.bt_my_info, UpdateUserInfoActivity.class);
        String name = user(uid).name;
        // The profile counts as loaded once tv_username shows the name the server holds for this
        // user.
        waitUntil("the profile", () -> text(profile, R.id.tv_username).equals(name));
        return profile;
    }

    private static <T extends Activity> T editor(UpdateUserInfoActivity profile, int row, Class<T> type) {
        click(profile, row);
        return startNext(profile, type);
    }

    /** Taps the avatar row, then one option of its popup (拍照, 相册). */
    private static void choose(UpdateUserInfoActivity profile, int option) {
        click(profile, R.id.bt_update_user_head);
        // The option is found in the newest popup window the application has shown; the ids are
        // album and takePhoto.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
    }

    @Test
    public void newAvatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        String uid = newSession();
        State.User user = user(uid);
        // Gives the user an existing avatar URL first, so the upload must replace it.
        server(s -> user.ico = s.host + "/trapi/static/img/old_avatar.png");
        UpdateUserInfoActivity profile = profile(uid);
        assertEquals(user.phone, text(profile, R.id.tv_phone_num));
        choose(profile, R.id.album);
        // The gallery request is answered below with a file Uri, as a picker would return it.
        IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "avatar.png");
        Files.write(picked.toPath(), PNG);
        // receiveResult delivers the result to the profile, which then asks for a crop of the
        // picked image.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop is requested 500 wide.
        assertEquals(500, crop.intent.getIntExtra("outputX", 0));
        // The profile expects the cropped image at this EXTRA_OUTPUT Uri, not in the result's
        // data.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), PNG); // what the system crop writes
        // The result data is null, because the crop output was already written to the EXTRA_OUTPUT
        // file.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        awaitToast("头像更改成功");
        String ico = server(s -> user.ico);
        // The upload key is the last path segment of the new ico URL; for example, a URL ending in
        // "/a.png" gives "a.png".
        assertArrayEquals(PNG, server(s -> s.uploads.get(ico.substring(ico.lastIndexOf('/') + 1))));
        // saved with the user name shown, not the row label 头像 of tv_name
        assertTrue(server(s -> user.name).startsWith("用户"));

        // a name edited next in the same visit keeps the new avatar
        ModifyUserNameActivity name = editor(profile, R.id.bt_update_username, ModifyUserNameActivity.class);
        type(name, R.id.et_username, "沈南星");
        save(profile, name, R.id.bt_next);
        // Name and avatar are read together, so a name save that dropped the new ico would fail
        // here.
        assertEquals("沈南星 " + ico, server(s -> user.name + " " + user.ico));
    }

    /** Saves with the editor's button and hands its result back to the profile once it has closed. */
    private static void save(UpdateUserInfoActivity profile, Activity editor, int button) {
        click(editor, button);
        // awaitFinish comes first, so the editor's result is set before it is returned to the
        // profile.
        awaitFinish(editor);
        returnResult(profile, editor);
    }

    @Test
    public void newPhoneIsChangedWithTheTypedCode() throws Exception {
        String uid = newSession();
        UpdateUserInfoActivity profile = profile(uid);
        ModifyUserPhoneActivity editor = editor(profile, R.id.bt_update_phone, ModifyUserPhoneActivity.class);
        // newPhone supplies a number, so the code is sent to a different phone than the user's
        // own.
        String phone = newPhone();
        type(editor, R.id.et_phone_num, phone);
        click(editor, R.id.bt_send_code);
        awaitToast("验证码已发送");
        // After sending, the button shows a countdown of digits followed by 秒 and stops taking
        // clicks.
        assertTrue(text(editor, R.id.bt_send_code).matches("\\d+秒"));
        assertFalse(editor.findViewById(R.id.bt_send_code).isClickable());
        // lastCode answers the code the server issued for this phone.
        type(editor, R.id.et_code, server().lastCode(phone));
        save(profile, editor, R.id.bt_next);
        assertEquals(phone + " " + phone, text(profile, R.id.tv_phone_num) + " " + server(s -> user(uid).phone));
    }

    @Test
    public void aNewNameThenANewEmailAreBothSavedAndShownOnReturn() throws Exception {
        String uid = newSession();
        UpdateUserInfoActivity profile = profile(uid);
        ModifyUserNameActivity name = editor(profile, R.id.bt_update_username, ModifyUserNameActivity.class);
        type(name, R.id.et_username, "新名字");
        save(profile, name, R.id.bt_next);
        // The name is checked on the screen and on the server in one comparison.
        assertEquals("新名字 新名字", text(profile, R.id.tv_username) + " " + server(s -> user(uid).name));
        ModifyUserEmailActivity editor = editor(profile, R.id.bt_update_email, ModifyUserEmailActivity.class);
        type(editor, R.id.et_email, "new.mail@example.com");
        save(profile, editor, R.id.bt_update);
        assertEquals("new.mail@example.com new.mail@example.com", text(profile, R.id.tv_email) + " " + server(s -> user(uid).email));
        // Saving the email afterwards must not overwrite the name saved before it.
        assertEquals("新名字", server(s -> user(uid).name));
    }

    /** The editors' input checks show their messages and send nothing; a wrong code is refused by the server. */
    @Test
    public void editorsRefuseBadInput() throws Exception {
        String uid = newSession();
        State.User user = user(uid);
        String name = user.name;
        String phone = user.phone;
        UpdateUserInfoActivity profile = profile(uid);

        ModifyUserNameActivity nameEditor = editor(profile, R.id.bt_update_username, ModifyUserNameActivity.class);
        click(nameEditor, R.id.bt_next);
        // toast() reads the latest toast at once; an empty name is refused before any request is
        // made.
        assertEquals("请输入用户名", toast());

        ModifyUserEmailActivity emailEditor = editor(profile, R.id.bt_update_email, ModifyUserEmailActivity.class);
        click(emailEditor, R.id.bt_update);
        assertEquals("请填写新邮箱", toast());
        type(emailEditor, R.id.et_email, "name@");
        click(emailEditor, R.id.bt_update);
        assertEquals("请填写格式正确的邮箱", toast());

        ModifyUserPhoneActivity phoneEditor = editor(profile, R.id.bt_update_phone, ModifyUserPhoneActivity.class);
        // A ten-digit number is refused both when a code is sent and when the editor is submitted.
        type(phoneEditor, R.id.et_phone_num, "2380000000");
        click(phoneEditor, R.id.bt_send_code);
        assertEquals("请填写正确的手机号", toast());
        click(phoneEditor, R.id.bt_next);
        assertEquals("请填写正确的手机号", toast());
        type(phoneEditor, R.id.et_phone_num, newPhone());
        click(phoneEditor, R.id.bt_next);
        assertEquals("请填写验证码", toast());
        // After settling, no editor has finished and the server still has the old name and an
        // empty email.
        settle();
        assertFalse(nameEditor.isFinishing() || emailEditor.isFinishing() || phoneEditor.isFinishing());
        assertEquals(name + "|", server(s -> user.name + "|" + user.email));

        // A code the server did not issue is refused with a dialog; the editor stays open and the
        // phone is unchanged.
        type(phoneEditor, R.id.et_code, "000000");
        click(phoneEditor, R.id.bt_next);
        awaitDialog("验证码错误");
        assertFalse(phoneEditor.isFinishing());
        assertEquals(phone, server(s -> user.phone));
    }

    /** The camera's intent goes to the system; a missing SD card or a refused permission has its message. */
    @Test
    public void cameraPermissionsAndStorage() throws Exception {
        UpdateUserInfoActivity profile = profile(newSession());
        choose(profile, R.id.takePhoto);
        IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes through the app's content provider, to photo.jpg under its external
        // root.
        assertEquals("content://com.renvenia.questionbank/external/photo.jpg", shot.toString());
        // An OK result with no data still leads to a crop, whose data is the same shot Uri.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null); // the shot goes on to the crop
        assertEquals(shot, shadowOf(profile).getNextStartedActivityForResult().intent.getData());

        // With storage removed, choosing the camera shows a toast instead of starting a capture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choose(profile, R.id.takePhoto);
        assertEquals("该设备没有SD卡!", toast());

        // With both permissions denied, each choice asks for a permission. The test answers with a
        // denial through onRequestPermissionsResult, using the request code the profile used.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        choose(profile, R.id.takePhoto);
        profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode,
                new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        assertEquals("请允许打开相机！！", toast());
        choose(profile, R.id.album);
        profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode,
                new String[]{READ_EXTERNAL_STORAGE}, new int[]{PERMISSION_DENIED});
        assertEquals("请允许打操作SDCard！！", toast());
    }
}
