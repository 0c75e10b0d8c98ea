/*
 * Response with a user score string and a list of score records.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class MineJfBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String userCcore;
        public List<ScoreDetailBean> scoreDetail;

        public static class ScoreDetailBean {

            public String title;
            /**
             * createTime is a long, while the score is a string.
             */
            public long createTime;
            public String score;
        }
    }
}
