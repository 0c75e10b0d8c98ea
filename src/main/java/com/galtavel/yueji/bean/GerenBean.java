/*
 * Response for a user profile page: the profile counters plus whether the viewer follows that
 * user.
 */
package com.galtavel.yueji.bean;

public class GerenBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * Defaults to false when the response omits it.
         */
        public boolean isFollow;
        public UserBean user;

        public static class UserBean {

            public String avatarUrl;
            public String nickname;
            /**
             * The profile counters are strings, not numbers.
             */
            public String releaseNum;
            public String followNum;
            public String fansNum;
            public String likeNum;
        }
    }
}
