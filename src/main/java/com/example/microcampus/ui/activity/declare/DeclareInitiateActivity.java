/*
 * Collects a declaration made of a title, content, photos, attachment files, approvers and copy
 * recipients, then posts it to the server. Photos reach picEntityList either from the camera
 * (request 99, saved at cameraPath) or from the picker's resultCallback. Attachments reach
 * fileList from the file explorer (request 2) and must be under 2 MB. Approvers and copy
 * recipients come back as JSON through onActivityResult with request 100 or 200 and result 201.
 * That JSON is kept raw for sending and parsed for display. On submit the form is validated,
 * photos are compressed if there are any, and initiateDeclaration posts everything; on success it
 * broadcasts a reload and finishes with result 2.
 */
package com.example.microcampus.ui.activity.declare;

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

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveImgAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassPublishFileAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.ToastUtil;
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

public class DeclareInitiateActivity extends BaseActivity implements View.OnClickListener{
    public static final int REQUEST_CODE = 100; // 选择抄送人请求码
    public static final int REQUEST_CODE2 = 200; // 选择审批人请求码
    /**
     * For request codes 100 and 200, results with any other result code are ignored.
     */
    public static final int HIERARCHY_RESULT_CODE = 201; // 层级选择结果码
    @BindView(R.id.et_declare_initiate_title)
    EditText et_title;
    @BindView(R.id.et_declare_initiate_content)
    EditText et_content;
    @BindView(R.id.iv_declare_initiate_photograph)
    ImageView iv_photograph;
    @BindView(R.id.iv_declare_initiate_attachment)
    ImageView iv_attachment;
    @BindView(R.id.recyclerView_declare_initiate_img)
    RecyclerView rv_img;
    @BindView(R.id.recyclerView_declare_initiate_copy_person)
    RecyclerView rv_copy_person;
    @BindView(R.id.rv_declare_initiate_approver_recyclerView)
    RecyclerView rv_approver;
    @BindView(R.id.recyclerView_declare_initiate_attachment)
    RecyclerView rv_attachment;
    @BindView(R.id.tv_declare_initiate_submit)
    TextView tv_submit;
    /**
     * Shown while compressing and while the request runs, and dismissed in the request's success
     * or fail callback.
     */
    private android.app.ProgressDialog dialog;
    private LeaveImgAdapter picAdapter;
    /**
     * The same list instance is handed to picAdapter, so changing it and calling
     * notifyDataSetChanged refreshes the strip. It is also the list that gets compressed and sent.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();// 照片列表
    private String cameraPath = "";
    private LeveDataItemMoreAdapter leveDataItemMoreAdapter; // 抄送人数据
    private LeveDataItemMoreTwoAdapter leveDataItemMoreTwoAdapter; // 审批人数据
    /**
     * Raw JSON arrays as returned by the selection screens, sent unchanged on submit. They stay
     * null until a selection arrives.
     */
    private String json_copy, json_approver;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_initiate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Touching outside the dialog cannot dismiss it, so the user cannot interact with the form
        // mid-submit.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.declare));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        // 显示附件
        rv_attachment.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // fileAdapter receives fileList only through setFileList, which is called when a file is
        // accepted in onActivityResult.
        fileAdapter = new SchoolPassPublishFileAdapter();
        rv_attachment.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteFileListener(new SchoolPassPublishFileAdapter.onDeleteFileListener() {
            @Override
            public void deleteFile(int position) {
                // Removes by the adapter's position, which relies on the adapter showing fileList
                // in the same order.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
                ifShowFileLayout();
            }
        });

