/*
 * Fills hotBookView's cover, title and price fields with the matching views found under a root
 * view, and unbind clears those fields again.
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

public class hotBookView_ViewBinding implements Unbinder {
  private hotBookView target;

  @UiThread
  public hotBookView_ViewBinding(hotBookView target) {
    // Uses the card itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public hotBookView_ViewBinding(hotBookView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found is not of the given class. A
    // layout lacking any of the three ids therefore fails at bind time.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    hotBookView target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoneyInfo = null;
  }
}
