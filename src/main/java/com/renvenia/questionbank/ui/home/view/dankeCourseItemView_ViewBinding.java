/*
 * Binds and releases the five child views of a dankeCourseItemView. The constructor resolves each
 * id under the source view with a type check, and unbind nulls the fields once and throws if
 * called again.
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

public class dankeCourseItemView_ViewBinding implements Unbinder {
    private dankeCourseItemView target;

    @UiThread
    public dankeCourseItemView_ViewBinding(dankeCourseItemView target) {
        // The single-argument form searches the target's own view hierarchy.
        this(target, target);
    }

    @UiThread
    public dankeCourseItemView_ViewBinding(dankeCourseItemView target, View source) {
        this.target = target;

        // Lookups throw instead of returning null when an id is absent or the view has another
        // class, so any layout change must keep these ids and types.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.btButton = Utils.findRequiredViewAsType(source, R.id.bt_button, "field 'btButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        dankeCourseItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail at the null check instead of
        // nulling the fields a second time.
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvBuyNum = null;
        target.btButton = null;
    }
}
