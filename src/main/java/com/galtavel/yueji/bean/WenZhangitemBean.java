/*
 * Flat holder of display strings plus an isCollect flag, with no logic.
 */
package com.galtavel.yueji.bean;

public class WenZhangitemBean {
    public String title;
    public String nr;
    public String name;
    public String headimg;
    public String sj;
    public boolean isCollect;
}
