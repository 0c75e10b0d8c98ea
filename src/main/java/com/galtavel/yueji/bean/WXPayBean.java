/*
 * Response holding the appid, partner id, prepay id, nonce, timestamp and signature strings for a
 * WeChat payment call.
 */
package com.galtavel.yueji.bean;

public class WXPayBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
