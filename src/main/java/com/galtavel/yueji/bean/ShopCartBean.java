/*
 * Response listing cart entries with product, count, price and a selection flag.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class ShopCartBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String carId;
        public String productId;
        public String num;
        public String vipPrice;
        public String title;
        public String imgSrc;
        /**
         * status is an int here, while num and vipPrice are strings.
         */
        public int status;
        public boolean isSelect;
        /**
         * Private with only a getter, so code outside can read it but not change it.
         */
        private String specification;

        public String getSpecification() {
            return specification;
        }
    }
}
