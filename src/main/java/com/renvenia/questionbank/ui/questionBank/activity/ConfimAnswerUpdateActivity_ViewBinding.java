/*
 * Looks up the confirm-answer activity's views by resource id and stores them in its fields. It
 * sends clicks from both the back button and the update button to the same onViewClicked method,
 * passing the clicked view so the activity can tell the two apart. The one-argument constructor
 * searches the activity's whole window. unbind later clears every field and both listeners, and it
 * may run only once per binding.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class ConfimAnswerUpdateActivity_ViewBinding implements Unbinder {
  private ConfimAnswerUpdateActivity target;

  /**
   * Holds the back button as a plain View so that unbind can still detach its listener after the
   * activity's typed field has been set to null.
   */
  private View btBackView;

  private View btUpdateView;

  @UiThread
  public ConfimAnswerUpdateActivity_ViewBinding(ConfimAnswerUpdateActivity target) {
    // Searches the whole window's view tree, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfimAnswerUpdateActivity_ViewBinding(final ConfimAnswerUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", BackButton.class);
    btBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
    // Both buttons share one handler; onViewClicked must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", TextView.class);
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfimAnswerUpdateActivity target = this.target;
    // A second call throws here, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.vListView = null;
    target.btUpdate = null;

    // Detaching the listeners drops the anonymous classes' reference to target, so these views no
    // longer keep the closed activity reachable.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
