/*
 * Base for activities: on creation it colors the status bar with zhuti, and it keeps one loading
 * dialog that subclasses show and hide around slow work.
 */
package com.galtavel.yueji.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.galtavel.yueji.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class BaseActivity extends AppCompatActivity {
    /**
     * 加载框，第一次 showLoading() 之前为 null
     */
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass can call settitleColor again after super.onCreate to use a different color.
        settitleColor(R.color.zhuti);
    }

    /**
     * 状态栏颜色为给定的颜色资源
     */
    protected void settitleColor(int colorResId) {
        // From API 21 the window colors the status bar itself; on API 19 and 20 the bar is made
        // translucent and SystemBarTintManager draws a colored view under it; below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorResId));
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorResId);
        }
    }

    protected void showLoading() {
        // The dialog is built on the first call and reused afterwards, so repeated calls never
        // stack dialogs.
        if (dialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            dialog = progressDialog;
        }
        // Skipping show while the activity is finishing keeps a window from being added to an
        // activity that is closing.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    protected void dismissLoading() {
        // Does nothing before the first showLoading or while the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
