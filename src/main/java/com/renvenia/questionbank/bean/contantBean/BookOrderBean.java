/*
 * Pairs two String values in a Serializable object. The only constructor takes both values, so an
 * instance starts with whatever the caller passes, null included, and either value can later be
 * replaced through its setter.
 */
package com.renvenia.questionbank.bean.contantBean;

import java.io.Serializable;

public class BookOrderBean implements Serializable {
    private String book_type_oid;
    private String shuliang;

    public BookOrderBean(String book_type_oid, String shuliang) {
        this.book_type_oid = book_type_oid;
        this.shuliang = shuliang;
    }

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
