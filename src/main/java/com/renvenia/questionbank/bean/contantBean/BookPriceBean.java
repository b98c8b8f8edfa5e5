/*
 * Carries the same two String fields as BookOrderBean, but it is not Serializable and has only the
 * implicit no-arg constructor, so both fields start null until their setters run.
 */
package com.renvenia.questionbank.bean.contantBean;

public class BookPriceBean {
    private String book_type_oid;
    private String shuliang;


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
}
