/*
 * Event holding an integer code and a payload of type T; only the code has a getter.
 */
package com.galtavel.yueji.bean;

public class MessageEvent<T> {

    private int code;
    private T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
