/*
 * Response whose data and total fields are integers, not strings.
 */
package com.galtavel.yueji.bean;

public class Cjjg {

    public String status;
    public String msg;
    public int data;
    public int total;
}
