/*
 * Holds a code, a message and a list of DataBean records as plain mutable state; no method derives
 * one field from another, so every value is stored exactly as given.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class ShopCardListModel {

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
         * A String beside numeric double fields, so it must be parsed before arithmetic;
         * Integer.parseInt throws NumberFormatException on null or on text such as "2 ".
         */
        private String shuliang;
        private String book_type_title;
        private String book_title;
        /**
         * Binary floating point: 0.1 + 0.2 evaluates to 0.30000000000000004, so sums that must be
         * exact need BigDecimal or rounding before display.
         */
        private double price;
        /**
         * Another double, set independently of price and shuliang and 0.0 until set.
         */
        private double zongjia;
        private String ico;
        private String book_type_oid;


        public String getBook_type_oid() {
            return book_type_oid;
        }

        public void setBook_type_oid(String book_type_oid) {
            this.book_type_oid = book_type_oid;
        }

        public String getShuliang() {
            return shuliang;
        }

        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }

        public String getBook_title() {
            return book_title;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }

        public String getBook_type_title() {
            return book_type_title;
        }

        public void setBook_type_title(String book_type_title) {
            this.book_type_title = book_type_title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getZongjia() {
            return zongjia;
        }

        public void setZongjia(double zongjia) {
            this.zongjia = zongjia;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }
    }
}
