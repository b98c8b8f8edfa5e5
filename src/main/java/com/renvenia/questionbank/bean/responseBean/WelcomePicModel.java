package com.renvenia.questionbank.bean.responseBean;

/**
 * welcome_pic (the splash image URL) sits at the top level, not under data.
 */
public class WelcomePicModel {

    private int code;
    private String message;
    private String welcome_pic;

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

    public String getWelcome_pic() {
        return welcome_pic;
    }

    public void setWelcome_pic(String welcome_pic) {
        this.welcome_pic = welcome_pic;
    }
}
