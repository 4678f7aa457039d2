/*
 * Contest registration form that works in two modes, chosen by the "type" extra. With "1" it edits
 * an existing registration passed in as a serialized EventEntity. With any other value it creates
 * a new one and fetches the header image from the server. loadData either fills the fields from
 * the passed entity or requests the enrollment view. onClick handles the two sex toggles, and on
 * submit it validates the fields in a fixed order and then posts an update or an enroll request.
 * The sex field is shared by the toggles, the prefill and the submission.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.dialog.EventSuccessDialog;
import com.example.microcampus.entity.EventEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 赛事报名
 * </pre>
 */

public class EventRegistrationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_event_registration_pic)
    ImageView ivEventRegistrationPic;
    @BindView(R.id.et_event_registration_name)
    EditText etEventRegistrationName;
    @BindView(R.id.et_event_registration_id_card)
    EditText etEventRegistrationIdCard;
    @BindView(R.id.et_event_registration_contact_number)
    EditText etEventRegistrationContactNumber;
    @BindView(R.id.et_event_registration_email)
    EditText etEventRegistrationEmail;
    @BindView(R.id.et_event_registration_school)
    EditText etEventRegistrationSchool;
    @BindView(R.id.et_event_registration_department)
    EditText etEventRegistrationDepartment;
    @BindView(R.id.tv_event_registration_submit)
    TextView tvEventRegistrationSubmit;
    @BindView(R.id.iv_event_registration_male)
    ImageView ivEventRegistrationMale;
    @BindView(R.id.ll_event_registration_male)
    LinearLayout llEventRegistrationMale;
    @BindView(R.id.iv_event_registration_female)
    ImageView ivEventRegistrationFemale;
    @BindView(R.id.ll_event_registration_female)
    LinearLayout llEventRegistrationFemale;
    /**
     * Created once in initViewsAndEvents and reused for each successful enrollment.
     */
    private EventSuccessDialog dialog;
    /**
     * In edit mode this comes from the extras. In new mode it is replaced by the server response
     * in loadData.
     */
    private EventEntity entity = null;
    /**
     * "1" selects edit mode. Any other value, including null from a missing extra, is treated as a
     * new enrollment, because every check uses TextUtils.isEmpty first.
     */
    private String type = "";
    /**
     * -1 means no choice yet, and submission is refused while it stays -1.
     */
    private int sex = -1;//    性别：0男，1女

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        // Can be null. loadData then skips the prefill in edit mode.
        entity = (EventEntity) extras.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText(getString(R.string.event_registration));

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivEventRegistrationPic.getLayoutParams();
        // Same 7/15 ratio as the description page: a 1080-pixel width gives 504.
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        ivEventRegistrationPic.setLayoutParams(linearParams);

        tvEventRegistrationSubmit.setOnClickListener(this);
        dialog = new EventSuccessDialog(this);
        dialog.setOnClickListener(new EventSuccessDialog.onClickListener() {
            @Override
            public void onOkClick() {
                // Finishing after starting the success screen removes the form from the back
                // stack.
                readyGo(SuccessRegistrationActivity.class);
                finish();
            }
        });

        llEventRegistrationFemale.setOnClickListener(this);
        llEventRegistrationMale.setOnClickListener(this);
        // Both toggles start unchecked. Edit mode may check one of them later in loadData.
        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
        ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity against the bound views, so each branch handles
        // exactly one control.
        if (v == llEventRegistrationFemale) {//女
            sex = 1;
            ivEventRegistrationFemale.setImageResource(R.mipmap.icon_choose);
            ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
        } else if (v == llEventRegistrationMale) {//男
            sex = 0;
            ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
            ivEventRegistrationMale.setImageResource(R.mipmap.icon_choose);
        } else if (v == tvEventRegistrationSubmit) {
            // Values are trimmed, so whitespace-only input counts as empty.
            String name = etEventRegistrationName.getText().toString().trim();
            String school = etEventRegistrationSchool.getText().toString().trim();
            String department = etEventRegistrationDepartment.getText().toString().trim();
            String email = etEventRegistrationEmail.getText().toString().trim();
            String idCard = etEventRegistrationIdCard.getText().toString().trim();
            String contactNumber = etEventRegistrationContactNumber.getText().toString().trim();

            // Checks run in a fixed order: school, department, name, sex, ID card, phone, then
            // email. The first failure shows a toast and stops. Each message is the field's hint,
            // so every EditText needs a hint in the layout.
            if (TextUtils.isEmpty(school)) {
                ToastUtil.showShort(this, etEventRegistrationSchool.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(department)) {
                ToastUtil.showShort(this, etEventRegistrationDepartment.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(this, etEventRegistrationName.getHint().toString());
                return;
            }
            if (sex == -1) {
                ToastUtil.showShort(this, getString(R.string.input_sex));
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showShort(this, etEventRegistrationIdCard.getHint().toString());
                return;
            }
            // The ID format rules live in Utils.IDCardValidate. A false result blocks the
            // submission.
            if (!Utils.IDCardValidate(idCard)) {
                ToastUtil.showShort(this, "您输入的身份证号不合法");
                return;
            }
            if (TextUtils.isEmpty(contactNumber)) {
                ToastUtil.showShort(this, etEventRegistrationContactNumber.getHint().toString());
                return;
            }
            // Requires exactly 11 characters starting with "1". For example, "13800000000" passes,
            // while "1380000000" (10 characters) fails. The length test runs first, so substring
            // always has at least one character.
            if (contactNumber.length() != 11 || !contactNumber.substring(0, 1).equals("1")) {
                Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showShort(this, etEventRegistrationEmail.getHint().toString());
                return;
            }
            if (!Utils.isEmail(email)) {
                ToastUtil.showShort(this, "您输入的邮箱格式不正确");
                return;
            }

            // Same mode test as loadData: "1" sends an update, and anything else sends a new
            // enrollment.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                //修改
                HttpPost.getDataDialog(this, NewMusicApiPresent.UpdateSave(name, sex, school, department, email, idCard, contactNumber), new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        // This local shadows the field, so the prefilled entity stays unchanged.
                        EventEntity entity = FastJsonTo.StringToObject(EventRegistrationActivity.this, data, EventEntity.class);
                        if (entity != null) {
                            // Only the literal string "true" counts as success. Any other value
                            // leaves the form open with no message.
                            if (!TextUtils.isEmpty(entity.getResult()) && entity.getResult().equals("true")) {
                                ToastUtil.showShort(EventRegistrationActivity.this, "修改成功");
                                // Result code 222 tells the calling screen that the registration
                                // changed.
                                setResult(222);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(EventRegistrationActivity.this, error);
                    }
                });
            } else {
                //报名保存
                HttpPost.getDataDialog(this, NewMusicApiPresent.EnrollSubmit(name, sex, school, department, email, idCard, contactNumber), new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        EventEntity entity = FastJsonTo.StringToObject(EventRegistrationActivity.this, data, EventEntity.class);
                        if (entity != null) {
                            // A non-empty sn is taken as success. The EventBus string goes out
                            // before the dialog so that subscribers can refresh, and the dialog's
                            // OK then moves on to SuccessRegistrationActivity.
                            if (!TextUtils.isEmpty(entity.getSn())) {
                                EventBus.getDefault().post("enrollSuccessCallBack");
                                dialog.showDialog(entity);
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(EventRegistrationActivity.this, error);
                    }
                });
            }
        }
    }

    @Override
    protected void loadData() {
        // Edit mode makes no request. It fills every field from the passed entity, and if the
        // entity is null nothing is changed.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {//修改
            if (entity != null) {
                ILFactory.getLoader().loadNet(ivEventRegistrationPic, entity.getImg(), null);
                if (!TextUtils.isEmpty(entity.getName())) {
                    etEventRegistrationName.setText(entity.getName());
                } else {
                    // An empty value sets "" so that the field is explicitly cleared.
                    etEventRegistrationName.setText("");
                }

                if (!TextUtils.isEmpty(entity.getSex())) {
                    // "0" and "1" match the sex codes used on submit. Any other non-empty value
                    // resets the choice to -1.
                    if ("0".equals(entity.getSex())) {
                        sex = 0;
                        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
                        ivEventRegistrationMale.setImageResource(R.mipmap.icon_choose);
                    } else if ("1".equals(entity.getSex())) {
                        sex = 1;
                        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_choose);
                        ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
                    } else {
                        sex = -1;
                        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
                        ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
                    }
                } else {
                    // sex keeps its current value here, which is -1 unless a toggle was already
                    // clicked.
                    ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
                    ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
                }

                if (!TextUtils.isEmpty(entity.getSchool_name())) {
                    etEventRegistrationSchool.setText(entity.getSchool_name());
                } else {
                    etEventRegistrationSchool.setText("");
                }

                if (!TextUtils.isEmpty(entity.getDepartments_name())) {
                    etEventRegistrationDepartment.setText(entity.getDepartments_name());
                } else {
                    etEventRegistrationDepartment.setText("");
                }

                if (!TextUtils.isEmpty(entity.getMobile())) {
                    etEventRegistrationContactNumber.setText(entity.getMobile());
                } else {
                    etEventRegistrationContactNumber.setText("");
                }

                if (!TextUtils.isEmpty(entity.getId_card())) {
                    etEventRegistrationIdCard.setText(entity.getId_card());
                } else {
                    etEventRegistrationIdCard.setText("");
                }

                if (!TextUtils.isEmpty(entity.getEmail())) {
                    etEventRegistrationEmail.setText(entity.getEmail());
                } else {
                    etEventRegistrationEmail.setText("");
                }
            }
        } else {
            // New mode fetches the enrollment view. Only its image is used, and the input fields
            // stay blank.
            HttpPost.getStringData(this, NewMusicApiPresent.EnrollView(), new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    // Called before parsing, so a null result can still switch to the empty view.
                    showSuccess();
                    // Overwrites the entity field, replacing any value taken from the extras.
                    entity = FastJsonTo.StringToObject(EventRegistrationActivity.this, data, EventEntity.class);
                    if (entity != null) {
                        ILFactory.getLoader().loadNet(ivEventRegistrationPic, entity.getImg(), null);
                    } else {
                        showEmpty(getString(R.string.common_empty_msg), 0);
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
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_event_registration;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Matches the title bar colour set in initViewsAndEvents.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }
}
