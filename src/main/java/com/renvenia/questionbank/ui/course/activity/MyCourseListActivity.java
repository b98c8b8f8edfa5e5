/*
 * Shows two course list pages, purchased and favourites, in a swipeable pager joined to a tab bar.
 * Both pages are built once and kept in views, and the pager adapter adds and removes those same
 * instances. Page swipes and tab taps are wired both ways, so the pager and the tab bar stay in
 * step.
 */
package com.renvenia.questionbank.ui.course.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.ui.course.view.courseListPage;
import com.renvenia.questionbank.view.BackButton;

import java.util.ArrayList;

/**
 * Description：我的课程列表
 */
public class MyCourseListActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Holds the pages for the whole life of the activity, so leaving a page and coming back to it
     * reuses the same view with its state.
     */
    private ArrayList<View> views = new ArrayList<>();

    /**
     * 初始化主UI
     */
    private void initViews() {
        // The page built with 1 comes first and the one built with 2 second; this order must match
        // the tab labels set below.
        views.add(new courseListPage(this, 1));
        views.add(new courseListPage(this, 2));


        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view itself serves as the page key, which isViewFromObject then compares by
                // identity.
                View myListView = views.get(position);
                container.addView(myListView);
                return myListView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view leaves only the container and stays in views, so instantiateItem can
                // add it back later.
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the tab that matches the page reached by swiping.
                tlTab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the page at the same position.
                vpViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpViewPager.setAdapter(pagerAdapter);
        // Builds one tab per adapter page, so with two pages both getTabAt(0) and getTabAt(1)
        // exist.
        tlTab.setupWithViewPager(vpViewPager);
        tlTab.setTabsFromPagerAdapter(pagerAdapter);

        // The adapter supplies no page titles, so the labels are set by hand after the tabs exist;
        // "已购" means purchased and "收藏" means favourites.
        tlTab.getTabAt(0).setText("已购");
        tlTab.getTabAt(1).setText("收藏");

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mine_lesson_list;
    }
}
