/*
 * Response whose list entries declare no fields.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class LikeGoodsBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
    }
}
