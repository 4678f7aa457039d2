/*
 * Shows one calendar event's details and lets the user edit or delete it. The event arrives as a
 * serializable bundle extra under "event" and is held in entity, and initData copies its fields
 * into the bound text views. Edit sends the same entity to CalendaEditActivity with request code
 * 100; when that returns result code 100 with an "entity" extra, entity is replaced and the views
 * are filled again. Delete posts the event id and closes the screen on success.
 */
package com.example.microcampus.ui.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.ScheduleEntity;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

public class CalendaDetailActivity extends BaseActivity {

    @BindView(R.id.ll_scheduledetail)
    LinearLayout ll_scheduledetail;
    @BindView(R.id.tv_scheduledetail_title)
    TextView tv_scheduledetail_title;
    @BindView(R.id.tv_scheduledetail_location)
    TextView tv_scheduledetail_location;
    @BindView(R.id.tv_scheduledetail_time)
    TextView tv_scheduledetail_time;
    @BindView(R.id.tv_scheduledetail_timedetail)
    TextView tv_scheduledetail_timedetail;
    @BindView(R.id.tv_scheduledetai_notice)
    TextView tv_scheduledetai_notice;
    @BindView(R.id.tv_scheduledetail_remark)
    TextView tv_scheduledetail_remark;
    @BindView(R.id.btn_scheduledetail_edit)
    Button btn_scheduledetail_edit;
    @BindView(R.id.btn_scheduledetail_delete)
    Button btn_scheduledetail_delete;

    /**
     * The event on screen, set in getBundleExtras and replaced after an edit; initData and both
     * button handlers dereference it, so it must be non-null before loadData runs.
     */
    ScheduleEntity.EventEntity entity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.calendar_detail_show;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("日程详情");
        onClick();
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        tv_scheduledetail_title.setText(entity.getName());
        tv_scheduledetail_location.setText(entity.getLocation());
        // Start time goes to the time view and end time to the time-detail view.
        tv_scheduledetail_time.setText(entity.getStart_time());
        tv_scheduledetail_timedetail.setText(entity.getEnd_time());
        // Alert codes 0 to 3 map to no reminder, half an hour, one hour and two hours before; any
        // other code, e.g. 4, leaves the notice blank.
        String s = "";
        if (entity.getAlert() == 0) {
            s = "不提醒";
        } else if (entity.getAlert() == 1) {
            s = "半小时前";
        } else if (entity.getAlert() == 2) {
            s = "一小时前";
        } else if (entity.getAlert() == 3) {
            s = "两小时前";
        }
        tv_scheduledetai_notice.setText(s);
        tv_scheduledetail_remark.setText(entity.getNote());
    }

    private void onClick() {
        btn_scheduledetail_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("event", entity);
                readyGoForResult(CalendaEditActivity.class, 100, mBundle);
            }
        });
        btn_scheduledetail_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id becomes a string by concatenation with an empty string.
                com.example.microcampus.api.FunctionParams url = ApiPresent.delSchedule(entity.getId() + "");
                HttpPost.getStringData(CalendaDetailActivity.this, url, new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String data) {
                        // The activity closes only after the server reports success; on failure it
                        // stays open and shows the error text.
                        showSuccess();
                        finish();
                    }

                    @Override
                    public void fail(String erro) {
                        showError(erro);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; a cancelled or other result leaves the shown event unchanged.
        if (requestCode == 100 && resultCode == 100) {
            entity = (ScheduleEntity.EventEntity) data.getSerializableExtra("entity");
            initData();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast assumes the caller stored a ScheduleEntity.EventEntity under "event"; any other
        // type throws ClassCastException.
        entity = (ScheduleEntity.EventEntity) extras.getSerializable("event");
    }
}
