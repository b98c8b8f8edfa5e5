/*
 * Holds the reply that lists first-level entries: a status code, a message text and a list of
 * entries, each an id and a title. Fields are set only through the setters and read through the
 * getters. No value is checked or defaulted beyond Java's own defaults.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class S1InfoModel {

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so getData returns null for a reply without a list and
     * callers must test it before iterating.
     */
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

    /**
     * s1_id is a numeric String (Integer.valueOf by callers).
     */
    public static class DataBean {

        private String s1_id;
        private String title;

        public String getS1_id() {
            return s1_id;
        }

        public void setS1_id(String s1_id) {
            this.s1_id = s1_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
