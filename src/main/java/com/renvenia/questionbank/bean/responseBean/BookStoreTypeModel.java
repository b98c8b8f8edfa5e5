package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds a list of categories inside the same code and message envelope as the other reply models;
 * each DataBean has an s2_id and a title.
 */
public class BookStoreTypeModel {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String even when numeric, so compare ids with equals, not ==.
         */
        private String s2_id;
        private String title;

        public String getS2_id() {
            return s2_id;
        }

        public void setS2_id(String s2_id) {
            this.s2_id = s2_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
