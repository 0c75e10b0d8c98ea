/*
 * Response listing collected products with price and sale strings.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class ScSpBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String productId;
        public String title;
        public String price;
        public String sale;
        public String imgSrc;
        /**
         * Defaults to false unless set after parsing.
         */
        public boolean isdele;
    }
}
