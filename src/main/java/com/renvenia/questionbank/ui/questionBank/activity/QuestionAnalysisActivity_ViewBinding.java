/*
 * Fills the four view fields of QuestionAnalysisActivity from its layout by resource id and sets
 * them back to null on unbind. No listeners are attached here; the activity installs its own
 * back-button listener after binding.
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

public class QuestionAnalysisActivity_ViewBinding implements Unbinder {
  private QuestionAnalysisActivity target;

  @UiThread
  public QuestionAnalysisActivity_ViewBinding(QuestionAnalysisActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnalysisActivity_ViewBinding(QuestionAnalysisActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // without any of these ids fails when binding.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnalysisActivity target = this.target;
    // Guards against a second unbind; each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.vToolbar = null;
    target.vpViewPager = null;
  }
}
