/*
 * Shows one micro-topic with its forward and comment list, and lets the viewer like, forward,
 * comment on, report or delete it. loadData fires two independent requests. The content response
 * is parsed into data, and setDetailData fills the inflated header view, the pinned tab bar and
 * the adapter totals. The comment response fills commentList, which the adapter shares. data is
 * the hub that click handlers, the like toggle and the report bundles all read, so any handler
 * that runs before the first content response finds it null. Like toggling updates data and the
 * views locally and records praise, alreadyPraise and info, so leaving the screen can return the
 * changed state; a successful delete finishes with result code 5.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.likeweibo.ResolveContentEntity;
import com.example.microcampus.utils.likeweibo.ResolveContentUtil;
import com.example.microcampus.utils.praiselist.ClickTextView;
import com.example.microcampus.utils.praiselist.PraiseListUtils;
import com.example.microcampus.widget.CircleImageView;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课题详情页
 */
public class MicroTopicDetailActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_MicrotopicDetail)
    XRecyclerView xRecyclerViewMicrotopicDetail;
    @BindView(R.id.rl_microtopic_detail_head)
    RelativeLayout rl_microtopic_detail_head;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.line_head_forward)
    View lineHeadForward;
    @BindView(R.id.tv_head_forward)
    TextView tvHeadForward;
    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    @BindView(R.id.line_head_comment)
    View lineHeadComment;
    @BindView(R.id.tv_head_comment)
    TextView tvHeadComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_head_praiseNum)
    TextView tvHeadPraise;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    /**
     * Kept as a field because the scroll listener reads its first visible position on every scroll
     * event.
     */
    private LinearLayoutManager linearLayoutManager;

    private GoogleApiClient client;

    /**
     * Receives commentList plus the forward, comment and like totals and the like state from this
     * activity; each change here is followed by notifyDataSetChanged.
     */
    private MicroTopicDetailAdapter detailAdapter;

    /**
     * Builder prepared once in showDeleteDialog and shown only from the toolbar popup when the
     * viewer owns the topic.
     */
    private AlertDialog.Builder dialog;

    /**
     * The same list instance is handed to the adapter through setList; a refresh replaces its
     * contents and load-more appends to it.
     */
    private ArrayList<MicroTopicEntity> commentList = new ArrayList<>();

    /**
     * Header inflated in initViewsAndEvents and added to the recycler; every field from tvReport
     * to view_line is a child of this view.
     */
    public View view;
    private TextView tvReport;
    private TextView tvHeadContent;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_school_name;
    private TextView tv_browse;
    private LinearLayout ll_forward_layout;
    private TextView tv_forward_content;
    private RecyclerView xRecyclerViewHeadImg;
    private RelativeLayout rl_forward_layout;
    private ImageView iv_hotIcon;

    private MicroTopicImgAdapter imgAdapter;

    private TextView tv_forwardNum;    // 转发数量
    private TextView tv_commentNum;    // 评论数量
    private TextView tv_praiseNum;    // 点赞数量
    private LinearLayout ll_praiseList;    // 点赞列表
    private ClickTextView tv_praiseList;    // 点赞人列表
    public View view_line;

    /**
     * Read from the "topic_id" extra and sent with every request below; it stays null if the
     * activity starts without extras.
     */
    private String topic_id;

    /**
     * Only REQUEST_CODE_COMMENT is checked in onActivityResult, where a RESULT_OK reloads the head
     * and the first comment page.
     */
    private static final int REQUEST_CODE_COMMENT = 101;
    private static final int REQUEST_CODE_COMMENT_REPLY = 201;

    /**
     * One-based page number for getDetailComment. It is reset to 1 on pull-to-refresh and after a
     * comment is posted, and incremented before each load-more request.
     */
    private int page = 1;

    private int praise;          // 当前点赞状态--没点赞为1，点过赞为2
    private int alreadyPraise;  // 刚进入界面的状态--没点赞为1，点过赞为2
    private boolean isPraise = false;   // 是否操作过点赞
    /**
     * Last info value parsed from the like toggle response. 1 means the like was added and any
     * other value is treated as cancelled; this raw value is what gets returned to the caller.
     */
    private int info;  // 点赞状态
    /**
     * Topic parsed from the "content" key of the content response. It is null until that arrives
     * or if parsing yields null, and it is replaced on every refresh.
     */
    private MicroTopicEntity data;

    /**
     * specialList and atList feed the topic's own text, while forwardSpecialList and forwardAtList
     * feed the forwarded body; ResolveContentUtil receives each pair together with its text.
     */
    private List<ResolveContentEntity> specialList = new ArrayList<>();  // 专题话题集合
    private List<ResolveContentEntity> atList = new ArrayList<>();  // @用户集合
    private List<ResolveContentEntity> forwardSpecialList = new ArrayList<>();  // 转发专题话题集合
    private List<ResolveContentEntity> forwardAtList = new ArrayList<>();  // 转发@用户集合

    /**
     * Recomputed on every setDetailData call; it decides whether the toolbar popup offers delete
     * or report.
     */
    private boolean isOneself = false;   // 是否自己发布的话题

    /**
     * Only the "topic_id" string is read from the launching extras.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            topic_id = extras.getString("topic_id");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic_detail;
    }

    /**
     * Wires the toolbar and bottom-bar clicks, inflates and attaches the header, installs the
     * scroll listener and adapter callbacks, and prepares the delete dialog builder; no network
     * call happens here.
     */
    @Override
    protected void initViewsAndEvents() {

        setGrayTitleShow();
        toolbarTitle.setText(R.string.topicText);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.icon_dot);
        tvToolbarRightWord.setText(R.string.more);

        toolbarBack.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);
        tvHeadForward.setOnClickListener(this);
        tvHeadComment.setOnClickListener(this);
        llForward.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llPraise.setOnClickListener(this);

        // Inflated with a null parent because the XRecyclerView takes it as a header through
        // addHeaderView. Its children are looked up with the nested findById helper on this view
        // rather than through bound fields.
        view = LayoutInflater.from(this).inflate(R.layout.head_microtopic_detail, null);
        tvReport = ButterKnife.findById(view, R.id.tv_report);
        tvReport.setOnClickListener(this);
        tvHeadContent = ButterKnife.findById(view, R.id.tv_microtopic_detail_head_content);
        iv_avatar = ButterKnife.findById(view, R.id.iv_microtopic_detail_avatar);
        tv_name = ButterKnife.findById(view, R.id.tv_microtopic_detail_name);
        iv_hotIcon = ButterKnife.findById(view, R.id.iv_hotIcon);
        tv_time = ButterKnife.findById(view, R.id.tv_microtopic_detail_time);
        tv_school_name = ButterKnife.findById(view, R.id.tv_microtopic_detail_school_name);
        tv_browse = ButterKnife.findById(view, R.id.tv_microtopic_detail_browse);
        ll_forward_layout = ButterKnife.findById(view, R.id.ll_microtopic_detail_forward_layout);
        tv_forward_content = ButterKnife.findById(view, R.id.tv_microtopic_detail_head_forward_content);
        xRecyclerViewHeadImg = ButterKnife.findById(view, R.id.xRecyclerView_Microtopic_detail_head_img);
        rl_forward_layout = ButterKnife.findById(view, R.id.rl_forward_layout);
        tv_forwardNum = ButterKnife.findById(view, R.id.tv_forwardNum);
        tv_commentNum = ButterKnife.findById(view, R.id.tv_commentNum);
        tv_praiseNum = ButterKnife.findById(view, R.id.tv_praiseNum);
        ll_praiseList = ButterKnife.findById(view, R.id.ll_praiseList);
        tv_praiseList = ButterKnife.findById(view, R.id.tv_praiseList);
        view_line = ButterKnife.findById(view, R.id.view_line);

        // Opens the like list and dereferences data, so it relies on the content response having
        // been parsed. For a forwarded topic (forward_id non-empty and not "0") it opens the list
        // for the topic named by forward_id, otherwise the list for this topic's own id.
        // like_total_num is passed along as the count.
        tv_praiseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(data.getForward_id()) && !"0".equals(data.getForward_id())) {  // 一级转发判断
                    bundle.putString("topic_id", data.getForward_id());
                } else {
                    bundle.putString("topic_id", data.getId());
                }
                bundle.putString("like_num", data.getLike_total_num());
                readyGo(MicroTopicPraiseListActivity.class, bundle);

            }
        });

        xRecyclerViewMicrotopicDetail.addHeaderView(view);

        detailAdapter = new MicroTopicDetailAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xRecyclerViewMicrotopicDetail.setLayoutManager(linearLayoutManager);
        xRecyclerViewMicrotopicDetail.setAdapter(detailAdapter);
        xRecyclerViewMicrotopicDetail.setLoadingListener(this);

        // Shows the pinned tab bar rl_microtopic_detail_head while the first visible item position
        // is 2 or more, and hides it otherwise; for example, position 1 keeps it gone and position
        // 2 shows it.
        xRecyclerViewMicrotopicDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (linearLayoutManager.findFirstVisibleItemPosition() >= 2) {
                    rl_microtopic_detail_head.setVisibility(View.VISIBLE);
                } else {
                    rl_microtopic_detail_head.setVisibility(View.GONE);
                }
            }
        });

        // Only onReportClick acts; it opens the report/reply popup anchored to the recycler for
        // the tapped row's position.
        detailAdapter.setListener(new MicroTopicDetailAdapter.onClickListener() {
            @Override
            public void onReportClick(int position) {

                // 举报弹窗
                showReportPopupWindow(xRecyclerViewMicrotopicDetail, position);

            }

            @Override
            public void onCommentClick() {

            }

            @Override
            public void onForwardClick() {

            }

            @Override
            public void onClickReplyNum(int position) {

            }

            @Override
            public void onClickReplyPeople(int position) {

            }
        });

        // Builds the delete confirmation up front so the popup's delete branch can show it later
        // without rebuilding.
        showDeleteDialog();
    }

    /**
     * 删除提示框
     */
    private void showDeleteDialog() {
        // Only configures and keeps the Builder, since the create() result is discarded;
        // AlertDialog.Builder.show() in the popup creates and shows a fresh dialog on each call.
        // Confirm runs deleteTopic and cancel just dismisses.
        dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.delete_hint))
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTopic();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                }).create();
    }

    /**
     * The head and comment requests are issued back to back and may finish in either order. They
     * write different views, and both end by notifying the shared adapter.
     */
    @Override
    protected void loadData() {

        getHeadData();
        getForwardAndCommentList();

    }

    /**
     * 获取头部数据
     */
    private void getHeadData() {

        // First-load version. before() switches the page to its loading state and success()
        // switches to the content state before parsing, so a null parse result then lands in
        // setDetailData's empty state. A failure shows the error state.
        HttpPost.getStringData(this, MicroTopicApiPresent.getContent(topic_id), new SuccessLoadingListenter() {

            @Override
            public void success(String str) {

                showSuccess();

                data = FastJsonTo.StringToObject(MicroTopicDetailActivity.this, str, MicroTopicEntity.class, "content");

                setDetailData();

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

    /**
     * 刷新头部数据
     */
    private void onRefreshHeadData() {

        // Same request as getHeadData but without the loading and success state switches, so
        // refreshing after a comment or a pull keeps the current content on screen; a failure
        // still switches to the error state.
        HttpPost.getStringData(this, MicroTopicApiPresent.getContent(topic_id), new SuccessLoadingListenter() {

            @Override
            public void success(String str) {

                data = FastJsonTo.StringToObject(MicroTopicDetailActivity.this, str, MicroTopicEntity.class, "content");

                setDetailData();

            }

            @Override
            public void fail(String error) {

                showError(error);
            }

            @Override
            public void before() {

            }
        });

    }

    /**
     * 初始化详情数据
     */
    private void setDetailData() {

        // Fills the header from data in a fixed order: ownership flag, avatar, time and hot icon,
        // school, view count, then either the original or the forwarded layout, followed by the
        // self counters, image grid, tab counters, like list and finally the like icon. Null data
        // shows the empty state instead.
        if (data != null) {

            // True only when add_user_id is non-empty and equal to the logged-in
            // Constants.USER_ID.
            if (!TextUtils.isEmpty(data.getAdd_user_id()) && data.getAdd_user_id().equals(Constants.USER_ID)) {
                isOneself = true;
            } else {
                isOneself = false;
            }

            ILFactory.getLoader().loadNet(iv_avatar, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            // The avatar opens the poster's dynamic page. An original topic (forward_id "0") uses
            // the self_add_user fields, and anything else uses the add_user fields; a null
            // forward_id falls into the second branch.
            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, DynamicStateActivity.class);

                    if (data.getForward_id() != null && data.getForward_id().equals("0")) {
                        intent.putExtra("TO_SEEPEOPLE_ID", data.getSelf_add_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", data.getSelf_add_user_type());
                    } else {
                        intent.putExtra("TO_SEEPEOPLE_ID", data.getAdd_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", data.getAdd_user_type());
                    }
                    mContext.startActivity(intent);
                }
            });
            if (data.getAdd_date() == null || TextUtils.isEmpty(data.getAdd_date())) {

                tv_time.setText("");

            } else {

                // The hot icon is hidden only when both hot dates are present and both parse to
                // zero or less; if either is null the icon keeps its previous visibility. For
                // example, start "0" and end "0" hide it, while start "0" with a positive end
                // shows it. Both strings are parsed with Integer.parseInt. This whole block runs
                // only when add_date is present.
                String hot_start_date = data.getHot_start_date();
                String hot_end_date = data.getHot_end_date();
                if (hot_start_date != null && hot_end_date != null) {
                    if (Integer.parseInt(hot_start_date)<=0 && Integer.parseInt(hot_end_date)<=0) {
                        iv_hotIcon.setVisibility(View.GONE);
                    } else {
                        iv_hotIcon.setVisibility(View.VISIBLE);
                    }
                }

                // add_date is converted by BaseTools.GetSStoMDTH before display.
                String contentTime = BaseTools.GetSStoMDTH(data.getAdd_date());
                tv_time.setText(contentTime);

            }
            if (data.getSchool_name() == null || TextUtils.isEmpty(data.getSchool_name())) {

                tv_school_name.setText("");

            } else {

                tv_school_name.setText(data.getSchool_name());

            }

            // An empty view count shows "0"; otherwise the count is parsed as an integer and
            // formatted through TextUtil.getNumToK.
            if (data.getScan_total_number() == null || TextUtils.isEmpty(data.getScan_total_number())) {

                tv_browse.setText("0");

            } else {

                tv_browse.setText(TextUtil.getNumToK(Integer.parseInt(data.getScan_total_number())));

            }

            // 微课题头部判断
            if (data.getForward_id() != null && data.getForward_id().equals("0")) {

                // forward_id "0" marks an original topic: the nested forward block is hidden, and
                // the topic's own text, subjects and @users fill the header. Any other value,
                // including null, takes the forwarded branch below.
                ll_forward_layout.setBackgroundColor(getResources().getColor(R.color.main_white));
                tv_forward_content.setVisibility(View.GONE);  // 转发内容消失
                rl_forward_layout.setVisibility(View.GONE);  // 转发用户信息消失

                if (data.getSelfSubjects() != null && data.getSelfSubjects().size() > 0) {
                    specialList.clear();
                    for (int i = 0; i < data.getSelfSubjects().size(); i++) {
                        // Each subject contributes only its topic_subject_id, and each @user below
                        // contributes its user_id and user_type.
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(data.getSelfSubjects().get(i).getTopic_subject_id());
                        specialList.add(resolveContentEntity);
                    }
                }
                if (data.getSelfAtUsers() != null && data.getSelfAtUsers().size() > 0) {
                    atList.clear();
                    for (int i = 0; i < data.getSelfAtUsers().size(); i++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(data.getSelfAtUsers().get(i).getUser_id(), data.getSelfAtUsers().get(i).getUser_type());
                        atList.add(resolveContentEntity);
                    }
                }
                if (data.getSelfContent() == null || TextUtils.isEmpty(data.getSelfContent())) {
                    tvHeadContent.setVisibility(View.GONE);
                } else {
                    // The first image URL, or an empty string when there are no images, is passed
                    // with the text to ResolveContentUtil.
                    String imgUrl = "";
                    if (data.getImg() != null && data.getImg().size() > 0) {
                        imgUrl = data.getImg().get(0);
                    }
                    // 解析属性字符串
                    ResolveContentUtil.getWeiboWithContent(mContext, tvHeadContent, data.getSelfContent(), specialList, atList, imgUrl);
                    tvHeadContent.setVisibility(View.VISIBLE);
                }
                if (data.getSelf_add_user_name() == null || TextUtils.isEmpty(data.getSelf_add_user_name())) {

                    tv_name.setText("");

                } else {
                    // 设置名字
                    tv_name.setText(data.getSelf_add_user_name());
                }
            } else {

                // Forwarded branch. The nested block shows the forwarded body (content, subjects,
                // atUsers) on the background colour, and tvHeadContent shows the forwarder's own
                // words.
                ll_forward_layout.setBackgroundColor(getResources().getColor(R.color.background));
                tv_forward_content.setVisibility(View.VISIBLE);  // 转发内容
                rl_forward_layout.setVisibility(View.VISIBLE);

                if (data.getSubjects() != null && data.getSubjects().size() > 0) {
                    forwardSpecialList.clear();
                    for (int i = 0; i < data.getSubjects().size(); i++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(data.getSubjects().get(i).getTopic_subject_id());
                        forwardSpecialList.add(resolveContentEntity);
                    }
                }
                if (data.getAtUsers() != null && data.getAtUsers().size() > 0) {
                    forwardAtList.clear();
                    for (int i = 0; i < data.getAtUsers().size(); i++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(data.getAtUsers().get(i).getUser_id(), data.getAtUsers().get(i).getUser_type());
                        forwardAtList.add(resolveContentEntity);
                    }
                }
                if (data.getContent() == null || TextUtils.isEmpty(data.getContent())) {
                    tv_forward_content.setVisibility(View.GONE);
                } else {
                    String imgUrl = "";
                    if (data.getImg() != null && data.getImg().size() > 0) {
                        imgUrl = data.getImg().get(0);
                    }
                    // 解析属性字符串
                    ResolveContentUtil.getWeiboWithContent(mContext, tv_forward_content, data.getContent(), forwardSpecialList, forwardAtList, imgUrl);
                    tv_forward_content.setVisibility(View.VISIBLE);
                }

                if (data.getSelfSubjects() != null && data.getSelfSubjects().size() > 0) {
                    specialList.clear();
                    for (int i = 0; i < data.getSelfSubjects().size(); i++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(data.getSelfSubjects().get(i).getTopic_subject_id());
                        specialList.add(resolveContentEntity);
                    }
                }
                // atList is rebuilt with the self poster first, ahead of the self @users, to pair
                // with the "@" + self_add_user_name prefix added to the self content below.
                atList.clear();
                ResolveContentEntity resolveContentEntity = new ResolveContentEntity(data.getSelf_add_user_id(), data.getSelf_add_user_type());
                atList.add(0, resolveContentEntity);
                if (data.getSelfAtUsers() != null && data.getSelfAtUsers().size() > 0) {
                    for (int i = 0; i < data.getSelfAtUsers().size(); i++) {
                        ResolveContentEntity resolveContentEntity1 = new ResolveContentEntity(data.getSelfAtUsers().get(i).getUser_id(), data.getSelfAtUsers().get(i).getUser_type());
                        atList.add(resolveContentEntity1);
                    }
                }

                // The literal string "false" is handled like empty self content; in that case both
                // tvHeadContent and the whole forward block are hidden.
                if (data.getSelfContent() == null || TextUtils.isEmpty(data.getSelfContent())
                        || "false".equals(data.getSelfContent())) {
                    tvHeadContent.setVisibility(View.GONE);
                    ll_forward_layout.setVisibility(View.GONE);
                } else {
                    // 解析属性字符串
                    ResolveContentUtil.getWeiboWithContent(mContext, tvHeadContent, "@" + data.getSelf_add_user_name() + " " + data.getSelfContent(), specialList, atList, "");
                    tvHeadContent.setVisibility(View.VISIBLE);
                    ll_forward_layout.setVisibility(View.VISIBLE);
                }

                // In the forwarded branch the displayed name is add_user_name.
                if (data.getSelf_add_user_name() == null || TextUtils.isEmpty(data.getAdd_user_name())) {
                    tv_name.setText("");
                } else {
                    // 设置名字
                    tv_name.setText(data.getAdd_user_name());
                }

            }

            // These footer counters show the self_* counts as raw strings with "0" as the
            // fallback, unlike the tab counts further down, which are parsed and formatted.
            if (data.getSelf_forward_num() == null || TextUtils.isEmpty(data.getSelf_forward_num())) {
                tv_forwardNum.setText("0");
            } else {
                tv_forwardNum.setText(data.getSelf_forward_num());
            }

            if (data.getSelf_comment_num() == null || TextUtils.isEmpty(data.getSelf_comment_num())) {
                tv_commentNum.setText("0");
            } else {
                tv_commentNum.setText(data.getSelf_comment_num());
            }

            if (data.getSelf_like_total_num() == null || TextUtils.isEmpty(data.getSelf_like_total_num())) {
                tv_praiseNum.setText("0");
            } else {
                tv_praiseNum.setText(data.getSelf_like_total_num());
            }

            // The span count is the image count capped at 3, so 2 images give 2 columns and 5 give
            // 3. Nested scrolling is off so the grid moves with the outer list. A new adapter is
            // built on each call.
            if (data.getSelfTopicfile() != null && data.getSelfTopicfile().size() > 0) {

                xRecyclerViewHeadImg.setVisibility(View.VISIBLE);

                imgAdapter = new MicroTopicImgAdapter(mContext, data.getSelfTopicfile());
                xRecyclerViewHeadImg.setLayoutManager(new GridLayoutManager(mContext, data.getSelfTopicfile().size() <= 3 ? data.getSelfTopicfile().size() : 3));
                xRecyclerViewHeadImg.setNestedScrollingEnabled(false);
                xRecyclerViewHeadImg.setHasFixedSize(true);
                xRecyclerViewHeadImg.setAdapter(imgAdapter);

                // Tapping thumbnail j opens the enlarger with every big_self_topicfile URL and j
                // as the start index; nothing opens if that big list is null or empty.
                imgAdapter.setOnClickImgListener(new MicroTopicImgAdapter.onClickImgListener() {
                    @Override
                    public void onClick(int j) {

                        if (data.getBigSelfTopicfile() != null && data.getBigSelfTopicfile().size() > 0) {
                            ArrayList<String> lists = new ArrayList<>();
                            for (int i = 0; i < data.getBigSelfTopicfile().size(); i++) {
                                lists.add(data.getBigSelfTopicfile().get(i).getFile_url());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("PHOTOLIST", lists);
                            bundle.putInt("POSITION", j);
                            readyGo(PhotoEnlargeActivity.class, bundle);

                        }
                    }
                });

            } else {
                xRecyclerViewHeadImg.setVisibility(View.GONE);
            }

            // The forward, comment and like totals are parsed as integers, passed to the adapter
            // and shown in the pinned tab bar through getNumToK. A null or empty value leaves the
            // previous adapter number and text unchanged.
            if (data.getForward_num() != null && !TextUtils.isEmpty(data.getForward_num())) {
                detailAdapter.setForwardNum(Integer.parseInt(data.getForward_num()));
                tvHeadForward.setText(getString(R.string.forward) + " " + TextUtil.getNumToK(Integer.parseInt(data.getForward_num())));
            }
            if (data.getComment_num() != null && !TextUtils.isEmpty(data.getComment_num())) {
                detailAdapter.setCommentNum(Integer.parseInt(data.getComment_num()));
                tvHeadComment.setText(getString(R.string.comment) + " " + TextUtil.getNumToK(Integer.parseInt(data.getComment_num())));
            }
            if (data.getLike_total_num() != null && !TextUtils.isEmpty(data.getLike_total_num())) {
                detailAdapter.setPraiseNum(Integer.parseInt(data.getLike_total_num()));
                tvHeadPraise.setText(TextUtil.getNumToK(Integer.parseInt(data.getLike_total_num())));

                // 设置点赞列表
                if (data.getLike_list() != null && data.getLike_list().size() > 0) {
                    ll_praiseList.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.GONE);

                    // PraiseListUtils renders the likers into tv_praiseList, given the parsed
                    // total.
                    PraiseListUtils.setClickText(MicroTopicDetailActivity.this, data.getLike_list(), Integer.parseInt(data.getLike_total_num()), tv_praiseList);
                } else {
                    ll_praiseList.setVisibility(View.GONE);
                    view_line.setVisibility(View.VISIBLE);
                }
            } else {
                ll_praiseList.setVisibility(View.GONE);
                view_line.setVisibility(View.VISIBLE);
            }

            detailAdapter.notifyDataSetChanged();

            // 点赞判断
            if (data.getIs_praise() != null && data.getIs_praise().equals("0")) {
                alreadyPraise = 1;
                ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan);
            } else {
                alreadyPraise = 2;
                ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan_success);
            }

        } else {
            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
        }

    }

    /**
     * 获取转发评论列表
     */
    private void getForwardAndCommentList() {

        // Requests the current page of comments, parsed from "commentList". A non-empty result
        // replaces commentList's contents, while an empty or null result leaves the current rows
        // in place; errors only toast.
        HttpPost.getStringData(this, MicroTopicApiPresent.getDetailComment(topic_id, page), new SuccessLoadingListenter() {

            @Override
            public void success(String str) {

                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicDetailActivity.this, str, MicroTopicEntity.class, "commentList");

                if (list != null && list.size() > 0) {

                    commentList.clear();
                    commentList.addAll(list);
                    detailAdapter.setList(commentList);
                    detailAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(MicroTopicDetailActivity.this, error);
            }

            @Override
            public void before() {
            }
        });

    }

    /**
     * 点赞--取消
     */
    private void doPraise() {

        // A single endpoint toggles the like, and the response's info value decides the direction,
        // so the icon, counts and list follow the server's answer rather than the local icon
        // state. Nothing changes when the response has no info.
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(topic_id), new SuccessListenter() {

            @Override
            public void success(String str) {

                OneStringEntity entity = FastJsonTo.StringToObject(MicroTopicDetailActivity.this, str, OneStringEntity.class);

                if (entity != null && !TextUtils.isEmpty(entity.getInfo())) {

                    // Marks that at least one toggle succeeded; only then do the back paths
                    // consider returning a result.
                    isPraise = true;
                    info = Integer.parseInt(entity.getInfo());  // 修改点赞状态
                    // info 1 means liked: praise becomes 2, the icon fills, and the viewer's own
                    // avatar (Constants.HEAD) appears in the pinned bar.
                    if (info == 1) {
                        praise = 2;
                        ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan_success);
                        detailAdapter.setPraise(true);

                        ILFactory.getLoader().loadNet(ivHead, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
                        ivHead.setVisibility(View.VISIBLE);

                        if (data != null) {
                            // The count goes up by one, with empty treated as 0: "5" becomes 6 and
                            // "" becomes 1. It is written back into data so later toggles and the
                            // like list use it.
                            int praiseNum = (TextUtils.isEmpty(data.getLike_total_num()) ? 0 : Integer.parseInt(data.getLike_total_num())) + 1;
                            detailAdapter.setPraiseNum(praiseNum);
                            tvHeadPraise.setText(TextUtil.getNumToK(praiseNum));
                            data.setLike_total_num(String.valueOf(praiseNum));
                        }
                        if (data != null && data.getLike_list() != null) {

                            // The appended liker uses NICKNAME when it is set and NAME otherwise,
                            // with IDENTITY as the user type.
                            String like_name;
                            if (TextUtils.isEmpty(Constants.NICKNAME)) {
                                like_name = Constants.NAME;
                            } else {
                                like_name = Constants.NICKNAME;
                            }
                            List<PraiseListEntity> list = data.getLike_list();
                            list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), like_name));
                            data.setLike_list(list);

                            PraiseListUtils.setClickText(MicroTopicDetailActivity.this, data.getLike_list(), Integer.parseInt(data.getLike_total_num()), tv_praiseList);

                            // Reveals the like row if it had been hidden because no one had liked
                            // the topic yet.
                            if (ll_praiseList.getVisibility() == View.GONE) {
                                ll_praiseList.setVisibility(View.VISIBLE);
                                view_line.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        // Any info other than 1 is a cancel: praise becomes 1, a toast confirms
                        // it, the icon resets and the pinned avatar hides.
                        praise = 1;
                        ToastUtil.showShort(MicroTopicDetailActivity.this, getResources().getString(R.string.praise_cancle));
                        ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan);
                        detailAdapter.setPraise(false);
                        ivHead.setVisibility(View.GONE);

                        if (data != null) {
                            // The count goes down by one and is floored at zero: "5" becomes 4,
                            // and "1" or "0" becomes 0. like_total_num must be numeric here.
                            int praiseNum = Integer.parseInt(data.getLike_total_num()) - 1;
                            if (praiseNum <= 0) {
                                detailAdapter.setPraiseNum(0);
                                tvHeadPraise.setText("0");
                                data.setLike_total_num("0");
                            } else {
                                detailAdapter.setPraiseNum(praiseNum);
                                tvHeadPraise.setText(TextUtil.getNumToK(praiseNum));
                                data.setLike_total_num(String.valueOf(praiseNum));
                            }
                        }
                        // Entries are matched on the key "user_id-type" against Constants.USER_ID
                        // + "-" + Constants.IDENTITY, and matches are removed before the row is
                        // redrawn.
                        if (data != null && data.getLike_list() != null && data.getLike_list().size() > 0) {
                            for (int i = 0; i < data.getLike_list().size(); i++) {
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(data.getLike_list().get(i).getAdd_user_id() + "-" + data.getLike_list().get(i).getAdd_user_type())) {
                                    data.getLike_list().remove(i);
                                }
                            }

                            PraiseListUtils.setClickText(MicroTopicDetailActivity.this, data.getLike_list(), Integer.parseInt(data.getLike_total_num()), tv_praiseList);

                            // The like row is hidden once the total reaches zero.
                            if (ll_praiseList.getVisibility() == View.VISIBLE && Integer.parseInt(data.getLike_total_num()) <= 0) {
                                ll_praiseList.setVisibility(View.GONE);
                                view_line.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    // Runs after either branch so the adapter picks up the new like state and
                    // count.
                    detailAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(MicroTopicDetailActivity.this, error);
            }
        });

    }

    /**
     * 正常退出时，返回点赞状态
     */
    @Override
    public void onBackPressed() {
        // A result is returned only when a toggle succeeded and the final praise differs from
        // alreadyPraise. For example, if the screen opened unliked (alreadyPraise 1) and one tap
        // returned info 1, praise is 2, so RESULT_OK with info 1 goes back. A second tap sets
        // praise to 1, the two match again, and nothing is sent.
        if (isPraise) {
            if (praise != alreadyPraise) {
                Bundle bundle = new Bundle();
                bundle.putInt("info", info);
                readyGoBackResult(RESULT_OK, bundle);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back arrow applies the same result rule as onBackPressed, then finishes.
        if (v == toolbarBack) {
            if (isPraise) {
                if (praise != alreadyPraise) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("info", info);
                    readyGoBackResult(RESULT_OK, bundle);
                }
            }
            finish();
        } else if (v == ivToolbarRight) {

            showReportOrDeletePopupWindow(ivToolbarRight);

        } else if (v == tvReport) {

            // A topic report (type "2") targets the self poster for an original topic and the
            // add_user otherwise. Here a null forward_id also goes to the add_user branch; nothing
            // happens before data exists.
            if (data == null) {
                return;
            }
            Bundle bundle = new Bundle();
            if ("0".equals(data.getForward_id())) {
                bundle.putString("TO_SEEPEOPLE_ID", data.getSelf_add_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getSelf_add_user_type());
            } else {
                bundle.putString("TO_SEEPEOPLE_ID", data.getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getAdd_user_type());
            }
            bundle.putString("type", "2");  // 2为微课题举报
            bundle.putString("t_id", data.getId());  // 微课题id
            readyGo(ReportActivity.class, bundle);

        } else if (v == llForward) {   // 转发

            // Forward passes the whole data entity, which may still be null, with flag "2", and
            // expects no result.
            Bundle bundle = new Bundle();
            bundle.putSerializable("MicroTopicEntity", data);
            bundle.putString("flag", "2");
            readyGo(MicroTopicPublishActivity.class, bundle);

        } else if (v == llComment) {  // 评论

            // Comment uses flag "4" and is started for a result, so a successful post triggers a
            // reload in onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putSerializable("MicroTopicEntity", data);
            bundle.putString("flag", "4");
            readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_COMMENT, bundle);

        } else if (v == llPraise) {  // 点赞

            doPraise();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the comment request reloads. page returns to 1, the head refreshes
        // without the loading screen, and the first comment page replaces the list.
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {

            // 刷新数据
            page = 1;
            onRefreshHeadData();
            getForwardAndCommentList();

        }
    }

    /**
     * Popup for a single comment row offering report, reply and cancel; tapping its root layout
     * also dismisses it. postion comes from the adapter's onReportClick callback.
     */
    private void showReportPopupWindow(View v, final int postion) {
        View view = LayoutInflater.from(MicroTopicDetailActivity.this).inflate(R.layout.popup_report_comment, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);

        TextView tv_report = ButterKnife.findById(view, R.id.tv_popup_report);
        tv_report.setText(getString(R.string.report));
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // postion is read as one-based into commentList, so position 1 reads index 0. A
                // comment report uses type "3" and the comment's own id as t_id.
                if (commentList != null && commentList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", commentList.get(postion - 1).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", commentList.get(postion - 1).getAdd_user_type());
                    bundle.putString("type", "3");
                    bundle.putString("t_id", commentList.get(postion - 1).getId());

                    readyGo(ReportActivity.class, bundle);
                }

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        TextView tv_cancle = ButterKnife.findById(view, R.id.tv_popup_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        RelativeLayout rl_popup = ButterKnife.findById(view, R.id.rl_popup_report);
        rl_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        TextView tv_reply = ButterKnife.findById(view, R.id.tv_popup_reply);
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reply opens the publisher with flag "5" under REQUEST_CODE_COMMENT_REPLY, and no
                // comment data goes in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "5");
                readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_COMMENT_REPLY, bundle);

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Shown at Gravity.FILL relative to the anchor's window at full width; taps on the root
        // layout rl_popup_report dismiss it.
        mPopupWindow.showAtLocation(v, Gravity.FILL, 0, 0);
    }

    /**
     * The popup label is chosen from isOneself when it opens: delete for the viewer's own topic,
     * report otherwise.
     */
    private void showReportOrDeletePopupWindow(View v) {
        View view = LayoutInflater.from(MicroTopicDetailActivity.this).inflate(R.layout.popup_report, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);

        final TextView tvPopupReport = ButterKnife.findById(view, R.id.tv_popup_report);

        if (isOneself) {
            tvPopupReport.setText(getString(R.string.delete));
            tvPopupReport.setTextColor(getResources().getColor(R.color.title_color));
        } else {

            tvPopupReport.setText(getString(R.string.report));
            tvPopupReport.setTextColor(getResources().getColor(R.color.blue));

        }

        tvPopupReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is dismissed before either action runs.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                // The action is chosen by comparing the displayed text with the report string, so
                // label and behaviour always agree. Any other label, meaning delete, shows the
                // confirm dialog.
                if (tvPopupReport.getText().equals(getString(R.string.report))) {

                    if (data == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if ("0".equals(data.getForward_id())) {
                        bundle.putString("TO_SEEPEOPLE_ID", data.getSelf_add_user_id());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getSelf_add_user_type());
                    } else {
                        bundle.putString("TO_SEEPEOPLE_ID", data.getAdd_user_id());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getAdd_user_type());
                    }
                    bundle.putString("type", "2");  // 2为微课题举报
                    bundle.putString("t_id", data.getId());  // 微课题id
                    readyGo(ReportActivity.class, bundle);

                } else {

                    dialog.show();

                }

            }
        });
        TextView tv_cancle = ButterKnife.findById(view, R.id.tv_popup_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        RelativeLayout rl_popup = ButterKnife.findById(view, R.id.rl_popup_report);
        rl_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });


        mPopupWindow.showAtLocation(v, Gravity.FILL, 0, 0);
    }

    @Override
    public void onRefresh() {
        // Resets page to 1, refreshes the head without the loading screen and reloads the first
        // comment page. refreshComplete is called as soon as the requests are issued, not when
        // they return.
        page = 1;

        onRefreshHeadData();
        getForwardAndCommentList();

        xRecyclerViewMicrotopicDetail.refreshComplete();
    }

    @Override
    public void onLoadMore() {

        // page is advanced before the request. A non-empty page is appended to commentList, an
        // empty or null page marks the list as having no more, and a failure toasts and ends the
        // loading footer.
        page++;

        HttpPost.getStringData(this, MicroTopicApiPresent.getDetailComment(topic_id, page), new SuccessLoadingListenter() {

            @Override
            public void success(String str) {

                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicDetailActivity.this, str, MicroTopicEntity.class, "commentList");

                if (list != null && list.size() > 0) {

                    commentList.addAll(list);
                    detailAdapter.setList(commentList);
                    detailAdapter.notifyDataSetChanged();
                    xRecyclerViewMicrotopicDetail.loadMoreComplete();

                } else {
                    xRecyclerViewMicrotopicDetail.setNoMore(true);
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicDetailActivity.this, error);
                xRecyclerViewMicrotopicDetail.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });

    }

    /**
     * 删除微课题
     */
    private void deleteTopic() {
        // Parses the response envelope directly. ret "200" with data text "success" sets result
        // code 5 and finishes, while "200" with any other data does nothing. Any other ret toasts
        // the server message, and "501" logs out first. Any exception during handling, such as a
        // null ret, shows the parse-error toast.
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getDeleteTopic(topic_id), new SuccessListenter() {

            @Override
            public void success(String str) {

                try {

                    EntityPojo entityPojo = JSON.parseObject(str, EntityPojo.class);

                    if (entityPojo.ret.equals("200")) {

                        // This local shadows the data field; String.valueOf turns the payload into
                        // text, so a null payload becomes "null" and fails the "success" check.
                        String data = String.valueOf(entityPojo.data);
                        if (data.equals("success")) {

                            // Result code 5, with no intent, is what the caller receives after a
                            // deletion.
                            MicroTopicDetailActivity.this.setResult(5);
                            MicroTopicDetailActivity.this.finish();

                        }

                    } else {

                        if (entityPojo.ret.equals("501")) {
                            // ret "501" triggers FastJsonTo.doLogout before the message toast.
                            FastJsonTo.doLogout(MicroTopicDetailActivity.this);
                        }

                        ToastUtil.showShort(MicroTopicDetailActivity.this, entityPojo.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(MicroTopicDetailActivity.this, getString(R.string.error_parse_data_error));
                }

            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(MicroTopicDetailActivity.this, error);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * 按 id 查找子控件
     */
    public static class ButterKnife {
        /**
         * Generic wrapper over View.findViewById, with the type inferred from the assignment
         * target; it returns null when the id is not in that view's subtree.
         */
        public static final <T extends View> T findById(View view, int id) {
            return view.findViewById(id);
        }
    }
}
