package com.renvenia.questionbank.ui;

import android.app.Activity;
import android.os.Looper;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.registerLogin.LoginActivity;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: the launcher, started as the system starts it, routes by the cached session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void withoutSessionTheSplashOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withCachedSessionTheSplashOpensMain() {
        CacheUtils.putUserId("1");
        CacheUtils.putToken("t");
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = AppTestSupport.startNext(splash, MainActivity.class);
        assertNotNull(main);
    }
}
