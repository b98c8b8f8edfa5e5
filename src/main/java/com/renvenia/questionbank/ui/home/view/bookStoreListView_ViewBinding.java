/*
 * Fills the list and swipe-refresh fields of bookStoreListView by id and clears them on unbind.
 * The one-argument constructor looks the ids up inside the target view itself.
 */
package com.renvenia.questionbank.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class bookStoreListView_ViewBinding implements Unbinder {
    private bookStoreListView target;

    @UiThread
    public bookStoreListView_ViewBinding(bookStoreListView target) {
        this(target, target);
    }

    @UiThread
    public bookStoreListView_ViewBinding(bookStoreListView target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if its id is absent or has the wrong
        // type, so the layout must contain both ids.
        target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
        target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        bookStoreListView target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vListView = null;
        target.vSwipeRefreshLayout = null;
    }
}
