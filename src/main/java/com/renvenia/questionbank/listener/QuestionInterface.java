/*
 * Lets a picker report one chosen entry to whoever registered this callback.
 */
package com.renvenia.questionbank.listener;

import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;

/**
 * A chosen question-bank entry.
 */
public interface QuestionInterface {
    void select(QuestionBankSelectModel.DataBean bean);
}
