/*
 * Holds the reply of a version check: code and message around one DataBean with the remote version
 * number and the update file address.
 */
package com.renvenia.questionbank.bean.responseBean;

public class AppVersionModel {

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
     * v_code is a numeric String (compared with the installed versionCode after
     * Integer.valueOf); dizhi is the URL of the update apk.
     */
    public static class DataBean {

        /**
         * Integer.valueOf throws NumberFormatException on null, empty or non-numeric text. "12"
         * counts as newer than installed 11 only after this conversion, because as plain text "12"
         * sorts before "9".
         */
        private String v_code;
        private String dizhi;

        public String getV_code() {
            return v_code;
        }

        public void setV_code(String v_code) {
            this.v_code = v_code;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }
    }
}
