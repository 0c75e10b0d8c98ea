/*
 * Response for one order's details: recipient, order number, three long timestamps, express data,
 * money totals and products.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class MDaXQBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String address;
        public String realname;
        public String mobile;
        public String orderNo;
        public String productId;
        /**
         * createTime, payTime and sendTime are longs, while the product prices are strings.
         */
        public long createTime;
        public long payTime;
        public long sendTime;
        public String expressName;
        public String expressNum;
        /**
         * postage and total are doubles.
         */
        public double postage;
        public double total;
        public List<ProductBean> product;

        public static class ProductBean {

            public String imgSrc;
            public String title;
            public String price;
            public String vipPrice;
            public String productNum;
        }
    }
}
