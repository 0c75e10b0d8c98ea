/*
 * Response listing comments with author, avatar, text and a long comment time.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class PLnrBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String nickname;
        public String avatarUrl;
        public String content;
        public long commentTime;
    }
}
