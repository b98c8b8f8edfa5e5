/*
 * Carries an int code, a message, the values datishu (a String) and timushu (an int), and a list
 * of DataBean entries of twenty String fields each. Because datishu and timushu differ in type,
 * comparing them needs datishu parsed first; for example, "5" must become 5 before it can be
 * checked against a timushu of 10. Nothing here fills, validates or relates the entries, so every
 * field may be null.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class QuestionDetailModel {

    private int code;
    private String message;
    private String datishu;
    /**
     * As an int, timushu reads 0 when never set, which cannot be told apart from a real zero;
     * datishu reads null in the same case.
     */
    private int timushu;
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

    public String getDatishu() {
        return datishu;
    }

    public void setDatishu(String datishu) {
        this.datishu = datishu;
    }

    public int getTimushu() {
        return timushu;
    }

    public void setTimushu(int timushu) {
        this.timushu = timushu;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds twenty String fields, all starting null. The lettered fields A to E have their own
     * getters getA to getE. options sits between B and C in declaration order, which has no effect
     * on the accessors.
     */
    public static class DataBean {

        private String number;
        private String name;
        private String public_s1_id;
        private String public_s2_id;
        private String public_s3_id;
        private String currency_type1_id;
        private String currency_type2_id;
        private String currency_type3;
        private String type;
        /**
         * These single-letter fields are uppercase, unlike the other field names. Their accessors
         * read getA and setA and so on, so callers use those method names.
         */
        private String A;
        private String B;
        private String options;
        private String C;
        private String D;
        private String E;
        private String answer_remark;
        private String answer_time;
        private String isshoucang;
        private String daan;
        /**
         * oid is a String like every other field here, so matching entries by it needs equals
         * rather than ==.
         */
        private String oid;

        /**
         * daan and answer_remark are separate fields with separate accessors, so setting one
         * leaves the other unchanged.
         */
        public String getDaan() {
            return daan;
        }

        public void setDaan(String daan) {
            this.daan = daan;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getA() {
            return A;
        }

        public void setA(String A) {
            this.A = A;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getC() {
            return C;
        }

        public void setC(String C) {
            this.C = C;
        }

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getE() {
            return E;
        }

        /**
         * The parameter is a lowercase e while the field is an uppercase E, so the plain
         * assignment without this still targets the field. Renaming the parameter to E would make
         * it shadow the field, and the assignment would then do nothing.
         */
        public void setE(String e) {
            E = e;
        }

        public String getAnswer_remark() {
            return answer_remark;
        }

        public void setAnswer_remark(String answer_remark) {
            this.answer_remark = answer_remark;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
        }

        public String getIsshoucang() {
            return isshoucang;
        }

        public void setIsshoucang(String isshoucang) {
            this.isshoucang = isshoucang;
        }
    }
}
