/*
 * Binds the views of a CourseOrderItem. The constructor looks up the views for eleven fields by id
 * in a source view, checks their types and stores them in the target, and unbind clears those
 * fields again. Unlike the BookOrderItem binding, it attaches no click listeners, because
 * CourseOrderItem sets its own in setData.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class CourseOrderItem_ViewBinding implements Unbinder {
  private CourseOrderItem target;

  @UiThread
  public CourseOrderItem_ViewBinding(CourseOrderItem target) {
    // The target itself is the root searched for ids, which matches ButterKnife.bind(this) in
    // CourseOrderItem.initViews.
    this(target, target);
  }

  @UiThread
  public CourseOrderItem_ViewBinding(CourseOrderItem target, View source) {
    this.target = target;

    // A missing id or a wrong type makes the lookup fail with an exception naming the field, so
    // the row layout must contain all eleven ids.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tvGoodMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btCancelPayMoney = Utils.findRequiredViewAsType(source, R.id.bt_cancel_pay_money, "field 'btCancelPayMoney'", TextView.class);
    target.btPayMoney = Utils.findRequiredViewAsType(source, R.id.bt_pay_money, "field 'btPayMoney'", TextView.class);
    target.btSureOrder = Utils.findRequiredViewAsType(source, R.id.bt_sure_order, "field 'btSureOrder'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderItem target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvType = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvGoodMoney = null;
    target.tvMoney = null;
    target.btCancelPayMoney = null;
    target.btPayMoney = null;
    target.btSureOrder = null;
    target.llButton = null;
  }
}
