/*
 * Lists question banks to choose from, each with a title, the isgoumai flag, the three ids s1_id,
 * s2_id and s3_id, and s2_price. Entries implement Serializable so that a chosen one can be
 * carried whole to another screen. The outer reply does not implement Serializable.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;
import java.util.List;

public class QuestionBankSelectModel {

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

    /**
     * Serializable: passed to ConfimOrderActivity as extra "bean". isgoumai is "1" once
     * bought.
     */
    public static class DataBean implements Serializable {

        /**
         * All six fields are Strings, which keeps the bean usable with default Java serialization.
         * A new field must also be Serializable or marked transient.
         */
        private String title;
        /**
         * Test with "1".equals(getIsgoumai()), so that null counts as not bought.
         */
        private String isgoumai;
        private String s1_id;
        private String s2_id;
        private String s3_id;
        /**
         * Text, so pricing needs parsing; for example, "99.00" gives 99.0. Null or blank text
         * makes parsing throw.
         */
        private String s2_price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsgoumai() {
            return isgoumai;
        }

        public void setIsgoumai(String isgoumai) {
            this.isgoumai = isgoumai;
        }

        public String getS1_id() {
            return s1_id;
        }

        public void setS1_id(String s1_id) {
            this.s1_id = s1_id;
        }

        public String getS2_id() {
            return s2_id;
        }

        public void setS2_id(String s2_id) {
            this.s2_id = s2_id;
        }

        public String getS3_id() {
            return s3_id;
        }

        public void setS3_id(String s3_id) {
            this.s3_id = s3_id;
        }

        public String getS2_price() {
            return s2_price;
        }

        public void setS2_price(String s2_price) {
            this.s2_price = s2_price;
        }
    }
}
