/*
 * Response whose data is a plain list of strings.
 */
package com.galtavel.yueji.bean;

import java.util.List;

public class Ckpc2Bean {

    public String status;
    public String msg;
    public List<String> data;
}
