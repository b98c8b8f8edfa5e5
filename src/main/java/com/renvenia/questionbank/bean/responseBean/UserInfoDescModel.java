/*
 * Holds the reply with the user's profile details: a status code, a message text and a data object
 * with avatar, name, phone and email. Only the nested data object implements Serializable, so it
 * alone can travel in an Intent; the outer reply cannot.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;

public class UserInfoDescModel {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object.
     */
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
     * Serializable: the whole profile is passed to the editing screens as extra "bean".
     */
    public static class DataBean implements Serializable {

        /**
         * All four fields are Strings, so the object serializes with no extra work. No
         * serialVersionUID is declared, so the JVM derives one from the class shape and any field
         * change changes it.
         */
        private String ico;
        private String name;
        private String phone;
        private String email;

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
