/*
 * Runs the screen for writing a post with a title, a body, one or more images and exactly one
 * category tag. On creation it fetches the category list into a four-column grid, and each tag tap
 * toggles one selection whose id is kept in ncid. Images come from TakePhoto, either from the
 * gallery or from the camera, always cropped square, and takeSuccess appends each file to the list
 * the image strip shows. Publishing checks title, body, image count and tag in that order, then
 * posts everything as one multipart request and closes the screen when the server answers status
 * 200.
 */
package com.galtavel.yueji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.galtavel.yueji.bean.QzsyBean;
import com.galtavel.yueji.ui.adapter.FatieImgAdapter;
import com.galtavel.yueji.ui.adapter.VideoTipAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One onItemClick serves both adapters and branches on the tapped child view id. The TakePhoto and
 * InvokeListener interfaces receive pick results and permission checks.
 */
public class FatieActivity extends BaseActivity implements VideoTipAdapter.OnItemClickListener,
        FatieImgAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener {

    private String tag = "FatieActivity";
    @Bind(R.id.edt_opinion)
    EditText edtOpinion;//标题
    @Bind(R.id.edt_zhenwen)
    EditText edtZhenwen;//正文

    @Bind(R.id.recyclerView_img)
    RecyclerView mRecyclerview1;//图片的
    @Bind(R.id.recyclerView_biaoqian)
    RecyclerView mRecyclerview2;

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_xz)
    TextView tvXz;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;//发布
    @Bind(R.id.tv_ylwz)
    TextView tvYlwz;//预览文章

    private FatieImgAdapter mAdapter1;
    private VideoTipAdapter mAdapter2;

    private GridLayoutManager mLayoutManager;
    /**
     * The same list object is handed to mAdapter2, so filling it and notifying is enough to
     * redraw. Each entry's isSelect flag is what the grid shows as chosen.
     */
    private List<QzsyBean.DataBean.ClassifyBean> mlist;
    /**
     * Image files to upload, shared by reference with mAdapter1. Publish and preview refuse to go
     * on while it is empty.
     */
    private List<File> mFelilist;


    private String mTitle = "";
    private String mZhenwen = "";
    /**
     * -1 means no tag is chosen, and publishing is blocked until a tag tap sets a real
     * articleClassifyId here.
     */
    private int ncid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatie);
        // Binding must follow setContentView and precede initview, because initview uses the bound
        // RecyclerViews right away.
        ButterKnife.bind(this);

        initview();
        initViewData();
    }

    private void initview() {
        mlist = new ArrayList<>();
        mFelilist = new ArrayList<>();

        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview1.setLayoutManager(ms);
        mAdapter1 = new FatieImgAdapter(mFelilist, this);
        mRecyclerview1.setAdapter(mAdapter1);
        mAdapter1.setmOnItemClickListener(this);

        // Four tags per row.
        mLayoutManager = new GridLayoutManager(mRecyclerview2.getContext(), 4);
        mRecyclerview2.setLayoutManager(mLayoutManager);
        mAdapter2 = new VideoTipAdapter(mlist, this);
        mAdapter2.setmOnItemClickListener(this);
        mRecyclerview2.setAdapter(mAdapter2);

    }

    private void initViewData() {
        // Asks for the first page of at most 10 categories, with no category id filter.
        OkGo.<String>get("http://app-server.example/api/ac/get2")
                .params("page", 1)
                .params("pageSize", 10)
                .params("articleClassifyId", (String) null)//ID有的时候持传 没有时候传null
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject ob = new JSONObject(response.body().toString());
                            // The status is compared as a string; any other status adds nothing
                            // and shows no message, and a parse failure is only logged.
                            if (ob.optString("status").equals("200")) {
                                QzsyBean bean = JSONUtil.fromJson(response.body().toString(), QzsyBean.class);
                                // Appends rather than replaces; this runs once per onCreate, so
                                // the list starts empty.
                                mlist.addAll(bean.data.classify);
                                mAdapter2.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            LogUtils.e(tag, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(FatieActivity.this, getString(R.string.error_network));
                    }
                });

    }


    @OnClick({R.id.iv_left, R.id.tv_xz, R.id.tv_fabu, R.id.tv_ylwz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_xz://须知
                ToastUtils.showShort(FatieActivity.this, "须知");
                break;
            case R.id.tv_fabu:
                mTitle = edtOpinion.getText().toString();
                mZhenwen = edtZhenwen.getText().toString();
                // Checks run in order: title and body, then images, then tag, and only the first
                // failing one is reported. For example, title "a", body "b", one image and ncid -1
                // gives "未选择标签".
                if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mZhenwen)) {
                    if (mFelilist.size() > 0) {
                        if (ncid == -1) {
                            ToastUtils.showShort(FatieActivity.this, "未选择标签");
                        } else {
                            // The loading indicator shown here is dismissed in Fatie's onFinish,
                            // after either a success or an error.
                            showLoading();
                            Fatie();
                        }

                    } else {
                        ToastUtils.showShort(FatieActivity.this, "未添加图片");
                    }
                } else {
                    ToastUtils.showShort(FatieActivity.this, "标题和正文不能为空！");
                }

                break;
            case R.id.tv_ylwz://预览
                mTitle = edtOpinion.getText().toString();
                mZhenwen = edtZhenwen.getText().toString();
                // Preview repeats the title, body and image checks but not the tag check, and does
                // nothing beyond a toast.
                if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mZhenwen)) {
                    if (mFelilist.size() > 0) {

                        ToastUtils.showShort(FatieActivity.this, "预览");
                    } else {
                        ToastUtils.showShort(FatieActivity.this, "未添加图片");
                    }
                } else {
                    ToastUtils.showShort(FatieActivity.this, "标题和正文不能为空！");
                }
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_biaoqian:

                // Tapping the selected tag clears it and resets ncid to -1, so no tag remains
                // chosen.
                if (mlist.get(position).isSelect) {
                    mlist.get(position).isSelect = false;
                    ncid = -1;
                } else {
                    // Every other entry is cleared and the tapped one is set. Matching is by
                    // title, so another entry with the same title keeps whatever flag it had.
                    for (int i = 0; i < mlist.size(); i++) {
                        final QzsyBean.DataBean.ClassifyBean dataBean = mlist.get(i);
                        if (!mlist.get(position).title.equals(dataBean.title)) {
                            dataBean.isSelect = false;
                        } else {
                            mlist.get(position).isSelect = true;
                        }
                    }
                    final QzsyBean.DataBean.ClassifyBean beanb = mlist.get(position);
                    ncid = beanb.articleClassifyId;
                }
                // The full refresh is needed because other entries may have been cleared, not just
                // the tapped one.
                mAdapter2.notifyItemChanged(position);
                mAdapter2.notifyDataSetChanged();
                break;
            case R.id.iv_shan://删除图片

                // position must be a valid index into mFelilist, or remove throws.
                mFelilist.remove(position);
                mAdapter1.notifyDataSetChanged();

                break;
            case R.id.iv_add://增加图片

                LogUtils.e(tag, "增加相片");
                // Item 0 is the gallery and item 1 is the camera, which matches the cases of the
                // switch below.
                String[] items = {getString(R.string.select_photo), getString(R.string.take_photo)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Options are set on the shared TakePhoto instance before each pick.
                        initTakePhotoConfig();
                        // The target file is named by the current time in milliseconds under a
                        // temp folder on external storage, and the folder is created if missing.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        // The authority string must equal the FileProvider declared in the app
                        // manifest, or getUriForFile throws.
                        Uri imageUri = FileProvider.getUriForFile(FatieActivity.this, "com.galtavel.yueji.fileprovider", file);

                        LogUtils.e(tag, "" + imageUri);
                        switch (i) {
                            case 0:
                                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                break;
                            case 1:
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                                break;
                        }
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();


                break;
        }

    }

    /**
     * Sends every image under the one "imgFile" key together with title, content and the chosen
     * articleClassifyId, all read at the moment of the tap.
     */
    private void Fatie() {
        LogUtils.e(tag, "file=" + mFelilist);
        OkGo.<String>post("http://app-server.example/api/ac/release")// 请求方式和请求url
                .addFileParams("imgFile", mFelilist)
                .params("title", mTitle)
                .params("content", mZhenwen)
                .params("articleClassifyId", ncid)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean b = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                        LogUtils.e(tag, "s=" + response.body().toString());
                        // Only status "200" closes the screen; any other status leaves the form as
                        // typed so it can be sent again.
                        if (b.status.equals("200")) {
                            ToastUtils.showShort(MyApp.getContext(), "发布成功");
                            finish();
                        } else {
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.modify_photo_fail));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.net_connect_fail));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both onSuccess and onError, so the indicator from
                        // showLoading is always taken down.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the original path of the result is kept, and each success adds one file to the
        // strip.
        LogUtils.i(tag, "takeSuccess：" + result.getImage().getOriginalPath());
        File fi = new File(result.getImage().getOriginalPath());
        mFelilist.add(fi);
        mAdapter1.notifyDataSetChanged();


    }

    /**
     * Failure and cancel leave the image list unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Holds the TakePhoto call that was paused for a permission request, so it can be resumed when
     * the answer arrives.
     */
    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the proxy before a TakePhoto method runs. WAIT means a permission request
        // is now pending, so the call is saved rather than run.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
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

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler, so every call goes through
        // invoke for permission checks first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto;

    /**
     * 初始化拍照配置
     */
    private void initTakePhotoConfig() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());

    }

    /**
     * 设置裁剪参数
     */
    private CropOptions getCropOptions() {
        // 1:1 aspect, 100 by 100 output, using the library's own crop screen.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(100).setOutputY(100).setWithOwnCrop(true).create();
        return cropOptions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so it can go on to the crop step and finally call
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
    }
}
