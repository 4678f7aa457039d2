/*
 * Collects the first step of creating or editing an activity: name, label, start and end times,
 * cover image, people scopes, an optional credit or department, and rich-text content edited in a
 * local HTML editor inside a WebView. When an "id" extra is present the screen runs in edit mode:
 * loadData fetches the stored activity, fills the fields, and only then loads the editor so the
 * page can read the old content through callAndroid. Pressing next step checks the name and label,
 * then calls showInfoFromJava in the page; the remaining checks run in
 * JsInteration.showInfoFromJs, which fills the shared detailsEntity and opens
 * TActivityAddTwoActivity with it. Results from the picture picker, the label screen and the
 * people selectors come back through resultCallback and onActivityResult and are kept in fields
 * that are read at submit time. Which of the credit, department and auditor sections appear
 * depends on Constants.SCHOOL_ID.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.MicroTopicPictureSelectorConfig;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.DeclareOptionWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TActivityAddTwoActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TLabelSelectActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 发起活动第一步
 */

public class TeacherActivityAddActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener {
    @BindView(R.id.tv_teacher_activity_add_end)
    TextView tvTeacherActivityAddEnd;
    @BindView(R.id.tv_teacher_activity_add_star)
    TextView tvTeacherActivityAddStar;
    @BindView(R.id.tv_teacher_activity_add_label)
    TextView tvTeacherActivityAddLabel;
    @BindView(R.id.tv_teacher_activity_add_next_step)
    TextView tvTeacherActivityAddNextStep;
    @BindView(R.id.wb_teacher_activity_add_content)
    KYWebView wbTeacherActivityAddContent;
    @BindView(R.id.iv_teacher_activity_add_img_delete)
    ImageView ivTeacherActivityAddImgDelete;
    @BindView(R.id.rl_teacher_activity_add_img_size)
    RelativeLayout rlTeacherActivityAddImgSize;
    @BindView(R.id.iv_teacher_activity_add_img)
    RoundedImageView ivTeacherActivityAddImg;
    @BindView(R.id.rv_teacher_activity_add_personnel)
    RecyclerView rvTeacherActivityAddPersonnel;
    @BindView(R.id.rv_teacher_activity_add_supplementary)
    RecyclerView rvTeacherActivityAddSupplementary;
    @BindView(R.id.et_teacher_activity_add_name)
    EditText etTeacherActivityAddName;
    @BindView(R.id.et_teacher_activity_add_point)
    EditText etTeacherActivityAddPoint;
    @BindView(R.id.ll_teacher_activity_add_supplementary)
    LinearLayout llTeacherActivityAddSupplementary;
    @BindView(R.id.ll_teacher_activity_add_personnel)
    LinearLayout llTeacherActivityAddPersonnel;
    @BindView(R.id.ll_teacher_activity_add_department)
    LinearLayout llTeacherActivityAddDepartment;
    @BindView(R.id.ll_teacher_activity_add_department1)
    LinearLayout llTeacherActivityAddDepartment1;
    @BindView(R.id.tv_teacher_activity_add_department)
    TextView tvTeacherActivityAddDepartment;
    @BindView(R.id.tv_teacher_activity_add_department1)
    TextView tvTeacherActivityAddDepartment1;
    @BindView(R.id.ll_teacher_activity_add_point)
    LinearLayout llTeacherActivityAddPoint;
    @BindView(R.id.ll_teacher_activity_add_auditorScale)
    LinearLayout llTeacherActivityAddAuditorScale;
    @BindView(R.id.rv_teacher_activity_add_auditorScale)
    RecyclerView rvTeacherActivityAddAuditorScale;


