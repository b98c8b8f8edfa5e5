/*
 * Wraps an int code, a message and a list of DataBean entries, each made of nine String fields
 * with plain accessors. Callers read getData() and walk the list. Nothing here fills, copies or
 * checks the list, so the list and each field may be null when never set.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class CourseListHotModel {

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

    /**
     * Stores the given list reference itself, so later changes made through that reference show up
     * in getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including the is-prefixed ones, so code that branches on them must
     * compare text, for example with equals on a String, rather than test a boolean. A null field
     * makes a call such as isfree.equals(...) throw NullPointerException.
     */
    public static class DataBean {

        private String ico;
        private String goumaicishu;
        private String title;
        private String jianjie;
        private String isdanke;
        private String isgoumai;
        private String price;
        private String class_list_id;
        private String isfree;

        public String getIsgoumai() {
            return isgoumai;
        }

        public void setIsgoumai(String isgoumai) {
            this.isgoumai = isgoumai;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getClass_list_id() {
            return class_list_id;
        }

        public void setClass_list_id(String class_list_id) {
            this.class_list_id = class_list_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getGoumaicishu() {
            return goumaicishu;
        }

        public void setGoumaicishu(String goumaicishu) {
            this.goumaicishu = goumaicishu;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsdanke() {
            return isdanke;
        }

        public void setIsdanke(String isdanke) {
            this.isdanke = isdanke;
        }
    }
}
