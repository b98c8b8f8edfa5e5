/*
 * Holds one result record as plain mutable state: a status code and message, four int fields, one
 * more String field and two lists of nested records, each field reached only through its own
 * getter and setter. No method computes, checks or relates any value, so whether the ints agree
 * with each other or with the list sizes depends wholly on whatever fills the object. The outer
 * class and both nested classes implement Serializable, so Java serialization can write the whole
 * graph, provided the List objects placed in the two fields are serializable too.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a member makes instances serialized before the change fail to read back with
 * InvalidClassException.
 */
public class QuestionResultModel implements Serializable{

    /**
     * A primitive int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String message;
    /**
     * This and the next three ints are independent, each starting at 0; nothing keeps them
     * non-negative or makes them add up to anything.
     */
    private int zongtishu;
    private int zhengqueshu;
    private int cuowushu;
    private int weidashu;
    /**
     * Kept as a String, not a number, so arithmetic or ordering needs parsing by the caller, and a
     * null or non-numeric value passes through untouched.
     */
    private String zhengquelv;
    /**
     * The getter returns this very list and the setter keeps the caller's reference without
     * copying, so edits through either side are seen by both; the same holds for the list below,
     * and both are null until set.
     */
    private List<IszhengqueRsBean> iszhengque_rs;
    private List<JiexiListBean> jiexi_list;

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

    public int getZongtishu() {
        return zongtishu;
    }

    public void setZongtishu(int zongtishu) {
        this.zongtishu = zongtishu;
    }

    public int getZhengqueshu() {
        return zhengqueshu;
    }

    public void setZhengqueshu(int zhengqueshu) {
        this.zhengqueshu = zhengqueshu;
    }

    public int getCuowushu() {
        return cuowushu;
    }

    public void setCuowushu(int cuowushu) {
        this.cuowushu = cuowushu;
    }

    public int getWeidashu() {
        return weidashu;
    }

    public void setWeidashu(int weidashu) {
        this.weidashu = weidashu;
    }

    public String getZhengquelv() {
        return zhengquelv;
    }

    public void setZhengquelv(String zhengquelv) {
        this.zhengquelv = zhengquelv;
    }

    public List<IszhengqueRsBean> getIszhengque_rs() {
        return iszhengque_rs;
    }

    public void setIszhengque_rs(List<IszhengqueRsBean> iszhengque_rs) {
        this.iszhengque_rs = iszhengque_rs;
    }

    public List<JiexiListBean> getJiexi_list() {
        return jiexi_list;
    }

    public void setJiexi_list(List<JiexiListBean> jiexi_list) {
        this.jiexi_list = jiexi_list;
    }

    /**
     * Static, so it can be created without an outer instance through its implicit no-argument
     * constructor; it needs Serializable for the outer object's list to serialize.
     */
    public static class IszhengqueRsBean implements Serializable {

        private String iszhengque;

        public String getIszhengque() {
            return iszhengque;
        }

        public void setIszhengque(String iszhengque) {
            this.iszhengque = iszhengque;
        }
    }

    /**
     * Flat record of nineteen String fields with no logic; QuestionWrongDetailModel.DataBean
     * repeats the same fields and adds isshoucang, but unlike this class it is not Serializable.
     */
    public static class JiexiListBean implements Serializable {

        private String public_s1_id;
        private String public_s2_id;
        private String name;
        private String oid;
        /**
         * Like every field here a String, so comparing two values as text orders "10" before "9";
         * parse first when numeric order matters.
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
        private String public_s3_id;

        public String getPublic_s3_id() {
            return public_s3_id;
        }

        public void setPublic_s3_id(String public_s3_id) {
            this.public_s3_id = public_s3_id;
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
         * The parameter has the field's name, so this.E is required: a bare E = E would assign the
         * parameter to itself and leave the field null; setD, setC, setB and setA rely on the same
         * qualifier.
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
