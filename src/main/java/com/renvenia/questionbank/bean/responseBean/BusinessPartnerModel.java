package com.renvenia.questionbank.bean.responseBean;

/**
 * Holds one DataBean of contact details, pic, qq, weixin and phone, inside the code and message
 * envelope.
 */
public class BusinessPartnerModel {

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

    public static class DataBean {

        /**
         * Held exactly as given; nothing here checks that it is non-null or reachable.
         */
        private String pic;
        /**
         * qq, weixin and phone are all Strings, so leading zeros or a plus sign survive, and none
         * is checked for format here.
         */
        private String qq;
        private String weixin;
        private String phone;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
