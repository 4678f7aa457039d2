/*
 * Screen for submitting a training leave request and listing earlier requests. loadData fetches a
 * TrainLeaveEntity: its list feeds MyLeaveAdapter, its year fills the title, and its type list
 * builds the leave-type popup, which stores the picked id in type. A single date popup serves both
 * the start and the end field, and is_one picks which field receives the chosen date. Submitting
 * checks the type and both dates, posts them, and on a "true" reply clears the form and reloads
 * the list.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ApplyTypeSelectWindow;
import com.example.microcampus.dialog.DateSelectYMDWindow;
import com.example.microcampus.dialog.LeaveSuccessedToast;
import com.example.microcampus.entity.TrainLeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class MyLeaveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_my_leave_list)
    RecyclerView rvMyLeaveList;
    @BindView(R.id.tv_my_leave_type)
    TextView tvMyLeaveType;
    @BindView(R.id.tv_my_leave_start_time)
    TextView tvMyLeaveStartTime;
    @BindView(R.id.tv_my_leave_end_time)
    TextView tvMyLeaveEndTime;
    @BindView(R.id.tv_my_leave_submit)
    TextView tvMyLeaveSubmit;
    @BindView(R.id.tv_my_leave_title)
    TextView tvMyLeaveTitle;

    /**
     * Id of the chosen leave type. It is empty when no type is chosen, which blocks submission.
     * The type popup's callback sets it, and a successful submit resets it.
     */
    private String type = "";
    private DateSelectYMDWindow window;
    // true while the start date is being picked, false for the end date
    private boolean is_one = true;
    private MyLeaveAdapter adapter;
    private ApplyTypeSelectWindow applyTypeSelectWindow;
    /**
     * Last parsed response from loadData, null until a load succeeds. The type popup callback
     * reads its type list by the picked index.
     */
    private TrainLeaveEntity leaveEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_leave;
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
        setGrayTitleShow();
        toolbarTitle.setText(getString(R.string.leave));
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        tvMyLeaveEndTime.setOnClickListener(this);
        tvMyLeaveStartTime.setOnClickListener(this);
        tvMyLeaveSubmit.setOnClickListener(this);
        tvMyLeaveType.setOnClickListener(this);

        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        rvMyLeaveList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        rvMyLeaveList.setHasFixedSize(true);
        rvMyLeaveList.setNestedScrollingEnabled(false);
        adapter = new MyLeaveAdapter(this);
        rvMyLeaveList.setAdapter(adapter);

        window = new DateSelectYMDWindow(this);
        // The picked date string goes to the start or the end field as is_one says, so is_one has
        // to be set before the popup is shown.
        window.setOnItemClickListener(new DateSelectYMDWindow.OnItemClickListener() {

            @Override
            public void onClickOKPop(String timeStr) {
                if (is_one) {
                    tvMyLeaveStartTime.setText(timeStr);
                } else {
                    tvMyLeaveEndTime.setText(timeStr);
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // The type popup opens only when loadData has supplied a type list. A null list returns
        // early, and an empty list does nothing.
        if (v == tvMyLeaveType) {
            if (leaveEntity.getTypeList() == null) {
                return;
            }
            if (leaveEntity.getTypeList().size() > 0) {
                if (applyTypeSelectWindow == null)
                    applyTypeSelectWindow = new ApplyTypeSelectWindow(this,
                            leaveEntity.getTypeList());
                applyTypeSelectWindow.showAsDropDown(v);
            }
        } else if (v == tvMyLeaveStartTime) {
            // Setting is_one here, before the shared popup opens, sends the picked date to the
            // start field; the end-time branch sets it false.
            is_one = true;
            if (window == null)
                window = new DateSelectYMDWindow(this);
            window.showAsDropDown(v);
        } else if (v == tvMyLeaveEndTime) {
            is_one = false;
            if (window == null) window = new DateSelectYMDWindow(this);
            window.showAsDropDown(v);
        } else if (v == tvMyLeaveSubmit) {
            // Submit is disabled at once so a double tap cannot send two requests. Every early
            // return and both response callbacks enable it again.
            tvMyLeaveSubmit.setClickable(false);
            // Validation runs in the order type, start date, end date, and stops at the first
            // missing value with a toast asking for it.
            if (TextUtils.isEmpty(type)) {
                ToastUtil.showShort(this, "请选择请假类型");
                tvMyLeaveSubmit.setClickable(true);
                return;
            }
            if (TextUtils.isEmpty(tvMyLeaveStartTime.getText().toString())) {
                ToastUtil.showShort(this, "请选择请假开始时间");
                tvMyLeaveSubmit.setClickable(true);
                return;
            }
            if (TextUtils.isEmpty(tvMyLeaveEndTime.getText().toString())) {
                ToastUtil.showShort(this, "请选择请假结束时间");
                tvMyLeaveSubmit.setClickable(true);
                return;
            }
            // Both displayed dates go through BaseTools.dataYMDToString before posting, and are
            // sent together with the type id.
            HttpPost.getDataDialog(MyLeaveActivity.this, EducationApiPresent.SubmitLeave(BaseTools.dataYMDToString(tvMyLeaveStartTime.getText().toString()), BaseTools.dataYMDToString(tvMyLeaveEndTime.getText().toString()), type), new SuccessListenter() {
                @Override
                public void success(String str) {
                    tvMyLeaveSubmit.setClickable(true);
                    // The reply is parsed to a String. Only the exact value "true" counts as
                    // success; anything else, including null, shows the failure message.
                    String status = FastJsonTo.StringToObject(MyLeaveActivity.this, str, String.class);
                    if (!TextUtils.isEmpty(status) && "true".equals(status)) {
                        LeaveSuccessedToast.makeText(MyLeaveActivity.this).show();
                        // On success the list is reloaded and every field is cleared, type
                        // included, so the next request must pick a type again.
                        loadData();
                        tvMyLeaveStartTime.setText("");
                        tvMyLeaveEndTime.setText("");
                        tvMyLeaveType.setText("");
                        type = "";
                    } else {
                        ToastUtil.showShort(MyLeaveActivity.this, getString(R.string.notice_fail));
                    }
                }

                @Override
                public void fail(String str) {
                    tvMyLeaveSubmit.setClickable(true);
                    ToastUtil.showShort(MyLeaveActivity.this, str);
                }
            });

        }
    }

    /**
     * Fetches the leave data. before switches to the loading view and fail to the empty view. It
     * also runs again after each successful submit to refresh the list.
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(MyLeaveActivity.this, EducationApiPresent.GetLeave(), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                leaveEntity = FastJsonTo.StringToObject(MyLeaveActivity.this, str, TrainLeaveEntity.class);
                // A null parse result shows the empty view with the no-data message and leaves the
                // title and the popup as they were.
                if (leaveEntity == null) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                // The adapter gets new data only for a non-empty list, so an empty list keeps the
                // rows already shown.
                if (leaveEntity.getList() != null && leaveEntity.getList().size() > 0) {
                    adapter.setData(leaveEntity.getList());
                }

                if (!TextUtils.isEmpty(leaveEntity.getYear())) {
                    tvMyLeaveTitle.setText(leaveEntity.getYear());
                } else {
                    tvMyLeaveTitle.setText("");
                }

                if (leaveEntity.getTypeList() != null && leaveEntity.getTypeList().size() > 0) {
                    // The popup is rebuilt on every load so its entries match the current type
                    // list. Its listener maps the picked position back into that list to get both
                    // the id and the display name.
                    applyTypeSelectWindow = new ApplyTypeSelectWindow(
                            MyLeaveActivity.this, leaveEntity.getTypeList());
                    applyTypeSelectWindow.setOnTypeItemClickListener(new ApplyTypeSelectWindow.OnTypeItemClickListener() {
                        @Override
                        public void onClickComPop(int position) {
                            type = leaveEntity.getTypeList().get(position).getId();
                            tvMyLeaveType.setText(leaveEntity.getTypeList().get(position).getName());
                        }
                    });
                }

            }

            @Override
            public void fail(String str) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
}
