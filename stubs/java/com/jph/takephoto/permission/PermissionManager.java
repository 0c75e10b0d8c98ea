// Stand-in for TakePhoto 4.x (com.jph.takephoto.permission.PermissionManager): the stand-in needs no
// runtime permission (system picker and camera intents), so every check is GRANTED. A permission result
// the activity hands on runs the waiting call again when every permission was granted, else reports
// takeFail with a tip, as the library does.
package com.jph.takephoto.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        return TPermissionType.GRANTED;
    }

    /** GRANTED when every asked permission was granted, else DENIED. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip = null;
        switch (type) {
            case GRANTED:
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (Exception e) {
                    tip = "请在设置中打开相机和存储权限";
                }
                break;
            case DENIED:
                tip = "请在设置中打开相机和存储权限";
                break;
            default:
                break;
        }
        if (tip != null) {
            listener.takeFail(null, tip);
            Toast.makeText(activity.getApplicationContext(), tip, Toast.LENGTH_LONG).show();
        }
    }
}
