/*
 * Models the reply to banner_and_zixun. Besides code and message it carries four lists
 * (banner_data, zixun_data, remenkecheng_data and remenshuji_data) plus fenxiang_pic and the
 * isyouhuiquan flag. Each nested bean is a flat holder of Strings with getters and setters and no
 * logic. In this file only ZixunDataBean implements Serializable, so the other beans cannot be
 * passed on the same way. Every field starts null, with code at 0, and stays so unless set, so
 * each list may be absent independently of the others.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to banner_and_zixun. The lists and flags sit at the top level, not under data.
 * isyouhuiquan "1" asks for the coupon popup.
 */
public class HomeModel {

    private int code;
    private String message;
    /**
     * Any of these four lists may be null on its own. A reply with banners but no books leaves
     * remenshuji_data null, not empty.
     */
    private List<BannerDataBean> banner_data;
    private List<ZixunDataBean> zixun_data;
    private List<RemenkechengDataBean> remenkecheng_data;
    private List<RemenshujiDataBean> remenshuji_data;
    private String fenxiang_pic;
    /**
     * Test it with "1".equals(getIsyouhuiquan()), so that a null flag counts as no popup instead
     * of throwing.
     */
    private String isyouhuiquan;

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

    public List<BannerDataBean> getBanner_data() {
        return banner_data;
    }

    public void setBanner_data(List<BannerDataBean> banner_data) {
        this.banner_data = banner_data;
    }

    public List<ZixunDataBean> getZixun_data() {
        return zixun_data;
    }

    public void setZixun_data(List<ZixunDataBean> zixun_data) {
        this.zixun_data = zixun_data;
    }

    public List<RemenkechengDataBean> getRemenkecheng_data() {
        return remenkecheng_data;
    }

    public void setRemenkecheng_data(List<RemenkechengDataBean> remenkecheng_data) {
        this.remenkecheng_data = remenkecheng_data;
    }

    public List<RemenshujiDataBean> getRemenshuji_data() {
        return remenshuji_data;
    }

    public void setRemenshuji_data(List<RemenshujiDataBean> remenshuji_data) {
        this.remenshuji_data = remenshuji_data;
    }

    public String getFenxiang_pic() {
        return fenxiang_pic;
    }

    public void setFenxiang_pic(String fenxiang_pic) {
        this.fenxiang_pic = fenxiang_pic;
    }

    public String getIsyouhuiquan() {
        return isyouhuiquan;
    }

    public void setIsyouhuiquan(String isyouhuiquan) {
        this.isyouhuiquan = isyouhuiquan;
    }

    /**
     * type "1" claims the coupon oid; status "1" opens url; otherwise ids names a
     * consult article.
     */
    public static class BannerDataBean {

        private String pic;
        /**
         * The class note reads as an ordered test: type "1" first, then status "1", then ids. For
         * example, type "0" with status "1" opens url, while type "0" with status "0" falls
         * through to ids.
         */
        private String type;
        private String status;
        private String url;
        private String ids;
        /**
         * Read only in the type "1" case. For other banners it may stay null.
         */
        private String oid;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }

    /**
     * Serializable: the ticker list is passed on as a Serializable extra.
     */
    public static class ZixunDataBean implements Serializable {

        /**
         * This is the only field, and it is a String, so the bean works with default Java
         * serialization. Any field added later must itself be Serializable or marked transient.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * An entry of remenkecheng_data, keyed by class_oid. price is text, so summing or comparing
     * prices needs parsing, which fails on null or non-numeric values.
     */
    public static class RemenkechengDataBean {

        private String class_oid;
        private String class_title;
        private String jianjie;
        private String price;
        private String goumai;
        private String class_ico;

        public String getClass_oid() {
            return class_oid;
        }

        public void setClass_oid(String class_oid) {
            this.class_oid = class_oid;
        }

        public String getClass_title() {
            return class_title;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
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

        public String getGoumai() {
            return goumai;
        }

        public void setGoumai(String goumai) {
            this.goumai = goumai;
        }

        public String getClass_ico() {
            return class_ico;
        }

        public void setClass_ico(String class_ico) {
            this.class_ico = class_ico;
        }
    }

    /**
     * Mirrors RemenkechengDataBean with book_oid as its key and ico in place of class_ico. It has
     * no jianjie field.
     */
    public static class RemenshujiDataBean {

        private String book_oid;
        private String title;
        private String price;
        private String goumai;
        private String ico;

        public String getBook_oid() {
            return book_oid;
        }

        public void setBook_oid(String book_oid) {
            this.book_oid = book_oid;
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

        public String getGoumai() {
            return goumai;
        }

        public void setGoumai(String goumai) {
            this.goumai = goumai;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }
    }
}
