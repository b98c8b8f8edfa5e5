/*
 * Drives the book checkout screens under Robolectric and checks them against the server state the
 * app's requests change. The helpers buyNow and fromCart reach ConfimOrderActivity, either from a
 * book's spec dialog or from a ticked cart. The tests then read the prices and address shown
 * there, tap buy, and inspect the resulting order through onlyOrder. Each test first gets a fresh
 * uid from newSession and, where it needs one, adds an address with address(). Screens that
 * Robolectric only records as started are built from their intents, and their results are handed
 * back by hand.
 */
package com.renvenia.questionbank.ui.order;

import static com.renvenia.questionbank.AppTestSupport.user;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.ui.book.activity.ShopCardActivity;
import com.renvenia.questionbank.ui.book.view.ShopCardItem;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.ui.user.activity.MyBookOrderActivity;
import com.renvenia.questionbank.ui.user.activity.SelectAdressActivity;
import com.renvenia.questionbank.ui.user.activity.UserDiscountListActivity;
import com.renvenia.questionbank.ui.user.view.BookOrderItem;
import com.renvenia.questionbank.ui.user.view.UseDiscountItem;
import com.renvenia.questionbank.ui.user.view.adressItemView;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.call;
import static com.renvenia.questionbank.AppTestSupport.server;
import static com.renvenia.questionbank.AppTestSupport.visibleTexts;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static com.renvenia.questionbank.ui.book.BookCartTest.errorDialog;
import static com.renvenia.questionbank.ui.book.BookCartTest.text;
import static com.renvenia.questionbank.ui.book.BookStoreTest.click;
import static com.renvenia.questionbank.ui.book.BookStoreTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy now, check out, another address, coupons, pay (unpaid: billing stays in force). */
@RunWith(RobolectricTestRunner.class)
public class BookCheckoutTest {

