/*
 * Response for product details: banner and detail image lists, title, price, sale, stock, collect
 * flag and VIP price.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class SpXqBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ImgsBean imgs;
        public String title;
        public String price;
        public String sale;
        public String stock;
        /**
         * Defaults to false when the response omits it.
         */
        public boolean isCollect;
        public String vipPrice;

        public static class ImgsBean {

            /**
             * Banner and detail images are separate lists with the same element shape.
             */
            public List<BanImgBean> banImg;
            public List<DetImgBean> detImg;

            public static class BanImgBean {

                public String imgSrc;
            }

            public static class DetImgBean {

                public String imgSrc;
            }
        }
    }
}
