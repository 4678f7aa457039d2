/*
 * Lets the user compose a school-pass post with a title, content, a receipt mode, recipients,
 * pictures and files, and then submits it to the server. initViewsAndEvents wires every listener
 * and builds the picture strip, the file list and the photo popup, which the later click handlers
 * depend on. Pictures come from the recent-photo popup, the picture selector or the camera, and
 * files come from ExplorerFile with a size limit. All of these write into the shared lists
 * selectPictureList, recentPictureList and fileList. Publishing checks the title, content and
 * recipients, compresses any pictures, posts through HttpPost, and on success sends a local
 * broadcast and finishes.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.HorizontalListView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SchoolPassPublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult reads a result as recipient JSON only when it carries both REQUEST_CODE and
     * HIERARCHY_RESULT_CODE; both are public so other screens can use the same pair.
     */
    public static final int REQUEST_CODE = 100;//请求标识
    public static final int HIERARCHY_RESULT_CODE = 201;//选人结果返回标识

    /**
     * Permission request codes and activity request codes arrive in different callbacks, so
     * FILE_SELECT_CODE can share the value 2 with MY_PERMISSIONS_REQUEST_READ_FILE without a
     * clash; camera capture uses the literal 99 in startOpenCamera and onActivityResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    private static final int FILE_SELECT_CODE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    /**
     * These view fields are filled by ButterKnife binding, and initViewsAndEvents uses them
     * directly, so binding must be complete before it runs.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_Receipt_State)
    LinearLayout ll_Receipt_State;
    @BindView(R.id.ll_Receipt_Text)
    LinearLayout ll_Receipt_Text;
    @BindView(R.id.ll_Receipt_No)
    LinearLayout ll_Receipt_No;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.ll_addImg)
    LinearLayout ll_addImg;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.iv_text)
    ImageView iv_text;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    @BindView(R.id.et_publish_title)
    EditText et_publish_title;
    @BindView(R.id.et_publish_content)
    EditText et_publish_content;
    @BindView(R.id.tv_labelName)
    TextView tvLabelName;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_publishBtn)
    TextView publishBtn;
    @BindView(R.id.recyclerView_schoolpass_publish_add_people)
    RecyclerView recyclerViewAddPeople;
    @BindView(R.id.photoHListview)
    HorizontalListView photoHListview;
    @BindView(R.id.xRecyclerView_publish_file)
    RecyclerView xRecyclerViewFile;
    @BindView(R.id.rl_fileLayout)
    RelativeLayout rl_fileLayout;

    /**
     * Sent unchanged as the receipt argument of publish; the three receipt rows in onClick set it
     * to 1, 2 or 0.
     */
    private int receiptFlg = 1;//回执标识（1：已读、2：写字、0：无）
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;

    /**
     * readLocalMedia replaces this list wholesale with the first media folder's images; each
     * item's checked flag records whether it is picked in the popup.
     */
    private List<LocalMedia> recentPictureList = new ArrayList<>();//相册中的图片列表
    /**
     * Filled in three ways: rebuilt from the checked recent photos, replaced by the picture
     * selector's result, or appended to by a camera shot; it is handed to imgAdapter and sent to
     * publish.
     */
    private List<LocalMedia> selectPictureList = new ArrayList<>();//选中的照片列表
    /**
     * Holds only files that passed the 2 MB check in onActivityResult; it is sent with every
     * publish.
     */
    private List<FileEntity> fileList = new ArrayList<>();//选中的文件列表

    private PopupWindow hintPopupWindow;
    private PopupWindow photoPopupWindow;//相册选择窗口
    private TextView tv_cancle, tv_confirm, tv_photo, tv_takepictures;
    private HorizontalListView HListview;

    /**
     * Set just before the camera is launched and read back when request 99 returns RESULT_OK, so
     * it always refers to the most recent capture.
     */
    private String cameraPath = "";

    private SchoolPassPublishImgAdapter imgAdapter;
    private SchoolPassPublishFileAdapter fileAdapter;
    private ChooseRecentPhotoAdapter recentPhotoAdapter;

    /**
     * Both values come from the titleEntity extra; at publish time labelId goes through
     * Integer.parseInt.
     */
    private String labelName = "";//标签名
    private String labelId = "";//标签Id
    private TitleEntity titleEntity;

    private String titleStr = "";
    private String contentStr = "";
    /**
     * Stays empty until a recipient result arrives, and the publish click refuses to continue
     * while it is empty.
     */
    private String choosePeopleJson = "";
    /**
     * Spinner dialog, not cancellable by touching outside; it is shown during compression and
     * network calls and dismissed in the publish callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_publish;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        iv_back.setOnClickListener(this);
        ll_Receipt_State.setOnClickListener(this);
        ll_Receipt_Text.setOnClickListener(this);
        ll_Receipt_No.setOnClickListener(this);
        ll_addImg.setOnClickListener(this);
        ll_file.setOnClickListener(this);
        publishBtn.setOnClickListener(this);
        // Shows the label taken in getBundleExtras; if no titleEntity was supplied, the label
        // stays empty.
        tvLabelName.setText(labelName);
        // Hides the soft keyboard whenever the form scrolls while the keyboard is open.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (BaseTools.isSoftShowing(SchoolPassPublishActivity.this)) {
                    BaseTools.closeKeyBord(SchoolPassPublishActivity.this);
                }
            }
        });
        // Gives the title hint a fixed size of 18 dip (the true flag means density-independent
        // units), independent of the field's text size; the SpannedString is an immutable copy of
        // the styled hint.
        SpannableString spannableString1 = new SpannableString("标题");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18,true);
        spannableString1.setSpan(ass,0,spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Spanned spanned1 = new SpannedString(spannableString1);
        et_publish_title.setHint(spanned1);
        // This watcher and the content watcher mirror each other: the button turns red when either
        // field has text, for example title "a" with empty content, and gray only when both are
        // empty. This changes only the look; onClick still validates each field separately.
        et_publish_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 || et_publish_content.getText().length() > 0) {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_red);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_white));
                } else {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_gray);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_publish_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 || et_publish_title.getText().length() > 0) {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_red);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_white));
                } else {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_gray);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Recipients are shown in a five-column grid; the adapter's data is replaced when a
        // recipient result comes back.
        recyclerViewAddPeople.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this,4);
        recyclerViewAddPeople.setAdapter(leveDataItemMoreAdapter);
        // Order matters: showAddImgPopup creates photoPopupWindow and recentPhotoAdapter, which
        // the add-picture click, the delete callback and the permission result all use.
        initImgList();
        initFileList();
        showAddImgPopup();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the serialized "titleEntity" extra; when it is absent, labelName and labelId keep
     * their empty defaults.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (null != bundle) {
            titleEntity = (TitleEntity) bundle.getSerializable("titleEntity");
            if (titleEntity != null) {
                labelName = titleEntity.getName();
                labelId = titleEntity.getId();
            }
        }
    }

    /**
     * Hides the picture strip only when the list is non-null and empty; a null list falls through
     * to the visible branch.
     */
    public void ifShowImgLayout(){
        if (selectPictureList != null && selectPictureList.size() == 0){
            photoHListview.setVisibility(View.GONE);
        }else {
            photoHListview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as ifShowImgLayout, applied to the file section.
     */
    public void ifShowFileLayout(){
        if (fileList != null && fileList.size() == 0){
            rl_fileLayout.setVisibility(View.GONE);
        }else {
            rl_fileLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The delete callback first unchecks any recent photo with the same path, so the popup does
     * not still show a removed picture as picked, and then removes the item by position. A tap
     * opens a preview starting at that position.
     */
    public void initImgList() {
        imgAdapter = new SchoolPassPublishImgAdapter(this);
        photoHListview.setAdapter(imgAdapter);

        imgAdapter.setDeleteImgListener(new SchoolPassPublishImgAdapter.deleteImgListener() {
            @Override
            public void delete(int position) {
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    if (recentPictureList != null) {
                        for (int i = 0; i < recentPictureList.size(); i++) {
                            if (selectPictureList.get(position).getPath().equals(recentPictureList.get(i).getPath())){
                                recentPictureList.get(i).setChecked(false);
                                recentPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    //删除imgList的图片
                    selectPictureList.remove(position);
                    imgAdapter.notifyDataSetChanged();
                    ifShowImgLayout();
                }
            }

            @Override
            public void onClick(int position) {
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    PictureConfig.getPictureConfig().externalPicturePreview(SchoolPassPublishActivity.this, position, selectPictureList);
                }
            }
        });
    }

    /**
     * Files are listed vertically; a delete removes the entry at that position from fileList,
     * refreshes the list and hides the section once it is empty.
     */
    public void initFileList() {
        xRecyclerViewFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileAdapter = new SchoolPassPublishFileAdapter();
        xRecyclerViewFile.setAdapter(fileAdapter);

        fileAdapter.setOnDeleteFileListener(new SchoolPassPublishFileAdapter.onDeleteFileListener() {
            @Override
            public void deleteFile(int position) {
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
                ifShowFileLayout();
            }
        });
    }

    /**
     * Back first closes the photo popup if it is open, and only a second press leaves the screen;
     * onBackPressed follows the same rule.
     */
    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            } else {
                finish();
            }
        } else if (v == publishBtn) {
            // Validation runs in order: title, content, then recipients, and the first failure
            // shows its own toast. Whitespace-only input counts as empty because of trim(), but
            // the stored strings keep their original spacing.
            if (!TextUtils.isEmpty(et_publish_title.getText().toString().trim())) {
                titleStr = et_publish_title.getText().toString();//标题
                if (!TextUtils.isEmpty(et_publish_content.getText().toString().trim())) {
                    contentStr = et_publish_content.getText().toString();//内容
                    if (!TextUtils.isEmpty(choosePeopleJson)){
                        // With pictures, compressImg runs first and calls publish from its
                        // callback; without pictures, publish is called directly with the empty
                        // list.
                        if (selectPictureList != null && selectPictureList.size() > 0) {
                            compressImg(selectPictureList);
                        } else {
                            publish(titleStr, contentStr, receiptFlg, Integer.parseInt(labelId), choosePeopleJson, selectPictureList, fileList);
                        }
                    }else {
                        ToastUtil.showShort(this,"请选择接收人...");
                    }
                } else {
                    ToastUtil.showShort(this, "请输入内容...");
                }
            } else {
                ToastUtil.showShort(this, "请输入标题...");
            }
        } else if (v == ll_addImg) {
            // Clears every checked flag in the recent list before the popup opens again, so the
            // popup starts with nothing picked even though a selection already exists.
            if (selectPictureList != null && selectPictureList.size() > 0) {
                for (int i = 0; i < recentPictureList.size(); i++) {
                    recentPictureList.get(i).setChecked(false);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
            // Storage permission gates loading the gallery; if it is missing,
            // onRequestPermissionsResult repeats the same load-and-show steps once it is granted.
            if (PermissionsChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                readLocalMedia();
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_PICTURE);
            }
        } else if (v == ll_file) {
            if (PermissionsChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                readFile();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
            }
        } else if (v == ll_Receipt_State) {
            // Each receipt row sets its flag and marks only its own icon as chosen, so exactly one
            // of the three appears selected.
            receiptFlg = 1;
            iv_state.setImageResource(R.mipmap.icon_choose);
            iv_text.setImageResource(R.mipmap.icon_nochoose);
            iv_no.setImageResource(R.mipmap.icon_nochoose);
        } else if (v == ll_Receipt_Text) {
            receiptFlg = 2;
            iv_state.setImageResource(R.mipmap.icon_nochoose);
            iv_text.setImageResource(R.mipmap.icon_choose);
            iv_no.setImageResource(R.mipmap.icon_nochoose);
        } else if (v == ll_Receipt_No) {
            receiptFlg = 0;
            iv_state.setImageResource(R.mipmap.icon_nochoose);
            iv_text.setImageResource(R.mipmap.icon_nochoose);
            iv_no.setImageResource(R.mipmap.icon_choose);
        }
    }

    /**
     * Opens ExplorerFile at the external storage root; the picked file's path comes back under the
     * "path" extra with FILE_SELECT_CODE.
     */
    private void readFile() {
        Intent intent = new Intent();
        intent.putExtra("explorer_title", "Open from dir");
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        intent.putExtra("path", path);
        intent.setClass(this, ExplorerFile.class);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /**
     * Dispatches on the request code and checks only the first grant result. A grant repeats the
     * action that was blocked; a denial shows the permission-denied toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                readLocalMedia();
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                readFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch does not look at resultCode; any returned intent is handled, and the section
        // visibility is refreshed even when the path is null.
        if (requestCode == FILE_SELECT_CODE) {
            if (data != null) {
                String path = data.getStringExtra("path");

                FileEntity fileEntity = new FileEntity();
                fileEntity.setFilePath(path);

                if (path != null) {
                    File file = new File(path);
                    try (FileInputStream inputStream = new FileInputStream(file)) {
                        // The size is taken from available() on a fresh stream. 2097152 is 2 ×
                        // 1024 × 1024 bytes: a 3,000,000-byte file is rejected with a toast, and a
                        // 1,500,000-byte file is added. If opening or reading fails, the file is
                        // skipped.
                        long filesize = inputStream.available();
                        fileEntity.setFileSize(String.valueOf(filesize));
                        if (filesize >= 2097152) {
                            ToastUtil.showShort(this, getResources().getString(R.string.selecter_file_cannot_exceed_size));//选择文件不能超过2M
                        } else {
                            fileList.add(fileEntity);
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                ifShowFileLayout();
            }
        }
        // A successful capture is wrapped in a LocalMedia built from cameraPath and appended to
        // the current selection, then the popup is closed.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(cameraPath);
                selectPictureList.add(localMedia);
                imgAdapter.setImgList(selectPictureList);
                imgAdapter.notifyDataSetChanged();
                ifShowImgLayout();
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        }
        // choosePeopleJson is assigned before parsing, so even if the JSON fails to parse and only
        // an error toast is shown, the string stays set and a later publish will accept it.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            choosePeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> data2 = JSON.parseArray(choosePeopleJson,LevelData.class);
                leveDataItemMoreAdapter.setData(data2);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SchoolPassPublishActivity.this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
            photoPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Builds the photo popup once. tv_confirm and tv_photo take turns being visible: confirm
     * appears while any recent photo is checked, and the album entry appears otherwise.
     */
    private void showAddImgPopup() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.popup_choosephoto, null);
        photoPopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoPopupWindow.setOutsideTouchable(true);
        HListview = (HorizontalListView) convertView.findViewById(R.id.HListview);

        RelativeLayout rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });
        tv_cancle = (TextView) convertView.findViewById(R.id.tv_cancle);
        tv_photo = (TextView) convertView.findViewById(R.id.tv_photo);
        tv_confirm = (TextView) convertView.findViewById(R.id.tv_confirm);
        tv_takepictures = (TextView) convertView.findViewById(R.id.tv_takepictures);

        // Pushes the picked photos into the strip, puts the buttons back to their initial state
        // and closes the popup.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_confirm.setVisibility(View.GONE);
                tv_photo.setVisibility(View.VISIBLE);
                imgAdapter.setImgList(selectPictureList);
                imgAdapter.notifyDataSetChanged();
                ifShowImgLayout();
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });

        // Opens the picture selector preloaded with the current selection; its result arrives in
        // resultCallback.
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureConfig.init(PictureSelectorConfig.getConfig(SchoolPassPublishActivity.this, false,
                        selectPictureList, 9));
                PictureConfig.getPictureConfig().openPhoto(SchoolPassPublishActivity.this, resultCallback);
            }
        });

        // Needs camera permission; if it is missing, the camera is started from
        // onRequestPermissionsResult after the user grants it.
        tv_takepictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsChecker.checkPermission(SchoolPassPublishActivity.this, Manifest.permission.CAMERA)) {
                    startOpenCamera();
                } else {
                    ActivityCompat.requestPermissions(SchoolPassPublishActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });
        recentPhotoAdapter = new ChooseRecentPhotoAdapter(SchoolPassPublishActivity.this);
        HListview.setAdapter(recentPhotoAdapter);
        // Every check or uncheck rebuilds selectPictureList from scratch using the recent list's
        // flags, so a selection made earlier through the picker or camera is replaced.
        recentPhotoAdapter.setOnClickChooseListener(new ChooseRecentPhotoAdapter.onClickChooseListener() {
            @Override
            public void onClick() {
                selectPictureList.clear();
                for (int i = 0; i < recentPictureList.size(); i++) {
                    if (recentPictureList.get(i).getIsChecked()) {
                        selectPictureList.add(recentPictureList.get(i));
                    }
                }
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_photo.setVisibility(View.GONE);
                } else {
                    tv_confirm.setVisibility(View.GONE);
                    tv_photo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void startOpenCamera() {
        Intent mImageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mImageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(mContext, authority, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            mImageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    imageUri);
            startActivityForResult(mImageCaptureIntent, 99);
        }
    }

    /**
     * Replaces the whole selection with the picker's result, refreshes the strip and closes the
     * popup.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {

        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectPictureList.clear();
            selectPictureList.addAll(resultList);
            imgAdapter.setImgList(selectPictureList);
            imgAdapter.notifyDataSetChanged();
            ifShowImgLayout();
            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            }

        }
    };

    /**
     * Loads images only, and uses just the first folder returned. If there are no folders, the
     * recent list and adapter keep their previous contents.
     */
    private void readLocalMedia() {
        // 1 = 只加载图片
        new LocalMediaLoader(this, 1).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    recentPictureList = folder.getImages();
                    recentPhotoAdapter.setImgList(recentPictureList);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 压缩选中的图片后发布
     */
    private void compressImg(final List<LocalMedia> list) {
        // The button is disabled and the dialog shown before compression starts; the publish
        // callbacks re-enable the button and dismiss the dialog.
        publishBtn.setClickable(false);

        if (dialog != null) dialog.show();

        // Both pixel and quality compression are turned on over the default config.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(SchoolPassPublishActivity.this, config, list, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> compressMedias) {
                if (compressMedias != null && compressMedias.size() > 0) {

                    publish(titleStr, contentStr, receiptFlg, Integer.parseInt(labelId), choosePeopleJson, compressMedias, fileList);

                }
            }

            // On a compression error, publishing still goes ahead with whatever list the
            // compressor returns, provided it is non-empty.
            @Override
            public void onCompressError(List<LocalMedia> files, String error) {
                if (files != null && files.size() > 0) {

                    publish(titleStr, contentStr, receiptFlg, Integer.parseInt(labelId), choosePeopleJson, files, fileList);

                }
            }
        }).compress();
    }

    /**
     * On the picture path the button is already disabled by compressImg, so it is disabled here
     * only when there are no pictures. The request parameters are built by CampusPassApiPresent
     * from every form value and list.
     */
    private void publish(final String titleStr,String contentStr,int receiptFlg,int labelId,String choosePeopleJson,List<LocalMedia> compressList,List<FileEntity> fileList){
        if (compressList == null || compressList.size() <= 0) publishBtn.setClickable(false);

        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassPublishParams(titleStr,contentStr,receiptFlg,labelId,choosePeopleJson,compressList,fileList), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                //可点击
                publishBtn.setClickable(true);
                //隐藏等待框
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // The server reply counts as success only when it parses into a ToastEntity whose
                // getIsInfo is true; anything else, including a parse result of null, shows the
                // failure toast and keeps the form open.
                ToastEntity toastEntity = FastJsonTo.StringToObject(SchoolPassPublishActivity.this, data, ToastEntity.class);
                if (toastEntity != null && toastEntity.getIsInfo()) {
                    ToastUtil.showShort(SchoolPassPublishActivity.this,"发布成功!");
                    Intent intent = new Intent();
                    intent.setAction("com.schoolpass.publish");
                    // The local broadcast reaches only receivers in this app registered for
                    // "com.schoolpass.publish", which lets them react to the new post before this
                    // screen finishes.
                    LocalBroadcastManager.getInstance(SchoolPassPublishActivity.this).sendBroadcast(intent);
                    finish();
                }else {
                    ToastUtil.showShort(SchoolPassPublishActivity.this,"发布失败!");
                }
            }

            @Override
            public void fail(String error) {
                //可点击
                publishBtn.setClickable(true);

                //隐藏等待框
                if (dialog != null && dialog.isShowing()) dialog.dismiss();

                // Re-enables the button so the user can retry, and shows the error text passed in
                // by HttpPost unchanged.
                ToastUtil.showShort(SchoolPassPublishActivity.this, error);
            }

            @Override
            public void before() {
                //显示等待框
                if (dialog != null && !dialog.isShowing()) dialog.show();
            }
        });
    }

}
