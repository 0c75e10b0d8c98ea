package com.galtavel.yueji.bean;

import java.util.List;

/**
 * Response for a page with banners, classify entries and special sections, each special holding
 * its own product list.
 */
public class LygBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<BannersBean> banners;
        public List<ClassifysBean> classifys;
        public List<SpecialBean> special;

        public static class BannersBean {

            public String imgUrl;
            /**
             * type and id are strings; this class does not say how they are interpreted.
             */
            public String type;
            public String id;
            public String clickUrl;
        }

        public static class ClassifysBean {

            public String title;
            public String iconUrl;
            public String classifyId;
        }

        public static class SpecialBean {

            public String specialId;
            public String imgUrl;
            public List<ProductsBean> products;

            public static class ProductsBean {

                public String title;
                public String price;
                public String sale;
                public String vipPrice;
                public String imgSrc;
                /**
                 * Each product carries its own clickUrl, and prices and sale counts are strings.
                 */
                public String clickUrl;
            }
        }
    }
}
