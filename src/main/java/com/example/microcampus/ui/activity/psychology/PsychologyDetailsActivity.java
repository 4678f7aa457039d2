package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.db.PsychologyChatDB;
import com.example.microcampus.dialog.PsychologySubscribeSuccessDialog;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.entity.PsychologyEventBus;
import com.example.microcampus.entity.PsychologyMsg;
import com.example.microcampus.entity.PsychologyMsgCount;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.StretchyTextView;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PsychologyDetailsActivity extends BaseActivity {
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.iv_psychology_details_head)
    RoundedImageView ivPsychologyDetailsHead;
    @BindView(R.id.tv_psychology_details_name)
    TextView tvPsychologyDetailsName;
    @BindView(R.id.tv_psychology_details_level)
    TextView tvPsychologyDetailsLevel;
    @BindView(R.id.tv_psychology_details_introduce)
    TextView tvPsychologyDetailsIntroduce;
    @BindView(R.id.tv_psychology_course_name)
    TextView tvPsychologyCourseName;
    @BindView(R.id.tv_psychology_course_classroom)
    TextView tvPsychologyCourseClassroom;
    @BindView(R.id.tv_psychology_course_introduce)
    StretchyTextView tvPsychologyCourseIntroduce;
    @BindView(R.id.recycler_psychology_time)
    RecyclerView recyclerPsychologyTime;
    @BindView(R.id.tv_psychology_subscribe_time)
    TextView tvPsychologySubscribeTime;
    @BindView(R.id.tv_psychology_subscribe_ensure)
    TextView tvPsychologySubscribeEnsure;
    @BindView(R.id.ll_psychology_bottom)
    RelativeLayout llPsychologyBottom;
    @BindView(R.id.tv_psychology_state)
    TextView tvPsychologyState;
    @BindView(R.id.tv_psychology_had_subscribe)
    TextView tvPsychologyHadSubscribe;
    @BindView(R.id.ll_psychology_no_subscribe)
    LinearLayout llPsychologyNoSubscribe;
    @BindView(R.id.ll_psychology_state)
    LinearLayout llPsychologyState;
    @BindView(R.id.tv_psychology_record)
    TextView tvPsychologyRecord;
    @BindView(R.id.ll_psychology_record)
    LinearLayout llPsychologyRecord;
    @BindView(R.id.tv_my_reservation_right)
    TextView tvMyReservationRight;
    @BindView(R.id.ll_my_bottom)
    LinearLayout llMyBottom;
    @BindView(R.id.tv_psychology_my_num)
    TextView tvPsychologyMyNum;
    @BindView(R.id.iv_psychology_my_news)
    ImageView ivPsychologyMyNews;
    @BindView(R.id.ll_psychology_my_news)
    LinearLayout llPsychologyMyNews;
    @BindView(R.id.tv_psychology_time_slot)
    TextView tvPsychologyTimeSlot;
    @BindView(R.id.rl_psychology_time)
    RelativeLayout rlPsychologyTime;

    private PsychologyDetailsEntity psychologyDetailsEntity;
    /**
     * Current detail and course ids, sent with every request and changed by slot selection.
     */
    private String did, aid;
    PsychologyTimeSlotAdapter adapter;
    PsychologySubscribeSuccessDialog dialog;
    PsychologyEventBus eventBus = null;
    /**
     * Set when a booking, cancel or delete succeeds. onDestroy only posts the event when it is
     * set.
     */
    boolean is_change = false;
    private int type;
    private boolean is_delete = false;//是否删除

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        toolbarTitle.setText(R.string.reservation_details);
        eventBus = new PsychologyEventBus();
        // Holds the current activity's name until onDestroy replaces it before posting.
        eventBus.setAc(BaseAppManager.getAppManager().currentActivity().getLocalClassName());
        recyclerPsychologyTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerPsychologyTime.setNestedScrollingEnabled(false);
        recyclerPsychologyTime.setHasFixedSize(true);
        adapter = new PsychologyTimeSlotAdapter(this);
        recyclerPsychologyTime.setAdapter(adapter);
        adapter.setOnItemClickListener(new PsychologyTimeSlotAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // attend_id "0" marks a free slot. Choosing one switches did/aid to that slot and
                // reloads the whole screen for it.
                if ("0".equals(adapter.getDataSource().get(position).getAttend_id())) {
                    did = adapter.getDataSource().get(position).getId();
                    aid = adapter.getDataSource().get(position).getCourse_id();
                    loadData();
                } else {
                    ToastUtil.showShort(PsychologyDetailsActivity.this, getString(R.string.time_has_been_booked));
                }
            }
        });
        dialog = new PsychologySubscribeSuccessDialog(this);
        dialog.setOnClickListener(new PsychologySubscribeSuccessDialog.onClickListener() {
            @Override
            public void onOkClick() {
                // After a successful booking the OK button reloads, so the screen moves to the
                // user's own booking state.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, PsychologyAPIPresent.getAppointIndex(did, aid), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // A response that does not parse gives a null entity and the error page.
                psychologyDetailsEntity = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, s, PsychologyDetailsEntity.class);
                if (psychologyDetailsEntity != null) {
                    setData(psychologyDetailsEntity);
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setData(final PsychologyDetailsEntity data) {
        if (data != null) {
            psychologyDetailsEntity = data;
            ILFactory.getLoader().loadNet(ivPsychologyDetailsHead, data.getTeacherAvatar(),
                    new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
            if (TextUtils.isEmpty(data.getTeacher_name())) {
                tvPsychologyDetailsName.setText("");
            } else {
                tvPsychologyDetailsName.setText(data.getTeacher_name());
            }
            if (TextUtils.isEmpty(data.getTeacher_title())) {
                tvPsychologyDetailsLevel.setText("");
            } else {
                tvPsychologyDetailsLevel.setText("(" + data.getTeacher_title() + ")");
            }
            if (TextUtils.isEmpty(data.getTeacher_summary())) {
                tvPsychologyDetailsIntroduce.setText("");
            } else {
                tvPsychologyDetailsIntroduce.setText(data.getTeacher_summary());
            }
            if (TextUtils.isEmpty(data.getAppoint_name())) {
                tvPsychologyCourseName.setText("");
            } else {
                tvPsychologyCourseName.setText(data.getAppoint_name());
            }
            if (TextUtils.isEmpty(data.getClassRoom())) {
                tvPsychologyCourseClassroom.setText("");
            } else {
                tvPsychologyCourseClassroom.setText(getString(R.string.classroom_) + data.getClassRoom());
            }
            if (TextUtils.isEmpty(data.getAppoint_summary())) {
                tvPsychologyCourseIntroduce.setContent("");
            } else {
                tvPsychologyCourseIntroduce.setContent(data.getAppoint_summary());
            }

            //已预约其他课程
            if (data.isHasOtherAppoint()) {
                llPsychologyBottom.setVisibility(View.VISIBLE);
                llMyBottom.setVisibility(View.GONE);

                llPsychologyNoSubscribe.setVisibility(View.GONE);
                tvPsychologyHadSubscribe.setVisibility(View.VISIBLE);
                tvPsychologyHadSubscribe.setText(R.string.time_has_been_booked_other);

                llPsychologyState.setVisibility(View.GONE);

                tvPsychologyTimeSlot.setText(R.string.recent_consultation_time);
                rlPsychologyTime.setVisibility(View.VISIBLE);
                llPsychologyRecord.setVisibility(View.GONE);
                // A null list leaves the adapter's previous slots in place.
                if (data.getNextAppoint() != null) {
                    adapter.setData(data.getNextAppoint());
                }
                tvPsychologySubscribeTime.setText(getString(R.string.time_) + BaseTools.GetSStoMD1(data.getDetail_date()) +
                        "  " + data.getSection_time());
            } else if (data.getAttend_type() == 1) {
                llPsychologyBottom.setVisibility(View.GONE);
                llMyBottom.setVisibility(View.VISIBLE);

                llPsychologyState.setVisibility(View.VISIBLE);
                // With no section_time, the generic label is shown instead of "date time".
                if (TextUtils.isEmpty(data.getSection_time())) {
                    tvPsychologyTimeSlot.setText(R.string.recent_consultation_time);
                } else {
                    tvPsychologyTimeSlot.setText(BaseTools.GetSStoMD1(data.getDetail_date()) + " " + data.getSection_time());
                }
                rlPsychologyTime.setVisibility(View.GONE);
                //结论
                if (TextUtils.isEmpty(data.getResult())) {
                    llPsychologyRecord.setVisibility(View.GONE);
                } else {
                    llPsychologyRecord.setVisibility(View.VISIBLE);
                    tvPsychologyRecord.setText(data.getResult());
                }
                //新消息数
                if (data.getMessage_count() == 0) {
                    tvPsychologyMyNum.setVisibility(View.GONE);
                } else {
                    tvPsychologyMyNum.setVisibility(View.VISIBLE);
                    // The + "" turns the int into text. setText(int) would look it up as a string
                    // resource id.
                    tvPsychologyMyNum.setText(data.getMessage_count() + "");
                }
                // Status codes: 0 not started, 1 under way, 3 cancelled, 5 absent, 9 completed.
                // Any other value leaves the previous label and button as they were.
                if (data.getCurrent_status() == 0) {//未开始
                    tvMyReservationRight.setVisibility(View.VISIBLE);
                    tvMyReservationRight.setText(R.string.cancel_subscribe);
                    tvPsychologyState.setText(R.string.no_start);
                    tvPsychologyState.setTextColor(getResources().getColor(R.color.red));
                } else if (data.getCurrent_status() == 1) {//进行中
                    //判断是否大于24小时
                    long subscribe_time = BaseTools.dataToLong(BaseTools.GetSStoYMD(data.getDetail_date()) + " " +
                            data.getSection_time().split("-")[0]) - System.currentTimeMillis();
                    // 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int. The cancel button
                    // is shown only when the start is more than a day away.
                    if (subscribe_time > 1000 * 60 * 60 * 24) {
                        tvMyReservationRight.setVisibility(View.VISIBLE);
                        tvMyReservationRight.setText(R.string.cancel_subscribe);
                    } else {
                        tvMyReservationRight.setVisibility(View.GONE);
                    }
                    tvPsychologyState.setText(R.string.under_way);
                    tvPsychologyState.setTextColor(getResources().getColor(R.color.blue_press));
                } else if (data.getCurrent_status() == 9) {//已完成
                    tvMyReservationRight.setVisibility(View.VISIBLE);
                    tvMyReservationRight.setText(R.string.delete);
                    tvPsychologyState.setText(R.string.complete);
                    tvPsychologyState.setTextColor(getResources().getColor(R.color.psychology_title));
                } else if (data.getCurrent_status() == 3) {//已取消
                    tvMyReservationRight.setVisibility(View.VISIBLE);
                    tvMyReservationRight.setText(R.string.delete);
                    tvPsychologyState.setText(R.string.had_cancel);
                    tvPsychologyState.setTextColor(getResources().getColor(R.color.main_black_9));
                } else if (data.getCurrent_status() == 5) {//缺席
                    tvMyReservationRight.setVisibility(View.VISIBLE);
                    tvMyReservationRight.setText(R.string.delete);
                    tvPsychologyState.setText(R.string.absent);
                    tvPsychologyState.setTextColor(getResources().getColor(R.color.order_red));
                }
            } else {
                llPsychologyBottom.setVisibility(View.VISIBLE);
                llMyBottom.setVisibility(View.GONE);
                llPsychologyState.setVisibility(View.GONE);

                tvPsychologyTimeSlot.setText(R.string.recent_consultation_time);
                rlPsychologyTime.setVisibility(View.VISIBLE);
                llPsychologyRecord.setVisibility(View.GONE);
                if (data.getNextAppoint() != null) {
                    adapter.setData(data.getNextAppoint());
                }
                tvPsychologySubscribeTime.setText(getString(R.string.time_) + BaseTools.GetSStoMD1(data.getDetail_date()) +
                        "  " + data.getSection_time());
                // Here attend_type 0 shows the booking button and 2 shows the already-booked text.
                // Any other value shows neither.
                if (data.getAttend_type() == 0) {
                    llPsychologyNoSubscribe.setVisibility(View.VISIBLE);
                    tvPsychologyHadSubscribe.setVisibility(View.GONE);
                } else if (data.getAttend_type() == 2) {
                    llPsychologyNoSubscribe.setVisibility(View.GONE);
                    tvPsychologyHadSubscribe.setVisibility(View.VISIBLE);
                    tvPsychologyHadSubscribe.setText(R.string.time_has_been_booked);
                } else {
                    llPsychologyNoSubscribe.setVisibility(View.GONE);
                    tvPsychologyHadSubscribe.setVisibility(View.GONE);
                }
            }
        } else {
            showError("");
        }
    }


    /**
     * did and aid start from the "id" and "aid" extras and are later replaced when another free
     * slot is chosen. type defaults to 0.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        did = extras.getString("id");
        aid = extras.getString("aid");
        type = extras.getInt("type", 0);
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_psychology_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    //预约
    private void confirm() {
        HttpPost.getDataDialog(this, PsychologyAPIPresent.appointConfirm(did, aid), new SuccessListenter() {
            @Override
            public void success(String s) {
                PsychologyMsg msg = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, s, PsychologyMsg.class);
                if (msg != null && msg.getResult() == 1) {
                    dialog.showDialog(msg.getMsg());
                    // Marks the change that onDestroy reports. Nothing is marked when result is
                    // not 1.
                    is_change = true;
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyDetailsActivity.this, error);
            }
        });
    }

    //点击事件
    @OnClick({R.id.tv_psychology_subscribe_ensure, R.id.tv_my_reservation_right, R.id.ll_psychology_my_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_psychology_my_news://聊天
                // The badge count is cleared before the chat opens. did and aid are copied into
                // the entity so the chat screen gets the detail and course ids of the current
                // slot.
                psychologyDetailsEntity.setMessage_count(0);
                psychologyDetailsEntity.setDetail_id(did);
                psychologyDetailsEntity.setCourse_id(aid);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", psychologyDetailsEntity);
                readyGo(PsychologyChatActivity.class, bundle);
                break;
            case R.id.tv_my_reservation_right://取消或删除
                // Statuses 0 (not started) and 1 (under way) are below 2, so a click cancels them.
                // Statuses 3, 5 and 9 show a delete button instead. The 24-hour rule is checked
                // again on click because time has passed since setData drew the button.
                if (psychologyDetailsEntity.getCurrent_status() < 2) {
                    //判断是否大于24小时
                    long subscribe_time = BaseTools.dataToLong(BaseTools.GetSStoYMD(psychologyDetailsEntity.getDetail_date()) +
                            " " + psychologyDetailsEntity.getSection_time().split("-")[0]) - System.currentTimeMillis();
                    if (subscribe_time > 1000 * 60 * 60 * 24) {
                        cancel();
                    } else {
                        ToastUtil.showShort(PsychologyDetailsActivity.this, getString(R.string.time_has_after));
                        // Once the window has closed, the button is hidden so it cannot be pressed
                        // again.
                        tvMyReservationRight.setVisibility(View.GONE);
                    }
                } else {
                    delete();
                }

                break;
            case R.id.tv_psychology_subscribe_ensure:
                confirm();
                break;
        }
    }

    //删除
    private void delete() {
        // Delete uses the entity's attend_id, while cancel and confirm use did and aid.
        HttpPost.getDataDialog(this, PsychologyAPIPresent.appointDelete(psychologyDetailsEntity.getAttend_id()), new SuccessListenter() {
            @Override
            public void success(String s) {
                PsychologyMsg msg = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, s, PsychologyMsg.class);
                if (msg != null) {
                    if (!TextUtils.isEmpty(msg.getMsg())) {
                        ToastUtil.showShort(PsychologyDetailsActivity.this, msg.getMsg());
                    }
                    if (msg.getResult() == 1) {
                        is_change = true;
                        is_delete = true;
                        //从数据库中删掉此记录
                        PsychologyChatDB.getJsonDB(PsychologyDetailsActivity.this).delete(did);
                        // type comes from the launch extras (default 0). With 1 the screen closes
                        // after deleting. Otherwise it reloads the details.
                        if (type == 1) {
                            finish();
                        } else {
                            loadData();
                        }

                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyDetailsActivity.this, error);
            }
        });
    }

    //取消预约
    private void cancel() {
        HttpPost.getDataDialog(this, PsychologyAPIPresent.appointCancel(did, aid), new SuccessListenter() {
            @Override
            public void success(String s) {
                PsychologyMsg msg = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, s, PsychologyMsg.class);
                if (msg != null) {
                    if (!TextUtils.isEmpty(msg.getMsg())) {
                        ToastUtil.showShort(PsychologyDetailsActivity.this, msg.getMsg());
                    }
                    if (msg.getResult() == 1) {
                        is_change = true;
                        // The status is set to 3 (cancelled) locally instead of reloading. The
                        // redraw then shows the cancelled label and a delete button.
                        psychologyDetailsEntity.setCurrent_status(3);
                        setData(psychologyDetailsEntity);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyDetailsActivity.this, error);
            }
        });
    }

    //关闭Activity的时候发送事件
    @Override
    protected void onDestroy() {
        // Posts only after a booking, cancel or delete succeeded. The target is renamed to the
        // activity below this one, so that screen can update its list with the status, delete flag
        // and count.
        if (is_change) {
            eventBus.setAc(BaseAppManager.getAppManager().PreActivity().getLocalClassName());
            eventBus.setState(psychologyDetailsEntity.getCurrent_status());
            eventBus.setDelete(is_delete);
            eventBus.setCount(psychologyDetailsEntity.getMessage_count());
            EventBus.getDefault().post(eventBus);
        }
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    getChatNum();
                }
            };
        }
        // Runs getChatNum at once and then every 30 s (30 * 1000 ms). A cancelled Timer or
        // TimerTask cannot be scheduled again, so stopTimer nulls both fields and this method then
        // builds new ones on the next onStart.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 30 * 1000);
    }

    /**
     * Called from both onStop and onDestroy. The null checks make a second call do nothing, so
     * polling only runs while the screen is started.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private Timer mTimer;
    private TimerTask mTimerTask;

    //获取新聊天信息
    private void getChatNum() {
        // Polls only once details have loaded and the screen is in the attend_type 1 state without
        // another booking, the same state in which setData shows the message badge.
        if (psychologyDetailsEntity != null && !psychologyDetailsEntity.isHasOtherAppoint() &&
                psychologyDetailsEntity.getAttend_type() == 1) {
            HttpPost.getStringData(this, PsychologyAPIPresent.getChatCount(did), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    List<PsychologyMsgCount> msgCounts = FastJsonTo.StringToList(PsychologyDetailsActivity.this,
                            s, PsychologyMsgCount.class);
                    // Keeps the count of the entry whose did matches this appointment. If several
                    // entries match, the last one wins. The result reaches the entity, which
                    // onDestroy posts as the count.
                    for (int i = 0; i < msgCounts.size(); i++) {
                        if (msgCounts.get(i).getDid().equals(did)) {
                            psychologyDetailsEntity.setMessage_count(msgCounts.get(i).getMessage_count());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void fail(String error) {

                }

                @Override
                public void before() {

                }
            });
        }
    }
}
