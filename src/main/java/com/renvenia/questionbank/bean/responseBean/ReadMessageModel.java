/*
 * Reports the two unread flags sys_msg and yonghu_msg beside code and message.
 */
package com.renvenia.questionbank.bean.responseBean;

/**
 * Top-level flags, "0" meaning that kind of message has unread entries.
 */
public class ReadMessageModel {

    private int code;
    private String message;
    /**
     * Test with "0".equals(getSys_msg()). It is true for "0", meaning unread entries, and false
     * for null or any other value. The same test applies to yonghu_msg.
     */
    private String sys_msg;
    private String yonghu_msg;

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

    public String getSys_msg() {
        return sys_msg;
    }

    public void setSys_msg(String sys_msg) {
        this.sys_msg = sys_msg;
    }

    public String getYonghu_msg() {
        return yonghu_msg;
    }

    public void setYonghu_msg(String yonghu_msg) {
        this.yonghu_msg = yonghu_msg;
    }
}
