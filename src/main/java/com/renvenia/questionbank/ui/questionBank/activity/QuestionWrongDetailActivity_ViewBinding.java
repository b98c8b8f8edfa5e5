/*
 * Connects QuestionWrongDetailActivity's four annotated views to its fields through required typed
 * lookups. The search starts from the window's decor view or from a root that is passed in. None
 * of the views has a click handler, so no references or listeners are kept here, and unbind only
 * nulls the fields.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.LazyViewPager;

public class QuestionWrongDetailActivity_ViewBinding implements Unbinder {
  private QuestionWrongDetailActivity target;

  @UiThread
  public QuestionWrongDetailActivity_ViewBinding(QuestionWrongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionWrongDetailActivity_ViewBinding(QuestionWrongDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWrongDetailActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.vToolbar = null;
    target.vpViewPager = null;
  }
}
