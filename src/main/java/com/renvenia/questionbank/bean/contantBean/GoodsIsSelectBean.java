/*
 * Holds one line item's selection flag, row index, quantity, unit price, variant key, titles and
 * icon in plain mutable fields. setAll writes the numeric and key fields in one call, while the
 * two titles and the icon are set through their own setters. Because the class is Serializable,
 * every field travels with the object when a list of these is handed to another screen.
 */
package com.renvenia.questionbank.bean.contantBean;

import java.io.Serializable;

/**
 * One cart or order line with its selection state. Serializable: a list of these is
 * passed to ConfimOrderActivity.
 */
public class GoodsIsSelectBean implements Serializable {

    /**
     * Starts as false, as every Java boolean field does, until setSelect or setAll changes it.
     */
    private boolean select;
    /**
     * Row index in the cart (or order), used as the key of the selection map.
     */
    private int position;
    /**
     * No bounds are checked here, so zero or a negative count is stored as given.
     */
    private int count;
    /**
     * Unit price.
     */
    private double price;
    private String book_type_oid;
    private String book_title;
    private String book_type_title;
    private String icon;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBook_type_oid() {
        return book_type_oid;
    }

    public void setBook_type_oid(String book_type_oid) {
        this.book_type_oid = book_type_oid;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Overwrites only position, count, select, price and book_type_oid. book_title,
     * book_type_title and icon keep whatever they held before, so a reused bean may carry an older
     * title beside new keys.
     */
    public void setAll(int position, int count, boolean select, double price, String book_type_oid) {
        this.position = position;
        this.count = count;
        this.select = select;
        this.price = price;
        this.book_type_oid = book_type_oid;
    }
}
