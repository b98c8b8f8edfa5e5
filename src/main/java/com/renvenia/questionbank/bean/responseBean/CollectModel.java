package com.renvenia.questionbank.bean.responseBean;

/**
 * Reply to yescollect: isshoucang is the new state, message the text to toast.
 */
public class CollectModel {

    private int code;
    private String message;
    private String isshoucang;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsshoucang() {
        return isshoucang;
    }

    public void setIsshoucang(String isshoucang) {
        this.isshoucang = isshoucang;
    }
}
