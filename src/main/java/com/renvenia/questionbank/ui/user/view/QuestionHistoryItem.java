/*
 * Inflates one row of question-history data into this FrameLayout and fills its text views from a
 * QuestionHistroyModel.DataBean. Only the Context-only constructor inflates the layout and binds
 * the fields, so setData needs an item built that way. The type passed to setData decides which
 * blocks of the row stay visible and which numbers fill them.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionHistroyModel;

/**
 * The annotated fields are package-private because QuestionHistoryItem_ViewBinding assigns them
 * directly when ButterKnife.bind runs.
 */
public class QuestionHistoryItem extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_datika)
    TextView tvDatika;
    @BindView(R.id.ll_datika)
    LinearLayout llDatika;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.ll_wrong_question)
    LinearLayout llWrongQuestion;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.ll_true_question)
    LinearLayout llTrueQuestion;
    @BindView(R.id.tv_weida)
    TextView tvWeida;
    @BindView(R.id.ll_weida)
    LinearLayout llWeida;


    public QuestionHistoryItem(Context context) {
        super(context);
        initViews();
    }

    public QuestionHistoryItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionHistoryItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QuestionHistoryItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void initViews() {
        // With attachToRoot true, inflate returns this item itself, so the layout params set next
        // size the whole row at full width and content height.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_question_history, this, true);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding has to follow inflation, because the view lookups search the children that
        // inflate has just added.
        ButterKnife.bind(this);


    }




    /**
     * Type 1 hides the true, wrong and weida blocks and shows a ratio, for example datishu 3 and
     * zongshu 10 give "3/10". Type 2 hides the datika block and fills the three counts. Any other
     * type changes nothing. Both cases join the two title pairs with "-".
     */
    public void setData(QuestionHistroyModel.DataBean bean, int type) {
        switch (type) {
            case 1:
                llTrueQuestion.setVisibility(GONE);
                llWrongQuestion.setVisibility(GONE);
                llWeida.setVisibility(GONE);
                tvTitle.setText(bean.getPublic_s1_title()+"-"+bean.getPublic_s2_title());
                tvDesc.setText(bean.getCurrency_type1_title()+"-"+bean.getCurrency_type2_title());
                tvTime.setText(bean.getCreatetime());
                tvDatika.setText(bean.getDatishu() + "/" + bean.getZongshu());
                break;
            case 2:
                llDatika.setVisibility(GONE);
                tvTitle.setText(bean.getPublic_s1_title()+"-"+bean.getPublic_s2_title());
                tvDesc.setText(bean.getCurrency_type1_title()+"-"+bean.getCurrency_type2_title());
                tvTime.setText(bean.getCreatetime());
                // Appending "" turns the value into a string, so setText shows it as text; a bare
                // int would select the resource-id overload of setText.
                tvTrue.setText(bean.getDadui() +"");
                tvWrong.setText(bean.getDacuo() +"");
                tvWeida.setText(bean.getWeida() +"");
                break;
        }
    }
}
