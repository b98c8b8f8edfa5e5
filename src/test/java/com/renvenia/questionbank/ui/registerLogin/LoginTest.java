/*
 * Runs login from the splash screen against the shared stub server. splashToLogin builds
 * Lanucher_newActivity, advances the main looper past its delay and follows it to LoginActivity.
 * logIn fills the phone and password fields and presses login. Each test then checks the screens
 * started, the dialogs or toasts shown, what CacheUtils holds and the server's user record. A user
 * registered through Zhuce_Servlet without categories gets a popup on first login: one tab per S1,
 * and on the first tab's page the S2 groups with their S3 choices. The next button on that page
 * saves the choice and opens MainActivity.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.Lanucher_newActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.questionBank.view.questionNameItem;
import com.renvenia.questionbank.ui.questionBank.view.selectQuestionNewView;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by phone and password; the first login, which asks for the exam categories. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void logInFromTheSplashCachesTheSessionAndOpensMain() {
        String phone = AppTestSupport.registerUser();
        LoginActivity login = splashToLogin();
        logIn(login, phone, AppTestSupport.DEMO_PASSWORD);
        // The next activity is started asynchronously after the server answers, so the test polls
        // for it before startNext takes it.
        AppTestSupport.waitUntil("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        AppTestSupport.startNext(login, MainActivity.class);
        assertTrue(login.isFinishing());
        synchronized (AppTestSupport.server().state) {
            State.User u = user(phone);
            // The cached token and uid must equal the ones the server gave this user, read under
            // the state lock.
            assertEquals(u.token, CacheUtils.getToken());
            assertEquals(u.uid, CacheUtils.getUserId());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndCachesNothing() {
        String phone = AppTestSupport.registerUser();
        LoginActivity login = splashToLogin();
        logIn(login, phone, "wrong99");
        // The dialog shows the message the server sent back. No session is cached and no activity
        // is started.
        assertEquals("密码错误", message(waitForMessage()));
        assertEquals("", CacheUtils.getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void badPhoneOrPasswordShowsItsMessageAndSendsNothing() {
        LoginActivity login = splashToLogin();
        // A ten-digit number is rejected before any request is made, with a toast.
        logIn(login, "2380000000", AppTestSupport.DEMO_PASSWORD);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // Passwords of 5 and 13 characters both fail the 6 to 12 length check.
        logIn(login, "13800000001", "12345");
        assertEquals("请输入6-12的密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "1234567890123");
        assertEquals("请输入6-12的密码", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so none of the three attempts reached the server's answer.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void firstLoginAsksForCategoriesAndSavesThem() {
        String phone = newUserWithoutCategories();
        LoginActivity login = splashToLogin();
        logIn(login, phone, AppTestSupport.DEMO_PASSWORD);
        PopupWindow popup = waitForPopup();
        TabLayout tabs = popup.getContentView().findViewById(R.id.tab);
        // The popup has one tab per S1 category, and this test expects two of them.
        assertEquals(Arrays.asList("建造师", "造价师"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        selectQuestionNewView page = firstPage(popup);
        AppTestSupport.waitUntil("the S2/S3 choices", () -> AppTestSupport.visibleTexts(page).contains("建设工程经济"));
        // The visible texts are the S2 groups, each followed by its S3 choices, and then the next
        // button.
        assertEquals(Arrays.asList("一级建造师", "建设工程经济", "建设工程法规", "二级建造师", "建筑工程管理与实务", "下一步"),
                AppTestSupport.visibleTexts(page));
        // Ticks one subject in each bank. The server should then record S1 "1", S2 11 and 12, and
        // S3 112 and 121.
        chip(page, "建设工程法规").performClick();
        chip(page, "建筑工程管理与实务").performClick();
        page.findViewById(R.id.bt_next).performClick();
        AppTestSupport.waitUntil("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        AppTestSupport.startNext(login, MainActivity.class);
        synchronized (AppTestSupport.server().state) {
            State.User u = user(phone);
            assertEquals("1", u.s1);
            // The values are compared as sets, because the order in which they are saved is not
            // part of what is checked.
            assertEquals(new HashSet<>(Arrays.asList("11", "12")), new HashSet<>(u.s2));
            assertEquals(new HashSet<>(Arrays.asList("112", "121")), new HashSet<>(u.s3));
            assertEquals(u.token, CacheUtils.getToken());
        }
    }

    @Test
    public void firstLoginWithNothingChosenAsksForOne() {
        String phone = newUserWithoutCategories();
        LoginActivity login = splashToLogin();
        logIn(login, phone, AppTestSupport.DEMO_PASSWORD);
        selectQuestionNewView page = firstPage(waitForPopup());
        AppTestSupport.waitUntil("the S2/S3 choices", () -> AppTestSupport.visibleTexts(page).contains("建设工程经济"));
        View chip = chip(page, "建设工程经济");
        chip.performClick();
        // The second click unticks the choice the first click ticked, which leaves nothing chosen.
        chip.performClick();
        page.findViewById(R.id.bt_next).performClick();
        assertEquals("至少选择一项！", message(waitForMessage()));
        // Lets any late work run first, so that an activity started after the dialog would still
        // be caught by the check below.
        AppTestSupport.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", CacheUtils.getToken());
        synchronized (AppTestSupport.server().state) {
            // With nothing chosen, the server records no S2 for this user.
            assertTrue(user(phone).s2.isEmpty());
        }
    }

    private static String newUserWithoutCategories() {
        String phone = AppTestSupport.newPhone();
        AppTestSupport.call("Zhuce_Servlet", "opt", "getcode", "phone", phone);
        AppTestSupport.call("Zhuce_Servlet", "opt", "zhuce", "phone", phone, "code",
                AppTestSupport.server().lastCode(phone), "password", AppTestSupport.DEMO_PASSWORD);
        return phone;
    }

    private static LoginActivity splashToLogin() {
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        // Advances the main looper by 2100 ms so the splash's timed step runs before the test
        // waits for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        return AppTestSupport.startNext(splash, LoginActivity.class);
    }

    private static void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        // Runs the click's posted work, so that the validation toasts can be read right after the
        // call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow waitForPopup() {
        AppTestSupport.waitUntil("the 完善资料 popup", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The popup may show before its tabs are filled in, so the wait also requires at least
            // one tab.
            return p != null && p.isShowing() && ((TabLayout) p.getContentView().findViewById(R.id.tab)).getTabCount() > 0;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The page of the first S1 tab. */
    private static selectQuestionNewView firstPage(PopupWindow popup) {
        ViewGroup pager = popup.getContentView().findViewById(R.id.vp_viewPager);
        // Pages are added to the pager asynchronously. The first child is taken as the first S1
        // tab's page.
        AppTestSupport.waitUntil("the S1 pages", () -> pager.getChildCount() > 0);
        return (selectQuestionNewView) pager.getChildAt(0);
    }

    private static View chip(selectQuestionNewView page, String title) {
        ViewGroup list = page.findViewById(R.id.v_listView);
        // Only rows that currently exist in the list are searched. The value view is returned
        // because it is the view the tests click to toggle a choice.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = ((questionNameItem) list.getChildAt(i)).getTv_value();
            if (title.contentEquals(value.getText())) {
                return value;
            }
        }
        throw new AssertionError("no choice " + title);
    }

    private static Dialog waitForMessage() {
        // Waits for a MyDialogNoTitleSure that is showing. The test's other dialogs and toasts do
        // not count.
        AppTestSupport.waitUntil("a message dialog", () -> ShadowDialog.getLatestDialog() instanceof MyDialogNoTitleSure
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static State.User user(String phone) {
        // The list is not locked here, so callers read it inside a block synchronized on the
        // server state.
        for (State.User u : AppTestSupport.server().state.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        throw new AssertionError("no user " + phone);
    }
}