    /**
     * Selected cover image. Only the first entry is used for the preview and for the "img" extra,
     * and the list is cleared by the delete icon or replaced as a whole by a new pick.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private LeveDataItemMoreTwoAdapter leveDataItemMoreTwoAdapter;
    private AuditorScaleAdapter auditorScaleAdapter;
    /**
     * JSON arrays of LevelData returned by the selector screens for the scope, supplementary and
     * auditor lists. An empty string means nothing was chosen, which showInfoFromJs treats as
     * missing when creating.
     */
    private String choosePeopleJson = "";
    private String supplementaryPeopleJson = "";
    private String auditorScalePeopleJson = "";
    private String label_name = "";
    /**
     * label_id starts at "1", so the label check on next step passes even before a label is
     * picked. A result with request code REQUESTCODE overwrites both values.
     */
    private String label_id = "1";
    private DateSelectWindow activityWindow;
    /**
     * Records which date field opened the shared activityWindow, so onClickOKPop knows whether the
     * picked text is a start or an end time.
     */
    private boolean is_activity_star = true;
    /**
     * Id of the activity being edited, read from the "id" extra. Empty means a new activity, and
     * most branches in loadData and showInfoFromJs switch on it.
     */
    private String cid = "";
    /**
     * Request and result codes paired in onActivityResult: 100, 200 and 300 carry people
     * selections with HIERARCHY_RESULT_CODE, and 901 carries a label with RESULTCODE. The
     * permission screen uses 10001 separately.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    public static final int REQUEST_CODE_1 = 200;
    public static final int REQUEST_CODE_2 = 300;
    public static final int REQUESTCODE = 901;
    public static final int RESULTCODE = 902;
    /**
     * Shared between loadData, which replaces it with the fetched entity in edit mode, and
     * showInfoFromJs, which fills it and passes it on as the "data" extra.
     */
    private TwoClassDetailsEntity detailsEntity = new TwoClassDetailsEntity();
    /**
     * Editor content handed to the page through callAndroid. It stays empty for a new activity, so
     * the editor opens blank.
     */
    private String mags = "";

    /**
     * First-level department picker; departmentId "0" stands for the whole-school entry that
     * loadData puts first.
     */
    private DeclareOptionWindow departmentWindow;
    private List<StyleItemLabelEntity> departmentList = new ArrayList<>();
    private String departmentId = "0";

    /**
     * Second-level picker fed from the chosen first-level department's getNext(); departmentId1
     * "0" means no sub-department is chosen.
     */
    private DeclareOptionWindow departmentWindow1;
    private List<StyleItemLabelEntity> departmentList1 = new ArrayList<>();
    private String departmentId1 = "0";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(TwoClassUtil.wordColor()),0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");
        tvTeacherActivityAddNextStep.setOnClickListener(this);
        tvTeacherActivityAddLabel.setOnClickListener(this);
        ivTeacherActivityAddImg.setOnClickListener(this);
        ivTeacherActivityAddImgDelete.setOnClickListener(this);

        // For SCHOOL_ID "43000" the credit and auditor sections are hidden and the department
        // picker is shown; loadData fetches the department list under the same condition.
        if(Constants.SCHOOL_ID.equals("43000")){
            llTeacherActivityAddPoint.setVisibility(View.GONE);
            llTeacherActivityAddDepartment.setVisibility(View.VISIBLE);
            llTeacherActivityAddAuditorScale.setVisibility(View.GONE);
        }
        // For SCHOOL_ID "31000" the auditor and credit sections are shown and the department
        // picker is hidden. showInfoFromJs then requires an auditor scale when creating, and a
        // credit value.
        if(Constants.SCHOOL_ID.equals("31000")){
            llTeacherActivityAddAuditorScale.setVisibility(View.VISIBLE);
            llTeacherActivityAddPoint.setVisibility(View.VISIBLE);
            llTeacherActivityAddDepartment.setVisibility(View.GONE);
        }

