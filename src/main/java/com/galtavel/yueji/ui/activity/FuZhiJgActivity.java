/*
 * Shows the quiz result. The score string passed under "ID" is displayed as a percentage beside
 * the current user's avatar, nickname and the current time. The score then chooses a default
 * minute on a minute/second picker. Picker selections update min and second. tv_szsj stores the
 * chosen time in seconds under "FMMSC", and tv_cxcs starts the quiz again.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.User;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.PickerView;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.TimeUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FuZhiJgActivity extends BaseActivity {
	private String tag = "FuZhiJgActivity";
	@Bind(R.id.iv_left)
	ImageView ivLeft;
	@Bind(R.id.tv_titlebar)
	TextView tvTitlebar;
	@Bind(R.id.iv_head)
	ImageView ivHead;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_sj)
	TextView tvSj;
	@Bind(R.id.tv_cxcs)
	TextView tvCxcs;
	@Bind(R.id.tv_bl)
	TextView tvBl;
	@Bind(R.id.tv_szsj)
	TextView tvSzsj;
	private String mId;
	private int index = 15;
	private String min,second;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuzhi_ceshi3);
		ButterKnife.bind(this);
		initview();
	}

	/**
	 * id must be a decimal integer string, because initview parses it.
	 */
	public static void startActivity(Context context, String id) {
		context.startActivity(new Intent(context, FuZhiJgActivity.class).putExtra("ID",id));
	}

	private void initview() {
		mId = getIntent().getStringExtra("ID");
		User user = MyApp.getInstance().getUser_2();
		tvTitlebar.setText("测试结果");
		Glide.with(this)
				.load(user.avatarUrl)
				.centerCrop()
				.into(ivHead);
		tvName.setText(user.nickname);
		tvSj.setText(TimeUtils.getCurTimeString());
		// Integer.parseInt throws NumberFormatException when the extra is missing or not numeric.
		int da = Integer.parseInt(mId);
		// Any score above 100 is shown as 90.
		if(da>100){
			da = 90;
		}
		tvBl.setText(da+"%");
		// Worked values: a score of 91 picks minute 15, 75 picks 16, 65 picks 18, and 53 picks 20.
		if(da>=81){
			index = 15;
		}else if(da>=71){
			index = 16;
		}else if(da>=61){
			index = 18;
		}else{
			index = 20;
		}



		List<String> data = new ArrayList<>();
		List<String> second = new ArrayList<>();
		// Labels run "00" to "59", so position i holds the label for i and index serves as both
		// position and minute.
		for (int i = 0; i < 60; i++) {
			data.add(i<10?"0"+i:""+i);
		}
		for (int i = 0; i < 60; i++) {
			second.add(i<10?"0"+i:""+i);
		}


		PickerView second_pv = findViewById(R.id.second_pv);
		PickerView minute_pv = findViewById(R.id.minute_pv);
		minute_pv.setData(data);
		second_pv.setData(second);
		minute_pv.setSelected(index);
		second_pv.setSelected(0);
		// Seeded from the preset selection, so saving without scrolling stores the preset. For
		// example, index 15 gives "15" and "00", which is 900 seconds.
		min = data.get(index);
		this.second = "00";
		minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				min = text;
			}
		});
		second_pv.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				FuZhiJgActivity.this.second = text;
			}
		});

	}

	@OnClick({R.id.iv_left, R.id.tv_cxcs, R.id.tv_szsj})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.tv_cxcs:
				UIUtils.startActivity(this, FuZhiCsActivity.class);
				finish();
				break;
			case R.id.tv_szsj:
				LogUtils.e(tag,"选择了 "+min+" 分选择了 "+second+" 秒");
				// Example: "16" minutes and "30" seconds give 16 × 60 + 30 = 990.
				int sc = Integer.parseInt(min)*60+Integer.parseInt(second);
				PreferenceUtils.putInt("FMMSC",sc);
				finish();
				// The 15 × 60 value is only the fallback for reading a missing key; here it reads
				// back what was just stored.
				LogUtils.e(tag,"-----------"+PreferenceUtils.getInt("FMMSC",15*60));
				break;
		}
	}
}
