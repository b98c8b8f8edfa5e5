/*
 * Wraps the login reply: code and message sit beside a single data object, not a list. That object
 * holds the uid, token, isbiaoqian, phone, name, ico and zhucetime values, all as Strings. The
 * beans only store and return values, and data stays null unless set, so reading any user field
 * through getData() needs a null check first.
 */
package com.renvenia.questionbank.bean.responseBean;

/**
 * Reply to login. Every data field is copied into CacheUtils by LoginActivity.
 */
public class LoginModel {

    private int code;
    private String message;
    /**
     * A single object rather than a list. It stays null if never set.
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
     * isbiaoqian is "1" once the user has chosen question-bank categories.
     */
    public static class DataBean {

        private String uid;
        private String token;
        /**
         * Test it with "1".equals(getIsbiaoqian()), so that null or any value other than "1"
         * counts as not yet chosen.
         */
        private String isbiaoqian;
        private String phone;
        private String name;
        private String ico;
        private String zhucetime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsbiaoqian() {
            return isbiaoqian;
        }

        public void setIsbiaoqian(String isbiaoqian) {
            this.isbiaoqian = isbiaoqian;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getZhucetime() {
            return zhucetime;
        }

        public void setZhucetime(String zhucetime) {
            this.zhucetime = zhucetime;
        }
    }
}
