/*
 * Groups an int code and a message with two separate lists: one of BiaoqianDataBean entries with
 * two String fields and one of HotClassDataBean entries with seven. The two lists are independent,
 * since nothing ties an entry in one to an entry in the other. Either list may be null or empty
 * when unset.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class CourseModel {

    private int code;
    private String message;
    private List<BiaoqianDataBean> biaoqian_data;
    private List<HotClassDataBean> hot_class_data;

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

    public List<BiaoqianDataBean> getBiaoqian_data() {
        return biaoqian_data;
    }

    public void setBiaoqian_data(List<BiaoqianDataBean> biaoqian_data) {
        this.biaoqian_data = biaoqian_data;
    }

    public List<HotClassDataBean> getHot_class_data() {
        return hot_class_data;
    }

    /**
     * Stores the list reference as given. Replacing the list later requires another call, while
     * edits to the same list object show through getHot_class_data().
     */
    public void setHot_class_data(List<HotClassDataBean> hot_class_data) {
        this.hot_class_data = hot_class_data;
    }

    /**
     * Holds only an id string and a title, and both stay null until set.
     */
    public static class BiaoqianDataBean {

        private String public_s3_id;
        private String title;

        public String getPublic_s3_id() {
            return public_s3_id;
        }

        public void setPublic_s3_id(String public_s3_id) {
            this.public_s3_id = public_s3_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Field for field the same as CourseListModel.DataBean, yet a separate class, so moving data
     * between them means copying each of the seven values through the getters and setters.
     */
    public static class HotClassDataBean {

        private String class_oid;
        private String isfree;
        private String class_ico;
        private String gml;
        private String price;
        private String class_title;
        private String jianjie;

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getClass_oid() {
            return class_oid;
        }

        public void setClass_oid(String class_oid) {
            this.class_oid = class_oid;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getClass_ico() {
            return class_ico;
        }

        public void setClass_ico(String class_ico) {
            this.class_ico = class_ico;
        }

        public String getGml() {
            return gml;
        }

        public void setGml(String gml) {
            this.gml = gml;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getClass_title() {
            return class_title;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }
    }
}
