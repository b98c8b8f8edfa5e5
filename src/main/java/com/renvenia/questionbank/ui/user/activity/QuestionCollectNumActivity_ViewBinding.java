/*
 * Wires QuestionCollectNumActivity to its layout. The toolbar views, four counter texts and four
 * question-type rows are looked up by id in a root view, checked against their declared types and
 * stored in the activity's fields. The four rows also get click listeners that all forward to
 * onViewClicked, which tells them apart by view id. unbind clears every stored field and detaches
 * the four listeners, and it can be called only once.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class QuestionCollectNumActivity_ViewBinding implements Unbinder {
    private QuestionCollectNumActivity target;

    /**
     * Each of these keeps one clickable row so that unbind can detach its listener. In order they
     * pair with the single, multiple, true-or-false and fill-in rows.
     */
    private View view2131230820;
    private View view2131230798;
    private View view2131230823;
    private View view2131230780;

    @UiThread
    public QuestionCollectNumActivity_ViewBinding(QuestionCollectNumActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionCollectNumActivity_ViewBinding(final QuestionCollectNumActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in field order. A missing id or a wrong type stops binding at that view with
        // an error that names the field.
        target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
        target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
        target.tvSingeNum = Utils.findRequiredViewAsType(source, R.id.tv_singe_num, "field 'tvSingeNum'", TextView.class);
        // For each clickable row the view is found once, cast, stored for unbind, then given its
        // listener; the same four steps repeat for every row.
        view = Utils.findRequiredView(source, R.id.bt_single_question, "field 'btSingleQuestion' and method 'onViewClicked'");
        target.btSingleQuestion = Utils.castView(view, R.id.bt_single_question, "field 'btSingleQuestion'", LinearLayout.class);
        view2131230820 = view;
        // The debounced listener passes the clicked view through unchanged, so the switch on getId
        // in onViewClicked picks the row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMultiNum = Utils.findRequiredViewAsType(source, R.id.tv_multi_num, "field 'tvMultiNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_multi_question, "field 'btMultiQuestion' and method 'onViewClicked'");
        target.btMultiQuestion = Utils.castView(view, R.id.bt_multi_question, "field 'btMultiQuestion'", LinearLayout.class);
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTrueNum = Utils.findRequiredViewAsType(source, R.id.tv_true_num, "field 'tvTrueNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_true_or_false_question, "field 'btTrueOrFalseQuestion' and method 'onViewClicked'");
        target.btTrueOrFalseQuestion = Utils.castView(view, R.id.bt_true_or_false_question, "field 'btTrueOrFalseQuestion'", LinearLayout.class);
        view2131230823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_edittext_question, "field 'btEdittextQuestion' and method 'onViewClicked'");
        target.btEdittextQuestion = Utils.castView(view, R.id.bt_edittext_question, "field 'btEdittextQuestion'", LinearLayout.class);
        view2131230780 = view;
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
        QuestionCollectNumActivity target = this.target;
        // A null target means unbind already ran; the check makes a repeat call throw rather than
        // touch the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btBack = null;
        target.tvTitle = null;
        target.tvButton = null;
        target.vToolbar = null;
        target.tvSingeNum = null;
        target.btSingleQuestion = null;
        target.tvMultiNum = null;
        target.btMultiQuestion = null;
        target.tvTrueNum = null;
        target.btTrueOrFalseQuestion = null;
        target.tvEtNum = null;
        target.btEdittextQuestion = null;

        // Listeners are cleared through the stored row references, because the activity's fields
        // for those rows were nulled above. The references are then dropped too.
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