        rv_img.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Both person grids use five columns. The adapters get this activity as their context.
        rv_copy_person.setLayoutManager(new GridLayoutManager(this,5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this,4);
        rv_copy_person.setAdapter(leveDataItemMoreAdapter);
        rv_approver.setLayoutManager(new GridLayoutManager(this,5));
        leveDataItemMoreTwoAdapter = new LeveDataItemMoreTwoAdapter(this,4);
        rv_approver.setAdapter(leveDataItemMoreTwoAdapter);

        iv_attachment.setOnClickListener(this);
        iv_photograph.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Shares picEntityList, so the removals and additions below show up in the strip after
        // notifyDataSetChanged.
        picAdapter = new LeaveImgAdapter(picEntityList,"1");
        rv_img.setAdapter(picAdapter);
        // 删除关联图片动作
        picAdapter.setOnItemClickListener(new LeaveImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions beyond the current list size, for example a tap that arrives
                // after the list shrank.
                if(picEntityList.size() > position) {
                    picEntityList.remove(position);
                    picAdapter.notifyDataSetChanged();
                    setVisibility();
                }
            }

            @Override
            public void onViewPicture(int position) {
                // Opens the preview at the tapped position over the whole current photo list.
                if(picEntityList != null && picEntityList.size()>0)
                    PictureConfig.getPictureConfig().externalPicturePreview(DeclareInitiateActivity.this, position, picEntityList);
            }
        });

        // Both lists start empty, so the photo strip and the attachment list start hidden.
        setVisibility();
        ifShowFileLayout();
        // The popup is created here once. onClick only recreates it if it is null.
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int pos) {
                // Option 0 takes a photo and option 1 opens the gallery picker. Without camera
                // permission, the request is made and the camera is started later from
                // onRequestPermissionsResult with code 3.
                if(pos==0){
                    if (ContextCompat.checkSelfPermission(DeclareInitiateActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请CAMERA权限
                        ActivityCompat.requestPermissions(DeclareInitiateActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }else {
                        startOpenCamera();
                    }
                }
                if(pos==1){
                    //配置信息
                    ArrayList<LocalMedia> data = new ArrayList<>();
                    com.luck.picture.lib.model.FunctionConfig pictureSelectorConfig = PictureSelectorConfig.getConfig(
                            DeclareInitiateActivity.this, true, data, 9);
                    // Picker results come back through resultCallback, not through
                    // onActivityResult.
                    PictureConfig.init(pictureSelectorConfig);
                    PictureConfig.getPictureConfig().openPhoto(DeclareInitiateActivity.this, resultCallback);
                }
            }
        });

    }

    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {

                    // Appends to the existing photos, so repeated picks and camera shots
                    // accumulate in one list.
                    picEntityList.addAll(resultList);

                    setVisibility();

                    picAdapter.notifyDataSetChanged();

                }
            };

    /**
     * Shows the photo strip only when at least one photo is present.
     */
    private void setVisibility(){
        if(picEntityList!=null && picEntityList.size()>0)
            rv_img.setVisibility(View.VISIBLE);
        else
            rv_img.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    private static final int FILE_SELECT_CODE = 2;
    private List<FileEntity> fileList = new ArrayList<>();
    private SchoolPassPublishFileAdapter fileAdapter;

    /**
     * 显示文件列表 或隐藏
     */
    public void ifShowFileLayout(){
        // Hides the attachment list only when fileList is non-null and empty; otherwise it is
        // shown.
        if( null != fileList && fileList.size() ==0){
            rv_attachment.setVisibility(View.GONE);
        }else{
            rv_attachment.setVisibility(View.VISIBLE);
        }

    }

    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private PhotoDialogWindow photoDialogWindow;

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view identity, so only the three views given this listener are handled.
        if(v == iv_attachment){
            // 文件上传
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_FILE);
            }else {
                readFile();
            }
        }else if(v == iv_photograph){
            // 上传图片
            BaseTools.closeKeyBord(this);
            if( null == photoDialogWindow){
                photoDialogWindow = new PhotoDialogWindow(this);
            }
            photoDialogWindow.showAsDropDown(iv_photograph);
        }else if( v == tv_submit){
            // 提交
            BaseTools.closeKeyBord(this);
            // Checks run in order (title, then content, then at least one approver), and the first
            // failure shows a toast and stops the submit.
            String title = et_title.getText().toString().trim();
            String content = et_content.getText().toString().trim();
            if(TextUtils.isEmpty(title)){
                ToastUtil.showShort(this,getString(R.string.input_title));
                return;
            } else if(TextUtils.isEmpty(content)){
                ToastUtil.showShort(this,getString(R.string.input_content));
                return;
            } else if( leveDataItemMoreTwoAdapter.getDataSource().size() == 0){
                ToastUtil.showShort(this,getString(R.string.input_please_add_approver));
                return;
            }

            // With photos present, the upload starts from the compression callback; with none, it
            // starts at once with the empty list.
            if(picEntityList != null && picEntityList.size()>0){
                compressImg(picEntityList);
            }else{
                initiateDeclaration(picEntityList);
            }
        }
    }

    /**
     * 图片压缩
     */
    private void compressImg(final List<LocalMedia> localMedia){
        //压缩图片
        if(dialog != null)
            dialog.show();
        // Both pixel and quality compression are turned on.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(this, config, localMedia, new CompressInterface.CompressListener() {
            //返回压缩成功的图片集合
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                // Submits the compressed list, but only when it is non-empty.
                if(images!=null && images.size()>0){
                    initiateDeclaration(images);
                }
            }

            //返回压缩失败的图片集合
            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // Even on a compression error, the images handed back with the error are still
                // submitted.
                if(images !=null && images.size() >0){
                    initiateDeclaration(images);
                }
            }

        }).compress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( REQUEST_CODE == requestCode ){
            if( HIERARCHY_RESULT_CODE == resultCode){
                // 抄送人
                json_copy = data.getStringExtra("json_string");
                try{
                    List<LevelData> list = JSON.parseArray(json_copy,LevelData.class);
                    leveDataItemMoreAdapter.setData(list);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
                }
            }
        }
        if( REQUEST_CODE2 == requestCode ){
            if( HIERARCHY_RESULT_CODE == resultCode){
                // 审批人
                json_approver = data.getStringExtra("json_string");
                try{
                    List<LevelData> list = JSON.parseArray(json_approver,LevelData.class);
                    leveDataItemMoreTwoAdapter.setData(list);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
                }
            }
        }
        // 拍照
        if(requestCode == 99 && resultCode == RESULT_OK){
            // 拍照
            LocalMedia localMedia = new LocalMedia();
            // cameraPath was set in startOpenCamera just before the camera launched, and the
            // capture was written there. 99 matches that launch.
            localMedia.setPath(cameraPath);
            // The camera photo joins the same list as the gallery picks, and the strip is
            // refreshed.
            picEntityList.add(localMedia);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
        // The result code is not checked here: any non-null data carrying a "path" extra is
        // processed.
        if(requestCode == FILE_SELECT_CODE){
            // 文件上传功能
            if(data != null){
                String filepath = data.getStringExtra("path");
                FileEntity entity = new FileEntity();
                entity.setFilePath(filepath);
                if (filepath!=null) {
                    // 判断文件大小
                    File file = new File(filepath);
                    try (FileInputStream fis = new FileInputStream(file)) {
                        // The size is taken from the stream's available byte count and stored as a
                        // string on the entity.
                        long fileSize = fis.available();
                        entity.setFileSize(String.valueOf(fileSize));
                        // The limit is 2 × 1024 × 1024 = 2,097,152 bytes. A file of 2,097,152
                        // bytes is rejected with a toast, and one of 2,097,151 bytes is added.
                        if( fileSize >= (2 * 1024 * 1024)){
                            ToastUtil.showShort(this,getString(R.string.file_size_selected_cannot_exceed_2M));
                        }else{
                            fileList.add(entity);
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }

                }

                // Recomputed after every explorer result, whether or not a file was added.
                ifShowFileLayout();
            }
        }
    }
    /* 权限申请回调 */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // An empty grantResults array (a cancelled request) is treated the same as a denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(DeclareInitiateActivity.this,getResources().getString(R.string.Permission_Denied));
            }
        }
        // A grant here continues the attachment click that asked for storage permission.
        if(requestCode == MY_PERMISSIONS_REQUEST_READ_FILE){
            if(grantResults.length >0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                // 允许访问
                readFile();
            }else{
                // 拒绝访问
                ToastUtil.showShort(DeclareInitiateActivity.this,
                        getResources().getString(R.string.Permission_Denied));
            }
        }

        // The base class is called after this activity has handled its own request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 读取文件
     */
    private void readFile(){
        // Opens the in-app explorer at the external storage root. Its result comes back under
        // FILE_SELECT_CODE with a "path" extra.
        Intent intent = new Intent();
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(DeclareInitiateActivity.this, ExplorerFile.class );
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    public void startOpenCamera() {
        Intent takePictureIntent =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can take pictures, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = null;
            cameraFile = FileUtils.createCameraFile(this,1);
            // cameraPath is set before launch so that onActivityResult can pick up the saved
            // photo.
            cameraPath = cameraFile.getAbsolutePath();
            //包名要和manifest.xml provider节点的 中authorities节点一致
            String authority = getPackageName() + ".provider";
            // From Android 7.0 (API 24), a content Uri from FileProvider is passed instead of a
            // file Uri.
            Uri photoUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                    FileProvider.getUriForFile(mContext,authority,cameraFile) : Uri.fromFile(cameraFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            // Request code 99 is the one matched in onActivityResult for camera results.
            startActivityForResult(takePictureIntent, 99);
        }

    }

    /**
     * Title and content are read again at send time. images is either the compressed list or the
     * original one, and fileList is always sent.
     */
    private void initiateDeclaration(List<LocalMedia> images){
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        String approver = json_approver;
        // The copy list falls back to an empty string when no copy recipients were chosen.
        // Approver JSON has no fallback.
        String copy = json_copy == null ? "":json_copy;
        HttpPost.getStringData(DeclareInitiateActivity.this,
                DeclareApiPresent.addDeclareData(title, content,approver,copy, images,fileList), new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // Only a parsed status of "success" proceeds. Any other status just
                        // dismisses the dialog and leaves the form open.
                        String status = FastJsonTo.StringToObject(DeclareInitiateActivity.this,result,String.class);
                        if("success".equals(status)){
                            ToastUtil.showShort(DeclareInitiateActivity.this,getString(R.string.success));
                            // 发送广播， 申报首页重新加载
                            Intent intent = new Intent("com.declare_home");
                            LocalBroadcastManager.getInstance(DeclareInitiateActivity.this).sendBroadcast(intent);
                            // Result code 2 tells the caller that a declaration was submitted.
                            setResult(2);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                        Toast.makeText(DeclareInitiateActivity.this,error,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void before() {
                        // The dialog may already be showing from compressImg, so it is only shown
                        // if it isn't already visible.
                        if(dialog != null && !dialog.isShowing()){
                            dialog.show();
                        }
                    }
                });
    }
}
