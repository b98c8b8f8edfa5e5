/*
 * Assigns courseListHotView's image and five text views from their ids in the inflated row, and
 * unbind sets all six back to null; each binding can be unbound once.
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

public class courseListHotView_ViewBinding implements Unbinder {
  private courseListHotView target;

  @UiThread
  public courseListHotView_ViewBinding(courseListHotView target) {
    // The row is passed as both target and source, so lookups search its own inflated children.
    this(target, target);
  }

  @UiThread
  public courseListHotView_ViewBinding(courseListHotView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout needs all six ids with these types.
    target.vImg = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'vImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sellCount, "field 'tvSellCount'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    courseListHotView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling fields on
    // an already released row.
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
