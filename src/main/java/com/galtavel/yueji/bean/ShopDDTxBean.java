/*
 * Response for checkout: cart items, a double postage, and the delivery address.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class ShopDDTxBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<CarBean> car;
        public double postage;
        public AddressBean address;

        public static class AddressBean {

            public String province;
            public String city;
            public String area;
            public String street;
            public String mobile;
            public String addressId;
            public String username;
            public String zipCode;
        }

        public static class CarBean {

            /**
             * num is an int and vipPrice a double, but price is a string.
             */
            public int num;
            public double vipPrice;
            public String price;
            public String title;
            public String imgSrc;
        }
    }
}
