/*
 * Connects an erjianQuestionView's six buttons both to its fields and to its onClick method. For
 * each id, the constructor finds the view, casts it into the field, remembers it, and installs a
 * debouncing listener that forwards the click. unbind reverses this: it nulls the fields, detaches
 * every listener and drops the remembered views, so the listeners no longer hold the target. The
 * constructor must run before unbind, and unbind works only once.
 */
package com.renvenia.questionbank.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class erjianQuestionView_ViewBinding implements Unbinder {
    private erjianQuestionView target;

    /**
     * These are kept apart from the target's fields because unbind nulls those first and still
     * needs these references to remove the listeners.
     */
    private View btMrylClickView;
    private View btZjlxClickView;
    private View btLsztClickView;
    private View btMntClickView;
    private View btWdscClickView;
    private View btCtgnClickView;

    @UiThread
    public erjianQuestionView_ViewBinding(erjianQuestionView target) {
        this(target, target);
    }

    @UiThread
    public erjianQuestionView_ViewBinding(final erjianQuestionView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView then checks the class
        // separately, because one lookup serves both the field and the click wiring.
        view = Utils.findRequiredView(source, R.id.bt_mryl, "field 'btMryl' and method 'onClick'");
        target.btMryl = Utils.castView(view, R.id.bt_mryl, "field 'btMryl'", LinearLayout.class);
        btMrylClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks after the previous one, so a fast double tap starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of the six blocks follows the same pattern and reuses the local view variable.
        // Their order does not matter, but each block must assign its own ClickView field.
        view = Utils.findRequiredView(source, R.id.bt_zjlx, "field 'btZjlx' and method 'onClick'");
        target.btZjlx = Utils.castView(view, R.id.bt_zjlx, "field 'btZjlx'", LinearLayout.class);
        btZjlxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_lszt, "field 'btLszt' and method 'onClick'");
        target.btLszt = Utils.castView(view, R.id.bt_lszt, "field 'btLszt'", LinearLayout.class);
        btLsztClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mnt, "field 'btMnt' and method 'onClick'");
        target.btMnt = Utils.castView(view, R.id.bt_mnt, "field 'btMnt'", LinearLayout.class);
        btMntClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_wdsc, "field 'btWdsc' and method 'onClick'");
        target.btWdsc = Utils.castView(view, R.id.bt_wdsc, "field 'btWdsc'", LinearLayout.class);
        btWdscClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ctgn, "field 'btCtgn' and method 'onClick'");
        target.btCtgn = Utils.castView(view, R.id.bt_ctgn, "field 'btCtgn'", LinearLayout.class);
        btCtgnClickView = view;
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
        erjianQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws here, before it reaches the
        // already-null click views.
        this.target = null;

        target.btMryl = null;
        target.btZjlx = null;
        target.btLszt = null;
        target.btMnt = null;
        target.btWdsc = null;
        target.btCtgn = null;

        // Removing each listener breaks the reference from that button back to the target that the
        // anonymous listener class holds.
        btMrylClickView.setOnClickListener(null);
        btMrylClickView = null;
        btZjlxClickView.setOnClickListener(null);
        btZjlxClickView = null;
        btLsztClickView.setOnClickListener(null);
        btLsztClickView = null;
        btMntClickView.setOnClickListener(null);
        btMntClickView = null;
        btWdscClickView.setOnClickListener(null);
        btWdscClickView = null;
        btCtgnClickView.setOnClickListener(null);
        btCtgnClickView = null;
    }
}
