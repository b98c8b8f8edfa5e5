/*
 * Offers six buttons that open question-bank screens for one QuestionBankSelectModel.DataBean. The
 * data constructor stores the bean, inflates view_question_erjian and binds, which wires every
 * button to onClick. onClick picks the activity to start from the clicked id; for four of the
 * buttons it also passes the bean's s1_id, s2_id and s3_id plus a type code. The AttributeSet
 * constructors neither store data nor bind, so their instances have no click handling.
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

public class erjianQuestionView extends LinearLayout {

    @BindView(R.id.bt_mryl)
    LinearLayout btMryl;
    @BindView(R.id.bt_zjlx)
    LinearLayout btZjlx;
    @BindView(R.id.bt_lszt)
    LinearLayout btLszt;
    @BindView(R.id.bt_mnt)
    LinearLayout btMnt;
    @BindView(R.id.bt_wdsc)
    LinearLayout btWdsc;
    @BindView(R.id.bt_ctgn)
    LinearLayout btCtgn;


    /**
     * Read only inside onClick. It is set only through the data constructor, which is also the
     * only path that binds the click handlers.
     */
    private QuestionBankSelectModel.DataBean data;

    public erjianQuestionView(Context context, QuestionBankSelectModel.DataBean data) {
        super(context);
        this.data = data;
        initViews();
    }

    public erjianQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public erjianQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public erjianQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_erjian, this, true);
        // inflate with attachToRoot true returns the root, so this sets the erjianQuestionView's
        // own params to MATCH_PARENT in both directions.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }


    /**
     * Each listed id reaches this method through its bound listener, and the switch routes by id;
     * an id not named below does nothing.
     */
    @OnClick({R.id.bt_zjlx, R.id.bt_lszt, R.id.bt_mnt, R.id.bt_wdsc, R.id.bt_ctgn, R.id.bt_mryl})
    public void onClick(View view) {
        switch (view.getId()) {
            // This button and bt_zjlx both open QuestionIndexActivity with the three ids and
            // differ only in type: "6" here and "1" for bt_zjlx.
            case R.id.bt_mryl: //每日一练
                getContext().startActivity(new Intent(getContext(), QuestionIndexActivity.class)
                .putExtra("s1_id", data.getS1_id())
                .putExtra("s2_id", data.getS2_id())
                .putExtra("s3_id", data.getS3_id())
                .putExtra("type", "6"));
                break;
            case R.id.bt_zjlx: //章节练习
                getContext().startActivity(new Intent(getContext(), QuestionIndexActivity.class)
                        .putExtra("s1_id", data.getS1_id())
                        .putExtra("s2_id", data.getS2_id())
                        .putExtra("s3_id", data.getS3_id())
                        .putExtra("type", "1"));
                break;

            // bt_lszt and bt_mnt both open QuestionHistoryActivity with the same ids, using type
            // "2" and "3" respectively. data must be non-null here, or the getter calls throw.
            case R.id.bt_lszt:
                getContext().startActivity(new Intent(getContext(), QuestionHistoryActivity.class)
                    .putExtra("s1_id", data.getS1_id())
                    .putExtra("s2_id", data.getS2_id())
                    .putExtra("s3_id", data.getS3_id())
                    .putExtra("type", "2"));
                break;
            case R.id.bt_mnt:
                getContext().startActivity(new Intent(getContext(), QuestionHistoryActivity.class)
                    .putExtra("s1_id", data.getS1_id())
                    .putExtra("s2_id", data.getS2_id())
                    .putExtra("s3_id", data.getS3_id())
                    .putExtra("type", "3"));
                break;
            // MyCollectActivity and QuestionWrongActivity receive no extras, so these two buttons
            // do not depend on data.
            case R.id.bt_wdsc://我的收藏
                getContext().startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
            case R.id.bt_ctgn://错题功能
                getContext().startActivity(new Intent(getContext(), QuestionWrongActivity.class));
                break;
        }
    }
}
