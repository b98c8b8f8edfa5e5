package com.renvenia.questionbank.listener;

/**
 * The current answer of the question at position, reported by its page.
 */
public interface QuestionAnswerInterface {
    void callBack(int position, String oid, String daan, String options, String answer_remark, String type, String name);
}
