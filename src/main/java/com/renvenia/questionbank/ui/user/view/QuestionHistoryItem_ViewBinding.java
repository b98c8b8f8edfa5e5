/*
 * Wires QuestionHistoryItem's annotated fields to the views in its inflated layout and clears them
 * again on unbind. The constructor looks up each id under a source view, checks that the view
 * exists and has the expected class, and stores it in the item's package-private field. unbind
 * nulls all of them and works only once per binding.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class QuestionHistoryItem_ViewBinding implements Unbinder {
  private QuestionHistoryItem target;

  @UiThread
  public QuestionHistoryItem_ViewBinding(QuestionHistoryItem target) {
    // The item serves as its own view root, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public QuestionHistoryItem_ViewBinding(QuestionHistoryItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDatika = Utils.findRequiredViewAsType(source, R.id.tv_datika, "field 'tvDatika'", TextView.class);
    target.llDatika = Utils.findRequiredViewAsType(source, R.id.ll_datika, "field 'llDatika'", LinearLayout.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    target.llWrongQuestion = Utils.findRequiredViewAsType(source, R.id.ll_wrong_question, "field 'llWrongQuestion'", LinearLayout.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    target.llTrueQuestion = Utils.findRequiredViewAsType(source, R.id.ll_true_question, "field 'llTrueQuestion'", LinearLayout.class);
    target.tvWeida = Utils.findRequiredViewAsType(source, R.id.tv_weida, "field 'tvWeida'", TextView.class);
    target.llWeida = Utils.findRequiredViewAsType(source, R.id.ll_weida, "field 'llWeida'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHistoryItem target = this.target;
    // Reading and clearing target first makes a second unbind call fail with IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the item's references to its child views.
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvDatika = null;
    target.llDatika = null;
    target.tvWrong = null;
    target.llWrongQuestion = null;
    target.tvTrue = null;
    target.llTrueQuestion = null;
    target.tvWeida = null;
    target.llWeida = null;
  }
}
