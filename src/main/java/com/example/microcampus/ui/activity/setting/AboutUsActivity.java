/*
 * Static about-us screen: it shows the activity_about_us layout under the base title bar, which it
 * makes visible and sets to the about text. It reads no extras and loads nothing.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_about_us;
  }

  @Override
  protected boolean setOtherStatusBar() {
    return false;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText(R.string.setting_about);
  }

  @Override
  protected void loadData() {

  }
}
