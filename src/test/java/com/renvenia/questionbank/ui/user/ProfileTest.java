package com.renvenia.questionbank.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.PopupWindow;

import com.renvenia.questionbank.AppTestSupport;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F2–F5: the profile (个人资料) and its editors: avatar, user name, phone with a code, email. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A new user's profile, opened from 个人资料 on the 我的 tab once it has loaded. */
    private static UpdateUserInfoActivity profile(String uid) throws ReflectiveOperationException {
        // FileProvider keeps the roots it first resolved in a static map, but each test here has
        // its own external storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        UpdateUserInfoActivity profile = UserTab.tap(UserTab.open(), R.id.bt_my_info, UpdateUserInfoActivity.class);
        String name = UserTab.user(uid).name;
        AppTestSupport.waitUntil("the profile", () -> UserTab.text(profile, R.id.tv_username).equals(name));
        return profile;
    }

    private static <T extends Activity> T editor(UpdateUserInfoActivity profile, int row, Class<T> type) {
        UserTab.click(profile.findViewById(row));
        return AppTestSupport.startNext(profile, type);
    }

    @Test
    public void newAvatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        String uid = AppTestSupport.newSession();
        State.User user = UserTab.user(uid);
        UpdateUserInfoActivity profile = profile(uid);
        assertEquals(user.phone, UserTab.text(profile, R.id.tv_phone_num));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        UserTab.click(profile.findViewById(R.id.bt_update_user_head));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        UserTab.click(popup.getContentView().findViewById(R.id.album));
        IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "avatar" + uid + ".png");
        Files.write(picked.toPath(), PNG);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(500, crop.intent.getIntExtra("outputX", 0));
        assertEquals(500, crop.intent.getIntExtra("outputY", 0));
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), PNG); // what the system crop writes
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        UserTab.awaitToast("头像更改成功");
        String ico = UserTab.server(s -> user.ico);
        assertArrayEquals(PNG, UserTab.server(s -> s.uploads.get(ico.substring(ico.lastIndexOf('/') + 1))));
        // the profile is saved with the user name shown, not the row label 头像 of tv_name
        assertTrue(UserTab.server(s -> user.name).startsWith("用户"));
    }

    @Test
    public void newUserNameIsSavedAndShownOnReturn() throws Exception {
        String uid = AppTestSupport.newSession();
        UpdateUserInfoActivity profile = profile(uid);
        ModifyUserNameActivity editor = editor(profile, R.id.bt_update_username, ModifyUserNameActivity.class);
        UserTab.type(editor, R.id.et_username, "新名字");
        UserTab.click(editor.findViewById(R.id.bt_next));
        UserTab.awaitFinish(editor);
        UserTab.returnResult(profile, editor);
        assertEquals("新名字", UserTab.text(profile, R.id.tv_username));
        assertEquals("新名字", UserTab.server(s -> UserTab.user(uid).name));
    }

    @Test
    public void newPhoneIsChangedWithTheTypedCode() throws Exception {
        String uid = AppTestSupport.newSession();
        UpdateUserInfoActivity profile = profile(uid);
        ModifyUserPhoneActivity editor = editor(profile, R.id.bt_update_phone, ModifyUserPhoneActivity.class);
        String phone = AppTestSupport.newPhone();
        UserTab.type(editor, R.id.et_phone_num, phone);
        UserTab.click(editor.findViewById(R.id.bt_send_code));
        UserTab.awaitToast("验证码已发送");
        assertTrue(UserTab.text(editor, R.id.bt_send_code).matches("\\d+秒"));
        assertFalse(editor.findViewById(R.id.bt_send_code).isClickable());

        UserTab.type(editor, R.id.et_code, AppTestSupport.server().lastCode(phone));
        UserTab.click(editor.findViewById(R.id.bt_next));
        UserTab.awaitFinish(editor);
        UserTab.returnResult(profile, editor);
        assertEquals(phone, UserTab.text(profile, R.id.tv_phone_num));
        assertEquals(phone, UserTab.server(s -> UserTab.user(uid).phone));
    }

    @Test
    public void newEmailIsSavedAndShownOnReturn() throws Exception {
        String uid = AppTestSupport.newSession();
        UpdateUserInfoActivity profile = profile(uid);
        ModifyUserEmailActivity editor = editor(profile, R.id.bt_update_email, ModifyUserEmailActivity.class);
        UserTab.type(editor, R.id.et_email, "new.mail@example.com");
        UserTab.click(editor.findViewById(R.id.bt_update));
        UserTab.awaitFinish(editor);
        UserTab.returnResult(profile, editor);
        assertEquals("new.mail@example.com", UserTab.text(profile, R.id.tv_email));
        assertEquals("new.mail@example.com", UserTab.server(s -> UserTab.user(uid).email));
    }

    /** The editors' input checks: each shows its message, sends nothing and keeps the screen open. */
    @Test
    public void editorsRefuseBadInputWithTheirMessages() throws Exception {
        String uid = AppTestSupport.newSession();
        State.User before = UserTab.user(uid);
        String name = before.name;
        String phone = before.phone;
        UpdateUserInfoActivity profile = profile(uid);

        ModifyUserNameActivity nameEditor = editor(profile, R.id.bt_update_username, ModifyUserNameActivity.class);
        UserTab.click(nameEditor.findViewById(R.id.bt_next));
        assertEquals("请输入用户名", UserTab.toast());
        assertFalse(nameEditor.isFinishing());

        ModifyUserEmailActivity emailEditor = editor(profile, R.id.bt_update_email, ModifyUserEmailActivity.class);
        UserTab.click(emailEditor.findViewById(R.id.bt_update));
        assertEquals("请填写新邮箱", UserTab.toast());
        UserTab.type(emailEditor, R.id.et_email, "name@");
        UserTab.click(emailEditor.findViewById(R.id.bt_update));
        assertEquals("请填写格式正确的邮箱", UserTab.toast());

        ModifyUserPhoneActivity phoneEditor = editor(profile, R.id.bt_update_phone, ModifyUserPhoneActivity.class);
        UserTab.type(phoneEditor, R.id.et_phone_num, "2380000000");
        UserTab.click(phoneEditor.findViewById(R.id.bt_send_code));
        assertEquals("请填写正确的手机号", UserTab.toast());
        UserTab.click(phoneEditor.findViewById(R.id.bt_next));
        assertEquals("请填写正确的手机号", UserTab.toast());
        UserTab.type(phoneEditor, R.id.et_phone_num, AppTestSupport.newPhone());
        UserTab.click(phoneEditor.findViewById(R.id.bt_next));
        assertEquals("请填写验证码", UserTab.toast());
        AppTestSupport.settle();
        assertFalse(emailEditor.isFinishing() || phoneEditor.isFinishing());
        assertEquals(name, UserTab.server(s -> before.name));
        assertEquals("", UserTab.server(s -> before.email));

        // a code the server did not make for that phone: its refusal shows in the dialog
        UserTab.type(phoneEditor, R.id.et_code, "000000");
        UserTab.click(phoneEditor.findViewById(R.id.bt_next));
        UserTab.awaitDialog("验证码错误");
        assertFalse(phoneEditor.isFinishing());
        assertEquals(phone, UserTab.server(s -> before.phone));
    }

    /** The camera hands its intent to the system; a refused permission or a missing SD card has its message. */
    @Test
    public void cameraAndGalleryPermissionsAndStorage() throws Exception {
        String uid = AppTestSupport.newSession();
        UpdateUserInfoActivity profile = profile(uid);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        choose(profile, R.id.takePhoto);
        IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.renvenia.questionbank/external/photo.jpg", shot.toString());
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(shot, crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(cropped.getLastPathSegment(), cropped.getLastPathSegment().matches("crop_photo\\.jpg_\\d{13}"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choose(profile, R.id.takePhoto);
        assertEquals("该设备没有SD卡!", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        choose(profile, R.id.takePhoto);
        profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许打开相机！！", ShadowToast.getTextOfLatestToast());
        choose(profile, R.id.album);
        profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许打操作SDCard！！", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void choose(UpdateUserInfoActivity profile, int option) {
        UserTab.click(profile.findViewById(R.id.bt_update_user_head));
        UserTab.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
    }
}
