package com.renvenia.questionbank.ui.questionBank.questionDetailUtils;

import android.content.Context;

import com.renvenia.questionbank.bean.contantBean.QuestionAnswerBean;

import java.util.List;

/**
 * Options of a single-choice question; the row given to setSelection is the only one highlighted
 * (none until then).
 */
public class SingleAdapter extends OptionAdapter {
    private int selection = -1;

    public SingleAdapter(List<QuestionAnswerBean.DataBean> datas, Context context) {
        super(datas, context);
    }

    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isChosen(int position) {
        return position == selection;
    }
}
