/*
 * Lets the user build a music work from a title, one cover image and one video, then publishes it.
 * Picking a video from the gallery starts a compression whose output, once it succeeds, replaces
 * videoPath; the cover comes from the camera or a picture selector and is kept in picEntityList.
 * Confirming runs a chain: upload the video (to a POST endpoint when flag is "0", otherwise to
 * Qiniu storage), then compress the cover, then post the title, cover path and video URL through
 * uploadData. isChooseImg and isChooseVideo gate both the re-pick clicks and the confirm checks.
 * The shared progressDialog stays up through compression and every upload step until a success or
 * failure callback dismisses it.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.NewMusicUploadWorksDialog;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.newmusic.videocompress.CompressListener;
import com.example.microcampus.ui.activity.newmusic.videocompress.Compressor;
import com.example.microcampus.ui.activity.newmusic.videocompress.InitListener;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description: 新音乐上传作品页面
 */
public class NewMusicUploadWorksActivity extends BaseActivity implements View.OnClickListener {

    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;

    /**
     * Request code that links the camera permission request to onRequestPermissionsResult; any
     * other code there is only passed to super.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    @BindView(R.id.tv_newmusic_upload_works_addimg)
    TextView tvAddImgTitle;

    @BindView(R.id.rl_newmusic_upload_works_addimg)
    RelativeLayout rlAddImg;

    @BindView(R.id.iv_newmusic_upload_works_addimg)
    ImageView ivAddImg;

    @BindView(R.id.iv_newmusic_upload_works_deleteimg)
    ImageView ivDeleteImg;

    @BindView(R.id.edt_newmusic_upload_works_title)
    EditText edtTitle;

    @BindView(R.id.rl_newmusic_upload_works_addvideo)
    RelativeLayout rlAddVideo;

    @BindView(R.id.iv_newmusic_upload_works_addvideo)
    ImageView ivAddVideo;

    @BindView(R.id.iv_newmusic_upload_works_deletevideo)
    ImageView ivDeleteVideo;

    @BindView(R.id.iv_videoIcon)
    ImageView ivVideoIcon;

    /**
     * Runs the video compression command; its binary is loaded in initViewsAndEvents and must be
     * ready before compressVideo calls execCommand.
     */
    private Compressor mCompressor;

    /**
     * Non-cancelable spinner shared by compression and both upload paths; it is always closed
     * through dismissDialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Success dialog whose finish listener sets RESULT_OK and closes the screen.
     */
    private NewMusicUploadWorksDialog dialog;

    /**
     * Absolute path of the video to upload; it starts as the picked file and is switched to the
     * compressed copy when compression succeeds.
     */
    private String videoPath = "";

    private boolean isChooseVideo = false;

    private boolean isChooseImg = false;

    /*PopWindow*/
    private PhotoDialogWindow photoDialogWindow;

    /**
     * Output file of the last camera capture, read back when request code 99 returns.
     */
    private String cameraPath = "";

    /**
     * Holds at most one cover image; both pick paths clear it before adding the new one, and
     * compressImg reads only entry 0.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();

    /**
     * Endpoint for the plain multipart video upload, used only when flag is "0".
     */
    private String uploadVideoPath = "";//提交视频url

    private String QiNiuToken = "";//七牛云token
    private String QiNiuUrl = "";//七牛云URL

    private String flag = "0"; // 传递过来的字符串数据：0表示之前的url方式获取URL，1表示七牛的Token与URL

    /**
     * Target of the compression, under Constants.PATH_TEMP with the picked file's name; it is
     * deleted when the video is removed or the work is published.
     */
    private String compressVideoPath = "";

