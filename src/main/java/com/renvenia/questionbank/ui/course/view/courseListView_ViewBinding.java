/*
 * Links courseListView's six @BindView fields to views found by id, and clears them on unbind.
 */
package com.renvenia.questionbank.ui.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class courseListView_ViewBinding implements Unbinder {
  private courseListView target;

  @UiThread
  public courseListView_ViewBinding(courseListView target) {
    // Searches the row view itself for the ids.
    this(target, target);
  }

  @UiThread
  public courseListView_ViewBinding(courseListView target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not of the expected class, so all
    // six ids must exist in item_view_lesson, which is inflated before binding.
    target.vImg = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'vImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sellCount, "field 'tvSellCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    courseListView target = this.target;
    // Unbinding twice throws. After the first call every bound field of the row is null, so
    // setData must not run after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPriceUnit = null;
    target.tvPrice = null;
    target.tvSellCount = null;
  }
}
