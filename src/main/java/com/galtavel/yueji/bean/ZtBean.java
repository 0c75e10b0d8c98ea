/*
 * Response holder listing entries that each have an image URL, a specialId and products; every
 * product field is a String.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class ZtBean {

    public String errno;
    public String msg;
    public String status;
    public List<DataBean> data;

    public static class DataBean {

        public String imgUrl;
        public String specialId;
        public List<ProductsBean> products;

        public static class ProductsBean {

            public String clickUrl;
            public String imgSrc;
            /**
             * Prices and sale are text, not numbers, so any arithmetic needs parsing first.
             */
            public String price;
            public String title;
            public String vipPrice;
            public String productId;
            public String sale;
        }
    }
}
