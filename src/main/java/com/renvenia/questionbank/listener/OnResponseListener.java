package com.renvenia.questionbank.listener;

/**
 * Outcome of a share. onFail carries a plain reason text.
 */
public interface OnResponseListener {
    void onSuccess();

    void onFail(String reason);

    void onCancel();
}
