/*
 * Shows a monthly comparison of rates for one statistics entry taken from the intent extras and,
 * when the reply carries a second entry, for that entry in a separate block. initViewsAndEvents
 * starts the period at the current year and month, builds the year and month pickers and attaches
 * two list adapters. loadData makes the first request behind a loading state, and every picker
 * choice calls getData to ask again for the new period. Both requests send yearStr+monthStr
 * together with levelStr and idStr, turn the reply into one row per title and push the rows into
 * the two adapters. yearStr and monthStr are the state the pickers and the requests share.
 */
package com.example.microcampus.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.entity.StatisticsOneEntity;
import com.example.microcampus.entity.StatisticsTitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticsOneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView_One)  RecyclerView recyclerViewOne;
    @BindView(R.id.recyclerView_Two)  RecyclerView recyclerViewTwo;
    @BindView(R.id.tv_year)           TextView tvYear;
    @BindView(R.id.tv_month)          TextView tvMonth;
    @BindView(R.id.tv_school_name)    TextView tvSchoolName;
    @BindView(R.id.ll_layout_higher_level) LinearLayout llHigherLevel;
    @BindView(R.id.not_record)             View notRecord;
    private SelectItemWindow yearWindow;
    private SelectItemWindow monthWindow;
    private StatisticsOneAdapter adapter;
    private StatisticsOne1Adapter higherLevelAdapter;
    /**
     * Three year choices: last year, this year and next year, with ids "0", "1" and "2"; only the
     * names are read when one is picked.
     */
    private List<ListItemEntity> yearlist = new ArrayList<>();
    /**
     * Twelve month choices whose id is the two-digit month that goes into the request and whose
     * name is the label shown in tvMonth.
     */
    private List<ListItemEntity> monthlist = new ArrayList<>();
    /**
     * Set from the extras in getBundleExtras; Bundle.getString returns null for an absent key, so
     * any of these can become null there.
     */
    private String idStr = "", nameStr = "",levelStr = "";
    private String yearStr = "", monthStr = "";
    /**
     * Rows for the first entry of the reply; getData clears this list before refilling it.
     */
    private List<StatisticsOneEntity> oneEntityList = new ArrayList<>();
    /**
     * Rows for the second entry of the reply, shown under tvSchoolName.
     */
    private List<StatisticsOneEntity> higherLevelEntityList= new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_statistics_one;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(nameStr);

        //获取年月
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        tvYear.setText(String.valueOf(year));
        tvMonth.setText(month+"月份");
        yearStr = String.valueOf(year);
        // Pads the month to two digits so the period string always ends in two month characters;
        // month 3 gives "03" and month 11 gives "11".
        if(month < 10){
            monthStr = "0"+month;
        }else{
            monthStr = ""+month;
        }

        // Index 1 holds the current year, so the text just set in tvYear equals the name of the
        // middle entry.
        for(int i = 0; i < 3; i++){
            if(i == 0){
                yearlist.add(new ListItemEntity("0",String.valueOf(year-1)));
            }else if(i == 1){
                yearlist.add(new ListItemEntity("1",String.valueOf(year)));
            }else if(i == 2){
                yearlist.add(new ListItemEntity("2",String.valueOf(year+1)));
            }
        }

        for(int i = 0; i < 12; i++){
            // For i = 8 this adds id "09" and name "9月份"; for i = 10 it adds id "11" and name
            // "11月份".
            if(i + 1 < 10){
                monthlist.add(new ListItemEntity("0"+(i+1),(i+1)+"月份"));
            }else{
                monthlist.add(new ListItemEntity(""+(i+1),(i+1)+"月份"));
            }
        }

        yearWindow = new SelectItemWindow(this,yearlist);
        // The selection is passed as the displayed text, which equals the name of the matching
        // list entry.
        yearWindow.setSelected(tvYear.getText().toString());
        yearWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int index) {
                tvYear.setText(yearlist.get(index).getName());
                // The year number is the entry's name, and its id is only a position, so the name
                // is stored.
                yearStr = yearlist.get(index).getName();
                getData();//根据年月获取接口数据
            }
        });

        monthWindow = new SelectItemWindow(this,monthlist);
        monthWindow.setSelected(tvMonth.getText().toString());
        monthWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int index) {
                tvMonth.setText(monthlist.get(index).getName());
                // The id is stored rather than the name because the name carries the "月份" suffix
                // while the request needs the two-digit month.
                monthStr = monthlist.get(index).getId();
                getData();//根据年月获取接口数据
            }
        });

        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);

        // recyclerViewOne lists the first entry's rows and recyclerViewTwo lists the higher-level
        // entry's rows.
        recyclerViewOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new StatisticsOneAdapter();
        higherLevelAdapter = new StatisticsOne1Adapter();
        recyclerViewOne.setAdapter(adapter);
        recyclerViewTwo.setAdapter(higherLevelAdapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
         if(extras != null){
            idStr = extras.getString("Statistics_Id");
            nameStr = extras.getString("Statistics_Name");
            levelStr = extras.getString("Statistics_Level");
         }
    }

    @Override
    protected void loadData() {
        // before shows the loading state; success and fail both call showSuccess so the screen
        // leaves it either way.
        HttpPost.getStringData(this, ApiPresent.getStatisticsCompare(yearStr+monthStr, levelStr, idStr), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                showSuccess();
                // If parsing gives null, the views are left as they were.
                StatisticsTitleEntity entity = FastJsonTo.StringToObject(StatisticsOneActivity.this, jsonStr, StatisticsTitleEntity.class);
                if(entity != null){
                    List<StatisticsTitleEntity.LevelDataBean> data = entity.getLevelData();
                    List<String> title = entity.getTitle();
                    // Any non-empty data shows the main list and hides the empty view; the
                    // higher-level block stays hidden unless a second entry is present.
                    if(data != null && data.size() > 0){
                        recyclerViewOne.setVisibility(View.VISIBLE);
                        notRecord.setVisibility(View.GONE);
                        llHigherLevel.setVisibility(View.GONE);
                       // Builds one row per title, all from the first entry; the first title takes
                       // active_rate and every later title takes use_rate. With two titles, row 0
                       // gets active_rate and row 1 gets use_rate.
                       if(title != null && title.size() > 0){
                           for(int i = 0; i < title.size(); i++){
                               StatisticsOneEntity oneEntity = new StatisticsOneEntity();
                               oneEntity.setTitle(title.get(i));
                               oneEntity.setId(data.get(0).getId());
                               oneEntity.setLevel(data.get(0).getLevel());
                               oneEntity.setName(data.get(0).getName());
                               if(i == 0){
                                   oneEntity.setRate(data.get(0).getActive_rate());
                               }else{
                                   oneEntity.setRate(data.get(0).getUse_rate());
                               }
                               oneEntityList.add(oneEntity);
                               adapter.setList(oneEntityList);
                               adapter.notifyDataSetChanged();
                           }
                       }

                       // A second entry fills the higher-level block the same way, and its name
                       // goes into tvSchoolName.
                       if(data.size() > 1){
                           llHigherLevel.setVisibility(View.VISIBLE);
                           tvSchoolName.setText(data.get(1).getName());
                           if(title != null && title.size() > 0){
                               for(int i = 0; i < title.size(); i++){
                                   StatisticsOneEntity oneEntity = new StatisticsOneEntity();
                                   oneEntity.setTitle(title.get(i));
                                   oneEntity.setId(data.get(1).getId());
                                   oneEntity.setLevel(data.get(1).getLevel());
                                   oneEntity.setName(data.get(1).getName());
                                   if(i == 0){
                                       oneEntity.setRate(data.get(1).getActive_rate());
                                   }else{
                                       oneEntity.setRate(data.get(1).getUse_rate());
                                   }
                                   higherLevelEntityList.add(oneEntity);
                                   higherLevelAdapter.setList(higherLevelEntityList);
                                   higherLevelAdapter.notifyDataSetChanged();
                               }
                           }
                       }

                    }else{
                        // A missing or empty data list hides both blocks and shows the no-record
                        // view.
                        recyclerViewOne.setVisibility(View.GONE);
                        llHigherLevel.setVisibility(View.GONE);
                        notRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(StatisticsOneActivity.this,msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Re-requests the chosen period with the current yearStr and monthStr through getDataDialog
     * and applies the same mapping as loadData, but it clears the row lists first so the new
     * period replaces the old rows.
     */
    private void getData(){
        HttpPost.getDataDialog(this, ApiPresent.getStatisticsCompare(yearStr+monthStr, levelStr, idStr), new SuccessListenter() {
            @Override
            public void success(String jsonStr) {
                StatisticsTitleEntity entity = FastJsonTo.StringToObject(StatisticsOneActivity.this, jsonStr, StatisticsTitleEntity.class);
                if(entity != null){
                    List<StatisticsTitleEntity.LevelDataBean> data = entity.getLevelData();
                    List<String> title = entity.getTitle();
                    if(data != null && data.size() > 0){
                        recyclerViewOne.setVisibility(View.VISIBLE);
                        notRecord.setVisibility(View.GONE);
                        llHigherLevel.setVisibility(View.GONE);
                        // Without this clear, rows from the earlier period would stay ahead of the
                        // new ones.
                        oneEntityList.clear();
                        if(title != null && title.size() > 0){
                            for(int i = 0; i < title.size(); i++){
                                StatisticsOneEntity oneEntity = new StatisticsOneEntity();
                                oneEntity.setTitle(title.get(i));
                                oneEntity.setId(data.get(0).getId());
                                oneEntity.setLevel(data.get(0).getLevel());
                                oneEntity.setName(data.get(0).getName());
                                if(i == 0){
                                    oneEntity.setRate(data.get(0).getActive_rate());
                                }else{
                                    oneEntity.setRate(data.get(0).getUse_rate());
                                }
                                oneEntityList.add(oneEntity);
                                adapter.setList(oneEntityList);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        if(data.size() > 1){
                            // Cleared only when a second entry arrives; with a single entry the
                            // block is just hidden and its adapter keeps the earlier rows.
                            higherLevelEntityList.clear();
                            llHigherLevel.setVisibility(View.VISIBLE);
                            tvSchoolName.setText(data.get(1).getName());
                            if(title != null && title.size() > 0){
                                for(int i = 0; i < title.size(); i++){
                                    StatisticsOneEntity oneEntity = new StatisticsOneEntity();
                                    oneEntity.setTitle(title.get(i));
                                    oneEntity.setId(data.get(1).getId());
                                    oneEntity.setLevel(data.get(1).getLevel());
                                    oneEntity.setName(data.get(1).getName());
                                    if(i == 0){
                                        oneEntity.setRate(data.get(1).getActive_rate());
                                    }else{
                                        oneEntity.setRate(data.get(1).getUse_rate());
                                    }
                                    higherLevelEntityList.add(oneEntity);
                                    higherLevelAdapter.setList(higherLevelEntityList);
                                    higherLevelAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }else{
                        recyclerViewOne.setVisibility(View.GONE);
                        llHigherLevel.setVisibility(View.GONE);
                        notRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StatisticsOneActivity.this,msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Matches by identity against the bound views to choose which picker drops down under the
        // tapped text.
        if (v == tvYear) {
            yearWindow.showAsDropDown(v);
        } else if (v == tvMonth) {
            monthWindow.showAsDropDown(v);
        }
    }
}
