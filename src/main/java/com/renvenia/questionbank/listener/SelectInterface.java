package com.renvenia.questionbank.listener;

import com.alibaba.fastjson.JSONObject;

/**
 * The request body built from the user's choice.
 */
public interface SelectInterface {
    void select(JSONObject params);
}
