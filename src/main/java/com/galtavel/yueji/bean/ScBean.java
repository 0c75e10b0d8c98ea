/*
 * Response listing collected articles with a long collect time and images.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class ScBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String articleId;
        public String title;
        public long collectTime;
        public List<ImgsBean> imgs;
        /**
         * Defaults to false unless set after parsing.
         */
        public boolean isdele;

        public static class ImgsBean {

            public String imgSrc;
        }
    }
}