        // The three people grids share a five-column layout; each adapter later receives its list
        // from onActivityResult.
        rvTeacherActivityAddPersonnel.setLayoutManager(new GridLayoutManager(TeacherActivityAddActivity.this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rvTeacherActivityAddPersonnel.setAdapter(leveDataItemMoreAdapter);

        rvTeacherActivityAddSupplementary.setLayoutManager(new GridLayoutManager(TeacherActivityAddActivity.this, 5));
        leveDataItemMoreTwoAdapter = new LeveDataItemMoreTwoAdapter(this, 4);
        rvTeacherActivityAddSupplementary.setAdapter(leveDataItemMoreTwoAdapter);

        rvTeacherActivityAddAuditorScale.setLayoutManager(new GridLayoutManager(TeacherActivityAddActivity.this, 5));
        auditorScaleAdapter = new AuditorScaleAdapter(this, 4);
        rvTeacherActivityAddAuditorScale.setAdapter(auditorScaleAdapter);

        llTeacherActivityAddDepartment.setOnClickListener(this);
        llTeacherActivityAddDepartment1.setOnClickListener(this);
        tvTeacherActivityAddStar.setOnClickListener(this);
        tvTeacherActivityAddEnd.setOnClickListener(this);

        activityWindow = new DateSelectWindow(this);
        activityWindow.setOnItemClickListener(this);

        departmentWindow = new DeclareOptionWindow(this);
        departmentWindow.setOnClickListener(new DeclareOptionWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // When the chosen department has sub-departments, they replace departmentList1 and
                // the second row appears. Otherwise the row hides and departmentId1 resets to "0",
                // so no sub-department from an earlier choice is submitted.
                if(departmentList.get(position).getNext() != null && departmentList.get(position).getNext().size()>0){
                    llTeacherActivityAddDepartment1.setVisibility(View.VISIBLE);
                    departmentList1.clear();
                    departmentList1.addAll(departmentList.get(position).getNext());
                }else{
                    llTeacherActivityAddDepartment1.setVisibility(View.GONE);
                    departmentId1 = "0";
                }
                tvTeacherActivityAddDepartment.setText(departmentList.get(position).getName());
                departmentId = departmentList.get(position).getId();
            }
        });
        departmentWindow1 = new DeclareOptionWindow(this);
        departmentWindow1.setOnClickListener(new DeclareOptionWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                tvTeacherActivityAddDepartment1.setText(departmentList1.get(position).getName());
                departmentId1 = departmentList1.get(position).getId();
            }
        });
    }

    @Override
    public void onClick(View v) {
        BaseTools.closeKeyBord(this);
        // Removing the image also hides the delete icon, which showInfoFromJs reads as the sign
        // that no image is set.
        if (v == ivTeacherActivityAddImgDelete) {
            imgList.clear();
            ivTeacherActivityAddImg.setImageResource(R.mipmap.icon_add);
            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
        } else if (v == ivTeacherActivityAddImg) {
            // Opens the picker directly when the picture permissions are held. Otherwise
            // HelpActivity starts with request code 10001, and onActivityResult opens the picker
            // once it reports PERMISSIONS_GRANTED.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.SELECT_PICTURE_PERMISSION)) {
                PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.SELECT_PICTURE_PERMISSION);
            }
        } else if(v == tvTeacherActivityAddLabel){
            readyGoForResult(TLabelSelectActivity.class, REQUESTCODE);
        } else if (v == tvTeacherActivityAddNextStep) {
            // Only the name and label are checked here; the other fields are validated after the
            // editor content comes back.
            if (TextUtils.isEmpty(etTeacherActivityAddName.getText().toString())) {
                ToastUtil.showShort(this, "请输入活动名称");
                return;
            }
            if (TextUtils.isEmpty(label_id)) {
                ToastUtil.showShort(this, "请选择标签");
                return;
            }
            // Calls the page's showInfoFromJava function. The submission continues in
            // JsInteration.showInfoFromJs, which receives the editor content through the "android"
            // interface.
            wbTeacherActivityAddContent.loadUrl("javascript:showInfoFromJava()");
        } else if (v == tvTeacherActivityAddStar) {
            // Both date fields share activityWindow; the flag set here decides which field the
            // selected text goes to in onClickOKPop.
            is_activity_star = true;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == tvTeacherActivityAddEnd) {
            is_activity_star = false;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == llTeacherActivityAddDepartment) {
            if (departmentWindow == null) {
                departmentWindow = new DeclareOptionWindow(this);
            }
            if (departmentWindow != null) {
                departmentWindow.showAsDropDown(v,departmentList);
            }
        } else if (v == llTeacherActivityAddDepartment1) {
            if (departmentWindow1 == null) {
                departmentWindow1 = new DeclareOptionWindow(this);
            }
            if (departmentWindow1 != null) {
                // If departmentList1 was never filled, as in edit mode where the sub-department
                // came from the server, it is rebuilt from the first-level entry whose id matches
                // departmentId before showing. If no id matches, no popup opens.
                if(departmentList1 != null && departmentList1.size() == 0) {
                    for (int i = 0; i < departmentList.size(); i++) {
                        if (departmentId.equals(departmentList.get(i).getId())) {
                            departmentList1.clear();
                            departmentList1.addAll(departmentList.get(i).getNext());
                            departmentWindow1.showAsDropDown(v, departmentList1);
                            return;
                        }
                    }
                } else{
                    departmentWindow1.showAsDropDown(v,departmentList1);
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Departments are fetched only for SCHOOL_ID "43000"; this request and the edit-info
        // request below can both start in the same call.
        if(Constants.SCHOOL_ID.equals("43000")) {
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetDepartments(), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();
                    List<StyleItemLabelEntity> styleItemLabelEntityList = FastJsonTo.StringToList(TeacherActivityAddActivity.this, result, StyleItemLabelEntity.class);
                    if (styleItemLabelEntityList != null && styleItemLabelEntityList.size() > 0) {
                        // A whole-school entry with id "0" is put at index 0. With a server list
                        // [A, B], the picker shows [全校, A, B], and position 0 maps to departmentId
                        // "0".
                        StyleItemLabelEntity styleItemLabelEntity = new StyleItemLabelEntity();
                        styleItemLabelEntity.setName("全校");
                        styleItemLabelEntity.setId("0");
                        styleItemLabelEntityList.add(0, styleItemLabelEntity);
                        departmentList.clear();
                        departmentList.addAll(styleItemLabelEntityList);
                        // For a new activity only, the user's own department from
                        // Constants.DepartmentID, and the sub-department from
                        // Constants.DepartmentID1 within it, are preselected. In edit mode the
                        // stored departments from GetEditInfo are used instead.
                        if (TextUtils.isEmpty(cid)) {//个人中心名字判断
                            for (int i = 0; i < departmentList.size(); i++) {
                                if (!TextUtils.isEmpty(Constants.DepartmentID)) {
                                    if (Constants.DepartmentID.equals(departmentList.get(i).getId())) {
                                        tvTeacherActivityAddDepartment.setText(departmentList.get(i).getName());
                                        departmentId = departmentList.get(i).getId();
                                        if (departmentList.get(i).getNext() != null && departmentList.get(i).getNext().size() > 0) {
                                            for (int j = 0; j < departmentList.get(i).getNext().size(); j++) {
                                                if (!TextUtils.isEmpty(Constants.DepartmentID1)) {
                                                    if (Constants.DepartmentID1.equals(departmentList.get(i).getNext().get(j).getId())) {
                                                        llTeacherActivityAddDepartment1.setVisibility(View.VISIBLE);
                                                        tvTeacherActivityAddDepartment1.setText(departmentList.get(i).getNext().get(j).getName());
                                                        departmentId1 = departmentList.get(i).getNext().get(j).getId();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            // If no department matched, departmentId is still its initial "0" and
                            // the label falls back to the whole-school text.
                            if (departmentId.equals("0")) {
                                tvTeacherActivityAddDepartment.setText("全校");
                            }
                        }
                    }

                }

                @Override
                public void fail(String error) {
                    showSuccess();
                    ToastUtil.showShort(TeacherActivityAddActivity.this, error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
        // Edit mode: the stored activity is fetched and copied into the form before the editor
        // page is loaded.
        if (!TextUtils.isEmpty(cid)) {
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEditInfo(cid), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();
                    detailsEntity = FastJsonTo.StringToObject(TeacherActivityAddActivity.this, result, TwoClassDetailsEntity.class);
                    if (detailsEntity != null) {
                        // The parsed entity gets cid as its id, so the entity handed to the second
                        // step carries the edited activity's id.
                        detailsEntity.setId(cid);

                        if(!TextUtils.isEmpty(detailsEntity.getTitle())){
                            etTeacherActivityAddName.setText(detailsEntity.getTitle());
                        } else {
                            etTeacherActivityAddName.setText("");
                        }

                        if(!TextUtils.isEmpty(detailsEntity.getContent())){
                            mags = detailsEntity.getContent();
                        }
                        // Runs after mags is set, so when the page calls callAndroid it gets the
                        // stored content. Loading the page before this point could let callAndroid
                        // return the empty initial value.
                        initWebViewSettings();

                        // A start or end date of "0" is treated like an absent one and leaves the
                        // field blank. Other values are converted for display by GetSStoYMDTH, and
                        // dataToString converts them back when submitting.
                        if(!TextUtils.isEmpty(detailsEntity.getStart_date()) && !"0".equals(detailsEntity.getStart_date())){
                            tvTeacherActivityAddStar.setText(BaseTools.GetSStoYMDTH(detailsEntity.getStart_date()));
                        } else {
                            tvTeacherActivityAddStar.setText("");
                        }

                        if(!TextUtils.isEmpty(detailsEntity.getEnd_date()) && !"0".equals(detailsEntity.getEnd_date())){
                            tvTeacherActivityAddEnd.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnd_date()));
                        } else {
                            tvTeacherActivityAddEnd.setText("");
                        }

                        // A stored image URL is added to imgList as a LocalMedia path and the
                        // delete icon is shown, so the image check in showInfoFromJs passes and
                        // the path is forwarded as "img".
                        if(!TextUtils.isEmpty(detailsEntity.getImg())){
                            ILFactory.getLoader().loadNet(ivTeacherActivityAddImg,detailsEntity.getImg(),null);
                            ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(detailsEntity.getImg());
                            imgList.add(localMedia);
                        }else{
                            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
                        }

                        // label_id is replaced only when the stored label name is non-empty;
                        // otherwise it keeps its previous value, initially "1".
                        if(!TextUtils.isEmpty(detailsEntity.getLabel_name())){
                            tvTeacherActivityAddLabel.setText(detailsEntity.getLabel_name());
                            label_name = detailsEntity.getLabel_name();
                            label_id = detailsEntity.getLabel_id();
                        }else{
                            tvTeacherActivityAddLabel.setText("");
                        }

                        if(Constants.SCHOOL_ID.equals("31000")) {
                            if (!TextUtils.isEmpty(detailsEntity.getPoint())) {
                                etTeacherActivityAddPoint.setText(detailsEntity.getPoint());
                            }
                        }
                        // A department_id1 of "0" shows the whole-school text instead of the
                        // stored name. department_id2 is applied only when it is non-empty and not
                        // "0".
                        if(!TextUtils.isEmpty(detailsEntity.getDepartment_id1())){
                            if("0".equals(detailsEntity.getDepartment_id1())){
                                tvTeacherActivityAddDepartment.setText("全校");
                            } else{
                                tvTeacherActivityAddDepartment.setText(detailsEntity.getDepartment_name1());
                            }
                            departmentId = detailsEntity.getDepartment_id1();
                        }
                        if(!TextUtils.isEmpty(detailsEntity.getDepartment_id2()) && !"0".equals(detailsEntity.getDepartment_id2())){
                            departmentId1 = detailsEntity.getDepartment_id2();
                            llTeacherActivityAddDepartment1.setVisibility(View.VISIBLE);
                            tvTeacherActivityAddDepartment1.setText(detailsEntity.getDepartment_name2());
                        }

                        // People scopes cannot be changed when editing: the three sections are
                        // hidden, and showInfoFromJs neither requires nor sets them when cid is
                        // present.
                        llTeacherActivityAddPersonnel.setVisibility(View.GONE);
                        llTeacherActivityAddSupplementary.setVisibility(View.GONE);
                        llTeacherActivityAddAuditorScale.setVisibility(View.GONE);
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
        } else {

            // New activity: the editor loads at once and callAndroid returns the empty mags.
            initWebViewSettings();
        }
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_activity_add;
    }

    /**
     * Picker callback: a non-empty result replaces imgList, shows the delete icon and previews the
     * first path. A null or empty result leaves the current image untouched.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null) {
                if (resultList.size() > 0) {
                    imgList.clear();
                    imgList.addAll(resultList);
                    if (ivTeacherActivityAddImgDelete.getVisibility() == View.GONE) {
                        ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                    }
                    ILFactory.getLoader().loadNet(ivTeacherActivityAddImg, imgList.get(0).getPath(),null);
                }
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "id" extra gives null here. TextUtils.isEmpty treats null as empty, so the
        // screen then runs in create mode.
        cid = extras.getString("id");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 comes from HelpActivity: a grant opens the picker with the current
        // imgList, and a denial shows the permission-denied toast.
        if (requestCode == 10001) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            }
        }
        if (requestCode == 10001) {
            if (resultCode == HelpActivity.PERMISSIONS_DENIED) {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }

        // Each selector result carries a "json_string" extra holding a LevelData array. The raw
        // string is stored for submission and the parsed list is shown in the matching grid. A
        // parse failure only shows a toast, and the raw string stays stored.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == HIERARCHY_RESULT_CODE) {
                choosePeopleJson = data.getStringExtra("json_string");
                try {
                    List<LevelData> itemLabelEntityList = JSON.parseArray(choosePeopleJson, LevelData.class);
                    leveDataItemMoreAdapter.setData(itemLabelEntityList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (requestCode == REQUEST_CODE_1) {
            if (resultCode == HIERARCHY_RESULT_CODE) {
                supplementaryPeopleJson = data.getStringExtra("json_string");
                try {
                    List<LevelData> itemLabelEntityList = JSON.parseArray(supplementaryPeopleJson, LevelData.class);
                    leveDataItemMoreTwoAdapter.setData(itemLabelEntityList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (requestCode == REQUEST_CODE_2) {
            if (resultCode == HIERARCHY_RESULT_CODE) {
                auditorScalePeopleJson = data.getStringExtra("json_string");
                try {
                    List<LevelData> itemLabelEntityList = JSON.parseArray(auditorScalePeopleJson, LevelData.class);
                    auditorScaleAdapter.setData(itemLabelEntityList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Label selection: the id and name come from the "id" and "name" extras of the label
        // screen's result.
        if (requestCode == REQUESTCODE) {
            if (resultCode == RESULTCODE) {
                label_id = data.getStringExtra("id");
                label_name = data.getStringExtra("name");
                tvTeacherActivityAddLabel.setText(label_name);
            }
        }
    }

    @Override
    public void onClickOKPop(String text) {

        // A value is accepted when BaseTools.TimeCompare(start, end) returns true and is otherwise
        // rejected with a toast. If the other field is still empty, the value is accepted without
        // any comparison.
        if (is_activity_star) {
            if (!TextUtils.isEmpty(tvTeacherActivityAddEnd.getText().toString())) {
                if (BaseTools.TimeCompare(text, tvTeacherActivityAddEnd.getText().toString())) {
                    tvTeacherActivityAddStar.setText(text);
                } else {
                    ToastUtil.showShort(this, "开始时间不能大于结束时间");
                }
            } else {
                tvTeacherActivityAddStar.setText(text);
            }
        } else {
            // An end time must also pass BaseTools.TodayString, otherwise the "not earlier than
            // today" toast is shown; start times have no such check.
            if (BaseTools.TodayString(text)) {
                if (!TextUtils.isEmpty(tvTeacherActivityAddStar.getText().toString())) {
                    if (BaseTools.TimeCompare(tvTeacherActivityAddStar.getText().toString(), text)) {
                        tvTeacherActivityAddEnd.setText(text);
                    } else {
                        ToastUtil.showShort(this, "结束时间不能小于开始时间");
                    }
                } else {
                    tvTeacherActivityAddEnd.setText(text);

                }
            } else {
                ToastUtil.showShort(this, "结束时间不能小于今天");
            }
        }
    }

    /**
     * Sets up the editor WebView and loads the local editor page. It is reached from loadData,
     * either right away or after the edit data arrives.
     */
    private void initWebViewSettings() {
        //设置跨域
        wbTeacherActivityAddContent.enablecrossdomain41();
        wbTeacherActivityAddContent.getSettings().setAllowFileAccess(true);
        wbTeacherActivityAddContent.getSettings().setJavaScriptEnabled(true);
        wbTeacherActivityAddContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // setAllowUniversalAccessFromFileURLs is looked up by reflection and called with
                // false on API 16 and up. Any reflection failure is printed, and the remaining
                // settings still apply.
                Method m = wbTeacherActivityAddContent.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(wbTeacherActivityAddContent.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // LOAD_NO_CACHE makes each load bypass the HTTP cache; DOM storage and database support
        // stay on for the page's scripts.
        wbTeacherActivityAddContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbTeacherActivityAddContent.getSettings().setAppCacheEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDomStorageEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDatabaseEnabled(true);
        wbTeacherActivityAddContent.getSettings().setBuiltInZoomControls(true);

        wbTeacherActivityAddContent.setWebViewClient(new HelloWebViewClient());
        // The JsInteration instance is exposed to page scripts as the global "android" object,
        // giving them callAndroid and showInfoFromJs.
        wbTeacherActivityAddContent.addJavascriptInterface(new JsInteration(), "android");

        wbTeacherActivityAddContent.loadUrl("file:///android_asset/editormd/index.html");
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation the page requests is loaded inside this same WebView instead of
            // being handed to another app, and returning true marks it as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    public class JsInteration {

        /**
         * Returns the content to preload into the editor: the stored content in edit mode,
         * otherwise the empty string.
         */
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }

        /**
         * Second half of the submit flow, entered with the editor content. Checks run in order,
         * and the first failure shows a toast and returns, so nothing reaches the next screen
         * until all of them pass.
         */
        @JavascriptInterface
        public void showInfoFromJs(String content) {
            Bundle bundle = new Bundle();
            String title = etTeacherActivityAddName.getText().toString();//标题
            String startTime = tvTeacherActivityAddStar.getText().toString();//开始时间
            String endTime = tvTeacherActivityAddEnd.getText().toString();//结束时间
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请填写内容");
                return;
            }
            if (TextUtils.isEmpty(startTime)) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择活动结束时间");
                return;
            }
            // A people scope is required only when creating; in edit mode cid is set and the check
            // is skipped.
            if (TextUtils.isEmpty(cid) && TextUtils.isEmpty(choosePeopleJson)) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择人员范围");
                return;
            }

            // The auditor scale is demanded only for SCHOOL_ID "31000" and only when creating,
            // matching the section that initViewsAndEvents shows for that school and loadData
            // hides when editing.
            if((Constants.SCHOOL_ID.equals("31000")) && TextUtils.isEmpty(cid) && TextUtils.isEmpty(auditorScalePeopleJson)){
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择审核人");
                return;
            }
            // The supplementary list is checked whenever it is set or the screen is editing. Each
            // entry's sel_level must be above 5: with sel_level "3" the check fails with the
            // only-specific-people toast, while "6" passes.
            if ((!TextUtils.isEmpty(cid) || !TextUtils.isEmpty(supplementaryPeopleJson))) {
                List<LevelData> levelData = JSON.parseArray(supplementaryPeopleJson, LevelData.class);
                if (levelData != null && levelData.size() > 0) {
                    for (int i = 0; i < levelData.size(); i++) {
                        if (5 >= Integer.parseInt(levelData.get(i).getSel_level())) {
                            ToastUtil.showShort(TeacherActivityAddActivity.this, "负责人只允许选择具体的学生和老师");
                            return;
                        }
                    }
                }
            }

            // A credit value is required for SCHOOL_ID "31000", and trimming means an entry of
            // only spaces counts as empty.
            if(Constants.SCHOOL_ID.equals("31000")){
                if (TextUtils.isEmpty(etTeacherActivityAddPoint.getText().toString().trim())) {
                    ToastUtil.showShort(TeacherActivityAddActivity.this, "请设置学分");
                    return;
                }
            }

            // For any SCHOOL_ID other than "31000" a cover image is required, detected through the
            // delete icon's visibility rather than imgList.
            if(!Constants.SCHOOL_ID.equals("31000")) {
                if (ivTeacherActivityAddImgDelete.getVisibility() == View.GONE) {
                    ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择图片");
                    return;
                }
            }

            // Times are converted back from display text by BaseTools.dataToString before storing.
            // The credit is set only for "31000", and the department ids only for "43000".
            detailsEntity.setTitle(title);
            detailsEntity.setContent(content);
            detailsEntity.setStart_date(BaseTools.dataToString(startTime));
            detailsEntity.setEnd_date(BaseTools.dataToString(endTime));
            detailsEntity.setLid(label_id);
            if(Constants.SCHOOL_ID.equals("31000")) {
                detailsEntity.setPoint(etTeacherActivityAddPoint.getText().toString().trim());
            }
            if(Constants.SCHOOL_ID.equals("43000")) {
                detailsEntity.setDepartment_id1(departmentId);
                detailsEntity.setDepartment_id2(departmentId1);
            }

            // Scopes are copied only when creating, matching the hidden sections in edit mode;
            // when editing, the entity keeps whatever the server returned for them.
            if (TextUtils.isEmpty(cid)) {
                detailsEntity.setScale(choosePeopleJson);
                detailsEntity.setManageScale(supplementaryPeopleJson);
                detailsEntity.setAuditorScale(auditorScalePeopleJson);
            }

            // Only the first image path is forwarded; with no image, the "img" key is absent.
            if(imgList != null && imgList.size() > 0) {
                bundle.putString("img", imgList.get(0).getPath());
            }
            // Hands the filled entity and image path to TActivityAddTwoActivity, which continues
            // the flow.
            bundle.putSerializable("data", detailsEntity);
            readyGo(TActivityAddTwoActivity.class, bundle);
        }
    }
}
