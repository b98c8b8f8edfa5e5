/*
 * Shows course orders as three swipeable pages under a tab strip. Each page is a
 * CourseOrderAllListView built with index 0, 1 or 2, and the tabs follow the ViewPager.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.ui.user.view.CourseOrderAllListView;
import com.renvenia.questionbank.utils.MyPagerAdapter;
import com.renvenia.questionbank.view.BackButton;

import java.util.ArrayList;
import java.util.List;

public class CourseOrderListActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled by setAdapter and never cleared, so a second setAdapter call would append three more
     * pages.
     */
    private List<View> mViewList = new ArrayList<>();
    private MyPagerAdapter Adapter;
    /**
     * One title per page, in the same order the views are added to mViewList.
     */
    private String[] titleList = {"全部", "待付款", "已付款"};

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_course_order;
    }


    @Override
    public void afterInitContentLayout() {
        // Binding must come before setAdapter, which uses viewPager and tabs.
        ButterKnife.bind(this);

        setAdapter();

    }

    private void setAdapter() {
        // Each page gets its position as the second argument: page 0 gets 0 and page 2 gets 2.
        mViewList.add(new CourseOrderAllListView(getActivity(), 0));
        mViewList.add(new CourseOrderAllListView(getActivity(), 1));
        mViewList.add(new CourseOrderAllListView(getActivity(), 2));
        Adapter = new MyPagerAdapter(mViewList, titleList);

        viewPager.setAdapter(Adapter);
        // Called after viewPager has its adapter so the tabs are built from it and tab taps and
        // swipes stay in step.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabsFromPagerAdapter(Adapter);
    }

}
