/*
 * Hosts two bookStoreView pages in a KZNoScrollViewPager, with two text tabs above them. Each tab
 * has an indicator view, and that view's background marks the selected tab. Tabs and pages share
 * one index: the tabs and views lists are filled in the same order, so a tab's position in tabs is
 * the page it shows. A tab click moves the pager and recolours the indicators. A page change
 * coming from the pager replays the click on the matching tab, so both routes end in the same
 * state.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.ui.home.view.bookStoreView;
import com.renvenia.questionbank.view.KZNoScrollViewPager;
import com.renvenia.questionbank.view.LazyViewPager;

import java.util.ArrayList;

public class bookStorePage extends FrameLayout {
    @BindView(R.id.bt_kaoshi)
    TextView btKaoshi;
    @BindView(R.id.kaoshi_view)
    View kaoshiView;
    @BindView(R.id.bt_gongcheng)
    TextView btGongcheng;
    @BindView(R.id.gongcheng_view)
    View gongchengView;
    @BindView(R.id.vp_viewPager)
    KZNoScrollViewPager vpViewPager;
    private TextView lastClickView;
    private bookStoreView kaoshiPage;
    private bookStoreView gongchengPage;

    /**
     * Tab buttons in page order: index 0 is btKaoshi and index 1 is btGongcheng, matching the
     * order of views.
     */
    private ArrayList<TextView> tabs = new ArrayList<>();
    private ArrayList<bookStoreView> views = new ArrayList<>();

    /**
     * Only this constructor inflates and binds the layout; the attribute-based constructors leave
     * the frame empty until intiViews is called.
     */
    public bookStorePage(@NonNull Context context) {
        super(context);
        intiViews();
    }

    public bookStorePage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public bookStorePage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public bookStorePage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Meant to run once: a second call would inflate another copy of the layout, and getData would
     * append the tabs and pages to the lists again.
     */
    public void intiViews() {
        // Attaches book_store_page to this frame; ButterKnife.bind on the next line needs those
        // children already in place.
        LayoutInflater.from(getContext()).inflate(R.layout.book_store_page, this, true);
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // Both pages are created up front and kept for the life of this view, and the adapter
        // below reuses these same instances.
        kaoshiPage = new bookStoreView(getContext(), 1);
        gongchengPage = new bookStoreView(getContext(), 2);

        tabs.add(btKaoshi);
        tabs.add(btGongcheng);

        views.add(kaoshiPage);
        views.add(gongchengPage);

        // instantiateItem adds the stored page view itself and returns it as the key, which is why
        // isViewFromObject compares by identity; destroyItem detaches that same instance so it can
        // be added again later.
        vpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Replays the click on the tab at the new position, so a pager-driven change runs
                // onClick and recolours the indicators just like a tap; for example, position 1
                // clicks btGongcheng.
                tabs.get(position).performClick();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        vpViewPager.setNoScroll(true);
        // Starts on page 0 and highlights its indicator with code 1; whitchBeSelected numbers tabs
        // from 1 while the pager counts from 0.
        vpViewPager.setCurrentItem(0);
        whitchBeSelected(1);
    }

    @OnClick({R.id.bt_gongcheng, R.id.bt_kaoshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_gongcheng:
                clickGongCheng(view);
                break;
            case R.id.bt_kaoshi:
                clickKaoshi(view);
                break;
        }
    }

    private void clickKaoshi(View view) {
        // indexOf turns the tab into its page index; btKaoshi sits at 0 in tabs.
        vpViewPager.setCurrentItem(tabs.indexOf(view));
        selectTopBarButton(view);
    }

    private void clickGongCheng(View view) {
        vpViewPager.setCurrentItem(tabs.indexOf(view));
        selectTopBarButton(view);
    }

    /**
     * Maps the tab to whitchBeSelected's 1-based code: btKaoshi gives 1 and btGongcheng gives 2,
     * and any other view changes nothing.
     */
    private void selectTopBarButton(View view) {
        lastClickView = (TextView) view;
        if (lastClickView == btKaoshi) {
            whitchBeSelected(1);
        } else if (lastClickView == btGongcheng) {
            whitchBeSelected(2);
        }
    }

    /**
     * Colours the chosen tab's indicator colorPrimaryRed and the other one bg_color; values other
     * than 1 and 2 leave both backgrounds as they were.
     */
    private void whitchBeSelected(int which) {
        switch (which) {
            case 1:
                kaoshiView.setBackgroundResource(R.color.colorPrimaryRed);
                gongchengView.setBackgroundResource(R.color.bg_color);
                break;
            case 2:
                kaoshiView.setBackgroundResource(R.color.bg_color);
                gongchengView.setBackgroundResource(R.color.colorPrimaryRed);
                break;
        }
    }
}
