/*
 * Holds a status code, a message and a list of DataBean records as plain mutable state, with
 * accessors that store and return values as given. Neither this class nor DataBean implements
 * Serializable, so handing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException, unlike QuestionResultModel. Any change to the fields DataBean shares
 * with QuestionResultModel.JiexiListBean has to be repeated there for the two to stay aligned.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts at 0 or null.
 */
public class QuestionWrongDetailModel {

    private int code;
    private String message;
    /**
     * The getter returns this exact list and the setter stores the caller's reference, so bean and
     * caller share one list; it is null until set, so iterating getData() unchecked throws
     * NullPointerException.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances exist independently of any outer model; it has twenty String
     * fields and no logic.
     */
    public static class DataBean {

        private String public_s1_id;
        private String public_s2_id;
        private String name;
        private String oid;
        /**
         * A String, so "10" sorts before "9" when compared as text; parse it before any numeric
         * ordering.
         */
        private String number;
        private String options;
        private String type;
        private String currency_type1_id;
        private String currency_type2_id;
        private String currency_type3;
        private String daan;
        private String answer_time;
        private String answer_remark;
        private String A;
        private String B;
        private String C;
        private String D;
        private String E;
        /**
         * The one field beyond those of JiexiListBean; being a String, its value is not limited to
         * any fixed set, so callers must compare it as text with equals.
         */
        private String isshoucang;
        private String public_s3_id;

        public String getPublic_s3_id() {
            return public_s3_id;
        }

        public void setPublic_s3_id(String public_s3_id) {
            this.public_s3_id = public_s3_id;
        }

        public String getIsshoucang() {
            return isshoucang;
        }

        public void setIsshoucang(String isshoucang) {
            this.isshoucang = isshoucang;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getCurrency_type2_id() {
            return currency_type2_id;
        }

        public void setCurrency_type2_id(String currency_type2_id) {
            this.currency_type2_id = currency_type2_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDaan() {
            return daan;
        }

        public void setDaan(String daan) {
            this.daan = daan;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
        }

        public String getE() {
            return E;
        }

        /**
         * As in JiexiListBean, the parameter shares the field's name, so this.E, and likewise
         * this.D, this.C, this.B and this.A in the setters below, is what makes the assignment
         * reach the field.
         */
        public void setE(String E) {
            this.E = E;
        }

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getC() {
            return C;
        }

        public void setC(String C) {
            this.C = C;
        }

        public String getCurrency_type3() {
            return currency_type3;
        }

        public void setCurrency_type3(String currency_type3) {
            this.currency_type3 = currency_type3;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getA() {
            return A;
        }

        public void setA(String A) {
            this.A = A;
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

        public String getAnswer_remark() {
            return answer_remark;
        }

        public void setAnswer_remark(String answer_remark) {
            this.answer_remark = answer_remark;
        }

        public String getCurrency_type1_id() {
            return currency_type1_id;
        }

        public void setCurrency_type1_id(String currency_type1_id) {
            this.currency_type1_id = currency_type1_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
