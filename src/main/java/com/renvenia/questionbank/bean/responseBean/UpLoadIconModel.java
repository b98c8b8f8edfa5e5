/*
 * Holds the reply to the avatar upload: a status code, a message text and a nested object carrying
 * the stored picture's address.
 */
package com.renvenia.questionbank.bean.responseBean;

/**
 * Reply to the avatar upload; data.picurl is the stored picture URL.
 */
public class UpLoadIconModel {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object, so the picture address must be read behind a null
     * check.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
