/*
 * Checks the app-update flow against the stub server, whose version code the tests raise from 1 to
 * 2 to make the app see a newer build. At MainActivity's start a newer version brings a
 * MyDialogTitle titled 版本更新. Accepting it downloads the APK to the SD path and starts a view
 * intent for it through a content URI. In Settings the same offer appears only for the newer
 * version, and cancelling it leaves no file and starts nothing. Before each test the FileProvider
 * roots are forgotten, and after each the server version goes back to 1.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.user.activity.SettingActivity;
import com.renvenia.questionbank.utils.AppUtils;
import com.renvenia.questionbank.view.MyDialogTitle;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check (at MainActivity's start and from Settings' 检查更新) and the download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @org.junit.Before
    public void freshFileRoots() {
        AppTestSupport.forgetFileProviderRoots();
    }

    @After
    public void sameVersionAgain() {
        // Restores the version the settings test expects to bring no offer.
        serverVersion("1");
    }

    @Test
    public void newerVersionAtStartOffersTheUpdateAndDownloadsIt() throws Exception {
        AppTestSupport.newSession();
        AppTestSupport.grantAllPermissions();
        serverVersion("2");
        AppTestSupport.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog offer = waitForOffer();
        offer.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        Application app = RuntimeEnvironment.getApplication();
        // The download finishes asynchronously, so the test waits for the installer intent, which
        // is started from the application context.
        AppTestSupport.waitUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is exposed through a content URI under the app's authority rather than a file
        // path.
        assertEquals("content://com.renvenia.questionbank/external/zhukaodashi/update.apk", install.getData().toString());
        File apk = new File(AppUtils.getSDPath() + "/zhukaodashi/update.apk");
        assertEquals("stub update apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void settingsCheckOffersOnlyANewerVersionAndCancelDownloadsNothing() {
        AppTestSupport.newSession();
        SettingActivity settings = AppTestSupport.start(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(R.id.bt_update_version).performClick();
        // An AlertDialog shown and then dismissed marks the version request's answer having
        // arrived.
        AppTestSupport.waitUntil("the version answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.settle();
        // With version 1 on the server, no update offer appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialogTitle);

        serverVersion("2");
        settings.findViewById(R.id.bt_update_version).performClick();
        Dialog offer = waitForOffer();
        offer.findViewById(R.id.no).performClick();
        AppTestSupport.settle();
        assertFalse(offer.isShowing());
        assertFalse(new File(AppUtils.getSDPath() + "/zhukaodashi/update.apk").exists());
        // Cancelling downloads nothing and launches no installer.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    private static void serverVersion(String code) {
        State state = AppTestSupport.server().state;
        // Writes under the state object's monitor, so code reading it under the same lock sees the
        // change.
        synchronized (state) {
            state.app_version.v_code = code;
        }
    }

    private static Dialog waitForOffer() {
        AppTestSupport.waitUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof MyDialogTitle
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        // Every offer must carry the 版本更新 title text before a test acts on it.
        assertEquals("版本更新", ((TextView) offer.findViewById(R.id.message)).getText().toString());
        return offer;
    }
}
