/*
 * Fills the three view fields of bookListView by id and clears them again on unbind. The
 * one-argument constructor uses the target as its own view root, so the ids are looked up inside
 * the bookListView itself.
 */
package com.renvenia.questionbank.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class bookListView_ViewBinding implements Unbinder {
    private bookListView target;

    @UiThread
    public bookListView_ViewBinding(bookListView target) {
        this(target, target);
    }

    @UiThread
    public bookListView_ViewBinding(bookListView target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing or has another view type, and the quoted field
        // name goes into that failure message.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        bookListView target = this.target;
        // unbind works once. The target is detached first, so a second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvMoneyInfo = null;
    }
}
