/*
 * Holds an int code and a message around a single DataBean object rather than a list, and that
 * object in turn carries four lists. One of those lists nests a further list in each entry, so
 * reaching the innermost ids takes getData(), then getUser_biaoqian_data(), then
 * getClass_public_s2_data() on each entry. Every level may be null when not set, so each step
 * needs its own null check before the next call.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class CourseModelNew {

    private int code;
    private String message;
    /**
     * A single object rather than a list. If it is null, all four list getters are out of reach,
     * and calling getData().getTaocan_data() throws NullPointerException.
     */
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
     * Collects four lists that are set and read independently. Each list may be empty or null, and
     * only null makes a direct loop over the getter result throw.
     */
    public static class DataBean {
        private List<UserBiaoqianDataBean> user_biaoqian_data;
        private List<TaocanDataBean> taocan_data;
        private List<DankeDataBean> danke_data;
        private List<BannerDataBean> banner_data;

        public List<UserBiaoqianDataBean> getUser_biaoqian_data() {
            return user_biaoqian_data;
        }

        /**
         * Stores the caller's list reference directly, so the nested ClassPublicS2DataBean lists
         * inside it are shared with the caller, not duplicated.
         */
        public void setUser_biaoqian_data(List<UserBiaoqianDataBean> user_biaoqian_data) {
            this.user_biaoqian_data = user_biaoqian_data;
        }

        public List<TaocanDataBean> getTaocan_data() {
            return taocan_data;
        }

        public void setTaocan_data(List<TaocanDataBean> taocan_data) {
            this.taocan_data = taocan_data;
        }

        public List<DankeDataBean> getDanke_data() {
            return danke_data;
        }

        public void setDanke_data(List<DankeDataBean> danke_data) {
            this.danke_data = danke_data;
        }

        public List<BannerDataBean> getBanner_data() {
            return banner_data;
        }

        public void setBanner_data(List<BannerDataBean> banner_data) {
            this.banner_data = banner_data;
        }

        /**
         * A two-level entry: an id and title at this level plus its own list of
         * ClassPublicS2DataBean children. For example, an entry with three children yields three
         * id and title pairs from getClass_public_s2_data(), each read separately.
         */
        public static class UserBiaoqianDataBean {

            private String class_public_s1_id;
            private String class_public_s1_title;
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
             * The leaf of the nesting, with two String fields. The title getter is
             * getClass_s2_title while the id getter is getClass_public_s2_id, so the two names do
             * not follow one pattern.
             */
            public static class ClassPublicS2DataBean {

                private String class_s2_title;
                private String class_public_s2_id;

                public String getClass_s2_title() {
                    return class_s2_title;
                }

                public void setClass_s2_title(String class_s2_title) {
                    this.class_s2_title = class_s2_title;
                }

                public String getClass_public_s2_id() {
                    return class_public_s2_id;
                }

                public void setClass_public_s2_id(String class_public_s2_id) {
                    this.class_public_s2_id = class_public_s2_id;
                }
            }
        }

        /**
         * Has the same eight String fields as DankeDataBean, and the same fields as
         * CourseListHotModel.DataBean minus isdanke, but all three are separate classes. Code that
         * handles both lists must either repeat its logic or copy values across.
         */
        public static class TaocanDataBean {

            private String ico;
            private String goumaicishu;
            private String title;
            private String jianjie;
            private String isgoumai;
            /**
             * price is a String, so summing the prices of several entries means parsing each one
             * first. For instance, "12.5" and "7.5" must become 12.5 and 7.5 before adding to
             * 20.0, whereas concatenating the Strings would give "12.57.5".
             */
            private String price;
            private String class_list_id;
            /**
             * isfree and isgoumai are Strings, so any check on them is a text comparison and must
             * allow for null.
             */
            private String isfree;

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getClass_list_id() {
                return class_list_id;
            }

            public void setClass_list_id(String class_list_id) {
                this.class_list_id = class_list_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public String getGoumaicishu() {
                return goumaicishu;
            }

            public void setGoumaicishu(String goumaicishu) {
                this.goumaicishu = goumaicishu;
            }

            public String getIsgoumai() {
                return isgoumai;
            }

            public void setIsgoumai(String isgoumai) {
                this.isgoumai = isgoumai;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Mirrors TaocanDataBean field for field. The two lists are told apart only by which
         * getter of DataBean returns them, not by anything in the entries themselves.
         */
        public static class DankeDataBean {

            private String ico;
            private String goumaicishu;
            private String title;
            private String jianjie;
            private String isgoumai;
            private String price;
            private String class_list_id;
            private String isfree;

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getClass_list_id() {
                return class_list_id;
            }

            public void setClass_list_id(String class_list_id) {
                this.class_list_id = class_list_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public String getGoumaicishu() {
                return goumaicishu;
            }

            public void setGoumaicishu(String goumaicishu) {
                this.goumaicishu = goumaicishu;
            }

            public String getIsgoumai() {
                return isgoumai;
            }

            public void setIsgoumai(String isgoumai) {
                this.isgoumai = isgoumai;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Has two String fields only, set separately, so an entry may carry pic without class_id
         * or the reverse.
         */
        public static class BannerDataBean {

            private String class_id;
            private String pic;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }
        }
    }
}
