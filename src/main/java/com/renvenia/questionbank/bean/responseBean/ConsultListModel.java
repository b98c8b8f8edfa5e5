package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

/**
 * Holds list rows inside the code and message envelope, each with ids, title, createtime and pic.
 * The detail model repeats title and createtime but has neither ids nor pic.
 */
public class ConsultListModel {

    private int code;
    private String message;
    /**
     * May be null when the reply has no list; check before iterating.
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

        /**
         * The entry's key is a String, so compare it with equals.
         */
        private String ids;
        private String title;
        /**
         * Text, not a date. Sorting by it orders by characters, which matches time order only when
         * every value uses the same fixed-width format.
         */
        private String createtime;
        private String pic;

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
