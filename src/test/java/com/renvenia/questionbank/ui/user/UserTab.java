package com.renvenia.questionbank.ui.user;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import static com.renvenia.questionbank.AppTestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the user-centre job tests share: the 我的 tab reached from the start, and what the user sees. */
final class UserTab {
    private UserTab() {
    }

    /** MainActivity, logged in with the cached session, switched to its 我的 tab once the dashboard has loaded. */
    static MainActivity open() {
        return openController().get();
    }

    static ActivityController<MainActivity> openController() {
        AppTestSupport.server();
        AppTestSupport.grantAllPermissions();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.bt_userInfo));
        TextView name = page(main).findViewById(R.id.tv_name);
        AppTestSupport.waitUntil("the dashboard", () -> name.getText().length() > 0);
        return controller;
    }

    /** The 我的 tab: the userInfoPage inside MainActivity's pager. */
    static View page(MainActivity main) {
        return (View) main.findViewById(R.id.bt_my_info).getParent().getParent();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen has closed itself (after the server's answer). */
    static void awaitFinish(Activity a) {
        AppTestSupport.waitUntil(a.getClass().getSimpleName() + " to close", a::isFinishing);
    }

    /** Taps what the user taps on the 我的 tab and starts the screen it asks for. */
    static <T extends Activity> T tap(MainActivity main, int id, Class<T> expected) {
        click(main.findViewById(id));
        return AppTestSupport.startNext(main, expected);
    }

    /** A tap, then the main looper idles (ButterKnife re-enables clicks with a post). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        AppTestSupport.waitUntil("toast " + text, () -> text.equals(toast()));
    }

    static void awaitDialog(String message) {
        AppTestSupport.waitUntil("dialog " + message, () -> message.equals(dialogMessage()));
    }

    /** Clicks the 确定 of the dialog shown last. */
    static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    }

    /** Taps tab i over a pager (orders, coupons) and answers the list of the page shown. */
    static RecyclerView tab(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(i).select();
        // The pager scrolls a step each frame it draws; nothing draws here, so its frames are run by hand.
        ViewPager pager = a.findViewById(R.id.viewPager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        AppTestSupport.settle();
        assertEquals(i, pager.getCurrentItem());
        return shownList(pager);
    }

    /** The list on the page the pager shows (the page laid out where it is scrolled to). */
    static RecyclerView shownList(ViewPager pager) {
        for (int c = 0; c < pager.getChildCount(); c++) {
            View page = pager.getChildAt(c);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no page is shown");
    }

    /** Waits until the list holds n rows and shows the first of them; answers the list. */
    static RecyclerView awaitRows(RecyclerView list, int n) {
        AppTestSupport.waitUntil(n + " rows", () -> list.getAdapter().getItemCount() == n
                && (n == 0 || list.getChildCount() > 0));
        AppTestSupport.settle();
        assertEquals(n, list.getAdapter().getItemCount());
        return list;
    }

    /** Row p of a list, scrolled into view. */
    static View row(RecyclerView list, int p) {
        list.scrollToPosition(p);
        AppTestSupport.settle();
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    /** The texts the user sees in row p of a list. */
    static List<String> rowTexts(RecyclerView list, int p) {
        return AppTestSupport.visibleTexts(row(list, p));
    }

    /** Reads the server's state under its lock. */
    static <T> T server(Function<State, T> read) {
        State s = AppTestSupport.server().state;
        synchronized (s) {
            return read.apply(s);
        }
    }

    /** A shipping address in 广东省广州市天河区, phone 13812345678, added on the server. */
    static void addAddress(String uid, String name, String street) {
        AppTestSupport.call("BookServlet", "opt", "add_shipping_address", "uid", uid, "name", name, "phone", "13812345678",
                "province_id", "440000", "province_name", "广东省", "city_name", "广州市", "area_name", "天河区", "street_name", street);
    }
}
