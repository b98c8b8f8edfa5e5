/*
 * ButterKnife binding for selectCourseView: the constructor looks up vListView by its id in the
 * source view, and unbind clears that field again.
 */
package com.renvenia.questionbank.ui.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class selectCourseView_ViewBinding implements Unbinder {
  private selectCourseView target;

  @UiThread
  public selectCourseView_ViewBinding(selectCourseView target) {
    // The view is its own source, so the lookup searches the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public selectCourseView_ViewBinding(selectCourseView target, View source) {
    this.target = target;

    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    selectCourseView target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vListView = null;
  }
}
