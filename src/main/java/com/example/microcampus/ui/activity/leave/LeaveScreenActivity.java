/*
 * Collects a start time, an end time and an optional people selection for filtering leave
 * applications, then opens LeaveScreenListActivity with them. One DateSelectWindow serves both
 * time fields. is_start is set by whichever field was tapped and decides which field a picked time
 * goes to; the pick is checked against the other field when that one is filled. The people row is
 * hidden when type is "1". A people selection returned as JSON through onActivityResult is shown
 * in the grid and forwarded as the "people" extra.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 请假筛选
 */
public class LeaveScreenActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_leave_screen_back) ImageView iv_back;
    @BindView(R.id.tv_leave_screen_start_time)TextView tv_start_time;
    @BindView(R.id.tv_leave_screen_end_time) TextView tv_end_time;
    @BindView(R.id.tv_leave_screen_right) TextView tv_right;
    @BindView(R.id.rv_leave_screen_recyclerView) RecyclerView rv_recyclerView;
    @BindView(R.id.ll_leave_screen_people)LinearLayout ll_people;


    /**
     * Passed in by the caller and forwarded to the list screen. The value "1" hides the people
     * row.
     */
    private String type;

    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private DateSelectWindow window;
    /**
     * True while the start field opened the picker and false for the end field. The picker
     * callback reads it.
     */
    private boolean is_start = true;
    /**
     * Raw JSON of the last people selection. It stays null when none was returned and is forwarded
     * as it is.
     */
    String jsonString;
    /**
     * Request and result codes matched in onActivityResult for the people selection.
     */
    public static final int REQUEST_CODE = 100;
    public static final int  HIERARCHY_RESULT_CODE = 201;
    @Override
    protected void initViewsAndEvents() {
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Lays out the selected people in five columns per row.
        rv_recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this,4);
        rv_recyclerView.setAdapter(leveDataItemMoreAdapter);

        window = new DateSelectWindow(this);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                if(is_start)
                {
                    // When an end time is already set, a new start time is kept only if
                    // TimeCompare(start, end) returns true. The start value is passed first and
                    // the end value second.
                    String endTimeStr = tv_end_time.getText().toString();
                    if(!TextUtils.isEmpty(endTimeStr))
                    {
                        boolean isLess = BaseTools.TimeCompare(timestr,endTimeStr);
                        if (isLess) {
                            tv_start_time.setText(timestr);
                        } else {
                            // A rejected pick leaves the field unchanged and only shows a toast.
                            ToastUtil.showShort(LeaveScreenActivity.this, getString(R.string.input_greater_than));
                        }
                    }else
                    {
                        tv_start_time.setText(timestr);
                    }
                }else
                {
                    // Mirror case for the end field. The existing start time stays the first
                    // argument, so both branches compare in the same order.
                    String startTimeStr = tv_start_time.getText().toString();
                    if(!TextUtils.isEmpty(startTimeStr))
                    {
                        boolean isLess = BaseTools.TimeCompare(startTimeStr,timestr);
                        if (isLess) {
                            tv_end_time.setText(timestr);
                        } else {
                            ToastUtil.showShort(LeaveScreenActivity.this, getString(R.string.input_less_than));
                        }
                    }else
                    {
                        tv_end_time.setText(timestr);
                    }
                }

            }
        });
        if(type.equals("1"))
        {
            ll_people.setVisibility(View.GONE);
        }else
        {
            ll_people.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            if(resultCode == HIERARCHY_RESULT_CODE){
                // jsonString is assigned before parsing, so it keeps the returned text even when
                // parsing fails. That text is still sent as the people extra.
                jsonString = data.getStringExtra("json_string");
                try {
                    // fastjson parses the text as an array of LevelData. Any parse exception is
                    // caught and reported with a toast, so the activity is not ended.
                    List<LevelData> levelDatas = JSON.parseArray(jsonString, LevelData.class);
                    leveDataItemMoreAdapter.setData(levelDatas);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == iv_back)
        {
            finish();
        }else if(v == tv_end_time)
        {
            BaseTools.closeKeyBord(this);
            is_start = false;
            // The picker is created again only if it is missing, then shown as a drop-down under
            // the tapped field.
            if(window == null)
            {
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(v);
        }else if(v == tv_start_time)
        {
            BaseTools.closeKeyBord(this);
            is_start = true;
            if(window == null)
            {
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(v);

        }else if(v == tv_right)
        {
            BaseTools.closeKeyBord(this);
            String startTimeStr = tv_start_time.getText().toString();
            String endTimeStr = tv_end_time.getText().toString();
            // Both times are required. Each missing one stops the submit with its own message, and
            // the start time is checked before the end time.
            if(TextUtils.isEmpty(startTimeStr))
            {
                ToastUtil.showShort(this,getString(R.string.input_please_select_start_time));
                return;
            }
            if(TextUtils.isEmpty(endTimeStr))
            {
                ToastUtil.showShort(this,getString(R.string.input_please_select_end_time));
                return;
            }
            // people may be null here when no selection came back. The list screen passes it
            // straight into its query.
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            bundle.putString("end_time",endTimeStr);
            bundle.putString("start_time",startTimeStr);
            bundle.putString("people",jsonString);
            readyGo(LeaveScreenListActivity.class,bundle);
        }

    }
}
