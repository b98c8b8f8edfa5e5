/*
 * Wraps an int code, a message and a list of DataBean entries. Each entry holds eight String
 * fields with plain accessors and no checks.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class CourseOrderListModel {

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
     * Stores the given list reference, and getData() returns that same object, so callers that
     * modify it also change the model's contents.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All eight fields, including class_price and isfukuan, are Strings that start as null.
     * Numeric or yes/no use therefore needs parsing or a text comparison by the caller, with a
     * null check first.
     */
    public static class DataBean {

        private String class_oid;
        private String class_title;
        private String class_ico;
        private String class_jianjie;
        private String class_price;
        private String order_id;
        /**
         * The type of dingdan_ids is a single String, not a collection, so any splitting into
         * parts is left to the caller.
         */
        private String dingdan_ids;
        private String isfukuan;

        public String getClass_oid() {
            return class_oid;
        }

        public void setClass_oid(String class_oid) {
            this.class_oid = class_oid;
        }

        public String getClass_title() {
            return class_title;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }

        public String getClass_ico() {
            return class_ico;
        }

        public void setClass_ico(String class_ico) {
            this.class_ico = class_ico;
        }

        public String getClass_jianjie() {
            return class_jianjie;
        }

        public void setClass_jianjie(String class_jianjie) {
            this.class_jianjie = class_jianjie;
        }

        public String getClass_price() {
            return class_price;
        }

        public void setClass_price(String class_price) {
            this.class_price = class_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getDingdan_ids() {
            return dingdan_ids;
        }

        public void setDingdan_ids(String dingdan_ids) {
            this.dingdan_ids = dingdan_ids;
        }

        public String getIsfukuan() {
            return isfukuan;
        }

        public void setIsfukuan(String isfukuan) {
            this.isfukuan = isfukuan;
        }
    }
}
