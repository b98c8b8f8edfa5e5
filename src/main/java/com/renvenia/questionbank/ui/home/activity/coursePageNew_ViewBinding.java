/*
 * Looks up each view that a coursePageNew needs by resource id, checks its widget type and stores
 * it in the matching field of the target. Seven of those views also get a debouncing click
 * listener that forwards to the target's single onClick method. The two-argument constructor does
 * all the work, and the one-argument form searches inside the target itself. unbind may run only
 * once: it nulls every bound field on the target and detaches the seven listeners, so later clicks
 * no longer reach a cleared target.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.KZImagesShowView;

public class coursePageNew_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared, which is what makes a second
   * unbind throw.
   */
  private coursePageNew target;

  /**
   * This and the six fields like it keep the clickable views so unbind can remove their listeners;
   * the target's own fields are nulled first and can no longer be used for that.
   */
  private View view7f0801ba;

  private View view7f080155;

  private View view7f080044;

  private View view7f080036;

  private View view7f08007a;

  private View view7f080104;

  private View view7f0800fd;

  @UiThread
  public coursePageNew_ViewBinding(coursePageNew target) {
    // Passing the target as the source means it must itself be a View whose hierarchy holds every
    // id below.
    this(target, target);
  }

  @UiThread
  public coursePageNew_ViewBinding(final coursePageNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names this field and method if the id is
    // absent from source, so a layout missing any of these views fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    // castView fails in the same way when the found view is not a TextView.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0801ba = view;
    // The debouncing listener drops extra clicks that arrive before the main thread gets back to
    // it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; it is the only thing that tells the shared
        // handler which of the seven views fired.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and need no field of
    // their own here.
    target.openSelectView = Utils.findRequiredViewAsType(source, R.id.open_select_view, "field 'openSelectView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_question_view, "field 'selectQuestionView' and method 'onClick'");
    target.selectQuestionView = Utils.castView(view, R.id.select_question_view, "field 'selectQuestionView'", ImageView.class);
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", KZImagesShowView.class);
    view = Utils.findRequiredView(source, R.id.bt_jjkc, "field 'btJjkc' and method 'onClick'");
    target.btJjkc = Utils.castView(view, R.id.bt_jjkc, "field 'btJjkc'", ImageView.class);
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cckc, "field 'btCckc' and method 'onClick'");
    target.btCckc = Utils.castView(view, R.id.bt_cckc, "field 'btCckc'", ImageView.class);
    view7f080036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ytkc, "field 'btYtkc' and method 'onClick'");
    target.btYtkc = Utils.castView(view, R.id.bt_ytkc, "field 'btYtkc'", ImageView.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taocan_course, "field 'llTaocanCourse' and method 'onClick'");
    target.llTaocanCourse = Utils.castView(view, R.id.ll_taocan_course, "field 'llTaocanCourse'", LinearLayout.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both course lists are bound only as RecyclerViews; this class sets no adapters or layout
    // managers on them.
    target.vListViewTaocan = Utils.findRequiredViewAsType(source, R.id.v_listView_taocan, "field 'vListViewTaocan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_danke_course, "field 'llDankeCourse' and method 'onClick'");
    target.llDankeCourse = Utils.castView(view, R.id.ll_danke_course, "field 'llDankeCourse'", LinearLayout.class);
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vListViewDanke = Utils.findRequiredViewAsType(source, R.id.v_listView_danke, "field 'vListViewDanke'", RecyclerView.class);
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    coursePageNew target = this.target;
    // Calling unbind twice ends here with an exception instead of a NullPointerException further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's views are, so the state reads as unbound as soon as
    // this check has passed.
    this.target = null;

    target.tvTitle = null;
    target.openSelectView = null;
    target.selectQuestionView = null;
    target.llTitle = null;
    target.viewPage = null;
    target.btJjkc = null;
    target.btCckc = null;
    target.btYtkc = null;
    target.llTaocanCourse = null;
    target.vListViewTaocan = null;
    target.llDankeCourse = null;
    target.vListViewDanke = null;
    target.vSwipeRefreshLayout = null;

    // Removing each listener drops the anonymous class's reference to the target, so a view that
    // outlives the binding cannot call into it.
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
  }
}
