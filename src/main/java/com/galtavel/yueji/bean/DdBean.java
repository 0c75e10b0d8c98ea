/*
 * Response listing orders, each with its own list of products.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class DdBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String orderId;
        public String orderNo;
        public int type;
        public int status;
        public String num;
        public String productNumSum;
        /**
         * total and postage are doubles, while num, productNumSum and the product price fields are
         * strings, so any sums need parsing first.
         */
        public double total;
        public double postage;
        public List<ProductBean> product;

        public static class ProductBean {

            public String productId;
            public String imgSrc;
            public String title;
            public String price;
            public String productNum;
            public String vipPrice;
        }
    }
}
