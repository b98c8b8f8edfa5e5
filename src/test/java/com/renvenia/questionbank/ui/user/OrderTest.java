package com.renvenia.questionbank.ui.user;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvenia.questionbank.AppTestSupport;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * F11–F17: book orders (图书订单) and course orders (课程订单) by status, cancelling, confirming
 * receipt and paying an unpaid one (the billing stand-in answers unpaid); and the paging of the
 * order and coupon lists.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static String token(String uid) {
        return UserTab.user(uid).token;
    }

    /** An unpaid book order of one copy of the spec, sent to a new address; answers its id. */
    private static String bookOrder(String uid, String sku) {
        AppTestSupport.call("BookServlet", "opt", "add_shipping_address", "uid", uid, "name", "张三", "phone", "13812345678",
                "province_id", "440000", "province_name", "广东省", "city_name", "广州市", "area_name", "天河区", "street_name", "体育西路1号");
        String address = UserTab.server(s -> UserTab.user(uid).addresses.get(0).ids);
        AppTestSupport.call("BookServlet", "opt", "Book_order", "uid", uid, "token", token(uid), "pay_mant", "2", "dizhi_oid", address,
                "goodscontent", "[{\"book_type_oid\":\"" + sku + "\",\"shuliang\":\"1\"}]");
        return lastOrder(uid);
    }

    /** An unpaid course order; answers its id. */
    private static String courseOrder(String uid, String course) {
        AppTestSupport.call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", token(uid), "class_list_id", course, "pay_mant", "2");
        return lastOrder(uid);
    }

    private static String lastOrder(String uid) {
        return UserTab.server(s -> {
            List<State.Order> mine = State.class.cast(s).orders;
            for (int i = mine.size() - 1; i >= 0; i--) if (mine.get(i).uid.equals(uid)) return mine.get(i).order_id;
            return null;
        });
    }

    private static State.Order order(String id) {
        return UserTab.server(s -> s.orders.stream().filter(o -> o.order_id.equals(id)).findFirst().orElse(null));
    }

    /** Sets an order's status in the server's state: test data only, never through the app. */
    private static void setStatus(String id, int status) {
        UserTab.server(s -> order(id).status = status);
    }

    private static RecyclerView openList(MainActivity main, int button, Class<? extends android.app.Activity> type, int tab) {
        return UserTab.tab(UserTab.tap(main, button, type), tab);
    }

    @Test
    public void bookOrdersAreListedByStatus() {
        String uid = AppTestSupport.newSession();
        String unpaid = bookOrder(uid, "b1-1");
        setStatus(bookOrder(uid, "b2-1"), 1);
        setStatus(bookOrder(uid, "b3-1"), 3);
        MainActivity main = UserTab.open();
        MyBookOrderActivity orders = UserTab.tap(main, R.id.bt_wait_pay, MyBookOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tabs);
        assertEquals(Arrays.asList("全部", "待付款", "待发货", "待确认", "已完成"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString(),
                tabs.getTabAt(4).getText().toString()));
        RecyclerView waiting = UserTab.awaitRows(UserTab.tab(orders, 1), 1);
        assertEquals(Arrays.asList("订单编号    " + unpaid, "待付款", "一级建造师考试用书·建筑工程", "平装", "￥", "59.00",
                "合计：￥67.0(含运费￥8)", "取消订单", "去付款"), UserTab.rowTexts(waiting, 0));

        RecyclerView all = UserTab.awaitRows(UserTab.tab(orders, 0), 3);
        assertEquals(Arrays.asList("已完成", "待发货", "待付款"), Arrays.asList(UserTab.rowTexts(all, 0).get(1),
                UserTab.rowTexts(all, 1).get(1), UserTab.rowTexts(all, 2).get(1)));
        assertEquals("混凝土施工手册", UserTab.rowTexts(UserTab.awaitRows(UserTab.tab(orders, 4), 1), 0).get(2));
        UserTab.awaitRows(UserTab.tab(orders, 3), 0);
    }

    @Test
    public void unpaidBookOrderIsCancelled() {
        String uid = AppTestSupport.newSession();
        String unpaid = bookOrder(uid, "b1-1");
        RecyclerView list = openList(UserTab.open(), R.id.bt_wait_pay, MyBookOrderActivity.class, 1);
        UserTab.awaitRows(list, 1);
        UserTab.click(UserTab.row(list, 0).findViewById(R.id.bt_cancel_pay_money));
        UserTab.awaitToast("取消订单成功");
        UserTab.awaitRows(list, 0);
        assertNull(order(unpaid));
    }

    @Test
    public void receiptOfASentBookOrderIsConfirmed() {
        String uid = AppTestSupport.newSession();
        String sent = bookOrder(uid, "b2-1");
        setStatus(sent, 2);
        RecyclerView list = openList(UserTab.open(), R.id.bt_wait_take, MyBookOrderActivity.class, 3);
        List<String> row = UserTab.rowTexts(UserTab.awaitRows(list, 1), 0);
        assertEquals(Arrays.asList("待确认", "确认收货"), Arrays.asList(row.get(1), row.get(7)));
        UserTab.click(UserTab.row(list, 0).findViewById(R.id.bt_sure_order));
        UserTab.awaitToast("确认收货成功");
        UserTab.awaitRows(list, 0);
        assertEquals(3, order(sent).status);
    }

    @Test
    public void payingAnUnpaidBookOrderLeavesItUnpaid() {
        String uid = AppTestSupport.newSession();
        String unpaid = bookOrder(uid, "b1-1");
        RecyclerView list = openList(UserTab.open(), R.id.bt_wait_pay, MyBookOrderActivity.class, 1);
        UserTab.awaitRows(list, 1);
        UserTab.click(UserTab.row(list, 0).findViewById(R.id.bt_pay_money));
        ConfimOrderActivity confirm = AppTestSupport.startNext((android.app.Activity) list.getContext(), ConfimOrderActivity.class);
        AppTestSupport.waitUntil("the price", () -> "¥67.00".equals(toPay(confirm)));
        assertEquals("广东省广州市天河区体育西路1号", UserTab.text(confirm, R.id.tv_adress));
        pay(confirm, MyBookOrderActivity.class);
        assertEquals(0, order(unpaid).status);
    }

    /** The amount shown after 实付款： (the goods rows have a tv_money of their own). */
    private static String toPay(ConfimOrderActivity confirm) {
        List<String> texts = AppTestSupport.visibleTexts(confirm.getWindow().getDecorView());
        int at = texts.indexOf("实付款：");
        return at < 0 || at + 1 >= texts.size() ? null : texts.get(at + 1);
    }

    /** Buys with the default Alipay: the stand-in answers unpaid, and 支付失败 leads back to the orders. */
    private static void pay(ConfimOrderActivity confirm, Class<? extends android.app.Activity> back) {
        UserTab.click(confirm.findViewById(R.id.bt_buy));
        UserTab.awaitDialog("支付失败");
        UserTab.confirmDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.startNext(confirm, back);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void courseOrdersAreListedByStatus() {
        String uid = AppTestSupport.newSession();
        setStatus(courseOrder(uid, "c3"), 1);
        String unpaid = courseOrder(uid, "c4");
        CourseOrderListActivity orders = UserTab.tap(UserTab.open(), R.id.bt_my_course_order, CourseOrderListActivity.class);
        RecyclerView all = UserTab.awaitRows(UserTab.tab(orders, 0), 2);
        assertEquals(Arrays.asList("订单编号    " + unpaid, "待付款", "建设工程法规精讲"), UserTab.rowTexts(all, 0).subList(0, 3));
        assertEquals("合计：￥168.00", UserTab.rowTexts(all, 0).get(6));
        assertEquals(Arrays.asList("已付款", "建设工程经济精讲"), UserTab.rowTexts(all, 1).subList(1, 3));
        assertEquals("订单编号    " + unpaid, UserTab.rowTexts(UserTab.awaitRows(UserTab.tab(orders, 1), 1), 0).get(0));
        List<String> paid = UserTab.rowTexts(UserTab.awaitRows(UserTab.tab(orders, 2), 1), 0);
        assertEquals("已付款", paid.get(1));
        assertTrue(!paid.contains("去付款") && !paid.contains("取消订单"));
    }

    @Test
    public void unpaidCourseOrderIsCancelled() {
        String uid = AppTestSupport.newSession();
        String unpaid = courseOrder(uid, "c4");
        RecyclerView list = openList(UserTab.open(), R.id.bt_my_course_order, CourseOrderListActivity.class, 1);
        UserTab.awaitRows(list, 1);
        UserTab.click(UserTab.row(list, 0).findViewById(R.id.bt_cancel_pay_money));
        UserTab.awaitToast("取消订单成功");
        UserTab.awaitRows(list, 0);
        assertNull(order(unpaid));
    }

    @Test
    public void payingAnUnpaidCourseOrderLeavesItUnpaid() {
        String uid = AppTestSupport.newSession();
        String unpaid = courseOrder(uid, "c4");
        RecyclerView list = openList(UserTab.open(), R.id.bt_my_course_order, CourseOrderListActivity.class, 1);
        UserTab.awaitRows(list, 1);
        UserTab.click(UserTab.row(list, 0).findViewById(R.id.bt_pay_money));
        android.app.Activity orders = (android.app.Activity) list.getContext();
        AppTestSupport.waitUntil("the course detail", () -> shadowOf(orders).peekNextStartedActivity() != null);
        ConfimOrderActivity confirm = AppTestSupport.startNext(orders, ConfimOrderActivity.class);
        AppTestSupport.waitUntil("the price", () -> "¥168.00".equals(toPay(confirm)));
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_adress).getVisibility());
        pay(confirm, CourseOrderListActivity.class);
        assertEquals(0, order(unpaid).status);
    }

    /** Nine book orders, course orders and coupons: scrolling each list to its end loads page 2, the ninth row only. */
    @Test
    public void ordersAndCouponsLoadTheirSecondPage() {
        String uid = AppTestSupport.newSession();
        String firstBook = bookOrder(uid, "b1-1");
        String firstCourse = courseOrder(uid, "c1");
        for (int i = 0; i < 8; i++) {
            bookOrder(uid, "b2-1");
            courseOrder(uid, "c2");
        }
        UserTab.server(s -> {
            for (int i = 0; i < 9; i++) {
                State.UserCoupon c = new State.UserCoupon();
                c.oid = i == 8 ? "y2" : "y1";
                UserTab.user(uid).coupons.add(c);
            }
            return null;
        });
        MainActivity main = UserTab.open();
        RecyclerView books = openList(main, R.id.bt_more_order, MyBookOrderActivity.class, 0);
        assertEquals("订单编号    " + firstBook, loadSecondPage(books).get(0));
        RecyclerView courses = openList(main, R.id.bt_my_course_order, CourseOrderListActivity.class, 0);
        assertEquals("订单编号    " + firstCourse, loadSecondPage(courses).get(0));
        RecyclerView coupons = openList(main, R.id.bt_my_discount, DiscountListActivity.class, 0);
        assertEquals("8.5折", loadSecondPage(coupons).get(0));
    }

    /** Scrolls a list of 8 rows to its end and answers the ninth row once it has loaded, after no more arrive. */
    private static List<String> loadSecondPage(RecyclerView list) {
        UserTab.awaitRows(list, 8);
        list.scrollBy(0, 100000);
        AppTestSupport.waitUntil("page 2", () -> list.getAdapter().getItemCount() > 8);
        return UserTab.rowTexts(UserTab.awaitRows(list, 9), 8);
    }
}
