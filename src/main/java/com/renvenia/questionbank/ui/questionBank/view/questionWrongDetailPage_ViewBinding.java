/*
 * Binds the views of a questionWrongDetailPage layout to that page's fields and clears them again.
 * The constructors look up each view by resource id inside a source view and assign it, cast to
 * the declared widget type, to the matching field of the target. unbind reverses this by nulling
 * every field it set. A binding is used once: create it after the layout is in place, call unbind
 * a single time, and do not touch the fields afterwards.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class questionWrongDetailPage_ViewBinding implements Unbinder {
  private questionWrongDetailPage target;

  @UiThread
  public questionWrongDetailPage_ViewBinding(questionWrongDetailPage target) {
    // The target also serves as the root that is searched, so its own hierarchy must already
    // contain every id looked up below.
    this(target, target);
  }

  @UiThread
  public questionWrongDetailPage_ViewBinding(questionWrongDetailPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or the view is not of
    // the given class, so every view here must be present in the layout.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.wbQuestionContent = Utils.findRequiredViewAsType(source, R.id.wb_question_content, "field 'wbQuestionContent'", WebView.class);
    target.vListViewAnswer = Utils.findRequiredViewAsType(source, R.id.v_listView_answer, "field 'vListViewAnswer'", RecyclerView.class);
    target.tvTrueResult = Utils.findRequiredViewAsType(source, R.id.tv_true_result, "field 'tvTrueResult'", TextView.class);
    target.tvMyResult = Utils.findRequiredViewAsType(source, R.id.tv_my_result, "field 'tvMyResult'", TextView.class);
    target.llSelectResult = Utils.findRequiredViewAsType(source, R.id.ll_select_result, "field 'llSelectResult'", LinearLayout.class);
    target.etTrueResult = Utils.findRequiredViewAsType(source, R.id.et_true_result, "field 'etTrueResult'", TextView.class);
    target.etMyResult = Utils.findRequiredViewAsType(source, R.id.et_my_result, "field 'etMyResult'", TextView.class);
    target.llEdittextResult = Utils.findRequiredViewAsType(source, R.id.ll_edittext_result, "field 'llEdittextResult'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    questionWrongDetailPage target = this.target;
    // A second unbind is refused here because this.target is nulled before the fields are, so a
    // repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvNum = null;
    target.wbQuestionContent = null;
    target.vListViewAnswer = null;
    target.tvTrueResult = null;
    target.tvMyResult = null;
    target.llSelectResult = null;
    target.etTrueResult = null;
    target.etMyResult = null;
    target.llEdittextResult = null;
    target.tvDesc = null;
  }
}
