/*
 * Provides a feedback form for a cloud sign-in. The user must enter a remark, may attach photos
 * from the camera or gallery, and then submits. Submission shows a progress dialog and compresses
 * the photos when there are any, then posts. The post goes to the sign API when a SignEntity was
 * passed, otherwise to the second-class API with cid. bitmapEntityList is the shared photo list:
 * it backs the grid adapter and the evidence count, and every change to it is followed by
 * notifyDataSetChanged and a count refresh. cameraPath carries the captured file's path from
 * startOpenCamera to onActivityResult.
 */
package com.example.microcampus.ui.activity.sign;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.microtopic.PicAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 云签到反馈页面
 */
public class SignFeedBackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gv_report_upload_photos)
    NoScrollGridView gv_upload_photos;//上传图片GridView
    @BindView(R.id.et_report_additional_remarks)
    EditText et_remarks;
    @BindView(R.id.tv_report_input_num)
    TextView tv_input_num;
    @BindView(R.id.tv_report_evidence_num)
    TextView tv_evidence_num;
    @BindView(R.id.iv_report_back)
    ImageView iv_back;
    @BindView(R.id.tv_report_right)
    TextView tv_right;

    /**
     * Location read from the bundle; 0 when the key is missing.
     */
    private double latitude;
    private double longitude;
    private SignEntity signEntity;
    private PicAdapter gv_adapter;
    /**
     * Used only when signEntity is null, as the id for the second-class feedback call.
     */
    private String cid = "";
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Set just before the camera is launched and read when request 99 returns, so it holds the
     * last capture's file.
     */
    private String cameraPath = "";
    private List<LocalMedia> bitmapEntityList = new ArrayList<>();
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    /**
     * Matched in onRequestPermissionsResult to resume opening the camera after the user answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private ProgressDialog dialog;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        signEntity = (SignEntity) bundle.getSerializable("signEntity");
        latitude = bundle.getDouble("Latitude", 0);
        longitude = bundle.getDouble("Longitude", 0);
        cid = bundle.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_feedback;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Built once here; compressImg shows it and both response callbacks dismiss it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        // The list is given to the adapter below, so it must be cleared before, not replaced
        // after.
        bitmapEntityList.clear();
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_right.setBackgroundResource(TwoClassUtil.bgColorEnroll());
        gv_adapter = new PicAdapter(this, bitmapEntityList, 3);
        gv_upload_photos.setAdapter(gv_adapter);
        et_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length, for example "12" for twelve characters, and "0" once
                // the field is emptied.
                if (!TextUtils.isEmpty(s)) {
                    tv_input_num.setText(String.valueOf(s.length()));
                } else {
                    tv_input_num.setText(String.valueOf(0));
                }
            }
        });
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 of the photo dialog means camera; position 1 means gallery.
                if (position == 0) {
                    // Without camera permission a request is made instead; if it is granted,
                    // onRequestPermissionsResult opens the camera.
                    if (ContextCompat.checkSelfPermission(SignFeedBackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SignFeedBackActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (position == 1) {
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    // Each gallery pick starts from an empty list; picked items come back through
                    // resultCallback, which appends them to bitmapEntityList.
                    PictureConfig.init(PictureSelectorConfig.getConfig(SignFeedBackActivity.this, true, list, 3));
                    PictureConfig.getPictureConfig().openPhoto(SignFeedBackActivity.this, resultCallback);
                }
            }
        });
        gv_adapter.setOnClickListener(new PicAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                // The bounds check makes a delete at an index the list no longer has do nothing.
                if (bitmapEntityList.size() > pos) {
                    bitmapEntityList.remove(pos);
                    gv_adapter.notifyDataSetChanged();
                    tv_evidence_num.setText(bitmapEntityList.size() + "");
                }
            }

            @Override
            public void onPicClick(int pos) {
                // Only a tap at the index equal to the list size opens the chooser; with two
                // photos, only position 2 does.
                if (pos == bitmapEntityList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(SignFeedBackActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(gv_upload_photos);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        if (iv_back == view) {
            BaseTools.closeKeyBord(this);
            finish();
        } else if (tv_right == view) {
            BaseTools.closeKeyBord(this);
            String tv_remarks = et_remarks.getText().toString();
            // A remark is required; an empty one stops here with a toast, before any dialog or
            // upload.
            if (TextUtils.isEmpty(tv_remarks)) {
                ToastUtil.showShort(this, getString(R.string.sign_feedback_content));
                return;
            }
            // With photos, compression runs first and then publishes; without photos, publish runs
            // directly and no progress dialog is shown.
            if (bitmapEntityList != null && bitmapEntityList.size() > 0) {
                compressImg(bitmapEntityList, tv_remarks);
            } else {
                publish(bitmapEntityList, tv_remarks);
            }
        }
    }

    private void compressImg(final List<LocalMedia> result, final String content) {
        if (dialog != null) {
            dialog.show();
        }
        // Both pixel-size and quality compression are applied to each image.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(SignFeedBackActivity.this, config, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    publish(images, content);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // The error callback also publishes whatever list it receives, so a compression
                // failure still submits.
                if (images != null && images.size() > 0) {
                    publish(images, content);
                }
            }
        }).compress();
    }

    private void publish(List<LocalMedia> result, String content) {
        // A present SignEntity selects the sign API with its id, type and formatted day; otherwise
        // the second-class API is called with cid.
        if (signEntity != null) {
            // The photo count is taken from bitmapEntityList, while the files sent are result,
            // which is the compressed list when compression ran.
            HttpPost.getStringData(SignFeedBackActivity.this, ApiPresent.addSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay()), longitude, latitude, content, bitmapEntityList.size(), result), new SuccessLoadingListenter() {
                        @Override
                        public void before() {
                        }

                        @Override
                        public void success(String result) {
                            // The dialog is dismissed only if showing, since the no-photo path
                            // never shows it.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The screen closes only when FastJsonTo.StringToTrue accepts the
                            // response; otherwise the form stays open for another try.
                            if (FastJsonTo.StringToTrue(SignFeedBackActivity.this, result)) {
                                ToastUtil.showShort(SignFeedBackActivity.this, getString(R.string.sign_feedback_success));
                                finish();
                            }
                        }

                        @Override
                        public void fail(String error) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ToastUtil.showShort(SignFeedBackActivity.this, error);
                        }
                    }
            );
        } else {
            TwoClassHttpPost.getStringData(SignFeedBackActivity.this, TwoClassApiPresent.addFeedback(cid, longitude, latitude, content, bitmapEntityList.size(), result), new SuccessLoadingListenter() {
                        @Override
                        public void before() {

                        }

                        @Override
                        public void success(String result) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (FastJsonTo.StringToTrue(SignFeedBackActivity.this, result)) {
                                ToastUtil.showShort(SignFeedBackActivity.this, getString(R.string.sign_feedback_success));
                                finish();
                            }
                        }

                        @Override
                        public void fail(String error) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ToastUtil.showShort(SignFeedBackActivity.this, error);
                        }
                    }
            );
        }
    }

    public void startOpenCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            String authorities = getPackageName() + ".provider";
            // From API 23 a FileProvider content URI is used, with an authority of the package
            // name plus ".provider"; for example, package a.b gives "a.b.provider". Older versions
            // use a plain file URI.
            Uri imageUri = Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(mContext, authorities, cameraFile) :
                    Uri.fromFile(cameraFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is matched in onActivityResult to collect the captured file.
            startActivityForResult(takePictureIntent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is added; a cancelled camera leaves the list unchanged.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            bitmapEntityList.add(localMedia);
            gv_adapter.notifyDataSetChanged();
            tv_evidence_num.setText("" + bitmapEntityList.size());
        }
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Items are appended only while the list holds fewer than 3; with 2 photos and 3
            // picked, only the first pick is kept.
            for (int i = 0; i < resultList.size(); i++) {
                if (bitmapEntityList.size() < 3) {
                    bitmapEntityList.add(resultList.get(i));
                }
            }
            gv_adapter.notifyDataSetChanged();
            tv_evidence_num.setText(String.valueOf(bitmapEntityList.size()));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grant array, such as after an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
