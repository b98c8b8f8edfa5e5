/*
 * Holds a two-level course listing: code and message sit beside data, a list of first-level
 * entries, and each entry holds its own list of second-level entries with an id, a title and the
 * isbixiu flag. Every class is a plain holder of fields behind getters and setters, with no checks
 * or logic, so whatever is set is returned unchanged. Nothing is initialised, so every list and
 * String reads null and code reads 0 until a setter runs.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class CourseSelectModel {

    private int code;
    private String message;
    /**
     * Stays null, not empty, until setData runs, so code that walks the first level must check for
     * null before iterating.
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

    public static class DataBean {

        private String class_public_s1_id;
        private String class_public_s1_title;
        /**
         * The nested second level. Like data above, it may be null, and each first-level entry
         * keeps its own separate list.
         */
        private List<ClassPublicS2DataBean> class_public_s2_data;

        public String getClass_public_s1_id() {
            return class_public_s1_id;
        }

        public void setClass_public_s1_id(String class_public_s1_id) {
            this.class_public_s1_id = class_public_s1_id;
        }

        public String getClass_public_s1_title() {
            return class_public_s1_title;
        }

        public void setClass_public_s1_title(String class_public_s1_title) {
            this.class_public_s1_title = class_public_s1_title;
        }

        public List<ClassPublicS2DataBean> getClass_public_s2_data() {
            return class_public_s2_data;
        }

        public void setClass_public_s2_data(List<ClassPublicS2DataBean> class_public_s2_data) {
            this.class_public_s2_data = class_public_s2_data;
        }

        /**
         * isbixiu is "1" for a required subject, "0" for an optional one.
         */
        public static class ClassPublicS2DataBean {

            private String class_public_s2_id;
            private String class_public_s2_title;
            /**
             * Held as a String, so test it with equals, for instance "1".equals(getIsbixiu()),
             * which also returns false for null; == would compare references.
             */
            private String isbixiu;

            public String getClass_public_s2_id() {
                return class_public_s2_id;
            }

            public void setClass_public_s2_id(String class_public_s2_id) {
                this.class_public_s2_id = class_public_s2_id;
            }

            public String getClass_public_s2_title() {
                return class_public_s2_title;
            }

            public void setClass_public_s2_title(String class_public_s2_title) {
                this.class_public_s2_title = class_public_s2_title;
            }

            public String getIsbixiu() {
                return isbixiu;
            }

            public void setIsbixiu(String isbixiu) {
                this.isbixiu = isbixiu;
            }
        }
    }
}
