/*
 * Holds the reply that lists second-level entries, each able to carry a list of third-level
 * entries beneath it. MyExtendableListViewAdapter shows the second-level entries as groups and the
 * third-level ones as children, using isxiaolei to decide whether children appear. The app stores
 * the user's picks in the isSelect flag of each third-level entry, so the selection lives inside
 * this model and not in the adapter.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class S2InfoModel {

    private int code;
    private String message;
    /**
     * A null list makes the adapter report zero groups.
     */
    private List<DataBeanX> data;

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

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * isxiaolei is "1" when data holds sub-entries.
     */
    public static class DataBeanX {

        private String title;
        /**
         * Used as the key of the selection map, so if two groups share an s2_id the later group's
         * picks replace the earlier one's.
         */
        private String s2_id;
        private String isxiaolei;
        /**
         * Read only when isxiaolei is exactly "1"; the adapter also treats a null list here as no
         * children.
         */
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getS2_id() {
            return s2_id;
        }

        public void setS2_id(String s2_id) {
            this.s2_id = s2_id;
        }

        public String getIsxiaolei() {
            return isxiaolei;
        }

        public void setIsxiaolei(String isxiaolei) {
            this.isxiaolei = isxiaolei;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Added to its group's selection list while isSelect is true.
             */
            private String s3_id;
            private String title;
            /**
             * Selection state kept by the app; not sent by the server.
             */
            private boolean isSelect;

            public String getS3_id() {
                return s3_id;
            }

            public void setS3_id(String s3_id) {
                this.s3_id = s3_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * False for every new entry until a tap flips it, so a freshly received reply starts
             * with nothing selected.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
