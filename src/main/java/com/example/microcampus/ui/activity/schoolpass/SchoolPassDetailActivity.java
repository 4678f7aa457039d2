/*
 * Shows one notice in detail: a header view inside a load-more list holds the title, publisher,
 * date, web content, image grid, attachments and confirm statistics, and the list body holds
 * receipt entries. loadData requests the notice detail first, and both its success and failure
 * callbacks then request the confirm lists, but only when the label extra matches one particular
 * title string. The callbacks must run in that order because the second one reads isNeedReceipt,
 * which the first one sets. Recipients confirm or submit a receipt from the bottom bar, and which
 * action runs depends on the button's current text. Attachments download through a shared
 * DownloadManager after a storage permission check, and the pos field carries the chosen row
 * across the permission request.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ReceiptWindow;
import com.example.microcampus.entity.ConfirmAndUnConfirmEntity;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.IsSuccessedToast;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.NoScrollGridView;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the tab rows and bottom buttons, and as the load-more
 * listener that fetches further receipt pages.
 */
public class SchoolPassDetailActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.rl_schoolpass_title)
    RelativeLayout rl_schoolpass_title;
    //tooltitle
    @BindView(R.id.toolbar_title_show)
    TextView toolbar_title_show;
    //返回
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.xRecyclerView_schoolpass_detail)
    XRecyclerView xRecyclerView_schoolpass_detail;
    @BindView(R.id.ll_bottom_btn_recall)
    LinearLayout ll_bottom_btn_recall;
    @BindView(R.id.iv_recallImg)
    ImageView iv_recallImg;
    @BindView(R.id.tv_recall)
    TextView tv_recall;
    @BindView(R.id.ll_bottom_btn_confirm)
    LinearLayout ll_bottom_btn_confirm;
    @BindView(R.id.tv_confirmBtn)
    TextView tv_confirmBtn;
    @BindView(R.id.ll_bottom_btn_receipt)
    LinearLayout ll_bottom_btn_receipt;
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;

    private CircleImageView ivHeadPortrait;//头像
    //事件标题
    private TextView tvTitle;
    //发送人姓名
    private TextView tvPublisher;
    //学校
    private TextView tvSchool;
    /**
     * Divider between publisher name and school, shown only when both texts are present.
     */
    private View view_line;
    //发布时间
    private TextView tvDate;
    //内容
    private MyWebView myWebView;
    //图片
    private NoScrollGridView gridView_schoolpass_detailImg;
    /**
     * Backs the image grid; its list is replaced from each detail response.
     */
    private SchoolPassDetailImgAdapter imgAdapter;
    /**
     * Shows the attachment count, taken from the response's file_num field rather than from the
     * size of the file list.
     */
    private TextView tvFile;//附件数量
    private LinearLayout ll_file_layout;//附件布局

    /**
     * Header widgets from here on are looked up in initRecycleView rather than bound by
     * annotation, because they live in a separately inflated header layout.
     */
    private RecyclerView xRecyclerView_schoolpass_detailFile;
    /**
     * Its rows index into fileList, so the positions passed to the file callbacks are used
     * directly on that list.
     */
    private SchoolPassDetailFileAdapter fileAdapter;
    private RecyclerView xRecyclerView_schoolpass_peoplehead;
    /**
     * Shows either the confirmed or the unconfirmed people, depending on which tab row was tapped
     * last.
     */
    private SPDetailPeopleHeadAdapter peopleHeadAdapter;
    private LinearLayout ll_contentReceipt;
    private LinearLayout ll_noConfirm;
    private View line_query;
    private LinearLayout ll_query;
    private TextView tv_confirmNum;
    private TextView tv_confirm;
    private View line_noquery;
    private LinearLayout ll_noquery;
    private TextView tv_noconfirmNum;
    private TextView tv_noconfirm;

    /**
     * Lists receiptList in the body of the main list, below the header view.
     */
    private SchoolPassDetailAdapter detailAdapter;

    /**
     * Replaced by the response's image list; its order matches the grid positions.
     */
    private List<SchoolPassDetailEntity.ImgBean> imgList = new ArrayList<>();
    /**
     * Each image URL is added in imgList order, so a grid position is also an index into this list
     * when it is handed to the photo viewer.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Replaced by the response's file list; pos and the adapter callbacks index into it.
     */
    private List<SchoolPassDetailEntity.FileBean> fileList = new ArrayList<>();
    /**
     * Both people lists use the same bean type, and each confirm-list response replaces them as a
     * whole.
     */
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> unConfirmListBeanList = new ArrayList<>();
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> confirmListBeanList = new ArrayList<>();
    /**
     * Confirmed entries across every loaded page: the first page is copied in, later pages are
     * appended, and the list is handed to detailAdapter.
     */
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> receiptList = new ArrayList<>();

    /**
     * Keeps 1 when no extras arrive; otherwise it is parsed from the string extra.
     */
    private int noticeId = 1;
    private String titleName = "";
    /**
     * Page sent with each confirm-list request; onLoadMore increments it before the call and steps
     * it back when a page fails.
     */
    private int page = 1;

    /**
     * Totals from the last confirm-list response, passed to the full-list screen by onMoreClick.
     */
    private int confirmNum = 0;
    private int unConfirmNum = 0;
    /**
     * Sent with the detail request as received from the extras.
     */
    private int is_publisher = 0;
    /**
     * True after the confirmed tab row is tapped; it picks which list head clicks and onMoreClick
     * read.
     */
    private boolean isConfirm = false;
    /**
     * Set by the detail callback (true only for receipt type "2"); it decides whether confirmed
     * people also fill the receipt list body.
     */
    private boolean isNeedReceipt = false;

    private ReceiptWindow receiptWindow;

    private DownloadManager downloadManager;
    /**
     * Request code passed with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    /**
     * Row of the attachment waiting for download; it is stored before the permission request so
     * downloadFile can use it after the asynchronous result.
     */
    private int pos;

    @Override
    protected int getBaseContentViewLayout() {
        // Layout holding the title bar, the main list and the three bottom buttons.
        return R.layout.activity_schoolpass_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Returning false keeps the base class from applying its alternate status-bar handling to
        // this screen.
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras the defaults stay: notice 1, an empty title and publisher flag 0.
        if (extras != null) {
            String noticeIdS = extras.getString("NOTICEID");
            titleName = extras.getString("LABELNAME");
            is_publisher = extras.getInt("ISPUBLISHER");

            // The notice id arrives as a string and is parsed here, so the extra must hold a
            // numeric string.
            noticeId = Integer.parseInt(noticeIdS);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Applies the app's theme background to the title bar.
        Utils.setBgTheme(this,rl_schoolpass_title);

        toolbar_title_show.setText(titleName);
        ll_bottom_btn_recall.setOnClickListener(this);
        ll_bottom_btn_confirm.setOnClickListener(this);
        ll_bottom_btn_receipt.setOnClickListener(this);

        // Pull-to-refresh stays off because onRefresh does nothing.
        xRecyclerView_schoolpass_detail.setPullRefreshEnabled(false);
        // Load-more is enabled only for this one label, and the same comparison gates the
        // confirm-list request in loadHeadData.
        if ("\u6211\u7684\u53d1\u5e03".equals(titleName)) {
            xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(true);
        } else {
            xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(false);
        }
        xRecyclerView_schoolpass_detail.setLoadingListener(this);
        initRecycleView();
        // Text typed into the receipt window goes straight to clickConfirmOrReceipt as the receipt
        // content.
        receiptWindow = new ReceiptWindow(this);
        receiptWindow.setOnReceiptListener(new ReceiptWindow.OnReceiptListener() {
            @Override
            public void onReceipt(String content) {
                clickConfirmOrReceipt(content);
            }
        });

        // The back arrow only closes the screen; any result set earlier stays in place.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecycleView() {
        // Inflated with a null parent and added as a header at the end of this method, so the
        // whole notice body scrolls together with the receipt entries.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_schoolpass_detail_head, null);
        ll_noConfirm = view.findViewById(R.id.ll_noConfirm);
        ll_contentReceipt = view.findViewById(R.id.ll_contentReceipt);
        ll_file_layout = view.findViewById(R.id.ll_file_layout);

        tvTitle = view.findViewById(R.id.tv_schoolpass_detail_title);
        ivHeadPortrait = view.findViewById(R.id.iv_schoolpass_detail_headPortrait);
        tvPublisher = view.findViewById(R.id.tv_schoolpass_detail_name);
        tvSchool = view.findViewById(R.id.tv_schoolpass_detail_school);
        view_line = view.findViewById(R.id.view_line);
        tvDate = view.findViewById(R.id.tv_schoolpass_detail_date);
        myWebView = view.findViewById(R.id.wb_schoolpass_detail_content);
        tvFile = view.findViewById(R.id.tv_schoolpass_detail_file);

        gridView_schoolpass_detailImg = view.findViewById(R.id.gridView_schoolpass_detailImg);
        imgAdapter = new SchoolPassDetailImgAdapter(this);
        gridView_schoolpass_detailImg.setAdapter(imgAdapter);
        // Opens the photo viewer with the full URL list and the tapped index, so the user can
        // swipe through every image from that point.
        gridView_schoolpass_detailImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PHOTOLIST", imgUrlList);
                bundle.putInt("POSITION", position);
                readyGo(PhotoEnlargeActivity.class, bundle);
            }
        });

        xRecyclerView_schoolpass_detailFile = view.findViewById(R.id.xRecyclerView_schoolpass_detailFile);
        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new SchoolPassDetailFileAdapter(SchoolPassDetailActivity.this, downloadManager);
        xRecyclerView_schoolpass_detailFile.setLayoutManager(new LinearLayoutManager(SchoolPassDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView_schoolpass_detailFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new SchoolPassDetailFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                String fileName = fileList.get(position).getFile_name();
                if (fileList != null && fileList.size() > 0) {
                    // Open a downloaded file locally, otherwise preview it online
                    if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + fileName)) {
                        // Takes the text after the last dot, so "notes.txt" gives "txt"; a name
                        // without a dot gives the whole name.
                        String filetype = fileName.substring(fileName.lastIndexOf(".") + 1);
                        // A downloaded text file is still shown through the web preview with its
                        // remote URL instead of being opened locally.
                        if ("txt".equals(filetype)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);
                        } else {
                            FileUtil.openFile(SchoolPassDetailActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + fileName));
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                // Saved before the permission check because onRequestPermissionsResult receives no
                // row position.
                pos = position;
                int checkWriteStoragePermission = ContextCompat.checkSelfPermission(SchoolPassDetailActivity.this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                // If the permission is missing, the download waits for the permission result;
                // otherwise it starts at once.
                if (checkWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SchoolPassDetailActivity.this, new
                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    downloadFile();
                }
            }
        });

        xRecyclerView_schoolpass_peoplehead = view.findViewById(R.id.xRecyclerView_schoolpass_peoplehead);
        // Shows the people heads as a grid of 5 columns with nested scrolling off, so the outer
        // list does the scrolling.
        xRecyclerView_schoolpass_peoplehead.setLayoutManager(new GridLayoutManager(SchoolPassDetailActivity.this, 5));
        xRecyclerView_schoolpass_peoplehead.setNestedScrollingEnabled(false);
        xRecyclerView_schoolpass_peoplehead.setHasFixedSize(true);
        peopleHeadAdapter = new SPDetailPeopleHeadAdapter();
        xRecyclerView_schoolpass_peoplehead.setAdapter(peopleHeadAdapter);
        peopleHeadAdapter.setOnHeadClickListener(new SPDetailPeopleHeadAdapter.onHeadClickListener() {
            @Override
            public void onHeadClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes whichever list the current tab put into the adapter,
                // chosen here by isConfirm.
                if (isConfirm) {
                    bundle.putString("TO_SEEPEOPLE_ID", confirmListBeanList.get(position).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", confirmListBeanList.get(position).getAdd_user_type());
                } else {
                    bundle.putString("TO_SEEPEOPLE_ID", unConfirmListBeanList.get(position).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", unConfirmListBeanList.get(position).getAdd_user_type());
                }
                readyGo(DynamicStateActivity.class, bundle);
            }

            @Override
            public void onMoreClick() {
                // Opens the full people list for the current tab with the notice id, that tab's
                // count and its current label text.
                Bundle bundle = new Bundle();
                bundle.putInt("notice_id", noticeId);
                if (isConfirm) {
                    bundle.putInt("Num", confirmNum);
                    bundle.putString("confirmOrRead", tv_confirm.getText().toString());
                } else {
                    bundle.putInt("Num", unConfirmNum);
                    bundle.putString("confirmOrRead", tv_noconfirm.getText().toString());
                }
                readyGo(UnConfirmedActivity.class, bundle);
            }
        });
        ll_query = view.findViewById(R.id.ll_query);
        // Both tab rows go to onClick, which swaps the people list and the highlight colours.
        ll_query.setOnClickListener(this);
        ll_noquery = view.findViewById(R.id.ll_noquery);
        ll_noquery.setOnClickListener(this);
        line_query = view.findViewById(R.id.line_query);
        line_noquery = view.findViewById(R.id.line_noquery);
        tv_confirmNum = view.findViewById(R.id.tv_confirmNum);
        tv_noconfirmNum = view.findViewById(R.id.tv_noconfirmNum);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_noconfirm = view.findViewById(R.id.tv_noconfirm);

        // The header must be added before the adapter is set on the next lines.
        xRecyclerView_schoolpass_detail.addHeaderView(view);
        xRecyclerView_schoolpass_detail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView_schoolpass_detail.setNestedScrollingEnabled(false);
        xRecyclerView_schoolpass_detail.setHasFixedSize(true);
        xRecyclerView_schoolpass_detail.setPullRefreshEnabled(false);
        detailAdapter = new SchoolPassDetailAdapter();
        xRecyclerView_schoolpass_detail.setAdapter(detailAdapter);
        detailAdapter.setListener(new SchoolPassDetailAdapter.onClickListener() {
            @Override
            public void lookPersonalInfo(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", receiptList.get(position).getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", receiptList.get(position).getAdd_user_type());
                readyGo(DynamicStateActivity.class, bundle);
            }
        });
    }

    private void downloadFile() {
        // A null or non-web URL gets a toast that shows the bad path, and no task is created.
        if (fileList.get(pos).getFile_url() == null || !BaseTools.isWebUrl(fileList.get(pos).getFile_url())) {
            ToastUtil.showShort(mContext, "\u9644\u4ef6\u8def\u5f84\u6709\u8bef:" + fileList.get(pos).getFile_url());
        } else {
            // Existing tasks are looked up by URL, so tapping twice on the same attachment adds no
            // second task.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(mContext, "\u4efb\u52a1\u5df2\u7ecf\u5728\u4e0b\u8f7d\u5217\u8868\u4e2d", Toast.LENGTH_SHORT).show();
            } else {
                // Starts the task saved under the attachment's file name, then refreshes the file
                // rows so they can show the new task state.
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the result of the storage request made by onDownloadFileClick; on a grant it resumes
     * the download for the saved pos.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_FILE:
                // An empty result array counts as denied, just like an explicit refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();
                } else {
                    ToastUtil.showShort(SchoolPassDetailActivity.this, getResources().getString(R.string.Permission_Denied));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every task from the download manager obtained in initRecycleView when this
        // screen is destroyed.
        downloadManager.removeAllTask();
    }

    /**
     * Called by the base activity to start fetching; only the detail request is started here.
     */
    @Override
    protected void loadData() {
        // The confirm list request starts once the head request has finished, because its callback
        // depends on isNeedReceipt, which the head callback sets.
        loadHeadData();
    }

    private void loadHeadData() {
        // Requests the detail with the notice id and publisher flag; before() shows the loading
        // state, and both success and fail end it.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetail(noticeId, is_publisher), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                Log.d("AppService","load headdata notice id" + noticeId + " pub " + is_publisher + " str " + result);
                showSuccess();
                // Parses the object found under the noticeDetail key; a null result shows the
                // empty state instead of filling the header.
                SchoolPassDetailEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, result, SchoolPassDetailEntity.class, "noticeDetail");
                if (entity != null) {
                    // For this label the bottom bar is hidden and the statistics panel is shown;
                    // receipt type "0" or "1" turns off the receipt body, and "2" turns it on.
                    if (titleName.equals("\u6211\u7684\u53d1\u5e03")) {
                        ll_bottom_btn_recall.setVisibility(View.GONE);
                        ll_bottom_btn_confirm.setVisibility(View.GONE);
                        ll_bottom_btn_receipt.setVisibility(View.GONE);
                        ll_noConfirm.setVisibility(View.VISIBLE);
                        // A receipt type other than "0", "1" or "2" leaves both tab labels and
                        // isNeedReceipt unchanged.
                        if ("0".equals(entity.getReceipt_type())) {
                            isNeedReceipt = false;
                            tv_noconfirm.setText("\u672a\u8bfb");
                            tv_confirm.setText("\u5df2\u8bfb");
                        } else if ("1".equals(entity.getReceipt_type())) {
                            isNeedReceipt = false;
                            tv_noconfirm.setText("\u672a\u786e\u8ba4");
                            tv_confirm.setText("\u5df2\u786e\u8ba4");
                        } else if ("2".equals(entity.getReceipt_type())) {
                            isNeedReceipt = true;
                            tv_noconfirm.setText("\u672a\u786e\u8ba4");
                            tv_confirm.setText("\u5df2\u786e\u8ba4");
                        }
                    } else {
                        // For other labels the statistics panel is hidden: type "0" shows no
                        // button, "1" shows confirm, and any other value, null included, shows
                        // receipt.
                        ll_noConfirm.setVisibility(View.GONE);
                        if ("0".equals(entity.getReceipt_type())) {
                            ll_bottom_btn_recall.setVisibility(View.GONE);
                            ll_bottom_btn_confirm.setVisibility(View.GONE);
                            ll_bottom_btn_receipt.setVisibility(View.GONE);
                        } else if ("1".equals(entity.getReceipt_type())) {
                            ll_bottom_btn_recall.setVisibility(View.GONE);
                            ll_bottom_btn_confirm.setVisibility(View.VISIBLE);
                            ll_bottom_btn_receipt.setVisibility(View.GONE);
                            // Is_receipt "0" means not yet done, which gives a red button with the
                            // actionable text; any other value gives a dimmed, done-state label.
                            if ("0".equals(entity.getIs_receipt())) {
                                // onClick compares against this exact text, so this label is what
                                // makes the button active.
                                tv_confirmBtn.setText("\u786e\u8ba4");
                                ll_bottom_btn_confirm.setBackgroundColor(getResources().getColor(R.color.red));
                            } else {
                                tv_confirmBtn.setText("\u5df2\u786e\u8ba4");
                                ll_bottom_btn_confirm.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                            }
                        } else {
                            ll_bottom_btn_recall.setVisibility(View.GONE);
                            ll_bottom_btn_confirm.setVisibility(View.GONE);
                            ll_bottom_btn_receipt.setVisibility(View.VISIBLE);
                            if ("0".equals(entity.getIs_receipt())) {
                                // onClick opens the receipt window only while this exact text is
                                // shown.
                                tv_receipt.setText("\u586b\u5199\u56de\u6267");
                                ll_bottom_btn_receipt.setBackgroundColor(getResources().getColor(R.color.red));
                            } else {
                                tv_receipt.setText("\u5df2\u56de\u6267");
                                ll_bottom_btn_receipt.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                            }
                        }
                    }
                    if (entity.getTopic() != null && !TextUtils.isEmpty(entity.getTopic())) {
                        tvTitle.setText(entity.getTopic());
                    } else {
                        tvTitle.setText("");
                    }
                    if (entity.getAvatar() != null) {
                        // Loads the avatar with the default head icon as placeholder; a null
                        // avatar leaves the view as inflated.
                        ILFactory.getLoader().loadNet(ivHeadPortrait, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                    }
                    if (!TextUtils.isEmpty(entity.getAdd_user_name())) {
                        tvPublisher.setText(entity.getAdd_user_name());
                    } else {
                        tvPublisher.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getSchool_name())) {
                        tvSchool.setText(entity.getSchool_name());
                    } else {
                        tvSchool.setText("");
                    }
                    // The divider only separates two texts that are both present.
                    if (!TextUtils.isEmpty(entity.getAdd_user_name()) && !TextUtils.isEmpty(entity.getSchool_name())) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {
                        view_line.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getAdd_date())) {
                        // Raw add_date is converted by BaseTools before display.
                        tvDate.setText(BaseTools.GetSStoYMDTH(entity.getAdd_date()));
                    } else {
                        tvDate.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        // Empty content skips the web view entirely, leaving whatever it showed
                        // before.
                        Utils.showWebView(myWebView, entity.getContent());
                    }
                    if (entity.getImg() != null && entity.getImg().size() > 0) {
                        gridView_schoolpass_detailImg.setVisibility(View.VISIBLE);
                        imgList = entity.getImg();
                        // The adapter receives the entity's list itself, not a copy.
                        imgAdapter.setImgList(imgList);
                        imgAdapter.notifyDataSetChanged();

                        for (int i = 0; i < imgList.size(); i++) {
                            imgUrlList.add(imgList.get(i).getFile_url());
                        }
                    } else {
                        gridView_schoolpass_detailImg.setVisibility(View.GONE);
                    }
                    if (entity.getFile() != null && entity.getFile().size() > 0) {
                        xRecyclerView_schoolpass_detailFile.setVisibility(View.VISIBLE);
                        ll_file_layout.setVisibility(View.VISIBLE);
                        // Example: file_num 3 renders "(3" followed by the unit text and ")".
                        tvFile.setText("("+entity.getFile_num()+"\u4e2a)");
                        fileList = entity.getFile();
                        fileAdapter.setFileList(fileList);
                    } else {
                        xRecyclerView_schoolpass_detailFile.setVisibility(View.GONE);
                        ll_file_layout.setVisibility(View.GONE);
                    }
                    // Marks the screen result as OK once a detail has been parsed.
                    setResult(RESULT_OK);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Started here rather than in loadData so that isNeedReceipt is already set when
                // the confirm callback reads it.
                if ("\u6211\u7684\u53d1\u5e03".equals(titleName)) {
                    loadConfirmAndReceiptData();
                }
            }

            @Override
            public void fail(String error) {
                // On failure the loading state is still cleared, and the confirm lists are still
                // requested for this label.
                showSuccess();
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
                if ("\u6211\u7684\u53d1\u5e03".equals(titleName)) {
                    loadConfirmAndReceiptData();
                }
            }
        });
    }

    private void loadConfirmAndReceiptData() {
        // Uses the current page, which is 1 on first load.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetailConfirmAndReceipt(noticeId, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String str) {
                ConfirmAndUnConfirmEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, str, ConfirmAndUnConfirmEntity.class);
                if (entity != null) {
                    // Counts are shown in parentheses, for example 4 unconfirmed gives "(4)".
                    unConfirmNum = entity.getUnConfirmNum();
                    confirmNum = entity.getConfirmNum();
                    tv_noconfirmNum.setText("(" + unConfirmNum + ")");
                    tv_confirmNum.setText("(" + confirmNum + ")");

                    unConfirmListBeanList.clear();
                    confirmListBeanList.clear();
                    // The fields now point at the response's own lists, which head clicks and tab
                    // switches read later.
                    unConfirmListBeanList = entity.getUnConfirmList();
                    confirmListBeanList = entity.getConfirmList();

                    // Shows the unconfirmed list, matching the default tab where isConfirm is
                    // false.
                    peopleHeadAdapter.setList(unConfirmListBeanList);
                    peopleHeadAdapter.notifyDataSetChanged();
                    // Only receipt type "2" copies confirmed people into the receipt body; an
                    // empty or null confirmed list leaves that section as it was.
                    if (isNeedReceipt) {
                        if (confirmListBeanList != null && confirmListBeanList.size() > 0) {
                            ll_contentReceipt.setVisibility(View.VISIBLE);
                            receiptList.clear();
                            receiptList.addAll(confirmListBeanList);
                            detailAdapter.setList(receiptList);
                            detailAdapter.notifyDataSetChanged();
                            // Load-more is enabled only when this first page has 10 or more
                            // entries; for example, 7 entries disable it.
                            if (confirmListBeanList.size() >= 10) {
                                xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(true);
                            } else {
                                xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                // No page rollback is needed here, because this request never advances page.
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }
        });
    }

    /**
     * Submits a confirmation (empty content) or a receipt (non-empty content).
     */
    private void clickConfirmOrReceipt(final String content) {
        // Sends the notice id and content with the last two arguments null; the request runs with
        // a dialog shown while it is in progress.
        HttpPost.getDataDialog(this, CampusPassApiPresent.getSchoolPassDetailConfirmReceiptBtn(noticeId, content, null, null), new SuccessListenter() {
            @Override
            public void success(String str) {
                ToastEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, str, ToastEntity.class);
                if (entity != null) {
                    // The parsed flag tells success from refusal; a null entity shows neither
                    // toast.
                    if (entity.getIsInfo()) {
                        Intent intent = new Intent();
                        // The result intent carries confirmandreceipt = 1 so the caller can see
                        // that an action was submitted.
                        intent.putExtra("confirmandreceipt",1);
                        setResult(RESULT_OK,intent);
                        // An empty string, as sent by the confirm button, updates the confirm
                        // button; any other content, including null, updates the receipt button.
                        if (content != null && TextUtils.isEmpty(content)) {
                            tv_confirmBtn.setText("\u5df2\u786e\u8ba4");
                            ll_bottom_btn_confirm.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                        } else {
                            tv_receipt.setText("\u5df2\u56de\u6267");
                            ll_bottom_btn_receipt.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                        }
                        // Resets the page counter, but the lists are not reloaded here.
                        page = 1;
                        IsSuccessedToast.makeText(SchoolPassDetailActivity.this, true, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
                    } else {
                        IsSuccessedToast.makeText(SchoolPassDetailActivity.this, false, "\u63d0\u4ea4\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tab rows swap which people list the head grid shows and move the underline and the
        // strong text colour to the tapped tab.
        if (v == ll_query) {
            isConfirm = true;
            line_query.setVisibility(View.VISIBLE);
            line_noquery.setVisibility(View.INVISIBLE);
            tv_confirmNum.setTextColor(getResources().getColor(R.color.main_black));
            tv_confirm.setTextColor(getResources().getColor(R.color.main_black));
            tv_noconfirmNum.setTextColor(getResources().getColor(R.color.main_black_6));
            tv_noconfirm.setTextColor(getResources().getColor(R.color.main_black_6));
            peopleHeadAdapter.setList(confirmListBeanList);
            peopleHeadAdapter.notifyDataSetChanged();
        } else if (v == ll_noquery) {
            isConfirm = false;
            line_query.setVisibility(View.INVISIBLE);
            line_noquery.setVisibility(View.VISIBLE);
            tv_confirmNum.setTextColor(getResources().getColor(R.color.main_black_6));
            tv_confirm.setTextColor(getResources().getColor(R.color.main_black_6));
            tv_noconfirmNum.setTextColor(getResources().getColor(R.color.main_black));
            tv_noconfirm.setTextColor(getResources().getColor(R.color.main_black));
            peopleHeadAdapter.setList(unConfirmListBeanList);
            peopleHeadAdapter.notifyDataSetChanged();
        } else if (v == ll_bottom_btn_confirm) {
            // Submits only while the label shows the not-yet-confirmed text set in loadHeadData;
            // after success the label changes, so later taps do nothing.
            if (tv_confirmBtn.getText().equals("\u786e\u8ba4")) {
                clickConfirmOrReceipt("");
            }
        } else if (v == ll_bottom_btn_receipt) {
            if (tv_receipt.getText().equals("\u586b\u5199\u56de\u6267")) {
                // Opens the receipt window anchored to the button, and only when it is not already
                // showing, which prevents stacked popups.
                if (receiptWindow != null && !receiptWindow.isShowing()) {
                    receiptWindow.show(ll_bottom_btn_receipt);
                }
            }
        }
    }

    /**
     * Left empty; pull-to-refresh is disabled in initViewsAndEvents and again in initRecycleView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; for example, from page 1 the call asks for page
        // 2, and a failure puts it back to 1 so the next scroll retries it.
        page++;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetailConfirmAndReceipt(noticeId, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String str) {
                ConfirmAndUnConfirmEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, str, ConfirmAndUnConfirmEntity.class);
                if (entity != null) {
                    // Appends only the confirmed entries to receiptList; an empty or missing page
                    // marks the list as having no more data.
                    if (entity.getConfirmList() != null && entity.getConfirmList().size() > 0) {
                        receiptList.addAll(entity.getConfirmList());
                        detailAdapter.setList(receiptList);
                        detailAdapter.notifyDataSetChanged();
                    } else {
                        xRecyclerView_schoolpass_detail.setNoMore(true);
                    }
                    // Called on every path, including the fail callback, so the loading footer is
                    // always released.
                    xRecyclerView_schoolpass_detail.loadMoreComplete();
                } else {
                    // A response that cannot be parsed is treated like a failure, and page steps
                    // back.
                    page--;
                    xRecyclerView_schoolpass_detail.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView_schoolpass_detail.loadMoreComplete();
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }
        });
    }
}
