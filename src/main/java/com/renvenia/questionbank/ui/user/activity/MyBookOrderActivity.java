/*
 * Shows the user's book orders as five swipeable pages, one BookOrderAllListView per status index
 * 0 to 4. A TabLayout takes its titles from titleList in the same order. setAdapter builds the
 * pages right after binding, and an optional index extra picks the starting page.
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
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.ui.user.view.BookOrderAllListView;
import com.renvenia.questionbank.utils.MyPagerAdapter;
import com.renvenia.questionbank.view.BackButton;

import java.util.ArrayList;
import java.util.List;

public class MyBookOrderActivity extends BaseActivity {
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
     * Tab页面显示内容数据
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Tab的标题
     */
    private String[] titleList = new String[]{"全部","待付款","待发货","待确认","已完成"};
    /**
     * Built once in setAdapter from mViewList and titleList, which each hold five entries in
     * matching order.
     */
    private MyPagerAdapter Adapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_book_order;
    }

    @Override
    public void afterInitContentLayout() {
        // setAdapter uses viewPager and tabs, so binding must come first.
        ButterKnife.bind(this);
        setAdapter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setAdapter(){
        // The second argument is the page position, 0 to 4, matching the title at the same
        // position in titleList.
        mViewList.add(new BookOrderAllListView(getActivity(),0));
        mViewList.add(new BookOrderAllListView(getActivity(),1));
        mViewList.add(new BookOrderAllListView(getActivity(),2));
        mViewList.add(new BookOrderAllListView(getActivity(),3));
        mViewList.add(new BookOrderAllListView(getActivity(),4));
        Adapter = new MyPagerAdapter(mViewList, titleList);
        viewPager.setAdapter(Adapter);
        tabs.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        tabs.setTabsFromPagerAdapter(Adapter);
        // The index extra must be a String holding a number; for example, "2" opens the third tab.
        // Integer.valueOf throws NumberFormatException on null or non-numeric text, and
        // getStringExtra gives null if the extra was stored as an int.
        if (getIntent().hasExtra("index")){
            viewPager.setCurrentItem(Integer.valueOf(getIntent().getStringExtra("index")));
        }
    }

    @OnClick({R.id.tabs, R.id.viewPager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabs:
                break;
            case R.id.viewPager:
                break;
        }
    }
}
