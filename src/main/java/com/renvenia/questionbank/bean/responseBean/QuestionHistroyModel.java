/*
 * Wraps an int code, a message and a list of DataBean entries. Each entry combines ids and titles
 * at three public_s levels and three currency_type levels with a uid, a createtime string and five
 * further values, three int and two String. A caller mixing those five must convert types, and
 * nothing in the class computes or checks any relationship between them.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class QuestionHistroyModel {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference, so getData() returns the very list passed in, and later
     * edits through either side are seen by both.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entries mirror the public_s and currency_type fields of QuestionDetailModel.DataBean by
     * name, but they belong to a separate class with no shared supertype. Values pass between the
     * two only by copying through accessors.
     */
    public static class DataBean {

        private String public_s1_id;
        private String public_s1_title;
        private String public_s2_id;
        private String public_s2_title;
        private String public_s3_id;
        private String public_s3_title;
        /**
         * uid sits on each entry rather than on the wrapper, so a list can hold entries with
         * different uid values; this class does not check that they agree.
         */
        private String uid;
        private String datishu;
        private String currency_type1_id;
        private String currency_type2_id;
        private String currency_type3;
        private String currency_type1_title;
        private String currency_type2_title;
        /**
         * zongshu and datishu are Strings while dacuo, dadui and weida below are ints. Adding the
         * ints is direct (3 + 2 + 1 gives 6), but bringing zongshu into the same sum requires
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        private String zongshu;
        /**
         * These three ints read 0 when the entry never had them set, so an unset value looks the
         * same as a real zero.
         */
        private int dacuo;
        private int dadui;
        private int weida;
        /**
         * createtime is kept as a String, so sorting entries by it compares text unless the caller
         * first parses it into a time value.
         */
        private String createtime;
        private String weijiaojuan_oid;

        public String getWeijiaojuan_oid() {
            return weijiaojuan_oid;
        }

        public void setWeijiaojuan_oid(String weijiaojuan_oid) {
            this.weijiaojuan_oid = weijiaojuan_oid;
        }

        public String getDatishu() {
            return datishu;
        }

        public void setDatishu(String datishu) {
            this.datishu = datishu;
        }

        public String getZongshu() {
            return zongshu;
        }

        public void setZongshu(String zongshu) {
            this.zongshu = zongshu;
        }

        public int getDacuo() {
            return dacuo;
        }

        public void setDacuo(int dacuo) {
            this.dacuo = dacuo;
        }

        public int getDadui() {
            return dadui;
        }

        public void setDadui(int dadui) {
            this.dadui = dadui;
        }

        public int getWeida() {
            return weida;
        }

        public void setWeida(int weida) {
            this.weida = weida;
        }

        public String getPublic_s1_title() {
            return public_s1_title;
        }

        public void setPublic_s1_title(String public_s1_title) {
            this.public_s1_title = public_s1_title;
        }

        public String getPublic_s2_title() {
            return public_s2_title;
        }

        public void setPublic_s2_title(String public_s2_title) {
            this.public_s2_title = public_s2_title;
        }

        public String getPublic_s3_title() {
            return public_s3_title;
        }

        public void setPublic_s3_title(String public_s3_title) {
            this.public_s3_title = public_s3_title;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPublic_s1_id() {
            return public_s1_id;
        }

        public void setPublic_s1_id(String public_s1_id) {
            this.public_s1_id = public_s1_id;
        }

        public String getPublic_s2_id() {
            return public_s2_id;
        }

        public void setPublic_s2_id(String public_s2_id) {
            this.public_s2_id = public_s2_id;
        }

        public String getPublic_s3_id() {
            return public_s3_id;
        }

        public void setPublic_s3_id(String public_s3_id) {
            this.public_s3_id = public_s3_id;
        }

        public String getCurrency_type1_id() {
            return currency_type1_id;
        }

        public void setCurrency_type1_id(String currency_type1_id) {
            this.currency_type1_id = currency_type1_id;
        }

        public String getCurrency_type2_id() {
            return currency_type2_id;
        }

        public void setCurrency_type2_id(String currency_type2_id) {
            this.currency_type2_id = currency_type2_id;
        }

        public String getCurrency_type3() {
            return currency_type3;
        }

        public void setCurrency_type3(String currency_type3) {
            this.currency_type3 = currency_type3;
        }

        public String getCurrency_type1_title() {
            return currency_type1_title;
        }

        public void setCurrency_type1_title(String currency_type1_title) {
            this.currency_type1_title = currency_type1_title;
        }

        public String getCurrency_type2_title() {
            return currency_type2_title;
        }

        public void setCurrency_type2_title(String currency_type2_title) {
            this.currency_type2_title = currency_type2_title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
