/*
 * Shows the signed-in user's profile and lets the user edit parts of it. loadData fetches the user
 * record from the server, saves it locally and fills each row, showing a "not written" text or
 * hiding the row when a value is empty. Nickname, email, hobby and phone are edited on separate
 * screens that report back through onActivityResult. Constellation and birth date are picked in
 * popups and sent straight to the server by setInfo. The avatar comes from the camera (after a
 * permission check) or the album, then passes through compressImg and is uploaded by getAvatar;
 * cameraPath and picEntityList carry the chosen photo between these steps.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.BirthdaySelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.dialog.StringPickerWindow;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 个人信息主界面
 */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The views below are bound by Butter Knife from activity_personal_information, so they are
     * only usable after the base class has set that layout and performed the bind.
     */
    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_personal_information_account)
    TextView tv_account;
    @BindView(R.id.tv_personal_information_phone)
    TextView tv_phone;
    @BindView(R.id.tv_personal_information_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_personal_information_mailbox)
    TextView tv_mailbox;
    @BindView(R.id.tv_personal_information_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_personal_information_name)
    TextView tv_name;
    @BindView(R.id.tv_personal_information_ID)
    TextView tv_ID;
    @BindView(R.id.tv_personal_information_sex)
    TextView tv_sex;
    @BindView(R.id.tv_personal_information_age)
    TextView tv_age;
    @BindView(R.id.rl_personal_information_college)
    RelativeLayout rl_college;
    @BindView(R.id.tv_personal_information_college)
    TextView tv_college;
    @BindView(R.id.rl_personal_information_system)
    RelativeLayout rl_system;
    @BindView(R.id.tv_personal_information_system)
    TextView tv_system;
    @BindView(R.id.rl_personal_information_administration)
    RelativeLayout rl_administration;
    @BindView(R.id.tv_personal_information_administration)
    TextView tv_administration;
    @BindView(R.id.rl_personal_qrcode_mine)
    RelativeLayout rlMineQrCode;
    @BindView(R.id.tv_personal_information_native_place)
    TextView tv_native_place;
    @BindView(R.id.tv_personal_information_nation)
    TextView tv_nation;
    @BindView(R.id.tv_personal_information_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_personal_information_date_of_birth)
    TextView tv_date_of_birth;
    @BindView(R.id.ll_personal_information_school)
    LinearLayout ll_school;
    @BindView(R.id.tv_personal_information_school)
    TextView tv_school;

    /**
     * Popup offering camera (position 0) or album (position 1) as the avatar source; created in
     * initViewsAndEvents and recreated in onClick if it is ever null.
     */
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Last record parsed in loadData; null until the first successful load, or when the server
     * reply does not parse.
     */
    private UserInfo userInfo;
    /**
     * Single request code shared by all edit screens; onActivityResult tells them apart by the
     * "key" extra, not by the code.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Result code the edit screens must return; any other result code, including a plain cancel,
     * is ignored by onActivityResult.
     */
    public static final int RESULT_CODE = 102;
    /**
     * Cached current values passed to the edit screens as their starting text; they start as "" so
     * a missing server value is sent as an empty string rather than null.
     */
    private String hobby = "", email = "", nickName = "";

    /**
     * Absolute path of the file the camera writes into; set in startOpenCamera and read when the
     * camera result (request code 99) arrives.
     */
    private String cameraPath = "";
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * Holds the photo being processed; it is cleared before each album pick and before each camera
     * result, so it never holds more than the latest selection.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    /**
     * Code 106 is passed to readyGoBackResult together with the new avatar path after an upload
     * succeeds.
     */
    private final static int REQUEST_CODE_result = 106;
    /**
     * Code 105 is passed to readyGoBackResult together with the nickname returned by the edit
     * screen.
     */
    private final static int REQUEST_CODE_result2 = 105;
    /**
     * Code 107 is passed to readyGoBackResult together with the hobby returned by the edit screen.
     */
    private final static int REQUEST_CODE_result4 = 107;
    /**
     * Spinner shown while an avatar is compressed and uploaded; getAvatar dismisses it on both
     * success and failure.
     */
    private ProgressDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initViewsAndEvents() {
        // The wait dialog is built once here and reused for every avatar upload; touching outside
        // it does not close it, so the user waits for the upload to end.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.personal_information));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        // Only these views get this activity as click listener; onClick branches on which of them
        // was tapped.
        iv_avatar.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_mailbox.setOnClickListener(this);
        tv_hobby.setOnClickListener(this);
        rlMineQrCode.setOnClickListener(this);
        tv_nickname.setOnClickListener(this);
        tv_constellation.setOnClickListener(this);
        tv_date_of_birth.setOnClickListener(this);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Camera choice: the camera is opened at once if CAMERA is already granted;
                // otherwise the permission is requested and onRequestPermissionsResult opens the
                // camera after a grant.
                if (position == 0) {

                    //拍照

                    if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PersonalInformationActivity.this,
                                new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                // Album choice: the list is cleared first so an earlier photo is not kept, the
                // picker is configured with that list and opened, and the chosen images arrive in
                // resultCallback.
                if (position == 1) {
                    //相册
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PersonalInformationActivity.this, true,
                            picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(PersonalInformationActivity.this, resultCallback);

                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /***
     * 相册选择回调监听
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picEntityList.clear();
            picEntityList.addAll(resultList);
            if (picEntityList.size() > 0) {
                compressImg(picEntityList);
            }
        }
    };

    @Override
    public void onClick(View v) {
        Bundle b;
        // Tapping the avatar drops the source-choice popup below it.
        if (v == iv_avatar) {
            if (photoDialogWindow == null) {
                photoDialogWindow = new PhotoDialogWindow(PersonalInformationActivity.this);
            }
            photoDialogWindow.showAsDropDown(iv_avatar);
        } else if (v == tv_nickname) {
            // The edit screens get the cached current value under "name", "email" or "hobby";
            // their reply comes back through onActivityResult.
            b = new Bundle();
            b.putString("name", nickName);
            readyGoForResult(NicknameActivity.class, REQUEST_CODE, b);
        } else if (v == tv_phone) {
            // The phone screen receives no starting value.
            readyGoForResult(MyBindPhoneActivity.class, REQUEST_CODE);
        } else if (v == tv_mailbox) {
            b = new Bundle();
            b.putString("email", email);
            readyGoForResult(MailboxActivity.class, REQUEST_CODE, b);
        } else if (v == tv_hobby) {
            b = new Bundle();
            b.putString("hobby", hobby);
            readyGoForResult(HobbyActivity.class, REQUEST_CODE, b);
        } else if (v == rlMineQrCode) {
            // The QR code screen is opened without asking for a result.
            readyGo(QrCodeMineActivity.class);
        } else if (v == tv_native_place) {

        } else if (v == tv_nation) {

        } else if (v == tv_constellation) {
            //星座
            List<String> time = Arrays.asList(getResources().getStringArray(R.array.personal_constellation));
            // Constellation names come from the personal_constellation string array; the picked
            // text is sent to the server as is, and the row changes only once the server confirms.
            StringPickerWindow constellationPw = new StringPickerWindow(this, time);
            constellationPw.setOnTypeItemClickListener(new StringPickerWindow.OnTypeItemClickListener() {
                @Override
                public void onClickComPop(String ret, int pos) {
                    setInfo("constellation",ret);
                }
            });
            constellationPw.showAsDropDown(v);
        } else if (v == tv_date_of_birth) {
            //生日
            BirthdaySelectWindow window = new BirthdaySelectWindow(this);
            // The birth date is sent in compact form: a picked "2000-01-05" is parsed, formatted
            // back to "2000-01-05" and has its dashes removed, giving "20000105". A string that
            // does not parse with the yyyy-MM-dd pattern only prints a stack trace and sends
            // nothing.
            window.setOnItemClickListener(new BirthdaySelectWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(String time) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date datetime = sdf.parse(time);
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateTimeStr = sdf.format(datetime);
                        dateTimeStr = dateTimeStr.replace("-", "");
                        setInfo("birth_date", dateTimeStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            window.showAsDropDown(v);
        }

    }

    /**
     * 提交个人信息
     */
    private void setInfo(final String key,final String value) {
        // Posts one key/value pair through PersonalSetApiPresent.updateUserInfo inside the
        // dialog-showing request helper, and changes the screen only after the server answers.
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo(key, value), new SuccessListenter() {
            @Override
            public void success(String json) {
                String str = FastJsonTo.StringToObject(PersonalInformationActivity.this, json, String.class);
                // The reply must parse to exactly the string "success"; any other text gives no
                // toast and leaves the rows unchanged.
                if ("success".equals(str)){
                    ToastUtil.showShort(PersonalInformationActivity.this, getString(R.string.fix_success));
                    // Only the keys listed here update a row; another key would be saved on the
                    // server with no change on screen.
                    switch (key){
                        case "constellation":
                            tv_constellation.setText(value);
                            break;
                        case "native_place":
                            tv_native_place.setText(value);
                            break;
                        case "nation":
                            tv_nation.setText(value);
                            break;
                        case "birth_date":
                            // birth_date arrives in the 8-digit form built in onClick and is
                            // turned into display form by GetYMDFormat, the same call loadData
                            // uses.
                            tv_date_of_birth.setText(BaseTools.GetYMDFormat(value));
                            break;
                    }
                }
            }

            @Override
            public void fail(String error) {
                // Server or network failures are shown to the user as a short toast of the error
                // text.
                ToastUtil.showShort(PersonalInformationActivity.this, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies from the edit screens: both a non-empty "key" and a non-null "value" are
        // required, and the key selects which row changes.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            String key = data.getStringExtra("key");
            String value = data.getStringExtra("value");
            if (!TextUtils.isEmpty(key) && value != null) {

                // An empty email shows the placeholder, but the cached email keeps its earlier
                // value and is offered again the next time the screen opens.
                if ("email".equals(key)) {
                    if (!TextUtils.isEmpty(value)) {
                        tv_mailbox.setText(value);
                        email = value;
                    } else {
                        tv_mailbox.setText(getString(R.string.not_write));
                    }
                }
                if ("hobby".equals(key)) {
                    if (!TextUtils.isEmpty(value)) {
                        tv_hobby.setText(value);
                        hobby = value;
                        // Posted so it runs after the new text is laid out; getLineCount then
                        // reflects the wrapped text, so one line stays right-aligned and longer
                        // text is left-aligned.
                        tv_hobby.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_hobby.getLineCount() == 1) {
                                    tv_hobby.setGravity(Gravity.RIGHT);
                                } else {
                                    tv_hobby.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    } else {
                        // Gravity is reset to right here because an earlier multi-line hobby may
                        // have left it left-aligned.
                        tv_hobby.setGravity(Gravity.RIGHT);
                        tv_hobby.setText(getString(R.string.not_write));
                    }
                    // The hobby, even when empty, is passed on with code 107 through
                    // readyGoBackResult.
                    Bundle b = new Bundle();
                    b.putString("hobby", value);
                    readyGoBackResult(REQUEST_CODE_result4, b);
                }
                // The phone value updates only the row; there is no cached phone and nothing is
                // passed on.
                if ("phone".equals(key)) {
                    if (!TextUtils.isEmpty(value)) {
                        tv_phone.setText(value);
                    } else {
                        tv_phone.setText(getString(R.string.not_write));
                    }
                }
                if ("nickname".equals(key)) {
                    if (!TextUtils.isEmpty(value)) {
                        tv_nickname.setText(value);
                        nickName = value;
                    } else {
                        tv_nickname.setText(getString(R.string.not_write));
                    }
                    // The nickname, even when empty, is passed on with code 105 through
                    // readyGoBackResult.
                    Bundle b = new Bundle();
                    b.putString("nickname", value);
                    readyGoBackResult(REQUEST_CODE_result2, b);
                }

            }
        }
        // Camera reply: 99 is the code startOpenCamera uses; the photo is read from cameraPath
        // because the camera wrote it to the EXTRA_OUTPUT file, and it then follows the same
        // compress-and-upload path as an album pick.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            LocalMedia entity = new LocalMedia();
            entity.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(entity);
            compressImg(picEntityList);
        }
    }

    @Override
    protected void loadData() {
        // The loading state follows the listener: before shows loading, success shows the content
        // or an empty page, and fail shows the error page.
        HttpPost.getStringData(this, ApplyApiPresent.getUserIinfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // A reply that does not parse gives null and the empty page; a parsed record is
                // saved through SaveUserInfo before any view is filled.
                userInfo = FastJsonTo.StringToObject(PersonalInformationActivity.this, json, UserInfo.class);
                if (userInfo != null) {
                    //保存用户信息
                    SaveUserInfo.save(PersonalInformationActivity.this, userInfo);
                    //加载圆形头像
                    ILFactory.getLoader().loadNet(iv_avatar, userInfo.getAvatar(),
                            new ILoader.Options(R.mipmap.head_icon));
                    //真实姓名
                    if (!TextUtils.isEmpty(userInfo.getName())) {
                        tv_name.setText(userInfo.getName());
                    } else {
                        tv_name.setText(getString(R.string.not_write));
                    }
                    //昵称
                    if (!TextUtils.isEmpty(userInfo.getNickname())) {
                        tv_nickname.setText(userInfo.getNickname());
                        nickName = userInfo.getNickname();
                    } else {
                        tv_nickname.setText(getString(R.string.not_write));
                    }
                    //性别
                    if (!TextUtils.isEmpty(userInfo.getSex())) {
                        // Sex code "0" shows male; every other non-empty code shows female, and an
                        // empty one shows the placeholder.
                        if ("0".equals(userInfo.getSex())) {
                            tv_sex.setText(getString(R.string.male));
                        } else {
                            tv_sex.setText(getString(R.string.female));
                        }
                    } else {
                        tv_sex.setText(getString(R.string.not_write));
                    }
                    //年龄
                    if (!TextUtils.isEmpty(userInfo.getAge())) {
                        tv_age.setText(userInfo.getAge());
                    } else {
                        tv_age.setText(getString(R.string.not_write));
                    }

                    //手机号码
                    if (!TextUtils.isEmpty(userInfo.getMobile())) {
                        tv_phone.setText(userInfo.getMobile());
                    } else {
                        tv_phone.setText(getString(R.string.not_write));
                    }
                    //学校名称
                    if (!TextUtils.isEmpty(userInfo.getSchool_name())) {
                        ll_school.setVisibility(View.VISIBLE);
                        tv_school.setText(userInfo.getSchool_name());
                    } else {
                        ll_school.setVisibility(View.GONE);
                        tv_school.setText("");
                    }
                    //学院年级
                    if (!TextUtils.isEmpty(userInfo.getDepartments_name())) {
                        rl_college.setVisibility(View.VISIBLE);
                        tv_college.setText(userInfo.getDepartments_name());
                        // Posted so the line count is read after layout; a value that wraps over
                        // several lines is left-aligned instead of right-aligned.
                        tv_college.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_college.getLineCount() == 1) {
                                    tv_college.setGravity(Gravity.RIGHT);
                                } else {
                                    tv_college.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    } else {
                        // Gravity goes back to right before hiding, so a later non-empty value
                        // starts from the single-line alignment.
                        tv_college.setGravity(Gravity.RIGHT);
                        rl_college.setVisibility(View.GONE);
                        tv_college.setText("");
                    }
                    //院系系统
                    if (!TextUtils.isEmpty(userInfo.getDepartments_name2())) {
                        rl_system.setVisibility(View.VISIBLE);
                        tv_system.setText(userInfo.getDepartments_name2());
                        tv_system.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_system.getLineCount() == 1) {
                                    tv_system.setGravity(Gravity.RIGHT);
                                } else {
                                    tv_system.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    } else {
                        tv_system.setGravity(Gravity.RIGHT);
                        rl_system.setVisibility(View.GONE);
                        tv_system.setText("");
                    }
                    //行政班
                    if (!TextUtils.isEmpty(userInfo.getClass_name())) {
                        rl_administration.setVisibility(View.VISIBLE);
                        tv_administration.setText(userInfo.getClass_name());
                        tv_administration.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_administration.getLineCount() == 1) {
                                    tv_administration.setGravity(Gravity.RIGHT);
                                } else {
                                    tv_administration.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    } else {
                        tv_administration.setGravity(Gravity.RIGHT);
                        rl_administration.setVisibility(View.GONE);
                        tv_administration.setText("");
                    }
                    //学号
                    if (!TextUtils.isEmpty(userInfo.getCode())) {
                        tv_account.setText(userInfo.getCode());
                    } else {
                        tv_account.setText(getString(R.string.not_write));
                    }
                    //邮箱
                    if (!TextUtils.isEmpty(userInfo.getEmail())) {
                        tv_mailbox.setText(userInfo.getEmail());
                        email = userInfo.getEmail();
                    } else {
                        tv_mailbox.setText(getString(R.string.not_write));
                    }
                    //出生年月
                    if (!TextUtils.isEmpty(userInfo.getBirth_date()) && userInfo.getBirth_date().length() == 8) {
                        tv_date_of_birth.setText(BaseTools.GetYMDFormat(userInfo.getBirth_date()));
                    } else {
                        tv_date_of_birth.setText(getString(R.string.not_write));
                    }
                    //民族
                    if (!TextUtils.isEmpty(userInfo.getNation())) {
                        tv_nation.setText(userInfo.getNation());
                    } else {
                        tv_nation.setText(getString(R.string.not_write));
                    }
                    //籍贯
                    if (!TextUtils.isEmpty(userInfo.getNative_place())) {
                        tv_native_place.setText(userInfo.getNative_place());
                    } else {
                        tv_native_place.setText(getString(R.string.not_write));
                    }
                    //身份证号码
                    if (!TextUtils.isEmpty(userInfo.getId_card())) {
                        tv_ID.setText(userInfo.getId_card());
                    } else {
                        tv_ID.setText(getString(R.string.not_write));
                    }
                    //星座
                    if (!TextUtils.isEmpty(userInfo.getConstellation())) {
                        tv_constellation.setText(userInfo.getConstellation());
                    } else {
                        tv_constellation.setText(getString(R.string.not_write));
                    }
                    // Hobby uses the same caching and wrap-dependent alignment as in
                    // onActivityResult, so both paths leave the row in the same state.
                    if (!TextUtils.isEmpty(userInfo.getHobby())) {
                        tv_hobby.setText(userInfo.getHobby());
                        hobby = userInfo.getHobby();
                        tv_hobby.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_hobby.getLineCount() == 1) {
                                    tv_hobby.setGravity(Gravity.RIGHT);
                                } else {
                                    tv_hobby.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    } else {
                        tv_hobby.setGravity(Gravity.RIGHT);
                        tv_hobby.setText(getString(R.string.not_write));
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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


    /**
     * 压缩图片
     */
    private void compressImg(final List<LocalMedia> result) {
        // The spinner covers both compression and upload; getAvatar's success and fail callbacks
        // are where it is dismissed.
        if (dialog != null) {
            dialog.show();
        }

        // Both pixel and quality compression are turned on over the library defaults.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(PersonalInformationActivity.this, config, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                // Only the first image is uploaded; its compressed file is used when one exists,
                // otherwise the original path, and an empty or null list uploads nothing.
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        getAvatar(images.get(0).getCompressPath());
                    } else {
                        getAvatar(images.get(0).getPath());
                    }
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // A compression error still uploads the first image, using its original path when
                // no compressed file was made, so a failed compression does not stop the avatar
                // change.
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        getAvatar(images.get(0).getCompressPath());
                    } else {
                        getAvatar(images.get(0).getPath());
                    }
                }
            }
        }).compress();
    }

    /**
     * 上传头像
     */
    private void getAvatar(final String photoPath) {
        // Uploads the file at photoPath as the "avatar" field; before is left empty because the
        // wait dialog is already showing from compressImg.
        HttpPost.getStringData(PersonalInformationActivity.this, PersonalSetApiPresent.setAvatar("avatar", photoPath),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        String str = FastJsonTo.StringToObject(PersonalInformationActivity.this, json, String.class);
                        // Any non-empty parsed reply counts as success, unlike setInfo, which
                        // needs the exact text "success".
                        if (!TextUtils.isEmpty(str)) {
                            ToastUtil.showShort(PersonalInformationActivity.this, getString(R.string.success));
                            // The new avatar is shown from the local file path rather than a
                            // server address, and that same local path is what gets passed back
                            // and stored.
                            ILFactory.getLoader().loadNet(iv_avatar, photoPath, new ILoader.Options(R.mipmap.head_icon));
                            Bundle b = new Bundle();
                            b.putString("avatar", photoPath);
                            readyGoBackResult(REQUEST_CODE_result, b);
                            //存储头像变量
                            Constants.HEAD = photoPath;
                            GetData.save(PersonalInformationActivity.this, Constants.HEAD_KEY, Constants.HEAD);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShort(PersonalInformationActivity.this, error);
                    }

                    @Override
                    public void before() {

                    }
                });
    }


    /**
     * Launches the system camera to write a full-size photo into a new file; when no app can
     * handle the capture intent, nothing happens and cameraPath keeps its old value.
     */
    public void startOpenCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = FileUtils.createCameraFile(this, 1);
            // The path is stored before launch because the camera result carries no file location,
            // and onActivityResult rebuilds the photo entry from this field.
            cameraPath = photoFile.getAbsolutePath();
            // The authority is the package name plus ".fileprovider", which must match a
            // FileProvider declared for this package, or getUriForFile throws.
            String authority = this.getPackageName() + ".fileprovider";
            Uri imageUri;
            // From Android M on the camera receives a content URI from FileProvider; older
            // versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(mContext, authority, photoFile);
            } else {
                imageUri = Uri.fromFile(photoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    imageUri);
            startActivityForResult(takePictureIntent, 99);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for the album-read code go to the base class; other codes not listed are ignored
        // and never reach super.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PICTURE: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }

            // The camera opens only if the first result is a grant; a denial or an empty result
            // array shows the permission-denied toast.
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(PersonalInformationActivity.this, getResources().getString(R.string.Permission_Denied));
                }
                return;
            }
        }
    }
}
