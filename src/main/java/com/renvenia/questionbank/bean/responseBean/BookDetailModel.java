package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;

/**
 * Holds one book's detail reply: code and message around a DataBean with id, title, summary,
 * price, icon, purchase and collection fields, plus an HTML body. Only DataBean is Serializable,
 * so the detail entries travel between screens but the envelope does not.
 */
public class BookDetailModel {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable: a list of these is passed to ConfimOrderActivity. content is HTML;
     * isshoucang is "1" when collected.
     */
    public static class DataBean implements Serializable {

        private String book_oid;
        private String title;
        private String jianjie;
        /**
         * The price is text, so any arithmetic needs Double.parseDouble. For example, "19.90"
         * becomes 19.9, while null throws NullPointerException and non-numeric text throws
         * NumberFormatException.
         */
        private String price;
        private String goumai;
        private String ico;
        /**
         * A String flag, so check it with "1".equals(...) to keep a null value from throwing.
         */
        private String isshoucang;
        /**
         * HTML markup, not plain text, so it needs an HTML-aware view to appear as formatted
         * content.
         */
        private String content;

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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoumai() {
            return goumai;
        }

        public void setGoumai(String goumai) {
            this.goumai = goumai;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getIsshoucang() {
            return isshoucang;
        }

        public void setIsshoucang(String isshoucang) {
            this.isshoucang = isshoucang;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
