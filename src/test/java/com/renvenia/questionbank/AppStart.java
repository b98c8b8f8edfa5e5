package com.renvenia.questionbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renvenia.questionbank.ui.Lanucher_newActivity;
import com.renvenia.questionbank.ui.registerLogin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the server replacement on loopback, then the app in its host, Robolectric,
 * from its manifest: BaseApplication, the launcher, and the screen the splash opens, whose texts
 * are printed. With -Dstart.login=phone:password it first logs in through the login screen, so the
 * session is cached, and starts the app again. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("server: " + AppTestSupport.server().baseUrl());
        Activity screen = launch();
        String login = System.getProperty("start.login");
        if (login != null && screen instanceof LoginActivity) {
            logIn(screen, login);
            launch();
        }
    }

    private void logIn(Activity screen, String login) {
        String[] phoneAndPassword = login.split(":", 2);
        ((EditText) screen.findViewById(R.id.et_username)).setText(phoneAndPassword[0]);
        ((EditText) screen.findViewById(R.id.et_password)).setText(phoneAndPassword[1]);
        screen.findViewById(R.id.bt_login).performClick();
        AppTestSupport.waitUntil("the login answer", () -> shadowOf(screen).peekNextStartedActivity() != null);
        AppTestSupport.settle();
    }

    private Activity launch() {
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        AppTestSupport.settle();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : AppTestSupport.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        return screen;
    }
}
