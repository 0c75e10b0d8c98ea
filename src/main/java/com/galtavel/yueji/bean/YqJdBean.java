/*
 * Response holder with a list of product entries, each pairing images and an invitations list with
 * an invitationCount and a complete flag.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class YqJdBean {

    public String status;
    public String msg;
    public String errno;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Kept as its own field; nothing here ties its value to the size of invitations.
         */
        public int invitationCount;
        public String productId;
        public String title;
        public boolean complete;
        public List<ImgsBean> imgs;
        public List<InvitationsBean> invitations;

        public static class ImgsBean {

            public String imgIndex;
            public String type;
            public String imgSrc;
            public String imgId;
        }

        public static class InvitationsBean {

            /**
             * A long, as releaseTime is in the other beans.
             */
            public long invitationTime;
            public String avatarUrl;
            public String nickname;
        }
    }
}
