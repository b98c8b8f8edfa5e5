/*
 * Lists entries beside code and message; each entry is an oid with a price and a price_time, all
 * held as Strings.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class QuestionTaoCanModel {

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
     * price_time is the length in months.
     */
    public static class DataBean {

        /**
         * Identifies the chosen entry; compare it with equals.
         */
        private String oid;
        /**
         * Text, so a null or non-numeric value makes parsing throw.
         */
        private String price;
        /**
         * Parse before use. With price "60" and price_time "6", the cost per month is 60 / 6 = 10.
         */
        private String price_time;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_time() {
            return price_time;
        }

        public void setPrice_time(String price_time) {
            this.price_time = price_time;
        }
    }
}
