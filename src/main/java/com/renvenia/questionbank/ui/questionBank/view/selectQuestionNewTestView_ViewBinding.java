/*
 * Assigns a selectQuestionNewTestView's ExpandableListView and next button from a source view by
 * id and clears both on unbind.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class selectQuestionNewTestView_ViewBinding implements Unbinder {
  private selectQuestionNewTestView target;

  @UiThread
  public selectQuestionNewTestView_ViewBinding(selectQuestionNewTestView target) {
    this(target, target);
  }

  @UiThread
  public selectQuestionNewTestView_ViewBinding(selectQuestionNewTestView target, View source) {
    this.target = target;

    // Both views are required: a missing id, or a view of another class, makes the lookup throw an
    // exception that names the field.
    target.v_listView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'v_listView'", ExpandableListView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    selectQuestionNewTestView target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_listView = null;
    target.btNext = null;
  }
}
