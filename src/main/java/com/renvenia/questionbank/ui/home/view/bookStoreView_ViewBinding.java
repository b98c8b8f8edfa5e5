/*
 * Wires four child views of a bookStoreView into its fields and clears them again: the constructor
 * looks each one up by resource id under a source view, and unbind drops the references. unbind
 * must come after construction and works only once.
 */
package com.renvenia.questionbank.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class bookStoreView_ViewBinding implements Unbinder {
    private bookStoreView target;

    @UiThread
    public bookStoreView_ViewBinding(bookStoreView target) {
        // With a single argument the target itself is searched, so its layout must already be
        // inflated when this runs.
        this(target, target);
    }

    @UiThread
    public bookStoreView_ViewBinding(bookStoreView target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not of the given class, and the
        // quoted text names the field in that error.
        target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
        target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
        target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        bookStoreView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleList = null;
        target.vListView = null;
        target.vSwipeRefreshLayout = null;
        target.etSearch = null;
    }
}
