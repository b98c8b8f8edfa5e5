package com.renvenia.questionbank;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.stubserver.StubServer;
import com.renvenia.questionbank.utils.CacheUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server replacement, started once for the JVM before the app's
 * ResponseTag is first read, and the host's part of the work (Robolectric's main looper and
 * started activities).
 */
public final class AppTestSupport {
    private static StubServer server;
    private static final AtomicInteger phones = new AtomicInteger();
    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "123456";

    private AppTestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("questionbank.base_url", server.baseUrl());
        }
        return server;
    }

    /** Posts one operation to the server replacement as the app's HttpsClient does, answering its JSON. */
    public static JSONObject call(String servlet, String... fieldsAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            form.add(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server().baseUrl() + "/" + servlet).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JSONObject.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number that no other test has registered. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + phones.incrementAndGet()) % 100000000);
    }

    /**
     * Registers a new user with the code the server made and exam categories chosen (S1 1, S2 11,
     * S3 111), answering the phone; the password is DEMO_PASSWORD.
     */
    public static String registerUser() {
        String phone = newPhone();
        call("Zhuce_Servlet", "opt", "getcode", "phone", phone);
        call("Zhuce_Servlet", "opt", "zhuce", "phone", phone, "code", server().lastCode(phone), "password", DEMO_PASSWORD);
        JSONObject data = call("Zhuce_Servlet", "opt", "login", "phone", phone, "password", DEMO_PASSWORD).getJSONObject("data");
        call("UserServlet", "opt", "wanshanziliao", "uid", data.getString("uid"), "token", data.getString("token"),
                "s1_id", "1", "s2_id", "11", "s3_id", "111");
        return phone;
    }

    /** Logs in on the server and caches the session as LoginActivity does; answers the uid. */
    public static String cacheSession(String phone, String password) {
        JSONObject data = call("Zhuce_Servlet", "opt", "login", "phone", phone, "password", password).getJSONObject("data");
        CacheUtils.putUserId(data.getString("uid"));
        CacheUtils.putToken(data.getString("token"));
        CacheUtils.putPhone(data.getString("phone"));
        CacheUtils.putName(data.getString("name"));
        CacheUtils.putIcon(data.getString("ico"));
        CacheUtils.putIsBiaoqian(true);
        return data.getString("uid");
    }

    /** A new user, registered and logged in, with the session cached; answers the uid. */
    public static String newSession() {
        return cacheSession(registerUser(), DEMO_PASSWORD);
    }

    /** Runs the main looper, letting the app's network answers arrive, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the loading and posted work settle: the looper idles until nothing has arrived for a while. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps the roots it resolved first in a static map, while each test has its own
     * storage: tests that hand out a file through it forget the old roots first.
     */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void grantAllPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.INTERNET, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_LOGS,
                android.Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_SETTINGS);
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        controller.setup();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        return controller.get();
    }

    /** The server's record of a user. */
    public static com.renvenia.questionbank.stubserver.State.User user(String uid) {
        synchronized (server().state) {
            for (com.renvenia.questionbank.stubserver.State.User u : server().state.users) {
                if (u.uid.equals(uid)) return u;
            }
        }
        throw new AssertionError("no user " + uid);
    }

    /** A tap on the view, then the main looper runs what it posted. */
    public static void tap(View v) {
        if (!v.performClick()) {
            throw new AssertionError("nothing took the tap on " + v);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull to refresh let go: the spinner shows, the layout's listener runs, and the answer is waited for. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        waitUntil("the refreshed answer", () -> !layout.isRefreshing());
    }

    /** The message of the dialog showing (UICallBack's MyDialogNoTitleSure shows the server's), or null. */
    public static String dialogMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The views of that type in the tree, in order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The texts a user sees in the view tree, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
