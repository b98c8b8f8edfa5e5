/*
 * Fills the four view fields of QuestionCollectDetailActivity by resource id from the shared
 * analysis layout and sets them back to null on unbind. No click listeners are attached here, so
 * the back button has no listener from this class.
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

public class QuestionCollectDetailActivity_ViewBinding implements Unbinder {
  private QuestionCollectDetailActivity target;

  @UiThread
  public QuestionCollectDetailActivity_ViewBinding(QuestionCollectDetailActivity target) {
    // The window's decor view is the search root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionCollectDetailActivity_ViewBinding(QuestionCollectDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, which stops binding at the first
    // failing field.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCollectDetailActivity target = this.target;
    // Only the first unbind succeeds; after that, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.vToolbar = null;
    target.vpViewPager = null;
  }
}
