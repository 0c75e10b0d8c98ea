/*
 * Response for order confirmation: one product, integral and score strings, and the delivery
 * address.
 */
package com.galtavel.yueji.bean;

public class QrDdBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ProductBean product;
        public String marketIntegral;
        public String userScore;
        public AddressBean address;

        public static class ProductBean {

            public String imgSrc;
            public String title;
            public String price;
            /**
             * The price and postAge are strings here, not numbers.
             */
            public String postAge;
        }

        /**
         * Same address fields as ShopDDTxBean.AddressBean, but a separate type.
         */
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
    }
}
