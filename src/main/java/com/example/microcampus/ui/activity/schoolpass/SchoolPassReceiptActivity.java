/*
 * Builds a screen for replying to a notice with a receipt: the user types text, attaches images
 * and small files, and posts them to the server. initViewsAndEvents wires the progress dialog, the
 * image and file lists and the photo popup, and the bundle extras supply the notice id and the
 * avatar and name shown at the top. Images come from three sources (the recent-photo strip in the
 * popup, the gallery picker and the camera) and all land in selectPictureList, while picked files
 * land in fileList. Each click path that needs storage or camera access first checks the
 * permission and resumes in onRequestPermissionsResult once it is granted. Publishing validates
 * the text, compresses any images and then calls publish, which re-enables the button and closes
 * the dialog whichever way the request ends.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.HorizontalListView;
import com.example.microcampus.widget.IsSuccessedToast;
import com.example.microcampus.widget.imageview.RoundedImageView;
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

public class SchoolPassReceiptActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_publishBtn)
    TextView tv_publishBtn;

    /*******************被回执人********************/
    @BindView(R.id.iv_peopleHead)
    RoundedImageView ivPeopleHead;
    @BindView(R.id.tv_peopleName)
    TextView tvPeopleName;

    @BindView(R.id.photoHListview)
    HorizontalListView photoHListview;
    /**
     * Image strip inside the choose-photo popup that shows recent device photos, separate from
     * photoHListview on the page, which shows the chosen images.
     */
    private HorizontalListView HListview;
    private PopupWindow photoPopupWindow;

    // 请求码
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private static final int FILE_SELECT_CODE = 2;
    private TextView tv_takepictures, tv_photo, tv_confirm, tv_cancle;
    private ChooseRecentPhotoAdapter recentPhotoAdapter;
    /**
     * Photos loaded from the device for the popup strip; each item's checked flag drives which
     * ones the strip's choose listener copies into selectPictureList.
     */
    private List<LocalMedia> recentPictureList = new ArrayList<>();
    /**
     * The images that will be published; every image source writes here and the page strip and
     * ifShowImgLayout are refreshed from it.
     */
    private List<LocalMedia> selectPictureList = new ArrayList<>();
    /**
     * Id of the notice being answered, taken from the extras; Bundle.getInt yields 0 when the key
     * is absent.
     */
    private int noticeId;
    private SchoolPassPublishImgAdapter imgAdapter;

    @BindView(R.id.ll_addImg)
    LinearLayout ll_addImg;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;

    private List<FileEntity> fileList = new ArrayList<>();
    private SchoolPassPublishFileAdapter fileAdapter;

    @BindView(R.id.xRecyclerView_publish_file)
    RecyclerView xRecyclerViewFile;

    @BindView(R.id.edt_receipt_content)
    EditText edtReceiptContent;

    @BindView(R.id.rl_fileLayout)
    RelativeLayout rl_fileLayout;

    private String head, name;
    public static final int HIERARCHY_RESULT_CODE = 201;
    public static final int REQUEST_CODE = 100;

    /**
     * Absolute path of the file the camera was told to write, saved before launch so the
     * request-code-99 result can add it.
     */
    private String cameraPath = "";
    private ProgressDialog dialog;
    /**
     * Receipt text captured at publish time so the compression callbacks can pass it on to
     * publish.
     */
    private String contentStr = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_receipt;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // A single spinner dialog is reused by both compressImg and publish; the no-title feature
        // has to be requested before the dialog is first shown.
        dialog = new ProgressDialog(this);
        //设置无标题栏（必要）
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //触摸旁支失效
        dialog.setCanceledOnTouchOutside(false);
        //设置精度条旋转
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置内容
        dialog.setMessage(getString(R.string.wait_dialog_title));
        iv_back.setOnClickListener(this);
        tv_publishBtn.setOnClickListener(this);
        ll_addImg.setOnClickListener(this);
        ll_file.setOnClickListener(this);

        /***********************被回执人************************/
        ILFactory.getLoader().loadNet(ivPeopleHead, head, new ILoader.Options(R.mipmap.head_icon));
        // head and name come from getBundleExtras, so they must already be set when this runs or
        // the default avatar and an empty name are shown.
        tvPeopleName.setText(name);

        // The watcher only recolours the publish button (red when any text is present, gray when
        // empty); it does not block clicks, so the real checks happen in onClick.
        edtReceiptContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本变化中调用该方法
                if (s.length() > 0) {
                    tv_publishBtn.setBackgroundResource(R.drawable.bg_publish_red);
                    tv_publishBtn.setTextColor(getResources().getColor(R.color.main_white));
                } else {
                    tv_publishBtn.setBackgroundResource(R.drawable.bg_publish_gray);
                    tv_publishBtn.setTextColor(getResources().getColor(R.color.main_black));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本变化前调用该方法
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文本变化后调用该方法

            }
        });

        // The image adapter is created in initImgList before showAddImgPopup, which means the
        // popup's confirm and picker callbacks always find imgAdapter ready.
        initImgList();
        initFileList();
        showAddImgPopup();
    }

    /**
     * 设置添加图片列表
     */
    public void initImgList() {
        imgAdapter = new SchoolPassPublishImgAdapter(this);
        photoHListview.setAdapter(imgAdapter);
        imgAdapter.setDeleteImgListener(new SchoolPassPublishImgAdapter.deleteImgListener() {
            @Override
            public void delete(int position) {
                // The selected path is read before remove, because remove shifts later entries and
                // get(position) would then point at a different image.
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    if (recentPictureList != null) {
                        for (int i = 0; i < recentPictureList.size(); i++) {
                            // Unchecking the matching recent photo keeps the popup's check marks
                            // in step with the page after a deletion.
                            if (selectPictureList.get(position).getPath().equals(recentPictureList.get(i).getPath())) {
                                recentPictureList.get(i).setChecked(false);
                                recentPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Removing the last image drives the size to 0, and ifShowImgLayout then hides
                    // the page strip.
                    selectPictureList.remove(position);
                    imgAdapter.notifyDataSetChanged();
                    // 判断是否显示图片列表 ，if 显示，else 添加图片不显示
                    ifShowImgLayout();
                }
            }

            @Override
            public void onClick(int position) {
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    // Preview opens at the tapped index over the whole selected list.
                    PictureConfig.getPictureConfig().externalPicturePreview(SchoolPassReceiptActivity.this, position, selectPictureList);
                }

            }
        });
    }

    /**
     * 设置添加文件列表
     */
    public void initFileList() {
        xRecyclerViewFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new SchoolPassPublishFileAdapter();
        xRecyclerViewFile.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteFileListener(new SchoolPassPublishFileAdapter.onDeleteFileListener() {
            @Override
            public void deleteFile(int position) {
                // position comes from the file adapter, which is fed fileList, so it indexes the
                // same list.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
                // 判断是否显示文件列表 ，if 显示，else 添加文件不显示
                ifShowFileLayout();
            }
        });

    }

    /**
     * Builds the popup once; it is shown later from the add-image click or after the storage
     * permission is granted, and its rows toggle between the confirm button and the gallery button
     * depending on what is checked.
     */
    private void showAddImgPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_choosephoto, null);
        photoPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup, and tapping the rl_bg background or cancel closes it as
        // well.
        photoPopupWindow.setOutsideTouchable(true);
        HListview = view.findViewById(R.id.HListview);
        RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_photo = view.findViewById(R.id.tv_photo);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_takepictures = view.findViewById(R.id.tv_takepictures);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming pushes the checked recent photos (already gathered in
                // selectPictureList) to the page strip and swaps the gallery button back in for
                // the next opening.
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
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the current selection and capped at 9 images; its
                // result is handled by resultCallback.
                PictureConfig.init(PictureSelectorConfig.getConfig(SchoolPassReceiptActivity.this, false, selectPictureList, 9));
                PictureConfig.getPictureConfig().openPhoto(SchoolPassReceiptActivity.this, resultCallback);
            }
        });
        tv_takepictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the request goes out and onRequestPermissionsResult
                // starts the camera once it is granted.
                if (ContextCompat.checkSelfPermission(SchoolPassReceiptActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请相机权限
                    ActivityCompat.requestPermissions(SchoolPassReceiptActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    startOpenCamera();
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
        recentPhotoAdapter = new ChooseRecentPhotoAdapter(this);
        HListview.setAdapter(recentPhotoAdapter);
        recentPhotoAdapter.setOnClickChooseListener(new ChooseRecentPhotoAdapter.onClickChooseListener() {
            @Override
            public void onClick() {
                // The selection is rebuilt from the checked recent photos on every toggle, so any
                // earlier picker or camera images are replaced rather than merged.
                selectPictureList.clear();
                for (int i = 0; i < recentPictureList.size(); i++) {
                    if (recentPictureList.get(i).getIsChecked()) {
                        selectPictureList.add(recentPictureList.get(i));
                    }
                }
                // With at least one photo checked the confirm button takes the place of the
                // gallery button; with none checked it switches back.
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

    /**
     * Gallery picker result: the returned list replaces the whole selection, for example 3 images
     * chosen after 2 were held leaves exactly 3.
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
     * Launches the system camera writing to a new file; the result comes back to onActivityResult
     * with request code 99 and cameraPath marks the image.
     */
    public void startOpenCamera() {
        // 打开相机
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机可用
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建输出文件
            File cameraFile = FileUtils.createCameraFile(this, 1);
            // Stored now because the camera result Intent carries no path when EXTRA_OUTPUT is
            // set.
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(mContext, authority, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 99: 拍照请求码
            startActivityForResult(takePictureIntent, 99);
        }

    }

    /**
     * Loads device images asynchronously; only the first folder the loader returns feeds the popup
     * strip, and nothing changes when no folders come back.
     */
    private void readLocalMedia() {
        LocalMediaLoader loader = new LocalMediaLoader(this, 1);
        loader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    // The field is reassigned to the loader's list, so the delete and confirm
                    // logic afterwards works on this new list.
                    recentPictureList = folder.getImages();
                    recentPhotoAdapter.setImgList(recentPictureList);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens the in-app file browser starting at external storage; the chosen path returns through
     * onActivityResult under FILE_SELECT_CODE in the "path" extra.
     */
    private void readFile() {
        Intent intent = new Intent();
        // 设置对话框显示标题
        intent.putExtra("explorer_title", "Open from dir");
        // 设置默认获取的路径，避免从根路径开始查找
        intent.putExtra("path",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(this, ExplorerFile.class);//自定义查找文件类，也可以从第3方获取
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /**
     * 是否显示添加图片列表 ，
     * if 显示，else 添加图片 不显示
     */
    public void ifShowImgLayout() {
        // The strip is hidden only when the list is empty; any other case, a null list included,
        // shows it.
        if (selectPictureList != null && selectPictureList.size() == 0) {
            // 显示 添加图片 不显示图片列表
            photoHListview.setVisibility(View.GONE);
        } else {
            // 显示图片列表
            photoHListview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示文件列表 ，
     * if 显示，else 添加文件 不显示
     */
    public void ifShowFileLayout() {
        // Same rule for files: an empty fileList hides rl_fileLayout and anything else shows it.
        if (fileList != null && fileList.size() == 0) {
            // 显示 添加文件 不显示文件列表
            rl_fileLayout.setVisibility(View.GONE);
        } else {
            // 显示文件列表
            rl_fileLayout.setVisibility(View.VISIBLE);
        }
    }

    // 申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The three request codes are checked independently; each grant resumes the action that
        // asked for it, and each denial shows the same toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readLocalMedia();
                // The popup opens right away while the images load in the background; the strip
                // fills in when loadComplete fires.
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        // The super call lets BaseActivity and any fragments still see the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File results are read whenever data is present, without checking resultCode.
        if (requestCode == FILE_SELECT_CODE && data != null) {
            String filePath = data.getStringExtra("path");
            // The entity is built before the size check, and the list is refreshed below whether
            // the file was accepted or not.
            FileEntity fileEntity = new FileEntity();
            fileEntity.setFilePath(filePath);
            if (filePath != null) {
                File file = new File(filePath);
                try (FileInputStream in = new FileInputStream(file)) {
                    //注意：这里是 available()，而不是avaliable()
                    long size = in.available();
                    fileEntity.setFileSize(String.valueOf(size));
                    // The limit is 2 * 1024 * 1024 = 2,097,152 bytes, and a file of exactly that
                    // size is already rejected; a 2,000,000-byte file is added.
                    if (size >= 1024 * 1024 * 2) {
                        ToastUtil.showShort(this, "选择的文件大小不能超过2M");
                    } else {
                        fileList.add(fileEntity);
                        fileAdapter.setFileList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 判断是否显示文件列表 ，if 显示，else 添加文件不显示
            ifShowFileLayout();
        }
        // Camera result: the new photo is appended to the existing selection, unlike the picker
        // and recent-strip paths, which replace it.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                LocalMedia media = new LocalMedia();
                media.setPath(cameraPath);
                selectPictureList.add(media);
                imgAdapter.setImgList(selectPictureList);
                imgAdapter.notifyDataSetChanged();
                // 判断是否显示图片列表 ，if 显示，else 添加图片不显示
                ifShowImgLayout();
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        }
    }

    /**
     * 处理点击返回键
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open popup and only finishes the screen when no popup is showing.
        if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
            photoPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            // Keys expected from the caller are noticeId, head and name; a missing bundle leaves
            // every field at its default.
            noticeId = extras.getInt("noticeId");
            head = extras.getString("head");
            name = extras.getString("name");
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon behaves like the hardware back key.
        if (v == iv_back) {
            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            } else {
                finish();
            }
        }
        if (v == tv_publishBtn) {
            // The blank check trims the text, but the length limits below count the raw text, so
            // spaces at either end count toward both the 5 and the 2000 limit.
            if (TextUtils.isEmpty(edtReceiptContent.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入要回执的内容...");
                return;
            }
            // contentStr keeps the untrimmed text, and that text is what gets sent.
            contentStr = edtReceiptContent.getText().toString();
            if (edtReceiptContent.getText().length() > 2000) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final View view = LayoutInflater.from(this).inflate(R.layout.view_overstep, null);
                TextView tv_numberHint = view.findViewById(R.id.tv_numberHint);
                tv_numberHint.setText("不能超过2000字");
                builder.setView(view).show();
                return;
            }
            if (edtReceiptContent.getText().length() < 5) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final View view = LayoutInflater.from(this).inflate(R.layout.view_overstep, null);
                TextView tv_numberHint = view.findViewById(R.id.tv_numberHint);
                tv_numberHint.setText("最少输入5个字");
                builder.setView(view).show();
                return;
            }
            // With images, compressImg runs first and calls publish from its callback; without
            // them the upload goes out straight away with the empty image list.
            if (selectPictureList != null && selectPictureList.size() > 0) {
                compressImg(selectPictureList);
            } else {
                publish(noticeId, contentStr, selectPictureList, fileList);
            }
        }
        if (v == ll_addImg) {// 判断权限
            // Clears every check mark in the recent strip before reopening the popup when images
            // are already chosen, so old checks are not merged into a new pick.
            if (selectPictureList != null && selectPictureList.size() > 0) {
                for (int i = 0; i < recentPictureList.size(); i++) {
                    recentPictureList.get(i).setChecked(false);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
            // Storage permission gates opening the popup; once it is granted,
            // onRequestPermissionsResult repeats the load-and-show step.
            if (ContextCompat.checkSelfPermission(SchoolPassReceiptActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 当前没有读外部文件的权限，申请权限。
                ActivityCompat.requestPermissions(SchoolPassReceiptActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_PICTURE);
            } else {
                readLocalMedia();
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            }

        }
        if (v == ll_file) {
            // 判断权限
            if (ContextCompat.checkSelfPermission(SchoolPassReceiptActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 当前没有读外部文件的权限，申请权限。
                ActivityCompat.requestPermissions(SchoolPassReceiptActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_FILE);
            } else {
                readFile();
            }
        }
    }

    /**
     * Locks the publish button and shows the spinner before compression starts; publish re-enables
     * the button when the request completes.
     */
    private void compressImg(final List<LocalMedia> result) {
        tv_publishBtn.setClickable(false);
        if (dialog != null) {
            dialog.show();
        }
        // 设置压缩参数
        CompressConfig config = CompressConfig.ofDefaultConfig();
        // Both pixel-size and quality compression are switched on over the library defaults.
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);

        CompressImageOptions.compress(this, config, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    publish(noticeId, contentStr, images, fileList);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String error) {
                // The error path still publishes with whatever images the library hands back.
                if (images != null && images.size() > 0) {
                    publish(noticeId, contentStr, images, fileList);
                }
            }
        }).compress();
    }

    /**
     * Sends the receipt through HttpPost; before shows the spinner unless compressImg already did,
     * and success and fail both make the button clickable again and close the spinner.
     */
    private void publish(int noticeId, String contentStr, List<LocalMedia> imgList, List<FileEntity> fileList) {

        // When images are present the button was already locked in compressImg, so it is only
        // locked here for text-only receipts.
        if (imgList == null || imgList.size() <= 0) {
            tv_publishBtn.setClickable(false);
        }
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetailConfirmReceiptBtn(noticeId, contentStr, imgList, fileList), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                tv_publishBtn.setClickable(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity entity = FastJsonTo.StringToObject(SchoolPassReceiptActivity.this, data, ToastEntity.class);
                if (entity != null) {
                    // getIsInfo marks success: the caller gets RESULT_OK and the screen finishes;
                    // otherwise a failure toast is shown and the screen stays open for another
                    // try.
                    if (entity.getIsInfo()) {
                        //成功--已回执传值传-1
                        setResult(RESULT_OK);
                        finish();
                        IsSuccessedToast.makeText(SchoolPassReceiptActivity.this, true, "回执成功", Toast.LENGTH_SHORT).show();
                    } else {
                        IsSuccessedToast.makeText(SchoolPassReceiptActivity.this, false, "回执失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void fail(String error) {
                tv_publishBtn.setClickable(true);
                //服务器数据出错
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Server or network error text is shown as-is, and the draft stays in place for a
                // retry.
                ToastUtil.showShort(SchoolPassReceiptActivity.this, error);
            }

            @Override
            public void before() {
                //开始请求之前风火轮
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }
}
