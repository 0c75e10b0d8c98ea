/*
 * Response holder with an int total and data holding score, rule, a String beginTime and a list of
 * order strings.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class gzBean {

    public String status;
    public DataBean data;
    public int total;
    public String msg;

    public static class DataBean {

        public int score;
        public String rule;
        public String beginTime;
        public List<String> order;
    }
}
