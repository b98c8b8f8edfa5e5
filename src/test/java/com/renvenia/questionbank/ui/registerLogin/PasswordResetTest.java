/*
 * Exercises the forgotten-password screen against the stub server in three cases. The first is a
 * reset with the code the server recorded for the phone, then a login with the new password on the
 * LoginActivity that stayed open underneath. The second is a reset with no code, which only the
 * server refuses, and the third is input the client refuses before sending. Results show either as
 * toasts or as a MyDialogNoTitleSure whose message text is read back, and waitUntil is used
 * wherever the answer comes from the server asynchronously.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset the password with an SMS code (ForgertPassWordActivity), then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void resetWithTheServersCodeThenLogInWithTheNewPassword() {
        // Gives a registered phone; the empty-code test below logs in with DEMO_PASSWORD for such
        // a user.
        String phone = AppTestSupport.registerUser();
        AppTestSupport.grantAllPermissions();
        LoginActivity login = AppTestSupport.start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.bt_forgert_password);
        ForgertPassWordActivity reset = AppTestSupport.startNext(login, ForgertPassWordActivity.class);
        // The login screen is kept under the reset screen, so it is reused for the login at the
        // end.
        assertFalse(login.isFinishing());
        type(reset, R.id.et_username, phone);
        click(reset, R.id.bt_send_code);
        AppTestSupport.waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server issued for this phone, so the test needs no SMS.
        type(reset, R.id.et_register_code, AppTestSupport.server().lastCode(phone));
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.bt_register);
        Dialog done = waitForMessage();
        assertEquals("密码修改成功", message(done));
        done.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the success dialog closes the reset screen.
        assertTrue(reset.isFinishing());

        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.bt_login);
        // The login answer arrives asynchronously; peek leaves the started intent in place for
        // startNext to check it is MainActivity.
        AppTestSupport.waitUntil("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        AppTestSupport.startNext(login, MainActivity.class);
    }

    /** The code is not checked on the client: an empty one goes to the server, which refuses it. */
    @Test
    public void emptyCodeIsRefusedByTheServerAndThePasswordStays() {
        String phone = AppTestSupport.registerUser();
        ForgertPassWordActivity reset = AppTestSupport.start(ForgertPassWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgertPassWordActivity.class));
        type(reset, R.id.et_username, phone);
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.bt_register);
        assertEquals("请填写验证码", message(waitForMessage()));
        assertFalse(reset.isFinishing());
        // A direct login with the old password still succeeds, so the refused reset changed
        // nothing.
        assertEquals(200, AppTestSupport.call("Zhuce_Servlet", "opt", "login", "phone", phone,
                "password", AppTestSupport.DEMO_PASSWORD).getIntValue("code"));
    }

    @Test
    public void badPhoneOrPasswordShowsItsMessageAndSendsNothing() {
        ForgertPassWordActivity reset = AppTestSupport.start(ForgertPassWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgertPassWordActivity.class));
        String phone = AppTestSupport.newPhone();
        // Dropping the first digit leaves a ten-digit number, which the send-code button refuses.
        type(reset, R.id.et_username, phone.substring(1));
        click(reset, R.id.bt_send_code);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        click(reset, R.id.bt_register);
        // Two toasts in all: the send-code refusal and one from the reset button, which checks the
        // phone too.
        assertEquals(2, ShadowToast.shownToastCount());
        type(reset, R.id.et_username, phone);
        // Five characters is below the accepted six to twelve.
        type(reset, R.id.et_password, "abc12");
        click(reset, R.id.bt_register);
        assertEquals("请输入6-12的密码", ShadowToast.getTextOfLatestToast());
        // No message dialog was shown, so no server answer came back.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper (which also re-enables ButterKnife's debounced clicks). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the newest dialog to be a showing MyDialogNoTitleSure and returns it, so callers
     * read the message of the latest answer.
     */
    private static Dialog waitForMessage() {
        AppTestSupport.waitUntil("a message dialog", () -> ShadowDialog.getLatestDialog() instanceof MyDialogNoTitleSure
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
