package com.renvenia.questionbank.listener;

/**
 * Outcome of a payment. It may be called off the UI thread.
 */
public interface PayResultListener {
    void success();

    void faild();
}
