package com.renvenia.questionbank.bean.responseBean;

/**
 * Reply to zhuce. Only code and message are carried.
 */
public class RegisterModel {

    private int code;
    private String message;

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
}
