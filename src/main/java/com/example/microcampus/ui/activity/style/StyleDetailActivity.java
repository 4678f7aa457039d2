/*
 * Shows one style item's detail screen. getHeadInfoData fills a header view with the item's
 * picture, author, date, title, HTML body and permission-driven action buttons, while
 * getCommentListData and onLoadMore page comments into commentList, which the adapter shows under
 * the header. The bottom-bar and header actions each post a request and update icons and counts
 * from the reply: praise, collect, forward and comment. styleDetailEntity, filled by the header
 * request, is later read and changed by doPraise. Forwarding runs in two steps: doForward stores
 * imNewsMessage and opens a contact picker, then onActivityResult sends that message to the chosen
 * contacts. On leaving, the praise state is reported back to the caller when it differs from the
 * state at load time.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.dialog.CommentWindow;
import com.example.microcampus.entity.ForwardEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.StyleDetailCommentEntity;
import com.example.microcampus.entity.StyleDetailEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.MyWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采详情页
 */
public class StyleDetailActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, CommentWindow.OnClickCommentListener{

    /**
     * Top bar container, given the themed background colour in initViewsAndEvents.
     */
    @BindView(R.id.rl_style_detail_top)
    RelativeLayout rlStyleDetailTop;
    @BindView(R.id.iv_style_detail_back)
    ImageView ivBack;
    @BindView(R.id.xRecyclerView_style_detail)
    XRecyclerView xRecyclerView_style_detail;//风采详情列表
    @BindView(R.id.tv_style_detail_comment)
    TextView tv_style_detail_comment;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;//点赞

    @BindView(R.id.iv_collection)
    ImageView ivCollection;//收藏
    @BindView(R.id.iv_forward)
    ImageView ivForward;//转发
    /**
     * Container of the bottom action bar; getHeadInfoData hides it only when all four of its
     * actions are hidden.
     */
    @BindView(R.id.ll_isCanComment)
    LinearLayout llIsCanComment;

    /**
     * Adapter for the comment rows; it is given commentList, so row positions from its callbacks
     * index into that list.
     */
    private StyleDetailAdapter adapter;

    private TextView tv_hotcomment;//热门评论标题
    private RelativeLayout rl_stytle_details_head_top, rl_style_detail_head_content;//头部上面局部
    private LinearLayout ll_style_detail_head_bottom,llHeadHotComment;
    private RelativeLayout rl_head_style_detail_top;//头部最上局部
    private CircleImageView ivHeadPortrait;
    private TextView tvHeadDate, tvHeadBrowseNum, tvHeadTitle,tvHeadSchoolName,tvAddUserName;
    private TextView tvIsStep;
    /**
     * One-based comment page number; reset to 1 by onRefresh and after a new comment is posted,
     * and advanced by onLoadMore before each request.
     */
    private int page = 1;//当前页
    /**
     * Item id read from the extras and passed to every request this screen makes except comment
     * praise.
     */
    private String mien_id;
    private MyWebView webviewHead;
    private StyleDetailEntity styleDetailEntity;//风采详情头部数据
    private CommentWindow commentWindow;
    private ImageView iv_back, ivHeadImg;
    /**
     * List position of this item in the caller, read only when from_in is "model" and returned in
     * the result bundle.
     */
    private int pos = 0;
    /**
     * Entry source; "home" and "model" choose the result bundle on exit, and the value is also
     * copied onto forwarded messages.
     */
    private String from_in = "";
    /**
     * True after the latest praise reply was a like, false after an unlike; sent back to the
     * caller on exit.
     */
    private boolean isClickPraise = false;
    /**
     * Backing list for the adapter; cleared and refilled for page 1, appended to for later pages,
     * always the same instance.
     */
    private ArrayList<StyleDetailCommentEntity> commentList = new ArrayList<>();
    /**
     * praiseFlag records the liked state at load time (1 liked, 2 not) and unPraiseFlag the state
     * after the latest praise reply, in the same coding. For example, loaded unliked gives 2; one
     * like sets unPraiseFlag to 1, they differ and a result is returned; a second tap sets 2 again
     * and no result is sent.
     */
    private int praiseFlag, unPraiseFlag;
    private int mDistanceY;

