/*
 * Places book and course orders through the servlets for a new session's user, sets their statuses
 * straight in the server state, and checks the order screens' tabs, row texts and buttons.
 * bookOrder and courseOrder answer the user's newest order id through lastOrder, and withStatus
 * changes that order. list opens a screen from the user tab at a given tab. pay walks the confirm
 * screen to a failed payment and back to the list, and tapRow covers actions that empty the list.
 * The last test creates nine of each kind and scrolls to load the second page.
 */
package com.renvenia.questionbank.ui.user;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.ui.user.activity.CourseOrderListActivity;
import com.renvenia.questionbank.ui.user.activity.DiscountListActivity;
import com.renvenia.questionbank.ui.user.activity.MyBookOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.*;
import static com.renvenia.questionbank.ui.user.UserTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book orders (图书订单) and course orders (课程订单) by status, cancelling, confirming
 * receipt and paying an unpaid one (the billing stand-in answers unpaid); and the second page of
 * the order and coupon lists.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** An unpaid order of one copy of the book spec, to a new address; answers its id. */
    private static String bookOrder(String uid, String sku) {
        // Each call adds an address, but only addresses.get(0) is sent, so all of one user's book
        // orders share the first address.
        addAddress(uid, "张三", "体育西路1号");
        // goodscontent is a JSON list with one item: the given book type id with quantity 1.
        call("BookServlet", "opt", "Book_order", "uid", uid, "token", user(uid).token, "pay_mant", "2",
                "dizhi_oid", server(s -> user(uid).addresses.get(0).ids), "goodscontent", "[{\"book_type_oid\":\"" + sku + "\",\"shuliang\":\"1\"}]");
        return lastOrder(uid);
    }

    /** An unpaid order of the course; answers its id. */
    private static String courseOrder(String uid, String course) {
        call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", user(uid).token, "class_list_id", course, "pay_mant", "2");
        return lastOrder(uid);
    }

    private static String lastOrder(String uid) {
        // reduce((a, b) -> b) keeps the last matching element, that is, the user's most recently
        // added order; get throws if the user has none.
        return server(s -> s.orders.stream().filter(o -> o.uid.equals(uid)).reduce((a, b) -> b).get().order_id);
    }

    private static State.Order order(String id) {
        // Answers null once an order has been removed, which the cancel tests assert.
        return server(s -> s.orders.stream().filter(o -> o.order_id.equals(id)).findFirst().orElse(null));
    }

    /** Sets an order's status in the server's state: test data only, never through the app. */
    private static String withStatus(String id, int status) {
        // The assignment is the lambda's value; for an unknown id, order answers null and the
        // assignment throws a NullPointerException.
        server(s -> order(id).status = status);
        return id;
    }

    private static RecyclerView list(int button, Class<? extends Activity> type, int tab, int rows) {
        // Each call opens the user tab afresh, taps the button, selects the tab and waits for the
        // given number of rows.
        return awaitRows(tab(tap(UserTab.open(), button, type), tab), rows);
    }

    /** Buys with the default Alipay: the stand-in answers unpaid, and 支付失败 leads back to the orders. */
    private static void pay(RecyclerView list, String price, Class<? extends Activity> back) {
        Activity orders = (Activity) list.getContext();
        click(row(list, 0).findViewById(R.id.bt_pay_money));
        waitUntil("the order screen", () -> shadowOf(orders).peekNextStartedActivity() != null);
        ConfimOrderActivity confirm = startNext(orders, ConfimOrderActivity.class);
        // The price is the visible text right after 实付款：. If the label is missing, indexOf gives
        // -1 and at becomes 0, which at > 0 rejects; at < size rejects a label that is the last
        // text. For example, [..., "实付款：", "¥67.00"] makes at point at "¥67.00".
        waitUntil("the price " + price, () -> {
            List<String> texts = visibleTexts(confirm.getWindow().getDecorView());
            int at = texts.indexOf("实付款：") + 1;
            return at > 0 && at < texts.size() && texts.get(at).equals(price);
        });
        click(confirm, R.id.bt_buy);
        awaitDialog("支付失败");
        confirmDialog();
        // Advances the main looper by three seconds, so the step that follows the dismissed dialog
        // runs before the order list is expected to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        startNext(confirm, back);
        assertTrue(confirm.isFinishing());
    }

    /** Taps a button of the first row; its toast comes and the reloaded list is empty. */
    private static void tapRow(RecyclerView list, int button, String toast) {
        click(row(list, 0).findViewById(button));
        awaitToast(toast);
        // Waits for the reloaded list to become empty, since the acted-on row no longer matches
        // the tab.
        awaitRows(list, 0);
    }

    @Test
    public void bookOrdersAreListedByStatus() {
        String uid = newSession();
        // Statuses as the assertions below read them: 0 is 待付款, 1 is 待发货, 2 is 待确认 and 3 is 已完成.
        String unpaid = bookOrder(uid, "b1-1");
        withStatus(bookOrder(uid, "b2-1"), 1);
        withStatus(bookOrder(uid, "b3-1"), 3);
        MyBookOrderActivity orders = tap(UserTab.open(), R.id.bt_wait_pay, MyBookOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tabs);
        assertEquals("全部 待付款 待发货 待确认 已完成", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText() + " " + tabs.getTabAt(4).getText());
        // The unpaid row shows the book's 59.00 plus 8 shipping as a total of 67.0, followed by
        // its two buttons as the eighth and ninth texts.
        assertEquals(Arrays.asList("订单编号    " + unpaid, "待付款", "一级建造师考试用书·建筑工程", "平装", "￥", "59.00",
                "合计：￥67.0(含运费￥8)", "取消订单", "去付款"), rowTexts(awaitRows(tab(orders, 1), 1), 0));
        // 全部 lists the newest first: the b3 order (已完成) was created last and the unpaid b1 order
        // first.
        RecyclerView all = awaitRows(tab(orders, 0), 3);
        assertEquals(Arrays.asList("已完成", "待发货", "待付款"),
                Arrays.asList(rowTexts(all, 0).get(1), rowTexts(all, 1).get(1), rowTexts(all, 2).get(1)));
        // Tab 4 holds the completed b3 order; tab 3 must be empty, because no order has status 2.
        assertEquals("混凝土施工手册", rowTexts(awaitRows(tab(orders, 4), 1), 0).get(2));
        awaitRows(tab(orders, 3), 0);
    }

    /** Cancelled from 全部, whose reloaded rows show the buttons of their own status. */
    @Test
    public void unpaidBookOrderIsCancelled() {
        String uid = newSession();
        // Created oldest to newest: status 2, unpaid, status 1, and unpaid last, so the last
        // unpaid order is row 0 of 全部.
        withStatus(bookOrder(uid, "b2-1"), 2);
        bookOrder(uid, "b3-1");
        withStatus(bookOrder(uid, "b2-1"), 1);
        String unpaid = bookOrder(uid, "b1-1");
        // Tab 0 is 全部; all four orders are expected.
        RecyclerView all = list(R.id.bt_wait_pay, MyBookOrderActivity.class, 0, 4);
        click(row(all, 0).findViewById(R.id.bt_cancel_pay_money));
        awaitToast("取消订单成功");
        awaitRows(all, 3);
        // Cancelling removes the order from the server state, so order answers null.
        assertNull(order(unpaid));
        // After the removal, row 1 is the other unpaid order, whose eighth and ninth texts are its
        // two buttons, as in the nine-text row checked in the listing test.
        assertEquals(Arrays.asList("取消订单", "去付款"), rowTexts(all, 1).subList(7, 9));
        assertEquals(Arrays.asList("待确认", "确认收货"), Arrays.asList(rowTexts(all, 2).get(1), rowTexts(all, 2).get(7)));
    }

    @Test
    public void receiptOfASentBookOrderIsConfirmed() {
        // bt_wait_take opens the book orders at tab 3, 待确认, where the status 2 order is the only
        // row.
        String sent = withStatus(bookOrder(newSession(), "b2-1"), 2);
        RecyclerView list = list(R.id.bt_wait_take, MyBookOrderActivity.class, 3, 1);
        List<String> row = rowTexts(list, 0);
        assertEquals(Arrays.asList("待确认", "确认收货"), Arrays.asList(row.get(1), row.get(7)));
        tapRow(list, R.id.bt_sure_order, "确认收货成功");
        // Confirming receipt moves the order from status 2 to status 3.
        assertEquals(3, order(sent).status);
    }

    @Test
    public void payingAnUnpaidBookOrderLeavesItUnpaid() {
        String unpaid = bookOrder(newSession(), "b1-1");
        // ¥67.00 is the 59.00 book plus 8 shipping, now formatted with two decimals on the confirm
        // screen.
        pay(list(R.id.bt_wait_pay, MyBookOrderActivity.class, 1, 1), "¥67.00", MyBookOrderActivity.class);
        // The failed payment leaves the order at status 0.
        assertEquals(0, order(unpaid).status);
    }

    @Test
    public void courseOrdersAreListedByStatus() {
        String uid = newSession();
        // The paid c3 order is created first and the unpaid c4 second, so with the newest first,
        // the unpaid one is row 0.
        withStatus(courseOrder(uid, "c3"), 1);
        String unpaid = courseOrder(uid, "c4");
        CourseOrderListActivity orders = tap(UserTab.open(), R.id.bt_my_course_order, CourseOrderListActivity.class);
        RecyclerView all = awaitRows(tab(orders, 0), 2);
        assertEquals(Arrays.asList("订单编号    " + unpaid, "待付款", "建设工程法规精讲"), rowTexts(all, 0).subList(0, 3));
        // 168.00 is the c4 course's total, the same price the course payment test expects.
        assertEquals("合计：￥168.00", rowTexts(all, 0).get(6));
        assertEquals(Arrays.asList("已付款", "建设工程经济精讲"), rowTexts(all, 1).subList(1, 3));
        assertEquals("订单编号    " + unpaid, rowTexts(awaitRows(tab(orders, 1), 1), 0).get(0));
        List<String> paid = rowTexts(awaitRows(tab(orders, 2), 1), 0);
        assertEquals("已付款", paid.get(1));
        // A paid row offers neither the pay button nor the cancel button.
        assertFalse(paid.contains("去付款") || paid.contains("取消订单"));
    }

    /** Cancelled from 全部, whose reloaded rows show the buttons of their own status. */
    @Test
    public void unpaidCourseOrderIsCancelled() {
        String uid = newSession();
        // After c1, the newest, is cancelled, 全部 keeps c3 (paid) as row 0 and c4 (unpaid, with
        // both buttons) as row 1.
        courseOrder(uid, "c4");
        withStatus(courseOrder(uid, "c3"), 1);
        String unpaid = courseOrder(uid, "c1");
        RecyclerView all = list(R.id.bt_my_course_order, CourseOrderListActivity.class, 0, 3);
        click(row(all, 0).findViewById(R.id.bt_cancel_pay_money));
        awaitToast("取消订单成功");
        awaitRows(all, 2);
        assertNull(order(unpaid));
        assertTrue(rowTexts(all, 1).containsAll(Arrays.asList("取消订单", "去付款")));
    }

    @Test
    public void payingAnUnpaidCourseOrderLeavesItUnpaid() {
        String unpaid = courseOrder(newSession(), "c4");
        pay(list(R.id.bt_my_course_order, CourseOrderListActivity.class, 1, 1), "¥168.00", CourseOrderListActivity.class);
        assertEquals(0, order(unpaid).status);
    }

    /** Nine book orders, course orders and coupons: scrolling each list to its end loads page 2, the ninth row only. */
    @Test
    public void ordersAndCouponsLoadTheirSecondPage() {
        String uid = newSession();
        // The first book and course orders are created before eight more of each, so with the
        // newest first they become the ninth row, the only one on page 2.
        String firstBook = bookOrder(uid, "b1-1");
        String firstCourse = courseOrder(uid, "c1");
        for (int i = 0; i < 8; i++) {
            bookOrder(uid, "b2-1");
            courseOrder(uid, "c2");
        }
        server(s -> {
            for (int i = 0; i < 9; i++) {
                State.UserCoupon c = new State.UserCoupon();
                // Only the ninth coupon is y2 (8.5折), and the test expects it as the ninth row, so
                // the coupon list keeps insertion order.
                c.oid = i == 8 ? "y2" : "y1";
                user(uid).coupons.add(c);
            }
            return null;
        });
        MainActivity main = UserTab.open();
        // bt_more_order opens the book orders, and tab 0 is selected before paging.
        assertEquals("订单编号    " + firstBook, ninthRow(tab(tap(main, R.id.bt_more_order, MyBookOrderActivity.class), 0)).get(0));
        assertEquals("订单编号    " + firstCourse, ninthRow(tab(tap(main, R.id.bt_my_course_order, CourseOrderListActivity.class), 0)).get(0));
        assertEquals("8.5折", ninthRow(tab(tap(main, R.id.bt_my_discount, DiscountListActivity.class), 0)).get(0));
    }

    private static List<String> ninthRow(RecyclerView list) {
        // Scrolling far past the eighth row reaches the list's end, which is what asks for the
        // next page.
        awaitRows(list, 8).scrollBy(0, 100000);
        // Waiting for more than eight items lets the page load finish before the ninth row is
        // awaited.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() > 8);
        return rowTexts(awaitRows(list, 9), 8);
    }
}
