/*
 * Carries three order prices as Strings beside code and message, with no nested data object.
 */
package com.renvenia.questionbank.bean.responseBean;

/**
 * Order prices (original, discount, to pay) at the top level, not under data.
 */
public class QuestionOrderMoney {

    private int code;
    private String message;
    /**
     * Kept unparsed, so a value such as "99.00" keeps its exact text, decimals included.
     */
    private String yuanjia;
    private String zhekoujia;
    /**
     * All three prices are text, so arithmetic or comparison needs parsing. A price that was never
     * set reads null, and parsing it would throw.
     */
    private String shijijia;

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

    public String getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(String yuanjia) {
        this.yuanjia = yuanjia;
    }

    public String getZhekoujia() {
        return zhekoujia;
    }

    public void setZhekoujia(String zhekoujia) {
        this.zhekoujia = zhekoujia;
    }

    public String getShijijia() {
        return shijijia;
    }

    public void setShijijia(String shijijia) {
        this.shijijia = shijijia;
    }
}
