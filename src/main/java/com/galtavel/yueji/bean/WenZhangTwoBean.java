/*
 * Holds one detail record rather than a list: title, content, release time, counts, three boolean
 * flags, author fields and images.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class WenZhangTwoBean {

    /**
     * A single object here, where WenZhangBean keeps a list under the same name.
     */
    public DataBean data;
    public String status;
    public String msg;
    public String errno;

    public static class DataBean {

        /**
         * The three counts are ints, so they default to 0 when never set.
         */
        public int collectNum;
        public int likeNum;
        public int commentNum;
        public String content;
        public int type;
        public boolean isCollect;
        public boolean isFollow;
        public long releaseTime;
        public String title;
        public String nickname;
        public boolean isLike;
        public String userId;
        public String avatarUrl;
        public List<ImgsBean> imgs;

        public static class ImgsBean {

            public String imgSrc;
            public String imgId;
        }
    }
}
