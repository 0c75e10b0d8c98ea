/*
 * Product summary with price, sale, store and VIP price strings and a collect flag.
 */
package com.galtavel.yueji.bean;

public class SpxqitemBean {
    public String title;
    public String price;
    public String sale;
    public String store;
    public String vipprice;
    public boolean isCollect;
}
