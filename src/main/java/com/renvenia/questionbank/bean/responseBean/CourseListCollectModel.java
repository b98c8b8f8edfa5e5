package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds a list of course rows inside the code and message envelope. Each DataBean has
 * class_list_id, title, jianjie, price, goumaicishu, isfree and two images, ico and pic. Unlike
 * the detail entries, the rows carry no isshoucang or isgoumai flag, so those states cannot be
 * read from this list alone.
 */
public class CourseListCollectModel {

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
     * isfree is "1" for a free course.
     */
    public static class DataBean {

        private String class_list_id;
        private String title;
        private String jianjie;
        /**
         * Text price, so parse it before arithmetic: "0.00" becomes 0.0, and null or empty text
         * throws.
         */
        private String price;
        /**
         * Also a String. Convert it with Integer.parseInt before comparing counts, because as text
         * "10" sorts before "9".
         */
        private String goumaicishu;
        /**
         * "1".equals(isfree) treats a null value as not free instead of throwing.
         */
        private String isfree;
        /**
         * ico and pic are two separate image Strings held side by side, and either one can be
         * null.
         */
        private String ico;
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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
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

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
