/*
 * Shows one special topic: a header with its avatar, background, title, read and post counts and
 * introduction, above a paged list of its posts. loadData and onRefresh fetch page 1 of the same
 * request and refill both the header and dataList; onLoadMore appends later pages. dataList is the
 * list handed to the adapter, so praise changes made here, whether from a direct praise request or
 * from the result of the post detail screen, mutate the shown entries in place and then refresh
 * the adapter. clickPosition links a tapped row to the result that comes back for it.
 */
package com.example.microcampus.ui.activity.microtopic;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.SpecialDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for both back buttons and the publish button, and as the
 * XRecyclerView listener for pull-to-refresh and load-more.
 */
public class SpecialDetailActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_special_detail)
    XRecyclerView xRecyclerViewSpecialDetail;
    @BindView(R.id.rl_dynamic_top)
    RelativeLayout rl_dynamic_top;
    private ImageView ivBack;
    @BindView(R.id.iv_special_back)
    ImageView iv_special_back;

    private ImageView ivHeadPortrait;
    private ImageView ivBackgroundImg;
    private TextView tvTitle;
    private TextView tvReadNum;
    private TextView tvPostNum;
    private TextView tvFansNum;
    private TextView tvLead;
    private RelativeLayout rl_special_head_top;
    private RelativeLayout rl_special_head_content;
    /**
     * Receives dataList itself through setMicroTopicList, so edits to dataList show after a notify
     * call.
     */
    private SpecialDetailAdapter detailAdapter;
    /**
     * Read from the "subject_id" extra and sent with every page request; it stays null if the
     * extra is absent.
     */
    private String subject_id;
    /**
     * Page number of the last page requested; reset to 1 on each full load and raised by
     * load-more.
     */
    private int page = 1;
    private List<MicroTopicEntity> dataList = new ArrayList<>();
    /**
     * Request code used when opening a post's detail screen, so onActivityResult can tell that
     * result apart.
     */
    private static final int REQUEST_CODE_PRAISE = 101;
    /**
     * Row index of the last opened post, used by onActivityResult to find the entry to update or
     * remove.
     */
    private int clickPosition;
    /**
     * Running sum of vertical scroll deltas, used to decide when the top bar appears.
     */
    private int mDistanceY;
    /**
     * Null until the first successful load; the publish button passes it on as it is.
     */
    private SpecialDetailEntity subjectInfo;
    @BindView(R.id.iv_microtopic_publish_special_btn)
    ImageView ivPublishBtn;

    @Override
    protected void initViewsAndEvents() {
        iv_special_back.setOnClickListener(this);
        ivPublishBtn.setOnClickListener(this);
        // Places the publish button a fixed distance below the golden-section point of the screen;
        // subtracting dp2px(-30) adds 30dp. For a 1920px screen, with dp2px(55) at 165 and
        // dp2px(-30) at -90, y ≈ 733.3 + 165 + 90 = 988.3.
        float y = ScreenUtil.getScreenHeight() * 0.618F / 1.618F + ScreenUtil.dp2px(55) - ScreenUtil.dp2px(-30);
        ivPublishBtn.setY(y);
        // The button's text label gets the same y so it stays over the image.
        findViewById(R.id.tv_microtopic_publish_special_btn).setY(y);
        xRecyclerViewSpecialDetail.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Header views come from a separately inflated layout, so they are looked up on headInfo
        // rather than bound by @BindView.
        detailAdapter = new SpecialDetailAdapter(this);
        //添加头布局
        View headInfo = LayoutInflater.from(this).inflate(R.layout.head_special_detail, null);
        ivBack = headInfo.findViewById(R.id.iv_back);
        ivHeadPortrait = headInfo.findViewById(R.id.iv_special_detail_headportrait);
        ivBackgroundImg = headInfo.findViewById(R.id.iv_bg_img);
        tvTitle = headInfo.findViewById(R.id.tv_special_detail_title);
        tvReadNum = headInfo.findViewById(R.id.tv_special_detail_readNum);
        tvPostNum = headInfo.findViewById(R.id.tv_special_detail_postNum);
        tvFansNum = headInfo.findViewById(R.id.tv_special_detail_fansNum);
        rl_special_head_top = headInfo.findViewById(R.id.rl_special_head_top);
        rl_special_head_content = headInfo.findViewById(R.id.rl_special_head_content);
        //全透明状态栏
        StatusBarUtil.setTransparentForImageView(this, rl_special_head_content);
        // The cast needs the header's top block to sit in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_special_head_top.getLayoutParams();
        // Makes the top block one third of the screen height, e.g. 640px on a 1920px screen.
        layoutParams.height = ScreenUtils.getScreenHeight(this) / 3;
        rl_special_head_top.setLayoutParams(layoutParams);

        tvLead = headInfo.findViewById(R.id.tv_special_detail_lead);
        ivBack.setOnClickListener(this);

        // The header is added before the adapter is set on the list.
        xRecyclerViewSpecialDetail.addHeaderView(headInfo);
        xRecyclerViewSpecialDetail.setAdapter(detailAdapter);
        xRecyclerViewSpecialDetail.setLoadingListener(this);

        detailAdapter.setOnClickListener(new SpecialDetailAdapter.onClickItemListener() {
            @Override
            public void onClick(int position) {
                if (dataList != null) {
                    // Remembered so the result from MicroTopicDetailActivity updates this same
                    // row.
                    clickPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_id", dataList.get(position).getId());
                    readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
                }
            }

            @Override
            public void onClickPraise(int position) {
                // The praise is sent to the server first; the row changes only after the response
                // says whether it was added or cancelled.
                doPraise(dataList.get(position).getId(), position);
            }

            @Override
            public void onClickForward(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                // Flag "2" opens the publish screen for forwarding this post; onClickComment sends
                // "1" for a comment, and the header publish button sends "6".
                bundle.putString("flag", "2");
                readyGo(MicroTopicPublishActivity.class, bundle);
            }

            @Override
            public void onClickComment(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                bundle.putString("flag", "1");
                readyGo(MicroTopicPublishActivity.class, bundle);
            }
        });
        //XRecyclerView滚动监听
        xRecyclerViewSpecialDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistanceY += dy;
                int toolbarHeight = ScreenUtil.dp2px(30);
                // The floating top bar shows once the list has scrolled at least 30dp down and
                // hides again when it comes back above that.
                if (mDistanceY >= toolbarHeight) {
                    rl_dynamic_top.setVisibility(View.VISIBLE);
                } else {
                    rl_dynamic_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PRAISE) {
            if (resultCode == RESULT_OK) {
                // An "info" of 1 means the post was praised on the detail screen; any other value,
                // including a missing extra, is treated as unpraised.
                if (data.getIntExtra("info", 0) == 1) {
                    dataList.get(clickPosition).setIs_praise("1");
                    // like_num is held as a string, so it is parsed, raised by one and turned back
                    // into a string; e.g. "4" becomes "5".
                    dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) + 1 + "");
                    // The current user's entry is added only when the post already has a like
                    // list; a null list is left null.
                    if (dataList.get(clickPosition).getLike_list() != null) {
                        String name = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME :
                                Constants.NICKNAME;
                        List<PraiseListEntity> listLike = dataList.get(clickPosition).getLike_list();
                        listLike.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(clickPosition).setLike_list(listLike);
                    }
                } else {
                    dataList.get(clickPosition).setIs_praise("0");
                    // Keeps the count from going below zero: "0" stays "0", while "3" becomes "2".
                    if (dataList.get(clickPosition).getLike_num().equals("0")) {
                        dataList.get(clickPosition).setLike_num("0");
                    } else {
                        dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) - 1 + "");
                    }
                    if (dataList.get(clickPosition).getLike_list() != null && dataList.get(clickPosition).getLike_list().size() > 0) {
                        for (int i = 0; i < dataList.get(clickPosition).getLike_list().size(); i++) {
                            // Like entries are matched on "userId-identity", e.g. "12-2", so only
                            // entries from this user with the same identity are removed.
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals((dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type()))) {
                                dataList.get(clickPosition).getLike_list().remove(i);
                            }
                        }
                    }
                }
                detailAdapter.notifyDataSetChanged();
            }
            // Result code 5 removes the opened post from the list.
            if (resultCode == 5) {
                dataList.remove(clickPosition);
                detailAdapter.notifyItemRemoved(clickPosition);
                detailAdapter.notifyItemRangeChanged(0, detailAdapter.getItemCount());
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    //话题点赞请求
    private void doPraise(String topic_id, final int position) {
        // Uses the dialog variant of the request; the server answer tells whether the praise was
        // added or cancelled.
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(topic_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                OneStringEntity oneStringEntity = FastJsonTo.StringToObject(SpecialDetailActivity.this, result, OneStringEntity.class);
                if (oneStringEntity != null) {
                    // Info "1" means the praise is now on: the row is marked praised, its count
                    // goes up by one and the user is added to the like list if one exists.
                    if ("1".equals(oneStringEntity.getInfo())) {//点赞成功
                        dataList.get(position).setIs_praise("1");
                        int praiseNum = Integer.parseInt(dataList.get(position).getLike_num()) + 1;
                        dataList.get(position).setLike_num(praiseNum + "");
                        if (dataList.get(position).getLike_list() != null) {
                            String name = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME :
                                    Constants.NICKNAME;
                            List<PraiseListEntity> listLike = dataList.get(position).getLike_list();
                            listLike.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                            dataList.get(position).setLike_list(listLike);
                        }
                    } else {//取消点赞
                        dataList.get(position).setIs_praise("0");
                        // A count of "0" gives -1 here, and the branch below stores "0" instead,
                        // so the shown count never goes negative.
                        int praiseNum = Integer.parseInt(dataList.get(position).getLike_num()) - 1;
                        if (praiseNum > 0) {
                            dataList.get(position).setLike_num("" + praiseNum);
                        } else {
                            dataList.get(position).setLike_num("0");
                        }
                        ToastUtil.showShort(SpecialDetailActivity.this, getResources().getString(R.string.praise_cancle));
                        if (dataList.get(position).getLike_list() != null && dataList.get(position).getLike_list().size() > 0) {
                            for (int i = 0; i < dataList.get(position).getLike_list().size(); i++) {
                                // Like entries are compared by "userId-identity", as in
                                // onActivityResult.
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals((dataList.get(position).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(position).getLike_list().get(i).getAdd_user_type()))) {
                                    dataList.get(position).getLike_list().remove(i);
                                }
                            }
                        }
                    }
                    // Runs for both outcomes; a failed parse leaves the list and adapter
                    // untouched.
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SpecialDetailActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {
        getData();
    }

    /**
     * First load of the screen: it drives the loading, content and error states, while onRefresh
     * repeats the request without them.
     */
    private void getData() {
        page = 1;
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectDetail(page, subject_id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // The header data and the post list are read from the "subjectInfo" and
                // "topicList" parts of one response.
                subjectInfo = FastJsonTo.StringToObject(SpecialDetailActivity.this, result, SpecialDetailEntity.class, "subjectInfo");
                setHeadData();
                List<MicroTopicEntity> list = FastJsonTo.StringToList(SpecialDetailActivity.this, result, MicroTopicEntity.class, "topicList");
                // A null or empty page leaves the current list in place instead of clearing it.
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    detailAdapter.setMicroTopicList(dataList);
                    detailAdapter.notifyDataSetChanged();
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
     * Does nothing while subjectInfo is null; text fields fall back to "" and counts to "0" when a
     * value is missing.
     */
    private void setHeadData() {
        if (subjectInfo != null) {
            ILFactory.getLoader().loadNet(ivHeadPortrait, subjectInfo.getAvatar(), null);
            ILFactory.getLoader().loadNet(ivBackgroundImg, subjectInfo.getBackground(), null);
            if (subjectInfo.getName() != null && !TextUtils.isEmpty(subjectInfo.getName())) {
                tvTitle.setText(subjectInfo.getName());
            } else {
                tvTitle.setText("");
            }

            if (subjectInfo.getScan_num() != null && !TextUtils.isEmpty(subjectInfo.getScan_num())) {
                // The read and post counts must be integer strings, since Integer.parseInt throws
                // NumberFormatException on anything else before getNumToK formats them.
                tvReadNum.setText(TextUtil.getNumToK(Integer.parseInt(subjectInfo.getScan_num())));
            } else {
                tvReadNum.setText("0");
            }

            if (subjectInfo.getTopic_num() != null && !TextUtils.isEmpty(subjectInfo.getTopic_num())) {
                tvPostNum.setText(TextUtil.getNumToK(Integer.parseInt(subjectInfo.getTopic_num())));
            } else {
                tvPostNum.setText("0");
            }
            if (subjectInfo.getIntroduction() != null && !TextUtils.isEmpty(subjectInfo.getIntroduction())) {
                tvLead.setText(subjectInfo.getIntroduction());
            } else {
                tvLead.setText("");
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            subject_id = extras.getString("subject_id");
        }
    }

    @Override
    public void onClick(View v) {
        // The back button in the list header and the bound back button outside the list both close
        // the screen.
        if (v == ivBack || v == iv_special_back) {
            finish();
        } else if (v == ivPublishBtn) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "6");
            bundle.putSerializable("special", subjectInfo);
            readyGo(MicroTopicPublishActivity.class, bundle);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Loads page 1 again and replaces the header and list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectDetail(page, subject_id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                subjectInfo = FastJsonTo.StringToObject(SpecialDetailActivity.this, result, SpecialDetailEntity.class, "subjectInfo");
                setHeadData();
                List<MicroTopicEntity> list = FastJsonTo.StringToList(SpecialDetailActivity.this, result, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    detailAdapter.setMicroTopicList(dataList);
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {

            }
        });
        // Called right after the request is started, not inside its callbacks.
        xRecyclerViewSpecialDetail.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the request asks for the next page.
        page++;
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectDetail(page, subject_id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(SpecialDetailActivity.this, result, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    // New posts are appended after the ones already shown.
                    dataList.addAll(list);
                    detailAdapter.setMicroTopicList(dataList);
                    detailAdapter.notifyDataSetChanged();
                    xRecyclerViewSpecialDetail.loadMoreComplete();
                } else {
                    // An empty or unreadable page marks the end of the list, so load-more stops.
                    xRecyclerViewSpecialDetail.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the increment so the next attempt asks for the same page; e.g. a failed
                // request for page 2 resets page to 1, and the retry asks for 2 again.
                page--;
                ToastUtil.showShort(SpecialDetailActivity.this, error);
                xRecyclerViewSpecialDetail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
