/*
 * Shows a calendar screen with a tab row that switches between a month calendar, a week view, a
 * single-day view, a list of upcoming events, and a form for creating a new event. It also has
 * shortcuts to a sign-in code screen and a search screen. Every fetch goes through getData, which
 * records the requested date range and loads the result into one CalendarParentAdapter. That
 * adapter is shared by all three RecyclerViews, so whichever list is visible shows the last
 * fetched range. Calendar change listeners and tab clicks choose the range to fetch. The form's
 * pickers and popups fill the fields that the save button checks before posting. A successful save
 * resets the form and returns to month view, and coming back from an event's detail screen
 * refetches the last range in onResume.
 */
package com.example.microcampus.ui.activity.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelecAddresstWindow;
import com.example.microcampus.entity.ScheduleEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.schedule.ScheduleActivity;
import com.example.microcampus.ui.activity.sign.SignQrCodeActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.EmuiCalendar;
import com.necer.calendar.WeekCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.view.WeekBar;
import com.jalsaren.customize.siv.util.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Both popup windows are built by casting getContext() to MainActivity, so this fragment must be
 * hosted by MainActivity or creating them throws ClassCastException.
 */
public class CalendarFragment extends BaseFragment {
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.rl_calendar_title)
    RelativeLayout rl_calendar_title;
    @BindView(R.id.ll_newactivity)
    LinearLayout ll_newactivity;
    @BindView(R.id.rl_newactivity)
    RelativeLayout rl_newactivity;
    @BindView(R.id.ll_sigh)
    LinearLayout ll_sigh;
    @BindView(R.id.ll_month)
    LinearLayout ll_month;
    @BindView(R.id.ll_week)
    LinearLayout ll_week;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.ll_schedule)
    LinearLayout ll_schedule;

    @BindView(R.id.tv_newactivity)
    TextView tv_newactivity;
    @BindView(R.id.iv_newactivity)
    ImageView iv_newactivity;
    @BindView(R.id.tv_sigh)
    TextView tv_sigh;
    @BindView(R.id.iv_sigh)
    ImageView iv_sigh;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.iv_month)
    ImageView iv_month;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.iv_week)
    ImageView iv_week;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.iv_day)
    ImageView iv_day;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.iv_schedule)
    ImageView iv_schedule;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * month_calendar drives the month tab; its change listener updates the month title, the
     * schedule-tab caption and monthData, and fetches the picked day.
     */
    @BindView(R.id.month_calendar)
    EmuiCalendar month_calendar;
    /**
     * One week strip serves both the week tab and the day tab. Its view tag is set to "0" by the
     * week tab and "1" by the day tab, and its change listener reads that tag to decide whether to
     * fetch a whole page of dates or a single day.
     */
    @BindView(R.id.week_calendar)
    WeekCalendar week_calendar;
    /**
     * This list, recyclerview_schedule and recyclerview_weekandday are all given the same
     * monthAdapter, so a single fetch updates all three and visibility alone decides which one the
     * user sees.
     */
    @BindView(R.id.recyclerview_month)
    RecyclerView recyclerview_month;
    @BindView(R.id.recyclerview_weekandday)
    RecyclerView recyclerview_weekandday;
    @BindView(R.id.recyclerview_schedule)
    XRecyclerView recyclerview_schedule;
    @BindView(R.id.ll_schedule_detail)
    LinearLayout ll_schedule_detail;
    @BindView(R.id.weekbar_month)
    WeekBar weekbar_month;

    /**
     * Inputs of the new-event form. The save button reads them, and a successful save clears each
     * text field, though the all-day switch keeps its state.
     */
    @BindView(R.id.et_schedule_title)
    EditText et_schedule_title;
    @BindView(R.id.et_schedule_location)
    EditText et_schedule_location;
    @BindView(R.id.sw_allday)
    Switch sw_allday;
    @BindView(R.id.ll_allday)
    LinearLayout ll_allday;
    @BindView(R.id.ll_starttime)
    LinearLayout ll_starttime;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.view_starttime)
    View view_starttime;
    @BindView(R.id.ll_endtime)
    LinearLayout ll_endtime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.view_endtime)
    View view_endtime;
    @BindView(R.id.tv_repeat)
    TextView tv_repeat;
    @BindView(R.id.ll_repeatendtime)
    LinearLayout ll_repeatendtime;
    @BindView(R.id.tv_repeat_endtime)
    TextView tv_repeat_endtime;
    @BindView(R.id.view_repeatendtime)
    View view_repeatendtime;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btn_savecalendar)
    Button btn_savecalendar;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_scheduleall)
    TextView tv_scheduleall;
    @BindView(R.id.ll_function)
    LinearLayout ll_function;


    /**
     * Month title built as <year>年<month>月 by the month calendar listener; the month tab and a
     * successful save write it back into tv_title_left.
     */
    private String currentMonthTitleShow;//当前显示的日历
    /**
     * Start and end strings of the most recent getData call. onResume reuses them to repeat that
     * exact fetch after returning from the event detail screen.
     */
    private String dataStart;
    private String dateEnd;
    /**
     * Week title in the form <year>年<month>月，第<n>周. It is set by the week listener, or, if still
     * empty when the week or day tab opens, from the week calendar's initialize date.
     */
    private String currentWeekTitleShow;
    /**
     * Full day caption <year>年<month>月<day>日, set only by the month calendar listener and shown in
     * the schedule tab's "view schedule after" line.
     */
    private String currentScheduleShow;
    /**
     * Epoch milliseconds chosen in the start and end pickers; both stay null until a time is
     * picked. endTime is only stored when it is not earlier than startTime.
     */
    private Long startTime;
    private Long endTime;

    /**
     * Single adapter shared by the three lists; getData replaces its schedule list on every
     * successful response.
     */
    private CalendarParentAdapter monthAdapter;
    /**
     * Date string of the month calendar's current day. loadData starts it at today, the month
     * listener overwrites it with localDate.toString(), and the month tab and a successful save
     * fetch exactly that one day.
     */
    private String monthData;
    /**
     * Option lists for the repeat and notice popups. Each entry's code string equals its index
     * (不重复 "0" through 每月 "3"), so sending the chosen position matches the code.
     */
    private List<SchoolsEntity> repeatList;
    private List<SchoolsEntity> noticeList;
    /**
     * Drop-down popups anchored under tv_repeat and tv_notice. They are created in
     * initViewsAndEvents and recreated lazily if they are null when clicked.
     */
    private SelecAddresstWindow selectRepeatWindow;//重复下拉选择
    private SelecAddresstWindow selectNoticeWindow;
    /**
     * Positions last picked in the repeat and notice popups, sent as repeattype and remindtype; -1
     * until the user picks. The save checks on the non-empty labels stand in for checking these,
     * because only the popup callbacks set those labels.
     */
    private int repeatChoose = -1;
    private int noticeChoose = -1;
    /**
     * Set just before opening an event's detail screen, so the next visible onResume refetches the
     * last range once and then clears the flag.
     */
    private boolean isToDetail=false;


    /**
     * Wires the theme, status bar, calendar and form listeners, the three lists on the shared
     * adapter, the option lists, and the two popups. Data loading itself starts in loadData.
     */
    @Override
    protected void initViewsAndEvents() {
        Utils.setBgTheme(getContext(), rl_calendar_title);
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rl_title);
        setCalendarListener();
        // 课表 in the title bar opens the weekly class timetable.
        rl_calendar_title.findViewById(R.id.tv_calendar_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ScheduleActivity.class);
            }
        });
        Utils.setTextViewTheme(getContext(), tv_scheduleall);
        recyclerview_month.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tapping an event in any of the three lists opens CalendaDetailActivity with the event
        // passed as the serializable "event" extra.
        monthAdapter = new CalendarParentAdapter(getContext(), new CalendarMonthAdapter.ClickCallback() {
            @Override
            public void clickListener(ScheduleEntity.EventEntity event) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("event", event);
                // Set before readyGo so the refetch in onResume happens on return; if this line
                // came after navigation the return could miss the flag.
                isToDetail=true;
                readyGo(CalendaDetailActivity.class, bundle);
            }
        });
        recyclerview_month.setAdapter(monthAdapter);
        // Only the upcoming-schedule list gets pull-to-refresh; onLoadMore has no body, so paging
        // adds nothing.
        recyclerview_schedule.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview_schedule.setPullRefreshEnabled(true);
        recyclerview_schedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh refetches from today's date string up to the fixed end date
                // "2500-01-01", the same range the schedule tab requests.
                getData(UIUtils.setDataSimple("" + System.currentTimeMillis()), "2500-01-01", false);

            }

            @Override
            public void onLoadMore() {

            }
        });
        // Same adapter as the month list, so a refresh here also changes what the month and
        // week/day lists show.
        recyclerview_schedule.setAdapter(monthAdapter);
        recyclerview_weekandday.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview_weekandday.setAdapter(monthAdapter);

        repeatList = new ArrayList<>();
        noticeList = new ArrayList<>();
        // Repeat choices: no repeat, daily, weekly, monthly. Notice choices below: no reminder,
        // and 30 minutes, 1 hour or 2 hours before.
        repeatList.add(new SchoolsEntity("不重复", "0"));
        repeatList.add(new SchoolsEntity("每天", "1"));
        repeatList.add(new SchoolsEntity("每周", "2"));
        repeatList.add(new SchoolsEntity("每月", "3"));
        noticeList.add(new SchoolsEntity("不提醒", "0"));
        noticeList.add(new SchoolsEntity("半小时前", "1"));
        noticeList.add(new SchoolsEntity("一小时前", "2"));
        noticeList.add(new SchoolsEntity("两小时前", "3"));

        // Requires the MainActivity host; the same cast is repeated in the click handlers when a
        // window has to be recreated.
        selectRepeatWindow = new SelecAddresstWindow((MainActivity) getContext());
        selectRepeatWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // Choosing "no repeat" (position 0) hides the repeat end-date row and its divider;
                // any other choice shows them, and the save button then requires that date.
                if (position == 0) {
                    ll_repeatendtime.setVisibility(View.GONE);
                    view_repeatendtime.setVisibility(View.GONE);
                } else {
                    ll_repeatendtime.setVisibility(View.VISIBLE);
                    view_repeatendtime.setVisibility(View.VISIBLE);
                }
                tv_repeat.setText(repeatList.get(position).getName());
                // The label is set before the position is stored. The save button checks the
                // label, so a label that is non-empty means this index was also stored.
                repeatChoose = position;
            }
        });
        selectNoticeWindow = new SelecAddresstWindow((MainActivity) getContext());
        selectNoticeWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tv_notice.setText(noticeList.get(position).getName());
                noticeChoose = position;
            }
        });
    }

    /**
     * First load: fetches today's events with today as both ends and passes isFirst true, so this
     * is the only call that shows the loading state.
     */
    @Override
    protected void loadData() {
        // Gives the month tab and the post-save refresh a date to use before the month calendar
        // has reported any change.
        monthData = UIUtils.setDataSimple("" + System.currentTimeMillis());
        getData(UIUtils.setDataSimple("" + System.currentTimeMillis()), UIUtils.setDataSimple("" + System.currentTimeMillis()), true);
    }

    /**
     * Fetches events between two date strings and loads them into the shared adapter. isFirst only
     * controls whether the loading view is shown before the request.
     */
    private void getData(String startTime, String endstTime, final boolean isFirst) {
        // The range is stored before the request is sent, so onResume retries the last requested
        // range even if that request failed.
        dataStart = startTime;
        dateEnd = endstTime;
        HttpPost.getStringData(this, ApiPresent.getScheduleList(startTime, endstTime), new SuccessLoadingListenter() {
            @Override
            public void success(String info) {
                showSuccess();
                // The response is parsed as a list of ScheduleEntity and replaces the adapter's
                // whole list, so the previous range's events do not stay on screen.
                List<ScheduleEntity> data = FastJsonTo.StringToList(getContext(), info, ScheduleEntity.class);
                monthAdapter.setScheduleList(data);
                monthAdapter.notifyDataSetChanged();
                // Pull-to-refresh is ended on every success or failure, not only after a pull. The
                // null check covers a response that arrives when the view is no longer bound.
                if (recyclerview_schedule != null) {
                    recyclerview_schedule.refreshComplete();
                }
            }

            @Override
            public void fail(String info) {
                // On failure the adapter keeps its previous list; only the error state is shown.
                showError(info);
                if (recyclerview_schedule != null) {
                    recyclerview_schedule.refreshComplete();
                }
            }

            @Override
            public void before() {
                // Later fetches (tab switches, date taps, refreshes) show no loading view, so the
                // current list stays visible until new data arrives.
                if (isFirst) {
                    showLoading();
                }
            }
        });
    }

    /**
     * Registers the change listeners of both calendars, the all-day toggle, the three time
     * pickers, the two popups, and the save handler for the new-event form.
     */
    private void setCalendarListener() {
        month_calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Both captions are rebuilt on every change, so they follow the last date the
                // month calendar reported, even while another tab is shown.
                currentMonthTitleShow = (year + "年" + month + "月");
                currentScheduleShow = (year + "年" + month + "月" + localDate.getDayOfMonth() + "日");
                tv_title_left.setText(currentMonthTitleShow);
                // LocalDate.toString() gives an ISO yyyy-MM-dd string. That string is stored for
                // later month-tab fetches and sent straight away as both ends of a one-day fetch.
                monthData = localDate.toString();
                //根据点击的时间去判断当前显示的项目
                getData(localDate.toString(), localDate.toString(), false);
                //判断是否是今天
                Utils.DataFormat(System.currentTimeMillis()).split(" ")[0].equals(localDate.toString());
            }

        });
        // The week title uses Joda's week-of-weekyear. The year and month shown come from the
        // listener, not from the week number's own year.
        week_calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                currentWeekTitleShow = (year + "年" + month + "月，第" + localDate.getWeekOfWeekyear() + "周");
                tv_title_left.setText(currentWeekTitleShow);

                // Tag "0" (week tab): only a page swipe fetches, covering the page's first through
                // last date, so tapping a day within the same week triggers no fetch.
                if (week_calendar.getTag().equals("0")) {
                    if (dateChangeBehavior == DateChangeBehavior.PAGE) {
                        // For a page of seven dates, get(0) is the first day and get(size-1) the
                        // seventh, both as ISO strings.
                        getData(week_calendar.getCurrPagerDateList().get(0).toString(),  week_calendar.getCurrPagerDateList().get(week_calendar.getCurrPagerDateList().size()-1).toString(), false);
                    }
                } else {
                    // Day mode (tag "1"): every date change, whether a tap or a page swipe,
                    // fetches that single day.
                    getData(localDate.toString(), localDate.toString(), false);
                }

            }
        });

        // The whole all-day row toggles the switch. Turning all-day on hides the start and end
        // rows and their dividers, and the save handler then skips both time checks.
        ll_allday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sw_allday.isChecked()) {
                    sw_allday.setChecked(false);
                    ll_starttime.setVisibility(View.VISIBLE);
                    view_starttime.setVisibility(View.VISIBLE);
                    ll_endtime.setVisibility(View.VISIBLE);
                    view_endtime.setVisibility(View.VISIBLE);
                } else {
                    sw_allday.setChecked(true);
                    ll_starttime.setVisibility(View.GONE);
                    view_starttime.setVisibility(View.GONE);
                    ll_endtime.setVisibility(View.GONE);
                    view_endtime.setVisibility(View.GONE);
                }
            }
        });
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker flags select year, month, day, hour and minute columns with no
                // seconds; isCyclic lets each wheel wrap around.
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Stored as epoch milliseconds; the label shows the value formatted by
                        // UIUtils.setDataSimple3.
                        startTime = date.getTime();
                        tv_starttime.setText(UIUtils.setDataSimple3(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).isCyclic(true).build().show();
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // An end time earlier than a chosen start time is rejected with a toast,
                        // and both endTime and the label keep their old values. If no start has
                        // been picked yet, any end is accepted here.
                        if (startTime != null && date.getTime() < startTime) {
                            ToastUtil.showShort(getContext(), "结束时间不能小于开始时间");
                        } else {
                            endTime = date.getTime();
                            tv_endtime.setText(UIUtils.setDataSimple3(date.getTime()));
                        }
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).isCyclic(true).build().show();
            }
        });
        tv_repeat_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The repeat end date must not be earlier than the chosen start. Only the
                        // label is stored, formatted by setDataSimple, and the save handler later
                        // reads that label back.
                        if (startTime != null && date.getTime() < startTime) {
                            ToastUtil.showShort(getContext(), "重复时间不能小于开始时间");
                        } else {
                            tv_repeat_endtime.setText(UIUtils.setDataSimple("" + date.getTime()));
                        }
                    }
                }).isCyclic(true).build().show();
            }
        });
        tv_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.operateKeyboard(getContext());
                // Recreates a popup that has become null. The following check still guards against
                // an empty option list before showing it under tv_repeat.
                if (selectRepeatWindow == null) {
                    selectRepeatWindow = new SelecAddresstWindow((MainActivity) getContext());
                }
                if (selectRepeatWindow != null && repeatList.size() > 0) {
                    selectRepeatWindow.setListData(repeatList);
                    selectRepeatWindow.showAsDropDown(tv_repeat);
                }
            }
        });
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.operateKeyboard(getContext());
                if (selectNoticeWindow == null) {
                    selectNoticeWindow = new SelecAddresstWindow((MainActivity) getContext());
                }
                if (selectNoticeWindow != null && noticeList.size() > 0) {
                    selectNoticeWindow.setListData(noticeList);
                    selectNoticeWindow.showAsDropDown(tv_notice);
                }
            }
        });
        // Validates the form from top to bottom, stopping at the first failure with a toast, then
        // posts the event with the values collected below.
        btn_savecalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the only free-text field that is required; location and remark are
                // sent as empty strings when left blank.
                if (TextUtils.isEmpty(et_schedule_title.getText().toString())) {
                    ToastUtil.showShort(getContext(), "请输入标题");
                    return;
                }
                String title = et_schedule_title.getText().toString();
                String address = TextUtils.isEmpty(et_schedule_location.getText().toString()) ? "" : et_schedule_location.getText().toString();
                // All-day is sent as 1 or 0. For all-day events, the start, deadline and reminder
                // fields keep these defaults, all taken from the current time.
                int allday = sw_allday.isChecked() ? 1 : 0;
                String starttime = UIUtils.setDataSimple2(System.currentTimeMillis());
                String deadline = UIUtils.setDataSimple2(System.currentTimeMillis());
                String remindtime = UIUtils.setDataSimple("" + System.currentTimeMillis());
                if (!sw_allday.isChecked()) {
                    // The label checks stand in for null checks on startTime and endTime: the
                    // labels are only filled by the picker callbacks that set those fields, and
                    // both are cleared after a save.
                    if (TextUtils.isEmpty(tv_starttime.getText().toString())) {
                        ToastUtil.showShort(getContext(), "请输入开始时间");
                        return;
                    } else {
                        starttime = UIUtils.setDataSimple2(startTime);
                        // The reminder field is built from the start time in the setDataSimple
                        // format, while starttime and deadline use setDataSimple2.
                        remindtime = UIUtils.setDataSimple("" + String.valueOf(startTime));
                    }
                    if (TextUtils.isEmpty(tv_endtime.getText().toString())) {
                        ToastUtil.showShort(getContext(), "请输入结束时间");
                        return;
                    } else {
                        // The shown end label and the start string are both converted with
                        // UIUtils.date2Ms and compared. An end earlier than the start stops the
                        // save, even though the picker already rejects such picks.
                        if (UIUtils.date2Ms(tv_endtime.getText().toString()) < UIUtils.date2Ms(starttime)) {
                            ToastUtil.showShort(getContext(), "结束时间不能小于开始时间");
                            return;
                        }
                        deadline = UIUtils.setDataSimple2(endTime);
                    }
                }
                if (TextUtils.isEmpty(tv_repeat.getText().toString())) {
                    ToastUtil.showShort(getContext(), "请选择重复方式");
                    return;
                }
                // repeatChoose is the popup position, which equals the option's code. For example,
                // 每周 is at position 2, so 2 is sent.
                int repeattype = repeatChoose;
                String repeattime = "";
                // No repeat sends an empty repeat end date and skips the check on the repeat end
                // label.
                if (repeattype == 0) {
                    repeattime = "";
                } else {
                    if (TextUtils.isEmpty(tv_repeat_endtime.getText().toString())) {
                        ToastUtil.showShort(getContext(), "请选择重复截止日期");
                        return;
                    } else {
                        // Same date2Ms comparison as the end-time check, using the repeat end
                        // label against starttime.
                        if (UIUtils.date2Ms(tv_repeat_endtime.getText().toString()) < UIUtils.date2Ms(starttime)) {
                            ToastUtil.showShort(getContext(), "重复截止日期不能小于开始时间");
                            return;
                        }
                        repeattime = tv_repeat_endtime.getText().toString();
                    }
                }
                if (TextUtils.isEmpty(tv_notice.getText().toString())) {
                    ToastUtil.showShort(getContext(), "请选择提醒");
                    return;
                }
                // noticeChoose is the notice popup position, sent as the remind type; for example,
                // 一小时前 is at position 2.
                int remindtype = noticeChoose;
                String remark = "";
                if (!TextUtils.isEmpty(et_remark.getText().toString())) {
                    remark = et_remark.getText().toString();
                }

                // This request uses getContext() as its owner, while getData passes the fragment
                // itself. Nothing is shown before the request, since before() is empty.
                HttpPost.getStringData(getContext(), ApiPresent.addSchedule(title, address, remindtime, starttime, deadline, allday, repeattype, repeattime, remindtype, remark), new SuccessLoadingListenter() {

                    @Override
                    public void success(String info) {
                        showSuccess();
                        //上传成功后将界面状态还原，并刷新数据并切换过去
                        et_schedule_title.setText("");
                        et_schedule_location.setText("");
                        tv_starttime.setText("");
                        tv_endtime.setText("");
                        tv_repeat.setText("");
                        tv_repeat_endtime.setText("");
                        tv_notice.setText("");
                        et_remark.setText("");

                        // Switches back to the month view with the same visibility and tab styling
                        // as the ll_month case, so the new event can be seen on the month list.
                        tv_title_left.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.GONE);
                        tv_edit.setVisibility(View.GONE);
                        iv_search.setVisibility(View.VISIBLE);

                        week_calendar.setVisibility(View.GONE);
                        month_calendar.setVisibility(View.VISIBLE);
                        ll_schedule_detail.setVisibility(View.GONE);
                        recyclerview_weekandday.setVisibility(View.GONE);
                        weekbar_month.setVisibility(View.VISIBLE);
                        rl_newactivity.setVisibility(View.GONE);//设置新活动界面不可见
                        tv_title_left.setText(currentMonthTitleShow);

                        tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                        iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_unchoose);
                        tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                        iv_sigh.setImageResource(R.mipmap.calendar_sign_unchoose);
                        tv_month.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                        iv_month.setImageResource(R.mipmap.calendar_month_choose);
                        tv_week.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                        iv_week.setImageResource(R.mipmap.calendar_week_unchoose);
                        tv_day.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                        iv_day.setImageResource(R.mipmap.calendar_day_unchoose);
                        tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                        iv_schedule.setImageResource(R.mipmap.calendar_schedule_unchoose);
                        // Refetches the stored month day; the month calendar's own selection is
                        // not changed here.
                        getData(monthData, monthData, false);
                    }

                    @Override
                    public void fail(String info) {
                        showError(info);
                    }

                    @Override
                    public void before() {

                    }
                });

            }
        });
    }


    /**
     * Each tab sets which panels are visible and restyles all six tabs, so exactly one tab shows
     * as chosen. The sign tab restyles the tabs, leaves the panels as they were and opens the
     * sign-in code screen.
     */
    @OnClick({R.id.ll_newactivity, R.id.ll_sigh, R.id.ll_month, R.id.ll_week, R.id.ll_day, R.id.ll_schedule, R.id.iv_search})
    void onClick(View view) {
        switch (view.getId()) {
            // Hides every calendar and list panel and shows only the form; the form keeps whatever
            // was typed before the user left it.
            case R.id.ll_newactivity://进入新建日程页面,并更新选中样式
                tv_title_left.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("新建活动");
                tv_edit.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);

                week_calendar.setVisibility(View.GONE);
                month_calendar.setVisibility(View.GONE);
                ll_schedule_detail.setVisibility(View.GONE);
                recyclerview_weekandday.setVisibility(View.GONE);
                rl_newactivity.setVisibility(View.VISIBLE);//设置新活动界面可见
                weekbar_month.setVisibility(View.GONE);

                tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_choose);
                tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_sigh.setImageResource(R.mipmap.calendar_sign_unchoose);
                tv_month.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_month.setImageResource(R.mipmap.calendar_month_unchoose);
                tv_week.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_week.setImageResource(R.mipmap.calendar_week_unchoose);
                tv_day.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_day.setImageResource(R.mipmap.calendar_day_unchoose);
                tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_schedule.setImageResource(R.mipmap.calendar_schedule_unchoose);
                break;
            // Only restyles the tabs and opens the sign-in code screen. Panels and title stay as
            // they were, so after returning, the previous view is shown under a highlighted sign
            // tab.
            case R.id.ll_sigh:
                tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_unchoose);
                tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                iv_sigh.setImageResource(R.mipmap.calendar_sign_choose);
                tv_month.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_month.setImageResource(R.mipmap.calendar_month_unchoose);
                tv_week.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_week.setImageResource(R.mipmap.calendar_week_unchoose);
                tv_day.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_day.setImageResource(R.mipmap.calendar_day_unchoose);
                tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_schedule.setImageResource(R.mipmap.calendar_schedule_unchoose);
                readyGo(SignQrCodeActivity.class);
                break;
            case R.id.ll_month: //选中月历
                tv_title_left.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                // Shows the month calendar and its week bar, hides the week strip and the other
                // panels, and restores the month title.
                iv_search.setVisibility(View.VISIBLE);

                week_calendar.setVisibility(View.GONE);
                month_calendar.setVisibility(View.VISIBLE);
                ll_schedule_detail.setVisibility(View.GONE);
                recyclerview_weekandday.setVisibility(View.GONE);
                weekbar_month.setVisibility(View.VISIBLE);
                rl_newactivity.setVisibility(View.GONE);//设置新活动界面不可见
                tv_title_left.setText(currentMonthTitleShow);

                tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_unchoose);
                tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_sigh.setImageResource(R.mipmap.calendar_sign_unchoose);
                tv_month.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                iv_month.setImageResource(R.mipmap.calendar_month_choose);
                tv_week.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_week.setImageResource(R.mipmap.calendar_week_unchoose);
                tv_day.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_day.setImageResource(R.mipmap.calendar_day_unchoose);
                tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_schedule.setImageResource(R.mipmap.calendar_schedule_unchoose);
                //根据点击的时间去判断当前显示的项目
                getData(monthData, monthData, false);
                break;
            case R.id.ll_week:
                tv_title_left.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);

                week_calendar.setVisibility(View.VISIBLE);
                // Must be set before any week listener callback, so that callbacks from this tab
                // fetch whole pages.
                week_calendar.setTag("0");
                recyclerview_weekandday.setVisibility(View.VISIBLE);
                month_calendar.setVisibility(View.GONE);
                ll_schedule_detail.setVisibility(View.GONE);
                rl_newactivity.setVisibility(View.GONE);//设置新活动界面不可见
                weekbar_month.setVisibility(View.VISIBLE);
                // If the week listener has not fired yet, the title is built from the week
                // calendar's initialize date.
                if (TextUtils.isEmpty(currentWeekTitleShow)) {
                    currentWeekTitleShow = (week_calendar.getInitializeDate().getYear() + "年" + week_calendar.getInitializeDate().getMonthOfYear() + "月，第" + week_calendar.getInitializeDate().getWeekOfWeekyear() + "周");
                }
                //延迟加载当前周的数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 100 ms after the click rather than inline, reading the current
                        // page's first and last dates at that time to fetch the whole week.
                        getData(week_calendar.getCurrPagerDateList().get(0).toString(),  week_calendar.getCurrPagerDateList().get(week_calendar.getCurrPagerDateList().size()-1).toString(), false);
                    }
                }, 100);

                tv_title_left.setText(currentWeekTitleShow);

                tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_unchoose);
                tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_sigh.setImageResource(R.mipmap.calendar_sign_unchoose);
                tv_month.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_month.setImageResource(R.mipmap.calendar_month_unchoose);
                tv_week.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                iv_week.setImageResource(R.mipmap.calendar_week_choose);
                tv_day.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_day.setImageResource(R.mipmap.calendar_day_unchoose);
                tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_schedule.setImageResource(R.mipmap.calendar_schedule_unchoose);
                break;
            case R.id.ll_day:
                tv_title_left.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);

                week_calendar.setVisibility(View.VISIBLE);
                // Tag "1" makes later week listener callbacks fetch one day at a time.
                week_calendar.setTag("1");
                recyclerview_weekandday.setVisibility(View.VISIBLE);
                month_calendar.setVisibility(View.GONE);
                ll_schedule_detail.setVisibility(View.GONE);
                rl_newactivity.setVisibility(View.GONE);//设置新活动界面不可见
                weekbar_month.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(currentWeekTitleShow)) {
                    currentWeekTitleShow = (week_calendar.getInitializeDate().getYear() + "年" + week_calendar.getInitializeDate().getMonthOfYear() + "月，第" + week_calendar.getInitializeDate().getWeekOfWeekyear() + "周");
                }
                // Fetches the initialize date only, converted to milliseconds and then to the
                // setDataSimple form, used as both ends.
                getData(UIUtils.setDataSimple("" + week_calendar.getInitializeDate().toDate().getTime()), UIUtils.setDataSimple("" + week_calendar.getInitializeDate().toDate().getTime()), false);

                tv_title_left.setText(currentWeekTitleShow);

                tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_unchoose);
                tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_sigh.setImageResource(R.mipmap.calendar_sign_unchoose);
                tv_month.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_month.setImageResource(R.mipmap.calendar_month_unchoose);
                tv_week.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_week.setImageResource(R.mipmap.calendar_week_unchoose);
                tv_day.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                iv_day.setImageResource(R.mipmap.calendar_day_choose);
                tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_schedule.setImageResource(R.mipmap.calendar_schedule_unchoose);
                break;
            // Shows the upcoming-schedule panel and hides both calendars and the week/day list.
            case R.id.ll_schedule:
                week_calendar.setVisibility(View.GONE);
                month_calendar.setVisibility(View.GONE);
                recyclerview_weekandday.setVisibility(View.GONE);
                ll_schedule_detail.setVisibility(View.VISIBLE);

                // Uses the last day reported by the month calendar; that caption is not updated by
                // the week or day views.
                tv_scheduleall.setText("点击查看" + currentScheduleShow + "之后的日程");
                tv_title_left.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("日程");
                tv_edit.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);
                weekbar_month.setVisibility(View.GONE);
                rl_newactivity.setVisibility(View.GONE);//设置新活动界面不可见

                tv_newactivity.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_newactivity.setImageResource(R.mipmap.calendar_newactivity_unchoose);
                tv_sigh.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_sigh.setImageResource(R.mipmap.calendar_sign_unchoose);
                tv_month.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_month.setImageResource(R.mipmap.calendar_month_unchoose);
                tv_week.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_week.setImageResource(R.mipmap.calendar_week_unchoose);
                tv_day.setTextColor(getResources().getColor(R.color.calendar_text_unchoose));
                iv_day.setImageResource(R.mipmap.calendar_day_unchoose);
                tv_schedule.setTextColor(getResources().getColor(R.color.calendar_text_choose));
                iv_schedule.setImageResource(R.mipmap.calendar_schedule_choose);
                // Same open-ended range as pull-to-refresh: from today's date string to
                // "2500-01-01".
                getData(UIUtils.setDataSimple("" + System.currentTimeMillis()), "2500-01-01", false);

                break;
            // Opens the search screen; no fetch or visibility change happens here.
            case R.id.iv_search:
                readyGo(CalendarSearchActivity.class);
                break;
        }
    }
    /**
     * 可见性变化时手动触发 onResume / onPause
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When paged into view, onResume is only forwarded if the fragment is already resumed.
        // When paged out, onPause is forwarded straight away, so both can also run alongside the
        // lifecycle's own calls.
        if(isVisibleToUser&&isResumed()){
            onResume();
        }else if(!isVisibleToUser){
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refetch only runs while the fragment is the visible page, so returning to a hidden
        // page waits for setUserVisibleHint to call onResume again.
        if(getUserVisibleHint()){
            Log.e("aaa","isToDetail = "+isToDetail);
            if (isToDetail){
                // Repeats the last requested range exactly, so an event changed on the detail
                // screen shows up in whichever view was open, and then the flag is cleared so
                // later resumes do not refetch.
                getData(dataStart,dateEnd,false);
                isToDetail=false;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Supplies the layout resource that holds every bound view above.
     */
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_calendar;
    }
}
