/*
 * Response for one article: text, release time, counts, author, and the viewer's follow, like and
 * collect flags.
 */
package com.galtavel.yueji.bean;

public class WenZBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String title;
        public long releaseTime;
        public String content;
        public String likeNum;
        public String collectNum;
        public String nickname;
        public String avatarUrl;
        public boolean isFollow;
        public boolean isLike;
        public boolean isCollect;
    }
}
