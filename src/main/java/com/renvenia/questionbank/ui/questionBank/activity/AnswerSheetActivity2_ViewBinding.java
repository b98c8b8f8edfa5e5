/*
 * Fills the five view fields of the second answer-sheet screen from its layout and clears them
 * again on unbind. No listeners are attached, so unbinding only nulls fields.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class AnswerSheetActivity2_ViewBinding implements Unbinder {
  private AnswerSheetActivity2 target;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must be set before this
   * runs.
   */
  @UiThread
  public AnswerSheetActivity2_ViewBinding(AnswerSheetActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity2_ViewBinding(AnswerSheetActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes a repeated unbind throw IllegalStateException rather
    // than run the cleanup twice.
    AnswerSheetActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.vListView = null;
  }
}
