/*
 * Response listing addresses with recipient, phone, region parts and postcode.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class DizhiBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String addressId;
        public String username;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String street;
        public String zipCode;
        /**
         * The address status is a string, not a number or boolean.
         */
        public String status;
    }
}
