/*
 * Response whose data holds two string lists, two int counters, a long edit time and cy and cover
 * strings.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class SyBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<String> planDate;
        public List<String> recode;
        public int maskCount;
        public String cy;
        public int maskInterval;
        /**
         * editTime is a long, while the other scalar values are ints or strings.
         */
        public long editTime;
        public String cover;
    }
}
