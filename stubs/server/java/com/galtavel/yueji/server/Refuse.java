// Part of the stand-in for the app's backend (see StubServer): a refused call.
package com.galtavel.yueji.server;

/** Thrown by a Handler: the reply becomes {"status":status,"msg":msg} (HTTP 200), plus "data" when one is given. */
public class Refuse extends RuntimeException {
    public final String status;
    public final Object data;

    public Refuse(String status, String msg) {
        this(status, msg, null);
    }

    public Refuse(String status, String msg, Object data) {
        super(msg);
        this.status = status;
        this.data = data;
    }
}
