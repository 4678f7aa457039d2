/*
 * Shows one product's comments under four filter headers, all, praise, centre and poor, each with
 * a count, and pages further comments in as the list scrolls. The product id comes from the
 * fragment arguments, type is the filter sent to ShopApiPresent.GetGoodsComments, and page tracks
 * the last page asked for. loadData, setLoading and onRefresh each fetch page 1 and put a
 * non-empty result into the adapter in place of its rows, while onLoadMore appends the next page.
 * When a page-1 fetch fails or returns no comments, the list is hidden and the empty view shows a
 * message and icon.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.CommentsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

public class CommentAllFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.tv_goods_info_comment_all)
    TextView tvGoodsInfoCommentAll;
    @BindView(R.id.tv_goods_info_comment_num)
    TextView tvGoodsInfoCommentNum;
    @BindView(R.id.ll_goods_info_comment_all)
    LinearLayout llGoodsInfoCommentAll;
    @BindView(R.id.tv_goods_info_comment_praise)
    TextView tvGoodsInfoCommentPraise;
    @BindView(R.id.tv_goods_info_comment_praise_num)
    TextView tvGoodsInfoCommentPraiseNum;
    @BindView(R.id.ll_goods_info_comment_praise)
    LinearLayout llGoodsInfoCommentPraise;
    @BindView(R.id.tv_goods_info_comment_centre)
    TextView tvGoodsInfoCommentCentre;
    @BindView(R.id.tv_goods_info_comment_centre_num)
    TextView tvGoodsInfoCommentCentreNum;
    @BindView(R.id.ll_goods_info_comment_centre)
    LinearLayout llGoodsInfoCommentCentre;
    @BindView(R.id.tv_goods_info_comment_poor)
    TextView tvGoodsInfoCommentPoor;
    @BindView(R.id.tv_goods_info_comment_poor_num)
    TextView tvGoodsInfoCommentPoorNum;
    @BindView(R.id.ll_goods_info_comment_poor)
    LinearLayout llGoodsInfoCommentPoor;
    @BindView(R.id.rv_comment_list)
    XRecyclerView rvCommentList;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rv_comment_list_emptyView)
    View rv_comment_list_emptyView;
    private CommentAdapter adapter;

    /**
     * Product id from the fragment arguments, sent with every request.
     */
    private String id = "";
    /**
     * Page last requested; loadData, setLoading and onRefresh reset it to 1, and onLoadMore moves
     * it forward.
     */
    private int page = 1;
    /**
     * Filter code sent to GetGoodsComments, always the string form of state, "0" to "3".
     */
    private String type = "0";
    /**
     * Index of the selected header, 0 for all up to 3 for poor.
     */
    private int state = 0;

    @Override
    protected void initViewsAndEvents() {
        // Needs an arguments bundle when the fragment is created; without one getArguments returns
        // null and this line throws.
        id = this.getArguments().getString("id");

        adapter = new CommentAdapter(getActivity());
        rvCommentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));//设置布局管理器
        // Routes pull-to-refresh and scroll-to-end of the list to onRefresh and onLoadMore below.
        rvCommentList.setLoadingListener(this);
        adapter = new CommentAdapter(getActivity());
        rvCommentList.setAdapter(adapter);
        // With state still 0, the all header starts selected.
        setTitleState(state);
    }

    /**
     * Marks the label and count of exactly one header as selected and clears the other three.
     * State 2, for example, selects only the centre pair, and a value outside 0 to 3 selects none.
     */
    private void setTitleState(int state) {
        tvGoodsInfoCommentAll.setSelected(state == 0 ? true : false);
        tvGoodsInfoCommentNum.setSelected(state == 0 ? true : false);
        tvGoodsInfoCommentPraise.setSelected(state == 1 ? true : false);
        tvGoodsInfoCommentPraiseNum.setSelected(state == 1 ? true : false);
        tvGoodsInfoCommentCentre.setSelected(state == 2 ? true : false);
        tvGoodsInfoCommentCentreNum.setSelected(state == 2 ? true : false);
        tvGoodsInfoCommentPoor.setSelected(state == 3 ? true : false);
        tvGoodsInfoCommentPoorNum.setSelected(state == 3 ? true : false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_goods_comment_all;
    }

    /**
     * First load of page 1 under the current filter: before() shows the base fragment's loading
     * state, and success() leaves it before parsing. Both the counts and the rows are filled from
     * the reply.
     */
    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsComments(id, type, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String JsonObj) {
                showSuccess();
                // A reply that parses to null is treated like an empty page.
                CommentsEntity entity = FastJsonTo.StringToObject(getActivity(), JsonObj, CommentsEntity.class);
                if (entity != null) {
                    rvCommentList.setVisibility(View.VISIBLE);
                    rv_comment_list_emptyView.setVisibility(View.GONE);
                    if (entity.getDiscuss() != null) {
                        // The all count is the sum of the three values the other headers show:
                        // getG 5, getN 2 and getB 1 make the labels read 8, 5, 2 and 1. Without
                        // discuss, the previous counts stay.
                        tvGoodsInfoCommentNum.setText((entity.getDiscuss().getB() + entity.getDiscuss().getG() + entity.getDiscuss().getN()) + "");
                        tvGoodsInfoCommentPraiseNum.setText(entity.getDiscuss().getG() + "");
                        tvGoodsInfoCommentCentreNum.setText(entity.getDiscuss().getN() + "");
                        tvGoodsInfoCommentPoorNum.setText(entity.getDiscuss().getB() + "");
                    }
                    // A null or empty list shows the no-comments message and hides the list. The
                    // adapter keeps its old rows, but they stay hidden until a later load shows
                    // the list again.
                    if (entity.getList() != null) {
                        if (entity.getList().size() > 0) {
                            adapter.setData(entity.getList());
                        } else {
                            rvCommentList.setVisibility(View.GONE);
                            rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                            tvMsg.setText("暂无评论数据");
                            ivMsg.setImageResource(R.mipmap.icon_empty);
                        }
                    } else {
                        rvCommentList.setVisibility(View.GONE);
                        rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无评论数据");
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                } else {
                    rvCommentList.setVisibility(View.GONE);
                    rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("暂无评论数据");
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }

            }

            @Override
            public void before() {
                showLoading();
            }

            // On failure, the error text replaces the no-comments message in the empty view.
            @Override
            public void fail(String errorMsg) {
                rvCommentList.setVisibility(View.GONE);
                rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                tvMsg.setText(errorMsg);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }
        });
    }

    /**
     * Refetches page 1 after a header tap through HttpPost.getDataDialog and handles the reply
     * like loadData. Any pull-to-refresh still showing is ended first, and both the list and the
     * empty view are hidden so neither shows the old filter's result while the request runs.
     */
    private void setLoading() {
        rvCommentList.refreshComplete();
        rvCommentList.setVisibility(View.GONE);
        rv_comment_list_emptyView.setVisibility(View.GONE);
        // Returns to the top so the new filter's first rows are in view once the list is shown
        // again.
        rvCommentList.smoothScrollToPosition(0);
        // Resetting page means the next onLoadMore asks for page 2 of the new filter, not the next
        // page of the old one.
        page = 1;
        HttpPost.getDataDialog(this, ShopApiPresent.GetGoodsComments(id, type, 1), new SuccessListenter() {
            @Override
            public void success(String JsonObj) {
                CommentsEntity entity = FastJsonTo.StringToObject(getActivity(), JsonObj, CommentsEntity.class);
                if (entity != null) {
                    rvCommentList.setVisibility(View.VISIBLE);
                    rv_comment_list_emptyView.setVisibility(View.GONE);
                    if (entity.getDiscuss() != null) {
                        tvGoodsInfoCommentNum.setText((entity.getDiscuss().getB() + entity.getDiscuss().getG() + entity.getDiscuss().getN()) + "");
                        tvGoodsInfoCommentPraiseNum.setText(entity.getDiscuss().getG() + "");
                        tvGoodsInfoCommentCentreNum.setText(entity.getDiscuss().getN() + "");
                        tvGoodsInfoCommentPoorNum.setText(entity.getDiscuss().getB() + "");
                    }
                    if (entity.getList() != null) {
                        if (entity.getList().size() > 0) {
                            adapter.setData(entity.getList());
                        } else {
                            rvCommentList.setVisibility(View.GONE);
                            rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                            tvMsg.setText("暂无评论数据");
                            ivMsg.setImageResource(R.mipmap.icon_empty);
                        }
                    } else {
                        rvCommentList.setVisibility(View.GONE);
                        rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无评论数据");
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                } else {
                    rvCommentList.setVisibility(View.GONE);
                    rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("暂无评论数据");
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String errorMsg) {
                rvCommentList.setVisibility(View.GONE);
                rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                tvMsg.setText(errorMsg);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }
        });
    }

    /**
     * Each header sets state and type to the same index, highlights itself, then reloads through
     * setLoading; tapping the header that is already selected reloads as well.
     */
    @OnClick({R.id.ll_goods_info_comment_all, R.id.ll_goods_info_comment_praise, R.id.ll_goods_info_comment_centre, R.id.ll_goods_info_comment_poor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_info_comment_all:
                setTitleState(0);
                state = 0;
                type = "0";
                setLoading();
                break;
            case R.id.ll_goods_info_comment_praise:
                setTitleState(1);
                state = 1;
                type = "1";
                setLoading();
                break;
            case R.id.ll_goods_info_comment_centre:
                setTitleState(2);
                state = 2;
                type = "2";
                setLoading();
                break;
            case R.id.ll_goods_info_comment_poor:
                setTitleState(3);
                state = 3;
                type = "3";
                setLoading();
                break;
        }
    }

    /**
     * Pull-to-refresh of page 1 under the current filter. Unlike loadData, it shows no loading
     * state, since before() is empty, and it leaves the four counts as they were.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsComments(id, type, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String JsonObj) {
                CommentsEntity entity = FastJsonTo.StringToObject(getActivity(), JsonObj, CommentsEntity.class);

                if (entity != null) {
                    rvCommentList.setVisibility(View.VISIBLE);
                    rv_comment_list_emptyView.setVisibility(View.GONE);
                    if (entity.getList() != null) {
                        if (entity.getList().size() > 0) {
                            adapter.setData(entity.getList());
                        } else {
                            rvCommentList.setVisibility(View.GONE);
                            rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                            tvMsg.setText("暂无评论数据");
                            ivMsg.setImageResource(R.mipmap.icon_empty);
                        }
                    } else {
                        rvCommentList.setVisibility(View.GONE);
                        rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无评论数据");
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                } else {
                    rvCommentList.setVisibility(View.GONE);
                    rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("暂无评论数据");
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
                // The refresh header is closed here on success, whichever branch ran above, and in
                // fail() on failure.
                rvCommentList.refreshComplete();
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String errorMsg) {
                rvCommentList.refreshComplete();
                rvCommentList.setVisibility(View.GONE);
                rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                tvMsg.setText(errorMsg);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }
        });

    }

    /**
     * Fetches the next page and appends it. The pre-increment sends the new value: with page at 1
     * the request is for page 2, and page already holds 2 while the reply is pending.
     */
    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsComments(id, type, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String JsonObj) {
                CommentsEntity entity = FastJsonTo.StringToObject(getActivity(), JsonObj, CommentsEntity.class);
                if (entity != null) {
                    if (entity.getList() != null) {
                        if (entity.getList().size() > 0) {
                            // Appends rather than replaces, then lets the list accept another
                            // load-more.
                            adapter.addData(entity.getList());
                            rvCommentList.loadMoreComplete();
                        } else {
                            // An empty page, a null list or an unparsable reply all mark the list
                            // as having no more pages.
                            rvCommentList.setNoMore(true);
                        }
                    } else {
                        rvCommentList.setNoMore(true);
                    }

                } else {
                    rvCommentList.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String errorMsg) {
                // Rolls page back so the next attempt asks for the same page again; a failed page
                // 3 leaves page at 2.
                page--;
                rvCommentList.loadMoreComplete();
                // Failure shows as a toast, not in the empty view, so the rows already loaded stay
                // on screen.
                ToastUtil.showShort(getActivity(), errorMsg);
            }
        });
    }
}
