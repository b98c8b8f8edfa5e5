/*
 * Shows a menu of three categories of wrongly answered questions and opens
 * QuestionWrongDetailActivity for the one tapped. The base activity inflates the layout returned
 * by getContentLayoutRes. afterInitContentLayout then binds the views, and onViewClicked starts
 * the detail screen with a "type" string extra.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.view.BackButton;

public class QuestionWrongActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.bt_single_question)
    LinearLayout btSingleQuestion;
    @BindView(R.id.bt_multi_question)
    LinearLayout btMultiQuestion;
    @BindView(R.id.bt_true_or_false_question)
    LinearLayout btTrueOrFalseQuestion;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_wrong;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding has to happen after the layout is set, or the required lookups throw. The
        // returned Unbinder is not kept, so this activity never calls unbind.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.bt_single_question, R.id.bt_multi_question, R.id.bt_true_or_false_question})
    public void onViewClicked(View view) {
        // Each button maps to a type: single question to "1", multi question to "2", true-or-false
        // question to "3". Any other id does nothing. The values are Strings because the detail
        // screen reads the extra with getStringExtra.
        switch (view.getId()) {
            case R.id.bt_single_question:
                startActivity(new Intent(this, QuestionWrongDetailActivity.class).putExtra("type","1"));
                break;
            case R.id.bt_multi_question:
                startActivity(new Intent(this, QuestionWrongDetailActivity.class).putExtra("type","2"));
                break;
            case R.id.bt_true_or_false_question:
                startActivity(new Intent(this, QuestionWrongDetailActivity.class).putExtra("type","3"));
                break;
        }
    }
}
