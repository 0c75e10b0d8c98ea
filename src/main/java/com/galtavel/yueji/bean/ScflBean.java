/*
 * Response with a list of classify entries (int id and title) and a list of products.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class ScflBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ClassifysBean> classifys;
        public List<ProductsBean> products;

        public static class ClassifysBean {

            /**
             * classifyId is an int, while product fields are all strings.
             */
            public int classifyId;
            public String title;
        }

        public static class ProductsBean {

            public String clickUrl;
            public String imgSrc;
            public String title;
            public String price;
            public String sale;
            public String vipPrice;
        }
    }
}
