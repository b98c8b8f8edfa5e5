/*
 * Tests buying books: the spec popup on a book's detail screen and the shopping cart. Each check
 * covers both what the screens show and what the stub server stores. The server's cart for a user
 * maps a spec oid such as "b1-2" to a quantity, and cart(uid) copies that map under the state lock
 * for comparison. Carts are seeded either through the spec popup or by calling BookServlet
 * addgoods directly. Totals are read from the text beside the checkout button after each tick or
 * quantity tap. Prices seen below are b1-1 59, b1-2 79 and b2-1 39; b3-1, b3-2 and b4-1 add 45, 85
 * and 68. detail, specDialog, errorDialog and text are public and also serve other tests; find and
 * click come from BookStoreTest.
 */
package com.renvenia.questionbank.ui.book;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.GoodsIsSelectBean;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.ui.book.activity.ShopCardActivity;
import com.renvenia.questionbank.ui.book.view.GoodDetialSkusItem;
import com.renvenia.questionbank.ui.book.view.ShopCardItem;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvenia.questionbank.AppTestSupport.server;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add to cart through the spec dialog, the cart. */
@RunWith(RobolectricTestRunner.class)
public class BookCartTest {

    /**
     * The server must be running before any activity reads its base URL.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void theSpecDialogAddsTheChosenSpecAndQuantityToTheCart() {
        // The cached session supplies the uid the add-to-cart request carries and the uid this
        // test reads back.
        String uid = AppTestSupport.newSession();
        View dialog = specDialog(detail("b1"));
        // The popup opens on the first spec at 59.00; tapping the second switches the price to
        // 79.00.
        assertEquals("59.00", text(dialog, R.id.tv_money));
        List<GoodDetialSkusItem> specs = BookStoreTest.find(dialog, GoodDetialSkusItem.class);
        specs.get(1).getTv_value().performClick();
        assertEquals("79.00", text(dialog, R.id.tv_money));
        // Quantity starts at 1, so two taps on add make 3.
        dialog.findViewById(R.id.add_tv).performClick();
        dialog.findViewById(R.id.add_tv).performClick();
        assertEquals("3", text(dialog, R.id.edit_tv));

        dialog.findViewById(R.id.bt_add_shop_card).performClick();
        // The add request answers asynchronously, so the success toast is polled for before the
        // server's cart is checked.
        waitUntil("the cart answer", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The key is the second spec of b1, with the quantity chosen in the popup.
        assertEquals(Collections.singletonMap("b1-2", 3), cart(uid));
    }

    @Test
    public void theSpecDialogKeepsTheQuantityWithin1To99AndTheServerTheCartWithin99() {
        String uid = AppTestSupport.newSession();
        BookDetailActivity detail = detail("b2");
        View dialog = specDialog(detail);
        // At 1 the reduce button refuses and shows a toast; the quantity stays 1.
        dialog.findViewById(R.id.reduce_tv).performClick();
        assertEquals("购买数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(dialog, R.id.edit_tv));
        dialog.findViewById(R.id.bt_add_shop_card).performClick();
        // Only the server's cart changes visibly after this add, so the wait is on the cart
        // itself.
        waitUntil("the cart answer", () -> Collections.singletonMap("b2-1", 1).equals(cart(uid)));

        dialog = specDialog(detail);
        // 98 taps from 1 reach 99; the next tap is refused with a toast and the quantity stays 99.
        for (int i = 0; i < 98; i++) dialog.findViewById(R.id.add_tv).performClick();
        assertEquals("99", text(dialog, R.id.edit_tv));
        dialog.findViewById(R.id.add_tv).performClick();
        assertEquals("购买数量不能大于99", ShadowToast.getTextOfLatestToast());
        assertEquals("99", text(dialog, R.id.edit_tv));
        // 1 already in the cart and 99 more: the server refuses, its message shows, the cart keeps 1
        dialog.findViewById(R.id.bt_add_shop_card).performClick();
        assertEquals("购买数量不能大于99", errorDialog());
        assertEquals(Collections.singletonMap("b2-1", 1), cart(uid));
    }

    @Test
    public void withoutASpecNeitherCartNorBuyNowGoesOn() {
        // The server lives once per JVM, so a book added to its state is seen by every later test
        // until it is removed.
        State.Book book = new State.Book();
        book.oid = "nospec";
        book.type = "1";
        book.cat = "1";
        book.title = "无规格书";
        book.jianjie = book.content = "";
        synchronized (server().state) {
            server().state.books.add(book);
        }
        // The finally block takes the book back out even when an assertion fails.
        try {
            String uid = AppTestSupport.newSession();
            BookDetailActivity detail = detail("nospec");
            View dialog = specDialog(detail);
            dialog.findViewById(R.id.bt_add_shop_card).performClick();
            assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
            dialog.findViewById(R.id.bt_buy).performClick();
            assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
            // Settling gives any stray request time to land before checking that the popup stayed
            // open, no screen started and the cart is still empty.
            AppTestSupport.settle();
            assertTrue(dialog.isShown());
            assertNull(shadowOf(detail).getNextStartedActivity());
            assertTrue(cart(uid).isEmpty());
        } finally {
            synchronized (server().state) {
                server().state.books.remove(book);
            }
        }
    }

    @Test
    public void theCartTotalsTheTickedRowsAtTheirQuantitiesDeletesAndChecksOutTheTicked() {
        String uid = AppTestSupport.newSession();
        // The cart is seeded straight on the server: 2 of b1-1 and 1 of b2-1.
        AppTestSupport.call("BookServlet", "opt", "addgoods", "uid", uid, "book_type_oid", "b1-1", "shuliang", "2");
        AppTestSupport.call("BookServlet", "opt", "addgoods", "uid", uid, "book_type_oid", "b2-1", "shuliang", "1");
        BookDetailActivity detail = detail("b1");
        BookStoreTest.click(detail.findViewById(R.id.bt_shop_cat));
        ShopCardActivity cart = AppTestSupport.startNext(detail, ShopCardActivity.class);
        // The rows come from a network answer, so their count is polled for.
        waitUntil("the cart rows", () -> rows(cart).size() == 2);
        ShopCardItem first = rows(cart).get(0);
        ShopCardItem second = rows(cart).get(1);
        assertEquals("一级建造师考试用书·建筑工程", text(first, R.id.tv_title));
        assertEquals("平装", text(first, R.id.tv_desc));
        assertEquals("2", text(first, R.id.edit_tv));

        // 结算 with nothing ticked is refused before anything is sent
        BookStoreTest.click(cart.findViewById(R.id.bt_buy));
        assertEquals("请先选择商品！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Totals traced: ticking the first gives 2 × 59 = 118; one add gives 3 × 59 = 177; ticking
        // the second adds 39 for 216.
        first.findViewById(R.id.cb_shop_card).performClick();
        waitUntil("the total of 2 × 59", () -> "￥118.00".equals(total(cart)));
        first.findViewById(R.id.add_tv).performClick();
        waitUntil("the total of 3 × 59", () -> "￥177.00".equals(total(cart)));
        second.findViewById(R.id.cb_shop_card).performClick();
        waitUntil("the total with 1 × 39", () -> "￥216.00".equals(total(cart)));
        second.findViewById(R.id.reduce_tv).performClick();
        assertEquals("购买数量不能小于1", ShadowToast.getTextOfLatestToast());
        // Unticking the first leaves 39; an add on the second gives 2 × 39 = 78; ticking the first
        // again gives 177 + 78 = 255.
        first.findViewById(R.id.cb_shop_card).performClick();
        waitUntil("the total of the second alone", () -> "￥39.00".equals(total(cart)));
        second.findViewById(R.id.add_tv).performClick();
        waitUntil("the total of 2 × 39", () -> "￥78.00".equals(total(cart)));
        first.findViewById(R.id.cb_shop_card).performClick();
        waitUntil("the total of both", () -> "￥255.00".equals(total(cart)));
        // The quantity field takes no typing, so only the add and reduce buttons change it.
        assertFalse(first.findViewById(R.id.edit_tv).onCheckIsTextEditor());

        // deleting a ticked row drops the selection; the row left keeps its quantity
        first.findViewById(R.id.iv_del).performClick();
        // The toast and the row count are waited for together, since the list is redrawn after the
        // answer.
        waitUntil("the delete answer", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows(cart).size() == 1);
        ShopCardItem left = rows(cart).get(0);
        assertEquals("工程经济习题集", text(left, R.id.tv_title));
        // The row shows the 2 reached by tapping, while the server below still holds 1 for b2-1.
        assertEquals("2", text(left, R.id.edit_tv));
        assertFalse(((CheckBox) left.findViewById(R.id.cb_shop_card)).isChecked());
        waitUntil("the total of nothing", () -> "￥0.00".equals(total(cart)));
        assertEquals(Collections.singletonMap("b2-1", 1), cart(uid));
        BookStoreTest.click(cart.findViewById(R.id.bt_buy));
        assertEquals("请先选择商品！", ShadowToast.getTextOfLatestToast());
        // 全选 ticks only the row shown, not the view that showed the deleted book
        BookStoreTest.click(cart.findViewById(R.id.rl_all_select));
        // 78 is the remaining row at 2 × 39.
        waitUntil("the total of the row left", () -> "￥78.00".equals(total(cart)));
        assertTrue(((CheckBox) left.findViewById(R.id.cb_shop_card)).isChecked());

        // With a row ticked, checkout opens ConfimOrderActivity with type 3, an isShopCat flag and
        // the ticked goods.
        BookStoreTest.click(cart.findViewById(R.id.bt_buy));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfimOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertTrue(next.hasExtra("isShopCat"));
        @SuppressWarnings("unchecked")
        List<GoodsIsSelectBean> goods = (List<GoodsIsSelectBean>) next.getSerializableExtra("bean");
        assertEquals(1, goods.size());
        assertEquals("b2-1", goods.get(0).getBook_type_oid());
        // The count sent on is the row's quantity of 2, not the server's 1.
        assertEquals(2, goods.get(0).getCount());
    }

    @Test
    public void selectAllTicksAlsoTheGoodsBelowTheScreen() {
        String uid = AppTestSupport.newSession();
        // Six specs, one of each, so the list is long enough for some rows to sit below the
        // screen.
        for (String sku : new String[]{"b1-1", "b1-2", "b2-1", "b3-1", "b3-2", "b4-1"}) {
            AppTestSupport.call("BookServlet", "opt", "addgoods", "uid", uid, "book_type_oid", sku, "shuliang", "1");
        }
        ShopCardActivity cart = AppTestSupport.start(ShopCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCardActivity.class));
        waitUntil("the cart rows", () -> !rows(cart).isEmpty());
        // Settling lets the list finish binding before select-all is tapped.
        AppTestSupport.settle();
        BookStoreTest.click(cart.findViewById(R.id.rl_all_select));
        // 59 + 79 + 39 + 45 + 85 + 68
        waitUntil("the total of all six", () -> "￥375.00".equals(total(cart)));
    }

    @Test
    public void aCartRowStopsAt99() {
        String uid = AppTestSupport.newSession();
        // 99 is seeded directly, putting the row at its upper limit from the start.
        AppTestSupport.call("BookServlet", "opt", "addgoods", "uid", uid, "book_type_oid", "b4-1", "shuliang", "99");
        ShopCardActivity cart = AppTestSupport.start(ShopCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCardActivity.class));
        waitUntil("the cart row", () -> rows(cart).size() == 1);
        ShopCardItem row = rows(cart).get(0);
        row.findViewById(R.id.add_tv).performClick();
        assertEquals("购买数量不能大于99", ShadowToast.getTextOfLatestToast());
        assertEquals("99", text(row, R.id.edit_tv));
        row.findViewById(R.id.cb_shop_card).performClick();
        // 99 × 68 = 6732.
        waitUntil("the total of 99 × 68", () -> "￥6732.00".equals(total(cart)));
    }

    // ---------------------------------------------------------------- helpers

    /** The book detail as the grid opens it. */
    public static BookDetailActivity detail(String bookOid) {
        // The book oid goes in the book_oid extra, as the grid passes it.
        BookDetailActivity detail = AppTestSupport.start(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_oid", bookOid));
        // A non-empty name means the detail request has answered.
        waitUntil("the book detail", () -> !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return detail;
    }

    /** 购买 on the detail: the spec dialog (a popup window) once the specs have arrived. */
    public static View specDialog(BookDetailActivity detail) {
        // Counting popups before the tap separates the new one from any left from an earlier open
        // in the same test.
        int before = popups().size();
        BookStoreTest.click(detail.findViewById(R.id.bt_buy));
        waitUntil("the spec dialog", () -> popups().size() > before);
        return popups().get(popups().size() - 1);
    }

    private static List<View> popups() {
        List<View> out = new ArrayList<>();
        // The popup window is not part of the activity's view tree, so WindowManagerGlobal's list
        // of attached root views is read by reflection.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                BookCartTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            // Only shown roots holding the add-to-cart button count as spec popups.
            if (root.findViewById(R.id.bt_add_shop_card) != null && root.isShown()) out.add(root);
        }
        return out;
    }

    /** The message of the error dialog UICallBack shows for a refused request, once it shows. */
    public static String errorDialog() {
        // Polls until the latest dialog is a MyDialogNoTitleSure and is showing.
        waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof MyDialogNoTitleSure
                && ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.message).getRootView(), R.id.message);
    }

    private static List<ShopCardItem> rows(Activity cart) {
        return BookStoreTest.find(cart.findViewById(R.id.listView), ShopCardItem.class);
    }

    private static String total(Activity cart) {
        // Searching from bt_buy's parent picks the tv_money beside the checkout button.
        return text((View) cart.findViewById(R.id.bt_buy).getParent(), R.id.tv_money);
    }

    private static Map<String, Integer> cart(String uid) {
        // The map is copied under the lock, so later server changes do not alter what the test
        // compares.
        synchronized (server().state) {
            for (State.User u : server().state.users) {
                if (u.uid.equals(uid)) return new LinkedHashMap<>(u.cart);
            }
        }
        throw new AssertionError("no user " + uid);
    }

    public static String text(View root, int id) {
        // The view must exist and be a TextView, or the cast or call throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
