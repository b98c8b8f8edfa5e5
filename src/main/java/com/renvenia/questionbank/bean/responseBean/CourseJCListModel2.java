package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds the course rows of one group inside the code and message envelope. Each row has only
 * class_list_id and title, with no price or group id.
 */
public class CourseJCListModel2 {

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
     * One course under a group; class_list_id opens its detail.
     */
    public static class DataBean {

        /**
         * Same id name as the entries in CourseDetailModel and CourseListCollectModel, so the
         * String can be used unchanged to open the matching detail.
         */
        private String class_list_id;
        private String title;

        public String getClass_list_id() {
            return class_list_id;
        }

        public void setClass_list_id(String class_list_id) {
            this.class_list_id = class_list_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
