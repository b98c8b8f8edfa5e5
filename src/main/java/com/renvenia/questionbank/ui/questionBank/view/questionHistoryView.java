/*
 * A history row that inflates view_history_question and binds a title and an image text view.
 * setData shows the title and swaps the image background when isdaguo is 0. Only the Context-only
 * constructor inflates and binds, so setData needs a view built that way.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;

public class questionHistoryView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    TextView ivImg;

    public questionHistoryView(Context context) {
        super(context);
        intiViews();
    }

    public questionHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public questionHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public questionHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_history_question, this, true);
        ButterKnife.bind(this);
    }

    public void setData(QuestionIndexModel.DataBean data) {
        tvName.setText(data.getTitle());
        // Only the value 0 changes the background; any other value leaves whatever background
        // ivImg already has.
        if (data.getIsdaguo() == 0) {
            ivImg.setBackgroundResource(R.drawable.question_result_bg_history_true);
        }
    }
}