    /**
     * CallBack
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        // Picture-selector result: marks the cover as chosen, swaps the list contents for the
        // result and shows the first entry's path.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            isChooseImg = true;
            ivDeleteImg.setVisibility(View.VISIBLE);
            picEntityList.clear();
            picEntityList.addAll(resultList);
            tvAddImgTitle.setText("添加封面图片 1/1");
            ILFactory.getLoader().loadNet(ivAddImg, picEntityList.get(0).getPath(), null);
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_upload_works;
    }

    @Override
    protected void initViewsAndEvents() {

        // Loading is asynchronous and its result is only logged, so a failed load shows up later
        // when a compression command fails.
        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                LogUtil.e(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                LogUtil.e(TAG, "load library fail:" + reason);
            }

        });
        // The dialog is built once and reused; compressVideo rewrites its message with a
        // percentage and resets it before dismissing.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.wait_dialog_title));

        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setText("上传作品");
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black_6));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.confirm);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        tvToolbarRight.setBackgroundResource(R.color.red);
        tvToolbarRight.setBackground(getResources().getDrawable(R.drawable.bg_publish_red));
        tvToolbarRight.setOnClickListener(this);
        // The listener runs when the success dialog finishes, so RESULT_OK is only set after a
        // successful publish.
        dialog = new NewMusicUploadWorksDialog(this);
        dialog.setListener(new NewMusicUploadWorksDialog.onFinishListener() {
            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        });

        ivAddImg.setOnClickListener(this);
        ivDeleteImg.setOnClickListener(this);
        ivAddVideo.setOnClickListener(this);
        ivDeleteVideo.setOnClickListener(this);

        // Cover box sized from screen width, e.g. 1080 px wide gives 1080*2/5 = 432 wide and
        // 432*4/5 = 345 high (integer division).
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlAddImg.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth() * 2 / 5;
        layoutParams.height = layoutParams.width * 4 / 5;
        rlAddImg.setLayoutParams(layoutParams);

        // The video box keeps its XML width and takes two thirds of screen width as height, e.g.
        // 1080 gives 720.
        LinearLayout.LayoutParams layoutParamsVideo = (LinearLayout.LayoutParams) rlAddVideo.getLayoutParams();
        layoutParamsVideo.height = ScreenUtil.getScreenWidth() * 2 / 3;
        rlAddVideo.setLayoutParams(layoutParamsVideo);

        /*popWindow*/
        photoDialogWindow = new PhotoDialogWindow(this);
        // Position 0 is the camera, after checking the CAMERA permission; position 1 opens the
        // picture selector with a limit of one image.
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(NewMusicUploadWorksActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NewMusicUploadWorksActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (position == 1) {
                    // Cleared before init so the selector starts empty and resultCallback gets
                    // only the new pick.
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(NewMusicUploadWorksActivity.this, true, picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(NewMusicUploadWorksActivity.this, resultCallback);
                }
            }
        });
    }

    /**
     * Starts a capture only if some app can handle ACTION_IMAGE_CAPTURE; otherwise nothing happens
     * and cameraPath keeps its old value.
     */
    public void startOpenCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            // Saved before launching because the camera app writes to this file and
            // onActivityResult only gets a result code.
            cameraPath = cameraFile.getAbsolutePath();

            //兼容7.0打开拍照
            String authority = getPackageName() + ".provider";
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FileProvider needs a provider declared under the authority packageName +
                // ".provider", or getUriForFile throws.
                uri = FileProvider.getUriForFile(mContext, authority, cameraFile);
            } else {
                uri = Uri.fromFile(cameraFile);
            }

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    uri);
            startActivityForResult(captureIntent, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults (cancelled request) counts as denied and only shows the toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                File file;
                if (uri.toString().indexOf("file") == 0) {
                    URI url = new URI(uri.toString());
                    file = new File(url);
                    videoPath = file.getPath();
                    // Compression starts before the thumbnail is read, so the spinner covers it
                    // while the frame is taken from the original file.
                    compressVideoPath = getCompressPath(videoPath);
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    compressVideo(videoPath, compressVideoPath);
                    LogUtil.e("视频路径-->", videoPath + "---压缩视频路径-->" + compressVideoPath);
                } else {
                    videoPath = getPath(uri);
                    compressVideoPath = getCompressPath(videoPath);
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    compressVideo(videoPath, compressVideoPath);
                    file = new File(videoPath);
                    LogUtil.e("视频路径11111-->", videoPath + "---压缩视频路径-->" + compressVideoPath);
                }
                // Reads a frame of the original (not compressed) file as the preview; any failure
                // here, or a null intent, is caught and the video stays unchosen.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(file.getAbsolutePath());
                Bitmap bitmap = media.getFrameAtTime();
                ivAddVideo.setImageBitmap(bitmap);
                ivVideoIcon.setVisibility(View.VISIBLE);
                ivDeleteVideo.setVisibility(View.VISIBLE);
                isChooseVideo = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Camera result: the image captured into cameraPath becomes the only cover entry, as in
        // resultCallback.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            isChooseImg = true;
            ivDeleteImg.setVisibility(View.VISIBLE);
            LocalMedia bean = new LocalMedia();
            bean.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(bean);
            tvAddImgTitle.setText("添加封面图片 1/1");
            ILFactory.getLoader().loadNet(ivAddImg, picEntityList.get(0).getPath(), null);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so absent extras turn these fields to
        // null; a null flag is not "0" and picks the Qiniu path.
        if (extras != null) {
            uploadVideoPath = extras.getString("url");
            QiNiuToken = extras.getString("QiNiuToken");
            QiNiuUrl = extras.getString("QiNiuUrl");
            flag = extras.getString("flag");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Checks run in order title, cover, video; the first that fails shows its toast and stops
        // before the confirm dialog.
        if (v == tvToolbarRight) {
            if (TextUtils.isEmpty(edtTitle.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入作品名");
                return;
            }
            if (!isChooseImg) {
                ToastUtil.showShort(this, "请添加封面图片");
                return;
            }
            if (!isChooseVideo) {
                ToastUtil.showShort(this, "请添加视频作品");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定发布?");
            builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any flag other than "0" uses Qiniu; both paths go on to compressImg and then
                    // uploadData.
                    if ("0".equals(flag)) {
                        uploadVideo();
                    } else {
                        uploadVideoWithQiNiu();
                    }
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        } else if (v == ivAddImg) {
            // Tapping an existing cover does nothing; the user must delete it first.
            if (!isChooseImg) {
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(this);
                }
                photoDialogWindow.showAsDropDown(ivAddImg);
            }
        } else if (v == ivDeleteImg) {
            // Only the flag, icon and label are reset; picEntityList keeps the old entry until the
            // next pick clears it.
            isChooseImg = false;
            ivDeleteImg.setVisibility(View.GONE);
            tvAddImgTitle.setText("添加封面图片 0/1");
            ivAddImg.setImageResource(R.mipmap.icon_newmusic_add_img);
        } else if (v == ivAddVideo) {
            // Tapping an existing video does nothing; the gallery opens only after deleting, with
            // result code 111.
            if (!isChooseVideo) {
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 111);
            }
        } else if (v == ivDeleteVideo) {
            isChooseVideo = false;
            ivAddVideo.setImageResource(R.mipmap.icon_newmusic_add_video);
            ivVideoIcon.setVisibility(View.GONE);
            ivDeleteVideo.setVisibility(View.GONE);
            // Deletes the temp copy in PATH_TEMP; the picked original is never removed.
            FileUtil.deleteFile(compressVideoPath);
        }
    }

    /**
     * Takes the DATA column of the first row of the content query as the file path; this needs a
     * content URI that the media store resolves.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private void uploadData(String path, String url) {
        // Sends the trimmed title, the local cover path and the uploaded video URL in one AddWork
        // request.
        com.example.microcampus.api.FunctionParams stringParam = NewMusicApiPresent.AddWork(edtTitle.getText().toString().trim(), path, url);
        HttpPost.getStringData(NewMusicUploadWorksActivity.this, stringParam, new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                dismissDialog();
                // The reply is parsed as a Boolean; null or false counts as failure and shows the
                // toast while the screen stays open.
                Boolean isSuccess = FastJsonTo.StringToObject(NewMusicUploadWorksActivity.this, data, Boolean.class);
                if (isSuccess != null && isSuccess) {
                    if (dialog != null) {
                        dialog.showDialog();
                        // Only the compressed temp copy is removed; the dialog's finish listener
                        // later sets RESULT_OK and closes the screen.
                        FileUtil.deleteFile(compressVideoPath);
                    }
                } else {
                    ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传失败");
                }
            }

            @Override
            public void fail(String data) {
                dismissDialog();
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, data);
            }
        });
    }

    /**
     * Shrinks the cover by pixels and quality, then passes it on with the video URL; on error it
     * still uploads, using the compressed file if there is one, otherwise the original.
     */
    private void compressImg(List<LocalMedia> list, final String url) {
        List<LocalMedia> selectList = list;
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(NewMusicUploadWorksActivity.this, config, selectList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                // Only the first image is used; with an empty or null list no request is sent.
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        uploadData(images.get(0).getCompressPath(), url);
                    } else {
                        uploadData(images.get(0).getPath(), url);
                    }
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        uploadData(images.get(0).getCompressPath(), url);
                    } else {
                        uploadData(images.get(0).getPath(), url);
                    }
                }
            }
        }).compress();
    }

    /**
     * Posts the file at videoPath as multipart field "key", so it sends the compressed copy only
     * if compression has finished.
     */
    private void uploadVideo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("key", new File(videoPath));
        OkGo.post(uploadVideoPath)
                .tag(this)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        try {
                            // The reply must be a JSON array whose first item carries the stored
                            // video URL; an empty array or bad JSON ends the chain with a toast.
                            List<NewMusicHomeEntity> newMusicHomeEntityList = JSON.parseArray(str, NewMusicHomeEntity.class);
                            if (newMusicHomeEntityList != null && newMusicHomeEntityList.size() > 0) {
                                compressImg(picEntityList, newMusicHomeEntityList.get(0).getUrl());
                            } else {
                                dismissDialog();
                                ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传视频失败");
                            }
                        } catch (Exception e) {
                            dismissDialog();
                            Toast.makeText(NewMusicUploadWorksActivity.this, getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtil.showShort(NewMusicUploadWorksActivity.this, e.toString());
                        dismissDialog();
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // onBefore shows the spinner before the request, covering the case where
                        // it was already closed after compression.
                        if (progressDialog != null && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                });
    }

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Created on the first Qiniu upload and reused by later ones in this Activity.
     */
    private UploadManager uploadManager;

    private void uploadVideoWithQiNiu() {

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The millisecond time prefixes the file name in the object key, e.g. time 123 and
        // "/x/a.mp4" give key "123a.mp4".
        final long timestamp = System.currentTimeMillis();
        String upHost = (String) GetData.get(this, "QINIU_UP_HOST_KEY", "");
        // Files over 4 MiB go in 2 MiB chunks, e.g. a 10 MiB video as five chunks, while a 3 MiB
        // one goes in a single request.
        Configuration config = new Configuration.Builder()
                // 分片上传时，每片的大小
                .chunkSize(2 * 1024 * 1024)
                // 启用分片上传阀值
                .putThreshhold(4 * 1024 * 1024)
                // 连接超时
                .connectTimeout(60)
                // 收发超时
                .responseTimeout(60).recorder(null)
                // recorder分片上传时，已上传片记录器
                .recorder(null, null)
                // 指定区域；存储的设置 QINIU_UP_HOST_KEY 给出上传地址时用它
                .zone(upHost.isEmpty() ? Zone.zone1 : new Zone(new ServiceAddress(upHost), new ServiceAddress(upHost))).build();
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        LogUtil.e("上传时的视频路径-->", videoPath);

        uploadManager.put(new File(videoPath), timestamp + getFileName(videoPath), QiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                try {
                    // Only HTTP 200 counts as success; the public URL is QiNiuUrl joined to the
                    // key by "/", e.g. "<base>/123a.mp4".
                    if (info.statusCode == 200) {
                        String url = QiNiuUrl + "/" + key;
                        compressImg(picEntityList, url);
                    } else {
                        dismissDialog();
                        ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传失败");
                    }
                } catch (Exception e) {
                    dismissDialog();
                    ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传失败");
                }
                // Logged after the branches, so the status code is printed for success and failure
                // alike.
                LogUtil.e("七牛云状态码-->", "" + info.statusCode);
            }
        }, new UploadOptions(null, "video/mp4", true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent is a fraction from 0 to 1, e.g. 0.457 is logged as 45.
                LogUtil.e("上传视频进度-->", ((int) (percent * 100)) + "");
            }
        }, null));
    }

    /**
     * Puts the compressed copy in Constants.PATH_TEMP under the source name, e.g. "/x/a.mp4"
     * becomes PATH_TEMP/a.mp4.
     */
    public String getCompressPath(String videoPath) {
        return new File(Constants.PATH_TEMP, getFileName(videoPath)).getAbsolutePath();
    }

    private String getFileName(String videoPath) {
        // Keeps the text after the last '/'; with no '/' lastIndexOf is -1, so the whole string is
        // returned.
        return videoPath.substring(videoPath.lastIndexOf("/") + 1);
    }

    public void compressVideo(final String vPath, final String compressVPath) {
        // Re-encodes to H.264 video and AAC stereo at 44.1 kHz, 96k audio, scaled to 640x480 with
        // a 16:9 display aspect; -y lets it overwrite compressVPath.
        final String cmd = "-y -i " + vPath + " -strict -2 -vcodec libx264 -preset ultrafast" + " -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 640x480 -aspect 16:9 " + compressVPath;
        if (TextUtils.isEmpty(cmd)) {
            ToastUtil.showShort(this, "请输入命令");
            return;
        }
        if (TextUtils.isEmpty(vPath)) {
            Toast.makeText(this, "视频文件不存在，请先录制视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears any earlier output at the target before the command writes it.
        FileUtil.deleteFile(compressVPath);
        mCompressor.execCommand(vPath, cmd, new CompressListener() {

            @Override
            public void onExecSuccess(String message) {
                // The message is reset before dismissing so the next show does not keep the last
                // percentage.
                progressDialog.setMessage(getString(R.string.wait_dialog_title));
                dismissDialog();
                // From here on every upload sends the compressed file instead of the original.
                videoPath = compressVPath;
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, "压缩成功");
                LogUtil.e(TAG, "success " + message);
                String beforeFileSize = FileUtil.FormetFileSize(FileUtil.getFileAllSize(vPath));
                String afterFileSize = FileUtil.FormetFileSize(FileUtil.getFileAllSize(compressVPath));
                LogUtil.e("压缩前视频大小-->", beforeFileSize+"压缩后视频大小-->"+afterFileSize);
            }

            @Override
            public void onExecFail(String reason) {
                // On failure videoPath still points to the original, so publishing uploads the
                // uncompressed video.
                progressDialog.setMessage(getString(R.string.wait_dialog_title));
                dismissDialog();
                LogUtil.e(TAG, "fail " + reason);
                LogUtil.e(TAG, "压缩失败");
            }

            @Override
            public void onExecProgress(int progress) {
                // Updates only the dialog text; progress is shown as an integer percentage.
                progressDialog.setMessage("压缩视频中..." + progress + "%");
            }

        });
    }


}
