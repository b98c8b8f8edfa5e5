/*
 * Returns collected-question counts for each question kind, as a list of type and count pairs.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class QuestionCollectNumModel {

    private int code;
    private String message;
    /**
     * Nothing here orders the list by type, so find an entry by comparing type rather than by its
     * position.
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
     * type "1".."4" is the question kind, count how many are collected.
     */
    public static class DataBean {

        private String type;
        /**
         * A String, so totals across kinds need parsing. "3" and "5" add to 8 only after
         * Integer.parseInt; plain string concatenation gives "35".
         */
        private String count;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
