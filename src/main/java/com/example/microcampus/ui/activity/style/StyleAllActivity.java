/*
 * Lists every style application in a grid and lets the user pick which ones appear on the home
 * screen. The toolbar's right button switches from edit to complete. In edit mode, choose clicks
 * toggle each label's is_my_mien flag, up to seven selected. Complete joins the chosen ids, saves
 * them, and on success hands the chosen labels back to the caller as the MYAPPLICATIONDATA result.
 * Outside edit mode, tapping a label opens its label list, or a web view when it has a url.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.StyleSaveUserAppEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采全部应用界面
 */
public class StyleAllActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.gridView_myApp)
	NoScrollGridView gridView_myApp;
	private StyleAllAdapter allAdapter;
	private ArrayList<StyleLabelEntity> allLabelList = new ArrayList<StyleLabelEntity>();
	/**
	 * Rebuilt from the is_my_mien flags of allLabelList before the limit check and before saving;
	 * after a save it becomes the result sent back.
	 */
	private ArrayList<StyleLabelEntity> chooseLabelList = new ArrayList<StyleLabelEntity>();
	/**
	 * Holds ids like "3,8,12"; it is only overwritten when at least one label is chosen.
	 */
	private String appIds = ""; // 选中的应用id，拼接成字符串

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_style_allapp;
	}

	@Override
	protected void getBundleExtras(Bundle bundle) {

	}

	@Override
	protected void initViewsAndEvents() {
		rlBaseTitle.setVisibility(View.VISIBLE);
		toolbarTitle.setText(R.string.all);
		tvToolbarRight.setVisibility(View.VISIBLE);
		tvToolbarRight.setText(R.string.edit);
		tvToolbarRight.setOnClickListener(this);
		toolbarBack.setOnClickListener(this);
		initMyApplication();

	}

	/**
	 * 初始化全部应用
	 */
	public void initMyApplication() {
		allAdapter = new StyleAllAdapter(this);
		gridView_myApp.setAdapter(allAdapter);
		allAdapter.setOnChooseClickListener(new StyleAllAdapter.onClickListener() {

			@Override
			public void click(int position) {
				// Selecting counts the labels already chosen and refuses once seven are chosen, so
				// six allows a seventh but seven blocks an eighth.
				if (0 == allLabelList.get(position).getIs_my_mien()) {
					// 未被选
					chooseLabelList.clear();
					for (int i = 0; i < allLabelList.size(); i++) {
						if (1 == allLabelList.get(i).getIs_my_mien()) {
							chooseLabelList.add(allLabelList.get(i));
						}
					}
					if (null != chooseLabelList && chooseLabelList.size() >= 7) {
						ToastUtil.showShort(StyleAllActivity.this,
								getResources().getString(R.string.more_choose));
					} else {
						allLabelList.get(position).setIs_my_mien(1);

						allAdapter.notifyDataSetChanged();
					}
				} else {
					// Deselecting is always allowed.
					allLabelList.get(position).setIs_my_mien(0);

					allAdapter.notifyDataSetChanged();
				}

			}
		});
		gridView_myApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Items navigate only while the button still reads edit; in edit mode it reads
				// complete and taps do nothing here.
				if (tvToolbarRight.getText().toString().equals(getResources().getString(R.string.edit))) {
					Bundle bundle = new Bundle();
					// Without a url the label list screen opens with the item's name and id;
					// otherwise the url opens in a web view.
					if (TextUtils.isEmpty(allLabelList.get(position).getUrl())) {
						StyleLabelEntity labelItem = (StyleLabelEntity) parent.getAdapter().getItem(position);
						bundle.putString("TITLE", labelItem.getName());
						bundle.putString("TITLEID", labelItem.getId());
						readyGo(StyleLabelActivity.class, bundle);
					} else {
						bundle.putString("url", allLabelList.get(position).getUrl());
						readyGo(WebViewActivity.class, bundle);
					}

				}
			}
		});

	}

	@Override
	protected void loadData() {
		HttpPost.getStringData(this, StyleApiPresent.getMienAllApplicationParams(), new SuccessLoadingListenter() {

			@Override
			public void success(String result) {
				showSuccess();
				List<StyleLabelEntity> list = FastJsonTo.StringToList(StyleAllActivity.this, result,
						StyleLabelEntity.class, "application");
				// An empty or unparsable list leaves the grid as it was, with the loading state
				// already cleared.
				if (list != null && list.size() > 0) {
					allLabelList.clear();
					allLabelList.addAll(list);
					allAdapter.setList(allLabelList);
					allAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void fail(String error) {
				showError(error);
			}

			@Override
			public void before() {
				showLoading();
			}
		});

	}

	@Override
	public void onClick(View view) {
		if (view == toolbarBack) {
			finish();
		} else if (view == tvToolbarRight) {
			// The first tap enters edit mode, and the second, now on complete, saves the choices.
			if (tvToolbarRight.getText().equals(getResources().getString(R.string.edit))) {
				tvToolbarRight.setText(R.string.complete);
				allAdapter.setEdit(true);
				allAdapter.notifyDataSetChanged();
			} else {
				// 点击完成
				upData();
			}
		}
	}

	/**
	 * 传选中的appid
	 */
	private void getChooseAppId() {
		chooseLabelList.clear();
		for (int i = 0; i < allLabelList.size(); i++) {
			// Labels with an empty id are never sent, even if selected.
			if (!TextUtils.isEmpty(allLabelList.get(i).getId()) && 1 == allLabelList.get(i).getIs_my_mien()) {
				chooseLabelList.add(allLabelList.get(i));
			}
		}

		// Joins the ids with commas and no trailing comma, so ids 3 and 8 give "3,8".
		if (null != chooseLabelList && chooseLabelList.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < chooseLabelList.size(); i++) {
				if (0 == i) {
					sb.append(chooseLabelList.get(i).getId());
				} else {
					sb.append("," + chooseLabelList.get(i).getId());
				}
			}

			appIds = sb.toString();
		}
	}

	/**
	 * 更新
	 */
	private void upData() {
		// Must run first so appIds and chooseLabelList reflect the current flags.
		getChooseAppId();
		HttpPost.getDataDialog(this, StyleApiPresent.getSaveUserApplicationParams(appIds), new SuccessListenter() {

			@Override
			public void success(String result) {
				StyleSaveUserAppEntity entity = FastJsonTo.StringToObject(StyleAllActivity.this, result,
						StyleSaveUserAppEntity.class);
				// A null entity shows nothing and keeps the screen open.
				if (entity != null) {
					if (entity.isInfo()) {

						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("MYAPPLICATIONDATA", chooseLabelList);
						intent.putExtras(bundle);
						// Setting the result before finish lets StyleActivity's onActivityResult
						// receive RESULT_OK with the chosen labels.
						setResult(RESULT_OK, intent);
						ToastUtil.showShort(StyleAllActivity.this,
								getResources().getString(R.string.save_application_success));
						finish();
					} else {
						ToastUtil.showShort(StyleAllActivity.this,
								getResources().getString(R.string.save_application_failed));
					}
				}

			}

			@Override
			public void fail(String error) {
				ToastUtil.showShort(StyleAllActivity.this, error);
			}
		});
	}

	@Override
	protected boolean setOtherStatusBar() {
		return false;
	}
}
