/*
 * Lets the user send feedback by picking one of five category tabs, typing text, optionally
 * attaching photos from the camera or the gallery, and submitting. Tapping a tab sets choose and
 * restyles all five tabs. The image area opens a popup whose row 0 goes to the camera, asking for
 * permission first, and whose row 1 goes to a picker. Camera results in onActivityResult and
 * picker results in resultCallback both append to picEntityList, which backs the horizontal
 * thumbnail strip and whose size decides the strip's visibility. On submit, the text must not be
 * empty; attached images are compressed and then posted, otherwise the post goes out directly.
 */
package com.example.microcampus.ui.activity.setting;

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
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveImgAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_opinion_type_1)
    TextView tvType1;
    @BindView(R.id.tv_opinion_type_2)
    TextView tvType2;
    @BindView(R.id.tv_opinion_type_3)
    TextView tvType3;
    @BindView(R.id.tv_opinion_type_4)
    TextView tvType4;
    @BindView(R.id.tv_opinion_type_5)
    TextView tvType5;
    @BindView(R.id.rl_opinion_img)
    RelativeLayout rlOpinionImg;
    @BindView(R.id.et_opinion_content)
    EditText etContent;
    @BindView(R.id.tv_opinion_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView_opinion_img)
    RecyclerView rv_img;

    /**
     * The five category tabs in screen order; an index into this list is the value stored in
     * choose.
     */
    private List<TextView> mList;

    private ProgressDialog dialog;

    /**
     * Index of the selected category, 0 to 4; it starts on the first tab and is sent to the server
     * as choose + 1.
     */
    private int choose = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initViewsAndEvents() {

        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_opinion);

        // One spinner dialog covers both compression and upload; it is shown before either starts
        // and is dismissed only in publish's success or fail callbacks.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        mList = new ArrayList<>();
        mList.add(tvType1);
        mList.add(tvType2);
        mList.add(tvType3);
        mList.add(tvType4);
        mList.add(tvType5);
        // Applies the first highlight to tab 1, since choose starts at 0.
        setTypeStyle();

        tvType1.setOnClickListener(this);
        tvType2.setOnClickListener(this);
        tvType3.setOnClickListener(this);
        tvType4.setOnClickListener(this);
        tvType5.setOnClickListener(this);
        rlOpinionImg.setOnClickListener(this);

        // The popup reports which row was tapped: 0 is the camera, 1 is the gallery, and any other
        // value does nothing.
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {

                if (position == 0) {
                    // Without camera permission a request is made instead, and startOpenCamera
                    // runs later from onRequestPermissionsResult if the permission is granted.
                    if (ContextCompat.checkSelfPermission(OpinionActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(OpinionActivity.this,
                                new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (position == 1) {
                    //去相册
                    List<LocalMedia> currentSelectMedia = new ArrayList<>();
                    // The picker starts each time with an empty preselection, so the 9-image limit
                    // applies to one pick, and resultCallback appends the picks to images already
                    // attached.
                    int maxSelectNum = 9;
                    PictureConfig.init(PictureSelectorConfig.getConfig(OpinionActivity.this,
                            true, currentSelectMedia, maxSelectNum));
                    PictureConfig.getPictureConfig().openPhoto(OpinionActivity.this, resultCallback);
                }
            }
        });

        rv_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each change to picEntityList below is followed by notifyDataSetChanged on this adapter.
        picAdapter = new LeaveImgAdapter(picEntityList, "1");
        rv_img.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener(new LeaveImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An item click removes that image; the size check ignores a position already past
                // the end, and setVisibility hides the strip once the last image is gone.
                if (picEntityList.size() > position) {
                    picEntityList.remove(position);
                    picAdapter.notifyDataSetChanged();
                    setVisibility();
                }
            }

            @Override
            public void onViewPicture(int position) {
                if (picEntityList != null) {
                    if (picEntityList.size() > 0) {
                        // The preview opens at the tapped position and pages through the whole
                        // attached list.
                        PictureConfig.getPictureConfig().externalPicturePreview(OpinionActivity.this, position, picEntityList);
                    }
                }
            }
        });

        setVisibility();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text stops submission with a toast; no category check is needed because
                // choose defaults to 0.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.showShort(OpinionActivity.this, getString(R.string.setting_opinion_content_notice));
                    return;
                }

                // With images attached, compressImg calls publish with the compressed list; with
                // none, publish is called directly with the empty list.
                if (picEntityList != null) {
                    if (picEntityList.size() > 0) {
                        compressImg(picEntityList);
                    } else {
                        publish(picEntityList);
                    }
                } else {
                    publish(picEntityList);
                }

            }
        });
    }

    //压缩图片
    private void compressImg(List<LocalMedia> result) {

        if (dialog != null) {
            dialog.show();
        }

        // Both pixel and quality compression are switched on over the library's default settings.
        CompressConfig compressConfig = CompressConfig.ofDefaultConfig();
        compressConfig.enablePixelCompress(true);
        compressConfig.enableQualityCompress(true);

        CompressImageOptions.compress(this, compressConfig, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                //压缩成功后调用，返回压缩后的图片集合
                if (images != null) {
                    if (images.size() > 0) {
                        publish(images);
                    }
                }
            }

            // On error, the list the library hands back is still posted, so a failed compression
            // does not block the submission.
            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                //压缩失败后调用，返回异常信息
                if (images != null) {
                    if (images.size() > 0) {
                        publish(images);
                    }
                }
            }
        }).compress();
    }

    //发布内容
    private void publish(List<LocalMedia> result) {

        // The check avoids showing the dialog twice when compressImg has already opened it.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        // The category goes out 1-based as a string: the first tab, choose 0, is sent as "1", and
        // the fifth tab as "5".
        HttpPost.getStringData(this, ApiPresent.getOpinion((choose + 1) + "", etContent.getText().toString(), result),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {

                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        // A reply counts as success only when ret is the string "200", which
                        // closes the screen. Otherwise the server's msg is shown, or a generic
                        // failure text when msg is empty or the reply does not parse.
                        EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(OpinionActivity.this, result);
                        if (entityPojo != null) {
                            if ("200".equals(entityPojo.getRet())) {
                                ToastUtil.showShort(OpinionActivity.this, getString(R.string.notice_success));
                                finish();
                            } else {
                                //失败
                                if (!TextUtils.isEmpty(entityPojo.getMsg())) {
                                    ToastUtil.showShort(OpinionActivity.this, entityPojo.getMsg());
                                } else {
                                    ToastUtil.showShort(OpinionActivity.this, getString(R.string.notice_fail));
                                }
                            }
                        } else {
                            //失败
                            ToastUtil.showShort(OpinionActivity.this, getString(R.string.notice_fail));
                        }
                    }

                    @Override
                    public void before() {

                    }

                    @Override
                    public void fail(String error) {

                        // A request failure dismisses the dialog and shows the error text, while
                        // the screen stays open with the input kept so the user can submit again.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        ToastUtil.showShort(OpinionActivity.this, error);
                    }
                });
    }

    /**
     * 判断图片点击显示
     */
    private void setVisibility() {
        // The strip is visible only while at least one image is attached; both a null list and an
        // empty list hide it.
        if (picEntityList != null) {
            if (picEntityList.size() > 0) {
                rv_img.setVisibility(View.VISIBLE);
            } else {
                rv_img.setVisibility(View.GONE);
            }
        } else {
            rv_img.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {

    }

    private void setTypeStyle() {
        // Only the tab at index choose gets the red fill and white text, and the others get the
        // gray outline and black text. Calling this after each change to choose keeps exactly one
        // tab highlighted.
        for (int i = 0; i < mList.size(); i++) {
            TextView tv = mList.get(i);
            if (i == choose) {
                tv.setBackgroundColor(getResources().getColor(R.color.red));
                tv.setTextColor(getResources().getColor(R.color.main_white));
            } else {
                tv.setBackgroundResource(R.drawable.bg_rect_gray_edge);
                tv.setTextColor(getResources().getColor(R.color.main_black));
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_opinion_type_1:
                choose = 0;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_2:
                choose = 1;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_3:
                choose = 2;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_4:
                choose = 3;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_5:
                choose = 4;
                setTypeStyle();
                break;
            case R.id.rl_opinion_img:
                // The keyboard raised by the text field is closed before the popup is shown under
                // the image area.
                if (BaseTools.isSoftShowing(this)) {
                    BaseTools.closeKeyBord(this);
                }
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(this);
                }
                photoDialogWindow.showAsDropDown(rlOpinionImg);
                break;

        }
    }

    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    /**
     * Request code matched in onRequestPermissionsResult to resume opening the camera once
     * permission is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    private LeaveImgAdapter picAdapter;
    private PhotoDialogWindow photoDialogWindow;

    /**
     * Absolute path of the file the camera writes to; startOpenCamera sets it and onActivityResult
     * reads it when the capture returns.
     */
    private String cameraPath = "";

    /**
     * Attached images in display order: camera and picker results append to it, item clicks shrink
     * it, and submit sends it, compressed when it is not empty.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Picker results go after the images already attached, in the order the picker returns
            // them.
            picEntityList.addAll(resultList);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    };

    public void startOpenCamera() {
        // Nothing happens if no installed app can handle the capture intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否有相机
        if (intent.resolveActivity(getPackageManager()) != null) {
            File tempFile = FileUtils.createCameraFile(this, 1);
            //获取文件路径
            cameraPath = tempFile.getAbsolutePath();
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            String authority = getPackageName() + ".provider";
            Uri uri;
            // From API 23 up, the camera app gets a content URI from FileProvider; below that it
            // gets a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(mContext, authority, tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 99 is the one onActivityResult checks for a finished capture.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 99 with RESULT_OK adds an image. The photo is taken from cameraPath because
        // the capture intent wrote to that file through EXTRA_OUTPUT instead of returning it in
        // data.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            picEntityList.add(media);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                //用户拒绝权限,给用户提示
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        // The base class receives every request code, including the camera code handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