    private ImageView iv_style_detail_head_praise;//点赞
    // 转发请求码
    private static final int REQUEST_FORWARD_CODE = 101;
    // 选中的转发联系人
    private List<ImContactsEntity> mHosList;
    // 自定义消息体
    private ImNewsMessage imNewsMessage;
    /**
     * Contacts whose forward message failed to send; rebuilt on each send completion.
     */
    private List<ImContactsEntity> sendFailList = new ArrayList<>();
    /**
     * Set once any praise reply parses; together with the two flags it gates whether a result is
     * sent on exit.
     */
    private boolean isPraise = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // pos defaults to 0 unless the item was opened from the style module, which supplies its
        // list position.
        if (extras != null) {
            mien_id = extras.getString("mien_id");
            from_in = extras.getString("from_in");
            if (from_in.equals("model")) {//风采模块
                pos = extras.getInt("pos", 0);
            }
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_stytle_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // rlBaseTitle and toolbarTitle come from BaseActivity; the base title bar is shown with
        // the style title.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.style);
        tv_style_detail_comment.setOnClickListener(this);
        ivPraise.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The comment popup calls back into onComment with the entered text.
        commentWindow = new CommentWindow(this);
        commentWindow.setOnClickCommentListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView_style_detail.setLayoutManager(manager);
        // Inflated without a parent because XRecyclerView adds it as a header row, so the item
        // body scrolls together with the comments.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_stytle_detail_head, null);
        tv_hotcomment = (TextView) headView.findViewById(R.id.tv_hotcomment);
        iv_style_detail_head_praise = (ImageView) headView.findViewById(R.id.iv_style_detail_head_praise);
        rl_stytle_details_head_top = (RelativeLayout) headView.findViewById(R.id.rl_stytle_details_head_top);
        ll_style_detail_head_bottom = (LinearLayout) headView.findViewById(R.id.ll_style_detail_head_bottom);
        rl_style_detail_head_content = (RelativeLayout) headView.findViewById(R.id.rl_style_detail_head_content);
        rl_head_style_detail_top = (RelativeLayout) headView.findViewById(R.id.rl_head_style_detail_top);
        iv_back = (ImageView) headView.findViewById(R.id.iv_back);
        ivHeadImg = (ImageView) headView.findViewById(R.id.iv_style_detail_head_img);
        ivHeadPortrait = (CircleImageView) headView.findViewById(R.id.iv_head);
        tvHeadDate = (TextView) headView.findViewById(R.id.tv_date);
        tvHeadBrowseNum = (TextView) headView.findViewById(R.id.tv_browseNum);
        tvHeadTitle = (TextView) headView.findViewById(R.id.tv_title);
        webviewHead = (MyWebView) headView.findViewById(R.id.wb_style_detail_head);
        llHeadHotComment = (LinearLayout) headView.findViewById(R.id.ll_hotcomment);
        tvHeadSchoolName = (TextView) headView.findViewById(R.id.tv_school_name);
        tvAddUserName = (TextView) headView.findViewById(R.id.tv_add_user_name);
        tvIsStep = (TextView) headView.findViewById(R.id.tv_style_isStep);
        // The header praise and back icons share this activity's onClick with the bottom-bar
        // views, so both praise icons run the same request.
        iv_style_detail_head_praise.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        Utils.setTextViewTheme(this, tv_hotcomment);
        Utils.setBgTheme(this, rlStyleDetailTop);
        Utils.setTextViewTheme(this, tv_style_detail_comment);
        xRecyclerView_style_detail.addHeaderView(headView);
        // Pull-to-refresh is off, so paging happens only through load-more at the list's end.
        xRecyclerView_style_detail.setPullRefreshEnabled(false);
        adapter = new StyleDetailAdapter();
        xRecyclerView_style_detail.setAdapter(adapter);
        adapter.setOnClickPraiseListener(new StyleDetailAdapter.onClickPraiseListener() {
            @Override
            public void onClick(int position) {
                // The comment id arrives as a string and is parsed to int; a non-numeric id would
                // throw NumberFormatException here.
                doCommentPraise(Integer.parseInt(commentList.get(position).getId()), position);
            }

            @Override
            public void lookPersonalInfo(int position) {
                // Opens the commenter's dynamic-state page, passing the commenter's user id and
                // user type.
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", commentList.get(position).getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", commentList.get(position).getAdd_user_type());
                readyGo(DynamicStateActivity.class, bundle);
            }
        });
        xRecyclerView_style_detail.setLoadingListener(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    public void onComment(final String message) {
        // Posts the popup text as a new comment on the current item.
        comment(mien_id, message);
    }

    @Override
    protected void loadData() {
        // Both requests start at once and finish independently; the header and comment list do not
        // depend on each other's replies.
        getHeadInfoData();
        getCommentListData();
    }

    //获取风采详情头部数据
    private void getHeadInfoData() {
        // With SuccessLoadingListenter, before shows the loading state, success the content and
        // fail the error view, so this request drives the page state.
        HttpPost.getStringData(StyleDetailActivity.this, StyleApiPresent.getMienDetailInfoParams(mien_id), new SuccessLoadingListenter() {

            @Override
            public void success(String result) {
                showSuccess();
                // Parses the "mien_info" object; a null result hides both header sections and
                // leaves all buttons at their layout defaults.
                styleDetailEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, StyleDetailEntity.class, "mien_info");
                if (styleDetailEntity != null) {
                    rl_stytle_details_head_top.setVisibility(View.VISIBLE);
                    ll_style_detail_head_bottom.setVisibility(View.VISIBLE);
                    // Permission flags are strings where "0" means not allowed. Comment is made
                    // INVISIBLE and keeps its space, while like, collect and forward use GONE.
                    if (styleDetailEntity.getIs_can_comment().equals("0")) {
                        tv_style_detail_comment.setVisibility(View.INVISIBLE);
                    } else {
                        tv_style_detail_comment.setVisibility(View.VISIBLE);
                    }
                    if (styleDetailEntity.getIs_can_like().equals("0")) {
                        iv_style_detail_head_praise.setVisibility(View.GONE);
                        tvHeadBrowseNum.setVisibility(View.GONE);
                        ivPraise.setVisibility(View.GONE);
                    } else {
                        iv_style_detail_head_praise.setVisibility(View.VISIBLE);
                        // With liking allowed, the like count still starts INVISIBLE; doPraise
                        // shows it only after a like reply.
                        tvHeadBrowseNum.setVisibility(View.INVISIBLE);
                        ivPraise.setVisibility(View.VISIBLE);
                    }
                    if (styleDetailEntity.getIs_can_collect().equals("0")) {
                        ivCollection.setVisibility(View.GONE);
                    } else {
                        ivCollection.setVisibility(View.VISIBLE);
                    }
                    if (styleDetailEntity.getIs_can_forward().equals("0")) {
                        ivForward.setVisibility(View.GONE);
                    } else {
                        ivForward.setVisibility(View.VISIBLE);
                    }
                    // Checked after the four visibilities above are set. For example, comment "0",
                    // like "0", collect "0" and forward "1" keeps the bar visible with only
                    // forward.
                    if (tv_style_detail_comment.getVisibility() == View.VISIBLE || ivPraise.getVisibility() == View.VISIBLE || ivCollection.getVisibility() == View.VISIBLE || ivForward.getVisibility() == View.VISIBLE) {
                        llIsCanComment.setVisibility(View.VISIBLE);
                    } else {
                        llIsCanComment.setVisibility(View.GONE);
                    }
                    if (styleDetailEntity.getImg() != null) {
                        ILFactory.getLoader().loadNet(ivHeadImg, styleDetailEntity.getImg(), null);
                    }
                    if (styleDetailEntity.getAvatar() != null) {
                        // The avatar uses head_icon as a placeholder.
                        ILFactory.getLoader().loadNet(ivHeadPortrait, styleDetailEntity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                    }//学校
                    // The publisher text and its view are cleared and hidden when it is null or
                    // empty, so no stale text shows.
                    if (styleDetailEntity.getPublisher() != null && !TextUtils.isEmpty(styleDetailEntity.getPublisher())) {
                        tvHeadSchoolName.setText(styleDetailEntity.getPublisher());
                        tvHeadSchoolName.setVisibility(View.VISIBLE);
                    } else {
                        tvHeadSchoolName.setText("");
                        tvHeadSchoolName.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(styleDetailEntity.getAdd_user_name())){
                        tvAddUserName.setVisibility(View.GONE);
                    }else{
                        tvAddUserName.setVisibility(View.VISIBLE);
                        tvAddUserName.setText(styleDetailEntity.getAdd_user_name());
                    }
                    if (TextUtils.isEmpty(styleDetailEntity.getStepText())) {
                        tvIsStep.setVisibility(View.GONE);
                    } else {
                        tvIsStep.setVisibility(View.VISIBLE);
                        // Full-width commas become line breaks, so each step sits on its own line,
                        // e.g. "A，B" shows as A above B.
                        String str = styleDetailEntity.getStepText().replace("，","\n");
                        tvIsStep.setText(str);
                    }
                    if (styleDetailEntity.getAdd_date() != null && !TextUtils.isEmpty(styleDetailEntity.getAdd_date())) {
                        // The raw add date is formatted by BaseTools.GetSStoYMDTH; a missing date
                        // leaves the view blank.
                        tvHeadDate.setText(BaseTools.GetSStoYMDTH(styleDetailEntity.getAdd_date()));
                    } else {
                        tvHeadDate.setText("");
                    }
                    // The like count is shortened by TextUtil.getNumToK and written even while the
                    // view is hidden, so it is ready when a like shows it.
                    tvHeadBrowseNum.setText(TextUtil.getNumToK(styleDetailEntity.getLike_num()));
                    if (styleDetailEntity.getTopic() != null && !TextUtils.isEmpty(styleDetailEntity.getTopic())) {
                        tvHeadTitle.setText(styleDetailEntity.getTopic());
                    } else {
                        tvHeadTitle.setText("");
                    }
                    if (styleDetailEntity.getContent() != null && !TextUtils.isEmpty(styleDetailEntity.getContent())) {
                        // The HTML body goes to the header web view through Utils.showWebView; an
                        // empty body leaves the web view untouched.
                        Utils.showWebView(webviewHead, styleDetailEntity.getContent());
                    }
                    // Sets only the bottom-bar praise icon and seeds praiseFlag: is_user_zan 0
                    // gives 2 (not liked), any other value gives 1.
                    if (styleDetailEntity.getIs_user_zan() == 0) {
                        ivPraise.setImageResource(R.mipmap.icon_unpraise);
                        praiseFlag = 2;
                    } else {
                        ivPraise.setImageResource(R.mipmap.icon_praise);
                        praiseFlag = 1;
                    }
                    if (styleDetailEntity.getIs_user_collect() == 0) {
                        ivCollection.setImageResource(R.mipmap.icon_uncollection);
                    } else {
                        ivCollection.setImageResource(R.mipmap.icon_collection);
                    }

                } else {
                    rl_stytle_details_head_top.setVisibility(View.GONE);
                    ll_style_detail_head_bottom.setVisibility(View.GONE);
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

    //获取评论列表
    private void getCommentListData() {
        // Always fetches the page in the page field and replaces the list, so callers set page to
        // 1 first for a full reload.
        HttpPost.getStringData(StyleDetailActivity.this, StyleApiPresent.getMienDetailCommentParams(mien_id, page), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                List<StyleDetailCommentEntity> commentEntityList = FastJsonTo.StringToList(StyleDetailActivity.this, s, StyleDetailCommentEntity.class, "comment_info");
                // An empty or unparseable reply hides the hot comment title and leaves any
                // existing rows in place.
                if (commentEntityList != null && commentEntityList.size() > 0) {
                    llHeadHotComment.setVisibility(View.VISIBLE);
                    // Clearing and refilling keeps the list instance the adapter already holds.
                    commentList.clear();
                    commentList.addAll(commentEntityList);
                    adapter.setList(commentList);
                    adapter.notifyDataSetChanged();
                } else {
                    llHeadHotComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                // Failure only toasts and hides the title; the page state is set by the header
                // request.
                ToastUtil.showShort(StyleDetailActivity.this, error);
                llHeadHotComment.setVisibility(View.GONE);
            }

            // Left empty so comment loads do not bring up the full-page loading state.
            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is closed first if it is showing.
        if (BaseTools.isSoftShowing(StyleDetailActivity.this)) {
            Utils.operateKeyboard(StyleDetailActivity.this);
        }
        // A result is set only when a praise reply arrived and the final liked state differs from
        // the one at load. When from_in is neither "home" nor "model", no result is set and the
        // screen just finishes.
        if (isPraise) {
            if (unPraiseFlag != praiseFlag) {
                if (from_in.equals("home")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isClickPraise", isClickPraise);
                    readyGoBackResult(RESULT_OK, bundle);
                }
                if (from_in.equals("model")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", pos);
                    bundle.putBoolean("isClickPraise", isClickPraise);
                    readyGoBackResult(RESULT_OK, bundle);
                }
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both back icons, in the header and in the top bar, repeat the onBackPressed exit logic.
        if (v == iv_back || v == ivBack) {
            if (BaseTools.isSoftShowing(StyleDetailActivity.this)) {
                Utils.operateKeyboard(StyleDetailActivity.this);
            }
            if (isPraise) {
                if (unPraiseFlag != praiseFlag) {
                    if (from_in.equals("home")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isClickPraise", isClickPraise);
                        readyGoBackResult(RESULT_OK, bundle);
                    }
                    if (from_in.equals("model")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", pos);
                        bundle.putBoolean("isClickPraise", isClickPraise);
                        readyGoBackResult(RESULT_OK, bundle);
                    }
                }
            }
            finish();
        } else if (v == tv_style_detail_comment) {//评论
            // The comment popup is anchored to the comment entry view.
            if (commentWindow != null) commentWindow.showAsDropUp(v);
        } else if (v == ivPraise) {//点赞
            doPraise(mien_id);
        } else if (v == iv_style_detail_head_praise) {
            doPraise(mien_id);
        } else if (v == ivCollection) {//收藏
            doCollection(mien_id);
        } else if (v == ivForward) {//转发
            // Item type 1 is sent to the forward request along with this item's id.
            doForward(mien_id, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forward picker's result is handled; other request codes fall through.
        switch (requestCode) {
            case REQUEST_FORWARD_CODE:
                if (resultCode == RESULT_OK) {
                    // Contacts chosen in ImForwardActivity; imNewsMessage was built by doForward
                    // before the picker opened.
                    mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");//转发模块返回的值
                    if (mHosList != null && mHosList.size() > 0) {
                        ImUtils.sendNewsMessage(mHosList, imNewsMessage, new ImUtils.OnCustomMessageSendComplete() {
                            @Override
                            public void onSendComplete(List<ImContactsEntity> mHosList) {
                                // The completion callback gets the contacts with per-contact send
                                // status. Failures are collected, and if any exist the dialog
                                // shows the whole list; otherwise a success toast appears.
                                if (mHosList != null && mHosList.size() > 0) {
                                    sendFailList.clear();
                                    for (int i = 0; i < mHosList.size(); i++) {
                                        if (!mHosList.get(i).isSendSuccess()) {
                                            sendFailList.add(mHosList.get(i));
                                        }
                                    }
                                    if (sendFailList != null && sendFailList.size() > 0) {
                                        Utils.showForwardFailDialog(StyleDetailActivity.this, mHosList);
                                    } else {
                                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.forward_success));
                                    }
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    //点赞操作接口
    private void doPraise(String mien_id) {
        // The server toggles the like. Info 0 means it is now unliked and any other value means
        // liked, and the local count moves by one without refetching. It reads styleDetailEntity,
        // which getHeadInfoData fills.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(mien_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, PraiseEntity.class);
                if (praiseEntity != null) {
                    isPraise = true;
                    int likeNum = styleDetailEntity.getLike_num();
                    // For example, like_num 5 with Info 1 shows getNumToK(6) and stores 6; a
                    // following Info 0 shows and stores 5. At 0, an unlike shows "0" and stores
                    // nothing.
                    if (praiseEntity.getInfo() == 0) {//取消赞
                        ivPraise.setImageResource(R.mipmap.icon_unpraise);
                        if (likeNum <= 0) {
                            tvHeadBrowseNum.setText("0");
                        } else {
                            tvHeadBrowseNum.setText(TextUtil.getNumToK(likeNum - 1));
                            styleDetailEntity.setLike_num(likeNum - 1);
                        }
                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.praise_cancle));
                        isClickPraise = false;
                        // Records the new state in the same coding as praiseFlag, so onBackPressed
                        // can compare them.
                        unPraiseFlag = 2;
                        iv_style_detail_head_praise.setImageResource(R.mipmap.icon_unpraise);
                        // The header count is hidden after an unlike and shown after a like,
                        // matching its initial hidden state.
                        tvHeadBrowseNum.setVisibility(View.INVISIBLE);
                    } else {//点赞
                        tvHeadBrowseNum.setText(TextUtil.getNumToK(likeNum + 1));
                        styleDetailEntity.setLike_num(likeNum + 1);
                        ivPraise.setImageResource(R.mipmap.icon_praise);
                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.praise_success));
                        isClickPraise = true;
                        unPraiseFlag = 1;
                        iv_style_detail_head_praise.setImageResource(R.mipmap.icon_praise);
                        tvHeadBrowseNum.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
            }
        });
    }

    //收藏操作接口
    private void doCollection(String mien_id) {
        // Uses the same toggle reply as praise: Info 0 means no longer collected, otherwise
        // collected. Only the icon and a toast change, and nothing is reported back on exit.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienCollectionParams(mien_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, PraiseEntity.class);
                if (praiseEntity.getInfo() == 0) {
                    ivCollection.setImageResource(R.mipmap.icon_uncollection);
                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.collection_cancle));
                } else {
                    ivCollection.setImageResource(R.mipmap.icon_collection);
                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.collection_success));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
            }
        });
    }

    //转发操作接口
    private void doForward(String item_id, int itemType) {
        // Asks the server for a forward card under "info". If all five fields are empty the item
        // cannot be forwarded and a toast says so.
        HttpPost.getDataDialog(StyleDetailActivity.this, ApiPresent.getForwardParams(item_id, itemType), new SuccessListenter() {
            @Override
            public void success(String result) {
                ForwardEntity forwardEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, ForwardEntity.class, "info");
                if (forwardEntity != null) {
                    if (TextUtils.isEmpty(forwardEntity.getItemId()) && TextUtils.isEmpty(forwardEntity.getItemTitle()) && TextUtils.isEmpty(forwardEntity.getItemContent())
                            && TextUtils.isEmpty(forwardEntity.getItemType()) && TextUtils.isEmpty(forwardEntity.getItemPic())) {
                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.forward_not));
                    } else {
                        // The message is kept in a field because the send happens later, in
                        // onActivityResult, after the contact picker returns.
                        imNewsMessage = new ImNewsMessage();
                        imNewsMessage.setItemId(forwardEntity.getItemId());
                        imNewsMessage.setItemTitle(forwardEntity.getItemTitle());
                        imNewsMessage.setItemContent(forwardEntity.getItemContent());
                        imNewsMessage.setItemType(forwardEntity.getItemType());
                        imNewsMessage.setItemPic(forwardEntity.getItemPic());
                        imNewsMessage.setItemFromIn(from_in);

                        // Opens the contact picker; its selection comes back under
                        // REQUEST_FORWARD_CODE.
                        readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
            }
        });
    }

    /**
     * Likes one comment. Only Info 1 is handled: the row's count goes up by one and it is marked
     * liked. Other replies leave the row unchanged and show no toast.
     */
    private void doCommentPraise(int id, final int position) {
        HttpPost.getDataDialog(this, StyleApiPresent.getMienDetailCommentPraiseParams(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, PraiseEntity.class);
                if (praiseEntity.getInfo() == 1) {
                    commentList.get(position).setLike_num(commentList.get(position).getLike_num() + 1);
                    commentList.get(position).setIs_user_zan(1);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.praise_success));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
            }
        });
    }

    //发表新评论
    private void comment(String itemId, String message) {
        // The reply is parsed as a generic EntityPojo, and ret "200" means the comment was stored.
        // A parse exception is caught and shown as a parse-error toast.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienDetailPublishCommentParams(itemId, message), new SuccessListenter() {
            @Override
            public void success(String result) {
                try {
                    EntityPojo entityPojo = JSON.parseObject(result, EntityPojo.class);
                    if (entityPojo.ret.equals("200")) {
                        ToastUtil.showShort(StyleDetailActivity.this, getString(R.string.comment_success));
                        // Resetting to page 1 and reloading replaces the list, so the new comment
                        // appears in the freshly fetched first page.
                        page = 1;
                        getCommentListData();//评论成功，刷新
                    } else {
                        ToastUtil.showShort(StyleDetailActivity.this, getString(R.string.comment_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(StyleDetailActivity.this, getString(R.string.error_parse_data_error));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
            }
        });
    }

    @Override
    public void onRefresh() {
        // refreshComplete is called right after the request starts, not when its reply arrives.
        page = 1;
        getCommentListData();
        xRecyclerView_style_detail.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so a failed load leaves it advanced and the
        // next load asks for the page after it.
        page += 1;
        HttpPost.getStringData(StyleDetailActivity.this, StyleApiPresent.getMienDetailCommentParams(mien_id, page), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                List<StyleDetailCommentEntity> commentEntityList = FastJsonTo.StringToList(StyleDetailActivity.this, s, StyleDetailCommentEntity.class, "comment_info");
                if (commentEntityList != null && commentEntityList.size() > 0) {
                    // Appends to the shared list, so earlier pages stay and positions from adapter
                    // callbacks still match commentList.
                    commentList.addAll(commentEntityList);
                    adapter.setList(commentList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_style_detail.loadMoreComplete();
                } else {
                    // An empty or unparseable page marks the list as having no more items, which
                    // stops further load-more calls.
                    xRecyclerView_style_detail.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
                xRecyclerView_style_detail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