    /**
     * Starts the server once for the whole class, so every test below reads and changes the same
     * server state and tells its own data apart by uid.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void buyNowOrdersTheWholeQuantityChosenAndAlipayLeavesItUnpaid() {
        // A fresh user per test lets onlyOrder and the loop in the no-address test pick out this
        // test's orders from the order list that all tests share.
        String uid = AppTestSupport.newSession();
        address(uid, "张三", "中关村大街1号");
        // buyNow starts the quantity at one and raises it with eleven taps, so the order screen
        // receives 12 as bookNum.
        ConfimOrderActivity confirm = buyNow("b1", 12);
        assertEquals("12", confirm.getIntent().getStringExtra("bookNum"));
        // 12 × 59 = 708 for the goods, plus freight 8, gives 716; waitUntil polls because the
        // price only appears after the screen's request is answered.
        waitUntil("the price of 12 × 59 with freight", () -> "¥716.00".equals(total(confirm)));
        assertEquals("¥708.00", shown(confirm, R.id.tv_good_money));
        assertEquals("¥8", shown(confirm, R.id.tv_kuaidi_money));
        // No coupon is chosen here, so the discount line stays at zero.
        assertEquals("-¥0.00", shown(confirm, R.id.tv_youhuijia));
        // The address line joins the province, city, area and street that address() sent.
        assertEquals("北京市北京市海淀区中关村大街1号", shown(confirm, R.id.tv_adress));

        click(confirm.findViewById(R.id.bt_buy));
        // No payment button is tapped, so the order goes out with pay_mant 2 (Alipay, as the test
        // name says); the payment step answers with failure, and the order keeps quantity 12,
        // price 716.00 and status 0.
        assertEquals("支付失败", payResult());
        State.Order order = onlyOrder(uid);
        assertEquals(12, order.items.get(0).qty);
        assertEquals("716.00", order.shijijia);
        assertEquals("2", order.pay_mant);
        assertEquals(0, order.status);
    }

    @Test
    public void checkoutWithoutAnAddressShowsNoPriceAndTheServerRefusesTheOrder() {
        String uid = AppTestSupport.newSession();
        ConfimOrderActivity confirm = fromCart(uid);
        // The placeholder text shows the address answer has arrived; settle then lets any later
        // price answer land before the ¥0 amounts are checked.
        waitUntil("the address answer", () -> "请选择地址".equals(shown(confirm, R.id.tv_adress)));
        AppTestSupport.settle();
        assertEquals("¥0", shown(confirm, R.id.tv_good_money));
        assertEquals("¥0", total(confirm));

        // ordering is not blocked here: the server refuses it and its message shows
        click(confirm.findViewById(R.id.bt_buy));
        // The refusal comes from the server and is shown in the error dialog, so the only proof
        // that nothing was ordered is the loop below.
        assertEquals("请选择收货地址", errorDialog());
        // Every read of the shared state in this class holds the state object's lock.
        synchronized (server().state) {
            for (State.Order o : server().state.orders) assertTrue(!uid.equals(o.uid));
        }
    }

    @Test
    public void checkoutFromTheCartChargesTheHighestFreightAndWeChatLeavesTheOrderUnpaid() {
        String uid = AppTestSupport.newSession();
        address(uid, "张三", "中关村大街1号");
        ConfimOrderActivity confirm = fromCart(uid);
        // 2 × 59 + 39 = 157 for the goods; the freights are 8 and 6, and only the higher one, 8,
        // is charged, giving 165.
        waitUntil("the cart price with freight", () -> "¥165.00".equals(total(confirm)));
        assertEquals("¥157.00", shown(confirm, R.id.tv_good_money));
        assertEquals("¥8", shown(confirm, R.id.tv_kuaidi_money));

        // Tapping the WeChat button before buying changes pay_mant to 1.
        click(confirm.findViewById(R.id.bt_wechat_pay));
        click(confirm.findViewById(R.id.bt_buy));
        assertEquals("支付失败", payResult());
        State.Order order = onlyOrder(uid);
        assertEquals("1", order.pay_mant);
        assertEquals(0, order.status);

        // Confirms the pay-result dialog, then advances the main looper by three seconds before
        // the order list is taken as the activity the order screen started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MyBookOrderActivity orders = AppTestSupport.startNext(confirm, MyBookOrderActivity.class);
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The page for tab 1, the unpaid list selected above, is read by reflection from the
        // activity's mViewList field.
        View unpaid = ReflectionHelpers.<List<View>>getField(orders, "mViewList").get(1);
        waitUntil("the unpaid order", () -> find(unpaid, BookOrderItem.class).size() == 1);
        List<String> row = visibleTexts(find(unpaid, BookOrderItem.class).get(0));
        // The row has to show the unpaid status, the server's order id after four spaces, and the
        // 165 total with its freight of 8.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("待付款", "订单编号    " + order.order_id, "合计：￥165.0(含运费￥8)")));
    }

    @Test
    public void anotherAddressChosenAtCheckoutIsShownAndOrderedTo() {
        String uid = AppTestSupport.newSession();
        address(uid, "张三", "中关村大街1号");
        String other = address(uid, "李四", "东直门内大街2号");
        ConfimOrderActivity confirm = buyNow("b3", 1);
        waitUntil("the default address", () -> "张三".equals(shown(confirm, R.id.tv_name)));

        click(confirm.findViewById(R.id.bt_adress_select));
        // Robolectric only records the started activity, so the test builds the selection screen
        // from the recorded intent and later passes its result back to the order screen with
        // receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        SelectAdressActivity select = Robolectric.buildActivity(SelectAdressActivity.class, request.intent).setup().get();
        // Waits for both of this user's addresses, then settles so that every row is bound before
        // its text is read.
        waitUntil("the addresses", () -> find(select.getWindow().getDecorView(), adressItemView.class).size() == 2);
        AppTestSupport.settle();
        for (adressItemView row : find(select.getWindow().getDecorView(), adressItemView.class)) {
            // Only the row of the second address, matched by the end of its address text, is
            // clicked.
            if (text(row, R.id.tv_adress).endsWith("东直门内大街2号")) click(row);
        }
        // Picking a row finishes the selection screen, which is what makes its result code and
        // intent available.
        assertTrue(select.isFinishing());
        shadowOf(confirm).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("李四", shown(confirm, R.id.tv_name));
        assertEquals("北京市北京市海淀区东直门内大街2号", shown(confirm, R.id.tv_adress));
        // A new price is requested for the chosen address; one b3 to it totals 55.
        waitUntil("the price for the chosen address", () -> "¥55.00".equals(total(confirm)));

        click(confirm.findViewById(R.id.bt_buy));
        assertEquals("支付失败", payResult());
        // The order's dizhi has to equal the ids that the server gave the second address.
        assertEquals(other, onlyOrder(uid).dizhi);
    }

    @Test
    public void atMostTwoCouponsApplyAndThePriceIsAskedAgainWithThem() {
        // A third coupon is added to the shared coupon list and to this user, giving three usable
        // ones; the finally block removes it so that other tests see the original list even if an
        // assertion fails.
        State.Coupon third = new State.Coupon();
        third.oid = "yE9";
        third.title = "测试七折券";
        third.discount_rate = "7";
        third.start_time = "2024-01-01";
        third.end_time = "2099-12-31";
        synchronized (server().state) {
            server().state.coupons.add(third);
        }
        try {
            String uid = AppTestSupport.newSession();
            address(uid, "张三", "中关村大街1号");
            // The user claims y1 and y2 through the server, and the third coupon is attached
            // directly under the lock.
            call("UserServlet", "opt", "lingqu_youhuiquan", "uid", uid, "token", CacheUtils.getToken(), "youhuiquan_oid", "y1");
            call("UserServlet", "opt", "lingqu_youhuiquan", "uid", uid, "token", CacheUtils.getToken(), "youhuiquan_oid", "y2");
            synchronized (server().state) {
                State.UserCoupon uc = new State.UserCoupon();
                uc.oid = third.oid;
                user(uid).coupons.add(uc);
            }
            ConfimOrderActivity confirm = buyNow("b1", 1);
            waitUntil("the price without coupons", () -> "¥67.00".equals(total(confirm)));
            // All three coupons count as usable before any is chosen.
            assertEquals("3张可用", shown(confirm, R.id.tv_youhuijuan_num));

            click(confirm.findViewById(R.id.bt_youhuijuan));
            ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
            UserDiscountListActivity coupons = Robolectric.buildActivity(UserDiscountListActivity.class, request.intent).setup().get();
            waitUntil("the usable coupons", () -> find(coupons.getWindow().getDecorView(), UseDiscountItem.class).size() == 3);
            List<UseDiscountItem> rows = find(coupons.getWindow().getDecorView(), UseDiscountItem.class);
            assertEquals("9折", text(rows.get(0), R.id.tv_zhekou));
            // Ticking all three boxes is refused at the third with a toast, and that box stays
            // unchecked.
            for (UseDiscountItem row : rows) row.findViewById(R.id.cb_shop_card).performClick();
            assertEquals("最多只能选择两张优惠券哦。", ShadowToast.getTextOfLatestToast());
            assertTrue(!((android.widget.CheckBox) rows.get(2).findViewById(R.id.cb_shop_card)).isChecked());
            click(coupons.findViewById(R.id.tv_button));
            // The chosen coupon ids come back joined by a comma, in row order.
            assertEquals("y1,y2", shadowOf(coupons).getResultIntent().getStringExtra("id"));
            shadowOf(confirm).receiveResult(request.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
            assertEquals("选择了二张", shown(confirm, R.id.tv_youhuijuan));

            // 59 × 0.9 = 53.10, × 0.85 = 45.14 (to the fen), + freight 8
            waitUntil("the price with both coupons", () -> "¥53.14".equals(total(confirm)));
            // The discount is the price without coupons minus the new total: 67.00 − 53.14 =
            // 13.86.
            assertEquals("-¥13.86", shown(confirm, R.id.tv_youhuijia));
            click(confirm.findViewById(R.id.bt_buy));
            assertEquals("支付失败", payResult());
            State.Order order = onlyOrder(uid);
            // The order stores both coupon ids and the discounted total as shijijia.
            assertEquals(Arrays.asList("y1", "y2"), order.coupons);
            assertEquals("53.14", order.shijijia);
        } finally {
            synchronized (server().state) {
                server().state.coupons.remove(third);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Detail → 购买 → the spec dialog, quantity raised to n → 立即购买: the order screen. */
    private static ConfimOrderActivity buyNow(String book, int n) {
        BookDetailActivity detail = com.renvenia.questionbank.ui.book.BookCartTest.detail(book);
        View dialog = com.renvenia.questionbank.ui.book.BookCartTest.specDialog(detail);
        // The quantity starts at one, so n − 1 taps are needed: eleven for n = 12 and none for n =
        // 1.
        for (int i = 1; i < n; i++) dialog.findViewById(R.id.add_tv).performClick();
        dialog.findViewById(R.id.bt_buy).performClick();
        return AppTestSupport.startNext(detail, ConfimOrderActivity.class);
    }

