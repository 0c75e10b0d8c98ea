/*
 * Single visibility flag, false by default.
 */
package com.galtavel.yueji.bean;

public class ShowBean {
    public boolean isShow;
}
