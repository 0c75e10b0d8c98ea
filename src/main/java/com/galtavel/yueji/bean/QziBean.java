/*
 * Response holding a list of articles, each with title, like count, release time and images.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class QziBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ArticlesBean> articles;

        public static class ArticlesBean {

            public String title;
            public String likeNum;
            /**
             * releaseTime is a string here, unlike the long used in SearchArticleBean and
             * WenZBean.
             */
            public String releaseTime;
            public List<ImgsBean> imgs;

            public static class ImgsBean {

                public String imgSrc;
            }
        }
    }
}
