/*
 * Binds selectQuestionView's list and button fields to views found by id, and clears them again on
 * unbind.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.KZFlowLayout;

public class selectQuestionView_ViewBinding implements Unbinder {
  private selectQuestionView target;

  @UiThread
  public selectQuestionView_ViewBinding(selectQuestionView target) {
    // Uses the target itself as the view to search, since it holds its own inflated children.
    this(target, target);
  }

  @UiThread
  public selectQuestionView_ViewBinding(selectQuestionView target, View source) {
    this.target = target;

    // Both lookups are required; the description names the field in the error raised if the view
    // is not found.
    target.v_listView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'v_listView'", KZFlowLayout.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    selectQuestionView target = this.target;
    // A second unbind throws; the target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_listView = null;
    target.btNext = null;
  }
}
