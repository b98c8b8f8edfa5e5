/*
 * Connects UpdateUserInfoActivity's annotated fields to views found under a root view, and routes
 * clicks on its five row views to the activity's onClick. The constructor looks up each view,
 * casts it to the field's type and keeps the views that get listeners. unbind reverses that by
 * clearing the fields and removing the listeners. One instance serves one activity, and unbind may
 * run only once.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.renvenia.questionbank.view.KZCircleImageView;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as already released.
   */
  private UpdateUserInfoActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131230830;

  private View view2131230831;

  private View view2131230829;

  private View view2131230827;

  private View view2131230826;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, rather than leaving the field null.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", KZCircleImageView.class);
    // Each clickable row is found as a plain view, then cast for its field, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_update_user_head, "field 'btUpdateUserHead' and method 'onClick'");
    target.btUpdateUserHead = Utils.castView(view, R.id.bt_update_user_head, "field 'btUpdateUserHead'", RelativeLayout.class);
    view2131230830 = view;
    // The debouncing listener ignores further clicks until its re-enable runs from the main
    // thread's queue, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update_username, "field 'btUpdateUsername' and method 'onClick'");
    target.btUpdateUsername = Utils.castView(view, R.id.bt_update_username, "field 'btUpdateUsername'", LinearLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update_phone, "field 'btUpdatePhone' and method 'onClick'");
    target.btUpdatePhone = Utils.castView(view, R.id.bt_update_phone, "field 'btUpdatePhone'", LinearLayout.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update_email, "field 'btUpdateEmail' and method 'onClick'");
    target.btUpdateEmail = Utils.castView(view, R.id.bt_update_email, "field 'btUpdateEmail'", LinearLayout.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update_adress, "field 'btUpdateAdress' and method 'onClick'");
    target.btUpdateAdress = Utils.castView(view, R.id.bt_update_adress, "field 'btUpdateAdress'", LinearLayout.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so any use of them after unbind throws a NullPointerException.
    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.tvName = null;
    target.ivNext = null;
    target.ivHead = null;
    target.btUpdateUserHead = null;
    target.btUpdateUsername = null;
    target.btUpdatePhone = null;
    target.btUpdateEmail = null;
    target.btUpdateAdress = null;
    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.tvEmail = null;

    // Removing each listener drops its reference to the activity, so later clicks on these views
    // call nothing.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
