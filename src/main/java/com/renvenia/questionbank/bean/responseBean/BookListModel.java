package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds book summaries: code and message around a list of DataBean entries, each with id, title,
 * price and icon. None of these types is Serializable, so neither the model nor an entry can be
 * put whole into an Intent as a Serializable extra.
 */
public class BookListModel {

    private int code;
    private String message;
    /**
     * Left null if the list is absent from the reply; check before iterating.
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

    public static class DataBean {

        private String book_oid;
        private String title;
        /**
         * Text, not a number. Parse it before any arithmetic, and expect an exception on null or
         * non-numeric values.
         */
        private String price;
        private String ico;

        public String getBook_oid() {
            return book_oid;
        }

        public void setBook_oid(String book_oid) {
            this.book_oid = book_oid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
