/*
 * Holds three public string constants, each inlined at compile time into any class that reads it.
 */
package com.renvenia.questionbank.constant;

public class ShareConstant {


    /**
     * 友盟appkey
     */
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";


    /**
     * 微信key值
     */
    public static final String WECHAT_KEY = "YOUR_WECHAT_APP_ID";


    /**
     * 微信appSecret值
     */
    public static final String WECHAT_SECRET = "";
}
