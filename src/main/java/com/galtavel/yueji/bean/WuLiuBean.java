/*
 * Response holder whose data carries an expressageNo and a shipperCode, both Strings.
 */
package com.galtavel.yueji.bean;

public class WuLiuBean {

    public String msg;
    public String status;
    public DataBean data;

    public static class DataBean {

        public String expressageNo;
        public String shipperCode;
    }
}
