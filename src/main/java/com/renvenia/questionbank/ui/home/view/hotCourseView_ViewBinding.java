/*
 * Fills hotCourseView's five fields with the matching views under a root view, and unbind clears
 * them again.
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

public class hotCourseView_ViewBinding implements Unbinder {
  private hotCourseView target;

  @UiThread
  public hotCourseView_ViewBinding(hotCourseView target) {
    this(target, target);
  }

  @UiThread
  public hotCourseView_ViewBinding(hotCourseView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found is of another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    hotCourseView target = this.target;
    // Throws on a second unbind, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.tvBuyNum = null;
  }
}