    /** 2 × 平装 b1 (59, freight 8) and 1 × b2 (39, freight 6), ticked in the cart → 结算. */
    private static ConfimOrderActivity fromCart(String uid) {
        // Puts two copies of spec b1-1 and one copy of spec b2-1 into this user's cart through the
        // server.
        call("BookServlet", "opt", "addgoods", "uid", uid, "book_type_oid", "b1-1", "shuliang", "2");
        call("BookServlet", "opt", "addgoods", "uid", uid, "book_type_oid", "b2-1", "shuliang", "1");
        ShopCardActivity cart = AppTestSupport.start(ShopCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCardActivity.class));
        waitUntil("the cart rows", () -> find(cart.getWindow().getDecorView(), ShopCardItem.class).size() == 2);
        // Select-all ticks both rows; the cart shows its total with the full-width ￥ sign, unlike
        // the ¥ on the order screen.
        click(cart.findViewById(R.id.rl_all_select));
        waitUntil("the cart total", () -> "￥157.00".equals(text((View) cart.findViewById(R.id.bt_buy).getParent(), R.id.tv_money)));
        click(cart.findViewById(R.id.bt_buy));
        return AppTestSupport.startNext(cart, ConfimOrderActivity.class);
    }

    /** The pay result dialog ConfimOrderActivity shows once the payment step has answered. */
    private static String payResult() {
        // All three conditions are checked on each poll, because the latest dialog can be missing,
        // hidden, or not yet carry a message view.
        waitUntil("the pay result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.message).getRootView(), R.id.message);
    }

    private static String address(String uid, String name, String street) {
        // Checkout shows the first address added to a user first, as the address test relies on.
        call("BookServlet", "opt", "add_shipping_address", "uid", uid, "name", name, "phone", "13912345678",
                "province_id", "110000", "province_name", "北京市", "city_name", "北京市", "area_name", "海淀区", "street_name", street);
        synchronized (server().state) {
            List<State.Address> all = user(uid).addresses;
            // Returns the ids of the last entry in the user's address list, relying on the call
            // having appended the new address there.
            return all.get(all.size() - 1).ids;
        }
    }

    private static State.Order onlyOrder(String uid) {
        // Matches are copied out under the lock so that the assertion and the return happen after
        // it is released.
        List<State.Order> mine = new ArrayList<>();
        synchronized (server().state) {
            for (State.Order o : server().state.orders) if (uid.equals(o.uid)) mine.add(o);
        }
        // A second order for the same user fails the test here rather than going unnoticed.
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    private static String total(Activity confirm) {
        // Looks for tv_money only inside the parent of the buy button, so the total in that bar is
        // read.
        return text((View) confirm.findViewById(R.id.bt_buy).getParent(), R.id.tv_money);
    }

    private static String shown(Activity a, int id) {
        // Searches the whole window for the view with the given id.
        return text(a.getWindow().getDecorView(), id);
    }
}
