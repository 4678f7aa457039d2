/*
 * Collects a leave request (type, start and end dates, day count, reason, approvers, copy
 * recipients and optional photos) and posts it to the server. One DateSelectWindow serves both
 * date fields: onClick sets is_start just before showing it, and the OK callback reads is_start to
 * pick the field, checks the new date against the other one and, when both are set, fills the days
 * text. Leave types load in loadData and feed the type popup, approvers and copy recipients come
 * back as JSON strings in onActivityResult, and photos come from the camera or the picker into
 * picEntityList. Submit validates the form, compresses any photos, then publish sends everything
 * and on a "success" reply broadcasts a refresh and finishes.
 */
package com.example.microcampus.ui.activity.leave;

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
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.ApplyTypeSelectWindow;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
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

public class LeaveInitiateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_leave_initiate_leave_type)
    TextView tv_leave_type;
    @BindView(R.id.tv_leave_initiate_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_leave_initiate_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_leave_initiate_submit)
    TextView tv_submit;
    @BindView(R.id.tv_leave_initiate_leave_days)
    TextView tv_leave_days;
    @BindView(R.id.et_leave_initiate_leave_reason)
    EditText et_leave_reason;

    @BindView(R.id.recyclerView_leave_initiate_img)
    RecyclerView rv_img;
    @BindView(R.id.rv_leave_initiate_approver_recyclerView)
    RecyclerView rv_approver;
    @BindView(R.id.recyclerView_leave_initiate_copy_person)
    RecyclerView rv_copy_person;
    @BindView(R.id.iv_leave_initiate_photograph)
    ImageView iv_photograph;

    private DateSelectWindow window;//日期選擇
    private ApplyTypeSelectWindow applyTypeSelectWindow;//审批类型选择
    private LeaveImgAdapter picAdapter;//选择的图片
    private List<LocalMedia> picEntityList = new ArrayList<>();
    /**
     * True while the shared date popup is editing the start time and false for the end time; the
     * OK callback reads it, so it must be set before the popup is shown.
     */
    private boolean is_start = true;
    private List<SchoolsEntity> applyTypelist = new ArrayList<>();//审批类型
    /**
     * Stays null until a type is picked in the popup; submit stops with a toast while it is null
     * or its id is empty.
     */
    private SchoolsEntity applyType;
    /**
     * The four strings are snapshots of the form taken when submit is tapped and read by publish;
     * they are not kept in step with later edits.
     */
    private String days; //天数
    private String start_time;//开始时间
    private String end_time;//结束时间
    private String reason; //请假理由

    private ProgressDialog dialog;

    /**
     * Kept as the raw JSON string from the selection screen and sent unchanged with the request;
     * the same string is parsed only to fill the approver grid.
     */
    private String json_approver; //审批人
    private String json_copy;//抄送人

    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private LeveDataItemMoreTwoAdapter leveDataItemMoreTwoAdapter;
    /**
     * Both request codes are handled in onActivityResult only when the result code equals
     * HIERARCHY_RESULT_CODE.
     */
    public static final int REQUEST_CODE = 100; //抄送人
    public static final int REQUEST_CODE2 = 200; //审批人
    private PhotoDialogWindow photoDialogWindow;//图片选择弹窗
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    public static final int HIERARCHY_RESULT_CODE = 201;  //回传标识
    /**
     * Absolute path of the file the camera writes into; set in startOpenCamera before launching
     * and read when request 99 returns RESULT_OK.
     */
    private String cameraPath = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_initiate;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        // One spinner dialog, not closable by an outside touch, covers both compression and
        // upload; only publish dismisses it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        dialog.setMessage(getString(R.string.wait_dialog_title));
        //顶部标题
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.leave));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        //图片列表
        rv_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Copy recipients show in a five-column grid, and approvers use the same layout below.
        rv_copy_person.setLayoutManager(new GridLayoutManager(this,5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this,4);
        rv_copy_person.setAdapter(leveDataItemMoreAdapter);

        rv_approver.setLayoutManager(new GridLayoutManager(this,5));
        leveDataItemMoreTwoAdapter = new LeveDataItemMoreTwoAdapter(this,4);
        rv_approver.setAdapter(leveDataItemMoreTwoAdapter);

        tv_end_time.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_leave_type.setOnClickListener(this);
        iv_photograph.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // picEntityList is handed to this adapter, and every change made to that list in this
        // class is followed by notifyDataSetChanged.
        picAdapter = new LeaveImgAdapter(picEntityList,"1");
        rv_img.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new LeaveImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bounds check ignores a tap on a position the list no longer has;
                // setVisibility afterwards hides the strip once the last photo is removed.
                if(picEntityList.size() > position){
                    picEntityList.remove(position);
                    picAdapter.notifyDataSetChanged();
                    setVisibility();

                }
            }

            @Override
            public void onViewPicture(int position) {
                if(picEntityList != null && picEntityList.size() > 0){
                    PictureConfig.getPictureConfig().externalPicturePreview(LeaveInitiateActivity.this, position, picEntityList);
                }
            }
        });
        //日期选择框
        setVisibility();
        window = new DateSelectWindow(this);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                // With the other date already set, a new start is accepted only if TimeCompare and
                // then TimeCompares both pass, and the day count is recalculated; each failed
                // check shows its own toast and keeps the old value. With the end date empty, the
                // start is stored without checks and no day count.
                if(is_start){
//                    开始时间
                    String endTime = tv_end_time.getText().toString();
                    if(!TextUtils.isEmpty(endTime)){
                        if(BaseTools.TimeCompare(timestr,endTime)){
                            if(BaseTools.TimeCompares(timestr,endTime)) {
                                tv_start_time.setText(timestr);
                                tv_leave_days.setText(BaseTools.formatTime(timestr, endTime));
                            }else{
                                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_time));
                            }
                        }else{
                            ToastUtil.showShort(LeaveInitiateActivity.this,getString(R.string.input_greater_than));
                        }
                    }else{
                        tv_start_time.setText(timestr);
                    }
                }else{
//                    结束时间
                    String startTime = tv_start_time.getText().toString();
                    // Mirrors the start branch, and the arguments stay in (start, end) order so
                    // formatTime always receives the start first.
                    if(!TextUtils.isEmpty(startTime)){
                        if(BaseTools.TimeCompare(startTime,timestr)){
                            if(BaseTools.TimeCompares(startTime,timestr)) {
                                tv_end_time.setText(timestr);
                                tv_leave_days.setText(BaseTools.formatTime(startTime, timestr));
                            }else{
                                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_time));
                            }
                        }else{
                            ToastUtil.showShort(LeaveInitiateActivity.this,getString(R.string.input_less_than));
                        }
                    }else{
                        tv_end_time.setText(timestr);
                    }
                }
            }
        });

        //图片选择窗口
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Option 0 takes a photo; if CAMERA is not yet granted, the camera opens later
                // from onRequestPermissionsResult instead.
                if(position == 0){
                    if (ContextCompat.checkSelfPermission(LeaveInitiateActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LeaveInitiateActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                // Option 1 opens the picker with a fresh empty list; the chosen items are appended
                // by resultCallback, so earlier photos are kept.
                if(position == 1){
                    ArrayList<LocalMedia> picEntity = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(LeaveInitiateActivity.this, true, picEntity, 9));
                    PictureConfig.getPictureConfig().openPhoto(LeaveInitiateActivity.this, resultCallback);
                }
            }
        });
    }

    @Override
    protected void loadData() {
       getApplyType();
    }
    /**
     * The image strip is GONE when there are no photos, so the empty row takes no space.
     */
    private void setVisibility(){
        if(picEntityList != null && picEntityList.size() > 0){
            rv_img.setVisibility(View.VISIBLE);
        }else{
            rv_img.setVisibility(View.GONE);
        }
    }


    //获取审批类型
    private void getApplyType(){
        // The type popup and its click listener are created only here, after a successful fetch,
        // with the fetched list.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyTypeData(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                applyTypelist = FastJsonTo.StringToList(LeaveInitiateActivity.this,json,SchoolsEntity.class,"data");
                applyTypeSelectWindow = new ApplyTypeSelectWindow(LeaveInitiateActivity.this,applyTypelist);
                applyTypeSelectWindow.setOnTypeItemClickListener(new ApplyTypeSelectWindow.OnTypeItemClickListener() {
                    @Override
                    public void onClickComPop(int position) {
                        // position indexes the same applyTypelist the popup was built from.
                        applyType = applyTypelist.get(position);
                        tv_leave_type.setText(applyType.getName());
                    }

                });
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


    @Override
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        if(view == tv_end_time){
            // is_start is set before showing because the shared window's callback decides the
            // target field from it.
            is_start = false;
            if(window == null){
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(view);
        }else if(view == tv_start_time){
            is_start = true;
            if(window == null){
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(view);
        }else if(view == tv_leave_type){
            // The type popup opens only once the list has loaded with at least one entry.
            if(applyTypelist != null && applyTypelist.size() > 0){
                if(applyTypeSelectWindow==null){
                    applyTypeSelectWindow = new ApplyTypeSelectWindow(this,applyTypelist);
                }
                applyTypeSelectWindow.showAsDropDown(view);
            }
        }else if(view == iv_photograph){
            if(photoDialogWindow == null){
                photoDialogWindow = new PhotoDialogWindow(this);
            }
            photoDialogWindow.showAsDropDown(iv_photograph);
        }else if(view == tv_submit){
            // Checks run in fixed order and stop at the first problem with its toast: type, start,
            // end, days, reason, then at least one approver; copy recipients and photos are
            // optional.
            start_time = tv_start_time.getText().toString();
            end_time = tv_end_time.getText().toString();
            days = tv_leave_days.getText().toString();
            reason = et_leave_reason.getText().toString();
            if(applyType == null || TextUtils.isEmpty(applyType.getId())){
                ToastUtil.showShort(this,getString(R.string.input_please_select_leave_type));
                return;
            }if(TextUtils.isEmpty(start_time)){
                ToastUtil.showShort(this,getString(R.string.input_please_select_start_time));
                return;
            }if(TextUtils.isEmpty(end_time)){
                ToastUtil.showShort(this,getString(R.string.input_please_select_end_time));
                return;
            }if(TextUtils.isEmpty(days)){
                ToastUtil.showShort(this,getString(R.string.input_leave_days_));
                return;
            }if(TextUtils.isEmpty(reason)){
                ToastUtil.showShort(this,getString(R.string.input_leave_reason_));
                return;
            }
            if(leveDataItemMoreTwoAdapter.getDataSource().size() == 0){
                ToastUtil.showShort(this,getString(R.string.input_please_add_approver));
                return;
            }
            /*压缩图片上传*/
            if(picEntityList != null && picEntityList.size() > 0){
                // With photos, upload waits for compression; with none, publish runs at once with
                // the empty list.
                compressImg(picEntityList);
            }else{
                publish(picEntityList);
            }
        }
    }

    /**
     * Shows the wait dialog first, turns on both pixel and quality compression, and the trailing
     * compress() call starts the work.
     */
    private void compressImg(final List<LocalMedia> result) {
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(this, config, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                // The success and error callbacks both publish the list the library returns.
                if(images != null && images.size() > 0){
                    publish(images);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                if(images != null && images.size() > 0){
                    publish(images);
                }
            }
        }).compress();

    }

    //发布新信息
    private void publish(List<LocalMedia> list){
        // One request carries the type id, the form snapshots, the raw approver and copy JSON
        // strings and the image list. before shows the dialog only if compressImg has not already
        // shown it.
        HttpPost.getStringData(this, ApplyApiPresent.getAddApplyData(applyType.getId(),days,start_time,end_time,reason,json_approver,json_copy,list), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A successful request is not enough: the parsed result must equal "success";
                // otherwise only the dialog is closed and the screen stays open.
                String result = FastJsonTo.StringToObject(LeaveInitiateActivity.this,json,String.class);
                if("success".equals(result)){
                    ToastUtil.showShort(LeaveInitiateActivity.this,getString(R.string.success));
                    //发送本地广播通知刷新
                    Intent intent = new Intent("com.leave_home");
                    LocalBroadcastManager.getInstance(LeaveInitiateActivity.this).sendBroadcast(intent);
                    setResult(2);
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(LeaveInitiateActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void before() {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Copy-recipient result: the string is kept for upload and parsed into LevelData for the
        // grid; if parsing fails, a toast shows, but json_copy still holds the new string.
        if(requestCode == REQUEST_CODE && resultCode  == HIERARCHY_RESULT_CODE){

            json_copy = data.getStringExtra("json_string");

            try{
                List<LevelData> mDatas= com.alibaba.fastjson.JSON.parseArray(json_copy, LevelData.class);

                leveDataItemMoreAdapter.setData(mDatas);


            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
            }
        }
        //审批人
        if(requestCode == REQUEST_CODE2 && resultCode  == HIERARCHY_RESULT_CODE){

            json_approver = data.getStringExtra("json_string");

            try{
                List<LevelData> mDatas= com.alibaba.fastjson.JSON.parseArray(json_approver, LevelData.class);

                leveDataItemMoreTwoAdapter.setData(mDatas);


            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
            }
        }

        // Request 99 is the capture started in startOpenCamera; on RESULT_OK, the file at
        // cameraPath is added as a new LocalMedia.
        if(requestCode == 99 && resultCode == RESULT_OK){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.add(localMedia);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 调用摄像头拍照
     */
    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens if no installed app can handle image capture.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            // From Android M on, the file is shared as a FileProvider content URI under the
            // package name plus ".provider"; older versions pass a plain file URI.
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(mContext, authority, cameraFile) : Uri.fromFile(cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled here: grant opens the camera, denial shows a toast;
        // super is still called for every code.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 选择图片回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // New picks are appended to the photos already chosen, not put in their place.
            picEntityList.addAll(resultList);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }

    };
}
