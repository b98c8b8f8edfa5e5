package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one course reply: code and message around a DataBean that pairs a main entry,
 * xiangqing_data, with a list of further entries, qita_data. Both nested types share
 * class_list_id, title, price, goumaicishu, isfree, isgoumai, url and pic. Only the main entry
 * also holds isshoucang and jiangyi. DataBean and both nested types are Serializable, so the whole
 * data object, list included, can go into an Intent extra, while the outer envelope cannot.
 */
public class CourseDetailModel {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable (with its parts): passed to ConfimOrderActivity as an Intent extra.
     * isdanke is "0" for a package, "1" for a single course.
     */
    public static class DataBean implements Serializable {

        /**
         * Use "1".equals(isdanke) or "0".equals(isdanke) so that a null flag does not throw.
         */
        private String isdanke;
        /**
         * A single nested object that may be null, so check it before reading any field through
         * it.
         */
        private XiangqingDataBean xiangqing_data;
        /**
         * Serializing DataBean also writes this list. That needs the concrete list object to be
         * Serializable, as java.util.ArrayList is; otherwise writing throws
         * NotSerializableException.
         */
        private List<QitaDataBean> qita_data;

        public String getIsdanke() {
            return isdanke;
        }

        public void setIsdanke(String isdanke) {
            this.isdanke = isdanke;
        }

        public XiangqingDataBean getXiangqing_data() {
            return xiangqing_data;
        }

        public void setXiangqing_data(XiangqingDataBean xiangqing_data) {
            this.xiangqing_data = xiangqing_data;
        }

        public List<QitaDataBean> getQita_data() {
            return qita_data;
        }

        public void setQita_data(List<QitaDataBean> qita_data) {
            this.qita_data = qita_data;
        }

        /**
         * url is the video page, jiangyi the notes as HTML.
         */
        public static class XiangqingDataBean implements Serializable {

            /**
             * Same key name as in QitaDataBean and the course list models, so the same String
             * identifies an entry in all of them.
             */
            private String class_list_id;
            private String title;
            /**
             * Text price, so parse it before any sum. For example, "99.00" gives 99.0, while empty
             * text throws NumberFormatException.
             */
            private String price;
            private String goumaicishu;
            /**
             * isfree, isgoumai and isshoucang are String flags. Test them with equals on a
             * constant so a missing flag cannot cause a NullPointerException.
             */
            private String isfree;
            private String isgoumai;
            /**
             * Only the main entry carries this field; QitaDataBean has none, so collection state
             * is held for this item alone.
             */
            private String isshoucang;
            private String url;
            private String jiangyi;
            private String pic;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoumaicishu() {
                return goumaicishu;
            }

            public void setGoumaicishu(String goumaicishu) {
                this.goumaicishu = goumaicishu;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getIsgoumai() {
                return isgoumai;
            }

            public void setIsgoumai(String isgoumai) {
                this.isgoumai = isgoumai;
            }

            public String getIsshoucang() {
                return isshoucang;
            }

            public void setIsshoucang(String isshoucang) {
                this.isshoucang = isshoucang;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getJiangyi() {
                return jiangyi;
            }

            public void setJiangyi(String jiangyi) {
                this.jiangyi = jiangyi;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * Has the same fields as XiangqingDataBean minus isshoucang and jiangyi. The two are
         * unrelated types, so converting one to the other means copying field by field.
         */
        public static class QitaDataBean implements Serializable {

            private String class_list_id;
            private String title;
            private String price;
            private String goumaicishu;
            private String isfree;
            private String isgoumai;
            private String url;
            private String pic;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoumaicishu() {
                return goumaicishu;
            }

            public void setGoumaicishu(String goumaicishu) {
                this.goumaicishu = goumaicishu;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getIsgoumai() {
                return isgoumai;
            }

            public void setIsgoumai(String isgoumai) {
                this.isgoumai = isgoumai;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
