/*
 * Response holder with a total kept as a String and a list of invitation records giving time,
 * avatar and nickname.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class YqJlXqBean {

    public String status;
    public String total;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public long invitationTime;
        public String avatarUrl;
        public String nickname;
    }
}
