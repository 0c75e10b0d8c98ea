/*
 * Shows the signed-in user's profile and a menu of entries that open other screens. Views are
 * bound in onCreateView and filled from MyApp's stored user by initview in onActivityCreated. Each
 * onResume then runs hquser, which posts to the server, copies the reply into that same stored
 * user, hands it back to MyApp and calls initview again. A reply that throws while being handled
 * logs the user out and replaces the host activity with LoginActivity.
 */
package com.galtavel.yueji.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.Login;
import com.galtavel.yueji.bean.User;
import com.galtavel.yueji.ui.activity.JifenActivity;
import com.galtavel.yueji.ui.activity.LoginActivity;
import com.galtavel.yueji.ui.activity.MineDdActivity;
import com.galtavel.yueji.ui.activity.MineFhActivity;
import com.galtavel.yueji.ui.activity.MineRenWuActivity;
import com.galtavel.yueji.ui.activity.MineScActivity;
import com.galtavel.yueji.ui.activity.MineShouHuoActivity;
import com.galtavel.yueji.ui.activity.MineWenZhangActivity;
import com.galtavel.yueji.ui.activity.MineYqJdActivity;
import com.galtavel.yueji.ui.activity.PersonActivity;
import com.galtavel.yueji.ui.activity.ShezhiActivity;
import com.galtavel.yueji.ui.activity.YaoQingMaActivity;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

public class MineFragment extends BaseLazyFragment {


