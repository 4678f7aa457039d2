/*
 * Shows monthly statistics for one item: two circular rate gauges with their labels and a grid of
 * detail entries, or a no-record view when the reply has no level data. initViewsAndEvents reads
 * the id and level from the fragment arguments and sets the current year and month. It also builds
 * year and month drop-down windows whose selections update yearStr or monthStr and request again
 * through getData. loadData and getData send the same request, built from yearStr + monthStr,
 * levelStr and idStr, and fill the views the same way. Only loadData also drives the loading and
 * success states.
 */
package com.example.microcampus.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.entity.StatisticsTitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleProgressBar;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 统计
 */
public class StatisticsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.circleProgressOne)
    CircleProgressBar circleProgressOne;
    @BindView(R.id.circleProgressTwo)
    CircleProgressBar circleProgressTwo;
    @BindView(R.id.noScrollGridView_statistics)
    NoScrollGridView noScrollGridViewStatistics;

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type1_num)
    TextView tvType1Num;
    @BindView(R.id.tv_type2_num)
    TextView tvType2Num;

    @BindView(R.id.ll_layout_data)
    LinearLayout llLayoutData;
    @BindView(R.id.not_record)
    View notRecord;


    /**
     * Drop-down lists for choosing the year and month; both are created in initViewsAndEvents and
     * opened from onClick.
     */
    private SelectItemWindow yearWindow; //年份列表
    private SelectItemWindow monthWindow;//月份列表
    //默认年列表
    private List<ListItemEntity> yearlist = new ArrayList<>();
    //默认月列表
    private List<ListItemEntity> monthlist = new ArrayList<>();

    /**
     * Renders the detail entries in the grid; its list is replaced only when a reply brings a
     * non-empty detail list.
     */
    private StatisticsGridViewAdapter gridViewAdapter;

    /**
     * Id and level taken from the fragment arguments and sent with every statistics request; they
     * stay empty strings when the fragment has no arguments.
     */
    private String idStr = "";
    private String levelStr = "";
    /**
     * Period parts of the request: yearStr holds the year text and monthStr a two-digit month, so
     * their concatenation reads year then month, with month 3 contributing "03".
     */
    private String yearStr = "";//年份
    private String monthStr = "";//月份

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_statistics;
    }



    @Override
    protected void initViewsAndEvents() {
        // Bundle.getString returns null for a missing key, so a bundle without these keys sets
        // idStr or levelStr to null rather than to an empty string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            idStr = bundle.getString("Statistics_Id");
            levelStr = bundle.getString("Statistics_Level");
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: March reads as 2 and becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        //默认当前年份
        tvYear.setText(String.valueOf(year));
        tvMonth.setText(month + "月份");
        yearStr = String.valueOf(year);
        // Single-digit months are padded so the request period always carries two month digits: 3
        // becomes "03", while 11 stays "11".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }

        //年份列表：前一年、当年、后一年
        yearlist.add(new ListItemEntity("0", String.valueOf(year-1)));
        yearlist.add(new ListItemEntity("1", String.valueOf(year)));
        yearlist.add(new ListItemEntity("2", String.valueOf(year+1)));
        //月份列表，id 为两位月份
        for (int i=0;i<12;i++){
            // Ids are the zero-padded month numbers the request needs and names are the labels
            // shown, so i = 2 gives id "03" and name "3月份".
            if (i+1<10){
                monthlist.add(new ListItemEntity("0"+(i+1),(i+1)+"月份"));
            }else {
                monthlist.add(new ListItemEntity(""+(i+1),(i+1)+"月份"));
            }
        }
        yearWindow = new SelectItemWindow(getActivity(), yearlist);
        //默认选择当前年份
        yearWindow.setSelected(tvYear.getText().toString());
        yearWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // The year label and yearStr both take the entry's name, because the year entries'
                // ids are only "0", "1" and "2"; the new period is then fetched at once.
                tvYear.setText(yearlist.get(position).getName());
                yearStr = yearlist.get(position).getName();
                getData();
            }
        });

        monthWindow = new SelectItemWindow(getActivity(), monthlist);
        //默认选择当前月份
        monthWindow.setSelected(tvMonth.getText().toString());
        monthWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // Unlike the year, the month splits its two values: the label shows the name and
                // monthStr takes the two-digit id.
                tvMonth.setText(monthlist.get(position).getName());
                monthStr = monthlist.get(position).getId();
                getData();
            }
        });

        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);

        gridViewAdapter = new StatisticsGridViewAdapter(getActivity());
        noScrollGridViewStatistics.setAdapter(gridViewAdapter);
    }

    @Override
    protected void loadData() {
        // before() switches to the loading state, and both success and fail switch back with
        // showSuccess; a failure adds only a short toast of the error text.
        HttpPost.getStringData(this, ApiPresent.getStatisticsDetail(yearStr + monthStr, levelStr, idStr), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // A null result from parsing leaves every view unchanged.
                StatisticsTitleEntity titleEntity = FastJsonTo.StringToObject(getActivity(), json, StatisticsTitleEntity.class);
                if (titleEntity != null) {
                    List<String> title = titleEntity.getTitle();
                    // Both labels are set only when at least two titles arrive, and titles past
                    // the second are ignored.
                    if (title != null && title.size() > 1) {
                        tvType1.setText(title.get(0));
                        tvType2.setText(title.get(1));
                    }
                    List<StatisticsTitleEntity.LevelDataBean> levelData = titleEntity.getLevelData();
                    // Only the first level entry is read; a missing or empty list hides the data
                    // layout and shows the no-record view instead.
                    if (levelData != null && levelData.size() > 0) {
                        llLayoutData.setVisibility(View.VISIBLE);
                        notRecord.setVisibility(View.GONE);
                        //active_rate
                        String active_rate = levelData.get(0).getActive_rate();
                        // The rate text is cut at its last percent sign and parsed: "85.5%" gives
                        // 85.5 for the gauge, while the label keeps the full text.
                        double activeRate = Double.valueOf(active_rate.substring(0, active_rate.lastIndexOf("%")));
                        tvType1Num.setText(active_rate);
                        circleProgressOne.setProgress(activeRate);

                        //use_rate 使用率
                        String use_rate = levelData.get(0).getUse_rate();
                        double useRate = Double.valueOf(use_rate.substring(0, use_rate.lastIndexOf("%")));
                        tvType2Num.setText(use_rate);
                        circleProgressTwo.setProgress(useRate);

                        //listDetail
                        List<StatisticsTitleEntity.DetailBean> detail = titleEntity.getDetail();
                        // An empty or missing detail list leaves the grid with whatever entries it
                        // already had.
                        if (detail != null && detail.size() > 0) {
                            gridViewAdapter.setDetailList(detail);
                            gridViewAdapter.notifyDataSetChanged();
                        }

                    } else {
                        llLayoutData.setVisibility(View.GONE);
                        notRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(getActivity(), error);

            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 获取统计信息
     */
    private void getData() {
        // Called after a year or month selection; it repeats loadData's parsing and view updates
        // but goes through getDataDialog with a plain success listener, so it never changes the
        // loading or success states, and its fail handler does nothing.
        HttpPost.getDataDialog(this, ApiPresent.getStatisticsDetail(yearStr + monthStr, levelStr, idStr), new SuccessListenter() {
            @Override
            public void success(String json) {
                StatisticsTitleEntity titleEntity = FastJsonTo.StringToObject(getActivity(), json, StatisticsTitleEntity.class);
                if (titleEntity != null) {
                    List<String> title = titleEntity.getTitle();
                    if (title != null && title.size() > 1) {
                        tvType1.setText(title.get(0));
                        tvType2.setText(title.get(1));
                    }
                    List<StatisticsTitleEntity.LevelDataBean> levelData = titleEntity.getLevelData();
                    if (levelData != null && levelData.size() > 0) {
                        llLayoutData.setVisibility(View.VISIBLE);
                        notRecord.setVisibility(View.GONE);
                        //active_rate
                        String active_rate = levelData.get(0).getActive_rate();
                        double activeRate = Double.valueOf(active_rate.substring(0, active_rate.lastIndexOf("%")));
                        tvType1Num.setText(active_rate);
                        circleProgressOne.setProgress(activeRate);

                        //use_rate 使用率
                        String use_rate = levelData.get(0).getUse_rate();
                        double useRate = Double.valueOf(use_rate.substring(0, use_rate.lastIndexOf("%")));
                        tvType2Num.setText(use_rate);
                        circleProgressTwo.setProgress(useRate);

                        //listDetail
                        List<StatisticsTitleEntity.DetailBean> detail = titleEntity.getDetail();
                        if (detail != null && detail.size() > 0) {
                            gridViewAdapter.setDetailList(detail);
                            gridViewAdapter.notifyDataSetChanged();
                        }

                    } else {
                        llLayoutData.setVisibility(View.GONE);
                        notRecord.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void fail(String error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and each drop-down opens below the label that was tapped.
        if (v == tvYear) {
            yearWindow.showAsDropDown(v);
        } else if (v == tvMonth) {
            monthWindow.showAsDropDown(v);
        }
    }
}
