/*
 * Connects the seven bound fields of a courseClassItemView to the views with matching ids under a
 * source view. unbind sets them back to null and clears its own target, so a second unbind throws
 * IllegalStateException.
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

public class courseClassItemView_ViewBinding implements Unbinder {
    private courseClassItemView target;

    @UiThread
    public courseClassItemView_ViewBinding(courseClassItemView target) {
        // Using the target as its own source requires its layout to be inflated already, as
        // courseClassItemView does just before calling bind.
        this(target, target);
    }

    @UiThread
    public courseClassItemView_ViewBinding(courseClassItemView target, View source) {
        this.target = target;

        // Each typed lookup throws when the id is missing or the view is not assignable to the
        // stated class, and the message names the field.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivShiting = Utils.findRequiredViewAsType(source, R.id.iv_shiting, "field 'ivShiting'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btButton = Utils.findRequiredViewAsType(source, R.id.bt_button, "field 'btButton'", TextView.class);
        target.ivSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'ivSuo'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        // btRed is declared as a plain View, so the untyped lookup is enough and no class check
        // happens.
        target.btRed = Utils.findRequiredView(source, R.id.bt_red, "field 'btRed'");
    }

    @Override
    @CallSuper
    public void unbind() {
        courseClassItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.ivShiting = null;
        target.tvTitle = null;
        target.btButton = null;
        target.ivSuo = null;
        target.ivNext = null;
        target.btRed = null;
    }
}
