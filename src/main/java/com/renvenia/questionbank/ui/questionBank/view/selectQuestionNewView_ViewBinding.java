/*
 * Assigns a selectQuestionNewView's KZFlowLayout and next button from a source view by id and
 * clears both on unbind.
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

public class selectQuestionNewView_ViewBinding implements Unbinder {
  private selectQuestionNewView target;

  @UiThread
  public selectQuestionNewView_ViewBinding(selectQuestionNewView target) {
    // The target is also the root that is searched, so its inflated layout must already hold both
    // ids when this runs.
    this(target, target);
  }

  @UiThread
  public selectQuestionNewView_ViewBinding(selectQuestionNewView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the field.
    target.v_listView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'v_listView'", KZFlowLayout.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    selectQuestionNewView target = this.target;
    // Unbinding a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_listView = null;
    target.btNext = null;
  }
}
