/*
 * Response listing recommended products with price, sale and VIP price strings.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class TuiJshoppBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String productId;
        public String title;
        public String imgSrc;
        public String price;
        public String sale;
        public String vipPrice;
    }
}
