/*
 * Collects a start time, an end time and, unless the screen type is "1", a set of people, then
 * opens DeclareScreenListActivity with them as filter values. One DateSelectWindow serves both
 * time fields. The is_start flag, set by whichever field was tapped, decides which field receives
 * the chosen time and which ordering check applies. People arrive as a JSON array through
 * onActivityResult and are shown in a grid. initViewsAndEvents dereferences type, so
 * getBundleExtras has to have set it first.
 */
package com.example.microcampus.ui.activity.declare;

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
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class DeclareScreenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_declare_screen_back)
    ImageView iv_back;
    @BindView(R.id.tv_declare_screen_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_declare_screen_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_declare_screen_right)
    TextView tv_right;
    @BindView(R.id.rv_declare_screen_recyclerView)
    RecyclerView rv_recyclerView;
    @BindView(R.id.ll_leave_screen_people)
    LinearLayout ll_people;

    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    /**
     * Which time field the shared picker is filling. onClick sets it before showing the window.
     */
    private boolean is_start = true;//默认为开始时间
    /**
     * Raw JSON of the selected people, forwarded unchanged as the "people" extra. It stays null
     * until a selection comes back.
     */
    String jsonString;
    private String type;//页面类型，为 "1" 时隐藏人员选择
    /**
     * onActivityResult accepts people only for this request code paired with
     * HIERARCHY_RESULT_CODE.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    private DateSelectWindow window;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_screen;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean setOtherStatusBar(){
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Five people per row in the grid.
        rv_recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rv_recyclerView.setAdapter(leveDataItemMoreAdapter);
        window = new DateSelectWindow(this);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                // A new start time is accepted if no end time is set yet, or if
                // BaseTools.TimeCompare(new start, current end) returns true. Otherwise the field
                // keeps its old value and a toast is shown.
                if (is_start) {//选择的是开始时间
                    String end_time = tv_end_time.getText().toString();
                    if (!TextUtils.isEmpty(end_time)) {
                        if (BaseTools.TimeCompare(timestr, end_time)) {
                            tv_start_time.setText(timestr);
                        } else {
                            ToastUtil.showShort(DeclareScreenActivity.this, getString(R.string.input_greater_than));
                        }
                    } else {
                        tv_start_time.setText(timestr);
                    }
                } else {//选择的是结束时间
                    // Mirror check for the end time, still passing arguments in start, end order.
                    String start_time = tv_start_time.getText().toString();
                    if (!TextUtils.isEmpty(start_time)) {
                        if (BaseTools.TimeCompare(start_time, timestr)) {
                            tv_end_time.setText(timestr);
                        } else {
                            ToastUtil.showShort(DeclareScreenActivity.this, getString(R.string.input_less_than));
                        }
                    } else {
                        tv_end_time.setText(timestr);
                    }
                }
            }
        });
        // Type "1" hides the people row, and any other value shows it.
        if (type.equals("1"))
            ll_people.setVisibility(View.GONE);
        else
            ll_people.setVisibility(View.VISIBLE);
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
        // Stores the screen type used by initViewsAndEvents and forwarded to the list screen.
        type = extras.getString("type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read only for the matching request and result codes. If parsing fails, the
        // grid keeps its previous contents and a toast is shown, but jsonString already holds the
        // new text.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            jsonString = data.getStringExtra("json_string");
            try {
                List<LevelData> levelDataList = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(levelDataList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == tv_end_time) {//结束时间
            BaseTools.closeKeyBord(this);
            is_start = false;
            // The window is built in initViewsAndEvents. This guard only creates one if it is
            // absent.
            if (window == null)
                window = new DateSelectWindow(this);
            window.showAsDropDown(v);
        } else if (v == tv_start_time) {//开始时间
            BaseTools.closeKeyBord(this);
            is_start = true;
            if (window == null)
                window = new DateSelectWindow(this);
            window.showAsDropDown(v);
        } else if (v == tv_right) {//确定筛选
            BaseTools.closeKeyBord(this);
            String start_time = tv_start_time.getText().toString();
            String end_time = tv_end_time.getText().toString();
            // Both times are required. People are optional, so jsonString may be null in the
            // bundle.
            if (TextUtils.isEmpty(start_time)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_start_time));
                return;
            }
            if (TextUtils.isEmpty(end_time)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_end_time));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("end_time", end_time);
            bundle.putString("start_time", start_time);
            bundle.putString("people", jsonString);
            readyGo(DeclareScreenListActivity.class, bundle);
        }
    }
}
