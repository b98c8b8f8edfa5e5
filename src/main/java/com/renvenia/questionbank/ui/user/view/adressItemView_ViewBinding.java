/*
 * Binds the children of an address list item into its fields with ButterKnife and sends clicks on
 * five of them to target.onClick; unbind clears those fields and the listeners. Every lookup
 * throws on a missing id, so the item's layout must already be inflated into it when the binding
 * is made. unbind may run only once.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class adressItemView_ViewBinding implements Unbinder {
  private adressItemView target;

  private View tvAdressView;

  private View cbAdressDefaultView;

  private View tvAdressDefaulteView;

  private View btDeleteAdressView;

  private View btSetAdressView;

  @UiThread
  public adressItemView_ViewBinding(adressItemView target) {
    // The item is itself the View that is searched, so only its own descendants can be found.
    this(target, target);
  }

  @UiThread
  public adressItemView_ViewBinding(final adressItemView target, View source) {
    this.target = target;

    View view;
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    // tvNamePhone above takes no clicks; from here on each view is both stored in a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onClick'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One onClick serves all five views, so it must branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_adress_default, "field 'cbAdressDefault' and method 'onClick'");
    target.cbAdressDefault = Utils.castView(view, R.id.cb_adress_default, "field 'cbAdressDefault'", RadioButton.class);
    cbAdressDefaultView = view;
    // Clicking a RadioButton checks it but never unchecks it, so repeated clicks on
    // cbAdressDefault still reach onClick while the button stays checked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adress_defaulte, "field 'tvAdressDefaulte' and method 'onClick'");
    target.tvAdressDefaulte = Utils.castView(view, R.id.tv_adress_defaulte, "field 'tvAdressDefaulte'", TextView.class);
    tvAdressDefaulteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_adress, "field 'btDeleteAdress' and method 'onClick'");
    target.btDeleteAdress = Utils.castView(view, R.id.bt_delete_adress, "field 'btDeleteAdress'", ImageView.class);
    btDeleteAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_set_adress, "field 'btSetAdress' and method 'onClick'");
    target.btSetAdress = Utils.castView(view, R.id.bt_set_adress, "field 'btSetAdress'", ImageView.class);
    btSetAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    adressItemView target = this.target;
    // this.target is null only after an earlier unbind, so a repeat call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePhone = null;
    target.tvAdress = null;
    target.cbAdressDefault = null;
    target.tvAdressDefaulte = null;
    target.btDeleteAdress = null;
    target.btSetAdress = null;

    // The View fields kept by the constructor let the listeners be removed even though the item's
    // own fields are already null.
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    cbAdressDefaultView.setOnClickListener(null);
    cbAdressDefaultView = null;
    tvAdressDefaulteView.setOnClickListener(null);
    tvAdressDefaulteView = null;
    btDeleteAdressView.setOnClickListener(null);
    btDeleteAdressView = null;
    btSetAdressView.setOnClickListener(null);
    btSetAdressView = null;
  }
}
