/*
 * Connects courseListPage's two @BindView fields to the views with ids v_listView and
 * v_swipeRefreshLayout, and clears them on unbind.
 */
package com.renvenia.questionbank.ui.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class courseListPage_ViewBinding implements Unbinder {
  private courseListPage target;

  @UiThread
  public courseListPage_ViewBinding(courseListPage target) {
    // Uses the page itself as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public courseListPage_ViewBinding(courseListPage target, View source) {
    this.target = target;

    // Throws if an id is missing or names a view of another type, so a layout change fails at bind
    // time.
    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    courseListPage target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vListView = null;
    target.vSwipeRefreshLayout = null;
  }
}
