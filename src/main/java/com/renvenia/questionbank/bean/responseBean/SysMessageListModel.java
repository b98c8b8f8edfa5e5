/*
 * Holds the reply that lists the user's system messages: status code, message text and the list of
 * messages. Every message field, the creation time and the flags included, is kept as a String
 * exactly as received. Any comparison, parsing or ordering therefore happens in the code that
 * reads these objects. Fields that were never set stay null rather than taking an empty value.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class SysMessageListModel {

    private int code;
    private String message;
    /**
     * Null when the reply carried no list; read it with a null check.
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

    /**
     * isduqu is "0" while unread. type ("1".."6") and status decide what a tap opens;
     * content holds a URL or HTML accordingly.
     */
    public static class DataBean {

        /**
         * The message's identifier as received; nothing here checks that it is present.
         */
        private String msg_oid;
        private String type;
        private String status;
        private String title;
        private String content;
        /**
         * Kept as plain text with no enforced format, so sorting or showing it depends entirely on
         * how the reader parses it.
         */
        private String createtime;
        /**
         * Holds text rather than a boolean, so a test must compare strings, and an unset flag is
         * null rather than any of the values.
         */
        private String isduqu;

        public String getMsg_oid() {
            return msg_oid;
        }

        public void setMsg_oid(String msg_oid) {
            this.msg_oid = msg_oid;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getIsduqu() {
            return isduqu;
        }

        public void setIsduqu(String isduqu) {
            this.isduqu = isduqu;
        }
    }
}
