/*
 * Lets a user set the enrollment and sign-in options of an activity record and then submit it,
 * using a record and an image string taken from the launching screen's bundle. When the record
 * already has an id, setInitViews copies its stored values into fields and the submit is sent as
 * an edit. For a new record, a confirm dialog must be accepted first. Enrollment times come back
 * from TEnrollTimeActivity and location data from TMapPointActivity through onActivityResult.
 * setSubmit writes the fields back into the shared detailsEntity, posts it as JSON and, on
 * success, closes this screen and TeacherActivityAddActivity.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityAddActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import org.greenrobot.eventbus.EventBus;

public class TActivityAddTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_t_activity_add_enrol)
    ImageView ivTActivityAddEnrol;
    @BindView(R.id.ll_t_activity_add_enrol)
    LinearLayout llTActivityAddEnrol;
    @BindView(R.id.iv_t_activity_add_scan)
    ImageView ivTActivityAddScan;
    @BindView(R.id.iv_t_activity_add_point)
    ImageView ivTActivityAddPoint;
    @BindView(R.id.tv_teacher_course_add_submit)
    TextView tvTeacherCourseAddSubmit;
    /**
     * Both pickers use this one request code, and onActivityResult tells them apart by
     * RESULT_CODE_Time (sent by TEnrollTimeActivity) or RESULT_CODE_Map.
     */
    public static final int REQUEST_CODE = 113;
    public static final int RESULT_CODE_Time = 114;
    public static final int RESULT_CODE_Map = 115;
    private ClassReminderDialog dialog;
    private String enroll_star = "";
    private String enroll_end = "";
    private String sign_star = "";
    private String sign_end = "";
    private String radius = "";
    private double lat = 0.0;
    private double lng = 0.0;
    private String address = "";
    private int is_audit = 0;
    /**
     * Holds 0 or 1, and only 1 makes setSubmit send the enrollment times and the audit flag.
     */
    private int is_enroll = 0;
    /**
     * Has three states that drive both icons in setSign: 0 means neither icon is chosen, 1 means
     * only the scan icon is chosen, and 2 means both are chosen. State 2 is the only one in which
     * setSubmit sends location data.
     */
    private int is_sign_in = 0;
    /**
     * Filled from the bundle in getBundleExtras and then changed in place by setInitViews and
     * setSubmit; initViewsAndEvents reads its id, so it must be non-null by then.
     */
    private TwoClassDetailsEntity detailsEntity = null;
    private String img = "";
    /**
     * Holds "1" when the record has an id and "0" otherwise; it is passed to TeaSubmitCourse and
     * decides whether submit shows the confirm dialog first.
     */
    private String is_edit = "";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()) , 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");
        tvTeacherCourseAddSubmit.setOnClickListener(this);
        ivTActivityAddPoint.setOnClickListener(this);
        llTActivityAddEnrol.setOnClickListener(this);
        ivTActivityAddScan.setOnClickListener(this);
        // An existing id loads the stored values before setSign and setEnroll draw the icons, so
        // the icons start from the saved state.
        if (!TextUtils.isEmpty(detailsEntity.getId())) {
            setInitViews();
            is_edit = "1";
        } else {
            is_edit = "0";
        }
        setSign();
        setEnroll();

        //提示
        if (dialog == null) {
            dialog = new ClassReminderDialog(this);
        }
        // For a new record, the dialog's confirm button is the only path to setSubmit, because
        // onClick only shows the dialog.
        dialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                setSubmit();
            }
        });
    }

    private void setInitViews() {
        is_audit = detailsEntity.getIs_audit();
        is_enroll = detailsEntity.getIs_enroll();
        is_sign_in = detailsEntity.getIs_sign_in();

        // A stored time of "0" is the value setSubmit writes when enrollment is off, so it is left
        // as "" rather than converted for display; for example, an enroll_end of "0" keeps
        // enroll_end at "".
        if (!TextUtils.isEmpty(detailsEntity.getEnroll_end()) && !"0".equals(detailsEntity.getEnroll_end()))
            enroll_end = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_end());
        if (!TextUtils.isEmpty(detailsEntity.getEnroll_start()) && !"0".equals(detailsEntity.getEnroll_start()))
            enroll_star = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_start());

        if (!TextUtils.isEmpty(detailsEntity.getSign_in_start()) && !"0".equals(detailsEntity.getSign_in_start()))
            sign_star = BaseTools.GetSStoYMDTH(detailsEntity.getSign_in_start());
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_end()) && !"0".equals(detailsEntity.getSign_in_end()))
            sign_end = BaseTools.GetSStoYMDTH(detailsEntity.getSign_in_end());
        // radius and address keep their "" defaults when the record has none, while lat and lng
        // are copied as they are.
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_radius()))
            radius = detailsEntity.getSign_in_radius();
        lat = detailsEntity.getLat();
        lng = detailsEntity.getLng();
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_address()))
            address = detailsEntity.getSign_in_address();

        // A value longer than four characters that starts with "http" is moved to img_url and
        // cleared on the record, and the local img becomes "" so setSubmit sends no image string.
        // A value of exactly "http" is not moved, because its length is not over 4.
        if (!TextUtils.isEmpty(img) && img.length() > 4) {
            if (img.substring(0, 4).equals("http")) {
                detailsEntity.setImg("");
                detailsEntity.setImg_url(img);
                img = "";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The enrollment picker returns both times and the audit flag, and receiving them switches
        // enrollment on.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_Time) {
            enroll_star = data.getStringExtra("enroll_star");
            enroll_end = data.getStringExtra("enroll_end");
            is_audit = data.getIntExtra("is_audit", 0);
            ivTActivityAddEnrol.setImageResource(R.mipmap.icon_choose);
            is_enroll = 1;
            setEnroll();
        }
        // A map result carries the location, the sign-in times and the radius, and it moves
        // sign-in to state 2 so both icons show as chosen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_Map) {
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            sign_star = data.getStringExtra("sign_star");
            sign_end = data.getStringExtra("sign_end");
            radius = data.getStringExtra("radius");
            address = data.getStringExtra("address");
            is_sign_in = 2;
            setSign();
        }
    }

    @Override
    public void onClick(View v) {
        // New records (is_edit "0") go through the confirm dialog, while edits submit at once.
        if (v == tvTeacherCourseAddSubmit) {
            if (is_edit.equals("0")) {
                if (dialog == null) {
                    dialog = new ClassReminderDialog(this);
                }
                dialog.showDialog("添加活动后，再编辑时，人员范围不可以修改!", "确定", "取消");
            } else {
                setSubmit();
            }
        } else if (v == llTActivityAddEnrol) {
            // When enrollment is on, a tap turns it off; when it is off, a tap opens the time
            // picker. is_enroll becomes 1 only when the picker returns, so setEnroll here still
            // draws the unchosen icon.
            if (is_enroll == 1) {
                is_enroll = 0;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("enroll_star", enroll_star);
                bundle.putString("enroll_end", enroll_end);
                bundle.putInt("is_audit", is_audit);
                readyGoForResult(TEnrollTimeActivity.class, REQUEST_CODE, bundle);
            }
            setEnroll();
        } else if (v == ivTActivityAddPoint) {
            // From state 2 a tap drops to state 1 and keeps scan chosen. From 0 or 1 it opens the
            // map picker with the current values, and state 2 is set only by the returned result.
            if (is_sign_in == 2) {
                is_sign_in = 1;
            } else {
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                bundle.putString("address", address);
                bundle.putString("radius", radius);
                bundle.putString("sign_star", sign_star);
                bundle.putString("sign_end", sign_end);
                readyGoForResult(TMapPointActivity.class, REQUEST_CODE, bundle);
            }
            setSign();
        } else if (v == ivTActivityAddScan) {
            // The scan icon toggles between 0 and 1, and from 2 it clears to 0, which drops the
            // location choice as well.
            if (is_sign_in == 0) {
                is_sign_in = 1;
            } else if (is_sign_in == 1) {
                is_sign_in = 0;
            } else if (is_sign_in == 2) {
                is_sign_in = 0;
            }
            setSign();
        }
    }

    private void setSubmit() {
        // With enrollment off, the record gets 0 for both flags and "0" for both times, the same
        // marker that setInitViews treats as unset.
        if (is_enroll == 0) {
            detailsEntity.setIs_enroll(0);
            detailsEntity.setIs_audit(0);
            detailsEntity.setEnroll_start("0");
            detailsEntity.setEnroll_end("0");
        } else {
            detailsEntity.setIs_enroll(is_enroll);
            detailsEntity.setIs_audit(is_audit);
            detailsEntity.setEnroll_start(BaseTools.dataToString(enroll_star));
            detailsEntity.setEnroll_end(BaseTools.dataToString(enroll_end));
        }

        // States 0 and 1 both clear the location, sending radius "0" and zero coordinates. Only
        // state 2 sends the address, the radius, the coordinates and the times converted by
        // BaseTools.dataToString.
        if (is_sign_in == 0 || is_sign_in == 1) {
            detailsEntity.setAddress("");
            detailsEntity.setSign_start("");
            detailsEntity.setSign_end("");
            detailsEntity.setRadius("0");
            detailsEntity.setLng(0.0);
            detailsEntity.setLat(0.0);
            detailsEntity.setSign_in_normal("0");
        } else {
            detailsEntity.setAddress(address);
            detailsEntity.setSign_start(BaseTools.dataToString(sign_star));
            detailsEntity.setSign_end(BaseTools.dataToString(sign_end));
            detailsEntity.setRadius(radius);
            detailsEntity.setLng(lng);
            detailsEntity.setLat(lat);
        }
        detailsEntity.setIs_sign_in(is_sign_in);
        // The whole record is serialized with fastjson and sent with is_edit and the local img,
        // and the response is parsed as a String.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaSubmitCourse(is_edit, JSON.toJSONString(detailsEntity), img), new SuccessListenter() {
            @Override
            public void success(String obj) {
                String success = FastJsonTo.StringToObject(TActivityAddTwoActivity.this, obj, String.class);
                // Only "true" counts as success: it finishes this screen and any open
                // TeacherActivityAddActivity, and for a record with an id it posts
                // "TActivityAddTwoActivity" on the default EventBus. Any other non-empty text
                // shows a failure toast, and an empty result shows nothing.
                if (!TextUtils.isEmpty(success)) {
                    if ("true".equals(success)) {
                        finish();
                        BaseAppManager.getAppManager().finishActivity(TeacherActivityAddActivity.class);
                        ToastUtil.showShort(TActivityAddTwoActivity.this, "提交成功");
                        if (!TextUtils.isEmpty(detailsEntity.getId())) {
                            EventBus.getDefault().post("TActivityAddTwoActivity");
                        }
                    } else {
                        ToastUtil.showShort(TActivityAddTwoActivity.this, "提交失败");
                    }
                }
            }

            @Override
            public void fail(String obj) {
                // A failed request shows the message passed to fail as a toast.
                ToastUtil.showShort(TActivityAddTwoActivity.this, obj);
            }
        });
    }

    /**
     * Values of is_sign_in outside 0–2 leave both icons as they are.
     */
    private void setSign() {
        if (is_sign_in == 2) {
            ivTActivityAddPoint.setImageResource(R.mipmap.icon_choose);
            ivTActivityAddScan.setImageResource(R.mipmap.icon_choose);
        } else if (is_sign_in == 0) {
            ivTActivityAddPoint.setImageResource(R.mipmap.icon_nochoose);
            ivTActivityAddScan.setImageResource(R.mipmap.icon_nochoose);
        } else if (is_sign_in == 1) {
            ivTActivityAddPoint.setImageResource(R.mipmap.icon_nochoose);
            ivTActivityAddScan.setImageResource(R.mipmap.icon_choose);
        }
    }

    /**
     * Values of is_enroll other than 0 or 1 leave the icon as it is.
     */
    private void setEnroll() {
        if (is_enroll == 1) {
            ivTActivityAddEnrol.setImageResource(R.mipmap.icon_choose);
        } else if (is_enroll == 0) {
            ivTActivityAddEnrol.setImageResource(R.mipmap.icon_nochoose);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The record under "data" is needed, because initViewsAndEvents reads its id; img is
        // checked with TextUtils.isEmpty in setInitViews before use.
        detailsEntity = (TwoClassDetailsEntity) extras.getSerializable("data");
        img = extras.getString("img");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_course_add_two;
    }

    @Override
    protected void loadData() {

    }
}
