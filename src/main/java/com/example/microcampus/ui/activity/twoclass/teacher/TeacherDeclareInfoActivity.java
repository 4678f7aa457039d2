/*
 * Shows one declaration to a teacher and lets them approve or reject it. The id passed in the
 * extras drives the detail request, which fills the title, label, HTML content, image banner and
 * attachment list, and shows the approve and reject buttons only while the audit status is "0".
 * Approving posts at once; rejecting opens ExamineWindow, whose onExamine callback posts the
 * refusal with the typed comment. Either request, on ret "1", sets result 310 and closes the
 * screen. Attachment downloads go through `pos`: the adapter callback stores the index, may ask
 * for storage permission, and downloadFile later reads that index.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZBannerViewHolder;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TeacherDeclareInfoActivity extends BaseActivity implements View.OnClickListener,
        ExamineWindow.OnClickCommentListener,MZBannerView.BannerPageClickListener{

    @BindView(R.id.iv_teacher_declare_info_label)
    TextView tvTeacherDeclareInfoLabel;
    @BindView(R.id.tv_teacher_declare_info_title)
    TextView tvTeacherDeclareInfoTitle;
    @BindView(R.id.tv_teacher_declare_info_adopt)
    TextView tvTeacherDeclareInfoAdopt;
    @BindView(R.id.tv_teacher_declare_info_no_adopt)
    TextView tvTeacherDeclareInfoNoAdopt;
    @BindView(R.id.ll_teacher_declare_info_bottom)
    LinearLayout llTeacherDeclareInfoBottom;
    @BindView(R.id.wb_teacher_declare_info_content)
    MyWebView wbTeacherDeclareInfoContent;
    @BindView(R.id.rv_teacher_declare_info_detailFile)
    RecyclerView rvDetailFile;
    @BindView(R.id.banner_teacher_declare_info_pic)
    MZBannerView bannerTeacherDeclareInfoPic;
    @BindView(R.id.tv_teacher_declare_info_file)
    TextView tvTeacherDeclareInfoFile;
    /**
     * Popup that collects a rejection comment; it reports back through onExamine because this
     * activity registers itself as its listener.
     */
    private ExamineWindow examineWindow;

    /**
     * Attachments from the loaded declaration; adapter callbacks pass positions that index into
     * this list.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private TeacherDeclareFileAdapter fileAdapter;
    private DownloadManager downloadManager;     //文件下载

    /**
     * Index of the attachment waiting to download, kept so that downloadFile can find it after the
     * asynchronous permission result arrives.
     */
    private int pos;

    /**
     * Request code that onRequestPermissionsResult matches before it resumes the pending download.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;

    /**
     * Declaration id sent with the detail, approval and refusal requests; it becomes null if the
     * extras lack an "id" entry.
     */
    private String aid="";
    /**
     * Stays null until the detail response parses, so onDestroy and onPageClick check it before
     * touching the images.
     */
    private TwoClassDeclareEntity declareEntity=null;

    @Override
    protected void getBundleExtras(Bundle extras) {
        aid=extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        setTwoClassWhiteTitleShow("详情");

        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);

        tvTeacherDeclareInfoAdopt.setOnClickListener(this);
        tvTeacherDeclareInfoNoAdopt.setOnClickListener(this);

        // Banner height is screen width × 10 / 23 in integer arithmetic; a 1080 px wide screen
        // gives 10800 / 23 = 469 px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth()*10/23);
        bannerTeacherDeclareInfoPic.setLayoutParams(linearParams);
        bannerTeacherDeclareInfoPic.setBannerPageClickListener(this);

        // The adapter gets this same manager, so the adapter and downloadFile see the same set of
        // download tasks.
        downloadManager = DownloadService.getDownloadManager();
        fileAdapter=new TeacherDeclareFileAdapter(this, downloadManager);
        rvDetailFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvDetailFile.setHasFixedSize(true);
        // With nested scrolling off, the file list scrolls along with the page instead of on its
        // own.
        rvDetailFile.setNestedScrollingEnabled(false);
        rvDetailFile.setAdapter(fileAdapter);

        fileAdapter.setOnClickFileListener(new TeacherDeclareFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                String filename=fileList.get(position).getFile_name();
                if (fileList != null && fileList.size() > 0) {
                    // A local copy is used only when the name resolves inside the download
                    // directory and that file exists; in every other case the file's URL opens in
                    // the web preview.
                    if (isInDownloadDir(filename) && FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + filename)) {      //先查看本地的目录是否有存储这个文件,如果有就直接打开,如果没有就在线预览
                        // The extension is the text after the last dot, so "a.b.txt" gives "txt";
                        // a local .txt file still opens through the URL preview, while other local
                        // files open with FileUtil.openFile.
                        if ("txt".equals(filename.substring(filename.lastIndexOf(".") + 1))) {
                            Bundle bundle=new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url() );
                            readyGo(PreviewWebViewActivity.class,bundle);
                        } else {
                            FileUtil.openFile(TeacherDeclareInfoActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + filename));
                        }
                    } else {
                        Bundle bundle=new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url() );
                        readyGo(PreviewWebViewActivity.class,bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                // Stored before the permission check because a grant resumes the download in a
                // separate callback that has no position argument.
                pos = position;  //记录下载条目,等获取文件读写权限后使用
                if (ContextCompat.checkSelfPermission(TeacherDeclareInfoActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(TeacherDeclareInfoActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    downloadFile();
                }
            }

            @Override
            public void onDeleteFileClick(int position) {
                // Deletes only names that resolve inside the download directory, so a name like
                // "../x" cannot remove a file outside it. The list refreshes either way.
                if (isInDownloadDir(fileList.get(position).getFile_name())) {
                    FileUtil.deleteFile(Constants.PATH_DOWNLOAD+getString(R.string.slash)+fileList.get(position).getFile_name());
                }
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Rejecting only shows the popup here; the request is sent once the comment comes back
        // through onExamine.
        if(view==tvTeacherDeclareInfoNoAdopt){
            if(examineWindow!=null){
                examineWindow.showAsDropUp(0);
            }
        }else if(view==tvTeacherDeclareInfoAdopt){
            // Approval posts with no comment. Ret "1" sets result 310 and finishes. A different
            // ret or an unparsable reply shows a failure toast, and a request failure shows the
            // error text.
            TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("0",aid, ""),
                    new SuccessListenter() {
                        @Override
                        public void success(String str) {
                            ToastEntity toastEntity=FastJsonTo.StringToObject(TeacherDeclareInfoActivity.this,str,ToastEntity.class);
                            if(toastEntity!=null&&"1".equals(toastEntity.getRet())){
                                ToastUtil.showShort(TeacherDeclareInfoActivity.this,"提交成功!");
                                setResult(310);
                                finish();
                            }else{
                                ToastUtil.showShort(TeacherDeclareInfoActivity.this,"提交失败!");
                            }
                        }
                        @Override
                        public void fail(String error) {
                            ToastUtil.showShort(TeacherDeclareInfoActivity.this,error);
                        }
                    });
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state and fail() shows the error. On success the response is
        // parsed with the "info" key, and a null result shows the empty state instead of filling
        // the views.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaDetInfo(aid), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                declareEntity= FastJsonTo.StringToObject(TeacherDeclareInfoActivity.this,str,TwoClassDeclareEntity.class,"info");
                if(declareEntity!=null){
                    //标题
                    if(!TextUtils.isEmpty(declareEntity.getTitle())){
                        tvTeacherDeclareInfoTitle.setText(declareEntity.getTitle());
                    }else{
                        tvTeacherDeclareInfoTitle.setText("");
                    }
                    //标签
                    if(!TextUtils.isEmpty(declareEntity.getLabel_nm())){
                        tvTeacherDeclareInfoLabel.setVisibility(View.VISIBLE);
                        tvTeacherDeclareInfoLabel.setText(declareEntity.getLabel_nm());
                    }else{
                        tvTeacherDeclareInfoLabel.setVisibility(View.GONE);
                        tvTeacherDeclareInfoLabel.setText("");
                    }
                    //内容
                    if(!TextUtils.isEmpty(declareEntity.getContent())){
                        // Empty content leaves the web view as it is rather than loading blank
                        // HTML.
                        Utils.showWebView(wbTeacherDeclareInfoContent,declareEntity.getContent());
                    }
                    //文件
                    if(declareEntity.getFile()!=null&&declareEntity.getFile().size()>0){
                        // Attachments are appended to fileList and the same list is passed to the
                        // adapter, so positions the adapter reports line up with fileList.
                        fileList.addAll(declareEntity.getFile());
                        fileAdapter.setFileList(fileList);
                        tvTeacherDeclareInfoFile.setVisibility(View.VISIBLE);
                    }else{
                        tvTeacherDeclareInfoFile.setVisibility(View.GONE);
                    }
                    //按钮
                    if("0".equals(declareEntity.getDeclare_audit())){
                        llTeacherDeclareInfoBottom.setVisibility(View.VISIBLE);
                    }else{
                        llTeacherDeclareInfoBottom.setVisibility(View.GONE);
                    }
                    //图片
                    if(declareEntity.getImg()!=null&&declareEntity.getImg().size()>0){
                        bannerTeacherDeclareInfoPic.setVisibility(View.VISIBLE);
                        // With two or more images the banner loops, shows the indicator and
                        // auto-starts. A single image stays still, with no loop and no indicator.
                        if(declareEntity.getImg().size()>1){
                            bannerTeacherDeclareInfoPic.setIsCanLoop(true);
                        }else{
                            bannerTeacherDeclareInfoPic.setIsCanLoop(false);
                        }
                        bannerTeacherDeclareInfoPic.setPages(declareEntity.getImg(), new MZHolderCreator<MZBannerViewHolder>() {
                            @Override
                            public MZBannerViewHolder createViewHolder() {
                                return new MZBannerViewHolder();
                            }
                        });
                        if(declareEntity.getImg().size()>1){
                            bannerTeacherDeclareInfoPic.setIndicatorVisible(true);
                            bannerTeacherDeclareInfoPic.start();
                        }else{
                            bannerTeacherDeclareInfoPic.setIndicatorVisible(false);
                        }
                    }else{
                        bannerTeacherDeclareInfoPic.setVisibility(View.GONE);
                    }
                }else{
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

    private void downloadFile() {
        // A download starts only if the URL is non-null, passes BaseTools.isWebUrl and the file
        // name resolves inside the download directory. Otherwise a toast shows the URL it
        // rejected.
        if (!(fileList.get(pos).getFile_url() ==null)&&BaseTools.isWebUrl(fileList.get(pos).getFile_url())
                && isInDownloadDir(fileList.get(pos).getFile_name())) {
            // Tasks are keyed by URL, so tapping download again for a queued attachment shows a
            // toast instead of adding a second task.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(mContext, "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            } else {
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                // Refreshes the list so the rows redraw now that the task is queued.
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShort(mContext,"附件路径有误:"+fileList.get(pos).getFile_url());
        }
    }

    /**
     * Resolves the name against the download directory and accepts it only if the canonical result
     * lies strictly below that directory. With a base of /d, "a.pdf" gives /d/a.pdf and passes,
     * "../x.pdf" gives /x.pdf and fails, and "../d2/a.pdf" gives /d2/a.pdf, which fails because
     * the check adds a trailing separator. A null name or an I/O error while resolving returns
     * false.
     */
    private static boolean isInDownloadDir(String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            File base = new File(Constants.PATH_DOWNLOAD).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // A grant resumes downloadFile with the index stored in pos. A denial, or a cancelled
            // request with empty result arrays, shows the permission-denied toast.
            case MY_PERMISSIONS_REQUEST_READ_FILE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();
                } else {
                    ToastUtil.showShort(this,getResources().getString(R.string.Permission_Denied));
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onExamine(String et_content, int type) {
        // The refusal carries the comment typed in the popup and is handled like approval: ret "1"
        // sets result 310 and finishes, anything else shows a toast.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("0",aid,"", et_content),
                new SuccessListenter() {
                    @Override
                    public void success(String str) {
                        ToastEntity toastEntity=FastJsonTo.StringToObject(TeacherDeclareInfoActivity.this,str,ToastEntity.class);
                        if(toastEntity!=null&&"1".equals(toastEntity.getRet())){
                            ToastUtil.showShort(TeacherDeclareInfoActivity.this,"提交成功!");
                            setResult(310);
                            finish();
                        }else{
                            ToastUtil.showShort(TeacherDeclareInfoActivity.this,"提交失败!");
                        }
                    }
                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(TeacherDeclareInfoActivity.this,error);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is paused only under the same condition that started it in loadData, which is
        // more than one image.
        if(declareEntity!=null&&declareEntity.getImg()!=null&&declareEntity.getImg().size()>1){
            bannerTeacherDeclareInfoPic.pause();
        }
    }

    @Override
    public void onPageClick(View view, int i) {
        // Copies the image URLs into an ArrayList for the bundle and opens the enlarged viewer at
        // the tapped page index.
        if(declareEntity!=null&&declareEntity.getImg()!=null&&declareEntity.getImg().size()>0){
            ArrayList<String> imgList=new ArrayList<>();
            for(int j=0;j<declareEntity.getImg().size();j++){
                imgList.add(declareEntity.getImg().get(j));
            }
            Bundle bundle=new Bundle();
            bundle.putStringArrayList("PHOTOLIST",imgList);
            bundle.putInt("POSITION",i);
            readyGo(PhotoEnlargeActivity.class,bundle);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_declare_info;
    }
}
