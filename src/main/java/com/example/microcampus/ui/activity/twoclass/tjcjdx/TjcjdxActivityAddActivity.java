/*
 * First step of publishing an activity. The user picks the name, address, type, label, cover
 * image, participant and supplementary people lists, and content. Label and people choices come
 * back through onActivityResult. The content comes from a local editor page in a WebView. Tapping
 * next step first checks the name and label, then asks the page for its content. The page answers
 * through the "android" bridge, and only then does nextStep check the content, people and image
 * and forward everything to TjcjdxTimeActivity.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.MicroTopicPictureSelectorConfig;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TLabelSelectActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布活动第一步（学校 6000）：名称、地点、类型、标签、封面、参与人员与负责人、活动内容，
 * 下一步到 TjcjdxTimeActivity 设置时间并提交
 */
public class TjcjdxActivityAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_tjcjdx_activity_add_name)
    EditText etTeacherActivityAddName;
    @BindView(R.id.tv_tjcjdx_activity_add_label)
    TextView tvTeacherActivityAddLabel;
    @BindView(R.id.iv_tjcjdx_activity_add_img)
    RoundedImageView ivTeacherActivityAddImg;
    @BindView(R.id.iv_tjcjdx_activity_add_img_delete)
    ImageView ivTeacherActivityAddImgDelete;
    @BindView(R.id.rl_tjcjdx_activity_add_img_size)
    RelativeLayout rlTeacherActivityAddImgSize;
    @BindView(R.id.tv_tjcjdx_activity_add_next_step)
    TextView tvTeacherActivityAddNextStep;
    @BindView(R.id.rv_tjcjdx_activity_add_personnel)
    RecyclerView rvTeacherActivityAddPersonnel;
    @BindView(R.id.ll_tjcjdx_activity_add_personnel)
    LinearLayout llTeacherActivityAddPersonnel;
    @BindView(R.id.wb_tjcjdx_activity_add_content)
    KYWebView wbTeacherActivityAddContent;
    @BindView(R.id.ll_tjcjdx_activity_add_supplementary)
    LinearLayout llTeacherActivityAddSupplementary;
    @BindView(R.id.rv_tjcjdx_activity_add_supplementary)
    RecyclerView rvTeacherActivityAddSupplementary;
    @BindView(R.id.tv_tjcjdx_activity_add_type)
    TextView tvTjcjdxActivityAddType;
    @BindView(R.id.et_tjcjdx_activity_add_address)
    EditText etTjcjdxActivityAddAddress;

    /**
     * REQUEST_CODE and REQUEST_CODE_1 tell onActivityResult which people list a
     * HIERARCHY_RESULT_CODE reply belongs to. REQUESTCODE and RESULTCODE pair up for the label
     * picker.
     */
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_CODE_1 = 200;
    public static final int REQUESTCODE = 901;
    public static final int RESULTCODE = 902;
    public static final int HIERARCHY_RESULT_CODE = 201;

    /**
     * The chosen index becomes file_type, so "图文活动" gives "0" and "视频活动" gives "1".
     */
    private final String[] types = {"图文活动", "视频活动"};
    private List<LocalMedia> imgList = new ArrayList<>();
    private LeveDataItemMoreAdapter personnelAdapter;
    private LeveDataItemMoreTwoAdapter supplementaryAdapter;
    /**
     * Filled in nextStep and sent whole to the time step as a Serializable extra.
     */
    private TwoClassDetailsEntity detailsEntity = new TwoClassDetailsEntity();
    /**
     * Raw JSON from the participant picker. It is kept as text for submission, while a parsed copy
     * drives the adapter display.
     */
    private String choosePeopleJson = "";
    private String supplementaryPeopleJson = "";
    private String label_id = "";
    private String label_name = "";
    /**
     * Defaults to "0" to match types[0], which initViewsAndEvents shows before the user picks a
     * type.
     */
    private String file_type = "0";
    /**
     * Returned to the editor page by callAndroid. Nothing in this class assigns it again.
     */
    private String mags = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_activity_add;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("发布活动");
        tvTeacherActivityAddNextStep.setOnClickListener(this);
        tvTeacherActivityAddLabel.setOnClickListener(this);
        tvTjcjdxActivityAddType.setOnClickListener(this);
        ivTeacherActivityAddImg.setOnClickListener(this);
        ivTeacherActivityAddImgDelete.setOnClickListener(this);
        // The delete icon stays hidden until an image is chosen, and the add icon is shown in the
        // image's place.
        ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
        ivTeacherActivityAddImg.setImageResource(R.mipmap.icon_add);
        tvTjcjdxActivityAddType.setText(types[0]);

        // Both people grids use five columns.
        rvTeacherActivityAddPersonnel.setLayoutManager(new GridLayoutManager(this, 5));
        personnelAdapter = new LeveDataItemMoreAdapter(this, 4);
        rvTeacherActivityAddPersonnel.setAdapter(personnelAdapter);
        rvTeacherActivityAddSupplementary.setLayoutManager(new GridLayoutManager(this, 5));
        supplementaryAdapter = new LeveDataItemMoreTwoAdapter(this, 4);
        rvTeacherActivityAddSupplementary.setAdapter(supplementaryAdapter);

        //活动内容编辑器
        wbTeacherActivityAddContent.getSettings().setAllowFileAccess(true);
        // JavaScript must be on for the editor page and for the "android" bridge it calls.
        wbTeacherActivityAddContent.getSettings().setJavaScriptEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDomStorageEnabled(true);
        // Every navigation is loaded inside this WebView and reported as handled, so links never
        // leave the app.
        wbTeacherActivityAddContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Exposes JsInteration to the page's scripts as the global object "android".
        wbTeacherActivityAddContent.addJavascriptInterface(new JsInteration(), "android");
        wbTeacherActivityAddContent.loadUrl("file:///android_asset/editormd/index.html");
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only a non-empty selection replaces imgList, so cancelling the picker keeps the earlier
     * cover. Only the first entry is previewed and later submitted.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null && resultList.size() > 0) {
                imgList.clear();
                imgList.addAll(resultList);
                ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                ILFactory.getLoader().loadNet(ivTeacherActivityAddImg, imgList.get(0).getPath(), null);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Any click first hides the soft keyboard, whichever view was tapped.
        BaseTools.closeKeyBord(this);
        if (v == ivTeacherActivityAddImgDelete) {
            imgList.clear();
            ivTeacherActivityAddImg.setImageResource(R.mipmap.icon_add);
            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
        } else if (v == ivTeacherActivityAddImg) {
            // Without the picture permission, HelpActivity is launched with code 10001.
            // onActivityResult then opens the picker if the permission is granted.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.SELECT_PICTURE_PERMISSION)) {
                PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.SELECT_PICTURE_PERMISSION);
            }
        } else if (v == tvTeacherActivityAddLabel) {
            readyGoForResult(TLabelSelectActivity.class, REQUESTCODE);
        } else if (v == tvTjcjdxActivityAddType) {
            // which is the tapped row's index into types. It sets both the stored file_type and
            // the label text.
            new AlertDialog.Builder(this).setItems(types, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    file_type = String.valueOf(which);
                    tvTjcjdxActivityAddType.setText(types[which]);
                }
            }).show();
        } else if (v == tvTeacherActivityAddNextStep) {
            // A name made only of spaces counts as empty because of trim.
            if (TextUtils.isEmpty(etTeacherActivityAddName.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入活动名称");
                return;
            }
            if (TextUtils.isEmpty(label_id)) {
                ToastUtil.showShort(this, "请选择标签");
                return;
            }
            // 编辑器把内容交回 showInfoFromJs，由它继续
            wbTeacherActivityAddContent.loadUrl("javascript:showInfoFromJava()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the image pick that onClick deferred for the permission request, using the same
        // picker setup.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
            PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
        }
        // The label id and name come back as "id" and "name" extras. The data null check skips a
        // reply with no intent.
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE && data != null) {
            label_id = data.getStringExtra("id");
            label_name = data.getStringExtra("name");
            tvTeacherActivityAddLabel.setText(label_name);
        }
        // Both people replies share HIERARCHY_RESULT_CODE, so the request code alone decides
        // whether the participant or supplementary list is updated.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE && data != null) {
            choosePeopleJson = data.getStringExtra("json_string");
            personnelAdapter.setData(parsePeople(choosePeopleJson));
        }
        if (requestCode == REQUEST_CODE_1 && resultCode == HIERARCHY_RESULT_CODE && data != null) {
            supplementaryPeopleJson = data.getStringExtra("json_string");
            supplementaryAdapter.setData(parsePeople(supplementaryPeopleJson));
        }
    }

    /**
     * On a parse exception it shows a toast and returns an empty list for display. The raw JSON
     * field is still set, so nextStep's non-empty check still passes.
     */
    private List<LevelData> parsePeople(String json) {
        try {
            return JSON.parseArray(json, LevelData.class);
        } catch (Exception e) {
            ToastUtil.showShort(this, getString(R.string.error_parse_data_error));
            return new ArrayList<>();
        }
    }

    public class JsInteration {

        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }

        @JavascriptInterface
        public void showInfoFromJs(final String content) {
            // Posts to the UI thread because nextStep reads EditTexts, shows toasts and starts an
            // activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nextStep(content);
                }
            });
        }
    }

    /**
     * Checks run in this order: content, then participants, then image, and the first failure
     * stops with a toast. Supplementary people are optional, so an empty value is sent as is.
     */
    private void nextStep(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "请填写内容");
            return;
        }
        if (TextUtils.isEmpty(choosePeopleJson)) {
            ToastUtil.showShort(this, "请选择人员范围");
            return;
        }
        if (imgList.size() == 0) {
            ToastUtil.showShort(this, "请选择图片");
            return;
        }
        detailsEntity.setTitle(etTeacherActivityAddName.getText().toString().trim());
        detailsEntity.setAddress(etTjcjdxActivityAddAddress.getText().toString().trim());
        detailsEntity.setContent(content);
        detailsEntity.setLid(label_id);
        detailsEntity.setLabel_name(label_name);
        detailsEntity.setFile_type(file_type);
        // The participant JSON goes in scale and the supplementary JSON in manageScale.
        detailsEntity.setScale(choosePeopleJson);
        detailsEntity.setManageScale(supplementaryPeopleJson);
        Bundle bundle = new Bundle();
        // The cover is sent as a separate "img" path extra next to the entity, and only imgList's
        // first item is used.
        bundle.putString("img", imgList.get(0).getPath());
        bundle.putSerializable("data", detailsEntity);
        readyGo(TjcjdxTimeActivity.class, bundle);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
