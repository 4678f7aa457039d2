/*
 * Builds and submits a declaration form with a title, a label, free text, up to three images,
 * attached files and a list of approvers. initViewsAndEvents wires the image grid, the file list
 * and the approver grid, and the chosen items land in localMediaList and fileList through the
 * picker callback or onActivityResult. When an id arrives in the extras, loadData fills the form
 * from the server and keeps remote images and files as http paths. On submit, compressImg splits
 * remote entries, which go out as JSON in oldImg and oldFile, from local ones, compresses the
 * local images and hands everything to submitData, which posts the form and finishes with a result
 * code.
 */
package com.example.microcampus.ui.activity.twoclass.student;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.DeclareInfoEntity;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.OldFileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassLeaveData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.twoclass.teacher.ActivityItemMoreAdapter;
import com.example.microcampus.ui.activity.twoclass.tjykdx.SLabelSelectActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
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
 * 创新成果申报
 */

public class DeclareSupplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_declare_supply_title)
    EditText edtDeclareSupplyTitle;
    @BindView(R.id.tv_declare_supply_label)
    TextView tvDeclareSupplyLabel;
    @BindView(R.id.edt_declare_supply_content)
    EditText edtDeclareSupplyContent;
    @BindView(R.id.tv_declare_supply_img)
    TextView tvDeclareSupplyImg;
    @BindView(R.id.gridView_declare_supply_img)
    NoScrollGridView gridViewDeclareSupplyImg;
    @BindView(R.id.tv_declare_supply_file)
    TextView tvDeclareSupplyFile;
    @BindView(R.id.iv_declare_supply_add_file)
    ImageView ivDeclareSupplyAddFile;
    @BindView(R.id.recyclerView_declare_supply_file)
    RecyclerView recyclerViewDeclareSupplyFile;
    @BindView(R.id.rv_declare_supply_approver)
    RecyclerView recyclerViewDeclareSupplyApprover;
    @BindView(R.id.tv_declare_supply_submit)
    TextView tvDeclareSupplySubmit;

    /**
     * label_name is what the submit check looks at, while label_id is what is sent; both are set
     * together from the label selection result or from loaded data.
     */
    private String label_name = "";
    private String label_id = "";
    /**
     * Empty means a new declaration; loadData only fetches when it is non-empty, and it is passed
     * unchanged to the submit request.
     */
    private String id = "";

    /**
     * REQUEST_CODE with HIERARCHY_RESULT_CODE marks the approver result carrying "json_string";
     * REQUESTCODE with RESULTCODE marks the label result carrying "id" and "name".
     */
    public static final int REQUEST_CODE = 200;
    public static final int HIERARCHY_RESULT_CODE = 201;
    public static final int REQUESTCODE = 901;
    public static final int RESULTCODE = 902;

    /**
     * Shared with imgAdapter; entries hold either a local file path or an http URL from loadData,
     * and compressImg tells them apart by that prefix.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private PhotoDialogWindow photoDialogWindow;
    private PicDeclareSupplyAdapter imgAdapter;
    /**
     * Written just before the camera is launched and read back when request 99 returns, since the
     * capture result itself carries no path.
     */
    private String cameraPath = "";

    /**
     * Request codes for the file browser and for the storage and camera permission prompts;
     * onActivityResult and onRequestPermissionsResult branch on them.
     */
    private static final int FILE_SELECT_CODE = 2;
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private TwoClassUploadDataAdapter fileAdapter;
    private List<FileEntity> fileList = new ArrayList<>();

    private ActivityItemMoreAdapter approverAdapter;

    /**
     * JSON array of approvers; submit is blocked while it is empty.
     */
    private String choosePeopleJson = "";
    /**
     * Recomputed from the current lists on every submit, so they never carry entries left over
     * from an earlier attempt.
     */
    private String oldImg = "";
    private String oldFile = "";
    /**
     * Created once and reused; shown in compressImg and dismissed only in submitData's callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_supply;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("创新成果");
        tvDeclareSupplyLabel.setOnClickListener(this);
        ivDeclareSupplyAddFile.setOnClickListener(this);
        tvDeclareSupplySubmit.setOnClickListener(this);

        // The image and file header icons depend on the school id; any other id keeps the layout's
        // own drawables.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvDeclareSupplyImg.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_pic_icon), null, null, null);
            tvDeclareSupplyFile.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_enclosure), null, null, null);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            tvDeclareSupplyImg.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjtdxy_pic_icon), null, null, null);
            tvDeclareSupplyFile.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_two_file), null, null, null);
        }

        tvDeclareSupplySubmit.setBackgroundResource(TwoClassUtil.bgColorEnroll());

        // The adapter gets a limit of three images; the cell just past the last image acts as the
        // add tile.
        imgAdapter = new PicDeclareSupplyAdapter(this, localMediaList, 3);
        gridViewDeclareSupplyImg.setAdapter(imgAdapter);

        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 takes a photo and position 1 opens the gallery picker; without camera
                // permission the request is made first, and onRequestPermissionsResult resumes
                // with startOpenCamera once it is granted.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(DeclareSupplyActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(DeclareSupplyActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (position == 1) {
                    // A fresh empty list means nothing is preselected in the picker;
                    // resultCallback then appends to what is already shown.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(DeclareSupplyActivity.this, true, selectList, 3));
                    PictureConfig.getPictureConfig().openPhoto(DeclareSupplyActivity.this, resultCallback);
                }
            }
        });

        imgAdapter.setOnClickListener(new PicDeclareSupplyAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int p) {
                // The size guard ignores positions past the end of the list instead of throwing.
                if (localMediaList.size() > p) {
                    localMediaList.remove(p);
                    imgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // Only the add tile opens the dialog; for example, with two images shown, a click
                // on position 2 opens it, while positions 0 and 1 do nothing here.
                if (position == localMediaList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(DeclareSupplyActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(gridViewDeclareSupplyImg);
                }
            }
        });

        recyclerViewDeclareSupplyFile.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new TwoClassUploadDataAdapter();
        recyclerViewDeclareSupplyFile.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteListener(new TwoClassUploadDataAdapter.onDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by the adapter's position, so fileList and the adapter's list must stay
                // in the same order.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        // Approvers are shown five to a row.
        recyclerViewDeclareSupplyApprover.setLayoutManager(new GridLayoutManager(this, 5));
        approverAdapter = new ActivityItemMoreAdapter(this, 4);
        recyclerViewDeclareSupplyApprover.setAdapter(approverAdapter);

    }


    /**
     * Does nothing when no app can handle ACTION_IMAGE_CAPTURE. Otherwise it creates the output
     * file, remembers its path in cameraPath and starts the capture with request 99, which
     * onActivityResult turns into a new image entry.
     */
    public void startOpenCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            // 6.0 及以上通过 FileProvider 提供拍照输出的 Uri
            String authority = getPackageName() + ".provider";
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    FileProvider.getUriForFile(mContext, authority, cameraFile) : Uri.fromFile(cameraFile);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(imageCaptureIntent, 99);
        }
    }

    /**
     * Opens the ExplorerFile browser rooted at external storage; the chosen file's path comes back
     * under "path" for FILE_SELECT_CODE.
     */
    private void readFile() {
        Intent intent = new Intent();
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment
                .getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(this, ExplorerFile.class);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /**
     * Appends picks only while fewer than three images are held; for example, with two already
     * shown and three picked, only the first pick is added.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (localMediaList.size() < 3)
                    localMediaList.add(resultList.get(i));
            }
            imgAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onClick(View view) {
        if (view == tvDeclareSupplyLabel) {
            readyGoForResult(SLabelSelectActivity.class, REQUESTCODE);
        } else if (view == ivDeclareSupplyAddFile) {
            // Browsing files needs WRITE_EXTERNAL_STORAGE; when it is missing the request is made
            // and readFile runs from onRequestPermissionsResult after a grant.
            if (PermissionsChecker.checkPermission(DeclareSupplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                readFile();
            } else {
                ActivityCompat.requestPermissions(DeclareSupplyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
            }
        } else if (view == tvDeclareSupplySubmit) {
            // Checks run in a fixed order (title, label, at least one image, approver), and the
            // first failure shows a toast and stops; content and files are optional.
            if (TextUtils.isEmpty(edtDeclareSupplyTitle.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入标题");
                return;
            }
            if (TextUtils.isEmpty(label_name)) {
                ToastUtil.showShort(this, "请选择标签");
                return;
            }
            if (localMediaList != null && localMediaList.size() == 0) {
                ToastUtil.showShort(this, "最少选择一张图片");
                return;
            }
            if (TextUtils.isEmpty(choosePeopleJson)) {
                ToastUtil.showShort(this, "请选择审批人");
                return;
            }
            //压缩图片并上传
            compressImg();
        }
    }

    /**
     * Shows a modal, non-cancelable progress dialog, splits remote from local entries, stores the
     * remote ones as JSON, then compresses the local images before calling submitData.
     */
    private void compressImg() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.setCancelable(false);
        dialog.show();

        // mFileList is final so the compression callbacks can pass it on.
        List<LocalMedia> mImgList = new ArrayList<>();
        final List<FileEntity> mFileList = new ArrayList<>();

        List<String> oldImgs = new ArrayList<>();
        List<OldFileEntity> oldFileEntities = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            // A path that starts with "http" came from loadData and is sent back by URL rather
            // than uploaded again; the length check keeps substring from throwing on paths shorter
            // than four characters.
            if (localMediaList.get(i).getPath().length() >= 4 && localMediaList.get(i).getPath().substring(0, 4).equals("http")) {
                oldImgs.add(localMediaList.get(i).getPath());
            } else {
                mImgList.add(localMediaList.get(i));
            }
        }

        for (int i = 0; i < fileList.size(); i++) {
            // Remote files keep their URL, name and size, so the server can keep them as they are.
            if (fileList.get(i).getFile_url().length() >= 4 && fileList.get(i).getFile_url().substring(0, 4).equals("http")) {
                OldFileEntity oldFileEntity = new OldFileEntity();
                oldFileEntity.setFile_url(fileList.get(i).getFile_url());
                oldFileEntity.setFile_name(fileList.get(i).getFile_name());
                oldFileEntity.setFile_size(fileList.get(i).getFile_size());
                oldFileEntities.add(oldFileEntity);
            } else {
                mFileList.add(fileList.get(i));
            }
        }

        // oldImg and oldFile carry the remote entries, and are emptied when none is left.
        if (oldImgs.size() > 0) {
            // For example, two remote images give a JSON array of their two URL strings; none
            // gives an empty string.
            oldImg = JSON.toJSONString(oldImgs);
        } else {
            oldImg = "";
        }
        if (oldFileEntities.size() > 0) {
            oldFile = JSON.toJSONString(oldFileEntities);
        } else {
            oldFile = "";
        }

        // Only local images are compressed. The error callback still submits the images it is
        // handed, so a failed compression does not block sending, and with no local images
        // submitData runs at once with an empty list.
        if (mImgList.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            CompressImageOptions.compress(this, config, mImgList, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    submitData(images, mFileList);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    submitData(images, mFileList);
                }
            }).compress();
        } else {
            submitData(mImgList, mFileList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Label selection result: the id is kept for the request and the name is both shown and
        // used by the submit check.
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            label_id = data.getStringExtra("id");
            label_name = data.getStringExtra("name");
            tvDeclareSupplyLabel.setText(label_name);
        }

        // A new photo is added only when the camera reports RESULT_OK, using the path saved by
        // startOpenCamera.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(cameraPath);
                localMediaList.add(localMedia);
                imgAdapter.notifyDataSetChanged();
            }
        }

        //选择文件
        if (requestCode == FILE_SELECT_CODE && data != null) {
            String uri = data.getStringExtra("path");
            FileEntity fileEntity = new FileEntity();
            fileEntity.setFile_url(uri);

            if (uri != null) {
                // The display name is the text after the last slash; for example,
                // "/sdcard/docs/report.pdf" gives "report.pdf".
                fileEntity.setFile_name(uri.substring(uri.lastIndexOf("/") + 1));
                File file = new File(uri);
                try (FileInputStream fis = new FileInputStream(file)) {
                    // The size is taken from available() on a freshly opened stream and formatted
                    // for display.
                    long fileSize = fis.available();
                    fileEntity.setFile_size(FileUtil.FormetFileSize(Long.parseLong(String.valueOf(fileSize))));
                    // 2 * 1024 * 1024 is 2,097,152 bytes; a file of that size or more only shows a
                    // toast and is not added.
                    if (fileSize >= (2 * 1024 * 1024)) {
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

        //选择审批人
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            // The JSON string is kept for submit and parsed into LevelData only to show the
            // approvers; a parse failure shows a toast.
            choosePeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> gradeList = JSON.parseArray(choosePeopleJson, LevelData.class);
                approverAdapter.setData(gradeList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Each permission result resumes its pending action on a grant, or shows a denial toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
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

    /**
     * Runs only in edit mode. Each field is filled only when the response has a non-empty value,
     * images and files replace the current lists with server URLs that compressImg later treats as
     * remote, and the approver JSON is rebuilt holding only each approver's sn.
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(id)) {
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.DeclareGetInfo(id), new SuccessLoadingListenter() {
                @Override
                public void success(String response) {
                    showSuccess();
                    // The declaration is parsed from the "info" key of the response, and nothing
                    // is filled when parsing yields null.
                    DeclareInfoEntity entity = FastJsonTo.StringToObject(DeclareSupplyActivity.this, response, DeclareInfoEntity.class, "info");
                    if (entity != null) {
                        if (!TextUtils.isEmpty(entity.getTitle())) {
                            edtDeclareSupplyTitle.setText(entity.getTitle());
                        }
                        //标签
                        if (!TextUtils.isEmpty(entity.getLabel_nm())) {
                            label_name = entity.getLabel_nm();
                            label_id = entity.getLabel_id();
                            tvDeclareSupplyLabel.setText(label_name);
                        }
                        //内容
                        if (!TextUtils.isEmpty(entity.getContent())) {
                            edtDeclareSupplyContent.setText(entity.getContent());
                        }
                        //图片
                        if (entity.getImg() != null && entity.getImg().size() > 0) {
                            localMediaList.clear();
                            for (int i = 0; i < entity.getImg().size(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(entity.getImg().get(i));
                                localMediaList.add(localMedia);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                        //文件
                        if (entity.getFile() != null && entity.getFile().size() > 0) {
                            fileList.clear();
                            for (int i = 0; i < entity.getFile().size(); i++) {
                                FileEntity entity1 = new FileEntity();
                                entity1.setFile_url(entity.getFile().get(i).getFile_url());
                                entity1.setFile_size(entity.getFile().get(i).getFile_size());
                                entity1.setFile_name(entity.getFile().get(i).getFile_name());
                                fileList.add(entity1);
                            }
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }

                        if (entity.getAudit() != null && entity.getAudit().size() > 0) {
                            approverAdapter.setData(entity.getAudit());

                            List<TwoClassLeaveData> cacheLeaveData = new ArrayList<>();
                            for (int i = 0; i < entity.getAudit().size(); i++) {
                                TwoClassLeaveData leaveData = new TwoClassLeaveData();
                                leaveData.setSn(entity.getAudit().get(i).getSn());
                                cacheLeaveData.add(leaveData);
                            }
                            choosePeopleJson = JSON.toJSONString(cacheLeaveData);
                        }
                    }

                }

                @Override
                public void fail(String error) {
                    // showSuccess clears the loading state on failure too, so the form is not left
                    // behind the loading view.
                    showSuccess();
                    ToastUtil.showShort(DeclareSupplyActivity.this, error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    /**
     * Without extras id stays empty and the screen creates a new declaration.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id");
        }
    }

    /**
     * Reads title and content when the request is sent, so edits made during compression are
     * included. A ret of "1" counts as success: it sets RESULT_CODE_EDIT for the calling list and
     * finishes; any other reply shows a failure toast and keeps the form open.
     */
    private void submitData(List<LocalMedia> mImgList, List<FileEntity> mFileList) {

        String title = edtDeclareSupplyTitle.getText().toString().trim();
        String content = edtDeclareSupplyContent.getText().toString().trim();
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.DeclareSubmit(id, label_id, title, content, choosePeopleJson, mImgList, mFileList, oldImg, oldFile), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                // The dialog shown in compressImg is dismissed in both outcomes so the screen is
                // usable again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity entity = FastJsonTo.StringToObject(DeclareSupplyActivity.this, response, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(DeclareSupplyActivity.this, "提交成功");
                    DeclareSupplyActivity.this.setResult(DeclareListActivity.RESULT_CODE_EDIT);
                    DeclareSupplyActivity.this.finish();
                } else {
                    ToastUtil.showShort(DeclareSupplyActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(DeclareSupplyActivity.this, error);
            }

            // Left empty because compressImg has already shown the progress dialog.
            @Override
            public void before() {

            }
        });
    }

}
