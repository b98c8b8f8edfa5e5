/*
 * Lists papers for a question index. Each entry holds a title, the isdaguo int, three public ids,
 * two currency type ids and a nested list of currency_type3 values. Entries and their nested items
 * implement Serializable, so one entry can be passed whole between screens. The outer reply is not
 * Serializable, and its explicit no-argument constructor does nothing beyond the default one.
 * isdaguo is the only numeric field in an entry, so it reads 0 when unset, which counts as not
 * answered.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;
import java.util.List;

public class QuestionIndexModel {

    private int code;
    private String message;
    /**
     * Null until set. The outer model cannot go into an Intent extra itself, because only the
     * nested types are Serializable.
     */
    private List<DataBean> data;

    public QuestionIndexModel() {
    }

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
     * Serializable: passed between screens as an Intent extra, as is
     * CurrencyType3DataBean.
     */
    public static class DataBean implements Serializable {

        private String title;
        /**
         * 0 while the paper has not been answered yet.
         */
        private int isdaguo;
        /**
         * The ids are Strings even when they hold digits, so compare them with equals.
         */
        private String public_s1_id;
        private String public_s2_id;
        private String public_s3_id;
        private String currency_type1_id;
        private String currency_type2_id;
        /**
         * Serialising a DataBean also serialises this list, so its element type must stay
         * Serializable. A list such as ArrayList serialises, but a non-serialisable List
         * implementation would make writing fail with NotSerializableException.
         */
        private List<CurrencyType3DataBean> currency_type3_data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsdaguo() {
            return isdaguo;
        }

        public void setIsdaguo(int isdaguo) {
            this.isdaguo = isdaguo;
        }

        public String getPublic_s1_id() {
            return public_s1_id;
        }

        public void setPublic_s1_id(String public_s1_id) {
            this.public_s1_id = public_s1_id;
        }

        public String getPublic_s2_id() {
            return public_s2_id;
        }

        public void setPublic_s2_id(String public_s2_id) {
            this.public_s2_id = public_s2_id;
        }

        public String getPublic_s3_id() {
            return public_s3_id;
        }

        public void setPublic_s3_id(String public_s3_id) {
            this.public_s3_id = public_s3_id;
        }

        public String getCurrency_type1_id() {
            return currency_type1_id;
        }

        public void setCurrency_type1_id(String currency_type1_id) {
            this.currency_type1_id = currency_type1_id;
        }

        public String getCurrency_type2_id() {
            return currency_type2_id;
        }

        public void setCurrency_type2_id(String currency_type2_id) {
            this.currency_type2_id = currency_type2_id;
        }

        public List<CurrencyType3DataBean> getCurrency_type3_data() {
            return currency_type3_data;
        }

        public void setCurrency_type3_data(List<CurrencyType3DataBean> currency_type3_data) {
            this.currency_type3_data = currency_type3_data;
        }

        public static class CurrencyType3DataBean implements Serializable {

            /**
             * The nested item's only field. It is null until set.
             */
            private String currency_type3;

            public String getCurrency_type3() {
                return currency_type3;
            }

            public void setCurrency_type3(String currency_type3) {
                this.currency_type3 = currency_type3;
            }
        }
    }
}
