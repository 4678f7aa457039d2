/*
 * Shows the details of one declaration, chosen by the "id" extra. loadData requests the record,
 * parses its "info" object and fills a picture banner, title, label, web content, rejection reason
 * and attachment list, hiding the parts that have no data. The delete and edit buttons each open a
 * confirmation dialog. Confirming delete posts a removal and finishes with RESULT_CODE_DELETE;
 * confirming edit opens DeclareSupplyActivity for a result, and a matching result reloads the
 * data. Tapping an attachment opens a local copy or a web preview, while a download first passes a
 * storage permission check and then uses the position kept in pos.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.DeclareInfoEntity;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.ToastEntity;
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
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZBannerViewHolder;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeclareInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner_declare_info_pic)
    MZBannerView bannerDeclareInfoPic;      //轮播
    @BindView(R.id.tv_declare_info_label)
    TextView tvDeclareInfoLabel;            //标签
    @BindView(R.id.tv_declare_info_title)
    TextView tvDeclareInfoTitle;            //标题
    @BindView(R.id.wb_declare_info_content)
    MyWebView wbDeclareInfoContent;         //内容
    @BindView(R.id.tv_declare_info_file)
    TextView tvDeclareInfoFile;         //附件布局
    @BindView(R.id.rv_declare_info_detailFile)
    RecyclerView recyclerViewDeclareInfoFile;   //附件recycleView
    @BindView(R.id.tv_declare_info_delete)
    TextView tvDeclareInfoDelete;           //删除
    @BindView(R.id.tv_declare_info_edit)
    TextView tvDeclareInfoEdit;             //编辑
    @BindView(R.id.ll_declare_info_bottom)
    LinearLayout llDeclareInfoBottom;     //删除、编辑栏
    @BindView(R.id.rl_declare_info_reason)
    RelativeLayout rlDeclareInfoReason;     //驳回理由布局
    @BindView(R.id.tv_declare_info_reason)
    TextView tvDeclareInfoReason;           //驳回理由
    @BindView(R.id.iv_declare_info_delete_reason)
    ImageView ivDeclareInfoDeleteReason;    //收起
    @BindView(R.id.ll_declare_info_delete_and_edit)
    LinearLayout llDeclareInfoDeleteAndEdit;    //是否显示下面布局

    /**
     * Replaced by the "id" extra and sent with the info, delete and edit requests; if the extras
     * hold no "id", getString leaves it null.
     */
    private String id = "";
    private ClassReminderDialog deleteDialog;
    private ClassReminderDialog editDialog;
    private DeclareInfoEntity entity;       //详情实体类
    /**
     * The same list instance is cleared and refilled on each load and handed to the adapter, so
     * adapter positions and the click handlers index the same entries.
     */
    private List<FileEntity> fileList = new ArrayList<>();      //文件list
    private DeclareFileAdapter fileAdapter;     //文件adapter
    private DownloadManager downloadManager;
    /**
     * Keeps the attachment position across the permission request, because
     * onRequestPermissionsResult receives no position and downloadFile reads this field instead.
     */
    private int pos = 0;
    /**
     * Request code that lets onRequestPermissionsResult tell the storage request apart and resume
     * the pending download.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    /**
     * Filled from the loaded entity; the banner shows it and the same list goes to the photo
     * viewer, so a banner index matches a list index.
     */
    private ArrayList<String> imgList = new ArrayList<>();    //图片路径集合

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Only overwrites the default when extras exist at all.
            id = extras.getString("id");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("详情");
        tvDeclareInfoDelete.setOnClickListener(this);
        tvDeclareInfoEdit.setOnClickListener(this);
        ivDeclareInfoDeleteReason.setOnClickListener(this);
        // Lets a long rejection reason scroll inside its fixed-size view.
        tvDeclareInfoReason.setMovementMethod(ScrollingMovementMethod.getInstance());   //文本可滑动

        deleteDialog = new ClassReminderDialog(this);
        deleteDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                // The server call only runs after the user confirms in the dialog.
                delete();
            }
        });
        editDialog = new ClassReminderDialog(this);
        editDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                // Passes the same id so the edit screen works on this record; the outcome comes
                // back through onActivityResult with REQUEST_CODE_EDIT.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                readyGoForResult(DeclareSupplyActivity.class, DeclareListActivity.REQUEST_CODE_EDIT, bundle);
            }
        });
        downloadManager = DownloadService.getDownloadManager();      //文件下载
        fileAdapter = new DeclareFileAdapter(this, downloadManager);
        recyclerViewDeclareInfoFile.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDeclareInfoFile.setHasFixedSize(true);
        recyclerViewDeclareInfoFile.setNestedScrollingEnabled(false);
        recyclerViewDeclareInfoFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new DeclareFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                // A local copy is looked for under PATH_DOWNLOAD by file name. If it exists, a
                // "txt" extension goes to the in-app preview and any other type is opened as a
                // local file; with no local copy the URL is previewed instead.
                String name = fileList.get(position).getFile_name();
                if (fileList != null && fileList.size() > 0) {
                    if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + name)) {        //有文件
                        // The extension is the text after the last dot, so "notes.txt" yields
                        // "txt"; a name with no dot yields the whole name, because lastIndexOf
                        // gives -1 and substring(0) returns the full string.
                        if ("txt".equals(name.substring(name.lastIndexOf(".") + 1))) {
                            //如果是txt文件,利用自己的阅读器预览
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);
                        } else {
                            FileUtil.openFile(DeclareInfoActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + name));      //打开文件
                        }
                    } else {        //没有文件
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);      //跳转预览界面
                    }
                }

            }

            @Override
            public void onDownloadFileClick(int position) {     //下载文件
                // Stored before the permission check so both the immediate and the delayed path
                // download the same row.
                pos = position;
                if (ContextCompat.checkSelfPermission(DeclareInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(DeclareInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    downloadFile();
                }
            }

            @Override
            public void onDeleteFileClick(int position) {       //删除文件
                // Removes only the downloaded copy on the device, not the server attachment, then
                // refreshes the rows so they can show the new file state.
                FileUtil.deleteFile(Constants.PATH_DOWNLOAD + getString(R.string.slash) + fileList.get(position).getFile_name());      //删除文件
                fileAdapter.notifyDataSetChanged();
            }
        });
        //轮播
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenWidth()*10/23);
        // The height is screen width × 10 / 23 in integer arithmetic; for example a 1080 px wide
        // screen gives 10800 / 23 = 469 px.
        bannerDeclareInfoPic.setLayoutParams(layoutParams);
        bannerDeclareInfoPic.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The viewer receives every image plus the tapped index, so it can open on that
                // picture and let the user page through the rest.
                bundle.putStringArrayList("PHOTOLIST", imgList);
                bundle.putInt("POSITION", position);
                readyGo(PhotoEnlargeActivity.class, bundle);
            }
        });
    }

    private void downloadFile() {
        // Requires a non-null URL that BaseTools accepts as a web URL; otherwise no task is made
        // and the bad path is shown in a toast.
        if (fileList.get(pos).getFile_url()!= null && BaseTools.isWebUrl(fileList.get(pos).getFile_url())) {    //判断url是否正确
            // Tasks are looked up by URL, so a second tap on the same attachment only reports that
            // the task is already listed instead of adding a duplicate.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {//判断任务是否已经存在下载列表
                Toast.makeText(DeclareInfoActivity.this, "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            } else {//任务不存在才需要新建任务
                // The attachment's own file name is passed along, the same name the open and
                // delete handlers use to find the local copy.
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShort(DeclareInfoActivity.this, "附件路径有误:" + fileList.get(pos).getFile_url());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request and result code triggers a reload, and the same result code is
        // passed on so the screen that opened this one also sees that an edit happened.
        if (requestCode == DeclareListActivity.REQUEST_CODE_EDIT && resultCode == DeclareListActivity.RESULT_CODE_EDIT) {
            loadData();
            setResult(DeclareListActivity.RESULT_CODE_EDIT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            // grantResults can be empty when the request is interrupted, which is treated like a
            // denial; when granted, the download resumes at the stored pos.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        // The base class is still called for every request code, after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view identity, since all three share this listener.
        if (v == tvDeclareInfoDelete) {     //删除
            deleteDialog.showDialog("确定删除？", "确定", "取消");
        } else if (v == tvDeclareInfoEdit) {       //编辑
            editDialog.showDialog("确定编辑？", "确定", "取消");
        } else if (v == ivDeclareInfoDeleteReason) {        //收起驳回理由
            // Hides the reason panel only until the next load, which makes it visible again when
            // the record is still rejected and has a reason.
            rlDeclareInfoReason.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, success() and fail() both leave it, and fail() only
        // shows the error text without changing the current fields.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.DeclareGetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // The record is read from the "info" key; a null result shows the empty state and
                // leaves every view as it was.
                entity = FastJsonTo.StringToObject(DeclareInfoActivity.this, response, DeclareInfoEntity.class, "info");
                if (entity != null) {
                    //轮播
                    if (entity.getImg() != null && entity.getImg().size() > 0) {
                        // Cleared before refilling so a reload after an edit replaces the images
                        // rather than appending to them.
                        imgList.clear();
                        imgList.addAll(entity.getImg());
                        bannerDeclareInfoPic.setVisibility(View.VISIBLE);
                        // Looping, page indicators and auto-play apply only to more than one
                        // image: 3 images loop, show indicators and start, while 1 image stays
                        // static with no indicator.
                        if (entity.getImg().size() > 1) {        //多张图片,可以轮播
                            bannerDeclareInfoPic.setIsCanLoop(true);
                        } else {        //一张图
                            bannerDeclareInfoPic.setIsCanLoop(false);
                        }
                        bannerDeclareInfoPic.setPages(imgList, new MZHolderCreator<MZBannerViewHolder>() {
                            @Override
                            public MZBannerViewHolder createViewHolder() {
                                return new MZBannerViewHolder();
                            }
                        });
                        if (entity.getImg().size() > 1) {
                            bannerDeclareInfoPic.setIndicatorVisible(true);
                            bannerDeclareInfoPic.start();       //轮播开始
                        } else {
                            bannerDeclareInfoPic.setIndicatorVisible(false);
                        }
                    } else {
                        bannerDeclareInfoPic.setVisibility(View.GONE);
                    }
                    //标题
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvDeclareInfoTitle.setText(entity.getTitle());
                    } else {
                        tvDeclareInfoTitle.setVisibility(View.GONE);
                    }
                    //标签
                    if (!TextUtils.isEmpty(entity.getLabel_nm())) {
                        tvDeclareInfoLabel.setText(entity.getLabel_nm());
                    } else {
                        tvDeclareInfoLabel.setVisibility(View.GONE);
                    }
                    //webview
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        // Empty content skips the web view, leaving whatever it showed before.
                        Utils.showWebView(wbDeclareInfoContent, entity.getContent());
                    }
                    // Only declare_audit 1 shows the delete and edit bar, and the reason panel
                    // also needs a non-empty reason; any other value hides both.
                    if (1 == entity.getDeclare_audit()) {           //驳回状态显示删除编辑
                        llDeclareInfoBottom.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.getDeclare_reason())) {
                            rlDeclareInfoReason.setVisibility(View.VISIBLE);
                            tvDeclareInfoReason.setText(entity.getDeclare_reason());
                        }
                    } else {            //其他状态隐藏删除编辑
                        llDeclareInfoBottom.setVisibility(View.GONE);
                        rlDeclareInfoReason.setVisibility(View.GONE);
                    }
                    //附件
                    if (entity.getFile() != null && entity.getFile().size() > 0) {
                        tvDeclareInfoFile.setVisibility(View.VISIBLE);
                        recyclerViewDeclareInfoFile.setVisibility(View.VISIBLE);
                        // Cleared and refilled in place, then re-handed to the adapter, so a
                        // reload replaces the attachment rows instead of adding to them.
                        fileList.clear();
                        fileList.addAll(entity.getFile());
                        fileAdapter.setFileList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    } else {
                        tvDeclareInfoFile.setVisibility(View.GONE);
                        recyclerViewDeclareInfoFile.setVisibility(View.GONE);
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(DeclareInfoActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 删除方法
     */
    private void delete() {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.delInfo(id), new SuccessListenter() {
            @Override
            public void success(String response) {
                ToastEntity entity = FastJsonTo.StringToObject(DeclareInfoActivity.this, response,
                        ToastEntity.class);
                // Deletion counts as successful only when the parsed ret equals "1"; a parse
                // failure or any other value shows the failure toast and keeps the screen open.
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(DeclareInfoActivity.this, "删除成功");
                    // Set before finish() so the caller receives RESULT_CODE_DELETE together with
                    // the close.
                    setResult(DeclareListActivity.RESULT_CODE_DELETE);
                    finish();
                } else {
                    ToastUtil.showShort(DeclareInfoActivity.this, "删除失败");
                }
            }

            @Override
            public void fail(String error) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses only under the same condition (more than one image) under which loadData started
        // the banner.
        if (entity != null && entity.getImg()!= null && entity.getImg().size() > 1) {
            bannerDeclareInfoPic.pause();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
