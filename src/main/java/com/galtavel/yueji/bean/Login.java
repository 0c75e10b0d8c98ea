/*
 * Login response; data carries the user profile.
 */
package com.galtavel.yueji.bean;

public class Login {

    public String status;
    public String msg;
    public DataBean data;

    /**
     * 用户资料，字段与 User 相同
     */
    public static class DataBean extends User {
    }
}
