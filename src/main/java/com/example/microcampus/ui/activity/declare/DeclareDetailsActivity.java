/*
 * Shows the details of one declaration, fetched by the id passed in the extras, and lets the
 * current user act on it. loadData posts a detail request and fills the views: the applicant, the
 * images, the attachments, the auditor list and the copied persons. It also picks which bottom
 * actions to show from the status code, the current user's id and identity, and two check flags.
 * Attachment clicks either open a local copy or a web preview. Downloads pass through a
 * storage-permission check, with the chosen row kept in a shared field. Revoke runs through a
 * dialog callback, and approve, reject and transfer open other screens for a result; a successful
 * revoke or a result of RESULT_CODE reloads the details.
 */
package com.example.microcampus.ui.activity.declare;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.RevokeDialog;
import com.example.microcampus.entity.DeclareDetailsEntity;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveAuditorAdapter;
import com.example.microcampus.ui.activity.leave.LeaveCopyPersonAdapter;
import com.example.microcampus.ui.activity.leave.LeaveImg2Adapter;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailFileAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the bottom buttons and as the RevokeDialog listener, so the
 * dialog calls back into onRevokeComplete.
 */
public class DeclareDetailsActivity extends BaseActivity implements View.OnClickListener, RevokeDialog.RevokeListener {


    /**
     * One request code is shared by all three screens started from onClick, so onActivityResult
     * cannot tell which of them returned.
     */
    private final int REQUEST_CODE = 0;
    /**
     * Only a child result equal to this value (1) triggers a reload. This screen itself reports 2
     * to its caller after a revoke.
     */
    private final int RESULT_CODE = 1;
    /**
     * Taken from DownloadService in initViewsAndEvents and passed to the attachment adapter; its
     * tasks are removed in onDestroy.
     */
    private DownloadManager downloadManager;
    /**
     * Read from the "apply_id" extra. It is sent with the detail and revoke requests and passed to
     * both opinion screens.
     */
    private String declare_id;
    private String name;
    private String umFlag = "";

