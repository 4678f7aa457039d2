/*
 * Filter screen for punch records: the user picks a start and end time and, when their identity is
 * not 0, a set of people, then the screen opens QueryPunchRecordListActivity with those values.
 * Both time fields share one DateSelectWindow; is_start, set by whichever field was tapped,
 * decides which field a confirmed pick goes to, and each pick is checked against the other field
 * before it is kept. The people selection comes back as JSON through onActivityResult, is shown in
 * a five-column grid, and its raw string is forwarded unchanged in the query bundle.
 */
package com.example.microcampus.ui.activity.sign;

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
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PunchRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_punchrecord_screen_back)
    ImageView iv_back;

    @BindView(R.id.tv_punchrecord_screen_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_punchrecord_screen_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_punchrecord_screen_right)
    TextView tv_right;

    @BindView(R.id.ll_punchrecord_screen_people)
    LinearLayout ll_people;
    @BindView(R.id.rv_punchrecord_screen_recyclerView)
    RecyclerView rv_recyclerView;

    PunchRecordLeveDataAdapter leveDataItemMoreAdapter;
    private DateSelectWindow window;
    /**
     * True while the date popup was opened from the start field, false from the end field; read in
     * onClickOKPop.
     */
    private boolean is_start = true;
    /**
     * onActivityResult accepts data only for request code 100 answered with result code 201.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_punchrecord;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Identity 0 hides the people row, so such users filter by time only.
        if (Constants.IDENTITY == 0) {
            ll_people.setVisibility(View.GONE);
        } else {
            ll_people.setVisibility(View.VISIBLE);
        }
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rv_recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new PunchRecordLeveDataAdapter(this, 4);
        rv_recyclerView.setAdapter(leveDataItemMoreAdapter);
        window = new DateSelectWindow(this);
        // Default range: start is BaseTools.getDateBefore applied to now with 2, end is now, each
        // formatted with its own resource pattern in Locale.CHINA.
        Date date = BaseTools.getDateBefore(new Date(System.currentTimeMillis()), 2);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.start_time_formatter),
                Locale.CHINA);
        String result = simpleDateFormat.format(date);
        tv_start_time.setText(result);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(getString(R.string.end_time_formatter),
                Locale.CHINA);
        String result1 = simpleDateFormat1.format(new Date(System.currentTimeMillis()));
        tv_end_time.setText(result1);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                // Both branches call TimeCompare with the start value first and the end value
                // second, so the same rule is checked whichever field changed; a rejected pick
                // leaves the field unchanged and shows a toast, and an empty opposite field skips
                // the check.
                if (is_start) {
                    String endtime = tv_end_time.getText().toString();
                    if (!TextUtils.isEmpty(endtime)) {
                        if (BaseTools.TimeCompare(timestr, endtime)) {
                            tv_start_time.setText(timestr);
                        } else {
                            ToastUtil.showShort(PunchRecordActivity.this, getString(R.string.input_greater_than));
                        }
                    } else {
                        tv_start_time.setText(timestr);
                    }
                } else {
                    String starttime = tv_start_time.getText().toString();
                    if (!TextUtils.isEmpty(starttime)) {
                        if (BaseTools.TimeCompare(starttime, timestr)) {
                            tv_end_time.setText(timestr);
                        } else {
                            ToastUtil.showShort(PunchRecordActivity.this, getString(R.string.input_less_than));
                        }
                    } else {
                        tv_end_time.setText(timestr);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Raw JSON of the people selection from the last accepted result; null until one arrives, and
     * sent as "people" even if parsing it failed.
     */
    String jsonString;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            jsonString = intent.getStringExtra("json_string");
            try {
                // On a parse failure the adapter keeps its previous data, while jsonString already
                // holds the new string.
                List<LevelData> levelDataItemMore = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(levelDataItemMore);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error)
                        , Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch returns after handling its view, so one click triggers one action.
        if (view == iv_back) {
            finish();
            return;
        }

        if (view == tv_end_time) {
            BaseTools.closeKeyBord(this);
            is_start = false;
            if (window == null) {
                window = new DateSelectWindow(this);
            }
            // Presets the popup with the field's current text before showing it under the tapped
            // field.
            window.setDate(tv_end_time.getText().toString());
            window.showAsDropDown(view);
            return;
        }
        if (view == tv_start_time) {
            BaseTools.closeKeyBord(this);
            is_start = true;
            if (window == null) {
                window = new DateSelectWindow(this);
            }
            window.setDate(tv_start_time.getText().toString());
            window.showAsDropDown(view);
            return;
        }

        if (view == tv_right) {
            BaseTools.closeKeyBord(this);
            String starttime = tv_start_time.getText().toString();
            String endtime = tv_end_time.getText().toString();
            // Both times must be non-empty before the query screen opens with end_time, start_time
            // and the raw people JSON.
            if (TextUtils.isEmpty(starttime)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_start_time));
                return;
            }
            if (TextUtils.isEmpty(endtime)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_end_time));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("end_time", endtime);
            bundle.putString("start_time", starttime);
            bundle.putString("people", jsonString);
            readyGo(QueryPunchRecordListActivity.class, bundle);
        }
    }
}
