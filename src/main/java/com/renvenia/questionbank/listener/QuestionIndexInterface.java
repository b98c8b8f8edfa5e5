package com.renvenia.questionbank.listener;

import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;

/**
 * A tapped sub-item of the question index together with its group.
 */
public interface QuestionIndexInterface {
    void select(QuestionIndexModel.DataBean father, QuestionIndexModel.DataBean.CurrencyType3DataBean child);
}
