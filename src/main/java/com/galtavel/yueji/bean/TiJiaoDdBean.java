/*
 * Response for order submission: invitation avatars, stage strings, a VIP flag and score figures.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class TiJiaoDdBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<InvitationsBean> invitations;
        public List<String> stage;
        public boolean isVip;
        public ScoreBean score;

        public static class InvitationsBean {

            public String avatarUrl;
        }

        public static class ScoreBean {

            /**
             * userScore and marketIntegral are ints, while integral is a string.
             */
            public int userScore;
            public int marketIntegral;
            public String integral;
        }
    }
}
