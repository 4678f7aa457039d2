/*
 * Edits the time, place and sign-in settings of an activity entity passed in through the launch
 * bundle, then submits the whole entity to the server. initViewsAndEvents reads detailsEntity
 * right away, so it relies on getBundleExtras having stored it first. Two date popups are each
 * shared by a start/end pair of fields. A boolean flag set just before a popup opens tells its
 * callback which field to fill. On submit the view texts are copied back into the entity; a new
 * activity waits for the reminder dialog's confirm button before setSubmit, while an edit calls
 * setSubmit directly.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import org.greenrobot.eventbus.EventBus;

public class TjcjdxTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_tjcjdx_time_enroll_star)
    TextView tvTjcjdxTimeEnrollStar;
    @BindView(R.id.tv_tjcjdx_time_enroll_end)
    TextView tvTjcjdxTimeEnrollEnd;
    @BindView(R.id.tv_tjcjdx_time_activity_star)
    TextView tvTjcjdxTimeActivityStar;
    @BindView(R.id.tv_tjcjdx_time_activity_end)
    TextView tvTjcjdxTimeActivityEnd;
    @BindView(R.id.et_tjcjdx_time_address)
    EditText etTjcjdxTimeAddress;
    @BindView(R.id.tv_tjcjdx_time_submit)
    TextView tvTjcjdxTimeSubmit;

    @BindView(R.id.tv_tjcjdx_time_single_sign)
    TextView tvTjcjdxTimeSingleSign;
    @BindView(R.id.tv_tjcjdx_time_double_sign)
    TextView tvTjcjdxTimeDoubleSign;

    /**
     * Serves both enrollment fields; is_enroll_star, set in onClick before showing it, picks which
     * field the chosen time goes into.
     */
    DateSelectWindow enrollWindow;
    DateSelectWindow activityWindow;

    private ClassReminderDialog dialog;
    /**
     * Stay true until an end field is tapped; the popup callbacks read these, not the view that
     * opened them.
     */
    private boolean is_enroll_star = true;
    private boolean is_activity_star = true;

    /**
     * Display-format times: filled from the entity when editing, then overwritten from the views
     * on submit before being converted back.
     */
    private String enroll_star = "";
    private String enroll_end = "";
    private String activity_star = "";
    private String activity_end = "";
    private String address = "";

    private TwoClassDetailsEntity detailsEntity = null;
    private String img = "";
    /**
     * Set in initViewsAndEvents from whether the entity has an id; sent to the server as-is and
     * also decides whether the reminder dialog is shown before submitting.
     */
    private String is_edit = "";//修改活动 0：false ,1：true
    /**
     * setSign only styles the values 0 and 1, so a sign_type of any other value from the entity
     * leaves both options unstyled until one is tapped.
     */
    private int is_sign_num = 0;//签到次数 0：单次，1：两次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_time;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");
        // An empty id means a new activity; otherwise every field is prefilled from the entity,
        // with stored times converted to display form by GetSStoYMDTH.
        if (TextUtils.isEmpty(detailsEntity.getId())) {
            is_edit = "0";
        } else {
            is_edit = "1";
            tvTjcjdxTimeEnrollEnd.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_end()));
            tvTjcjdxTimeEnrollStar.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_start()));
            enroll_star = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_start());
            enroll_end = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_end());
            tvTjcjdxTimeActivityEnd.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnd_date()));
            tvTjcjdxTimeActivityStar.setText(BaseTools.GetSStoYMDTH(detailsEntity.getStart_date()));
            activity_star = BaseTools.GetSStoYMDTH(detailsEntity.getStart_date());
            activity_end = BaseTools.GetSStoYMDTH(detailsEntity.getEnd_date());
            address = detailsEntity.getAddress();
            etTjcjdxTimeAddress.setText(detailsEntity.getAddress());
            // Loaded before the setSign call at the end of this method, so the initial icons
            // reflect the saved choice.
            is_sign_num = detailsEntity.getSign_type();
        }
        tvTjcjdxTimeDoubleSign.setOnClickListener(this);
        tvTjcjdxTimeSingleSign.setOnClickListener(this);
        tvTjcjdxTimeSubmit.setOnClickListener(this);
        tvTjcjdxTimeEnrollStar.setOnClickListener(this);
        tvTjcjdxTimeEnrollEnd.setOnClickListener(this);
        tvTjcjdxTimeActivityEnd.setOnClickListener(this);
        tvTjcjdxTimeActivityStar.setOnClickListener(this);

        enrollWindow = new DateSelectWindow(this);
        enrollWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                // A new start time is accepted only if TimeCompare(new, end) passes when an end is
                // already shown; with no end yet, any time is accepted. A rejected pick keeps the
                // old text and only shows a toast.
                if (is_enroll_star) {
                    if (!TextUtils.isEmpty(tvTjcjdxTimeEnrollEnd.getText().toString())) {
                        if (BaseTools.TimeCompare(timestr, tvTjcjdxTimeEnrollEnd.getText().toString())) {
                            tvTjcjdxTimeEnrollStar.setText(timestr);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "开始时间不能大于结束时间");
                        }
                    } else {
                        tvTjcjdxTimeEnrollStar.setText(timestr);
                    }
                } else {
                    // For the end field the arguments are swapped, TimeCompare(start, new), so the
                    // same ordering rule holds from the other side.
                    if (!TextUtils.isEmpty(tvTjcjdxTimeEnrollStar.getText().toString())) {
                        if (BaseTools.TimeCompare(tvTjcjdxTimeEnrollStar.getText().toString(), timestr)) {
                            tvTjcjdxTimeEnrollEnd.setText(timestr);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTjcjdxTimeEnrollEnd.setText(timestr);
                    }
                }
            }
        });

        activityWindow = new DateSelectWindow(this);
        activityWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                // Same start/end ordering rule as the enrollment popup, applied to the activity
                // time pair.
                if (is_activity_star) {
                    if (!TextUtils.isEmpty(tvTjcjdxTimeActivityEnd.getText().toString())) {
                        if (BaseTools.TimeCompare(timestr, tvTjcjdxTimeActivityEnd.getText().toString())) {
                            tvTjcjdxTimeActivityStar.setText(timestr);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "开始时间不能大于结束时间");
                        }
                    } else {
                        tvTjcjdxTimeActivityStar.setText(timestr);
                    }
                } else {
                    if (!TextUtils.isEmpty(tvTjcjdxTimeActivityStar.getText().toString())) {
                        if (BaseTools.TimeCompare(tvTjcjdxTimeActivityStar.getText().toString(), timestr)) {
                            tvTjcjdxTimeActivityEnd.setText(timestr);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTjcjdxTimeActivityEnd.setText(timestr);
                    }
                }
            }
        });

        // For a new activity the confirm button of this dialog is what triggers setSubmit.
        if (dialog == null) dialog = new ClassReminderDialog(this);
        dialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                setSubmit();
            }
        });
        // Runs after is_sign_num may have been loaded, so a fresh form shows single sign-in (0)
        // selected.
        setSign();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tvTjcjdxTimeSubmit) {
            // The views, not the fields, are the source of truth at submit time, since popup picks
            // only update the views.
            enroll_star = tvTjcjdxTimeEnrollStar.getText().toString();
            enroll_end = tvTjcjdxTimeEnrollEnd.getText().toString();
            activity_star = tvTjcjdxTimeActivityStar.getText().toString();
            activity_end = tvTjcjdxTimeActivityEnd.getText().toString();
            address = etTjcjdxTimeAddress.getText().toString();

            // Each time is checked in order and the first empty one stops the submit with its own
            // message; the address has no such check and may be sent empty.
            if (TextUtils.isEmpty(enroll_star)) {
                ToastUtil.showShort(this, "请选择报名开始时间");
                return;
            }
            if (TextUtils.isEmpty(enroll_end)) {
                ToastUtil.showShort(this, "请选择报名结束时间");
                return;
            }
            if (TextUtils.isEmpty(activity_star)) {
                ToastUtil.showShort(this, "请选择活动开始时间");
                return;
            }
            if (TextUtils.isEmpty(activity_end)) {
                ToastUtil.showShort(this, "请选择活动结束时间");
                return;
            }

            // The entity is changed in place before the request, so these values remain on it even
            // if the submit later fails.
            detailsEntity.setEnroll_start(BaseTools.dataToString(enroll_star));
            detailsEntity.setEnroll_end(BaseTools.dataToString(enroll_end));
            detailsEntity.setStart_date(BaseTools.dataToString(activity_star));
            detailsEntity.setEnd_date(BaseTools.dataToString(activity_end));
            detailsEntity.setAddress(address);
            detailsEntity.setSign_type(is_sign_num);
            // A new activity gets a warning first; the request is sent only when the dialog's
            // confirm button calls setSubmit.
            if (is_edit.equals("0")) {
                if (dialog == null) {
                    dialog = new ClassReminderDialog(this);
                }
                dialog.showDialog("添加活动后，再编辑时，人员范围不可以修改!", "确定", "取消");
            } else {
                setSubmit();
            }
        } else if (v == tvTjcjdxTimeEnrollStar) {
            // The flag must be set before the popup opens, because the popup's callback uses it to
            // choose start or end.
            is_enroll_star = true;
            if (enrollWindow == null) {
                enrollWindow = new DateSelectWindow(this);
            }
            enrollWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeEnrollEnd) {
            is_enroll_star = false;
            if (enrollWindow == null) {
                enrollWindow = new DateSelectWindow(this);
            }
            enrollWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeActivityStar) {
            is_activity_star = true;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeActivityEnd) {
            is_activity_star = false;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeSingleSign) {
            // Tapping the option that is already selected does nothing, so the icons are redrawn
            // only on a real change.
            if (is_sign_num != 0) {
                is_sign_num = 0;
                setSign();
            }
        } else if (v == tvTjcjdxTimeDoubleSign) {
            if (is_sign_num != 1) {
                is_sign_num = 1;
                setSign();
            }
        }
    }

    /**
     * Marks the chosen option by swapping the left drawable of both views between the selected and
     * unselected icons.
     */
    private void setSign() {
        if (is_sign_num == 0) {
            tvTjcjdxTimeSingleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_select), null, null, null);
            tvTjcjdxTimeDoubleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_no_select), null, null, null);
        } else if (is_sign_num == 1) {
            tvTjcjdxTimeDoubleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_select), null, null, null);
            tvTjcjdxTimeSingleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_no_select), null, null, null);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The entity must be under the key "data"; img is kept only to be passed unchanged to the
        // submit request.
        detailsEntity = (TwoClassDetailsEntity) extras.getSerializable("data");
        img = extras.getString("img");
    }

    private void setSubmit() {
        // Sends the edit flag, the whole entity serialized with fastjson, and img in one request.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaSubmitCourse(is_edit, JSON.toJSONString(detailsEntity), img), new SuccessListenter() {
            @Override
            public void success(String string) {
                // The response is parsed as a String, and only the exact value "true" counts as
                // success; anything else shows the failure toast.
                String data = FastJsonTo.StringToObject(TjcjdxTimeActivity.this, string, String.class);
                if (!TextUtils.isEmpty(data) && "true".equals(data)) {
                    // Closes this screen and also the TjcjdxActivityAddActivity screen through the
                    // app manager, ending the add/edit flow.
                    finish();
                    BaseAppManager.getAppManager().finishActivity(TjcjdxActivityAddActivity.class);
                    ToastUtil.showShort(TjcjdxTimeActivity.this, "提交成功");
                    // Only edits (entity with an id) post this string event, so subscribers
                    // refresh only after an existing activity changes.
                    if (!TextUtils.isEmpty(detailsEntity.getId())) {
                        EventBus.getDefault().post("TActivityAddTwoActivity");
                    }
                } else {
                    ToastUtil.showShort(TjcjdxTimeActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String string) {
                // The failure text from the HTTP layer is shown to the user as-is.
                ToastUtil.showShort(TjcjdxTimeActivity.this, string);
            }
        });
    }
}
