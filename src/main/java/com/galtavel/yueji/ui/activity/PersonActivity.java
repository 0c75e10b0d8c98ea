/*
 * Shows and edits the signed-in user's profile: avatar, nickname, bound phone and WeChat link.
 * initView fills the views from the User that MyApp returns, and onViewClicked turns each tap into
 * a dialog, a child activity, a WeChat authorization or a POST request. Each successful request
 * writes the changed value onto a User and stores it with MyApp.putUser. Avatar changes go through
 * a TakePhoto instance whose calls are first checked for permissions in invoke. Results come back
 * through onActivityResult, onRequestPermissionsResult and the takeSuccess, takeFail and
 * takeCancel callbacks.
 */
package com.galtavel.yueji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.BaseBean;
import com.galtavel.yueji.bean.User;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;
import com.galtavel.yueji.utils.ApkUtils;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

/**
 * Implements TakeResultListener to receive picked or captured images, and InvokeListener so that
 * TakePhoto asks this activity to check permissions before each call.
 */
public class PersonActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_ph)
    TextView tvPh;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_sava)
    TextView tvSava;
    private String tag = "PersonActivity";
    /**
     * Read from MyApp in initView and again after the phone binding returns. The request callbacks
     * change it in place before handing it to putUser.
     */
    public User user;
    /**
     * Created lazily by getTakePhoto, so call that method rather than reading the field, which
     * stays null until the first avatar action or activity result.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto call that invoke paused while permissions were requested, so
     * onRequestPermissionsResult can hand it back to TakePhoto.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which writes to those views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // user is dereferenced with no null check, so MyApp must already hold a user when this
        // screen opens.
        user = MyApp.getInstance().getUser_2();
        // An empty mobile shows a prompt instead. onViewClicked uses the same empty test to decide
        // whether a tap on tv_ph opens the binding screen.
        if (!TextUtils.isEmpty(user.mobile)) {
            tvPh.setText(user.mobile);
        } else {
            tvPh.setText("点击绑定手机号");
        }
        if (!TextUtils.isEmpty(user.nickname)) {
            etName.setText(user.nickname);
        }
        // The label follows openid: an empty value invites a tap, and anything else shows the
        // bound text, matching the tv_wx branch in onViewClicked.
        if (TextUtils.isEmpty(user.openid)) {
            tvWx.setText("点击绑定微信");
        } else {
            tvWx.setText("已绑定");
        }
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            // Loaded through GlideCircleTransform, the same transform updateUersPic uses for a
            // newly chosen local image.
            Glide.with(this).load(user.avatarUrl).transform(new GlideCircleTransform(this)).into(ivHead);
        }

    }

    @OnClick({R.id.iv_left, R.id.iv_head, R.id.tv_wx, R.id.tv_sava, R.id.tv_ph})
    public void onViewClicked(View view) {
        // These ids match the five that bind gives click listeners; tv_titlebar and et_name never
        // reach this method.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_head:
                LogUtils.e(tag, "换头像");
                // The item order fixes the meaning of which below: index 0 is the gallery and
                // index 1 is the camera.
                final String[] items = new String[]{getString(R.string.select_photo),
                        getString(R.string.take_photo)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The options are set again before every pick, so TakePhoto applies image
                        // correction each time.
                        initTakePhotoConfig();
                        // Each choice gets a new file under temp on external storage, named by the
                        // current time in milliseconds, so successive picks do not share a path.
                        // The directory is created on first use.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // getUriForFile throws IllegalArgumentException when this authority or the
                        // file's directory is not covered by the app's FileProvider configuration,
                        // so the path and the authority must stay in step with that configuration.
                        Uri imageUri = FileProvider.getUriForFile(PersonActivity.this, "com.galtavel.yueji.fileprovider", file);
                        LogUtils.e(tag, "" + imageUri);
                        switch (which) {
                            case 0:
                                // Both calls crop with getCropOptions and write to imageUri. The
                                // result arrives later in takeSuccess, takeFail or takeCancel.
                                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                break;
                            case 1:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();

                    }
                });
                builder.create().show();
                break;
            case R.id.tv_wx://绑定微信
                // Taps are ignored once openid is set. Authorization starts only when the WeChat
                // app package is installed.
                if (TextUtils.isEmpty(user.openid)) {
                    if (ApkUtils.isAvailable(this, "com.tencent.mm")) {
                        UMShareAPI mShareAPI = UMShareAPI.get(this);
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        ToastUtils.showShort(this, "未安装微信客户端");
                    }
                }
                break;
            case R.id.tv_sava:
                // An empty nickname field skips the request and shows no message.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    username(etName.getText().toString());
                }
                break;
            case R.id.tv_ph:
                // onActivityResult checks request code 1 to reload the phone number when
                // BinPhActivity returns.
                if (TextUtils.isEmpty(user.mobile)) {
                    Intent intent = new Intent(this, BinPhActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * 微信授权，成功后绑定微信
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The loading indicator shown here is closed in thirdLoginRequest's onFinish.
            showLoading();
            // The unionid from the authorization map is what the server receives as openid, and it
            // is what gets stored later as user.openid.
            thirdLoginRequest(data.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(PersonActivity.this, "微信授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(PersonActivity.this, "微信授权取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 绑定微信接口
     *
     * @param unionid 微信 unionid
     */
    private void thirdLoginRequest(String unionid) {
        // Binding succeeds only when the JSON body has status "200". Any other status shows the
        // server's msg and leaves the user unchanged.
        OkGo.<String>post("https://app.example/api/user/bind")
                .params("openid", unionid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());
                        try {
                            BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                            if (baseBean.status.equals("200")) {
                                tvWx.setText("已绑定");
                                // Kept with the user, so the row stays bound and needs no new
                                // authorization.
                                user.openid = unionid;
                                MyApp.getInstance().putUser(user);
                            } else {
                                ToastUtils.showShort(MyApp.getContext(), baseBean.msg);
                            }
                        } catch (Exception e) {
                            // A body that JSONUtil cannot parse, or one with no status, ends here
                            // and shows the generic error text.
                            ToastUtils.showShort(PersonActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(tag, "登陆失败response=" + response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first, so gallery, camera and crop results reach takeSuccess,
        // takeFail or takeCancel. It runs for every request code, including 1.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
        // Only request code 1 together with result code 10011 reloads the user. Any other pair,
        // such as the cancelled result from a back press in BinPhActivity, changes nothing here.
        if (requestCode == 1 && resultCode == 10011) {
            // The user is read again from MyApp rather than from data, so BinPhActivity must store
            // the new mobile there before it finishes.
            user = MyApp.getInstance().getUser_2();
            if (!TextUtils.isEmpty(user.mobile)) {
                tvPh.setText(user.mobile);
            }
        }
    }

    /**
     * Sends the new nickname. On status "200" it confirms with a toast and sets the name on user,
     * so the user passed to putUser carries it. Other statuses show the server's msg, and an
     * unparseable body shows the generic error.
     */
    public void username(final String name) {
        OkGo.<String>post("https://app.example/api/user/eu")
                .params("nickname", name)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());
                        try {
                            BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                            if (baseBean.status.equals("200")) {
                                ToastUtils.showShort(PersonActivity.this, "已修改成功");
                                user.nickname = name;
                                MyApp.getInstance().putUser(user);
                            } else {
                                ToastUtils.showShort(MyApp.getContext(), baseBean.msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(PersonActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(tag, "登陆失败response=" + response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }
    @Override
    public void takeSuccess(TResult result) {
        // The file uploaded is the one at the image's original path as TakePhoto reports it.
        LogUtils.i(tag, "takeSuccess：" + result.getImage().getOriginalPath());
        File file = new File(result.getImage().getOriginalPath());
        updateUersPic(file);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only log, so ivHead and the stored user keep their old values.
        LogUtils.i(tag, "takeFail：" + msg);

    }

    @Override
    public void takeCancel() {
        LogUtils.i(tag, "takeCancel：");
    }


    /**
     * Sends the image as the "images" part. On status 200 the returned data becomes avatarUrl on the
     * user MyApp holds, the same object as this activity's user field, so a later nickname save
     * keeps it.
     */
    private void updateUersPic(File file) {
        LogUtils.e(tag, "file=" + file);
        OkGo.<String>post("https://app.example/api/user/ui")
                .params("images", file)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                        LogUtils.e(tag, "s=" + response.body().toString());
                        if (baseBean.status.equals("200")) {
                            User user = MyApp.getInstance().getUser_2();
                            user.avatarUrl = baseBean.data;
                            MyApp.getInstance().putUser(user);
                        } else {
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.modify_photo_fail));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.net_connect_fail));
                    }

                });
        // The local file is shown in ivHead as soon as the request is queued, before and
        // regardless of the server's answer.
        Glide.with(this).load(file).transform(new GlideCircleTransform(this)).into(ivHead);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // checkPermission inspects the TakePhoto method about to run. A WAIT result means
        // permissions were requested and the call must wait.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Only a WAIT is remembered, so invokeParam holds the most recent paused call and the
            // next one overwrites it.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Hands the answer to the permission request that a WAIT began to TakePhoto, which runs the
     * saved call again once the permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler routes each TakePhoto method through
            // invoke before TakePhotoImpl runs it. This activity serves as both the host and the
            // result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    private void initTakePhotoConfig() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Correction is the only option set, and it stays on the shared TakePhoto instance for
        // later calls.
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }
    private CropOptions getCropOptions() {
      // Crops to a 1:1 aspect with an 80 by 80 output, using TakePhoto's own cropper rather than
      // another app.
      CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(80).setOutputY(80).setWithOwnCrop(true).create();
        return cropOptions;
    }

}
