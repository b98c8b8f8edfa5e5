package com.renvenia.questionbank.ui.questionBank.questionDetailUtils;

import android.content.Context;

import com.renvenia.questionbank.bean.contantBean.QuestionAnswerBean;

import java.util.HashMap;
import java.util.List;

/**
 * Options of a multiple-choice question, each highlighted while its entry in isSelected is true.
 * The callers flip isSelected themselves on a click.
 */
public class MultiAdapter extends OptionAdapter {
    public HashMap<Integer, Boolean> isSelected;

    public MultiAdapter(List<QuestionAnswerBean.DataBean> datas, Context context) {
        super(datas, context);
        isSelected = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    protected boolean isChosen(int position) {
        return isSelected.get(position);
    }
}
