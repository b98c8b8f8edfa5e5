/*
 * Fills and clears the @BindView fields of questionResultDetailPage. The constructor looks up each
 * id in the source view with Utils.findRequiredViewAsType and stores the view in the matching
 * field. That call throws if the view is missing or has another type. unbind sets every field back
 * to null and drops the target. The page reaches this class through ButterKnife.bind(this).
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.NoScrollWebView;

public class questionResultDetailPage_ViewBinding implements Unbinder {
  private questionResultDetailPage target;

  @UiThread
  public questionResultDetailPage_ViewBinding(questionResultDetailPage target) {
    // The page is a LinearLayout, so it serves as its own source view for the id lookups.
    this(target, target);
  }

  @UiThread
  public questionResultDetailPage_ViewBinding(questionResultDetailPage target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when a lookup fails.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.wbQuestionContent = Utils.findRequiredViewAsType(source, R.id.wb_question_content, "field 'wbQuestionContent'", NoScrollWebView.class);
    target.vListViewAnswer = Utils.findRequiredViewAsType(source, R.id.v_listView_answer, "field 'vListViewAnswer'", RecyclerView.class);
    target.tvTrueResult = Utils.findRequiredViewAsType(source, R.id.tv_true_result, "field 'tvTrueResult'", TextView.class);
    target.tvMyResult = Utils.findRequiredViewAsType(source, R.id.tv_my_result, "field 'tvMyResult'", TextView.class);
    target.llSelectResult = Utils.findRequiredViewAsType(source, R.id.ll_select_result, "field 'llSelectResult'", LinearLayout.class);
    target.etTrueResult = Utils.findRequiredViewAsType(source, R.id.et_true_result, "field 'etTrueResult'", TextView.class);
    target.etMyResult = Utils.findRequiredViewAsType(source, R.id.et_my_result, "field 'etMyResult'", TextView.class);
    target.llEdittextResult = Utils.findRequiredViewAsType(source, R.id.ll_edittext_result, "field 'llEdittextResult'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    questionResultDetailPage target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the page's references to its child views.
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
