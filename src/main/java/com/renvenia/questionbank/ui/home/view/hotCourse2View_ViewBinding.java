/*
 * Fills hotCourse2View's six fields with the matching views under a root view. unbind clears those
 * fields again, and a second call is refused.
 */
package com.renvenia.questionbank.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class hotCourse2View_ViewBinding implements Unbinder {
  private hotCourse2View target;

  @UiThread
  public hotCourse2View_ViewBinding(hotCourse2View target) {
    this(target, target);
  }

  @UiThread
  public hotCourse2View_ViewBinding(hotCourse2View target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has a different view type. bt_button must be a
    // TextView for this cast to pass.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.btButton = Utils.findRequiredViewAsType(source, R.id.bt_button, "field 'btButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    hotCourse2View target = this.target;
    // The first unbind nulls target before clearing the fields, so any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.tvBuyNum = null;
    target.btButton = null;
  }
}
