/*
 * Robolectric tests that go from the 我的 tab into the purchased and collected course lists, using
 * CourseSteps to start the app, tap views and set up the stub server. Each test opens a fresh
 * session with AppTestSupport.newSession and seeds the server (paid orders, collections, extra
 * courses) before any screen opens, because the lists fetch their rows when they are shown.
 * myCourses, mineTab and tab make up the navigation path. assertPaged checks the first page of
 * eight rows and the further load that scrolling to the end triggers.
 */
package com.renvenia.questionbank.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.ui.course.activity.CourseJCActivity;
import com.renvenia.questionbank.ui.course.activity.MyCourseListActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.userInfoPage;
import com.renvenia.questionbank.ui.user.activity.MyCollectActivity;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.renvenia.questionbank.ui.course.CourseSteps.find;
import static com.renvenia.questionbank.ui.course.CourseSteps.row;
import static com.renvenia.questionbank.ui.course.CourseSteps.tap;
import static com.renvenia.questionbank.ui.course.CourseSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My purchased and collected courses, from the 我的 tab, and their paging. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseListTest {

    /** 我的 → 我的课程, with its two tabs. */
    private static MyCourseListActivity myCourses() {
        // CourseSteps.main runs the launcher splash and returns the main screen it starts, so the
        // session cached by newSession must already be in place.
        MainActivity main = CourseSteps.main();
        userInfoPage mine = mineTab(main);
        // tap idles the main looper after the click, so the start of MyCourseListActivity is
        // already queued when startNext looks for it.
        tap(mine.findViewById(R.id.bt_my_course));
        MyCourseListActivity courses = AppTestSupport.startNext(main, MyCourseListActivity.class);
        TabLayout tabs = courses.findViewById(R.id.tl_tab);
        // The two titles are checked here so that every caller can rely on index 0 being 已购 and
        // index 1 being 收藏, which the tab helper depends on.
        assertEquals("已购", tabs.getTabAt(0).getText().toString());
        assertEquals("收藏", tabs.getTabAt(1).getText().toString());
        return courses;
    }

    private static userInfoPage mineTab(MainActivity main) {
        // A plain performClick is enough because settle runs right after it and drains the pending
        // work.
        main.findViewById(R.id.bt_userInfo).performClick();
        AppTestSupport.settle();
        // find returns the first userInfoPage in a depth-first walk of the decor view, or null if
        // the tab added none.
        return find(main.getWindow().getDecorView(), userInfoPage.class);
    }

    /** The list of the tab at index, once that tab is chosen. */
    private static RecyclerView tab(MyCourseListActivity courses, int index) {
        // The tab is chosen through its own view, so the TabLayout listener moves the pager, and
        // the next line checks that it did.
        tap(((TabLayout) courses.findViewById(R.id.tl_tab)).getTabAt(index).view);
        ViewPager pager = courses.findViewById(R.id.vp_viewPager);
        assertEquals(index, pager.getCurrentItem());
        // The list is looked up inside the pager child at the same index as the tab.
        return pager.getChildAt(index).findViewById(R.id.v_listView);
    }

    /** The list shows its first page of 8, and all rows once scrolled to its end. */
    private static void assertPaged(RecyclerView list, int all) {
        // Pages hold 8 rows. With 10 seeded rows, page 1 shows 8 and page 2 adds 2, so all is 10.
        AppTestSupport.waitUntil("page 1", () -> list.getAdapter().getItemCount() == 8);
        // A scroll far beyond any content height reaches the end of the list, which is what
        // triggers the next-page request.
        list.scrollBy(0, 100000);
        AppTestSupport.waitUntil("page 2", () -> list.getAdapter().getItemCount() == all);
    }

    @Test
    public void d8PurchasedCoursesListAndOpenAsBought() {
        // A fresh session gives a user with no orders or collections, so the counts below come
        // only from what this test seeds.
        AppTestSupport.newSession();
        // paid places the order through the server and then marks it paid, so c1 and c3 both count
        // as bought.
        CourseSteps.paid("c1");
        CourseSteps.paid("c3");
        RecyclerView bought = tab(myCourses(), 0);
        // Two rows are expected, one for each of the two paid courses.
        AppTestSupport.waitUntil("the bought courses", () -> bought.getChildCount() == 2);
        assertTrue(AppTestSupport.visibleTexts(bought).containsAll(List.of("一级建造师全科精讲班", "980.00", "36人已购", "建设工程经济精讲")));

        tap(row(bought, "建设工程经济精讲"));
        // The list's context is the activity that hosts it, so that activity is the one that
        // starts the detail.
        CourseDetailActivity detail = AppTestSupport.startNext((Activity) bought.getContext(), CourseDetailActivity.class);
        // The buy button reading 已购买 shows that the detail treats the course as bought.
        AppTestSupport.waitUntil("the detail", () -> text(detail, R.id.bt_buy).equals("已购买"));
        // The toast count is taken now so the touch below can be shown to add no toast.
        int toasts = ShadowToast.shownToastCount();
        // A single ACTION_DOWN at (5, 5) is delivered straight to the video view's touch handling.
        detail.findViewById(R.id.video_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppTestSupport.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The loaded page ends in c3, which matches the row that was opened.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.video_view)).getLastLoadedUrl().endsWith("/video/c3.html"));
    }

    @Test
    public void d9CollectedCourseShowsInBothCollectedLists() {
        // A fresh session starts with an empty 收藏 tab, so the single row expected later is the one
        // added here.
        AppTestSupport.newSession();
        // The detail is opened directly, with the course id passed in the oid extra.
        CourseDetailActivity detail = AppTestSupport.start(CourseDetailActivity.class,
                new Intent().putExtra("oid", "c4"));
        AppTestSupport.waitUntil("the detail", () -> text(detail, R.id.tv_name).equals("建设工程法规精讲"));
        tap(detail.findViewById(R.id.bt_shoucang));
        // The toast confirms that the server accepted the collect request before the lists are
        // read.
        CourseSteps.waitForToast("收藏成功");

        RecyclerView collected = tab(myCourses(), 1);
        AppTestSupport.waitUntil("the collected course", () -> collected.getChildCount() == 1);
        assertTrue(AppTestSupport.visibleTexts(collected).containsAll(List.of("建设工程法规精讲", "168.00", "27人已购")));

        // A second main screen is started so that the collections can be reached through the 我的
        // tab's other entry.
        MainActivity main = CourseSteps.main();
        tap(mineTab(main).findViewById(R.id.bt_my_collect));
        MyCollectActivity collect = AppTestSupport.startNext(main, MyCollectActivity.class);
        // bt_course on MyCollectActivity opens the course part of the collections.
        tap(collect.findViewById(R.id.bt_course));
        CourseJCActivity courses = AppTestSupport.startNext(collect, CourseJCActivity.class);
        assertEquals("课程收藏", text(courses, R.id.tv_title));
        RecyclerView list = courses.findViewById(R.id.v_list);
        AppTestSupport.waitUntil("the collected course", () -> list.getChildCount() == 1);
        tap(row(list, "建设工程法规精讲"));
        CourseDetailActivity again = AppTestSupport.startNext(courses, CourseDetailActivity.class);
        AppTestSupport.waitUntil("the detail", () -> text(again, R.id.tv_name).equals("建设工程法规精讲"));
        // The collect label reads 取消 because this course is already collected.
        assertEquals("取消", text(again, R.id.tv_shoucang));
    }

    /**
     * The three lists page by 8 and load the next page at their end; 已购 (class_goumai) used to
     * write the next page under "page" while its request sent "pages", so page 2 never came.
     */
    @Test
    public void purchasedAndCollectedListsLoadTheNextPage() {
        AppTestSupport.newSession();
        // The extra courses D8-1 … D8-10 form their own category, so seeded courses do not mix in.
        // Ten is more than one page of 8.
        List<String> ids = CourseSteps.extraCourses("D8", 10);
        for (String id : ids) {
            CourseSteps.paid(id);
            // Each extra course is both paid and collected through the server's operations, so all
            // three lists hold the same 10.
            AppTestSupport.call("ClassServlet", "opt", "yescollect", "uid", CacheUtils.getUserId(),
                    "token", CacheUtils.getToken(), "status", "2", "bbs_id", id);
        }
        MyCourseListActivity courses = myCourses();
        assertPaged(tab(courses, 0), 10);
        assertPaged(tab(courses, 1), 10);

        // The third list checked, CourseJCActivity started directly with type 4, which also pages
        // by 8.
        CourseJCActivity collected = AppTestSupport.start(CourseJCActivity.class,
                new Intent().putExtra("type", "4"));
        assertPaged(collected.findViewById(R.id.v_list), 10);
    }
}
