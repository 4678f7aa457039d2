/*
 * Lets the user pick one label and a date range, then returns them to the caller as a result. The
 * labels arrive as a JSON array and are split into pages of at most eight. Each page is a
 * MyPartakeFilterFragment shown in a pager, with a row of dots marking the current page. A tap on
 * a grid item calls back into onClick(String), which clears the choice on every page and records
 * the tapped label's index. A shared DateSelectWindow fills the start or end field, depending on
 * which field opened it. "Done" returns pos, start_time and end_time only when both dates are
 * filled.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.GridViewInViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyPartakeFilterActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener, MyPartakeFilterFragment.onClickListener {

  @BindView(R.id.viewpage_my_partake_filter)
  GridViewInViewPager viewPagerFilter;
  @BindView(R.id.ll_my_partake_filter_dot)
  LinearLayout llFilterDot;
  @BindView(R.id.tv_my_partake_filter_start_time)
  TextView tvStartTime;
  @BindView(R.id.tv_my_partake_filter_end_time)
  TextView tvEndTime;
  private List<StyleItemLabelEntity> labelList = new ArrayList<>();
  /**
   * Page contents: entry j holds labels j*8 through j*8+7 of labelList.
   */
  private ArrayList<ArrayList<StyleItemLabelEntity>> everyList = new ArrayList<>();
  private ArrayList<MyPartakeFilterFragment> fragmentList = new ArrayList<>();
  private MyPartakeFileterPageAdapter pageAdapter;
  private ArrayList<View> dotList;
  private int fragmentNum = 0;
  private DateSelectWindow activityWindow;
  /**
   * True when the date window was opened from the start field, false from the end field;
   * onClickOKPop uses it to choose the field to fill.
   */
  private boolean is_activity_star = true;
  /**
   * Index of the chosen label in labelList, returned as pos. It defaults to 0, so confirming
   * without tapping a label returns the first tab.
   */
  private int postion = 0;
  private String startTime = "", endTime = "";

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_my_partake_filter;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // Entities keep the caller's order, so an index found here matches the caller's tab index; an
    // empty or missing array leaves labelList empty.
    if (null != extras) {
      String struser = extras.getString("entity");
      List<StyleItemLabelEntity> entities = JSON.parseArray(struser, StyleItemLabelEntity.class);
      if (null != entities && entities.size() > 0) {
        labelList.clear();
        labelList.addAll(entities);
      }
    }
  }

  @Override
  protected boolean setOtherStatusBar() {
    return true;
  }

  @Override
  protected void initViewsAndEvents() {
    // The title text acts as the cancel control: tapping it finishes the screen without setting a
    // result.
    setTwoClassBlackTitleShow("取消");
    ivTwoClassBack.setVisibility(View.GONE);
    tvTwoClassTitle.setOnClickListener(this);
    tvStartTime.setOnClickListener(this);
    tvEndTime.setOnClickListener(this);
    tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10), 0);
    tvTwoClassRight.setVisibility(View.VISIBLE);
    tvTwoClassRight.setOnClickListener(this);
    tvTwoClassRight.setText("完成");
    tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
    tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_black);
    activityWindow = new DateSelectWindow(this);
    activityWindow.setOnItemClickListener(this);
    // The page count rounds up. For example, 19 labels give 19 % 8 = 3, so 19 / 8 + 1 = 3 pages
    // holding 8, 8 and 3 labels.
    if (labelList.size() % 8 == 0) {
      fragmentNum = (labelList.size() / 8);
    } else {
      fragmentNum = (labelList.size() / 8) + 1;
    }
    for (int j = 0; j < fragmentNum; j++) {
      ArrayList<StyleItemLabelEntity> everyOne = new ArrayList<>();
      for (int i = 0; i < 8; i++) {
        // Stops filling the last page once the label index j * 8 + i runs past the end of the
        // list.
        if (j * 8 + i >= labelList.size()) {
          break;
        }
        everyOne.add(i, labelList.get(j * 8 + i));
      }
      everyList.add(j, everyOne);
    }

    for (int i = 0; i < fragmentNum; i++) {
      MyPartakeFilterFragment fragment = new MyPartakeFilterFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("EVERYTITLELIST", everyList.get(i));
      fragment.setArguments(bundle);
      fragmentList.add(fragment);
    }

    pageAdapter = new MyPartakeFileterPageAdapter(getSupportFragmentManager());
    pageAdapter.setFragmentsList(fragmentList);
    viewPagerFilter.setAdapter(pageAdapter);
    initDot();
    viewPagerFilter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset,
                                 int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Highlights the dot for the selected page and greys the others. Only two school ids set a
        // highlight image, so for other ids the selected dot keeps its previous image.
        for (int i = 0; i < dotList.size(); i++) {
          if (i == (position % fragmentNum)) {
            if (Constants.SCHOOL_ID.equals("43000")) {
              dotList.get(i).setBackgroundResource(
                R.mipmap.ic_two_red_bar);
            } else if (Constants.SCHOOL_ID.equals("6000")) {
              dotList.get(i).setBackgroundResource(
                R.mipmap.ic_tjcjdx_purple_bar);
            }
          } else {
            dotList.get(i).setBackgroundResource(
              R.mipmap.ic_two_gray_bar);
          }
        }
      }
    });
  }

  public void initDot() {
    // With a single page the dot row is hidden, since there is nothing to page through.
    if (fragmentNum == 1) {
      llFilterDot.setVisibility(View.GONE);
    } else {
      llFilterDot.setVisibility(View.VISIBLE);
    }
    dotList = new ArrayList<View>();
    dotList.clear();
    for (int i = 0; i < fragmentNum; i++) {
      ImageView iv = new ImageView(this);
      // The first dot starts highlighted to match the pager's initial page 0; the school id then
      // decides which highlight image it gets.
      if (i == 0) {
        // 第一个设置为选择的颜色
        iv.setBackgroundResource(R.mipmap.ic_two_red_bar);
        if (Constants.SCHOOL_ID.equals("43000")) {
          iv.setBackgroundResource(R.mipmap.ic_two_red_bar);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
          iv.setBackgroundResource(R.mipmap.ic_tjcjdx_purple_bar);
        }
      } else {
        iv.setBackgroundResource(R.mipmap.ic_two_gray_bar);
      }
      // 设置小圆点的外边距
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
      // The margins are in pixels, not dp.
      lp.setMargins(5, 5, 5, 5);
      dotList.add(iv);
      llFilterDot.addView(iv, lp);
    }
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onClick(View v) {
    if (v == tvTwoClassTitle) {
      finish();
    } else if (v == tvStartTime) {
      is_activity_star = true;
      if (null == activityWindow) {
        activityWindow = new DateSelectWindow(this);
      }
      activityWindow.showAsDropDown(v);
    } else if (v == tvEndTime) {
      is_activity_star = false;
      if (null == activityWindow) {
        activityWindow = new DateSelectWindow(this);
      }
      activityWindow.showAsDropDown(v);
    } else if (v == tvTwoClassRight) {
      // Each field must be non-empty before BaseTools.dataToString converts it. The first empty
      // field shows a toast and stops, and nothing is returned.
      if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
        ToastUtil.showShort(this, "请选择开始时间");
        return;
      } else {
        startTime = BaseTools.dataToString(tvStartTime.getText().toString().trim());
      }
      if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
        ToastUtil.showShort(this, "请选择结束时间");
        return;
      } else {
        endTime = BaseTools.dataToString(tvEndTime.getText().toString().trim());
      }
      Bundle b = new Bundle();
      b.putInt("pos", postion);
      b.putString("start_time", startTime);
      b.putString("end_time", endTime);
      readyGoBackResult(RESULT_OK, b);
      finish();
    }
  }

  @Override
  public void onClickOKPop(String text) {
    // A start date is accepted when no end date is set, or when BaseTools.TimeCompare(start, end)
    // passes; otherwise a toast is shown and the field stays unchanged.
    if (is_activity_star) {
      if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
        if (BaseTools.TimeCompare(text, tvEndTime.getText().toString())) {
          tvStartTime.setText(text);
        } else {
          ToastUtil.showShort(this, "开始时间不能大于结束时间");
        }
      } else {
        tvStartTime.setText(text);
      }
    } else {
      // An end date must first pass BaseTools.TodayString, and then TimeCompare against any start
      // date already set.
      if (BaseTools.TodayString(text)) {
        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
          if (BaseTools.TimeCompare(tvStartTime.getText().toString(), text)) {
            tvEndTime.setText(text);
          } else {
            ToastUtil.showShort(this, "结束时间不能小于开始时间");
          }
        } else {
          tvEndTime.setText(text);
        }
      } else {
        ToastUtil.showShort(this, "结束时间不能小于今天");
      }
    }
  }

  @Override
  public void onClick(String id) {
    // Clears the choice mark on every page so that only one label is marked. The tapping fragment
    // marks its item after this call returns.
    for (int j = 0; j < fragmentNum; j++) {
      fragmentList.get(j).onUpdate();
    }

    for (int i = 0; i < labelList.size(); i++) {
      // The first label with a matching id wins; if no id matches, postion keeps its previous
      // value.
      if (labelList.get(i).getId().equals(id)) {
        postion = i;
        break;
      }
    }
  }
}
