/*
 * Robolectric tests of a course's detail screen, opened from the course tab's single-course grid
 * or directly with an "oid" extra: its lecture and video WebViews, the touch guard on video that
 * is not bought, collecting, and buying through the order confirm screen. Helpers read results
 * from the views, from Robolectric shadows (the WebView's last URL or data, toasts, the next
 * started activity) and from the stub server's order list under its lock. Purchases end unpaid:
 * the order is stored with status 0 and the dialog shows 支付失败. CourseSteps.paid makes a course
 * bought on the server before the detail is reopened.
 */
package com.renvenia.questionbank.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.ui.course.view.courseDescPage;
import com.renvenia.questionbank.ui.course.view.courseInfoPage;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.coursePageNew;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.ui.user.activity.CourseOrderListActivity;
import com.renvenia.questionbank.ui.user.activity.UserDiscountListActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.KZTextButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.renvenia.questionbank.ui.course.CourseSteps.find;
import static com.renvenia.questionbank.ui.course.CourseSteps.row;
import static com.renvenia.questionbank.ui.course.CourseSteps.tap;
import static com.renvenia.questionbank.ui.course.CourseSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's detail, its video, collecting it and buying it, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /** The detail screen as the course page opens it, from its single-course grid. */
    private static CourseDetailActivity openSingleFromCoursePage(String title) {
        MainActivity main = CourseSteps.main();
        coursePageNew page = CourseSteps.courseTab(main);
        tap(row(page.findViewById(R.id.v_listView_danke), title));
        CourseDetailActivity detail = AppTestSupport.startNext(main, CourseDetailActivity.class);
        // Waits for the tapped course's name, then settles so work posted during loading has run
        // before the caller asserts.
        AppTestSupport.waitUntil("the detail", () -> text(detail, R.id.tv_name).equals(title));
        AppTestSupport.settle();
        return detail;
    }

    /** The detail screen as every list opens it: the course's id as "oid". */
    private static CourseDetailActivity open(String oid) {
        CourseDetailActivity detail = AppTestSupport.start(CourseDetailActivity.class,
                new Intent().putExtra("oid", oid));
        // The buyer count ends with 人已购 for any course once loaded, so this waits without knowing
        // the course's name.
        AppTestSupport.waitUntil("the detail", () -> text(detail, R.id.tv_buy_num).endsWith("人已购"));
        AppTestSupport.settle();
        return detail;
    }

    private static String videoUrl(CourseDetailActivity detail) {
        // Reads the URL the screen asked the WebView to load, as recorded by its shadow, without
        // any page being rendered.
        return shadowOf((WebView) detail.findViewById(R.id.video_view)).getLastLoadedUrl();
    }

    /** Touches the video; answers whether the screen refused it with 请购买后观看. */
    private static boolean touchRefused(CourseDetailActivity detail) {
        // Compares toast counts before and after the touch, so an older toast on screen cannot
        // count as a refusal.
        int before = ShadowToast.shownToastCount();
        // A single ACTION_DOWN at (5,5) is enough for the screen's touch guard to react.
        detail.findViewById(R.id.video_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Runs what the touch posted on the main looper, so any toast has been shown before the
        // count is read again.
        shadowOf(Looper.getMainLooper()).idle();
        boolean refused = ShadowToast.shownToastCount() > before;
        // A new toast must be the refusal text; any other toast fails the test instead of counting
        // as a refusal.
        assertTrue(!refused || "请购买后观看".equals(ShadowToast.getTextOfLatestToast()));
        return refused;
    }

    private static String fetch(String url) throws Exception {
        // A real HTTP GET to the stub server; try-with-resources closes the response, and any
        // status other than 200 fails.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    private static List<State.Order> orders(String courseId) {
        // Locks the state because the stub server changes orders from its own thread; keeps orders
        // of the current user for this course id only.
        synchronized (CourseSteps.state()) {
            return CourseSteps.state().orders.stream()
                    .filter(o -> o.uid.equals(CacheUtils.getUserId()) && courseId.equals(o.class_id)).collect(Collectors.toList());
        }
    }

    /** The 实付款 figure of the order screen (the goods rows have a tv_money of their own). */
    private static String paid(ConfimOrderActivity confirm) {
        // Searching from the buy button's parent picks the tv_money beside it rather than one in a
        // goods row.
        return text((View) confirm.findViewById(R.id.bt_buy).getParent(), R.id.tv_money);
    }

    private static ConfimOrderActivity confirm(CourseDetailActivity detail) {
        // Fails fast when the course is free or already bought, since then the button does not
        // read 立即购买.
        assertEquals("立即购买", text(detail, R.id.bt_buy));
        tap(detail.findViewById(R.id.bt_buy));
        ConfimOrderActivity confirm = AppTestSupport.startNext(detail, ConfimOrderActivity.class);
        // The discount line appears as -¥ once prices have loaded, even when the discount is zero.
        AppTestSupport.waitUntil("the prices", () -> text(confirm, R.id.tv_youhuijia).startsWith("-¥"));
        AppTestSupport.settle();
        return confirm;
    }

    @Test
    public void d5SingleCourseShowsItsDetailLectureOthersAndVideo() throws Exception {
        AppTestSupport.newSession();
        CourseDetailActivity detail = openSingleFromCoursePage("建设工程经济精讲");
        assertEquals("￥199.00", text(detail, R.id.tv_money));
        assertEquals("52人已购", text(detail, R.id.tv_buy_num));
        assertEquals("课程详情", ((KZTextButton) detail.findViewById(R.id.bt_jianjie)).getViewTitle());
        assertEquals("其他推荐", ((KZTextButton) detail.findViewById(R.id.bt_desc)).getViewTitle());
        WebView lecture = find(find(detail.getWindow().getDecorView(), courseInfoPage.class), WebView.class);
        assertTrue(shadowOf(lecture).getLastLoadDataWithBaseURL().data.contains("资金时间价值"));
        // The video page ends in c3, so 建设工程经济精讲 is course c3, which the collect test also relies
        // on.
        assertTrue(videoUrl(detail).endsWith("/trapi/static/video/c3.html"));
        // A paid course that is not bought refuses touches on its video.
        assertTrue(touchRefused(detail));
        WebView video = detail.findViewById(R.id.video_view);
        WebViewClient client = shadowOf(video).getWebViewClient();
        // The client returns true for app-scheme URLs, so the WebView does not try to load them
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(video, "intent://play#Intent;scheme=youku;end"));
        assertTrue(client.shouldOverrideUrlLoading(video, "youku://play?vid=1"));
        // The course's own video URL is left to the WebView, so the result is false.
        assertFalse(client.shouldOverrideUrlLoading(video, videoUrl(detail)));

        tap(detail.findViewById(R.id.bt_desc));
        // The 其他推荐 button moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_viewPager)).getCurrentItem());
        RecyclerView others = find(detail.getWindow().getDecorView(), courseDescPage.class).findViewById(R.id.v_listView);
        assertEquals(3, others.getAdapter().getItemCount());
        tap(row(others, "工程经济入门（免费）"));
        // Picking a recommended course rebinds the same screen instead of starting a new one.
        assertEquals("工程经济入门（免费）", text(detail, R.id.tv_name));
        assertEquals("免费", text(detail, R.id.bt_buy));
        // The video page is fetched over HTTP to show it belongs to the free course now shown.
        assertTrue(fetch(videoUrl(detail)).contains("课程视频：工程经济入门（免费）"));
        assertFalse(touchRefused(detail));
        tap(detail.findViewById(R.id.bt_buy));
        // Tapping the 免费 button starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void d6CollectingTogglesAndFollowsTheChosenCourse() {
        AppTestSupport.newSession();
        CourseDetailActivity detail = openSingleFromCoursePage("建设工程经济精讲");
        assertEquals("收藏", text(detail, R.id.tv_shoucang));
        tap(detail.findViewById(R.id.bt_shoucang));
        CourseSteps.waitForToast("收藏成功");
        assertEquals("取消", text(detail, R.id.tv_shoucang));
        assertTrue(CourseSteps.user().collect_c.contains("c3"));

        tap(detail.findViewById(R.id.bt_shoucang));
        CourseSteps.waitForToast("已取消收藏");
        assertEquals("收藏", text(detail, R.id.tv_shoucang));
        // After undoing, the server keeps no collected courses for this user.
        assertTrue(CourseSteps.user().collect_c.isEmpty());

        tap(detail.findViewById(R.id.bt_desc));
        tap(row(find(detail.getWindow().getDecorView(), courseDescPage.class).findViewById(R.id.v_listView), "建设工程法规精讲"));
        tap(detail.findViewById(R.id.bt_shoucang));
        CourseSteps.waitForToast("收藏成功");
        // Copied into a List so it compares with List.of whatever collection collect_c is; only c4
        // is collected, the course now shown.
        assertEquals(List.of("c4"), List.copyOf(CourseSteps.user().collect_c));
    }

    @Test
    public void d7BuyingPlacesAnOrderThatStaysUnpaid() {
        AppTestSupport.newSession();
        ConfimOrderActivity confirm = confirm(openSingleFromCoursePage("建设工程经济精讲"));
        // Without coupons: goods ¥199.00, discount -¥0.00, paid ¥199.00 and no coupon usable.
        assertEquals("¥199.00", text(confirm, R.id.tv_good_money));
        assertEquals("-¥0.00", text(confirm, R.id.tv_youhuijia));
        assertEquals("¥199.00", paid(confirm));
        assertEquals("0张可用", text(confirm, R.id.tv_youhuijuan_num));
        assertTrue(AppTestSupport.visibleTexts(confirm.findViewById(R.id.v_listView)).contains("建设工程经济精讲"));

        tap(confirm.findViewById(R.id.bt_buy));
        assertEquals("支付失败", CourseSteps.confirmDialog());
        List<State.Order> placed = orders("c3");
        assertEquals(1, placed.size());
        assertEquals(0, placed.get(0).status);
        // Without choosing WeChat the order's pay_mant is "2"; the coupon test, which picks
        // WeChat, sees "1".
        assertEquals("2", placed.get(0).pay_mant);

        // Lets 3000 ms of delayed main-looper work run, after which the order list has been
        // started and the confirm screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        CourseOrderListActivity list = AppTestSupport.startNext(confirm, CourseOrderListActivity.class);
        assertTrue(confirm.isFinishing());
        // Tab 1 selects the pager's second page, where unpaid orders are listed.
        tap(((android.support.design.widget.TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).view);
        ViewPager pager = list.findViewById(R.id.viewPager);
        AppTestSupport.waitUntil("the unpaid order", () -> AppTestSupport.visibleTexts(pager.getChildAt(1)).contains("建设工程经济精讲"));
        List<String> unpaid = AppTestSupport.visibleTexts(pager.getChildAt(1));
        assertTrue(unpaid.contains("待付款"));
        // The message carries the visible texts, so a failure shows what the page listed instead
        // of the order id.
        assertTrue(String.valueOf(unpaid), unpaid.stream().anyMatch(t -> t.contains(placed.get(0).order_id)));
    }

    /** A package's lessons: the free lesson plays, the others need the package bought. */
    @Test
    public void packageLessonsPlayWhenFreeOrBought() {
        AppTestSupport.newSession();
        CourseDetailActivity detail = open("c1");
        // For a package the first button is titled 章节目录 instead of 课程详情.
        assertEquals("章节目录", ((KZTextButton) detail.findViewById(R.id.bt_jianjie)).getViewTitle());
        assertEquals("立即购买", text(detail, R.id.bt_buy));
        // For a package the lecture sits in courseDescPage and the lessons in courseInfoPage, the
        // reverse of a single course.
        WebView lecture = find(find(detail.getWindow().getDecorView(), courseDescPage.class), WebView.class);
        assertTrue(shadowOf(lecture).getLastLoadDataWithBaseURL().data.contains("课程讲义"));
        RecyclerView lessons = find(detail.getWindow().getDecorView(), courseInfoPage.class).findViewById(R.id.v_listView);
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertTrue(videoUrl(detail).endsWith("/video/c1-1.html"));
        // The first lesson is free, so its video accepts touches before any purchase.
        assertFalse(touchRefused(detail));
        tap(row(lessons, "第2讲 经济效果评价"));
        assertTrue(videoUrl(detail).endsWith("/video/c1-2.html"));
        // The second lesson needs the package bought, so touches on it are refused.
        assertTrue(touchRefused(detail));

        CourseSteps.paid("c1");
        // The detail is reopened so it reads the bought state from the server.
        CourseDetailActivity bought = open("c1");
        assertEquals("已购买", text(bought, R.id.bt_buy));
        tap(row(find(bought.getWindow().getDecorView(), courseInfoPage.class).findViewById(R.id.v_listView), "第3讲 设备更新分析"));
        assertTrue(videoUrl(bought).endsWith("/video/c1-3.html"));
        assertFalse(touchRefused(bought));
        tap(bought.findViewById(R.id.bt_buy));
        // The 已购买 button starts no activity.
        assertNull(shadowOf(bought).getNextStartedActivity());
    }

    /**
     * Buying another course chosen under 其他推荐 prices and orders that one; two coupons chosen
     * on the coupon screen apply one after the other (168 × 0.9 × 0.85); WeChat, absent here,
     * ends unpaid.
     */
    @Test
    public void chosenOtherCourseIsPricedWithCouponsAndOrdered() {
        AppTestSupport.newSession();
        for (String coupon : new String[]{"y1", "y2"}) {
            // Claims both coupons for this user on the server before the order screen counts them.
            AppTestSupport.call("UserServlet", "opt", "lingqu_youhuiquan", "uid", CacheUtils.getUserId(),
                    "token", CacheUtils.getToken(), "youhuiquan_oid", coupon);
        }
        // Opens c3 but buys c4, chosen under 其他推荐; the order must name c4 and none may name c3.
        CourseDetailActivity detail = open("c3");
        tap(detail.findViewById(R.id.bt_desc));
        tap(row(find(detail.getWindow().getDecorView(), courseDescPage.class).findViewById(R.id.v_listView), "建设工程法规精讲"));
        ConfimOrderActivity confirm = confirm(detail);
        assertTrue(AppTestSupport.visibleTexts(confirm.findViewById(R.id.v_listView)).contains("建设工程法规精讲"));
        assertEquals("¥168.00", text(confirm, R.id.tv_good_money));
        assertEquals("2张可用", text(confirm, R.id.tv_youhuijuan_num));

        tap(confirm.findViewById(R.id.bt_youhuijuan));
        // The coupon screen is started by hand from the captured request, and its result is fed
        // back with receiveResult.
        Intent request = shadowOf(confirm).getNextStartedActivityForResult().intent;
        UserDiscountListActivity coupons = AppTestSupport.start(UserDiscountListActivity.class, request);
        RecyclerView list = coupons.findViewById(R.id.v_listView);
        AppTestSupport.waitUntil("the coupons", () -> list.getChildCount() == 2);
        tap(list.getChildAt(0).findViewById(R.id.rl_check));
        tap(list.getChildAt(1).findViewById(R.id.rl_check));
        tap(coupons.findViewById(R.id.tv_button));
        shadowOf(confirm).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("选择了二张", text(confirm, R.id.tv_youhuijuan));
        // 168 × 0.9 = 151.20, then × 0.85 = 128.52; the discount is 168.00 − 128.52 = 39.48.
        AppTestSupport.waitUntil("the prices with coupons", () -> paid(confirm).equals("¥128.52"));
        assertEquals("-¥39.48", text(confirm, R.id.tv_youhuijia));

        tap(confirm.findViewById(R.id.bt_wechat_pay));
        tap(confirm.findViewById(R.id.bt_buy));
        assertEquals("支付失败", CourseSteps.confirmDialog());
        List<State.Order> placed = orders("c4");
        assertEquals(1, placed.size());
        assertEquals("128.52", placed.get(0).shijijia);
        assertEquals("1", placed.get(0).pay_mant);
        assertEquals(0, placed.get(0).status);
        // The order stores both coupon ids, in the order they were chosen.
        assertEquals(List.of("y1", "y2"), placed.get(0).coupons);
        assertTrue(orders("c3").isEmpty());
    }

    /** The server's refusals show in the message dialog and change nothing on the screen. */
    @Test
    public void serverRefusalsShowInTheDialog() {
        AppTestSupport.newSession();
        CourseDetailActivity detail = open("c4");
        ConfimOrderActivity confirm = confirm(detail);
        // Making c4 bought after the confirm screen is open makes the server refuse the purchase.
        CourseSteps.paid("c4");
        tap(confirm.findViewById(R.id.bt_buy));
        assertEquals("您已购买该课程", CourseSteps.confirmDialog());
        // The refused purchase adds no order: one c4 order remains for the user.
        assertEquals(1, orders("c4").size());

        // A token the server does not accept makes the collect call fail with the expired-login
        // message.
        CacheUtils.putToken("stale");
        tap(detail.findViewById(R.id.bt_shoucang));
        assertEquals("登录已失效，请重新登录", CourseSteps.confirmDialog());
        assertEquals("收藏", text(detail, R.id.tv_shoucang));
        assertTrue(CourseSteps.user().collect_c.isEmpty());
    }
}
