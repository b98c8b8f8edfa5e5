/*
 * Holds an int code, a message and four further values, three as String and one as int. It has
 * plain getters and setters and does no checks or conversions between the values.
 */
package com.renvenia.questionbank.bean.responseBean;

public class BookOrderMoneyModel {

    private int code;
    private String message;
    private String shijijia;
    private String zhekoujia;
    private String zongjia;
    /**
     * Unlike the three String fields above, this one is an int, so an unset value reads as 0
     * rather than null and cannot be told apart from a real zero.
     */
    private int zongyunfei;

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

    public int getZongyunfei() {
        return zongyunfei;
    }

    public void setZongyunfei(int zongyunfei) {
        this.zongyunfei = zongyunfei;
    }

    public String getZongjia() {
        return zongjia;
    }

    public void setZongjia(String zongjia) {
        this.zongjia = zongjia;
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
