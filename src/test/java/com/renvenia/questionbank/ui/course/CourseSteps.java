package com.renvenia.questionbank.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.Lanucher_newActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.coursePageNew;
import com.renvenia.questionbank.utils.CacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The steps the course job tests share: the app's start, finding what a user sees, and test-only server set-up. */
final class CourseSteps {
    private CourseSteps() {
    }

    /** The app from its launcher, with the session cached: the splash opens the main screen. */
    static MainActivity main() {
        AppTestSupport.grantAllPermissions();
        Lanucher_newActivity splash = Robolectric.buildActivity(Lanucher_newActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AppTestSupport.waitUntil("the splash", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = AppTestSupport.startNext(splash, MainActivity.class);
        AppTestSupport.settle();
        return main;
    }

    /** Taps the 课程 tab and waits for the course page to show its category. */
    static coursePageNew courseTab(MainActivity main) {
        main.findViewById(R.id.bt_course).performClick();
        coursePageNew page = find(main.getWindow().getDecorView(), coursePageNew.class);
        AppTestSupport.waitUntil("the course page", () -> text(page, R.id.tv_title).length() > 0);
        AppTestSupport.settle();
        return page;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static <T> T find(View v, Class<T> type) {
        List<T> all = findAll(v, type);
        return all.isEmpty() ? null : all.get(0);
    }

    static <T> List<T> findAll(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out;
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** The shown row of a list whose texts include the given one. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppTestSupport.visibleTexts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppTestSupport.visibleTexts(list));
    }

    /** A tap, then the main looper idles, so ButterKnife's debouncer lets the next tap through. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the message dialog (UICallBack's or the screen's own), taps its 确定 and answers its message. */
    static String confirmDialog() {
        AppTestSupport.waitUntil("a message dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        tap(dialog.findViewById(R.id.yes));
        return message;
    }

    static void waitForToast(String text) {
        AppTestSupport.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static State state() {
        return AppTestSupport.server().state;
    }

    static State.User user() {
        synchronized (state()) {
            return state().users.stream().filter(u -> u.uid.equals(CacheUtils.getUserId())).findFirst().get();
        }
    }

    /**
     * Test-only: the course is bought by the cached user. The order is placed through the
     * server's own operation and then marked paid in the server state, as no payment exists here.
     */
    static void paid(String courseId) {
        JSONObject placed = AppTestSupport.call("ClassServlet", "opt", "class_order_OBJ2", "uid", CacheUtils.getUserId(),
                "token", CacheUtils.getToken(), "class_list_id", courseId, "pay_mant", "2");
        if (placed.getIntValue("code") != 200) {
            throw new AssertionError(placed.toJSONString());
        }
        synchronized (state()) {
            for (State.Order o : state().orders) {
                if (o.uid.equals(CacheUtils.getUserId()) && courseId.equals(o.class_id)) {
                    o.status = 1;
                }
            }
        }
    }

    /**
     * Test-only catalogue: count single courses of their own category s1 (seen by no other
     * screen of the seed's categories), ids s1-1 … s1-count. Added once per server.
     */
    static List<String> extraCourses(String s1, int count) {
        List<String> ids = new ArrayList<>();
        synchronized (state()) {
            for (int i = 1; i <= count; i++) {
                String id = s1 + "-" + i;
                ids.add(id);
                if (state().courses.stream().anyMatch(c -> c.id.equals(id))) {
                    continue;
                }
                State.Course c = new State.Course();
                c.id = id;
                c.isdanke = "1";
                c.title = "课程" + id;
                c.jianjie = "简介" + id;
                c.price = "10.00";
                c.isfree = "0";
                c.s1 = s1;
                c.s2 = s1 + "1";
                c.class_type = "1";
                c.group = "";
                c.jiangyi = "<p>" + id + "</p>";
                state().courses.add(c);
            }
        }
        return ids;
    }
}
