/*
 * Shows a resume's avatar, name, sex, birthday and phone, and lets the user replace only the
 * avatar and the phone before posting them back. The resume comes in through the "resume" extra,
 * and loadData copies it into the views. The avatar popup either opens the camera, after a
 * permission check, or opens the picture picker. Both routes put the image into picEntityList and
 * send it through compressImg, which sets modifyPath. The phone comes back from
 * ResumePhoneModifyActivity into mPhone, and save posts both values and returns the updated resume
 * with result code 1001.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.ResumeDetailsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModifyResumeInformationActivity extends BaseActivity {


    @BindView(R.id.iv_resume_avatar)
    CircleImageView ivResumeAvatar;
    @BindView(R.id.tv_resume_name)
    TextView tvResumeName;
    @BindView(R.id.tv_resume_sex)
    TextView tvResumeSex;
    @BindView(R.id.tv_resume_birthday)
    TextView tvResumeBirthday;
    @BindView(R.id.tv_resume_phone)
    TextView tvResumePhone;

    @BindView(R.id.tv_resume_modify_save)
    TextView tvResumeModifySave;

    /**
     * Resume read from the "resume" extra; it may be null, which loadData and save both check.
     * After a successful save it carries the new mobile and avatar URL back to the caller.
     */
    private ResumeDetailsEntity resumeDetailsEntity;
    private PhotoDialogWindow photoDialogWindow;
    private ProgressDialog dialog;
    /**
     * Phone sent on save. loadData seeds it with the resume's existing mobile, and
     * onActivityResult replaces it with the phone returned by the edit screen.
     */
    private String mPhone="";
    /**
     * Local path of the chosen avatar image. It stays empty until a picked or taken image has gone
     * through compressImg.
     */
    private String modifyPath="";
    /**
     * Local path of the file the camera writes its photo to.
     */
    private String cameraPath="";

    /**
     * Single list shared by the picker callback and the camera result; each path clears it before
     * adding, so compressImg only ever sees the latest selection.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    /**
     * Request codes for the permission dialogs; only the camera code is handled in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        resumeDetailsEntity=(ResumeDetailsEntity)extras.getSerializable("resume");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_resume_information;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.modify_resume);

        photoDialogWindow = new PhotoDialogWindow(this);
        // Popup item 0 takes a photo and item 1 picks from the gallery; any other position does
        // nothing.
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                if (position==0){
                    // The camera only starts here when permission is already held; otherwise
                    // onRequestPermissionsResult starts it after the user grants it.
                    if (ContextCompat.checkSelfPermission(ModifyResumeInformationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ModifyResumeInformationActivity.this, new String[]{
                                Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (position==1){
                    // Cleared before the picker is configured with this list.
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(ModifyResumeInformationActivity.this,true,picEntityList,1));
                    PictureConfig.getPictureConfig().openPhoto(ModifyResumeInformationActivity.this, resultCallback);
                }
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        if (resumeDetailsEntity!=null){
            // Loads the remote avatar, with head_icon as the placeholder.
            ILFactory.getLoader().loadNet(ivResumeAvatar,resumeDetailsEntity.getAvatar(),new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(resumeDetailsEntity.getName()))
                tvResumeName.setText(resumeDetailsEntity.getName());
            else
                tvResumeName.setText("");
            if (!TextUtils.isEmpty(resumeDetailsEntity.getBirth_date()))
                tvResumeBirthday.setText(BaseTools.GetSStoYM(resumeDetailsEntity.getBirth_date()));
            else
                tvResumeBirthday.setText("");
            // Only a non-empty mobile seeds mPhone; otherwise mPhone stays "" and the view shows a
            // fixed placeholder text.
            if (!TextUtils.isEmpty(resumeDetailsEntity.getMobile())){
                mPhone=resumeDetailsEntity.getMobile();
                tvResumePhone.setText(mPhone);
            }else
                tvResumePhone.setText("未填写");
            // A sex value of 1 shows the female label and any other value shows male.
            if (resumeDetailsEntity.getSex()==1)
                tvResumeSex.setText(getString(R.string.female));
            else
                tvResumeSex.setText(getString(R.string.male));
        }
    }

    @OnClick({R.id.iv_resume_avatar, R.id.iv_resume_avatar_right,R.id.tv_resume_phone, R.id.tv_resume_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_resume_avatar:
            case R.id.iv_resume_avatar_right:
                // The popup is built in initViewsAndEvents, so this branch only runs if it was
                // cleared. A popup built here has no click listener attached.
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(this);
                }
                photoDialogWindow.showAsDropDown(view);
                break;
            case R.id.tv_resume_phone:
                // Request code 110 pairs with result code 111 in onActivityResult, which reads the
                // "phone" extra.
                readyGoForResult(ResumePhoneModifyActivity.class,110);
                break;
            case R.id.tv_resume_modify_save:
                // Because mPhone starts out as the resume's existing mobile, this check only
                // blocks saving when the resume had no mobile and neither a new phone nor an
                // avatar was chosen.
                if (TextUtils.isEmpty(mPhone)&&TextUtils.isEmpty(modifyPath)){
                    ToastUtil.showShort(this,"请修改手机号或者头像再保存");
                    return;
                }

                save();
                break;

        }
    }

    private void save(){
        // Sends modifyPath and mPhone together; either may be "" when only the other was changed.
        HttpPost.getDataDialog(this, ApiPresent.EditResumeInfo(modifyPath,mPhone), new SuccessListenter() {
            @Override
            public void success(String str) {
               ToastEntity toastEntity=FastJsonTo.StringToObject(ModifyResumeInformationActivity.this,str,ToastEntity.class);
               // Success means a parsed response whose result is exactly "1"; anything else,
               // including a parse that yields null, shows the failure toast.
               if (toastEntity!=null&&!TextUtils.isEmpty(toastEntity.getResult())&&toastEntity.getResult().equals("1")){
                   if (resumeDetailsEntity!=null&&!TextUtils.isEmpty(mPhone))
                       resumeDetailsEntity.setMobile(mPhone);
                   // The server's returned URL, not the local modifyPath, becomes the avatar
                   // stored on the resume.
                   if (resumeDetailsEntity!=null&&!TextUtils.isEmpty(toastEntity.getUrl()))
                       resumeDetailsEntity.setAvatar(toastEntity.getUrl());
                   final Bundle bundle=new Bundle();
                   bundle.putSerializable("resume",resumeDetailsEntity);
                   // Hands the updated resume back under "resume" with result code 1001, then
                   // closes this screen.
                   readyGoBackResult(1001,bundle);
                   finish();
               }else
                   ToastUtil.showShort(ModifyResumeInformationActivity.this,"保存失败");
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ModifyResumeInformationActivity.this,error);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A blank "phone" extra is ignored, so the earlier phone stays in place.
        if (requestCode==110&&resultCode==111){
            final String phone=data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)){
                tvResumePhone.setText(phone);
                mPhone=phone;
            }
        }
        // cameraPath was set in startOpenCamera before launching, so the photo file is already at
        // that path. The result is wrapped in a LocalMedia so it goes through the same compression
        // path as picked images.
        if (requestCode==99&&resultCode==RESULT_OK&&!TextUtils.isEmpty(cameraPath)){
            LocalMedia localMedia=new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(localMedia);
            compressImg(picEntityList);
        }
    }

//打开相机
    public void startOpenCamera(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and no file is created.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File tempFile = FileUtils.createCameraFile(ModifyResumeInformationActivity.this, 1);
            // Stored before launch because the camera result intent is not used to locate the
            // photo; onActivityResult reads this field instead.
            cameraPath = tempFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            // From API 23 (M) upward the output file is shared through a FileProvider content URI
            // under "<package>.provider". Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(mContext, authority, tempFile));
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(tempFile));
            }
            startActivityForResult(
                    cameraIntent, 99
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void compressImg(final List<LocalMedia> result) {
        // One ProgressDialog is reused across compressions; both callbacks dismiss it.
        if (dialog == null){
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.show();
        // Starts from the default compression settings with both pixel and quality compression
        // turned on.
        CompressConfig config=CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(this, config,result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                dialog.dismiss();
                // Only the first image is used: its compressed path when it is flagged as
                // compressed, otherwise its original path. The local file is then shown in the
                // avatar view.
                if (images!=null&&images.size()>0){
                    if (images.get(0).isCompressed())
                        modifyPath=images.get(0).getCompressPath();
                    else
                        modifyPath=images.get(0).getPath();
                    ILFactory.getLoader().loadNet(ivResumeAvatar,modifyPath,new ILoader.Options(R.mipmap.head_icon));

                }
            }



                        @Override
                        public void onCompressError(List<LocalMedia> images, String msg) {
                           // The error callback still takes the first image, using the compressed
                           // or original path as in the success case, so the avatar is still set
                           // when compression fails.
                           dialog.dismiss();
                            if (images!=null&&images.size()>0){
                                if (images.get(0).isCompressed())
                                    modifyPath=images.get(0).getCompressPath();
                                else
                                    modifyPath=images.get(0).getPath();
                                ILFactory.getLoader().loadNet(ivResumeAvatar,modifyPath,new ILoader.Options(R.mipmap.head_icon));
                            }
                        }


        }).compress();

    }

    /**
     * Picker callback: it copies the selection into picEntityList and compresses it. An empty
     * selection leaves modifyPath unchanged.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picEntityList .clear();
            picEntityList .addAll(resultList);
            if (picEntityList .size() > 0){
               compressImg(picEntityList );
            }
        }
    };


}
