/*
 * Exercises the question bank tab of MainActivity against the shared stub server. It covers which
 * bank heads the tab, switching banks through the title popup, choosing categories through the
 * bt_desc popup, and buying a bank through ConfimOrderActivity and UserDiscountListActivity. Each
 * test makes a fresh user and sets up choices or coupons with direct server calls. It opens the
 * tab with openTab, then checks both the views and the server's State records, always reading
 * State under a lock on the state object. One test empties a bank's plans and puts them back in a
 * finally block, so the other tests still see them.
 */
package com.renvenia.questionbank.ui.questionBank;

import static com.renvenia.questionbank.AppTestSupport.find;
import static com.renvenia.questionbank.AppTestSupport.dialogMessage;
import static com.renvenia.questionbank.AppTestSupport.tap;
import static com.renvenia.questionbank.AppTestSupport.user;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.questionBankPage;
import com.renvenia.questionbank.ui.home.view.erjianQuestionView;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.ui.questionBank.view.questionNameItem;
import com.renvenia.questionbank.ui.questionBank.view.selectBiaoQianItem;
import com.renvenia.questionbank.ui.questionBank.view.selectQuestionNewTestView;
import com.renvenia.questionbank.ui.user.activity.UserDiscountListActivity;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.call;
import static com.renvenia.questionbank.AppTestSupport.visibleTexts;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 题库 tab — my banks, choosing categories, buying a bank. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankPageTest {

    @BeforeClass
    public static void server() {
        // Starts the shared server once for the class. Users built in one test remain in its state
        // for the next.
        AppTestSupport.server();
    }

    @Test
    public void myBanksShowThePracticePanelWhenBoughtElseTheBuyBarAndSwitchLocally() {
        String uid = AppTestSupport.newSession();
        // The user chooses two banks, 11 and 12, with one subject in each and buys neither. The
        // tab opens on the first bank.
        call("UserServlet", "opt", "choose_user_status", "uid", uid, "s1_id", "1", "s2_id", "11,12", "s3_id", "111,121");
        questionBankPage page = openTab();
        TextView title = page.findViewById(R.id.tv_title);
        waitUntil("my first bank", () -> "一级建造师".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_buy).getVisibility());
        // A bank not bought shows the buy bar, and rl_content is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rl_content).getVisibility());

        tap(title);
        // Tapping the title opens a popup. It is fetched as the application's latest popup window,
        // not as a child of the page.
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("一级建造师", "二级建造师"), visibleTexts(list));
        // Taps the value view of the second row, which switches the tab to bank 12.
        tap(find(list, selectBiaoQianItem.class).get(1).getTv_value());

        // The title, buy bar and content are asserted with no wait, so the switch must happen at
        // once, without a server round trip.
        assertEquals("二级建造师", title.getText().toString());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ll_buy).getVisibility());
        ViewGroup content = page.findViewById(R.id.rl_content);
        assertEquals(1, find(content, erjianQuestionView.class).size());
        assertTrue(visibleTexts(content).containsAll(Arrays.asList("每日一练", "章节练习", "历史真题", "模拟题", "我的收藏", "我的错题")));
    }

    @Test
    public void withNoBankChosenTheTitleAsksForOne() {
        String phone = AppTestSupport.newPhone();
        // Registers directly through Zhuce_Servlet and chooses no categories, then caches the
        // session so the app starts as this user.
        call("Zhuce_Servlet", "opt", "getcode", "phone", phone);
        call("Zhuce_Servlet", "opt", "zhuce", "phone", phone, "code", AppTestSupport.server().lastCode(phone),
                "password", AppTestSupport.DEMO_PASSWORD);
        AppTestSupport.cacheSession(phone, AppTestSupport.DEMO_PASSWORD);
        questionBankPage page = openTab();
        TextView title = page.findViewById(R.id.tv_title);
        waitUntil("the prompt", () -> "请选择题库".equals(title.getText().toString()));
        // Without a chosen bank, the tab shows the prompt and no practice panel.
        assertEquals(0, find(page, erjianQuestionView.class).size());
    }

    @Test
    public void choosingCategoriesReplacesMyBanksAndChoosingNoneIsRefused() {
        String uid = AppTestSupport.newSession();
        questionBankPage page = openTab();
        TextView title = page.findViewById(R.id.tv_title);
        waitUntil("my bank", () -> "一级建造师".equals(title.getText().toString()));

        tap(page.findViewById(R.id.bt_desc));
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's category view is created asynchronously. The wait requires at least one such
        // view, with two rows already in its ExpandableListView.
        waitUntil("the exam categories and their banks", () -> {
            List<selectQuestionNewTestView> pages = find(dialog, selectQuestionNewTestView.class);
            return pages.size() > 0 && ((ExpandableListView) pages.get(0).findViewById(R.id.v_listView)).getChildCount() == 2;
        });
        assertTrue(visibleTexts(dialog).containsAll(Arrays.asList("建造师", "造价师", "一级建造师", "二级建造师")));
        selectQuestionNewTestView categories = find(dialog, selectQuestionNewTestView.class).get(0);

        tap(categories.findViewById(R.id.bt_next));
        // Pressing next at this point is refused with the at-least-one message, which is then
        // closed with its yes button.
        assertEquals("至少选择一项！", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));

        // 111 comes ticked as my current choice: untick it and tick 121 of the other bank
        ExpandableListView banks = categories.findViewById(R.id.v_listView);
        // Groups must be expanded before their rows exist, because item only searches rows that
        // are present. expand idles the looper after each tap.
        expand(banks, "二级建造师");
        expand(banks, "一级建造师");
        // The first tap unticks the current subject and the second ticks a subject of bank 12.
        tap(item(banks, "建设工程经济"));
        tap(item(banks, "建筑工程管理与实务"));
        tap(categories.findViewById(R.id.bt_next));

        waitUntil("the chosen bank", () -> "二级建造师".equals(title.getText().toString()));
        assertTrue(page.findViewById(R.id.rl_content).isShown());
        State.User user = user(uid);
        // The server keeps only the new choice, 12 and 121, so choosing replaces the earlier banks
        // instead of adding to them.
        assertEquals(Arrays.asList("12"), user.s2);
        assertEquals(Arrays.asList("121"), user.s3);
    }

    @Test
    public void buyingTheShownBankPricesItsPlanAndCouponButTheUnpaidAnswerLeavesItUnbought() {
        String uid = AppTestSupport.newSession();
        // Claims coupon y1 before the order screen opens, so the screen reports one coupon
        // available.
        call("UserServlet", "opt", "lingqu_youhuiquan", "uid", uid, "token", CacheUtils.getToken(), "youhuiquan_oid", "y1");
        questionBankPage page = openTab();
        TextView title = page.findViewById(R.id.tv_title);
        waitUntil("my bank", () -> "一级建造师".equals(title.getText().toString()));

        tap(page.findViewById(R.id.bt_buy));
        ConfimOrderActivity order = AppTestSupport.startNext((MainActivity) page.getContext(), ConfimOrderActivity.class);
        // The price and the coupon count are waited for together, since both must be filled in
        // before the first plan's description is checked.
        waitUntil("the first plan priced", () -> text(order, R.id.tv_money).equals("¥199.00")
                && text(order, R.id.tv_youhuijuan_num).equals("1张可用"));
        assertEquals("199.00元/6月", text(order, R.id.tv_taocan_desc));
        assertTrue(visibleTexts(order.findViewById(R.id.v_listView)).contains("一级建造师"));

        tap(order.findViewById(R.id.bt_xuanzetaocan));
        // Picks the second plan from the plan dialog, which raises the price to 299.00 for 12
        // months.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil("the second plan priced", () -> text(order, R.id.tv_money).equals("¥299.00"));
        assertEquals("299.00元/12月", text(order, R.id.tv_taocan_desc));

        tap(order.findViewById(R.id.bt_youhuijuan));
        UserDiscountListActivity coupons = AppTestSupport.startNext(order, UserDiscountListActivity.class);
        waitUntil("my coupon", () -> find(coupons.getWindow().getDecorView(), CheckBox.class).size() == 1);
        find(coupons.getWindow().getDecorView(), CheckBox.class).get(0).setChecked(true);
        tap(coupons.findViewById(R.id.tv_button));
        // Robolectric does not pass results between activities that were started by hand, so the
        // coupon screen's result code and intent are delivered to the order screen here.
        shadowOf(order).receiveResult(new Intent(order, UserDiscountListActivity.class),
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The coupon takes 29.90 off the 299.00 plan, which leaves 269.10 to pay.
        waitUntil("the coupon priced", () -> text(order, R.id.tv_money).equals("¥269.10"));
        assertEquals("¥299.00", text(order, R.id.tv_good_money));
        assertEquals("-¥29.90", text(order, R.id.tv_youhuijia));
        assertEquals("选择了一张", text(order, R.id.tv_youhuijuan));

        tap(order.findViewById(R.id.bt_buy));
        // In this environment, paying ends in the failure message.
        waitUntil("the payment answer", () -> "支付失败".equals(dialogMessage()));
        State.Order placed = null;
        synchronized (AppTestSupport.server().state) {
            // Keeps the last order that belongs to this user, which is the one just placed.
            for (State.Order o : AppTestSupport.server().state.orders) if (o.uid.equals(uid)) placed = o;
        }
        assertEquals("11", placed.s2);
        assertEquals("sp2", placed.price_oid);
        assertEquals("269.10", placed.shijijia);
        // The order records the bank, the second plan sp2, the discounted price and the coupon,
        // but its status stays 0.
        assertEquals(0, placed.status);
        assertEquals(Arrays.asList("y1"), placed.coupons);
        assertFalse(user(uid).bought_s2.contains("11"));
        // The bank stays unbought both in State and in the get_user_status answer, whose isgoumai
        // value is "0".
        assertTrue(call("QuestionServlet", "opt", "get_user_status", "uid", uid).toJSONString().contains("\"isgoumai\":\"0\""));
    }

    @Test
    public void aBankWithoutAPlanCannotBeBoughtAndTheOrderScreenCloses() {
        String uid = AppTestSupport.newSession();
        call("UserServlet", "opt", "choose_user_status", "uid", uid, "s1_id", "2", "s2_id", "21", "s3_id", "211");
        State state = AppTestSupport.server().state;
        List<State.Price> plans;
        synchronized (state) {
            // Empties the plan list of the s2 entry at index 2 and keeps the old list so it can be
            // restored. The shared state is changed under its lock.
            State.S2 bank = state.s2.get(2);
            plans = bank.prices;
            bank.prices = new ArrayList<>();
        }
        try {
            questionBankPage page = openTab();
            TextView title = page.findViewById(R.id.tv_title);
            waitUntil("my bank", () -> "一级造价工程师".equals(title.getText().toString()));
            tap(page.findViewById(R.id.bt_buy));
            ConfimOrderActivity order = AppTestSupport.startNext((MainActivity) page.getContext(), ConfimOrderActivity.class);
            // With no plan, the order screen refuses the purchase, and confirming the refusal
            // finishes the screen.
            waitUntil("the refusal", () -> "此题库暂时无法购买！".equals(dialogMessage()));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
            assertTrue(order.isFinishing());
        } finally {
            synchronized (state) {
                // Restores the plans even when an assertion fails, so later tests that share the
                // server can still buy this bank.
                state.s2.get(2).prices = plans;
            }
        }
    }

    /**
     * Unlike openPanel, this waits for nothing. Each caller waits on the title itself.
     */
    private static questionBankPage openTab() {
        AppTestSupport.grantAllPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.bt_question_bank));
        return find(main.getWindow().getDecorView(), questionBankPage.class).get(0);
    }

    private static void expand(ExpandableListView list, String group) {
        View row = item(list, group);
        // Clicks the group row at its adapter position, then advances the main looper 50 ms so the
        // list lays out the rows it just expanded.
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static questionNameItem item(ExpandableListView list, String title) {
        // Matches rows by their visible title. If none matches, the failure message lists every
        // visible text to show what was there.
        for (questionNameItem item : find(list, questionNameItem.class)) {
            if (title.equals(item.getTv_value().getText().toString())) return item;
        }
        throw new AssertionError("no row " + title + " in " + visibleTexts(list));
    }

    /** The order screen's own view of that id (its goods row reuses some ids). */
    private static String text(android.app.Activity a, int id) {
        TextView last = null;
        // Every TextView with the id is scanned and the last one wins. If none has the id, the
        // next line throws.
        for (TextView v : find(a.getWindow().getDecorView(), TextView.class)) if (v.getId() == id) last = v;
        return last.getText().toString();
    }
}
