/*
 * Holds a list of book orders. Each order carries its order id, status, totals and its own list of
 * line items. Both nested levels have a field named data: the top-level data is a list of
 * DataBeanX orders, while each order's data is a list of DataBean items, so getData() returns a
 * different type at each level. The totals are numeric, with zongjia a double and zongyunfei an
 * int, while item price and amount are Strings, so combining them needs parsing.
 */
package com.renvenia.questionbank.bean.responseBean;

import java.util.List;

public class MyBookOrderListModel {

    private int code;
    private String message;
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
     * One order; status "0" to pay, "1" to ship, "2" to confirm, "3" done. zongjia is
     * the total, zongyunfei the shipping fee.
     */
    public static class DataBeanX {

        private String order_id;
        /**
         * Compare with equals against "0" to "3". Null or any other value matches none of the
         * listed states.
         */
        private String status;
        /**
         * Being a double, it reads 0.0 when unset. Sums such as 0.1 + 0.2 come out as
         * 0.30000000000000004, so displayed totals usually need formatting.
         */
        private double zongjia;
        /**
         * An int, so it reads 0 when unset and cannot hold a fractional fee.
         */
        private int zongyunfei;
        private List<DataBean> data;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getZongjia() {
            return zongjia;
        }

        public void setZongjia(double zongjia) {
            this.zongjia = zongjia;
        }

        public int getZongyunfei() {
            return zongyunfei;
        }

        public void setZongyunfei(int zongyunfei) {
            this.zongyunfei = zongyunfei;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * price and amount are numeric Strings.
         */
        public static class DataBean {

            private String title;
            private String biaoqian_title;
            private String price;
            /**
             * Parse price and amount before multiplying; for example, "12.5" and "2" give 25.0 for
             * the line. Null makes parsing throw a NullPointerException, and blank text makes it
             * throw a NumberFormatException.
             */
            private String amount;
            private String ico;
            private String book_type_oid;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBiaoqian_title() {
                return biaoqian_title;
            }

            public void setBiaoqian_title(String biaoqian_title) {
                this.biaoqian_title = biaoqian_title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public String getBook_type_oid() {
                return book_type_oid;
            }

            public void setBook_type_oid(String book_type_oid) {
                this.book_type_oid = book_type_oid;
            }
        }
    }
}
