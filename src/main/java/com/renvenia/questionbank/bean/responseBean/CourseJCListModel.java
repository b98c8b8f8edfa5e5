package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds group rows of a course list inside the code and message envelope. The id of a chosen group
 * is used to ask for its courses, whose reply CourseJCListModel2 models.
 */
public class CourseJCListModel {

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of the course list; class_type2_id asks for its children.
     */
    public static class DataBean {

        /**
         * Pass this String on unchanged when asking for a group's children. The child rows in
         * CourseJCListModel2 carry no reference back to their group.
         */
        private String class_type2_id;
        private String class_type2_title;

        public String getClass_type2_id() {
            return class_type2_id;
        }

        public void setClass_type2_id(String class_type2_id) {
            this.class_type2_id = class_type2_id;
        }

        public String getClass_type2_title() {
            return class_type2_title;
        }

        public void setClass_type2_title(String class_type2_title) {
            this.class_type2_title = class_type2_title;
        }
    }
}
