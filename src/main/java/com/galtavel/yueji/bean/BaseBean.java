/*
 * Generic response with status, message and a string data field.
 */
package com.galtavel.yueji.bean;

public class BaseBean {

    public String status;
    public String msg;
    public String data;
}
