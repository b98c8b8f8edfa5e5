/*
 * Finds every view field a homePage declares, checks each one's widget type and stores it on the
 * page. Only iv_ad1, iv_ad2 and iv_recommend get debouncing click listeners, and all three call
 * the page's onClick. homePage creates this binding through ButterKnife.bind(this), so the page is
 * both the target and the view searched. unbind may run only once: it nulls all eighteen fields
 * and then detaches the three listeners through the views kept here.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZImagesShowView;
import com.renvenia.questionbank.view.UPMarqueeView;

public class homePage_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private homePage target;

  /**
   * These three fields keep the clickable views only so unbind can still reach them after the
   * target's fields are nulled.
   */
  private View view7f0800d9;

  private View view7f0800da;

  private View view7f0800e8;

  @UiThread
  public homePage_ViewBinding(homePage target) {
    // Used when the page itself holds the inflated layout, as homePage does after inflating into
    // itself.
    this(target, target);
  }

  @UiThread
  public homePage_ViewBinding(final homePage target, View source) {
    this.target = target;

    View view;
    // Each call fails with an exception naming the field if the id is missing or the view has
    // another type; for example, tv_title must be an ImageView here, not a TextView.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ImageView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", KZImagesShowView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.homepageNoticeVf = Utils.findRequiredViewAsType(source, R.id.homepage_notice_vf, "field 'homepageNoticeVf'", UPMarqueeView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // findRequiredView and castView are separate steps here so the same view can both fill the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_ad1, "field 'ivAd1' and method 'onClick'");
    target.ivAd1 = Utils.castView(view, R.id.iv_ad1, "field 'ivAd1'", ImageView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // homePage.onClick switches on the view id; of these three views, only iv_recommend leads
        // to share.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad2, "field 'ivAd2' and method 'onClick'");
    target.ivAd2 = Utils.castView(view, R.id.iv_ad2, "field 'ivAd2'", ImageView.class);
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    view7f0800e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHotCourse = Utils.findRequiredViewAsType(source, R.id.ll_hot_course, "field 'llHotCourse'", LinearLayout.class);
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
    target.llHotBook = Utils.findRequiredViewAsType(source, R.id.ll_hot_book, "field 'llHotBook'", LinearLayout.class);
    target.rvHotBook = Utils.findRequiredViewAsType(source, R.id.rv_hot_book, "field 'rvHotBook'", RecyclerView.class);
    // The refresh layout is bound last; homePage uses it for the spinner and the refresh listener.
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    homePage target = this.target;
    // A second call throws here instead of failing on a null field later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the page drop its references to its views.
    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.viewPage = null;
    target.ivInfo = null;
    target.homepageNoticeVf = null;
    target.llInfo = null;
    target.ivAd1 = null;
    target.ivAd2 = null;
    target.llAd = null;
    target.ivRecommend = null;
    target.llHotCourse = null;
    target.rvHotCourse = null;
    target.llHotBook = null;
    target.rvHotBook = null;
    target.vSwipeRefreshLayout = null;

    // Removing the listeners ends the views' references to the page through the anonymous classes.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
  }
}
