/*
 * Fills and clears the title, time and image fields of a consultListView by looking up their ids
 * under a source view; unbind nulls them and refuses a second call.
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

public class consultListView_ViewBinding implements Unbinder {
    private consultListView target;

    @UiThread
    public consultListView_ViewBinding(consultListView target) {
        this(target, target);
    }

    @UiThread
    public consultListView_ViewBinding(consultListView target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, so the inflated layout
        // must contain all three ids with exactly these types.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        consultListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.ivImg = null;
    }
}
