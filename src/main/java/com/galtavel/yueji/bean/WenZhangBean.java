/*
 * Plain field holder for a response with status, msg, an Object-typed errno and a data list whose
 * entries each carry an image list.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class WenZhangBean {

    /**
     * Declared as Object, unlike the String errno of the sibling beans, so it takes any value
     * type.
     */
    public Object errno;
    public String msg;
    public String status;
    public List<DataBean> data;

    public static class DataBean {

        public String articleId;
        public String title;
        public long releaseTime;
        public List<ImgsBean> imgs;

        public static class ImgsBean {

            public String imgId;
            public String imgSrc;
        }
    }
}
