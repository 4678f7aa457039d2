/*
 * Shows another user's profile page: a header with avatar, background, signature and labels, and
 * below it a paged list of their topics, where each entry can be opened, liked, forwarded or
 * commented on. loadData fetches page 1 through getData, and getContent fills the header and
 * replaces the list, while onLoadMore appends later pages to the same dataList. The relation code
 * is_friend, worked out from the response and the chat friend list, decides which bottom buttons
 * show. Like, detail and forward results come back through doPraise and onActivityResult, which
 * patch dataList at clickPosition in place and refresh the adapter.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.DynamicStateEntity;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.microtopic.MicroTopicAdapter;
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicMoreActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 动态
 */
public class DynamicStateActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Sent as the user id parameter on every page request, together with loginID and code.
     */
    private String userId;//被查看用户的ID
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.ll_dynamic_state_bottom)
    LinearLayout ll_bottom;//底部

    @BindView(R.id.ll_dynamic_state_add_friends)
    LinearLayout ll_add_friends;//添加好友

    @BindView(R.id.ll_dynamic_state_send_message)
    LinearLayout ll_send_message;//信息

    @BindView(R.id.xRecyclerView_list)
    XRecyclerView xRecyclerView_list;

    RecyclerView rv_label;//标签
    ImageView iv_top_bg;//页面背景
    RelativeLayout rl_top_bg, rl_dynamic_state_top_bg_content;
    ImageView iv_back;//返回
    TextView tv_more_basic_information;//更多资料

    TextView tv_hot_topic_num;//热点话题数量

    TextView tv_hot_topic_more;//更多话题

    private LabelAdapter labelAdapter;//标签Adapter

    CircleImageView iv_avatar;//头像
    TextView tv_nickname;//昵称
    TextView tv_autograph;//签名
    TextView tv_constellation;//星座
    TextView tv_hobby;//喜好

    /**
     * Sent as the identity parameter of the personal-dynamics request; it is not checked locally.
     */
    private String loginID;//被查看用户的身份

    /**
     * Passed through unchanged from the launching bundle into each request.
     */
    private String code;

    @BindView(R.id.iv_dynamic_back)
    ImageView iv_dynamic_back;

    private MicroTopicAdapter adapter;

    /**
     * Page number of the last requested topic page; it starts at 1, and onLoadMore advances it
     * before requesting.
     */
    private int page = 1;

    /**
     * Backing list shared with MicroTopicAdapter through setMicroTopicList, so the like and remove
     * edits made here show after a notify call.
     */
    private List<MicroTopicEntity> dataList = new ArrayList<>();
    /**
     * Request code for opening a topic's detail page; its result carries the like state or a
     * deleted flag.
     */
    private static final int REQUEST_CODE_PRAISE = 101;
    /**
     * These four values are compared with resultCode, not requestCode, for screens started with
     * request code 104, telling apart remark, nickname, avatar and hobby edits.
     */
    private static final int REQUEST_CODE_result1 = 103;
    private static final int REQUEST_CODE_PRAISE2 = 104;
    private static final int REQUEST_CODE_result2 = 105;
    private static final int REQUEST_CODE_result3 = 106;
    private static final int REQUEST_CODE_result4 = 107;
    /**
     * Request code for the forward screen; a RESULT_OK reply reloads the list from page 1.
     */
    private static final int REQUEST_CODE_FORWARD = 0x00c9;
    /**
     * Index into dataList of the last item opened, read back in onActivityResult to know which
     * entry to patch.
     */
    private int clickPosition;
    private UserInfo userInfo;//用户信息

    /**
     * Relation code: "0" means the viewer is looking at themselves, "1" a chat friend, "2" no
     * relation; it is copied into userInfo and drives the bottom bar.
     */
    private String is_friend = "2";//是否是好友
    @BindView(R.id.rl_dynamic_bottom)
    RelativeLayout rl_bottom;

    /**
     * Running sum of vertical scroll deltas, used to decide when the bottom bar appears.
     */
    private int mDistanceY;
    /**
     * Chat id in the form identity_id, for example identity "2" and id "35" give "2_35"; it is
     * only set when the page is not the viewer's own.
     */
    private String userid;//聊天用户ID

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_dynamic_state;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Reads the viewed user's id, identity and code from the launch extras; if there are no extras
     * they stay null and are sent that way in the request.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            userId = extras.getString("TO_SEEPEOPLE_ID");//被查看用户的ID
            loginID = extras.getString("TO_SEEPEOPLE_IDENTITY");//被查看用户的身份
            code = extras.getString("code");
        }
    }

    /**
     * Sets up the list with a profile header view, wires the item callbacks to detail, like,
     * forward and comment actions, and ties the bottom bar's visibility to scroll distance.
     */
    @Override
    protected void initViewsAndEvents() {
        ll_send_message.setOnClickListener(this);//发送信息
        ll_add_friends.setOnClickListener(this);//添加好友

        // Vertical and not reversed; pull-to-refresh is turned off below, so only load-more paging
        // is active.
        linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        xRecyclerView_list.setLayoutManager(linearLayoutManager);
        xRecyclerView_list.setLoadingListener(this);
        xRecyclerView_list.setPullRefreshEnabled(false);
        iv_dynamic_back.setOnClickListener(this);

        // The header is inflated with no parent and added as an XRecyclerView header, so every
        // header view is found through headerView, not the activity.
        View headerView = View.inflate(this, R.layout.activity_dynamic_state_top, null);

        xRecyclerView_list.addHeaderView(headerView);
        rv_label = headerView.findViewById(R.id.rv_dynamic_state_label);//标签
        rv_label.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);

        labelAdapter = new LabelAdapter(this);
        rv_label.setAdapter(labelAdapter);

        iv_top_bg = headerView.findViewById(R.id.iv_dynamic_state_top_bg);
        rl_top_bg = headerView.findViewById(R.id.rl_dynamic_state_top_bg);
        rl_dynamic_state_top_bg_content = headerView.findViewById(R.id.rl_dynamic_state_top_bg_content);

        // Makes the header content sit under a transparent status bar, which fits
        // setOtherStatusBar returning true.
        StatusBarUtil.setTransparentForImageView(this, rl_dynamic_state_top_bg_content);

        //背景高度为屏幕宽度的三分之二
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_top_bg.getLayoutParams();
        // Integer maths divides first, so for a 1080 px wide screen the height is 1080 / 3 * 2 =
        // 720 px; widths not divisible by 3 lose the remainder before doubling.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        layoutParams.height = screenWidth / 3 * 2;
        rl_top_bg.setLayoutParams(layoutParams);

        iv_back = headerView.findViewById(R.id.iv_dynamic_state_back);
        iv_back.setOnClickListener(this);
        iv_avatar = headerView.findViewById(R.id.iv_dynamic_state_avatar);

        tv_autograph = headerView.findViewById(R.id.tv_dynamic_state_autograph);
        tv_constellation = headerView.findViewById(R.id.tv_dynamic_staten_constellation);

        tv_hobby = headerView.findViewById(R.id.tv_dynamic_state_hobby);

        tv_more_basic_information = headerView.findViewById(R.id.tv_dynamic_state_more_basic_information);//更多资料
        tv_more_basic_information.setOnClickListener(this);

        tv_hot_topic_num = headerView.findViewById(R.id.tv_dynamic_state_hot_topic_num);//热点话题数量

        tv_nickname = headerView.findViewById(R.id.tv_dynamic_state_nickname);

        tv_hot_topic_more = headerView.findViewById(R.id.tv_dynamic_state_hot_topic_more);//热点话题更多
        tv_hot_topic_more.setOnClickListener(this);


        adapter = new MicroTopicAdapter(this);
        xRecyclerView_list.setAdapter(adapter);

        // Every callback position indexes dataList directly, which is the same list handed to the
        // adapter.
        adapter.setOnClickListener(new MicroTopicAdapter.onClickItemListener() {
            @Override
            public void onClick(int position) {
                // A forwarded topic (forward_id set and not "0") opens the original topic's
                // detail; otherwise the item's own id is used.
                if (dataList != null) {
                    clickPosition = position;//保存当前点击位置
                    Bundle bundle = new Bundle();
                    if (dataList.get(position).getForward_id() != null && !dataList.get(position).getForward_id().equals("0")) {
                        bundle.putString("topic_id", dataList.get(position).getForward_id());
                    } else {
                        bundle.putString("topic_id", dataList.get(position).getId());
                    }
                    readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
                }

            }

            // Tapping the quoted forward content opens the item's own id, unlike onClick, which
            // opens the original.
            @Override
            public void onClickForwardContent(int position) {
                clickPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", dataList.get(position).getId());
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
            }

            @Override
            public void onClickPraise(int position) {
                //点赞
                doPraise(dataList.get(position).getId(), position);
            }

            // flag "2" asks the publish screen to forward directly; it is started for a result so
            // a finished forward reloads the list.
            @Override
            public void onClickForward(int position) {
                //转发
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                bundle.putString("flag", "2");//直接转发
                readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_FORWARD, bundle);
            }

            // flag "1" opens the publish screen in comment mode; no result is awaited, so counts
            // here are not updated after commenting.
            @Override
            public void onClickComment(int position) {
                //评论
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                bundle.putString("flag", "1");//直接评论
                readyGo(MicroTopicPublishActivity.class, bundle);
            }
        });
        xRecyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy大于0向上滑动，dy小于0向下滑动
                mDistanceY += dy;
                // The threshold is 30 dp converted to pixels; once the accumulated scroll reaches
                // it, the bottom bar shows, and scrolling back above it hides it again.
                int toolbarHeight = ScreenUtil.dp2px(30);

                if (mDistanceY >= toolbarHeight) {
                    rl_bottom.setVisibility(View.VISIBLE);
                } else {
                    rl_bottom.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void loadData() {
        getData();
    }

    /**
     * description: 获取数据
     */
    private void getData() {
        // Requests the current page and shows loading and error states through the base activity;
        // a parse result of null leaves the screen unchanged after showSuccess.
        HttpPost.getStringData(DynamicStateActivity.this, ApplyApiPresent.getPersonalDynamics(userId, loginID, code, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                DynamicStateEntity dynamicStateEntity = FastJsonTo.StringToObject(DynamicStateActivity.this, result, DynamicStateEntity.class);
                if (dynamicStateEntity != null) {
                    // The page is the viewer's own when both the returned user id equals
                    // Constants.USER_ID and the identity equals Constants.IDENTITY as text; then
                    // relation "0" hides add and message.
                    if ((Constants.USER_ID).equals(dynamicStateEntity.getUser().getId()) && ("" + Constants.IDENTITY).equals(dynamicStateEntity.getUser().getIdentity())) {
                        is_friend = "0";
                        getContent(dynamicStateEntity);
                    } else {
                        //为好友或没关系
                        userid = String.format("%s_%s", dynamicStateEntity.getUser().getIdentity(), dynamicStateEntity.getUser().getId());
                        // Friendship comes from the chat SDK's local friend list keyed by userid,
                        // not from the server response.
                        if (!ChatManager.Instance().isMyFriend((userid))) {
                            is_friend = "2";//没关系
                        } else {
                            is_friend = "1";//好友
                        }
                        getContent(dynamicStateEntity);
                    }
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

    /**
     * description: 显示用户信息和话题列表
     */
    private void getContent(DynamicStateEntity dynamicStateEntity) {
        // The relation code is stored on userInfo so later taps on more-information can branch on
        // it.
        userInfo = dynamicStateEntity.getUser();
        userInfo.setRelation(is_friend);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getHobby())) {
                tv_hobby.setText(userInfo.getHobby());
            } else {
                tv_hobby.setText(getString(R.string.not_write));
            }
            //更新背景图片
            ILFactory.getLoader().loadNet(iv_top_bg, userInfo.getBgImg(), new ILoader.Options(R.mipmap.bg_dynamic_state));

            //更新头像
            ILFactory.getLoader().loadNet(iv_avatar, userInfo.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

            if (!TextUtils.isEmpty(userInfo.getConstellation())) {
                tv_constellation.setText(userInfo.getConstellation());
            } else {
                tv_constellation.setText(getString(R.string.not_write));
            }

            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tv_nickname.setText(userInfo.getNickname());
            } else {
                tv_nickname.setText(getString(R.string.not_write));
            }

            // Labels are only set when the list is non-empty, so an empty or missing list leaves
            // the adapter as it was.
            if (userInfo.getLabel() != null && userInfo.getLabel().size() > 0) {
                labelAdapter.setData(userInfo.getLabel());
            }

            // Relation "0" hides the whole bar; "1" hides only add-friend; "2" shows both buttons;
            // any other value leaves visibility as it was.
            if ("0".equals(userInfo.getRelation())) {//不显示添加和留言
                ll_bottom.setVisibility(View.GONE);
            } else if ("1".equals(userInfo.getRelation())) {//好友
                ll_bottom.setVisibility(View.VISIBLE);
                ll_add_friends.setVisibility(View.GONE);
                ll_send_message.setVisibility(View.VISIBLE);
            } else if ("2".equals(userInfo.getRelation())) {//无关系
                ll_bottom.setVisibility(View.VISIBLE);
                ll_add_friends.setVisibility(View.VISIBLE);
                ll_send_message.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                tv_autograph.setText(userInfo.getSignature());
            } else {
                tv_autograph.setText(getString(R.string.not_write));
            }

            //热门话题数量
            if (!TextUtils.isEmpty(userInfo.getHot_num())) {
                tv_hot_topic_num.setText(String.format(getString(R.string.hot_topic), userInfo.getHot_num()));
            } else {
                tv_hot_topic_num.setText((String.format(getString(R.string.hot_topic), "0")));
            }
        }
        //更新话题数据
        if (dynamicStateEntity.getTopic() != null && dynamicStateEntity.getTopic().size() > 0) {
            // Clearing before adding makes this a full replace, which the forward reload depends
            // on after page is reset to 1; a response with no topics leaves the old list showing.
            dataList.clear();
            dataList.addAll(dynamicStateEntity.getTopic());
            adapter.setMicroTopicList(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Add-friend and send-message open chat screens keyed by userid and do not return early; the
     * later checks simply do not match those views.
     */
    @Override
    public void onClick(View v) {
        if (v == ll_add_friends) {
            startActivity(AppService.Instance().getInviteFriendActivityIntent(this, userid));
        }

        if (v == ll_send_message) {
            startActivity(AppService.Instance().getChattingActivityIntent(this, userid));
        }

        if (v == iv_back) {//返回
            finish();
            return;
        }

        if (v == iv_dynamic_back) {
            finish();
            return;
        }

        // Opens the full topic list for the same user, passing id and identity under the same keys
        // this screen reads.
        if (v == tv_hot_topic_more) {//更多话题
            if (userInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", userInfo.getId());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", userInfo.getIdentity());
                readyGo(MicroTopicMoreActivity.class, bundle);
            }
            return;
        }

        if (v == tv_more_basic_information) {//更多基本信息
            if (userInfo != null) {
                // The viewer's own page opens the editable personal information screen; others
                // open a read-only view of userInfo. Both use request code 104, so their edits
                // come back as the result codes below.
                if ("0".equals(userInfo.getRelation())) {//显示我的个人信息
                    readyGoForResult(PersonalInformationActivity.class, 104);
                } else {
                    //好友是显示备注
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", userInfo);
                    readyGoForResult(BasicInformationActivity.class, 104, bundle);
                }

            }
        }

    }

    /**
     * Edits returned for request 104 are written into userInfo and, for nickname, hobby and
     * avatar, into the header. Detail results patch dataList at clickPosition, and forward results
     * reload from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A remark name is only stored on userInfo; nothing on this screen shows it directly.
        if (requestCode == 104 && resultCode == REQUEST_CODE_result1) {
            String remarkName = data.getStringExtra("remarks");
            userInfo.setAlias(remarkName);
        }

        if (requestCode == 104 && resultCode == REQUEST_CODE_result2) {
            String newNickName = data.getStringExtra("nickname");

            userInfo.setNickname(newNickName);
            tv_nickname.setText(newNickName);

        }

        if (requestCode == 104 && resultCode == REQUEST_CODE_result4) {
            String hobby = data.getStringExtra("hobby");
            userInfo.setHobby(hobby);
            tv_hobby.setText(hobby);
        }

        if (requestCode == 104 && resultCode == REQUEST_CODE_result3) {
            String avatar = data.getStringExtra("avatar");
            //更新头像
            ILFactory.getLoader().loadNet(iv_avatar, avatar, new ILoader.Options(R.mipmap.head_icon));
            userInfo.setAvatar(avatar);
        }

        // Detail results mirror doPraise locally, so the list matches what the detail screen did
        // without a new request.
        if (requestCode == REQUEST_CODE_PRAISE) {
            if (resultCode == RESULT_OK) {
                // info 1 means the topic is now liked; for example, like_num "4" becomes "5" and
                // the viewer is added to like_list under NICKNAME, or NAME when the nickname is
                // empty.
                int info = data.getIntExtra("info", 0);
                if (info == 1) {//点赞
                    dataList.get(clickPosition).setIs_praise("1");
                    int num = Integer.parseInt(dataList.get(clickPosition).getLike_num());
                    dataList.get(clickPosition).setLike_num("" + (num + 1));
                    if (dataList.get(clickPosition).getLike_list() != null) {
                        String name = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME :
                                Constants.NICKNAME;

                        List<PraiseListEntity> like_list = dataList.get(clickPosition).getLike_list();
                        like_list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(clickPosition).setLike_list(like_list);
                    }

                } else {//取消点赞
                    // Any other info value counts as an unlike: the count drops by one and entries
                    // whose "id-identity" key, for example "35-2", matches the viewer are removed
                    // from like_list.
                    dataList.get(clickPosition).setIs_praise("0");

                    int num = Integer.parseInt(dataList.get(clickPosition).getLike_num());

                    dataList.get(clickPosition).setLike_num("" + (num - 1));

                    if (dataList.get(clickPosition).getLike_list() != null && dataList.get(clickPosition).getLike_list().size() > 0) {
                        for (int i = 0; i < dataList.get(clickPosition).getLike_list().size(); i++) {
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY)
                                    .equals(dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id
                                            () + "-" + dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type())) {
                                dataList.get(clickPosition).getLike_list().remove(i);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Result code 5 means the topic was deleted on the detail screen, so the entry at
            // clickPosition is removed from the shared list and the list is redrawn.
            if (resultCode == 5) {//话题已删除
                dataList.remove(clickPosition);
                adapter.notifyItemRemoved(clickPosition);
                adapter.notifyItemRangeChanged(0,
                        adapter.getItemCount());//刷新列表
                adapter.notifyDataSetChanged();
            }
        }

        // A finished forward starts again from page 1 so the new topic shows at the top.
        if (requestCode == REQUEST_CODE_FORWARD && resultCode == RESULT_OK) {
            page = 1;
            getData();
        }

    }

    /**
     * description: 点赞
     */
    private void doPraise(String topic_id, final int position) {
        // Toggles the like on the server and applies the reply to dataList at the given position;
        // the dialog variant of HttpPost is used, so this request has no loading-page callbacks.
        HttpPost.getDataDialog(DynamicStateActivity.this, MicroTopicApiPresent.getAddOrCanclePraise
                (topic_id), new SuccessListenter() {
            @Override
            public void success(String result) {

                OneStringEntity oneStringEntity = FastJsonTo.StringToObject(DynamicStateActivity
                        .this, result, OneStringEntity.class);
                // info "1" means the server now has the topic liked; any other parsed reply is
                // handled as an unlike.
                if (oneStringEntity != null && "1".equals(oneStringEntity.getInfo())) {//点赞成功
                    dataList.get(position).setIs_praise("1");
                    int num = Integer.parseInt(dataList.get(position).getLike_num());
                    dataList.get(position).setLike_num("" + (num + 1));

                    if (dataList.get(position).getLike_list() != null) {
                        String name = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME :
                                Constants.NICKNAME;

                        List<PraiseListEntity> like_list = dataList.get(position).getLike_list();
                        like_list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(position).setLike_list(like_list);

                    }

                } else {//取消点赞
                    dataList.get(position).setIs_praise("0");
                    // 更新is_Like_num
                    int num = Integer.parseInt(dataList.get(position).getLike_num());

                    // The count never goes below zero: a count of 1 or 0 becomes "0", and 3
                    // becomes "2".
                    if (num - 1 > 0) {
                        dataList.get(position).setLike_num("" + (num - 1));
                    } else {
                        dataList.get(position).setLike_num("0");
                    }

                    ToastUtil.showShort(DynamicStateActivity.this, getResources().getString(R.string.praise_cancle));

                    // Removes every like_list entry whose "id-identity" key matches the current
                    // viewer.
                    if (dataList.get(position).getLike_list() != null && dataList.get(position).getLike_list().size() > 0) {
                        for (int i = 0; i < dataList.get(position).getLike_list().size(); i++) {
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(position).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(position).getLike_list().get(i).getAdd_user_type())) {
                                dataList.get(position).getLike_list().remove(i);
                            }
                        }
                    }

                }
                // A full notify is used because both the count and the like_list rows of that item
                // may have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(DynamicStateActivity.this, error);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Requests the next page and appends it to dataList, ending paging when a page comes back
     * empty or cannot be parsed.
     */
    @Override
    public void onLoadMore() {
        // page is advanced before the request so the call asks for the next page, for example 1 to
        // 2.
        page = page + 1;
        HttpPost.getStringData(DynamicStateActivity.this, ApplyApiPresent.getPersonalDynamics(userId, loginID, code, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                DynamicStateEntity dynamicStateEntity = FastJsonTo.StringToObject(DynamicStateActivity.this, result, DynamicStateEntity.class);
                // Only a non-empty page is appended; an empty or unparsable reply calls setNoMore
                // instead of loadMoreComplete.
                if (dynamicStateEntity != null && dynamicStateEntity.getTopic() != null && dynamicStateEntity.getTopic().size() > 0) {
                    dataList.addAll(dynamicStateEntity.getTopic());
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    //设置没有更多了
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String error) {
                // Undoing the increment lets the next load-more retry the same page, for example 3
                // back to 2.
                page = page - 1;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
