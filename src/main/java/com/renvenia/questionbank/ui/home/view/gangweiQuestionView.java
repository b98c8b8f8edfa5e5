/*
 * Presents a panel of four clickable rows, each of which starts a different question-bank screen
 * from this view's context. The (Context, DataBean) constructor stores the selected bank entry,
 * then inflates the layout and binds the rows through ButterKnife. That binding wires every row to
 * onClick. Two rows forward the entry's s1/s2/s3 ids to the activity they open, and the other two
 * open their screens with no extras.
 */
package com.renvenia.questionbank.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionHistoryActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionIndexActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWrongActivity;
import com.renvenia.questionbank.ui.user.activity.MyCollectActivity;

public class gangweiQuestionView extends LinearLayout {
    @BindView(R.id.bt_zjlx)
    LinearLayout btZjlx;
    @BindView(R.id.bt_ztxz)
    LinearLayout btZtxz;
    @BindView(R.id.bt_wdsc)
    LinearLayout btWdsc;

    @BindView(R.id.bt_ctgn)
    LinearLayout btCtgn;
    /**
     * Set only by the (Context, DataBean) constructor. The bt_zjlx and bt_ztxz cases read its
     * three ids, so it must be non-null before either row is clicked.
     */
    private QuestionBankSelectModel.DataBean data;

    /**
     * Of the four constructors, only this one inflates and binds. Views built through the others
     * keep all four row fields null and react to no clicks.
     */
    public gangweiQuestionView(Context context, QuestionBankSelectModel.DataBean data) {
        super(context);
        this.data = data;
        initViews();
    }

    public gangweiQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public gangweiQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public gangweiQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        // Inflating with attachToRoot true returns this view itself, so the MATCH_PARENT params
        // land on the panel, not on a child. The bind must come after inflation because it looks
        // up the row ids among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_question_gangwei, this, true).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_zjlx, R.id.bt_ztxz, R.id.bt_wdsc, R.id.bt_ctgn})
    public void onClick(View view) {
        // Every branch starts its activity from getContext(). When that context is not an
        // Activity, Android requires FLAG_ACTIVITY_NEW_TASK, and none of these intents sets it.
        switch (view.getId()) {
            case R.id.bt_zjlx://章节练习
                getContext().startActivity(new Intent(getContext(), QuestionIndexActivity.class).putExtra("s1_id", data.getS1_id()).putExtra("s2_id",data.getS2_id()).putExtra("s3_id",data.getS3_id()));
                break;
            case R.id.bt_ztxz:
                // Carries the same three ids as the bt_zjlx case, plus a string extra "type" set
                // to "4".
                getContext().startActivity(new Intent(getContext(), QuestionHistoryActivity.class).putExtra("s1_id", data.getS1_id()).putExtra("s2_id",data.getS2_id()).putExtra("s3_id",data.getS3_id()).putExtra("type", "4"));
                break;
            case R.id.bt_ctgn:
                // Opens its screen without passing the selected entry's ids.
                getContext().startActivity(new Intent(getContext(), QuestionWrongActivity.class));
                break;
            case R.id.bt_wdsc:
                getContext().startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
        }
    }
}
