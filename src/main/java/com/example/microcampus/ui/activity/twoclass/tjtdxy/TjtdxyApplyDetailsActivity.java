/*
 * Shows the details of one submitted application, fetched by the id passed in the extras, as a
 * list of text fields, a grid of images and a list of attached files. loadData requests the
 * record, keeps only items whose cate is "1", "2" or "3", fills in their names, and fills the
 * shared image and file lists that the two adapters were given in initViewsAndEvents. Tapping a
 * file opens the local copy if it has been downloaded, or a web preview if not. A download request
 * first checks storage permission. The file's position is kept in pos so that the permission
 * callback can finish the download later.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.TjtdxyApplyEntity;
import com.example.microcampus.entity.TjtdxyTypeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherDeclareFileAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TjtdxyApplyDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_apply_details_title) TextView tvApplyDetailsTitle;
    @BindView(R.id.rv_apply_details_content) RecyclerView rvApplyDetailsContent;
    @BindView(R.id.ll_apply_details_pics) LinearLayout llApplyDetailsPics;
    @BindView(R.id.rv_apply_details_pics) RecyclerView rvApplyDetailsPics;
    @BindView(R.id.rv_apply_details_files) RecyclerView rvApplyDetailsFiles;
    @BindView(R.id.ll_apply_details_files) LinearLayout llApplyDetailsFiles;

    private TjtdxyApplyDetailsAdapter adapter;
    private TjtdxyImgAdapter picAdapter;
    private TeacherDeclareFileAdapter fileAdapter;

    /**
     * Filled in loadData and handed to fileAdapter. The click handlers index into it with the
     * adapter position, so both must hold the same list.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private TjtdxyApplyEntity applyDetails;
    /**
     * The same list object is passed to picAdapter at construction, so loadData refills it in
     * place and then only notifies the adapter.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    private DownloadManager downloadManager;

    /**
     * Request key for the upload details. It stays "" unless the "id" extra supplies one.
     */
    private String cid = "";
    private String title = "";

    /**
     * Position of the file whose download was last requested. It is stored because when permission
     * has to be asked for, downloadFile runs later, from onRequestPermissionsResult.
     */
    private int pos;
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;

    @Override
    protected int getBaseContentViewLayout() { return R.layout.activity_tjtdxy_apply_details; }

    @Override
    protected boolean setOtherStatusBar() { return true; }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("申请历史");

        tvApplyDetailsTitle.setText(title);

        rvApplyDetailsContent.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvApplyDetailsContent.setNestedScrollingEnabled(false);
        rvApplyDetailsContent.setFocusable(true);
        adapter = new TjtdxyApplyDetailsAdapter(this);
        rvApplyDetailsContent.setAdapter(adapter);

        rvApplyDetailsPics.setLayoutManager(new GridLayoutManager(this, 5));
        rvApplyDetailsPics.setHasFixedSize(true);
        rvApplyDetailsPics.setNestedScrollingEnabled(false);
        picAdapter = new TjtdxyImgAdapter(localMediaList);
        rvApplyDetailsPics.setAdapter(picAdapter);

        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new TeacherDeclareFileAdapter(TjtdxyApplyDetailsActivity.this
                , downloadManager);
        fileAdapter.setPic(R.mipmap.ic_tjtdxy_file,true);
        rvApplyDetailsFiles.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvApplyDetailsFiles.setHasFixedSize(true);
        rvApplyDetailsFiles.setNestedScrollingEnabled(false);
        rvApplyDetailsFiles.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new TeacherDeclareFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                // Only the last path part of the server's name is used, so a lookup cannot leave
                // Constants.PATH_DOWNLOAD.
                String filename = localFileName(fileList.get(position).getFile_name());
                if (fileList != null && fileList.size() > 0) {
                    if (!TextUtils.isEmpty(filename) && FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + filename)) {
                        // Takes the text after the last dot: "notes.txt" gives "txt". A name with
                        // no dot gives lastIndexOf -1 + 1 = 0, so the whole name is used.
                        String substring = filename.substring(filename.lastIndexOf(".") + 1);
                        // Downloaded .txt files are still shown through the web preview of the
                        // remote URL instead of being handed to FileUtil.openFile.
                        if ("txt".equals(substring)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);

                        } else {
                            FileUtil.openFile(TjtdxyApplyDetailsActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + filename));
                        }
                    } else {
                        // If there is no local copy, the remote URL is previewed without
                        // downloading it.
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                pos = position;
                int sdCardPermission = ContextCompat.checkSelfPermission(TjtdxyApplyDetailsActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The request code 2 here must match the code checked in
                // onRequestPermissionsResult, or the download would never resume after the user
                // grants permission.
                if (sdCardPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TjtdxyApplyDetailsActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                } else {
                    downloadFile();
                }
            }

            @Override
            public void onDeleteFileClick(int position) {
                String filename = localFileName(fileList.get(position).getFile_name());
                if (!TextUtils.isEmpty(filename)) {
                    FileUtil.deleteFile(Constants.PATH_DOWNLOAD + getString(R.string.slash) + filename);
                }
                // The list is refreshed even if nothing was deleted, so the row can show the
                // file's new local state.
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(TjtdxyApplyDetailsActivity.this, TwoClassApiPresent.GetUpload(cid)
                , new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                applyDetails = FastJsonTo.StringToObject(TjtdxyApplyDetailsActivity.this, data, TjtdxyApplyEntity.class);
                if(applyDetails != null) {
                    if (applyDetails.getDeclare_item() != null && applyDetails.getDeclare_item().size() > 0) {
                        for (int i=0;i<applyDetails.getDeclare_item().size();i++) {
                            // Removes any item whose cate is not one of the three shown kinds. The
                            // i-- makes the next pass recheck the element that moved into slot i:
                            // with cates [1,4,2], removing 4 at i=1 moves 2 to index 1, and that
                            // index is checked next.
                            if (!applyDetails.getDeclare_item().get(i).getCate().equals("1")
                                    && !applyDetails.getDeclare_item().get(i).getCate().equals("2")
                                    && !applyDetails.getDeclare_item().get(i).getCate().equals("3")) {
                                applyDetails.getDeclare_item().remove(i);
                                i--;
                            }
                        }
                        if (applyDetails.getContent() != null && !TextUtils.isEmpty(applyDetails.getContent().getContent())) {
                            // The content field holds a JSON array of strings. Its entries are
                            // assigned by index to the filtered items, so entry 0 names the first
                            // kept item. This only lines up because the filter runs first.
                            List<String> contentList = JSON.parseArray(applyDetails.getContent().getContent(), String.class);
                            if (contentList != null && contentList.size() > 0) {
                                for (int i = 0; i < contentList.size(); i++) {
                                    applyDetails.getDeclare_item().get(i).setName(contentList.get(i));
                                }
                            }
                        }
                        adapter.setData(applyDetails.getDeclare_item());
                    }
                    // Images are shown only when has_img is "1" and the record carries at least
                    // one image. Otherwise the whole section is hidden.
                    if ("1".equals(applyDetails.getHas_img()) && applyDetails.getContent() != null
                            && applyDetails.getContent().getImg().size() > 0) {
                        llApplyDetailsPics.setVisibility(View.VISIBLE);
                        localMediaList.clear();
                        for (int i=0;i<applyDetails.getContent().getImg().size();i++) {
                            // Each image path or URL is wrapped in a LocalMedia, the item type
                            // that TjtdxyImgAdapter displays.
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(applyDetails.getContent().getImg().get(i));
                            localMediaList.add(localMedia);
                        }
                        picAdapter.notifyDataSetChanged();
                    } else {
                        llApplyDetailsPics.setVisibility(View.GONE);
                    }
                    if ("1".equals(applyDetails.getHas_file()) && applyDetails.getContent() != null
                            && applyDetails.getContent().getFile() != null
                            && applyDetails.getContent().getFile().size() > 0) {
                        llApplyDetailsFiles.setVisibility(View.VISIBLE);
                        // Cleared before refilling, so a reload does not add the same files twice.
                        fileList.clear();
                        for (int i=0;i<applyDetails.getContent().getFile().size();i++) {
                            // Copies only the url, size and name of each file into a new
                            // FileEntity for the file adapter.
                            FileEntity fileEntity = new FileEntity();
                            fileEntity.setFile_url(applyDetails.getContent().getFile().get(i).getFile_url());
                            fileEntity.setFile_size(applyDetails.getContent().getFile().get(i).getFile_size());
                            fileEntity.setFile_name(applyDetails.getContent().getFile().get(i).getFile_name());
                            fileList.add(fileEntity);
                        }
                        fileAdapter.setFileList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    } else {
                        llApplyDetailsFiles.setVisibility(View.GONE);
                    }
                } else {
                    // A null parse result shows the empty state and leaves the sections as they
                    // were.
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) { showError(error); }

            @Override
            public void before() { showLoading(); }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // cid is used by the details request in loadData, and title fills the header text view.
        cid = extras.getString("id");
        title = extras.getString("name");
    }

    private void downloadFile() {
        // The download runs only when the URL is present and passes BaseTools.isWebUrl. Otherwise
        // a toast shows the URL that was rejected.
        if (fileList.get(pos).getFile_url() != null && BaseTools.isWebUrl(fileList.get(pos).getFile_url())){
            // If the download manager already knows this URL, a toast says the task is already in
            // the list, so a second task is not queued.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(mContext, "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            } else {
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null,
                        localFileName(fileList.get(pos).getFile_name()));
                fileAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtil.showShort(mContext,"附件路径有误:" + fileList.get(pos).getFile_url());
        }
    }

    /**
     * Reduces a server-supplied name to its last path part with File.getName, so
     * "docs/2/report.pdf" becomes "report.pdf". It returns "" for "." or "..", and null for null,
     * which the callers treat as no local file.
     */
    private static String localFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // An empty grantResults counts as a denial, which is what happens when the request was
            // interrupted.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //权限已被授予
                downloadFile();
            } else {
                //权限被拒绝
                ToastUtil.showShort(TjtdxyApplyDetailsActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
