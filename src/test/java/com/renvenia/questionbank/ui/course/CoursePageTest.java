/*
 * Robolectric tests of the course tab: its banner, package and single-course lists, the category
 * popup that reloads the page, a stage screen with expandable groups, the 热门 lists and their
 * paging. Before each test logIn starts a new session and opens the main screen and its course
 * tab, kept in main and page for the test to use. Opening a course is checked either by starting
 * the next activity or by reading the "oid" extra of the intent the screen started.
 */
package com.renvenia.questionbank.ui.course;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.ui.course.activity.CourseActivity;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.ui.course.activity.CourseHotActivity;
import com.renvenia.questionbank.ui.course.view.selectCourseView;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.coursePageNew;
import com.renvenia.questionbank.view.KZImagesShowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static com.renvenia.questionbank.ui.course.CourseSteps.find;
import static com.renvenia.questionbank.ui.course.CourseSteps.row;
import static com.renvenia.questionbank.ui.course.CourseSteps.tap;
import static com.renvenia.questionbank.ui.course.CourseSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course page, its categories, the stages and the more-lists, from the 课程 tab. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {
    private MainActivity main;
    private coursePageNew page;

    @Before
    public void logIn() {
        AppTestSupport.newSession();
        main = CourseSteps.main();
        page = CourseSteps.courseTab(main);
    }

    @Test
    public void d1CoursePageShowsCategoryBannerPackagesAndSingleCourses() {
        assertEquals("建造师-一级建造师", text(page, R.id.tv_title));
        KZImagesShowView banner = page.findViewById(R.id.viewPage);
        // The indicator row holds one child per picture, two here.
        assertEquals(2, find(banner, LinearLayout.class).getChildCount());
        tap(find(find(banner, ViewPager.class), ImageView.class));
        // Tapping a banner picture starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // two pictures: from the second page both neighbours stand ready to swipe to
        ViewPager pager = find(banner, ViewPager.class);
        pager.setCurrentItem(1, false);
        // Idling 50 ms lets the pager lay out its pages around the new item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int side : new int[]{-1, 1}) {
            boolean there = false;
            // A neighbour counts as ready when a child's left edge is exactly one pager width
            // before or after scrollX.
            for (int i = 0; i < pager.getChildCount(); i++) there |= pager.getChildAt(i).getLeft() == pager.getScrollX() + side * pager.getWidth();
            assertTrue("page " + (1 + side), there);
        }
        RecyclerView packages = page.findViewById(R.id.v_listView_taocan);
        RecyclerView singles = page.findViewById(R.id.v_listView_danke);
        assertEquals(2, packages.getAdapter().getItemCount());
        assertEquals(3, singles.getAdapter().getItemCount());
        assertTrue(AppTestSupport.visibleTexts(row(packages, "一级建造师全科精讲班")).containsAll(List.of("￥980.00", "36人报名", "购买")));
        assertTrue(AppTestSupport.visibleTexts(row(singles, "工程经济入门（免费）")).contains("免费"));

        tap(row(packages, "一级建造师全科精讲班"));
        // The package row's intent carries oid c1; only the intent is read, the detail is not
        // started.
        assertEquals("c1", shadowOf(main).getNextStartedActivity().getStringExtra("oid"));
        tap(row(singles, "建设工程法规精讲"));
        CourseDetailActivity detail = AppTestSupport.startNext(main, CourseDetailActivity.class);
        AppTestSupport.waitUntil("the detail", () -> text(detail, R.id.tv_name).equals("建设工程法规精讲"));
    }

    @Test
    public void d2PickingACategoryReloadsThePageForIt() {
        tap(page.findViewById(R.id.select_question_view));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TabLayout tabs = popup.getContentView().findViewById(R.id.tab);
        // The categories load after the popup opens, so the test waits for both tabs.
        AppTestSupport.waitUntil("the categories", () -> tabs.getTabCount() == 2);
        assertEquals("造价师", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        AppTestSupport.settle();
        // Index 1 of the visible selectCourseView instances is the one under the 造价师 tab selected
        // above.
        selectCourseView cost = CourseSteps.findAll(popup.getContentView(), selectCourseView.class).get(1);
        View row = row(cost.findViewById(R.id.v_listView), "一级造价工程师");
        assertEquals("必修", text(row, R.id.bt_button));

        tap(row);
        // Picking a row dismisses the popup before the page reloads.
        assertFalse(popup.isShowing());
        AppTestSupport.waitUntil("the page to reload", () -> text(page, R.id.tv_title).equals("造价师-一级造价工程师"));
        AppTestSupport.settle();
        assertTrue(AppTestSupport.visibleTexts(page).containsAll(List.of("造价工程师全科班", "工程计价精讲")));
        assertFalse(AppTestSupport.visibleTexts(page).contains("一级建造师全科精讲班"));
        // The server's user record now holds "2" as class_s1, so the choice is stored there too.
        assertEquals("2", CourseSteps.user().class_s1);
    }

    @Test
    public void d3StageShowsGroupsTheirCoursesAndOpensOne() {
        tap(page.findViewById(R.id.bt_jjkc));
        CourseActivity stage = AppTestSupport.startNext(main, CourseActivity.class);
        assertEquals("基础课程", text(stage, R.id.tv_title));
        ExpandableListView groups = stage.findViewById(R.id.v_listView);
        AppTestSupport.waitUntil("the groups", () -> groups.getChildCount() == 1);
        assertEquals("基础精讲", text(groups.getChildAt(0), R.id.tv_title));

        // A click on the group's header, position 0, expands it.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        AppTestSupport.waitUntil("the group's courses", () -> groups.isGroupExpanded(0));
        AppTestSupport.settle();
        // Visible texts list the header, then each course followed by its > marker.
        assertEquals(List.of("基础精讲", "一级建造师全科精讲班", ">", "建设工程经济精讲", ">"), AppTestSupport.visibleTexts(groups));
        // Child 2 is the second course row, 建设工程经济精讲, which opens with oid c3.
        tap(groups.getChildAt(2));
        Intent open = shadowOf(stage).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("c3", open.getStringExtra("oid"));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        // Clicking the header again collapses the group.
        assertFalse(groups.isGroupExpanded(0));
    }

    @Test
    public void d4MorePackagesAndSingleCoursesOpenTheirDetail() {
        tap(page.findViewById(R.id.ll_taocan_course));
        CourseHotActivity packages = AppTestSupport.startNext(main, CourseHotActivity.class);
        assertEquals("热门套餐", text(packages, R.id.tv_title));
        RecyclerView list = packages.findViewById(R.id.v_list);
        AppTestSupport.waitUntil("the packages", () -> list.getChildCount() == 2);
        tap(row(list, "一级建造师冲刺班"));
        // The 冲刺班 row opens with oid c2.
        assertEquals("c2", shadowOf(packages).getNextStartedActivity().getStringExtra("oid"));

        tap(page.findViewById(R.id.ll_danke_course));
        CourseHotActivity singles = AppTestSupport.startNext(main, CourseHotActivity.class);
        assertEquals("热门单科", text(singles, R.id.tv_title));
        RecyclerView grid = singles.findViewById(R.id.v_list);
        // The single-course list shows four courses of the category.
        AppTestSupport.waitUntil("the single courses of the category", () -> grid.getChildCount() == 4);
        assertTrue(AppTestSupport.visibleTexts(grid).containsAll(List.of("建设工程经济精讲", "月销52件", "免费", "建筑工程实务精讲")));
    }

    /** class_list_more is paged by 8: scrolling to the end asks for page 2, whose rows are added. */
    @Test
    public void moreListLoadsTheNextPageAtItsEnd() {
        // Adds 11 courses under D4; their ids give the expected titles.
        List<String> ids = CourseSteps.extraCourses("D4", 11);
        CourseHotActivity more = AppTestSupport.start(CourseHotActivity.class, new Intent(main, CourseHotActivity.class)
                .putExtra("type", "1").putExtra("class_public_s1_id", "D4"));
        RecyclerView grid = more.findViewById(R.id.v_list);
        AppTestSupport.waitUntil("page 1", () -> grid.getAdapter().getItemCount() == 8);
        grid.scrollBy(0, 100000);
        // Page 1 holds 8 rows and page 2 adds the remaining 3, for 11.
        AppTestSupport.waitUntil("page 2", () -> grid.getAdapter().getItemCount() == 11);
        grid.scrollBy(0, 100000);
        AppTestSupport.settle();
        // A further scroll adds nothing once all 11 rows are in.
        assertEquals(11, grid.getAdapter().getItemCount());
        // Scrolls to the last position, index 10, so its row is laid out and its title 课程 plus the
        // eleventh id is visible.
        grid.scrollToPosition(10);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.visibleTexts(grid).contains("课程" + ids.get(10)));
    }
}
