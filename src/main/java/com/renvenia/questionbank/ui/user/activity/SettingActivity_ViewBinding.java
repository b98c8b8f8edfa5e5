/*
 * Binds the settings screen's views into SettingActivity with ButterKnife. The constructor finds
 * each view by id and stores it in the activity's field, and it sends clicks on six of those views
 * to target.onViewClicked; unbind undoes all of this. The activity's layout must already be set
 * when the binding is made, because every lookup fails on a missing id. unbind may run only once,
 * and the private View fields let it detach listeners after the activity's own fields are cleared.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * This field and the five View fields below hold the clickable views apart from the activity's
   * fields, so unbind can still remove their listeners after nulling those fields.
   */
  private View btUpdatePasswordView;

  private View btAboutUsView;

  private View btUpdateVersionView;

  private View userOutView;

  private View btClearMemoryView;

  private View tbTuisongView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // For clickable views the lookup and the cast are split: the plain View keeps the listener and
    // the cast view goes to the activity's field.
    view = Utils.findRequiredView(source, R.id.bt_update_password, "field 'btUpdatePassword' and method 'onViewClicked'");
    target.btUpdatePassword = Utils.castView(view, R.id.bt_update_password, "field 'btUpdatePassword'", LinearLayout.class);
    btUpdatePasswordView = view;
    // ButterKnife's debouncing listener ignores any further debounced click, on this or another
    // view, until the main thread has run its queue once more, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onViewClicked serves all six views, so it has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_about_us, "field 'btAboutUs' and method 'onViewClicked'");
    target.btAboutUs = Utils.castView(view, R.id.bt_about_us, "field 'btAboutUs'", LinearLayout.class);
    btAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update_version, "field 'btUpdateVersion' and method 'onViewClicked'");
    target.btUpdateVersion = Utils.castView(view, R.id.bt_update_version, "field 'btUpdateVersion'", LinearLayout.class);
    btUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_out, "field 'userOut' and method 'onViewClicked'");
    target.userOut = Utils.castView(view, R.id.user_out, "field 'userOut'", AppCompatButton.class);
    userOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCatchSize = Utils.findRequiredViewAsType(source, R.id.tv_catch_size, "field 'tvCatchSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear_memory, "field 'btClearMemory' and method 'onViewClicked'");
    target.btClearMemory = Utils.castView(view, R.id.bt_clear_memory, "field 'btClearMemory'", LinearLayout.class);
    btClearMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_tuisong, "field 'tbTuisong' and method 'onViewClicked'");
    target.tbTuisong = Utils.castView(view, R.id.tb_tuisong, "field 'tbTuisong'", ToggleButton.class);
    tbTuisongView = view;
    // A ToggleButton flips its checked state before its click listener runs, so onViewClicked
    // reads tbTuisong's new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.btUpdatePassword = null;
    target.btAboutUs = null;
    target.btUpdateVersion = null;
    target.userOut = null;
    target.tvCatchSize = null;
    target.btClearMemory = null;
    target.tbTuisong = null;

    // Clearing the listeners drops the anonymous classes that refer back to the activity.
    btUpdatePasswordView.setOnClickListener(null);
    btUpdatePasswordView = null;
    btAboutUsView.setOnClickListener(null);
    btAboutUsView = null;
    btUpdateVersionView.setOnClickListener(null);
    btUpdateVersionView = null;
    userOutView.setOnClickListener(null);
    userOutView = null;
    btClearMemoryView.setOnClickListener(null);
    btClearMemoryView = null;
    tbTuisongView.setOnClickListener(null);
    tbTuisongView = null;
  }
}
