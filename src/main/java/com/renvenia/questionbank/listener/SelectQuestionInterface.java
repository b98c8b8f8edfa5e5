package com.renvenia.questionbank.listener;

import java.util.HashMap;
import java.util.List;

/**
 * The whole current selection: each s2_id with its chosen s3_ids.
 */
public interface SelectQuestionInterface {
    void select(HashMap<String, List<String>> ids);
}
