package com.renvenia.questionbank.listener;

/**
 * Asks the owning list to load its data again.
 */
public interface RefreshInterface {
    void onRefresh();
}
