/*
 * Shows the static introduction screen: the layout, with the shared title bar made visible and
 * titled from a string resource; it reads no extras and loads no data.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class IntroduceActivity extends BaseActivity
{

	@Override
	protected int getBaseContentViewLayout()
	{
		return R.layout.activity_introduce;
	}

	@Override
	protected void getBundleExtras(Bundle extras)
	{

	}

	@Override
	protected void initViewsAndEvents()
	{
		rlBaseTitle.setVisibility(View.VISIBLE);
		toolbarTitle.setText(R.string.setting_introduce);
	}

	@Override
	protected void loadData()
	{

	}

	@Override
	protected boolean setOtherStatusBar()
	{
		return false;
	}
}
