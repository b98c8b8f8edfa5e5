package com.renvenia.questionbank.bean.responseBean;

/**
 * Holds one detail entry: code and message around a DataBean with a title, a creation time and
 * HTML content.
 */
public class ConsultDetailModel {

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
     * content is HTML.
     */
    public static class DataBean {

        private String title;
        /**
         * Kept as text and never parsed into a date here, so any formatting or sorting works on
         * the String itself.
         */
        private String createtime;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
