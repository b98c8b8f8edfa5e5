/*
 * Carries a list of coupon entries beside the reply's code and message. Each entry keeps its id,
 * title, rate, time window and use flag as Strings, so any arithmetic or date comparison needs
 * parsing first. A value that was never set reads null rather than zero.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class DiscountListModel {

    private int code;
    private String message;
    /**
     * Null until set. A missing list and an empty list are different cases for callers.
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
     * isshiyong is "0" while the coupon is unused.
     */
    public static class DataBean {

        private String youhuiquan_oid;
        private String title;
        /**
         * A String, not a number, so parse it before computing a price; a null or non-numeric text
         * makes parsing throw.
         */
        private String discount_rate;
        /**
         * start_time and end_time are plain text, and no format is enforced here, so comparing
         * them depends on the format the reply uses.
         */
        private String start_time;
        private String end_time;
        /**
         * Test with "0".equals(getIsshiyong()), so that a null flag counts as not unused instead
         * of throwing.
         */
        private String isshiyong;

        public String getYouhuiquan_oid() {
            return youhuiquan_oid;
        }

        public void setYouhuiquan_oid(String youhuiquan_oid) {
            this.youhuiquan_oid = youhuiquan_oid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIsshiyong() {
            return isshiyong;
        }

        public void setIsshiyong(String isshiyong) {
            this.isshiyong = isshiyong;
        }
    }
}
