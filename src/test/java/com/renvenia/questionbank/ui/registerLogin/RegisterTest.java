/*
 * Exercises RegisterActivity with the stub server in three cases. The first is a full registration
 * using the code the server recorded, including the send button's countdown. The second covers the
 * client's checks on phone, code and password, each refused by toast before any request, and the
 * third is a wrong code, whose server message appears in a MyDialogNoTitleSure. The first test
 * then proves the account works by calling the server's login directly, and the last proves no
 * account exists.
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
import com.renvenia.questionbank.view.MyDialogNoTitleSure;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with the SMS code that the server made, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void registerWithTheServersCodeThenTheLoginScreen() {
        LoginActivity login = AppTestSupport.start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.bt_register);
        RegisterActivity register = AppTestSupport.startNext(login, RegisterActivity.class);
        // Unlike the reset screen, going to registration finishes the login screen.
        assertTrue(login.isFinishing());
        String phone = AppTestSupport.newPhone();
        type(register, R.id.et_username, phone);
        click(register, R.id.bt_send_code);
        AppTestSupport.waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView send = register.findViewById(R.id.bt_send_code);
        // While the countdown runs, the button shows seconds and ignores clicks.
        assertTrue(send.getText().toString().endsWith("秒"));
        assertFalse(send.isClickable());

        type(register, R.id.et_register_code, AppTestSupport.server().lastCode(phone));
        type(register, R.id.et_password, "abc12345");
        click(register, R.id.bt_register);
        Dialog done = waitForMessage();
        assertEquals("注册成功", message(done));
        done.findViewById(R.id.yes).performClick();
        // Confirming the success dialog starts a fresh LoginActivity and closes registration.
        AppTestSupport.startNext(register, LoginActivity.class);
        assertTrue(register.isFinishing());
        assertEquals(200, AppTestSupport.call("Zhuce_Servlet", "opt", "login", "phone", phone,
                "password", "abc12345").getIntValue("code"));

        // Advancing the looper clock 61 seconds runs the countdown out, restoring the button's
        // text and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void inputChecksShowTheirMessageAndSendNothing() {
        RegisterActivity register = AppTestSupport.start(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        String phone = AppTestSupport.newPhone();
        // Replacing the first digit with 2 keeps eleven digits but is still refused by the
        // send-code check.
        type(register, R.id.et_username, "2" + phone.substring(1));
        click(register, R.id.bt_send_code);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused by the register button's own phone check.
        type(register, R.id.et_username, phone.substring(1));
        click(register, R.id.bt_register);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_username, phone);
        type(register, R.id.et_password, "abc12345");
        click(register, R.id.bt_register);
        // Here the client refuses an empty code itself, unlike the reset screen, which sends it.
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_register_code, "123456");
        type(register, R.id.et_password, "abc12");
        click(register, R.id.bt_register);
        // Five characters and, below, thirteen characters get the same message, while the
        // eight-character password of the first test passes.
        assertEquals("请填写正确8位以下密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "abc123456789x");
        click(register, R.id.bt_register);
        assertEquals("请填写正确8位以下密码", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // No code was ever requested for this phone, so the server holds none.
        assertNull(AppTestSupport.server().lastCode(phone));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndRegistersNobody() {
        RegisterActivity register = AppTestSupport.start(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        String phone = AppTestSupport.newPhone();
        type(register, R.id.et_username, phone);
        click(register, R.id.bt_send_code);
        // Waits on the server's record rather than on the toast, since the code itself is needed.
        AppTestSupport.waitUntil("the code", () -> AppTestSupport.server().lastCode(phone) != null);
        // Picks a six-digit code sure to differ from the real one: 000001 if the server happened
        // to issue 000000, else 000000.
        String wrong = AppTestSupport.server().lastCode(phone).equals("000000") ? "000001" : "000000";
        type(register, R.id.et_register_code, wrong);
        type(register, R.id.et_password, "abc12345");
        click(register, R.id.bt_register);
        assertEquals("验证码错误", message(waitForMessage()));
        // No screen was started after the refused registration.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals("该手机号未注册", AppTestSupport.call("Zhuce_Servlet", "opt", "login", "phone", phone,
                "password", "abc12345").getString("message"));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper (which also re-enables ButterKnife's debounced clicks). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog waitForMessage() {
        AppTestSupport.waitUntil("a message dialog", () -> ShadowDialog.getLatestDialog() instanceof MyDialogNoTitleSure
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
