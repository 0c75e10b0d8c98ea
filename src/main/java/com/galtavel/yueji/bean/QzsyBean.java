/*
 * Response for a page with article classify tabs, a user list and article cards with images.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class QzsyBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ClassifyBean> classify;
        public List<UserBean> user;
        public List<ArticleMapsBean> articleMaps;

        public static class ClassifyBean {

            /**
             * The classify id is an int, while user and article ids are strings.
             */
            public int articleClassifyId;
            public String title;
            /**
             * Defaults to false when the response omits it; nothing in this class sets it.
             */
            public boolean isSelect;
        }

        public static class UserBean {

            public String userId;
            public String nickname;
            public String avatarUrl;
        }

        public static class ArticleMapsBean {
            public String articleId;

            public String title;
            public String collectNum;
            public String nickname;
            public String avatarUrl;
            public List<ImgsBean> imgs;

            public static class ImgsBean {

                public String imgSrc;
            }
        }
    }
}
