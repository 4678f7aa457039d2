/*
 * Shows a student's participation list as one tab per label, with the header title, tab colours
 * and background chosen by Constants.SCHOOL_ID. The status extra read in getBundleExtras is copied
 * into every tab fragment. loadData fetches the labels and builds one TwoClassLabelFragment per
 * label, so tab index and label index stay equal. The filter button opens MyPartakeFilterActivity
 * with request code 111. Its result selects a tab by that index and refreshes only that tab's
 * fragment with a "start,end" time span.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyPartakeActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Status value from the launching intent, forwarded unchanged into each tab fragment's
   * arguments.
   */
  private int status;
  @BindView(R.id.iv_my_partake_back)
  ImageView ivMyPartakeBack;
  @BindView(R.id.iv_my_partake_filter)
  ImageView ivMyPartakeFilter;
  @BindView(R.id.td_two_class_my_partake_title_bar)
  PagerSlidingTabStrip tdMyPartakeTitle;
  @BindView(R.id.vp_my_partake_viewPager)
  ViewPager vpMyPartakeViewPager;
  @BindView(R.id.iv_my_partake_bg)
  ImageView ivMyPartakeBg;
  @BindView(R.id.tv_my_partake_title)
  TextView tvMyPartakeTitle;
  private TwoClassLabelAdapter adapter;
  private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
  private ArrayList<TwoClassLabelFragment> fragmentList = new ArrayList<>();
  /**
   * Kept as "start,end"; it starts empty, so fragments built in loadData receive an empty
   * start_time until a filter result arrives.
   */
  private String timeSpan = "";

  @Override
  protected void getBundleExtras(Bundle extras) {
    status = extras.getInt("status");
  }

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_my_partake;
  }

  @Override
  protected void initViewsAndEvents() {
    String title = "";
    // The header text depends on the school id; other ids get the second title.
    if (Constants.SCHOOL_ID.equals("31000")) {
      title = "我的参与";
    } else {
      title = "我参与的";
    }
    tvMyPartakeTitle.setText(title);
    ivMyPartakeBack.setOnClickListener(this);
    ivMyPartakeFilter.setOnClickListener(this);

    // Only the three listed ids restyle the tab strip and background; any other id keeps the
    // layout's defaults, and only the second branch hides the filter button.
    if (Constants.SCHOOL_ID.equals("43000")) {
      tdMyPartakeTitle.setIndicatorColor(getResources().getColor(R.color.red));
      tdMyPartakeTitle.setSelectedTextColor(getResources().getColor(R.color.red));
      ivMyPartakeBg.setImageResource(R.mipmap.bg_two_class_home);
    } else if (Constants.SCHOOL_ID.equals("31000")) {
      tdMyPartakeTitle.setIndicatorColor(getResources().getColor(R.color.tjtdxy_title));
      tdMyPartakeTitle.setSelectedTextColor(getResources().getColor(R.color.tjtdxy_title));
      ivMyPartakeFilter.setVisibility(View.GONE);
      ivMyPartakeBg.setImageResource(R.mipmap.bg_tjtdxy_home);
    } else if (Constants.SCHOOL_ID.equals("6000")) {
      tdMyPartakeTitle.setIndicatorColor(getResources().getColor(R.color.tjcjdx_title));
      tdMyPartakeTitle.setSelectedTextColor(getResources().getColor(R.color.tjcjdx_title));
      ivMyPartakeFilter.setVisibility(View.VISIBLE);
      ivMyPartakeBg.setImageResource(R.mipmap.bg_tjcjdx_home);
    }
  }

  @Override
  protected void loadData() {
    // Shows the loading state in before(), then builds the tabs on success or shows the server
    // message on failure.
    TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"),
      new SuccessLoadingListenter() {
        @Override
        public void success(String json) {
          showSuccess();
          // If parsing yields null, no tabs are built and the pager stays empty.
          TwoClassHomeEntity homeEntity = FastJsonTo.StringToObject(MyPartakeActivity.this, json, TwoClassHomeEntity.class);
          if (homeEntity != null) {
            List<StyleItemLabelEntity> top = homeEntity.getTop();
            labelList.clear();
            labelList.addAll(top);
            // One fragment per label, in label order, so a label's index in labelList is also its
            // fragment's index in fragmentList and its page index.
            for (int i = 0; i < labelList.size(); i++) {
              TwoClassLabelFragment fragment = new TwoClassLabelFragment();
              Bundle bundle = new Bundle();
              bundle.putString("id", labelList.get(i).getId());
              bundle.putString("type", labelList.get(i).getShow_type());
              bundle.putInt("info", 1);
              bundle.putInt("status", status);
              bundle.putString("start_time", timeSpan);
              fragment.setArguments(bundle);
              fragmentList.add(fragment);
            }
            // The pager and tab strip are wired only when at least one label came back.
            if (null != fragmentList && fragmentList.size() > 0) {
              adapter = new TwoClassLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
              vpMyPartakeViewPager.setAdapter(adapter);
              tdMyPartakeTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
              tdMyPartakeTitle.setViewPager(vpMyPartakeViewPager);
            }

          }
        }

        @Override
        public void fail(String json) {
          showSuccess();
          ToastUtil.showShort(MyPartakeActivity.this, json);
        }

        @Override
        public void before() {
          showLoading();
        }
      });

  }

  @Override
  public void onClick(View v) {
    // The back icon closes the screen; the filter icon sends the current labels as JSON so the
    // filter screen can page them in the same order.
    if (v == ivMyPartakeBack) {
      finish();
    } else if (v == ivMyPartakeFilter) {
      Bundle bundle = new Bundle();
      bundle.putString("entity", JSON.toJSONString(labelList));
      readyGoForResult(MyPartakeFilterActivity.class, 111, bundle);
    }
  }

  @Override
  protected boolean setOtherStatusBar() {
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only results from the filter screen (code 111) that were confirmed with RESULT_OK.
    if (requestCode == 111 && resultCode == RESULT_OK) {
      Bundle b = data.getExtras();
      if (null != b) {
        // pos is an index into labelList, which matches the page and fragment index because
        // loadData built them in the same order.
        int pos = b.getInt("pos");
        String sTime = b.getString("start_time");
        String eTime = b.getString("end_time");
        vpMyPartakeViewPager.setCurrentItem(pos);
        // For example, start "A" and end "B" become "A,B". Only the fragment at pos is refreshed
        // with it; other tabs keep their earlier span.
        timeSpan = sTime + "," + eTime;
        fragmentList.get(pos).onRefresh(timeSpan);
      }
    }
  }
}
