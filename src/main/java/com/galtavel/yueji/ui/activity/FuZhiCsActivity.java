/*
 * Runs a seven-question skin quiz. initData puts the current question and its options into the
 * list, and onItemClick records a score for the tapped option and moves on. The tv_syt label steps
 * back, and the tv_xyt label skips ahead with a score of 0. mIndex (the 1-based question shown)
 * and mSlist (scores in answer order) are shared by all three handlers and have to stay in step.
 * After question 7, the scores are summed and passed as a string to FuZhiJgActivity, and this
 * screen closes.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.adapter.CsxzAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FuZhiCsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
	private String tag = "FuZhiCsActivity";
	@Bind(R.id.iv_left)
	ImageView ivLeft;
	@Bind(R.id.tv_titlebar)
	TextView tvTitlebar;
	@Bind(R.id.tv_wt)
	TextView tvWt;
	@Bind(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@Bind(R.id.tv_syt)
	TextView tvSyt;
	@Bind(R.id.tv_xyt)
	TextView tvXyt;
	@Bind(R.id.tv_tms)
	TextView tvTms;
	private CsxzAdapter mAdapter;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Starts at 1 to match the initData(1) call in onCreate.
	 */
	private int mIndex=1;
	/**
	 * Shared with the adapter. initData clears and refills this same list, then hands it back
	 * through setNewData.
	 */
	private List mList;
	private List<Integer> mSlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuzhi_ceshi2);
		// Binding has to come before initview, which reads tvTitlebar and mRecyclerView.
		ButterKnife.bind(this);
		initview();
		initData(1);
	}

	private void initview() {
		tvTitlebar.setText("肤质测试");
		mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mList = new ArrayList<String>();
		mSlist = new ArrayList<>();
		mAdapter = new CsxzAdapter(R.layout.item_fuzhi_ceshi, mList);
		mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		mAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}


	/**
	 * An indx outside 1..7 leaves the question and options as they were, but the counter below is
	 * still rewritten.
	 */
	public void initData(int indx){
		switch (indx){
			case 1:
				tvWt.setText("您的年龄段是？");
				mList.clear();
				mList.add("A.7—17");
				mList.add("B.18—28");
				mList.add("C.29—40");
				mList.add("D.41—65");
				mAdapter.setNewData(mList);
				break;
			case 2:
				tvWt.setText("请描述您的皮肤特征");
				mList.clear();
				mList.add("A.不干也不油");
				mList.add("B.干燥紧绷");
				mList.add("C.T区油，U区干");
				mList.add("D.全脸泛油，易长痘");
				mAdapter.setNewData(mList);
				break;
			case 3:
				tvWt.setText("皮肤的健康状态？");
				mList.clear();
				mList.add("A.没有过敏史");
				mList.add("B.偶尔会过敏");
				mList.add("C.比较敏感");
				mList.add("D.非常敏感");
				mAdapter.setNewData(mList);
				break;
			case 4:
				tvWt.setText("您是否经常去美容院？");
				mList.clear();
				mList.add("A.有，皮肤逐渐改善");
				mList.add("B.有，效果不理想");
				mList.add("C.没有，现在想要改善");
				mList.add("D.没有，暂时不想改善");
				mAdapter.setNewData(mList);
				break;
			case 5:
				tvWt.setText("您平均一周敷多少次面膜？");
				mList.clear();
				mList.add("A.7片以上");
				mList.add("B.5~6片");
				mList.add("C.3~4片");
				mList.add("D.1~2片");
				mAdapter.setNewData(mList);
				break;
			case 6:
				tvWt.setText("仔细观察微笑状态的皮肤。");
				mList.clear();
				mList.add("A.微笑时面部可见纹路，恢复常态时消失");
				mList.add("B.微笑时面部明显纹路，恢复常态时稍稍变浅");
				mList.add("C.不微笑的时候也有较深纹路");
				mAdapter.setNewData(mList);
				break;
			case 7:
				tvWt.setText("是否有使用防晒产品的习惯？");
				mList.clear();
				mList.add("A.经常使用，有明显阳光时会用物理防护手段，例如帽子、太阳伞");
				mList.add("B.在夏天阳光较强烈时使用，偶尔使用物理防护手段");
				mList.add("C.很少采取物理遮盖手段躲避阳光");
				mAdapter.setNewData(mList);
				break;
		}
		// The counter shows mIndex, not indx, so it reads "3/7" on the third question.
		tvTms.setText(mIndex+"/7");
	}

	@OnClick({R.id.iv_left, R.id.tv_syt,R.id.tv_xyt})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.tv_syt:
				mIndex--;
				// Example: on question 3 with mSlist [13, 11], mIndex becomes 2 and question 2 is
				// redrawn. Because size 2 >= 2, index 1 is removed, leaving [13]. On question 1,
				// mIndex falls to 0 and is reset, with nothing redrawn or removed.
				if(mIndex>0) {
					initData(mIndex);
					// drop the answer given to the question being returned to
					if (mSlist.size() >= mIndex) {
						mSlist.remove(mIndex - 1);
					}
				} else {
					mIndex = 1;
				}
				break;
			case R.id.tv_xyt:
				// Skipping forward records a score of 0, so mSlist keeps one entry per question
				// passed (the one tv_syt removes) and the total only covers answered questions.
				mSlist.add(0);
				mIndex++;
				LogUtils.e(tag,"indx="+mIndex);
				int x = 0;
				// Skipping question 7 makes mIndex 8, which sends the total at once.
				if(mIndex<8){
					initData(mIndex);
				}else {
					for (int i = 0; i <mSlist.size(); i++) {
						x+=mSlist.get(i);
					}
					LogUtils.e(tag,"-----"+x);
					FuZhiJgActivity.startActivity(this,x+"");
					finish();
				}

				break;
		}
	}
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		mIndex++;
		LogUtils.e(tag,"indx="+mIndex);
		int x = 0;
		// A tap always advances mIndex first, so mIndex is 8 only just after question 7 has been
		// answered.
		if(mIndex<=8){
			// score per option: A=13, B=11, C=9, D=7
			if(position == 0 ){
				mSlist.add(13);
			}else if(position == 1){
				mSlist.add(11);
			}else if(position == 2){
				mSlist.add(9);
			}else if(position == 3){
				mSlist.add(7);
			}
			LogUtils.e(tag,"----=");
			// Question 7 was just answered, so mSlist now holds every score to be summed.
			if(mIndex == 8) {
				for (int i = 0; i < mSlist.size(); i++) {
					x += mSlist.get(i);
				}
				LogUtils.e(tag,"-----"+x);
				FuZhiJgActivity.startActivity(this,x+"");
				finish();
			}else{
				initData(mIndex);
			}
		}
	}
}
