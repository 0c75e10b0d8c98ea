// Stand-in for OkGo 3.x com.lzy.okgo.callback.StringCallback: the body as a String.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
}