    @BindView(R.id.tv_declare_details_attachment_num) TextView tv_attachment_num;                  //附件数量
    @BindView(R.id.iv_declare_details_head) ImageView iv_head;                                      //头像
    @BindView(R.id.tv_declare_details_name) TextView tv_name;                                       //姓名
    @BindView(R.id.tv_declare_details_agree_name) TextView tv_agree_name;                           //审核人姓名
    @BindView(R.id.iv_declare_details_state_img) ImageView iv_state_img;                            //同意状态
    @BindView(R.id.tv_declare_details_declare_subject) TextView tv_declare_subject;                 //申请主题
    @BindView(R.id.tv_declare_details_declare_content) TextView tv_declare_content;                 //申请内容
    @BindView(R.id.recyclerView_declare_img) RecyclerView rv_declare_img;                          //申请图片
    @BindView(R.id.recyclerView_auditor) RecyclerView rv_auditor;                                   //审核人集合
    @BindView(R.id.recyclerView_attachment) RecyclerView rv_attachment;                             //附件集合
    @BindView(R.id.ll_declare_details_attachment_linearLayout) LinearLayout ll_attachment_linearLayout; //附件layout
    @BindView(R.id.ll_declare_img_linearLayout) LinearLayout ll_img_linearLayout;                                       //图片layout
    private LeaveImg2Adapter courseAdapter;                                                         //申请图片适配器
    private LeaveAuditorAdapter auditorAdapter;                                                     //审核人适配器
    private SchoolPassDetailFileAdapter fileAdapter;                                                 //附件适配器
    @BindView(R.id.tv_declare_details_revoke) TextView tv_revoke;                                   //撤销
    @BindView(R.id.ll_declare_details_bottom_others) LinearLayout ll_bottom_others;                                     //同意/驳回
    @BindView(R.id.tv_declare_details_reject) TextView tv_reject;                                   //驳回
    @BindView(R.id.tv_declare_details_agree) TextView tv_agree;                                     //同意
    @BindView(R.id.rl_declare_details_bottom) RelativeLayout rl_bottom;
    @BindView(R.id.ll_copy_person) LinearLayout ll_copy_person;                                    //抄送人layout
    @BindView(R.id.tv_declare_details_deliver_to) TextView tv_deliver_to;                           //转交
    @BindView(R.id.recyclerView_copy_person) RecyclerView rv_copy_person;                           //抄送人
    private LeaveCopyPersonAdapter personAdapter;                                                    //抄送人适配器
    /**
     * Attachment rows shared by the click listener, downloadFile and loadData. Each load clears
     * and refills this same list instead of replacing it.
     */
    private List<SchoolPassDetailEntity.FileBean> fileList = new ArrayList<>();
    /**
     * Index of the attachment whose download was last requested. It is stored before the
     * permission prompt because the grant arrives later in onRequestPermissionsResult, which has
     * no position of its own.
     */
    private int pos;
    /**
     * Request code that matches the storage permission answer. It is separate from REQUEST_CODE,
     * which is used for activity results.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so a missing "umflag" replaces the ""
        // default with null.
        declare_id = extras.getString("apply_id");
        name = extras.getString("name");
        umFlag = extras.getString("umflag");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        // The title inserts the name extra into the whose_declare format string.
        toolbarTitle.setText(String.format(getString(R.string.whose_declare), name));
        rv_declare_img.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Copied persons are laid out five per row.
        rv_copy_person.setLayoutManager(new GridLayoutManager(this, 5));
        rv_auditor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_attachment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        tv_revoke.setOnClickListener(this);
        tv_reject.setOnClickListener(this);
        tv_deliver_to.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        // The manager must exist before the adapter, which takes it in its constructor.
        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new SchoolPassDetailFileAdapter(this, downloadManager);
        rv_attachment.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new SchoolPassDetailFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                // Guards the lookup below while no attachments have loaded yet.
                if (fileList != null && fileList.size() > 0) {
                    String file_name = fileList.get(position).getFile_name();
                    // A file counts as downloaded when a file with the same name exists under
                    // Constants.PATH_DOWNLOAD.
                    if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + file_name)) {
                        // The type is the text after the last dot, so "plan.txt" gives "txt". A
                        // name with no dot makes lastIndexOf return -1, and substring(0) then
                        // yields the whole name. The comparison below is case-sensitive, so "TXT"
                        // goes to openFile.
                        String type = file_name.substring(file_name.lastIndexOf(".") + 1);
                        // Text files open the remote URL in the web preview even when a local copy
                        // exists.
                        if ("txt".equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);
                        } else {
                            FileUtil.openFile(DeclareDetailsActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + file_name));
                        }
                    } else {
                        // When no local copy exists, the remote URL is previewed in
                        // PreviewWebViewActivity instead.
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                // The position must be saved first, because downloadFile reads pos rather than
                // taking an argument.
                pos = position;
                // Without WRITE_EXTERNAL_STORAGE the download is put off until the permission
                // answer arrives; with it, the download starts at once.
                if (ContextCompat.checkSelfPermission(DeclareDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DeclareDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    downloadFile();
                }
            }
        });
    }

    /**
     * Downloads the attachment at pos. The URL must be non-null and pass BaseTools.isWebUrl. Tasks
     * are looked up by URL, so a second tap on the same file only shows a toast and no duplicate
     * task is added.
     */
    private void downloadFile() {
        if (fileList.get(pos).getFile_url() != null && BaseTools.isWebUrl(fileList.get(pos).getFile_url())) {
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(mContext, getString(R.string.task_already_download_list), Toast.LENGTH_SHORT).show();
            } else {
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                // Refreshes the attachment rows so they reflect the task that was just added.
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            // The message appends the raw URL, which shows as "null" when the URL is missing.
            ToastUtil.showShort(mContext, getString(R.string.attachment_path_incorrect) + fileList.get(pos).getFile_url());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls removeAllTask on the manager when the screen goes away.
        downloadManager.removeAllTask();
    }

    @Override
    protected void loadData() {
        // Posts the detail request for declare_id. before() shows the loading state, fail shows
        // the error, and success fills the screen. It runs again after a successful revoke and
        // after an approval screen returns RESULT_CODE.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareInfo(declare_id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // A null parse result or missing declare_data falls through to the empty state at
                // the end.
                DeclareDetailsEntity object = FastJsonTo.StringToObject(DeclareDetailsActivity.this, data, DeclareDetailsEntity.class);
                if (object != null && object.getDeclare_data() != null) {
                    if (object.getDeclare_data() != null) {
                        // The image strip is hidden when the image list is null or empty.
                        if (object.getDeclare_data().getImages() != null && object.getDeclare_data().getImages().size() > 0) {
                            ll_img_linearLayout.setVisibility(View.VISIBLE);
                            courseAdapter = new LeaveImg2Adapter(object.getDeclare_data().getImages());
                            rv_declare_img.setAdapter(courseAdapter);
                        } else {
                            ll_img_linearLayout.setVisibility(View.GONE);
                        }
                        if (object.getDeclare_data().getFiles() != null && object.getDeclare_data().getFiles().size() > 0) {
                            ll_attachment_linearLayout.setVisibility(View.VISIBLE);
                            // The count is wrapped in brackets, so three files show as "(3个)".
                            tv_attachment_num.setText("(" + object.getDeclare_data().getFiles().size() + "个)");
                            fileList.clear();
                            fileList.addAll(object.getDeclare_data().getFiles());
                            fileAdapter.setFileList(fileList);
                        } else {
                            ll_attachment_linearLayout.setVisibility(View.GONE);
                        }
                        // Only status "0" can show any action. The current user counts as the
                        // applicant only when Constants.USER_ID is non-empty, equals
                        // declare_user_id, and the identity also matches. The applicant sees
                        // revoke only when is_people_check is "0". Anyone else sees
                        // agree/reject/transfer unless is_my_do_check is "0". Example: applicant
                        // with is_people_check "0" gives a visible bar with only tv_revoke.
                        if (object.getDeclare_data().getAgree_type().equals("0")) {
                            if (!TextUtils.isEmpty(Constants.USER_ID) && Constants.USER_ID.equals(object.getDeclare_data().getDeclare_user_id()) && Constants.IDENTITY == object.getDeclare_data().getDeclare_user_identity()) {
                                if (!TextUtils.isEmpty(object.getDeclare_data().getIs_people_check()) && object.getDeclare_data().getIs_people_check().equals("0")) {
                                    rl_bottom.setVisibility(View.VISIBLE);
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.VISIBLE);
                                } else {
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                if (!TextUtils.isEmpty(object.getDeclare_data().getIs_my_do_check()) && object.getDeclare_data().getIs_my_do_check().equals("0")) {
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.GONE);
                                } else {
                                    ll_bottom_others.setVisibility(View.VISIBLE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Any status other than "0" hides the whole bottom bar.
                            ll_bottom_others.setVisibility(View.GONE);
                            tv_revoke.setVisibility(View.GONE);
                            rl_bottom.setVisibility(View.GONE);
                        }
                        // Loads the avatar from the network with head_icon as the placeholder.
                        ILFactory.getLoader().loadNet(iv_head, object.getDeclare_data().getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                        if (!TextUtils.isEmpty(object.getDeclare_data().getName())) {
                            tv_name.setText(object.getDeclare_data().getName());
                        } else {
                            // Empty values are written as "" so that a reload never leaves text
                            // from an earlier response.
                            tv_name.setText("");
                        }
                        if (!TextUtils.isEmpty(object.getDeclare_data().getAgree_name())) {
                            tv_agree_name.setText(object.getDeclare_data().getAgree_name());
                        } else {
                            tv_agree_name.setText("");
                        }
                        // Status styling: "0" shows an orange name and no icon, "1" a grey name
                        // with leave_agree, "2" a grey name with leave_reject, and "3" a grey name
                        // with no icon. Any other value leaves the color and icon as they were.
                        if (object.getDeclare_data().getAgree_type().equals("0")) {
                            tv_agree_name.setTextColor(getResources().getColor(R.color.orange_text));
                            iv_state_img.setVisibility(View.GONE);
                        } else if (object.getDeclare_data().getAgree_type().equals("1")) {
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_agree);
                        } else if (object.getDeclare_data().getAgree_type().equals("2")) {
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_reject);
                        } else if (object.getDeclare_data().getAgree_type().equals("3")) {
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(object.getDeclare_data().getTitle())) {
                        tv_declare_subject.setText(object.getDeclare_data().getTitle());
                    } else {
                        tv_declare_subject.setText("");
                    }
                    if (!TextUtils.isEmpty(object.getDeclare_data().getContent())) {
                        tv_declare_content.setText(object.getDeclare_data().getContent());
                    } else {
                        tv_declare_content.setText("");
                    }
                    // The auditor adapter is replaced only when check_data has entries; an empty
                    // list keeps whatever adapter was set before.
                    if (object.getCheck_data() != null && object.getCheck_data().size() > 0) {
                        auditorAdapter = new LeaveAuditorAdapter(object.getCheck_data());
                        rv_auditor.setAdapter(auditorAdapter);
                    }
                    if (object.getCc_data() != null && object.getCc_data().size() > 0) {
                        ll_copy_person.setVisibility(View.VISIBLE);
                        // The copy-person adapter gets the declare id with the list and is put
                        // into declare mode through setDeclare(true).
                        personAdapter = new LeaveCopyPersonAdapter(object.getDeclare_data().getDeclare_id(), object.getCc_data());
                        personAdapter.setDeclare(true);
                        rv_copy_person.setAdapter(personAdapter);
                    } else {
                        ll_copy_person.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when the response has no usable declare_data.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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

    @Override
    public void onRevokeComplete() {
        // Called by RevokeDialog through RevokeListener. It posts the revoke request for
        // declare_id using the dialog-style request helper.
        HttpPost.getDataDialog(this, DeclareApiPresent.getDeclareRevoke(declare_id), new SuccessListenter() {
            @Override
            public void success(String data) {
                // The body is parsed as a plain string. Only an exact "success" counts; any other
                // value does nothing, without a message.
                String result = FastJsonTo.StringToObject(DeclareDetailsActivity.this, data, String.class);
                if ("success".equals(result)) {
                    IsSuccessedToast.makeText(DeclareDetailsActivity.this, true, getString(R.string.revoke_success), Toast.LENGTH_SHORT).show();
                    // Sends a local broadcast with action "com.declare_home" so that in-app
                    // receivers can refresh. It then reloads this screen and reports result 2 to
                    // the caller.
                    Intent intent = new Intent("com.declare_home");
                    LocalBroadcastManager.getInstance(DeclareDetailsActivity.this).sendBroadcast(intent);
                    loadData();
                    setResult(2);
                }
            }

            @Override
            public void fail(String error) {
                // Request failures are shown as a short toast rather than replacing the page with
                // an error state.
                ToastUtil.showShort(DeclareDetailsActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tv_revoke) {//撤销
            // The dialog only asks for confirmation; the request itself runs in onRevokeComplete.
            new RevokeDialog(this).showDialog();
        } else if (v == tv_agree) {//同意
            // Agree and reject open the same opinion screen and differ only in the localized
            // agree/reject string passed as "apply_data".
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", declare_id);
            bundle.putString("apply_data", getString(R.string.agree));
            readyGoForResult(DeclareApprovalOpinionActivity.class, REQUEST_CODE, bundle);
        } else if (v == tv_reject) {//驳回
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", declare_id);
            bundle.putString("apply_data", getString(R.string.reject));
            readyGoForResult(DeclareApprovalOpinionActivity.class, REQUEST_CODE, bundle);
        } else if (v == tv_deliver_to) {//转交
            // Transfer opens a different screen and passes only the id, with no "apply_data".
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", declare_id);
            readyGoForResult(DeclareSubmitOpinionsActivity.class, REQUEST_CODE, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or any result other than RESULT_CODE, leaves the details unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadData();//重新调取详情接口
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            // An empty grantResults array, which is what an interrupted request returns, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        // The base class still gets the callback after this screen has handled its own request
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
