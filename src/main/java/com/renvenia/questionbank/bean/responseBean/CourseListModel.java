/*
 * Wraps an int code, a message and a list of DataBean entries of seven String fields each. The
 * shape matches CourseModel.HotClassDataBean, but the two nested types are distinct and cannot be
 * assigned to one another.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class CourseListModel {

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
     * The setter for data is named setDatas while the getter is getData, so any code that pairs
     * accessors by name finds no setData here; callers must use setDatas.
     */
    public void setDatas(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields start null and change only through their setters. price is kept as a String, so
     * numeric use needs parsing, and Integer.parseInt or Double.parseDouble throw on null or
     * non-numeric text.
     */
    public static class DataBean {

        private String class_oid;
        private String isfree;
        private String class_ico;
        private String gml;
        private String price;
        private String class_title;
        private String jianjie;

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getClass_oid() {
            return class_oid;
        }

        public void setClass_oid(String class_oid) {
            this.class_oid = class_oid;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getClass_ico() {
            return class_ico;
        }

        public void setClass_ico(String class_ico) {
            this.class_ico = class_ico;
        }

        public String getGml() {
            return gml;
        }

        public void setGml(String gml) {
            this.gml = gml;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getClass_title() {
            return class_title;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }
    }
}
