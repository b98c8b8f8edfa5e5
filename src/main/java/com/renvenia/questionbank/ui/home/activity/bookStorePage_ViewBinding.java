/*
 * Connects a bookStorePage to its layout. It finds the two tab buttons, their indicator views and
 * the pager under a source view, and writes them into the page's fields. It also routes both
 * buttons' clicks to the page's onClick through debounced listeners. unbind reverses this by
 * nulling the fields and removing the listeners, and it can succeed only once.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.KZNoScrollViewPager;

public class bookStorePage_ViewBinding implements Unbinder {
  private bookStorePage target;

  private View btKaoshiView;
  private View btGongchengView;

  @UiThread
  public bookStorePage_ViewBinding(bookStorePage target) {
    // Searches the page's own children, as when the page binds itself.
    this(target, target);
  }

  @UiThread
  public bookStorePage_ViewBinding(final bookStorePage target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.bt_kaoshi, "field 'btKaoshi' and method 'onClick'");
    target.btKaoshi = Utils.castView(view, R.id.bt_kaoshi, "field 'btKaoshi'", TextView.class);
    // Kept so unbind can still remove the listener after the page's field has been cleared.
    btKaoshiView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards
    // accepted clicks to the page's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kaoshiView = Utils.findRequiredView(source, R.id.kaoshi_view, "field 'kaoshiView'");
    view = Utils.findRequiredView(source, R.id.bt_gongcheng, "field 'btGongcheng' and method 'onClick'");
    target.btGongcheng = Utils.castView(view, R.id.bt_gongcheng, "field 'btGongcheng'", TextView.class);
    btGongchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gongchengView = Utils.findRequiredView(source, R.id.gongcheng_view, "field 'gongchengView'");
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", KZNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    bookStorePage target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btKaoshi = null;
    target.kaoshiView = null;
    target.btGongcheng = null;
    target.gongchengView = null;
    target.vpViewPager = null;

    btKaoshiView.setOnClickListener(null);
    btKaoshiView = null;
    btGongchengView.setOnClickListener(null);
    btGongchengView = null;
  }
}
