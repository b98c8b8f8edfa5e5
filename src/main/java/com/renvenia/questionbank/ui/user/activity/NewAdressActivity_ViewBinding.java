/*
 * Wires NewAdressActivity to its layout. Each annotated field is looked up by id in the given root
 * view and type-checked. The region row and the save button get click listeners that forward to
 * onViewClicked. The one-argument constructor uses the activity window's decor view as that root.
 * unbind reverses all of this: it nulls the activity's view fields and detaches both listeners,
 * and it may run only once.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class NewAdressActivity_ViewBinding implements Unbinder {
    private NewAdressActivity target;

    /**
     * Hold the two clickable views so that unbind can still remove their listeners after the
     * activity's own fields are cleared.
     */
    private View view2131230814;
    private View view2131230825;

    @UiThread
    public NewAdressActivity_ViewBinding(NewAdressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAdressActivity_ViewBinding(final NewAdressActivity target, View source) {
        this.target = target;

        View view;
        target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
        target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", AppCompatEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        // The required lookup throws when the id is absent, and the cast step throws when the view
        // is of another type. The message string names the field and the method, for that error.
        view = Utils.findRequiredView(source, R.id.bt_select_adress, "field 'btSelectAdress' and method 'onViewClicked'");
        target.btSelectAdress = Utils.castView(view, R.id.bt_select_adress, "field 'btSelectAdress'", TextView.class);
        view2131230814 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAdressDesc = Utils.findRequiredViewAsType(source, R.id.et_adress_desc, "field 'etAdressDesc'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
        target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", AppCompatButton.class);
        view2131230825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAdressActivity target = this.target;
        // target doubles as the bound flag: a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btBack = null;
        target.tvTitle = null;
        target.tvButton = null;
        target.vToolbar = null;
        target.etUsername = null;
        target.etPhone = null;
        target.btSelectAdress = null;
        target.etAdressDesc = null;
        target.btUpdate = null;

        // Listeners are removed through the stored views, which stay reachable here even though
        // the activity's fields were nulled above.
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
        view2131230825.setOnClickListener(null);
        view2131230825 = null;
    }
}
