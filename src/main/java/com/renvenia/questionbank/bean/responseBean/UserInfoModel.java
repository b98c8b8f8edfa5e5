/*
 * Holds the reply for the user's own page: a status code, a message text, the basic user record
 * and a set of counters. The two nested objects are filled independently, so either can be null
 * while the other is present.
 */
package com.renvenia.questionbank.bean.responseBean;

/**
 * Reply to my_info. Both parts sit at the top level, not under data.
 */
public class UserInfoModel {

    private int code;
    private String message;
    /**
     * Null until setUser_data is called; check it before reading name, phone or avatar.
     */
    private UserDataBean user_data;
    /**
     * Null until setOther_data is called; check it before reading the counters.
     */
    private OtherDataBean other_data;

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

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public OtherDataBean getOther_data() {
        return other_data;
    }

    public void setOther_data(OtherDataBean other_data) {
        this.other_data = other_data;
    }

    public static class UserDataBean {

        /**
         * Carries fewer fields than UserInfoDescModel.DataBean (no email) and is not Serializable,
         * so unlike that class it cannot be put into an Intent as a Serializable extra.
         */
        private String name;
        private String phone;
        private String ico;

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

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }
    }

    /**
     * Counters of the "my" page: kcs courses, lsdts answered papers, ctgns wrong
     * questions, kcdd course orders.
     */
    public static class OtherDataBean {

        /**
         * The counters are ints, so a counter that was never set reads as 0 rather than null, and
         * a reader cannot tell a real zero from a missing value.
         */
        private int kcs;
        private int lsdts;
        private int ctgns;
        private int kcdd;

        public int getKcs() {
            return kcs;
        }

        public void setKcs(int kcs) {
            this.kcs = kcs;
        }

        public int getLsdts() {
            return lsdts;
        }

        public void setLsdts(int lsdts) {
            this.lsdts = lsdts;
        }

        public int getCtgns() {
            return ctgns;
        }

        public void setCtgns(int ctgns) {
            this.ctgns = ctgns;
        }

        public int getKcdd() {
            return kcdd;
        }

        public void setKcdd(int kcdd) {
            this.kcdd = kcdd;
        }
    }
}
