/*
 * ButterKnife binding for questionDetailPage. The constructor looks up each annotated view by id
 * under source, checks its type and assigns it to the target field; it also installs a debouncing
 * listener on bt_next that calls onViewClicked. unbind nulls those fields and removes the
 * listener, and a second call throws.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.NoScrollWebView;

public class questionDetailPage_ViewBinding implements Unbinder {
  private questionDetailPage target;

  private View btNextView;

  @UiThread
  public questionDetailPage_ViewBinding(questionDetailPage target) {
    // The one-argument form uses the target itself as the view root, which matches
    // ButterKnife.bind(this) inside a view.
    this(target, target);
  }

  @UiThread
  public questionDetailPage_ViewBinding(final questionDetailPage target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.wbQuestionContent = Utils.findRequiredViewAsType(source, R.id.wb_question_content, "field 'wbQuestionContent'", NoScrollWebView.class);
    target.vListViewAnswer = Utils.findRequiredViewAsType(source, R.id.v_listView_answer, "field 'vListViewAnswer'", RecyclerView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // bt_next is fetched as a plain View first so the same reference can be kept in btNextView for
    // detaching the listener later.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    btNextView = view;
    // The debouncing listener filters out rapid repeat clicks before target.onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    questionDetailPage target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvNum = null;
    target.wbQuestionContent = null;
    target.vListViewAnswer = null;
    target.etAnswer = null;
    target.btNext = null;

    // Clearing the listener drops the anonymous listener's reference to the page.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