    @Bind(R.id.iv_xx)
    ImageView ivXx;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_wz)
    TextView tvWz;
    @Bind(R.id.tv_gz)
    TextView tvGz;
    @Bind(R.id.tv_gzs)
    TextView tvGzs;
    @Bind(R.id.tv_fss)
    TextView tvFss;
    @Bind(R.id.tv_hzs)
    TextView tvHzs;
    @Bind(R.id.tv_txyqm)
    TextView tvTxyqm;
    @Bind(R.id.tv_yqjd)
    TextView tvYqjd;
    @Bind(R.id.tv_wdjf)
    TextView tvWdjf;
    @Bind(R.id.tv_wdrw)
    TextView tvWdrw;
    @Bind(R.id.tv_wddd)
    TextView tvWddd;
    @Bind(R.id.tv_fhtx)
    TextView tvFhtx;
    @Bind(R.id.tv_shdz)
    TextView tvShdz;
    @Bind(R.id.tv_wdwz)
    TextView tvWdwz;
    @Bind(R.id.tv_wdsc)
    TextView tvWdsc;
    @Bind(R.id.tv_xtsz)
    TextView tvXtsz;
    /**
     * Set by initview to the object MyApp holds; hquser edits that same instance before redrawing.
     */
    private User user;
    private View view;
    /**
     * Serves both as the OkGo request tag that onDestroyView cancels and as the log tag.
     */
    private String tag = "MineFragment";

    /**
     * Left empty; loading is driven by onActivityCreated and onResume instead.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before initview, which writes to the bound fields.
        // MineFragment$$ViewBinder.bind throws if fragment_mine lacks any of the eighteen ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the views are bound and the fragment is attached, so getContext is
        // available for Glide.
        initview();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new request goes out on every resume, including a return from any screen opened by
        // onViewClicked. Until the reply arrives, the locally stored values drawn earlier stay on
        // screen.
        hquser();

    }


    /**
     * Redraws from MyApp.getInstance().getUser_2(), which must not be null because user is
     * dereferenced unchecked. An empty avatarUrl skips Glide and leaves ivHead's current image; an
     * empty nickname falls back to mobile. Counts are appended to fixed labels, so a score of 120
     * shows as "积分 120". tvWdrw is hidden on every call, so that entry never shows.
     */
    private void initview() {
        tvWdrw.setVisibility(View.GONE);
        user = MyApp.getInstance().getUser_2();
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            Glide.with(getContext()).load(user.avatarUrl).transform(new GlideCircleTransform(getContext())).into(ivHead);
        }
        if (!TextUtils.isEmpty(user.nickname)) {
            tvName.setText(user.nickname);
        } else {
            tvName.setText(user.mobile);
        }

        tvGz.setText("积分 " + user.score);
        tvWz.setText("文章 " + user.releaseNum);
        tvGzs.setText("关注 " + user.followNum);
        tvFss.setText("| 粉丝 " + user.fansNum);
        tvHzs.setText("| 获赞 " + user.likeNum);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending refresh is cancelled first: from here on the bound view fields are null
        // again. onResume asks anew.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    /**
     * Posts without parameters under tag so that onDestroyView can cancel it. Only the success
     * path is handled here.
     */
    private void hquser() {
        OkGo.post("http://api.example/api/user/main")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());

                        try {
                            // Anything thrown from here through initview, such as malformed JSON,
                            // a null status or a null data, jumps to the catch and logs the user
                            // out. A parsed reply whose status is not "200" leaves the stored user
                            // and the screen unchanged.
                            Login login = JSONUtil.fromJson(response.body().toString(), Login.class);
                            if (login.status.equals("200")) {
                                // This local shadows the field but refers to the same stored
                                // object. Only the nine fields below are overwritten; others, such
                                // as mobile, keep their stored values.
                                User user = MyApp.getInstance().getUser_2();
                                user.vipTime = login.data.vipTime;
                                user.avatarUrl = login.data.avatarUrl;
                                user.isVip = login.data.isVip;
                                user.nickname = login.data.nickname;
                                user.fansNum = login.data.fansNum;
                                user.likeNum = login.data.likeNum;
                                user.releaseNum = login.data.releaseNum;
                                user.followNum = login.data.followNum;
                                user.score = login.data.score;
                                MyApp.getInstance().putUser(user);

                                initview();


                                LogUtils.e(tag, "用户信息更新");
                            }
                        } catch (Exception e) {

                            // Clears the stored user, sets the LOGIN preference to false, opens
                            // LoginActivity and finishes the host activity, so back navigation
                            // cannot return here. This path relies on getActivity() being non-null
                            // when the callback runs.
                            ToastUtils.showShort(MyApp.getContext(), "用户信息失效，请重新登录");
                            LogUtils.e(tag, "未登录");
                            MyApp.getInstance().clearUser();
                            PreferenceUtils.putBoolean("LOGIN", false);
                            Intent mainIntent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(mainIntent);
                            getActivity().finish();

                        }


                    }

                });

    }

    /**
     * Clicks on iv_xx, tv_wz, tv_gz, tv_gzs, tv_fss and tv_hzs reach the switch but match no case
     * and do nothing. tv_name and iv_head share the branch to PersonActivity.
     */
    @OnClick({R.id.iv_xx, R.id.iv_head, R.id.tv_name, R.id.tv_wz, R.id.tv_gz, R.id.tv_gzs, R.id.tv_fss, R.id.tv_hzs, R.id.tv_txyqm, R.id.tv_yqjd, R.id.tv_wdjf, R.id.tv_wdrw, R.id.tv_wddd, R.id.tv_fhtx, R.id.tv_shdz, R.id.tv_wdwz, R.id.tv_wdsc, R.id.tv_xtsz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_head:
                UIUtils.startActivity(getActivity(), PersonActivity.class);
                break;
            case R.id.tv_txyqm:
                UIUtils.startActivity(getActivity(), YaoQingMaActivity.class);
                break;
            case R.id.tv_yqjd:
                UIUtils.startActivity(getActivity(), MineYqJdActivity.class);
                break;
            case R.id.tv_wdjf:
                UIUtils.startActivity(getActivity(), JifenActivity.class);
                break;
            case R.id.tv_wdrw:
                UIUtils.startActivity(getActivity(), MineRenWuActivity.class);
                break;
            case R.id.tv_wddd:
                UIUtils.startActivity(getActivity(), MineDdActivity.class);
                break;

            case R.id.tv_fhtx://发货通知
                UIUtils.startActivity(getActivity(), MineFhActivity.class);
                break;
            case R.id.tv_shdz:
                UIUtils.startActivity(getActivity(), MineShouHuoActivity.class);
                break;

            case R.id.tv_wdwz:
                UIUtils.startActivity(getActivity(), MineWenZhangActivity.class);
                break;

            case R.id.tv_wdsc:
                // Unlike the other branches, this one uses MineScActivity's own starter and passes
                // "0".
                MineScActivity.startActivity(getActivity(), "0");
                break;

            case R.id.tv_xtsz:
                // Only this branch adds the host activity to MyApp.getActivityList() before
                // opening its screen.
                MyApp.getActivityList().add(getActivity());
                UIUtils.startActivity(getActivity(), ShezhiActivity.class);
                break;

        }
    }
}
