/*
 * Loads one task application's details by the id passed in the launch extras, shows its audit
 * state, and lets the user attach up to four proof images from the camera or gallery, then submit,
 * delete or complain about it. loadData posts the request; on success it parses the "info" object
 * into panAppDetailEntity, and setData fills the views, sets button visibility from the audit
 * type, attaches the delete, submit and complaint handlers, and rebuilds localMediaList from the
 * server's image URLs. localMediaList backs the image grid adapter, and camera results, gallery
 * picks and deletions all change it and then refresh the adapter. Submitting splits the list into
 * remote URLs and local files, compresses the local ones and posts both lists; a successful submit
 * or delete sets result code 111.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.AppFailDialog;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情
 */
public class PanAppDetailPersonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these fields from the layout ids. Each step image id carries its row and
     * column, so step_1_3 is the third image of row one, which onClick passes on as goStep(1, 2).
     */
    @BindView(R.id.iv_app_detail_pic)
    ImageView ivAppDetailPic;
    @BindView(R.id.tv_app_detail_title)
    TextView tvAppDetailTitle;
    @BindView(R.id.tv_app_detail_count)
    TextView tvAppDetailCount;
    @BindView(R.id.tv_app_detail_money)
    TextView tvAppDetailMoney;
    @BindView(R.id.tv_app_detail_introduce)
    TextView tvAppDetailIntroduce;
    @BindView(R.id.iv_app_detail_step_1_1)
    ImageView ivAppDetailStep11;
    @BindView(R.id.iv_app_detail_step_1_2)
    ImageView ivAppDetailStep12;
    @BindView(R.id.iv_app_detail_step_1_3)
    ImageView ivAppDetailStep13;
    @BindView(R.id.iv_app_detail_step_1_4)
    ImageView ivAppDetailStep14;
    @BindView(R.id.iv_app_detail_step_2_1)
    ImageView ivAppDetailStep21;
    @BindView(R.id.iv_app_detail_step_2_2)
    ImageView ivAppDetailStep22;
    @BindView(R.id.tv_pan_app_detail_full_state)
    TextView tvPanAppDetailFullState;
    @BindView(R.id.tv_pan_app_detail_full_state_view)
    TextView tvPanAppDetailFullStateView;
    @BindView(R.id.ngv_pan_app_detail_full_pic)
    NoScrollGridView ngvPanAppDetailFullPic;
    @BindView(R.id.tv_pan_app_detail_full_delete)
    TextView tvPanAppDetailFullDelete;
    @BindView(R.id.tv_pan_app_detail_full_submit)
    TextView tvPanAppDetailFullSubmit;
    @BindView(R.id.tv_pan_app_detail_full_message)
    TextView tvPanAppDetailFullMessage;
    @BindView(R.id.tv_pan_app_detail_full_copy)
    TextView tvPanAppDetailFullCopy;
    @BindView(R.id.tv_pan_app_detail_full_create_time)
    TextView tvPanAppDetailFullCreateTime;

    /**
     * Drawable ids handed to the step viewer, in display order: four for row one and two for row
     * two, matching the six step image views.
     */
    private ArrayList<Integer> stepList1;
    private ArrayList<Integer> stepList2;
    /**
     * Only created when the audit type is audit_type_ng, so it stays null in every other state and
     * onClick checks it before showing.
     */
    private AppFailDialog appFailDialog;
    /**
     * Built on the first delete tap and reused for later taps.
     */
    private AlertDialog deleteDialog;
    /**
     * Progress dialog shown while images are compressed; created once and reused by compressImg.
     */
    private ProgressDialog dialog;

    //待审核
    public static final int audit_type_wait = 0;
    //通过
    public static final int audit_type_ok = 1;
    //不通过
    public static final int audit_type_ng = 2;
    //开始任务
    public static final int audit_type_open = 3;

    /**
     * Application id from the launch extras, used for loading, submitting and cancelling; when it
     * is null or empty loadData sends nothing.
     */
    private String id;
    /**
     * Null until the first successful load. The delete, submit and complaint listeners are
     * attached in setData, so they only exist once this holds data.
     */
    private PanAppDetailEntity panAppDetailEntity;

    /**
     * Built over localMediaList itself with a limit of 4, the same cap the gallery picker and
     * resultCallback use.
     */
    private PicStateAdapter mPicAdapter;
    private PhotoDialogWindow photoDialogWindow;
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 0x01;//读取存储权限
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0x03;//相机权限
    /**
     * Holds both http URLs restored from the server and local file paths added on the device;
     * compressImg later splits the two apart by prefix.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app_detail_full;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when the key is missing, and loadData then skips the request.
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_detail_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        // The complaint entry shows at once, but its click listener is only set in setData after
        // data arrives.
        tvToolbarRight.setText(R.string.pan_detail_complaint);

        // List order matters because goStep sends an index into these lists as the starting
        // position.
        stepList1 = new ArrayList<>();
        stepList1.add(R.mipmap.ic_app_step_1_1);
        stepList1.add(R.mipmap.ic_app_step_1_2);
        stepList1.add(R.mipmap.ic_app_step_1_3);
        stepList1.add(R.mipmap.ic_app_step_1_4);
        stepList2 = new ArrayList<>();
        stepList2.add(R.mipmap.ic_app_step_2_1);
        stepList2.add(R.mipmap.ic_app_step_2_2);

        ivAppDetailStep11.setOnClickListener(this);
        ivAppDetailStep12.setOnClickListener(this);
        ivAppDetailStep13.setOnClickListener(this);
        ivAppDetailStep14.setOnClickListener(this);
        ivAppDetailStep21.setOnClickListener(this);
        ivAppDetailStep22.setOnClickListener(this);
        tvPanAppDetailFullCopy.setOnClickListener(this);
        tvPanAppDetailFullStateView.setOnClickListener(this);

        mPicAdapter = new PicStateAdapter(this, localMediaList, 4);
        ngvPanAppDetailFullPic.setAdapter(mPicAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int index) {
                // Index 0 is the camera and 1 is the gallery; any other index does nothing.
                if (index == 0) {//相机
                    // Without camera permission the request is sent, and
                    // onRequestPermissionsResult opens the camera if the user grants it.
                    if (ContextCompat.checkSelfPermission(PanAppDetailPersonActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PanAppDetailPersonActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (index == 1) {//相册
                    // A fresh empty list goes to the picker instead of localMediaList. Chosen
                    // images come back through resultCallback, which appends them up to the
                    // four-image cap.
                    List<LocalMedia> tempList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PanAppDetailPersonActivity.this, true, tempList, 4));
                    PictureConfig.getPictureConfig().openPhoto(PanAppDetailPersonActivity.this, resultCallback);
                }
            }
        });

        mPicAdapter.setOnClickListener(new PicStateAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Guards against a stale position after the list has shrunk, so remove never gets
                // an out-of-range index.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mPicAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onPicClick(int position) {
                // While the application awaits audit and has images, tapping any cell opens the
                // enlarged viewer at that index with every path. Otherwise only a position equal
                // to the list size, one past the last image, opens the photo dialog. With three
                // images, position 3 opens it and positions 0 to 2 do nothing.
                if (panAppDetailEntity != null && panAppDetailEntity.getAudit_type() == audit_type_wait && localMediaList != null && localMediaList.size() > 0) {
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < localMediaList.size(); i++) {
                        imageUrls.add(localMediaList.get(i).getPath());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("PHOTOLIST", imageUrls);
                    bundle.putInt("POSITION", position);
                    readyGo(PhotoEnlargeActivity.class, bundle);
                } else {
                    if (position == localMediaList.size()) {
                        if (photoDialogWindow == null) {
                            photoDialogWindow = new PhotoDialogWindow(PanAppDetailPersonActivity.this);
                        }
                        photoDialogWindow.showAsDropDown(ngvPanAppDetailFullPic);
                    }
                }
            }
        });
        ivAppDetailPic.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(id)) {
            // The request marks the call as loading, so before, success and fail drive the page's
            // loading, content and error states.
            HttpPost.getStringData(this, ApiPresent.getGpInfo("2", id, "1"), new SuccessLoadingListenter() {
                @Override
                public void success(String response) {
                    showSuccess();
                    // Parses the "info" object of the response; a null result leaves the views as
                    // they were, though the page already shows as loaded.
                    panAppDetailEntity = FastJsonTo.StringToObject(PanAppDetailPersonActivity.this, response, PanAppDetailEntity.class, "info");
                    if (panAppDetailEntity != null) {
                        setData();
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

    private void setData() {
        //填充详情
        tvAppDetailTitle.setText(panAppDetailEntity.getTitle());
        // Builds text such as surplus + 5 + fen when getNum returns 5.
        tvAppDetailCount.setText(getString(R.string.surplus) + panAppDetailEntity.getNum() + getString(R.string.fen));
        ILFactory.getLoader().loadNet(ivAppDetailPic, panAppDetailEntity.getImg(), null);
        // Shown as "+" followed by the amount and the yuan suffix, for example +2 plus the unit.
        tvAppDetailMoney.setText("+" + panAppDetailEntity.getAmount() + getString(R.string.my_wallet_detail_yuan));
        tvAppDetailIntroduce.setText("介绍: " + panAppDetailEntity.getContent());

        //填充状态
        switch (panAppDetailEntity.getAudit_type()) {
            case audit_type_wait:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_verify);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.main_black));
                tvPanAppDetailFullDelete.setVisibility(View.GONE);
                tvPanAppDetailFullSubmit.setVisibility(View.GONE);
                mPicAdapter.setIsCanDelete(false);
                break;
            case audit_type_ok:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_finish);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.red));
                tvPanAppDetailFullDelete.setVisibility(View.VISIBLE);
                tvPanAppDetailFullSubmit.setVisibility(View.GONE);
                mPicAdapter.setIsCanDelete(false);
                break;
            case audit_type_ng:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_fail);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.main_black));
                tvPanAppDetailFullStateView.setVisibility(View.VISIBLE);
                // The failure dialog gets the server's result text, and the state-view link is
                // made visible so onClick can open it.
                appFailDialog = new AppFailDialog(this);
                appFailDialog.init(panAppDetailEntity.getResult());
                tvPanAppDetailFullStateView.setOnClickListener(this);
                tvPanAppDetailFullDelete.setVisibility(View.VISIBLE);
                tvPanAppDetailFullSubmit.setVisibility(View.VISIBLE);
                break;
            case audit_type_open:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_begin);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.yellow_bg));
                tvPanAppDetailFullDelete.setVisibility(View.VISIBLE);
                tvPanAppDetailFullSubmit.setVisibility(View.VISIBLE);
                break;
        }
        //是否可以删除
        if (panAppDetailEntity.getApply_is_delete() == 1) {
            tvPanAppDetailFullDelete.setVisibility(View.GONE);
        }
        //删除
        tvPanAppDetailFullDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PanAppDetailPersonActivity.this);
                    builder.setTitle(R.string.delete);
                    builder.setMessage(R.string.delete_hint);
                    builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming sends the cancel request; the dialog's own dismissal on
                            // button press is left to AlertDialog.
                            deleteThis();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    deleteDialog = builder.create();
                }
                deleteDialog.show();
            }
        });
        //提交
        tvPanAppDetailFullSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission always goes through compressImg, which checks for images and
                // compresses local ones before submit runs.
                compressImg();
            }

        });

        //投诉
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The complaint uses the loaded entity's id, not the launch id, and passes type
                // "2".
                bundle.putString("id", panAppDetailEntity.getId());
                bundle.putString("type", "2");
                readyGo(ComplainActivity.class, bundle);
            }
        });
        // An empty comment clears the text so the copy action in onClick finds nothing to copy.
        if (!TextUtils.isEmpty(panAppDetailEntity.getApp_comment())) {
            tvPanAppDetailFullMessage.setText(panAppDetailEntity.getApp_comment());
        } else {
            tvPanAppDetailFullMessage.setText("");
        }
        tvPanAppDetailFullCreateTime.setText("创建时间  " + BaseTools.GetSStoStrDate(panAppDetailEntity.getApply_date()));
        // The list is rebuilt from the server's image URLs, so after a reload it mirrors what the
        // server stored.
        localMediaList.clear();
        if (panAppDetailEntity.getApply_img() != null && panAppDetailEntity.getApply_img().size() > 0) {
            for (int i = 0; i < panAppDetailEntity.getApply_img().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(panAppDetailEntity.getApply_img().get(i));
                localMediaList.add(media);
            }
            mPicAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 压缩图片
     */
    private void compressImg() {
        // Stops with a toast when no image is attached, so no empty submission is sent.
        if (localMediaList.size() == 0) {
            ToastUtil.showShort(this, getString(R.string.send_pic));
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.wait_dialog_title));
        }
        dialog.show();
        final List<LocalMedia> add_img = new ArrayList<>();
        final List<String> old_img = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            //是网络图片
            if (localMediaList.get(i).getPath().length() >= 4 && localMediaList.get(i).getPath().substring(0, 4).equals("http")) {
                old_img.add(localMediaList.get(i).getPath());
            } else {
                //本地图片
                add_img.add(localMediaList.get(i));
            }
        }

        // Compression runs only when local images exist. Both success and error continue to submit
        // with add_img, so a failed compression still sends the images.
        if (add_img.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            CompressImageOptions.compress(this, config, add_img, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    dialog.dismiss();
                    submit(add_img, old_img);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    dialog.dismiss();
                    submit(add_img, old_img);
                }
            }).compress();
        } else {
            // With only remote URLs, nothing needs compressing and the request is sent straight
            // away.
            dialog.dismiss();
            submit(add_img, old_img);
        }
    }

    private void submit(List<LocalMedia> addImg, List<String> oldImg) {
        // Sends the new local images and the retained URLs together in one request.
        HttpPost.getDataDialog(this, ApiPresent.applyAudit(id, addImg, oldImg), new SuccessListenter() {
            @Override
            public void success(String response) {
                // Result 111 is set on any success response, before ret is checked, so the caller
                // sees a change even if ret is not "1".
                setResult(111);
                String isSuccess = FastJsonTo.StringToObject(PanAppDetailPersonActivity.this, response, String.class, "ret");
                // Only ret "1" counts as accepted; then the page reloads to show the new audit
                // state and server-side images.
                if (!TextUtils.isEmpty(isSuccess) && isSuccess.equals("1")) {
                    ToastUtil.showShort(PanAppDetailPersonActivity.this, getString(R.string.notice_success));
                    loadData();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PanAppDetailPersonActivity.this, error);
            }
        });

    }

    private void deleteThis() {
        // Cancels the application using the launch id and type "2".
        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("2", id), new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        ToastEntity entity = FastJsonTo.StringToObject(PanAppDetailPersonActivity.this, response, ToastEntity.class);
                        if (entity != null) {
                            // On ret "1" it posts the string "200" on the default EventBus, sets
                            // result 111 and closes; a null parse shows nothing.
                            if ("1".equals(entity.getRet())) {
                                EventBus.getDefault().post("200");
                                setResult(111);
                                finish();
                            } else {
                                ToastUtil.showShort(PanAppDetailPersonActivity.this, getString(R.string.delete_fail));

                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(PanAppDetailPersonActivity.this, error);
                    }
                }
        );
    }

    public void startOpenCamera() {
        // 调用相机拍照
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle the capture intent.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtils.createCameraFile(this, 1);
            // The target path is stored before launch because onActivityResult reads cameraPath to
            // build the new media entry.
            cameraPath = file.getAbsolutePath();
            // On M and later the file is shared through a FileProvider, whose authority must match
            // a provider declared for this package name plus ".provider".
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(mContext, authority, file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is the one onActivityResult checks for.
            startActivityForResult(openCameraIntent, 99);
        }
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                // Stops adding at four items; with two images present and three picked, the first
                // two picks are added and the third is dropped.
                if (localMediaList.size() < 4) {
                    localMediaList.add(resultList.get(i));
                }
            }
            mPicAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Set by startOpenCamera and read when the camera result returns.
     */
    private String cameraPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with request code 99 adds the photo at cameraPath to the grid.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            localMediaList.add(media);
            mPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled here. An empty grantResults array, as when a
        // request is interrupted, counts as denied and shows the toast.
        switch (permsRequestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(this, getResources().getString(
                            R.string.Permission_Denied));
                }
                break;
            }
        }
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        // Step images open the step viewer, the copy link copies the comment, and the state link
        // shows the failure reason.
        switch (v.getId()) {
            case R.id.iv_app_detail_step_1_1:
                goStep(1, 0);
                break;
            case R.id.iv_app_detail_step_1_2:
                goStep(1, 1);
                break;
            case R.id.iv_app_detail_step_1_3:
                goStep(1, 2);
                break;
            case R.id.iv_app_detail_step_1_4:
                goStep(1, 3);
                break;
            case R.id.iv_app_detail_step_2_1:
                goStep(2, 0);
                break;
            case R.id.iv_app_detail_step_2_2:
                goStep(2, 1);
                break;
            case R.id.tv_pan_app_detail_full_copy://复制
                // Copies only when the comment text is non-empty, so an empty string never reaches
                // the clipboard.
                if (!TextUtils.isEmpty(tvPanAppDetailFullMessage.getText())) {
                    TextUtil.copyClipboard(this, tvPanAppDetailFullMessage.getText().toString());
                    ToastUtil.showShort(this, getString(R.string.copy_success));
                }
                break;
            case R.id.tv_pan_app_detail_full_state_view: {//失败原因

                // The dialog exists only after setData has run with audit type audit_type_ng.
                if (appFailDialog != null) {
                    appFailDialog.showDialog();
                }
                break;
            }
        }
    }

    private void goStep(int step, int position) {
        Bundle bundle = new Bundle();
        // Step 1 sends stepList1 and any other value sends stepList2, so goStep(2, 1) opens the
        // second row's images at index 1.
        if (step == 1) {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList1);
        } else {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList2);
        }
        bundle.putInt("position", position);
        readyGo(PanAppDetailStepActivity.class, bundle);
    }

}
