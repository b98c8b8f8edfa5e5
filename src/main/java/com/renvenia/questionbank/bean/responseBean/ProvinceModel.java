/*
 * Holds provinces in groups: data is a list of groups, and each group has a brand list of name and
 * id pairs. The extra level means reaching a single entry takes two indexes, as in
 * getData().get(0).getBrand().get(2).
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class ProvinceModel {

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
     * A group of provinces.
     */
    public static class DataBean {

        /**
         * Null until set. A group may exist without a brand list, so check for null before
         * iterating.
         */
        private List<BrandBean> brand;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public static class BrandBean {

            private String name;
            /**
             * The id is a String, so match entries with equals rather than as a number.
             */
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
