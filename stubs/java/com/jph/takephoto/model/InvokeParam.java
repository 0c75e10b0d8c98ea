// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.InvokeParam): the TakePhoto method about to run.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
