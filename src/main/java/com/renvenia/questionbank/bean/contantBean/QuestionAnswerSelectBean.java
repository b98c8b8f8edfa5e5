/*
 * Carries one question's answer state, together with its oid, name, type, options and remark, in
 * mutable fields. The constructor sets all six at once, and the setters let a caller change the
 * answer before the list is sent.
 */
package com.renvenia.questionbank.bean.contantBean;

import java.io.Serializable;

/**
 * One question's current answer. A list of these is sent by Gson as timu_list, so the
 * field names are the wire names. daan "未答" marks an unanswered question.
 */
public class QuestionAnswerSelectBean implements Serializable {

    private String daan;
    private String options;
    private String answer_remark;
    private String oid;
    private String name;
    private String type;

    /**
     * The argument order is daan, options, answer_remark, oid, name, type. Swapping two of these
     * String arguments still compiles, but it puts the values under the wrong wire names.
     */
    public QuestionAnswerSelectBean(String daan, String options, String answer_remark, String oid, String name, String type) {
        this.daan = daan;
        this.options = options;
        this.answer_remark = answer_remark;
        this.oid = oid;
        this.name = name;
        this.type = type;
    }

    public String getDaan() {
        return daan;
    }

    /**
     * Replacing the "未答" marker through this setter is what moves a question from unanswered to
     * answered in the sent list.
     */
    public void setDaan(String daan) {
        this.daan = daan;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswer_remark() {
        return answer_remark;
    }

    public void setAnswer_remark(String answer_remark) {
        this.answer_remark = answer_remark;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
