/*
 * Holds two path strings that start with a slash and share the same first directory segment.
 */
package com.renvenia.questionbank.constant;

public class SdDataConstant {

    //更新
    public static final String UPDATE_APK = "/zhukaodashi/update.apk";
    //我的-背景图
    public static final String BG_IMG = "/zhukaodashi/bgImg.png";
}
