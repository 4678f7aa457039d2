/*
 * Builds a declaration form from the server, lets the user fill it in, and submits it. loadData
 * fetches the form for the id in the launch extras and fills three views from it: option rows
 * (adapter), a picture grid backed by localMediaList (at most 3) and an attachment list backed by
 * fileList. Option rows get their values from a type-picker screen or a date window, and ps
 * remembers which row is waiting. On submit, onClick validates, compressImg splits pictures and
 * files into already-uploaded "http" entries and new local ones, and submitData posts everything
 * with cid.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.OldFileEntity;
import com.example.microcampus.entity.TjtdxyApplyEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.twoclass.student.PicDeclareSupplyAdapter;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassUploadDataAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the submit button and the add-file icon, and as the listener
 * for the date window's OK action.
 */
public class TjtdxyApplyActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener {
    @BindView(R.id.iv_tjtdxy_apple_add_file)
    ImageView ivTjtdxyAppleAddFile;
    @BindView(R.id.rv_tjtdxy_apple_approver)
    RecyclerView rvTjtdxyAppleFile;
    @BindView(R.id.rv_tjtdxy_apple_pics)
    NoScrollGridView rvTjtdxyApplePics;
    @BindView(R.id.rv_tjtdxy_apple_option)
    RecyclerView rvTjtdxyAppleOption;
    @BindView(R.id.ll_tjtdxy_apple_pic_layout)
    LinearLayout llTjtdxyApplePicLayout;
    @BindView(R.id.ll_tjtdxy_apple_file_layout)
    LinearLayout llTjtdxyAppleFileLayout;
    @BindView(R.id.tv_tjtdxy_apple_submit)
    TextView tvTjtdxyAppleSubmit;
    /**
     * Request codes for the file explorer and for the two permission requests; onActivityResult
     * and onRequestPermissionsResult dispatch on these values.
     */
    private static final int FILE_SELECT_CODE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 1;
    private TwoClassUploadDataAdapter fileAdapter;
    private PicDeclareSupplyAdapter imgAdapter;
    private PhotoDialogWindow photoDialogWindow;
    private ProgressDialog dialog;
    private TjtdxyApplyEntity applyEntity;
    private TjtdxyApplyAdapter adapter;
    private DateSelectWindow activityWindow;
    /**
     * Index of the option row waiting for a value from the type screen or the date window, or -1
     * when no row is waiting.
     */
    private int ps = -1;
    /**
     * Attachments shown by fileAdapter; entries loaded from the server keep their http URL, while
     * entries picked locally hold a file path.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    /**
     * Pictures shown by imgAdapter, which holds this same list, so changes only need
     * notifyDataSetChanged; capped at 3 by the gallery callback.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Path of the file handed to the camera app, kept so the result for code 99 can add it to the
     * picture list.
     */
    private String cameraPath = "";
    /**
     * JSON arrays of already-uploaded pictures and files, rebuilt by compressImg on every submit
     * and read by submitData; an empty string means none.
     */
    private String oldImg = "";
    private String oldFile = "";
    /**
     * Form id from the launch extras, used both to load the form and to submit it.
     */
    private String cid = "";
    /**
     * Request and result codes for the type-picker screen; onActivityResult only takes the
     * returned name when both match.
     */
    public static final int request = 30; //请求类型
    public static final int result = 31; //返回类型

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_apply;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads "id" from the extras, so the caller must always supply it, or loading and
        // submitting use a null id.
        cid = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("我的申报");
        tvTjtdxyAppleSubmit.setBackgroundResource(R.drawable.bg_blue_corner);
        tvTjtdxyAppleSubmit.setTextColor(getResources().getColor(R.color.main_white));
        // The picture grid is given localMediaList and a limit of 3, so adapter and activity share
        // one list.
        imgAdapter = new PicDeclareSupplyAdapter(this, localMediaList, 3);
        imgAdapter.setIcon(R.mipmap.ic_tjtdxy_pic_delete);
        rvTjtdxyApplePics.setAdapter(imgAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Option 0 of the photo dialog is the camera and option 1 is the gallery; the
                // camera opens at once if permission is granted, otherwise after
                // onRequestPermissionsResult.
                if (position == 0) {
                    //请求权限
                    if (ContextCompat.checkSelfPermission(TjtdxyApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //申请CAMERA权限
                        ActivityCompat.requestPermissions(TjtdxyApplyActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (position == 1) {//开启相册
                    // Each gallery launch starts from an empty selection with a maximum of 3;
                    // resultCallback enforces the overall cap against pictures already present.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(TjtdxyApplyActivity.this, true, selectList, 3));
                    PictureConfig.getPictureConfig().openPhoto(TjtdxyApplyActivity.this, resultCallback);
                }
            }
        });
        imgAdapter.setOnClickListener(new PicDeclareSupplyAdapter.onItemClickListener() {
            @Override
            public void onPicClick(int position) {//点击了某个条目
                // Only a tap at index equal to the list size, one past the last picture, opens the
                // photo dialog; taps on existing pictures do nothing here.
                if (position == localMediaList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(TjtdxyApplyActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(rvTjtdxyApplePics);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The bounds check ignores delete taps on an index the list no longer has, such as
                // the add tile.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    imgAdapter.notifyDataSetChanged();
                }

            }
        });
        rvTjtdxyAppleFile.setLayoutManager(new LinearLayoutManager(this));
        rvTjtdxyAppleFile.setFocusable(true);
        rvTjtdxyAppleFile.setNestedScrollingEnabled(false);
        fileAdapter = new TwoClassUploadDataAdapter();
        fileAdapter.setIcon(R.mipmap.ic_tjtdxy_file);
        rvTjtdxyAppleFile.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteListener(new TwoClassUploadDataAdapter.onDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the attachment by position; fileAdapter was given fileList through
                // setFileList, so notifying is enough to redraw.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        tvTjtdxyAppleSubmit.setOnClickListener(this);
        rvTjtdxyAppleOption.setLayoutManager(new LinearLayoutManager(this));
        rvTjtdxyAppleOption.setNestedScrollingEnabled(false);
        adapter = new TjtdxyApplyAdapter(this);
        rvTjtdxyAppleOption.setAdapter(adapter);
        activityWindow = new DateSelectWindow(this);
        activityWindow.setOnItemClickListener(this);
        adapter.setOnItemClickListener(new TjtdxyApplyAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Records the row before leaving, because the picked value comes back later in
                // onActivityResult, where ps tells which row to update.
                ps = position;
                Bundle b = new Bundle();
                // The row's next options go to the type screen as a JSON string under "info"; the
                // choice comes back as "name".
                b.putString("info", JSON.toJSONString(adapter.getDataSource().get(position).getNext()));
                readyGoForResult(TjtdxyApplyTypeActivity.class, request, b);

            }

            @Override
            public void setClickTime(int position) {
                // Same pattern for date rows: ps is stored now and consumed in onClickOKPop after
                // the user confirms a time.
                ps = position;
                if (activityWindow == null) {
                    activityWindow = new DateSelectWindow(TjtdxyApplyActivity.this);
                }
                // The window is anchored to tvTwoClassRight, which this class takes from
                // BaseActivity.
                activityWindow.showAsDropDown(tvTwoClassRight);
            }
        });
        ivTjtdxyAppleAddFile.setOnClickListener(this);
    }

    @Override
    public void onClickOKPop(String timeStr) {
        // An empty time string leaves the row and ps unchanged. This method uses ps without
        // checking it for -1, so it depends on setClickTime having set ps first.
        if (!TextUtils.isEmpty(timeStr)) {
            // The time string goes through BaseTools.dataToString and then GetSStoYMDTHSlash, and
            // the result is stored as the row's name, which is the value later submitted.
            String spot = BaseTools.dataToString(timeStr);
            adapter.getDataSource().get(ps).setName(BaseTools.GetSStoYMDTHSlash(spot));
            ps = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvTjtdxyAppleSubmit) {
            // Stops at the first row with an empty name. A row whose cate is "1" gets an "enter"
            // prompt and every other row gets a "select" prompt, with the row title appended.
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (TextUtils.isEmpty(adapter.getDataSource().get(i).getName())) {
                    if ("1".equals(adapter.getDataSource().get(i).getCate())) {
                        ToastUtil.showShort(this, "请输入" + adapter.getDataSource().get(i).getTitle());
                    } else {
                        ToastUtil.showShort(this, "请选择" + adapter.getDataSource().get(i).getTitle());
                    }
                    return;
                }
            }
            // Pictures and files are required only when their sections are visible, and loadData
            // makes them visible from has_img and has_file.
            if (llTjtdxyApplePicLayout.getVisibility() == View.VISIBLE) {
                if (localMediaList != null && localMediaList.size() == 0) {
                    ToastUtil.showShort(this, "最少选择一张图片");
                    return;
                }

            }
            if (llTjtdxyAppleFileLayout.getVisibility() == View.VISIBLE) {
                if (fileList != null && fileList.size() == 0) {
                    ToastUtil.showShort(this, "请选择附件");
                    return;
                }
            }
            // Every check has passed here; compressImg shows the progress dialog and ends in
            // submitData.
            compressImg();
        } else if (v == ivTjtdxyAppleAddFile) {
            //请求权限
            if (PermissionsChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The file explorer is opened only when the storage permission is held; otherwise
                // the permission request runs first and readFile follows after it is granted.
                readFile();
            } else {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_FILE);
            }
        }
    }


    /**
     * 开启相机拍照
     */
    public void startOpenCamera() {
        // Only launches when some app can handle the capture intent; otherwise nothing happens and
        // cameraPath keeps its previous value.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            // The path is saved before the launch, because the camera app writes to this file and
            // returns no path of its own.
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            // From Android M up, the file is shared through a FileProvider URI using the package
            // name plus ".provider"; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(mContext, authority, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Code 99 is matched in onActivityResult, which adds cameraPath only when the result
            // is RESULT_OK.
            startActivityForResult(intent, 99);
        }
    }

    private void readFile() {
        Intent intent = new Intent();
        // ExplorerFile starts at the external storage root and is expected to return the chosen
        // file under the "path" extra.
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(this, ExplorerFile.class);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // For either request code, a grant reruns the blocked action (camera or file
            // explorer); a denial or empty result shows a permission-denied toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A value from the type screen is written into row ps, and ps is reset to -1 so a later
        // stray result cannot overwrite that row.
        if (request == requestCode && result == resultCode) {
            String name = data.getStringExtra("name");
            if (ps >= 0) {
                adapter.getDataSource().get(ps).setName(name);
                ps = -1;
                adapter.notifyDataSetChanged();
            }
        }
        // The file branch runs whenever the explorer returns data, whatever the result code.
        if (requestCode == FILE_SELECT_CODE) {
            if (data != null) {
                String path = data.getStringExtra("path");
                FileEntity fileEntity = new FileEntity();
                fileEntity.setFile_url(path);
                // The file name is the text after the last slash, for example "report.pdf" from
                // "/storage/docs/report.pdf".
                String filename = path.substring(path.lastIndexOf("/") + 1);
                fileEntity.setFile_name(filename);
                if (path != null) {
                    File fileup = new File(path);
                    try (FileInputStream fis = new FileInputStream(fileup)) {
                        // The size comes from the stream's available() count, which is formatted
                        // for display and also compared against the limit.
                        long fileSize = fis.available();
                        fileEntity.setFile_size(FileUtil.FormetFileSize(Long.parseLong(String.valueOf(fileSize))));
                        // 2097152 bytes is 2 × 1024 × 1024, so files of 2 MB or more are refused
                        // with a toast and not added.
                        if (fileSize >= 2097152L) {
                            ToastUtil.showShort(this, getResources().getString(R.string.selecter_file_cannot_exceed_size));
                        } else {
                            fileList.add(fileEntity);
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }


        }
        // A cancelled capture returns a code other than RESULT_OK, so no entry is added for a file
        // that may not have been written.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            localMediaList.add(media);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds gallery picks only while fewer than 3 pictures exist; with 2 already present and 3
     * picked, only the first pick is kept.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (localMediaList.size() < 3) {
                    localMediaList.add(resultList.get(i));
                }
            }
            imgAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void loadData() {
        // GetUpload(cid) requests the form; before() shows the loading state, and fail() shows the
        // error state with the message.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetUpload(cid), new SuccessLoadingListenter() {

            @Override
            public void success(String info) {
                showSuccess();
                applyEntity = FastJsonTo.StringToObject(TjtdxyApplyActivity.this, info, TjtdxyApplyEntity.class);
                if (applyEntity != null) {
                    if (applyEntity.getDeclare_item() != null && applyEntity.getDeclare_item().size() > 0) {
                        for (int i = 0; i < applyEntity.getDeclare_item().size(); i++) {
                            // Removes rows whose cate is not "1", "2" or "3" and steps i back so
                            // the row that shifts into slot i is checked too. For cates [1, 4, 2],
                            // index 1 is removed, i goes back to 0, and the loop then checks "2"
                            // at index 1.
                            if (!applyEntity.getDeclare_item().get(i).getCate().equals("1") && !applyEntity.getDeclare_item().get(i).getCate().equals("2") && !applyEntity.getDeclare_item().get(i).getCate().equals("3")) {
                                applyEntity.getDeclare_item().remove(i);
                                i = i - 1;
                            }
                        }
                        if (applyEntity.getContent() != null && !TextUtils.isEmpty(applyEntity.getContent().getContent())) {
                            // A previous submission's content is a JSON array of strings, and each
                            // string becomes the name of the row with the same index after
                            // filtering, matching the order submitData uses.
                            List<String> list = JSON.parseArray(applyEntity.getContent().getContent(), String.class);
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    applyEntity.getDeclare_item().get(i).setName(list.get(i));
                                }
                            }
                        }
                        adapter.setData(applyEntity.getDeclare_item());
                    }
                    // The picture section is shown only when has_img is "1". Saved image URLs
                    // replace the local list, so they count as already-uploaded entries when
                    // compressImg looks for "http".
                    if ("1".equals(applyEntity.getHas_img())) {
                        llTjtdxyApplePicLayout.setVisibility(View.VISIBLE);
                        if (applyEntity.getContent() != null && applyEntity.getContent().getImg().size() > 0) {
                            localMediaList.clear();
                            for (int i = 0; i < applyEntity.getContent().getImg().size(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(applyEntity.getContent().getImg().get(i));
                                localMediaList.add(localMedia);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llTjtdxyApplePicLayout.setVisibility(View.GONE);
                    }
                    // Same for attachments: has_file "1" shows the section, and saved files are
                    // copied into new FileEntity objects with their URL, size and name.
                    if ("1".equals(applyEntity.getHas_file())) {
                        llTjtdxyAppleFileLayout.setVisibility(View.VISIBLE);
                        if (applyEntity.getContent() != null && applyEntity.getContent().getFile() != null && applyEntity.getContent().getFile().size() > 0) {
                            fileList.clear();
                            for (int i = 0; i < applyEntity.getContent().getFile().size(); i++) {
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setFile_url(applyEntity.getContent().getFile().get(i).getFile_url());
                                fileEntity.setFile_size(applyEntity.getContent().getFile().get(i).getFile_size());
                                fileEntity.setFile_name(applyEntity.getContent().getFile().get(i).getFile_name());
                                fileList.add(fileEntity);
                            }
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llTjtdxyAppleFileLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A response that does not parse into an entity shows the empty state instead
                    // of the form.
                    showEmpty();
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
    private void compressImg() {
        // One dialog is created and reused across submits; it cannot be cancelled and is closed
        // only in the submitData callbacks.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.setCancelable(false);
        dialog.show();
        List<LocalMedia> newImgList = new ArrayList<>();
        List<FileEntity> newFileList = new ArrayList<>();
        List<String> oldImgList = new ArrayList<>();
        List<OldFileEntity> oldFileList = new ArrayList<>();
        if (llTjtdxyAppleFileLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < fileList.size(); i++) {
                // An attachment whose URL starts with "http" is already on the server and is sent
                // as metadata in oldFile; every other entry is a local file passed on for upload.
                if (fileList.get(i).getFile_url().length() >= 4 && fileList.get(i).getFile_url().substring(0, 4).equals("http")) {
                    OldFileEntity oldFileEntity = new OldFileEntity();
                    oldFileEntity.setFile_url(fileList.get(i).getFile_url());
                    oldFileEntity.setFile_name(fileList.get(i).getFile_name());
                    oldFileEntity.setFile_size(fileList.get(i).getFile_size());
                    oldFileList.add(oldFileEntity);
                } else {
                    newFileList.add(fileList.get(i));
                }
            }
            // Hidden sections and sections with no server entries both give an empty string, so
            // oldFile never carries data from an earlier submit.
            if (oldFileList.size() > 0) {
                oldFile = JSON.toJSONString(oldFileList);
            } else {
                oldFile = "";
            }
        } else {
            oldFile = "";
        }
        if (llTjtdxyApplePicLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < localMediaList.size(); i++) {
                // Pictures are split the same way: "http" paths are gathered into the oldImg JSON
                // array, and local paths go to newImgList for compression.
                if (localMediaList.get(i).getPath().length() >= 4 && localMediaList.get(i).getPath().substring(0, 4).equals("http")) {
                    oldImgList.add(localMediaList.get(i).getPath());
                } else {
                    newImgList.add(localMediaList.get(i));
                }
            }
            if (oldImgList.size() > 0) {
                oldImg = JSON.toJSONString(oldImgList);
            } else {
                oldImg = "";
            }
        } else {
            oldImg = "";
        }
        // Only local pictures are compressed, with pixel and quality compression both turned on;
        // with none, submitData runs at once with the empty list.
        if (newImgList.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            CompressImageOptions.compress(this, config, newImgList, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    submitData(images, newFileList);
                }

                // On a compression error, submitData still runs with the list the compressor
                // returns, so the form is submitted anyway.
                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    //压缩失败也继续提交
                    submitData(images, newFileList);
                }
            }).compress();
        } else {
            submitData(newImgList, newFileList);
        }
    }

    /**
     * Must run after compressImg has set oldImg and oldFile, because both are read from fields
     * rather than passed in.
     */
    private void submitData(List<LocalMedia> mImgList, List<FileEntity> mFileList) {
        // Row names are sent as a JSON array in row order, the same layout loadData reads back
        // from the content.
        List<String> contentList = new ArrayList<>();
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            contentList.add(adapter.getDataSource().get(i).getName());
        }
        // Submit sends cid, the row values, the new pictures and files, and the JSON for
        // already-uploaded items in a single request.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Submit(cid, JSON.toJSONString(contentList), mImgList, mFileList, oldImg, oldFile), new SuccessLoadingListenter() {
            // Left empty because the progress dialog from compressImg is already showing.
            @Override
            public void before() {
            }

            @Override
            public void success(String info) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity entity = FastJsonTo.StringToObject(TjtdxyApplyActivity.this, info, ToastEntity.class);
                // Success only when the response parses and ret is "1"; the activity then returns
                // RESULT_OK to its caller and closes. Any other response keeps the form open with
                // a failure toast.
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(TjtdxyApplyActivity.this, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShort(TjtdxyApplyActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String error) {
                // A request failure closes the dialog and shows the error, leaving the form as it
                // was so it can be submitted again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(TjtdxyApplyActivity.this, error);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


}
