/*
 * Screen for submitting a report. It loads report reasons from the server into a single-choice
 * list, collects evidence photos from the camera or the gallery (gallery picks are capped at
 * three), and limits the remark text to 200 characters. Photos go into bitmapEntityList, which the
 * grid adapter shares, and the chosen reason's row goes into id. Submitting requires a reason.
 * With photos, they are first compressed behind a progress dialog; then publish sends the remark,
 * the reason and the extras read in getBundleExtras. A successful reply sets
 * CardWallActivity.RESULT_CODE and closes the screen.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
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
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.ReportReasonEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.callwall.CardWallActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyListView;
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
 * 举报的activity
 */

public class ReportActivity extends BaseActivity implements View.OnClickListener {


    //相册请求码
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    //相机请求码
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * The views below are filled in by ReportActivity_ViewBinding, so they stay package-visible
     * and are null until binding has run.
     */
    @BindView(R.id.lv_report_reason_list)
    MyListView lv_reason_list;
    @BindView(R.id.gv_report_upload_photos)
    NoScrollGridView gv_upload_photos;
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
     * uid, identity, type and pid come from the launching intent and are only passed through to
     * the report request in publish.
     */
    private String uid;
    private String identity;
    private PicAdapter gv_adapter;
    /**
     * Evidence photos. The same list instance is handed to PicAdapter, so every change here is
     * followed by notifyDataSetChanged and a refresh of tv_evidence_num.
     */
    private List<LocalMedia> bitmapEntityList = new ArrayList<>();
    private ReportReasonAdapter lv_adapter;
    /**
     * Reasons filled by loadData. The same instance backs ReportReasonAdapter, so it is cleared
     * and refilled rather than replaced.
     */
    private List<ReportReasonEntity> reasonEntityList = new ArrayList<>();
    /**
     * Row of the chosen reason in reasonEntityList, -1 until a row is tapped. onClick refuses to
     * submit while it is -1, and publish uses it as the list index.
     */
    private int id = -1;
    private PhotoDialogWindow photoDialogWindow;
    private String type;
    private String pid;
    /**
     * Spinner shown while photos compress and upload. A submit without photos never shows it,
     * which is why every dismiss checks isShowing first.
     */
    private ProgressDialog dialog;
    @Override
    protected void getBundleExtras(Bundle extras) {
        uid = extras.getString("TO_SEEPEOPLE_ID");
        identity = extras.getString("TO_SEEPEOPLE_IDENTITY");
        type=extras.getString("type");
        pid=extras.getString("t_id");

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViewsAndEvents() {
   //设置dialog
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        bitmapEntityList.clear();
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // The grid works on bitmapEntityList itself, so additions and deletions made in this class
        // show up after a notify.
        gv_adapter = new PicAdapter(this, bitmapEntityList,3);
        gv_upload_photos.setAdapter(gv_adapter);
        lv_adapter = new ReportReasonAdapter(this, reasonEntityList);

        lv_reason_list.setAdapter(lv_adapter);
        // Keeps remarks to 200 characters and keeps tv_input_num in step with the length; see
        // MyTextWatcher.
        et_remarks.addTextChangedListener(new MyTextWatcher(et_remarks, 200));
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 is the camera. Without the CAMERA permission it asks first, and
                // onRequestPermissionsResult opens the camera once the permission is granted.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(ReportActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(ReportActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                // Position 1 opens the gallery picker with a new empty selection list and the
                // number 3. The picks arrive in resultCallback.
                if (position == 1) {
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(ReportActivity.this, true, selectList, 3));
                    PictureConfig.getPictureConfig().openPhoto(ReportActivity.this, resultCallback);
                }

            }
        });



        gv_adapter.setOnClickListener(new PicAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int p) {

                // Ignores a stale index. For example, p = 3 while only indices 0 to 2 exist would
                // otherwise throw.
                if (bitmapEntityList.size() > p) {
                    bitmapEntityList.remove(p);
                    gv_adapter.notifyDataSetChanged();
                    tv_evidence_num.setText(bitmapEntityList.size() + "");
                }

            }

            @Override
            public void onPicClick(int p) {
                // Only the cell at index size, one past the last photo, opens the photo source
                // popup, which is recreated if it is null. Taps on existing photos do nothing
                // here.
                if (p == bitmapEntityList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(ReportActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(gv_upload_photos);

                }

            }
        });
        lv_adapter.setOnClickListener(new ReportReasonAdapter.onItemClickListener() {
            @Override
            public void onSClick(int position) {
                // Stores the tapped row; the adapter has already moved its check mark to that row.
                id = position;
            }
        });


    }

    /**
     * Launches the system camera with request code 99 and has it write to a new file whose path is
     * kept in cameraPath for onActivityResult. If no app handles the capture intent, nothing
     * happens.
     */
    public void startOpenCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机应用
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时文件
            File tempFile = FileUtils.createCameraFile(this, 1);
            cameraPath = tempFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            // From Android 6.0 up, the file is shared through a FileProvider content Uri under the
            // authority packageName + ".provider", which has to be declared for the app. Older
            // versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri imgUri = FileProvider.getUriForFile(mContext, authority, tempFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            } else {
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            startActivityForResult(takePhotoIntent, 99);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

                // Fetches the reason types and parses them from the "reportTypeData" field of the
                // reply. The old entries are cleared first; new ones are added and redrawn only
                // when the parse yields a non-empty list.
                HttpPost.getStringData(this, ApplyApiPresent.getGetReportTypeData(), new SuccessLoadingListenter() {
                    @Override
                    public void success(String results) {
                        showSuccess();
                        reasonEntityList.clear();
                        List<ReportReasonEntity> officeHoursEntities = FastJsonTo.StringToList(ReportActivity.this, results, ReportReasonEntity.class, "reportTypeData");
                        if (officeHoursEntities != null && officeHoursEntities.size() > 0) {
                            reasonEntityList.addAll(officeHoursEntities);
                            lv_adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(String context) {
                        showError(context);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
            }



        @Override
        protected void onResume () {
            super.onResume();


        }

        @Override
        protected void onPause () {
            super.onPause();


        }


        @Override
        public void onClick (View view){
            // Back hides the soft keyboard before finishing.
            if (view == iv_back) {
                BaseTools.closeKeyBord(ReportActivity.this);
                finish();
                return;
            }
            if (view == tv_right) {
                BaseTools.closeKeyBord(ReportActivity.this);
                String content = et_remarks.getText().toString();
                // A reason is mandatory. Remarks and photos are optional, and an empty remark is
                // sent as an empty string.
                if (id == -1) {
                    ToastUtil.showShort(ReportActivity.this, getString(R.string.please_select_the_reason));
                    return;
                }
                // With photos, compression runs first and calls publish itself. Without photos,
                // publish gets the empty list directly and no progress dialog appears.
                if (bitmapEntityList != null && bitmapEntityList.size() > 0) {
                    compressImg(bitmapEntityList, content);
                } else {
                    publish(bitmapEntityList, content);
                }
            }

        }
    /**
     * 压缩图片
     */
    private void compressImg(final List<LocalMedia> result, final String content) {
        if (dialog != null) {
            dialog.show();
        }
        // Both pixel and quality compression are enabled. The listener hands the results to
        // publish, so the dialog shown above stays up until publish's callbacks dismiss it.
        CompressConfig compressConfig = CompressConfig.ofDefaultConfig();
        compressConfig.enablePixelCompress(true);
        compressConfig.enableQualityCompress(true);

        CompressImageOptions.compress(this, compressConfig, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    publish(images, content);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // Even on error, any images the library hands back are still uploaded. Only when
                // none come back is the dialog closed and the message shown, or the generic fail
                // string if the message is null.
                if (images != null && images.size() > 0) {
                    publish(images, content);
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShort(ReportActivity.this, msg != null ? msg : getString(R.string.fail));
                }


            }
        }).compress();

    }

    /**
     * 提交举报
     */
    private void publish(List<LocalMedia> images, String content) {


        // The request carries the server id of reasonEntityList at index id, not the row number,
        // so id must still point at a loaded reason.
        HttpPost.getStringData(this, ApplyApiPresent.getAddReport(content, reasonEntityList.get(id).getId(), uid, identity, pid, type, images), new SuccessLoadingListenter() {
            @Override
            public void success(String results) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                ToastEntity toastEntity = FastJsonTo.StringToObject(ReportActivity.this, results, ToastEntity.class);
                // The reply counts as a success only if it parses to a ToastEntity whose isInfo is
                // true. In that case the caller receives CardWallActivity.RESULT_CODE and the
                // screen closes.
                if (toastEntity != null && toastEntity.getIsInfo()) {
                    ToastUtil.showShort(ReportActivity.this, getString(R.string.success));
                    setResult(CardWallActivity.RESULT_CODE);
                    finish();
                } else {
                    ToastUtil.showShort(ReportActivity.this, getString(R.string.fail));
                }

            }

            @Override
            public void fail(String context) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(ReportActivity.this, context);

            }

            // No loading state is shown here. When photos were sent, the dialog opened in
            // compressImg shows the progress.
            @Override
            public void before() {
            }
        });


    }
    //请求后的回调接口
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        // Adds picks only while the total is under 3 and drops the rest. For example, with 2
        // photos present and 3 picked, only the first pick is added, giving 3.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (bitmapEntityList.size() < 3) {
                    bitmapEntityList.add(resultList.get(i));
                }
            }
            gv_adapter.notifyDataSetChanged();
            tv_evidence_num.setText(bitmapEntityList.size() + "");
        }
    };
        /**
         * The read-picture code falls through into the camera case, but only the camera code is
         * acted on: a grant opens the camera and a denial shows a toast. Both codes are then
         * passed to the superclass.
         */
        @Override
        public void onRequestPermissionsResult ( int requestCode, String[] permissions,
        int[] grantResults){
            switch (requestCode) {
                //相册请求码
                case MY_PERMISSIONS_REQUEST_READ_PICTURE:

                    //相机
                case MY_PERMISSIONS_REQUEST_CAMERA:
                    if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
                        if (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                            startOpenCamera();
                        } else {
                            // 没有获取到权限，做特殊处理
                            ToastUtil.showShort(ReportActivity.this, getResources().getString(R.string.Permission_Denied));
                        }
                    }
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
                default:
                    break;
            }
        }

        /**
         * Trims input past limit by cutting the excess out of the text just typed or pasted. It
         * uses the length before the change and the change offset saved by the two earlier
         * callbacks.
         */
        class MyTextWatcher implements TextWatcher {
            private EditText text;
            private int limit;

            public MyTextWatcher(EditText text, int limit) {
                this.limit = limit;
                this.text = text;
            }

            //限制edittext输入时的监听事件
            int before_length;
            /**
             * Start offset of the latest change, taken from onTextChanged.
             */
            int cursor = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before_length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cursor = start;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int input_len = s.length();
                tv_input_num.setText(input_len + "");
                if (input_len > limit) {
                    // Example with limit 200: with 199 characters, pasting 5 at offset 50 gives
                    // input_len 204, start_pos 50+5-4 = 51 and end_pos 55. So the last 4 pasted
                    // characters are removed, the first is kept, and the cursor lands at 51.
                    int start_pos = cursor + (input_len - before_length) - (input_len - limit);
                    int end_pos = cursor + (input_len - before_length);
                    s = s.delete(start_pos, end_pos);
                    // Both the delete and setText run this watcher again. The length is then 200,
                    // so those passes only update the counter to the trimmed length.
                    text.setText(s.toString());
                    text.setSelection(start_pos);

                }
            }
        }

        /**
         * Path of the file the camera writes to. It is set in startOpenCamera just before launch
         * and read when request 99 returns.
         */
        private String cameraPath="";


        @Override
        protected void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);

            //相机返回
            if (requestCode == 99 && resultCode == RESULT_OK) {
                // On RESULT_OK for request 99, the file at cameraPath is wrapped in a LocalMedia
                // and added as evidence. A cancelled capture adds nothing.
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPath(cameraPath);
                bitmapEntityList.add(localMedia);
                gv_adapter.notifyDataSetChanged();
                tv_evidence_num.setText(bitmapEntityList.size() + "");
            }
        }

    }
