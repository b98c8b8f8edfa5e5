/*
 * Holds a single address in the same code, message and data envelope as the list model, but with
 * one DataBean instead of a list. Its DataBean has the same name, phone and location fields as the
 * list entry. It lacks ismoren and is not Serializable, so it cannot be passed through an Intent
 * the way the list entry can.
 */
package com.renvenia.questionbank.bean.responseBean;

/**
 * Reply to shipping_address_moren; data is null when no default address is set.
 */
public class AdressModel {

    private int code;
    private String message;
    /**
     * Test for null before reading any address field. When no default exists, calling a getter on
     * this value throws NullPointerException.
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
     * ids is the address oid.
     */
    public static class DataBean {

        private String ids;
        private String name;
        private String phone;
        /**
         * Only the province has an id; city, area and street are names.
         */
        private String province_id;
        private String province_name;
        private String city_name;
        private String area_name;
        private String street_name;

        /**
         * All fields start as null here and are filled only through the setters.
         */
        public DataBean() {
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getStreet_name() {
            return street_name;
        }

        public void setStreet_name(String street_name) {
            this.street_name = street_name;
        }
    }
}
