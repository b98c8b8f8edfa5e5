package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds a list of DataBean entries inside the code and message envelope, each entry with a
 * book_type_oid, a title and a price.
 */
public class BookSkusModel {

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

    public static class DataBean {

        /**
         * Uses the same key name and type as GoodsIsSelectBean.book_type_oid, so the value can be
         * copied across unchanged.
         */
        private String book_type_oid;
        private String title;
        /**
         * A String here, while GoodsIsSelectBean keeps price as a double. Moving it across needs
         * Double.parseDouble: "8.5" becomes 8.5, and null throws NullPointerException.
         */
        private String price;

        public String getBook_type_oid() {
            return book_type_oid;
        }

        public void setBook_type_oid(String book_type_oid) {
            this.book_type_oid = book_type_oid;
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
    }
}
