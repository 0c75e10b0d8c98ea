/*
 * Response listing keyword entries, one string each.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class HotBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String keyword;
    }
}
