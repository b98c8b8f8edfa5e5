/*
 * Drives a logged-in session through the user tab into Settings and taps the logout button. It
 * then checks that the cached token and user id are emptied, that both MainActivity and
 * SettingActivity are finishing, and that a LoginActivity started from Settings is live. Each
 * click is followed by idling the main looper, so the work it posts has run before the next
 * assertion.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.user.activity.SettingActivity;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from Settings (我的 → settings → 退出登录). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void server() {
        // Runs before any test of the class, so whatever AppTestSupport.server() sets up is in
        // place before an activity starts.
        AppTestSupport.server();
    }

    @Test
    public void logOutClearsTheSessionClosesTheOtherScreensAndShowsLogin() {
        AppTestSupport.newSession();
        AppTestSupport.grantAllPermissions();
        MainActivity main = AppTestSupport.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Navigates only once no AlertDialog is showing, so the taps below do not overlap
        // MainActivity's startup requests.
        AppTestSupport.waitUntil("MainActivity's answers", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof AlertDialog && d.isShowing()));
        click(main, R.id.bt_userInfo);
        click(main, R.id.bt_setting);
        SettingActivity settings = AppTestSupport.startNext(main, SettingActivity.class);
        click(settings, R.id.user_out);
        // Logout leaves empty strings, not null, in the cache for both values.
        assertEquals("", CacheUtils.getToken());
        assertEquals("", CacheUtils.getUserId());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        LoginActivity login = AppTestSupport.startNext(settings, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertTrue(AppTestSupport.visibleTexts(login.getWindow().getDecorView()).contains("[请输入手机号]"));
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
