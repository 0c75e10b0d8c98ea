/*
 * Response listing items, each with product, stage id, stage date, count and image.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class FhtxBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String orderStageId;
        public String productId;
        public int num;
        public String title;
        public String stageDate;
        public String stage;
        public String imgSrc;
    }
}
