/*
 * Connects QuestionWrongActivity's annotated views to its fields and attaches click handlers to
 * its three category buttons. The one-argument constructor searches from the window's decor view,
 * so the layout must already be set. Four toolbar views are only looked up and cast. Each of the
 * three buttons is stored in the activity, kept here, and given a debouncing listener that calls
 * onViewClicked. unbind nulls every field it set and detaches those three listeners.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class QuestionWrongActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to refuse a second call.
   */
  private QuestionWrongActivity target;

  private View btSingleQuestionView;

  private View btMultiQuestionView;

  private View btTrueOrFalseQuestionView;

  @UiThread
  public QuestionWrongActivity_ViewBinding(QuestionWrongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionWrongActivity_ViewBinding(final QuestionWrongActivity target, View source) {
    this.target = target;

    View view;
    // These four views have no handler, so only the typed lookup is needed. A missing id or a
    // wrong type throws IllegalStateException naming the field.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // All three buttons call the same onViewClicked, which chooses the category from the view id.
    view = Utils.findRequiredView(source, R.id.bt_single_question, "field 'btSingleQuestion' and method 'onViewClicked'");
    target.btSingleQuestion = Utils.castView(view, R.id.bt_single_question, "field 'btSingleQuestion'", LinearLayout.class);
    btSingleQuestionView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one button press starts at most one detail activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_multi_question, "field 'btMultiQuestion' and method 'onViewClicked'");
    target.btMultiQuestion = Utils.castView(view, R.id.bt_multi_question, "field 'btMultiQuestion'", LinearLayout.class);
    btMultiQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_true_or_false_question, "field 'btTrueOrFalseQuestion' and method 'onViewClicked'");
    target.btTrueOrFalseQuestion = Utils.castView(view, R.id.bt_true_or_false_question, "field 'btTrueOrFalseQuestion'", LinearLayout.class);
    btTrueOrFalseQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWrongActivity target = this.target;
    // Calling unbind again after it has run throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.btSingleQuestion = null;
    target.btMultiQuestion = null;
    target.btTrueOrFalseQuestion = null;

    // Listeners are removed through the views kept in this class, since the activity's fields are
    // already null at this point.
    btSingleQuestionView.setOnClickListener(null);
    btSingleQuestionView = null;
    btMultiQuestionView.setOnClickListener(null);
    btMultiQuestionView = null;
    btTrueOrFalseQuestionView.setOnClickListener(null);
    btTrueOrFalseQuestionView = null;
  }
}
