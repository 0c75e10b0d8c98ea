/*
 * Response holder whose data has four case counts, all kept as Strings rather than numbers, so
 * callers must parse them.
 */
package com.galtavel.yueji.bean;

public class YqsjBean {

    public String status;
    public String errno;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String curecase;
        public String suspectcase;
        public String totalcase;
        public String deathcase;
    }
}
