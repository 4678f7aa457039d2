/*
 * Lets the user edit an existing schedule event received as the "event" extra, then posts the
 * changes to the server and returns the updated event to the caller. loadData copies the event
 * into the form, builds the repeat and alert option lists and their dropdown windows, and records
 * the start and end times in milliseconds. The click handlers registered in onClick change both
 * the views and the shared entity, plus repeatChoose, noticeChoose, startTime and endTime. The
 * save button reads these back, validates them, and sends them through ApiPresent.editSchedule.
 * Every handler and loadData use entity, so getBundleExtras has to have set it first.
 */
package com.example.microcampus.ui.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelecAddresstWindow;
import com.example.microcampus.entity.ScheduleEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.jalsaren.customize.siv.util.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendaEditActivity extends BaseActivity {
    @BindView(R.id.rl_newactivity)
    RelativeLayout rl_newactivity;//总界面
    @BindView(R.id.et_schedule_title)
    EditText et_schedule_title;//标题
    @BindView(R.id.et_schedule_location)
    EditText et_schedule_location;//地点
    @BindView(R.id.ll_allday)
    LinearLayout ll_allday;//全天添加条
    @BindView(R.id.sw_allday)
    Switch sw_allday;//全天开关
    @BindView(R.id.ll_starttime)
    LinearLayout ll_starttime;//开始时间条
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;//开始时间
    @BindView(R.id.view_starttime)
    View view_starttime;//开始时间条分割线
    @BindView(R.id.ll_endtime)
    LinearLayout ll_endtime;//结束时间条
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;//结束时间
    @BindView(R.id.view_endtime)
    View view_endtime;//结束时间条分割线
    @BindView(R.id.ll_repeatendtime)
    LinearLayout ll_repeatendtime;//重复时间条
    @BindView(R.id.view_repeatendtime)
    View view_repeatendtime;//重复时间条分割线
    @BindView(R.id.tv_repeat)
    TextView tv_repeat;//重复方式
    @BindView(R.id.tv_repeat_endtime)
    TextView tv_repeat_endtime;//重复时间
    @BindView(R.id.tv_notice)
    TextView tv_notice;//提醒
    @BindView(R.id.et_remark)
    EditText et_remark;//备注
    @BindView(R.id.btn_savecalendar)
    Button btn_savecalendar;//保存
    /**
     * Two instances of the same popup class, one listing repeat options and one listing alert
     * options; both are created in loadData and are only recreated in the click handlers if they
     * are null.
     */
    private SelecAddresstWindow selectRepeatWindow,selectNoticeWindow;
    /**
     * Each option's index equals the numeric code it carries, for example repeatList position 2
     * holds code "2". The popup listeners rely on this, because they store the clicked position
     * directly as the code.
     */
    private List<SchoolsEntity> repeatList,noticeList;
    /**
     * -1 means loadData has not run yet; loadData copies the event's codes in, the popups
     * overwrite them, and save sends them as repeat and alert.
     */
    private int repeatChoose = -1,noticeChoose = -1;
    /**
     * Event being edited. Every listener and save change it in place, and it is handed back in the
     * result intent.
     */
    ScheduleEntity.EventEntity entity;
    /**
     * Millisecond values of the chosen start and end; startTime is the lower bound checked by the
     * end-time and repeat-end pickers.
     */
    private Long startTime,endTime;
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("编辑");
        onClick();
    }

    @Override
    protected void loadData() {
        /**
         * 加载数据  提醒 重复 需要定义全局的变量，根据数据加载显示
         */
        int alert = entity.getAlert();
        String repeat_content = "",notice_content = "";
        if (alert == 0) {
            notice_content = "不提醒";
        }
        else if (entity.getAlert() == 1) {
            notice_content = "半小时前";
        }
        else if (entity.getAlert() == 2) {
            notice_content = "一小时前";
        }
        else if (entity.getAlert() == 3) {
            notice_content = "两小时前";
        }
        noticeChoose = entity.getAlert();
        et_schedule_title.setText(entity.getName());
        et_schedule_location.setText(entity.getLocation());
        // all_day 0 shows the start and end rows filled from the event; any other value hides them
        // and leaves their text unset.
        if (entity.getAll_day() == 0){
            sw_allday.setChecked(false);
            ll_starttime.setVisibility(View.VISIBLE);
            view_starttime.setVisibility(View.VISIBLE);
            ll_endtime.setVisibility(View.VISIBLE);
            view_endtime.setVisibility(View.VISIBLE);
            tv_starttime.setText(entity.getStart_time());
            tv_endtime.setText(entity.getEnd_time());
        }else {
            sw_allday.setChecked(true);
            ll_starttime.setVisibility(View.GONE);
            view_starttime.setVisibility(View.GONE);
            ll_endtime.setVisibility(View.GONE);
            view_endtime.setVisibility(View.GONE);
        }
        repeatChoose = entity.getRepeat();
        // Repeat code 0 hides the repeat end row; codes 1 to 3 show it with their label, and any
        // other nonzero code shows it with an empty label.
        if (entity.getRepeat() == 0 ){
            ll_repeatendtime.setVisibility(View.GONE);
            view_repeatendtime.setVisibility(View.GONE);
            repeat_content = "不重复";
        }else {
            ll_repeatendtime.setVisibility(View.VISIBLE);
            view_repeatendtime.setVisibility(View.VISIBLE);
            if (entity.getRepeat()==1)
                repeat_content = "每天";
            else if(entity.getRepeat()==2)
                repeat_content = "每周";
            else if(entity.getRepeat()==3)
                repeat_content = "每月";
        }
        tv_repeat.setText(repeat_content);
        // The repeat end date text is set even when its row is hidden, so switching repeat on
        // later shows the stored date.
        tv_repeat_endtime.setText(entity.getRepeat_end_date());
        tv_notice.setText(notice_content);
        et_remark.setText(entity.getNote());

        // The option lists are rebuilt from scratch on each call, so their order is the only link
        // between position and code.
        repeatList = new ArrayList<>();
        noticeList = new ArrayList<>();
        repeatList.add(new SchoolsEntity("不重复","0"));
        repeatList.add(new SchoolsEntity("每天","1"));
        repeatList.add(new SchoolsEntity("每周","2"));
        repeatList.add(new SchoolsEntity("每月","3"));

        noticeList.add(new SchoolsEntity("不提醒","0"));
        noticeList.add(new SchoolsEntity("半小时前","1"));
        noticeList.add(new SchoolsEntity("一小时前","2"));
        noticeList.add(new SchoolsEntity("两小时前","3"));

        selectRepeatWindow = new SelecAddresstWindow(this);
        // The clicked position becomes the repeat code on both entity and repeatChoose, and
        // toggles the repeat end row the same way loadData does.
        selectRepeatWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tv_repeat.setText(repeatList.get(position).getName());
                entity.setRepeat(position);
                if (position == 0){
                    ll_repeatendtime.setVisibility(View.GONE);
                    view_repeatendtime.setVisibility(View.GONE);
                }else {
                    ll_repeatendtime.setVisibility(View.VISIBLE);
                    view_repeatendtime.setVisibility(View.VISIBLE);
                }
                repeatChoose = position;
            }
        });

        selectNoticeWindow = new SelecAddresstWindow(this);
        selectNoticeWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                entity.setAlert(position);
                tv_notice.setText(noticeList.get(position).getName());
                noticeChoose = position;
            }
        });

        // Reads back the text set above, so in the all-day case these come from whatever the time
        // views already display.
        startTime = UIUtils.date2Ms(tv_starttime.getText().toString());
        endTime = UIUtils.date2Ms(tv_endtime.getText().toString());
    }

    private void onClick() {
        ll_allday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click flips the switch by hand. Turning all-day off sets the event to
                // today from 00:00:00 to 23:59:59 but leaves the time text views unchanged. Save
                // reads the switch state, not the entity's all_day.
                if (sw_allday.isChecked()){
                    entity.setAll_day(0);
                    entity.setStart_time(""+ UIUtils.setDataSimple(System.currentTimeMillis()+"")+" 00:00:00");
                    entity.setEnd_time(""+UIUtils.setDataSimple(System.currentTimeMillis()+"")+" 23:59:59");
                    sw_allday.setChecked(false);
                    ll_starttime.setVisibility(View.VISIBLE);
                    view_starttime.setVisibility(View.VISIBLE);
                    ll_endtime.setVisibility(View.VISIBLE);
                    view_endtime.setVisibility(View.VISIBLE);
                }else {
                    entity.setAll_day(1);
                    sw_allday.setChecked(true);
                    ll_starttime.setVisibility(View.GONE);
                    view_starttime.setVisibility(View.GONE);
                    ll_endtime.setVisibility(View.GONE);
                    view_endtime.setVisibility(View.GONE);
                }
                //开关控制
            }
        });
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始时间选择弹窗
                TimePickerView pvTime = new TimePickerBuilder(CalendaEditActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker shows year, month, day, hour and minute. The chosen time is
                        // formatted with setDataSimple3 for both the entity and the view, and
                        // startTime keeps the raw milliseconds.
                        entity.setStart_time(UIUtils.setDataSimple3(date.getTime()));
                        startTime = date.getTime();
                        tv_starttime.setText(UIUtils.setDataSimple3(date.getTime()));
                    }
                })
                        .setType(new boolean[]{true, true, true, true,true, false})//分别对应年月日时分秒
                        .isCyclic(true)
                        .build();

                pvTime.show();
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(CalendaEditActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // An end earlier than startTime is rejected and nothing changes; an end
                        // equal to the start is accepted. Example: start 10:00, pick 09:30, and
                        // only the toast appears.
                        if(date.getTime()<startTime){
                            ToastUtil.showShort(CalendaEditActivity.this,"结束时间不能小于开始时间");
                            return;
                        }
                        entity.setEnd_time(UIUtils.setDataSimple3(date.getTime()));
                        endTime = date.getTime();
                        tv_endtime.setText(UIUtils.setDataSimple3(date.getTime()));
                    }
                })
                        .setType(new boolean[]{true, true, true, true,true, false})//分别对应年月日时分秒
                        .isCyclic(true)
                        .build();
                pvTime.show();
            }
        });
        tv_repeat_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(CalendaEditActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Checked against the start time, not the end time; the accepted value is
                        // stored as date text from setDataSimple.
                        if(date.getTime()<startTime){
                            ToastUtil.showShort(CalendaEditActivity.this,"重复时间不能小于开始时间");
                            return;
                        }
                        entity.setRepeat_end_date(UIUtils.setDataSimple(date.getTime()+""));
                        tv_repeat_endtime.setText(UIUtils.setDataSimple(date.getTime()+""));
                    }
                })
                        .isCyclic(true)
                        .build();
                pvTime.show();
                //重复时间选择弹窗
            }
        });
        tv_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**重复方式条
                 * 日期
                 * 枚举日期：
                 * 不重复0、每天1、每周2、每月3
                 * */
                Utils.operateKeyboard(CalendaEditActivity.this);
                // The window is normally built in loadData; this only covers a null field.
                if (selectRepeatWindow == null)
                    selectRepeatWindow = new SelecAddresstWindow(CalendaEditActivity.this);
                if (selectRepeatWindow != null) {
                    if (repeatList.size() > 0) {
                        selectRepeatWindow.setListData(repeatList);
                        selectRepeatWindow.showAsDropDown(tv_repeat);
                    }
                }
            }
        });
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 通知方式
                 枚举
                 不提醒0、提醒半小时前1、提醒一小时前2、提醒两小时前3
                 */
                Utils.operateKeyboard(CalendaEditActivity.this);
                if (selectNoticeWindow == null)
                    selectNoticeWindow = new SelecAddresstWindow(CalendaEditActivity.this);
                if (selectNoticeWindow != null) {
                    if (noticeList.size() > 0) {
                        selectNoticeWindow.setListData(noticeList);
                        selectNoticeWindow.showAsDropDown(tv_notice);
                    }
                }
            }
        });
        btn_savecalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: title, start and end (only when not all-day), repeat,
                // repeat end (only when repeating), then alert. The first failure shows a toast
                // and returns before any request is sent.
                if (TextUtils.isEmpty(et_schedule_title.getText().toString())){
                    ToastUtil.showShort(CalendaEditActivity.this,"请输入标题");
                    return;
                }
                String title = et_schedule_title.getText().toString();
                entity.setName(title);
                String location = et_schedule_location.getText().toString();
                entity.setLocation(location);
                int all_day = 0,alert = 0,repeat = 0;
                if (sw_allday.isChecked()){
                    all_day = 1;
                }
                String date_time;
                // These defaults of "now" formatted with setDataSimple2 are what gets sent for an
                // all-day event, since the not-all-day branch is the only place they are replaced.
                String start_time = UIUtils.setDataSimple2(System.currentTimeMillis());
                String end_time = UIUtils.setDataSimple2(System.currentTimeMillis());
                String repeat_end_time = "";
                String note = "";
                if (!sw_allday.isChecked()){
                    if (TextUtils.isEmpty(tv_starttime.getText().toString())){
                        ToastUtil.showShort(CalendaEditActivity.this,"请输入开始时间");
                        return;
                    }
                    start_time = tv_starttime.getText().toString();
                    // date_time is the start text up to its first space, so it keeps the date part
                    // and drops the time.
                    date_time = tv_starttime.getText().toString().split(" ")[0];
                    if (TextUtils.isEmpty(tv_endtime.getText().toString())){
                        ToastUtil.showShort(CalendaEditActivity.this,"请输入结束时间");
                        return;
                    }
                   // Start and end text are compared after date2Ms conversion; equal values pass.
                   if (UIUtils.date2Ms(tv_endtime.getText().toString())<UIUtils.date2Ms(start_time)){
                       ToastUtil.showShort(CalendaEditActivity.this,"结束时间不能小于开始时间");
                       return;
                   }
                    end_time = tv_endtime.getText().toString();
                }else {
                    date_time = UIUtils.setDataSimple(System.currentTimeMillis()+"");
                }
                if (TextUtils.isEmpty(tv_repeat.getText().toString())){
                    ToastUtil.showShort(CalendaEditActivity.this,"请选择重复方式");
                    return;
                }
                // Uses repeatChoose, which the repeat popup updates together with entity's repeat.
                repeat = repeatChoose;
                if (repeat == 0){
                    repeat_end_time = "";
                }else {
                    if (TextUtils.isEmpty(tv_repeat_endtime.getText().toString())){
                        ToastUtil.showShort(CalendaEditActivity.this,"请选择重复截止日期");
                        return;
                    }

                    // The repeat end date has to be no earlier than the start, compared after
                    // date2Ms conversion; an empty repeat end is already rejected above.
                    if (UIUtils.date2Ms(tv_repeat_endtime.getText().toString())<UIUtils.date2Ms(start_time)){
                        ToastUtil.showShort(CalendaEditActivity.this,"重复截止日期不能小于开始时间");
                        return;
                    }
                    repeat_end_time = tv_repeat_endtime.getText().toString();
                }
                if (TextUtils.isEmpty(tv_notice.getText().toString())){
                    ToastUtil.showShort(CalendaEditActivity.this,"请选择提醒");
                    return;
                }
                alert = noticeChoose;
                note = et_remark.getText().toString();
                entity.setNote(note);
                // The request is built from the local values checked above. The entity returned on
                // success already holds the name, location and note set here, plus the fields
                // changed by the pickers and popups.
                HttpPost.getStringData(CalendaEditActivity.this, ApiPresent.editSchedule(entity.getId()+"", title, location,
                        date_time, start_time, end_time, all_day, repeat, repeat_end_time, alert, note), new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void success(String t) {
                        showSuccess();
                        Intent intent = new Intent();
                        intent.putExtra("entity",entity);
                        // Result code 100 with the edited event under "entity" is what the caller
                        // receives; a failed request leaves the activity open and shows the error.
                        setResult(100,intent);
                        finish();
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                    }
                });

            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The event arrives as a Serializable extra under "event" and is cast to EventEntity.
        entity = (ScheduleEntity.EventEntity) extras.getSerializable("event");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        // Layout whose ids the binding class looks up for each field.
        return R.layout.calendar_newactivity_view;
    }
}
