/*
 * Response holding integral, invitation count, price and two integer ad settings.
 */
package com.galtavel.yueji.bean;

public class GuizeBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String marketIntegral;
        public String invitationNum;
        public String vipPrice;
        public int adClickNum;
        public int adCd;
    }
}
