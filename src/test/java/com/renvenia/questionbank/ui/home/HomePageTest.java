/*
 * Tests the home tab inside MainActivity against the stub server: the feed, the coupon popup,
 * banner taps and sharing. Before each test the server is started, permissions are granted and a
 * new session is opened, and its uid is kept for coupons(). startMain and home bring the tab up
 * once banner_and_zixun has answered. visibleBanner, latestPopup, coupons and get read back what
 * the screen shows and what the server holds. The test that replaces the server's banners puts the
 * seeded list back in finally, so the other tests see the seeded banners.
 */
package com.renvenia.questionbank.ui.home;

import static com.renvenia.questionbank.AppTestSupport.dialogMessage;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.WebViewActivity;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.ui.home.activity.ConsultDetailActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.homePage;
import com.renvenia.questionbank.ui.user.activity.DiscountListActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.UPMarqueeView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (homePage inside MainActivity) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * The uid of the session opened before each test. coupons() filters the server's users by it.
     */
    private String uid;

    @Before
    public void session() {
        AppTestSupport.server();
        AppTestSupport.grantAllPermissions();
        // newSession returns the user id of the new session, and that id is stored here.
        uid = AppTestSupport.newSession();
    }

    @Test
    public void feedShowsBannersNewsHotCoursesAndBooksAndTheSharePicture() throws IOException {
        MainActivity main = startMain();
        homePage home = home(main);
        ViewGroup dots = home.findViewById(R.id.tagContainer);
        // The indicator container holds 4 children.
        assertEquals(4, dots.getChildCount());
        UPMarqueeView ticker = home.findViewById(R.id.homepage_notice_vf);
        // The ticker shows one view at a time. Copying its texts, calling showNext and copying
        // again collects the texts of the next view too.
        List<String> news = new ArrayList<>(AppTestSupport.visibleTexts(ticker));
        ticker.showNext();
        news.addAll(AppTestSupport.visibleTexts(ticker));
        // Across the two views, the three seeded titles appear in order.
        assertEquals(asList("2024年一级建造师考试时间公布", "二级建造师报名流程说明", "造价工程师教材变化解读"), news);
        AppTestSupport.pullToRefresh(home.findViewById(R.id.v_swipeRefreshLayout));
        // After the pull-to-refresh the ticker still has 2 children, so a refresh replaces its
        // views instead of adding to them.
        assertEquals(2, ticker.getChildCount());
        RecyclerView courses = home.findViewById(R.id.rv_hot_course);
        // Each course row gives its title, subtitle, price and bought count, one row after
        // another.
        assertEquals(asList("工程经济入门（免费）", "免费试听课", "￥0.00", "104人已购", "建设工程经济精讲", "单科精讲，适合零基础",
                "￥199.00", "52人已购", "一级建造师全科精讲班", "四科系统精讲，配套讲义", "￥980.00", "36人已购",
                "建设工程法规精讲", "法规单科，案例讲解", "￥168.00", "27人已购"), AppTestSupport.visibleTexts(courses));
        RecyclerView books = home.findViewById(R.id.rv_hot_book);
        // Only the first book row is checked in full. The adapter count then shows that all 4
        // books are held.
        assertEquals(asList("一级建造师考试用书·建筑工程", "￥59.00  |  120人已购"),
                AppTestSupport.visibleTexts(books.getChildAt(0)));
        assertEquals(4, books.getAdapter().getItemCount());

        ImageView recommend = home.findViewById(R.id.iv_recommend);
        // Glide loads the picture asynchronously, so the test waits until the drawable is a
        // GlideBitmapDrawable before reading its bitmap.
        AppTestSupport.waitUntil("the share picture", () -> recommend.getDrawable() instanceof GlideBitmapDrawable);
        Bitmap shown = ((GlideBitmapDrawable) recommend.getDrawable()).getBitmap();
        // The served picture is fetched and decoded directly, and its pixel (0, 0) is compared
        // with the shown bitmap's.
        Bitmap served = BitmapFactory.decodeStream(get(server().fenxiang_pic).byteStream());
        assertEquals(served.getPixel(0, 0), shown.getPixel(0, 0));

        // Child 2 is the third course row, whose oid is c1.
        courses.getChildAt(2).performClick();
        CourseDetailActivity course = AppTestSupport.startNext(main, CourseDetailActivity.class);
        assertEquals("c1", course.getIntent().getStringExtra("oid"));
        AppTestSupport.waitUntil("the course detail",
                () -> AppTestSupport.visibleTexts(course.getWindow().getDecorView()).contains("一级建造师全科精讲班"));
        // The first book row opens its detail with book_oid b1.
        books.getChildAt(0).performClick();
        BookDetailActivity book = AppTestSupport.startNext(main, BookDetailActivity.class);
        assertEquals("b1", book.getIntent().getStringExtra("book_oid"));
        AppTestSupport.waitUntil("the book detail",
                () -> AppTestSupport.visibleTexts(book.getWindow().getDecorView()).contains("一级建造师考试用书·建筑工程"));
    }

    @Test
    public void couponPictureShowsWhileABannerCouponIsUnclaimedAndATapClosesItClaimingNothing() {
        MainActivity main = startMain();
        home(main);
        // No popup exists right after the tab is up.
        assertEquals(null, latestPopup());
        // After 2000 ms of main-looper time the coupon popup has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        assertTrue(AppTestSupport.visibleTexts(popup.getContentView()).contains("恭喜获得优惠券"));
        // A tap on the picture closes the popup. The next assertion shows that no coupon was
        // claimed.
        popup.getContentView().findViewById(R.id.iv_ad).performClick();
        assertFalse(popup.isShowing());
        assertEquals(0, coupons().size());

        // Claiming y1 and y2 through the server leaves the user with the coupons of both banners.
        for (String oid : asList("y1", "y2")) {
            AppTestSupport.call("UserServlet", "opt", "lingqu_youhuiquan", "uid", uid, "youhuiquan_oid", oid,
                    "token", CacheUtils.getToken());
        }
        // A new main screen is started with the coupons now claimed.
        home(startMain());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The latest popup is still the first one, so no new popup was created after the coupons
        // were claimed.
        assertSame(popup, latestPopup());
    }

    @Test
    public void couponBannerClaimsItsCouponOnceAndItShowsAmongTheUsersCoupons() {
        MainActivity main = startMain();
        // Banner 0 of the seeded carousel carries a coupon.
        View banner = visibleBanner(home(main), 0);
        banner.performClick();
        // dialogMessage reads the message of the latest dialog. The wait lasts until the claim
        // answer appears.
        AppTestSupport.waitUntil("the claim answer", () -> "优惠券领取成功".equals(dialogMessage()));
        assertEquals(asList("y1"), coupons());
        android.app.Dialog ok = ShadowDialog.getLatestDialog();
        // Tapping 确定 closes the answer dialog.
        ok.findViewById(R.id.yes).performClick();
        assertFalse(ok.isShowing());

        DiscountListActivity mine = AppTestSupport.start(DiscountListActivity.class,
                new Intent(main, DiscountListActivity.class));
        // The claimed coupon appears in the user's coupon list screen.
        AppTestSupport.waitUntil("the claimed coupon in 已领取",
                () -> AppTestSupport.visibleTexts(mine.getWindow().getDecorView()).contains("新人九折券"));

        // A second tap on the same banner is refused, and the user still holds only y1.
        banner.performClick();
        AppTestSupport.waitUntil("the refusal", () -> "您已领取过该优惠券".equals(dialogMessage()));
        assertEquals(asList("y1"), coupons());
    }

    @Test
    public void bannerWithAPageOpensItInWebViewActivityWithLinksBlocked() throws IOException {
        MainActivity main = startMain();
        // Banner 2 of the seeded carousel links to a page.
        visibleBanner(home(main), 2).performClick();
        WebViewActivity page = AppTestSupport.startNext(main, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is built from the stub server's host.
        assertEquals(server().host + "/trapi/static/page/spring.html", url);
        // get fetches the page directly, which proves the server actually serves it.
        assertTrue(get(url).string().contains("春季备考指南"));
        // shouldOverrideUrlLoading answers true for another link, and the loaded URL stays the
        // same, so links inside the page do not navigate.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server().host + "/trapi/static/page/notice.html"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bannerTapClaimsByTypeFirstThenOpensItsUrlElseItsArticle() {
        String url = server().host + "/trapi/static/page/notice.html";
        List<State.Banner> seeded;
        // The server's banners are swapped under its lock. The seeded list is kept so it can be
        // restored.
        synchronized (server()) {
            seeded = server().banners;
            // Three banners: the first has type 1, a URL and coupon y2. The second has type 0 and
            // the URL. The third has type 0 and only the article id z1.
            server().banners = asList(banner("1", "1", url, "", "y2"), banner("0", "0", url, "", ""),
                    banner("0", "0", "", "z1", ""));
        }
        try {
            MainActivity main = startMain();
            homePage home = home(main);
            visibleBanner(home, 0).performClick();
            AppTestSupport.waitUntil("the claim answer", () -> "优惠券领取成功".equals(dialogMessage()));
            // The coupon banner starts no activity even though it also has a URL, so claiming is
            // tried first.
            assertNull(shadowOf(main).getNextStartedActivity());
            visibleBanner(home, 1).performClick();
            WebViewActivity page = AppTestSupport.startNext(main, WebViewActivity.class);
            // The second banner opens its URL in WebViewActivity.
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
            visibleBanner(home, 2).performClick();
            // The third banner, which has no URL, opens its article z1 in ConsultDetailActivity.
            ConsultDetailActivity article = AppTestSupport.startNext(main, ConsultDetailActivity.class);
            AppTestSupport.waitUntil("the article", () -> "2024年一级建造师考试时间公布".equals(
                    ((TextView) article.findViewById(R.id.tv_name)).getText().toString()));
        } finally {
            synchronized (server()) {
                // The seeded banners are restored even if an assertion above failed.
                server().banners = seeded;
            }
        }
    }

    @Test
    public void shareImageSharesToWeChatWhichIsMissingHere() {
        MainActivity main = startMain();
        // Sharing targets WeChat, which is not installed in the Robolectric environment, so the
        // screen shows its failure toast.
        home(main).findViewById(R.id.iv_recommend).performClick();
        AppTestSupport.settle();
        assertEquals("分享失败未安装微信", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity startMain() {
        return AppTestSupport.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The home tab of main, once banner_and_zixun has been answered and laid out. */
    private static homePage home(MainActivity main) {
        // find returns the first homePage found depth-first under the decor view, or null.
        homePage home = find(main.getWindow().getDecorView(), homePage.class);
        assertNotNull(home);
        AppTestSupport.waitUntil("banner_and_zixun",
                () -> ((ViewGroup) home.findViewById(R.id.homepage_notice_vf)).getChildCount() > 0);
        // A 50 ms idle lets the answered data finish laying out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return home;
    }

    /** Swipes the carousel to banner index and answers the banner picture then in view. */
    private static View visibleBanner(homePage home, int index) {
        ViewPager pager = home.findViewById(R.id.imagesView);
        // Passing smoothScroll false jumps straight to the page, without an animation to wait for.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's horizontal scroll
            // offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner in view");
    }

    private static State.Banner banner(String type, String status, String url, String ids, String oid) {
        State.Banner b = new State.Banner();
        // The picture URL is built from the stub server's host.
        b.pic = AppTestSupport.server().state.host + "/trapi/static/img/banner_test.png";
        b.type = type;
        b.status = status;
        b.url = url;
        b.ids = ids;
        b.oid = oid;
        return b;
    }

    /**
     * Stops at the first match in a depth-first walk and returns null if there is none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PopupWindow latestPopup() {
        // Robolectric's shadow of the application records the latest popup window created.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static State server() {
        return AppTestSupport.server().state;
    }

    /** The coupon oids the server holds for the session's user. */
    private List<String> coupons() {
        List<String> out = new ArrayList<>();
        // The server's users are read under the same lock used by the other state helpers.
        synchronized (server()) {
            for (State.User u : server().users) {
                if (u.uid.equals(uid)) {
                    // Every coupon the matching user holds contributes its oid.
                    u.coupons.forEach(c -> out.add(c.oid));
                }
            }
        }
        return out;
    }

    private static okhttp3.ResponseBody get(String url) throws IOException {
        // A blocking OkHttp call made directly to the stub server.
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        // The status must be 200 before the body is handed back.
        assertEquals(200, response.code());
        return response.body();
    }
}
