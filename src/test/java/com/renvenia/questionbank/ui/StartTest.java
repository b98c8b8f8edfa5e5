/*
 * Tests the launcher screen under Robolectric, routing and picture alike. Each test builds
 * Lanucher_newActivity, advances the paused main looper past the splash delay, then waits in real
 * time until the splash has asked for its next screen. It checks where that screen goes with and
 * without a cached uid and token, and what happens when the permission request is refused. The
 * last test follows the splash picture: MainActivity saves it to storage, and the next splash
 * shows it. The private helpers splash(), startMain(), splashColour() and near() chain these steps
 * so the picture test can run the cycle twice.
 */
package com.renvenia.questionbank.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.registerLogin.LoginActivity;
import com.renvenia.questionbank.utils.AppUtils;
import com.renvenia.questionbank.utils.CacheUtils;
import com.tencent.bugly.crashreport.CrashReport;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, started as the system starts it, routes by the cached session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The stub server starts before any activity exists, so the questionbank.base_url property it
     * sets is already in place when the app first reads its server address.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void withoutSessionTheSplashOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        AppTestSupport.grantAllPermissions();
        // Permissions are granted first, so the splash skips its permission request and goes
        // straight to its timed hand-off.
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        // idleFor moves Robolectric's looper clock 2.1 s ahead to run the delayed hand-off;
        // waitUntil then idles in real time for any network answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash ends itself after routing, so Back from the login screen does not return to
        // it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withCachedSessionTheSplashOpensMain() {
        // A uid and token in the cache count as a session; uid "1" is also what the alias check
        // below expects.
        CacheUtils.putUserId("1");
        CacheUtils.putToken("t");
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = AppTestSupport.startNext(splash, MainActivity.class);
        assertNotNull(main);
        // pushes to a user's alias reach that user alone
        assertEquals("1", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }

    /** Without the permissions the splash asks for them; refused, it still shows its picture and moves on. */
    @Test
    public void refusedPermissionsStillLeadToLogin() {
        // Without grantAllPermissions the splash starts by asking for permissions with request
        // code 1.
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.READ_PHONE_STATE));
        // Even 5 s of looper time moves nothing on while the request is unanswered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Robolectric records the permission request as a started intent; taking it off here lets
        // the next line prove no real screen was started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // An answer array of the same length as the request, every entry PERMISSION_DENIED, mimics
        // the user refusing everything.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ImageView image = splash.findViewById(R.id.iv_img);
        // Refused, the splash still loads its picture, which arrives asynchronously, so it is
        // polled for.
        AppTestSupport.waitUntil("the splash picture", () -> image.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        AppTestSupport.startNext(splash, LoginActivity.class);
    }

    /**
     * MainActivity's start-up (Bugly and the WeChat SDK from BaseApplication, the JPush stand-in,
     * welcome_pic, get_app_version) runs and saves the server's splash picture; the next splash
     * shows it, and MainActivity keeps it (no second download) while the server's picture stays.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainStartUpFetchesTheSplashPictureOnceForTheNextSplash() throws Exception {
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertNotNull(BaseApplication.getIwxapi());
        // A real registered and cached session makes the splash route to MainActivity, whose
        // start-up requests need a valid uid and token.
        AppTestSupport.newSession();
        File picture = new File(AppUtils.getSDPath() + "/zhukaodashi/bgImg.png");
        // Each test gets fresh storage, so no saved picture exists before MainActivity runs.
        assertFalse(picture.exists());
        Lanucher_newActivity splash = splash();
        // The centre pixel of the bundled splash image is the baseline the downloaded picture must
        // differ from.
        int bundled = splashColour(splash);
        startMain(splash);
        AppTestSupport.waitUntil("the splash picture to be saved", picture::exists);
        String url;
        // Server handler threads write the shared state, so it is read under the same lock they
        // use.
        synchronized (AppTestSupport.server().state) {
            url = AppTestSupport.server().state.welcome_pic;
        }
        // The cached bootimg_id holds the URL of the saved picture, the value compared against the
        // server's welcome_pic.
        assertEquals(url, CacheUtils.getString("bootimg_id"));
        int served = BitmapFactory.decodeFile(picture.getPath()).getPixel(0, 0);
        assertFalse(near(served, bundled));

        // A second splash now loads the saved file, so its centre pixel matches the downloaded
        // one.
        splash = splash();
        assertTrue(near(served, splashColour(splash)));
        // Overwriting the file with non-image bytes marks it: a second download would replace
        // "kept".
        Files.write(picture.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        startMain(splash);
        AppTestSupport.settle();
        assertEquals("kept", new String(Files.readAllBytes(picture.toPath()), StandardCharsets.UTF_8));
    }

    /** Starts the splash and waits until its picture is shown and it asks for the next screen. */
    private static Lanucher_newActivity splash() {
        // Granting permissions keeps this helper on the no-request path used by the picture test.
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.iv_img);
        AppTestSupport.waitUntil("the splash picture", () -> image.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash to open the next screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** Starts the MainActivity the splash asked for and waits for its answers. */
    private static void startMain(Lanucher_newActivity splash) {
        AppTestSupport.startNext(splash, MainActivity.class);
        // The wait ends once no AlertDialog is showing, taken as MainActivity's start-up requests
        // having answered.
        AppTestSupport.waitUntil("MainActivity's answers", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof AlertDialog && d.isShowing()));
    }

    private static int splashColour(Lanucher_newActivity splash) {
        // The image is loaded through Glide, so the drawable is a GlideBitmapDrawable whose bitmap
        // can be sampled.
        Bitmap b = ((GlideBitmapDrawable) ((ImageView) splash.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The same colour but for Glide's RGB_565 decoding. */
    private static boolean near(int rgb, int other) {
        // Shifts 0, 8 and 16 compare blue, green and red in turn; alpha is ignored. Example:
        // 0xFF8040 against 0xF88444 differs by 7, 4 and 4, all within 8, so it counts as near.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((rgb >> shift & 255) - (other >> shift & 255)) > 8) {
                return false;
            }
        }
        // Every channel was within 8 of the other.
        return true;
    }
}
