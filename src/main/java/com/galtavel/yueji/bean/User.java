/*
 * User profile stored by MyApp.putUser and reused as Login.DataBean.
 */
package com.galtavel.yueji.bean;

public class User {

    public String userId;
    public String mobile;
    public String nickname;
    public String avatarUrl;
    public String openid;
    public String invitationCode;
    public String score;
    public String releaseNum;
    public String followNum;
    public String fansNum;
    public String likeNum;
    /**
     * vipTime and isVip are strings, as are score and all the counters.
     */
    public String vipTime;
    public String isVip;
}
