/*
 * Response listing found articles with images, a long release time and a like count.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class SearchArticleBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String articleId;
        public String title;
        public List<ImgsBean> imgs;
        public long releaseTime;
        public String likeNum;

        public static class ImgsBean {

            public String imgSrc;
        }
    }
}
