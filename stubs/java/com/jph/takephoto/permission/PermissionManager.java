// Stand-in for TakePhoto 4.x (com.jph.takephoto.permission.PermissionManager): the stand-in needs no
// runtime permission (system picker and camera intents), so every check is GRANTED.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {

    public enum TPermissionType {
        GRANTED, WAIT
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        return TPermissionType.GRANTED;
    }
}
