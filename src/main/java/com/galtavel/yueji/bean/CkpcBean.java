/*
 * Response whose data holds a list of stage strings and a count.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class CkpcBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<String> stage;
        public int num;
    }
}
