/*
 * Mutable pair of public int fields, yy and m, with no logic.
 */
package com.galtavel.yueji.bean;

public class YMBean {

    public int yy;
    public int m;
}
