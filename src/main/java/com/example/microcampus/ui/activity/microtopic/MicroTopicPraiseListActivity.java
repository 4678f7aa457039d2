/*
 * Lists the users who praised a topic, for the topic_id and like_num taken from the launch extras,
 * with pull-to-refresh and paging. All three loaders call getLikeUsers with topic_id and page and
 * parse the response's "like_list" array. loadData and onRefresh replace the contents of the
 * shared list, while onLoadMore appends to it; each then hands that same list to the adapter and
 * redraws. page is the paging cursor shared by these calls.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicPraiseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.xRecyclerView_praise_list)
    XRecyclerView xRecyclerViewPraiseList;

    private String topic_id;
    /**
     * Praise count as passed in by the caller, used only for the title.
     */
    private String like_num;
    private MicroTopicPraiseListAdapter adapter;
    /**
     * Page sent with each like-users request; onRefresh resets it to 1, onLoadMore raises it and
     * rolls it back on failure.
     */
    private int page = 1;
    /**
     * One list instance kept for the whole screen: cleared and refilled on reload, extended on
     * load-more, and passed to adapter.setList after each change.
     */
    private List<PraiseListEntity> list = new ArrayList<>();


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_praise_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // The title is the praise count from the extras followed by a fixed phrase, e.g. "5" gives
        // "5人觉得很赞".
        toolbarTitle.setText(like_num+"人觉得很赞");
        xRecyclerViewPraiseList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new MicroTopicPraiseListAdapter(this);
        xRecyclerViewPraiseList.setAdapter(adapter);
        xRecyclerViewPraiseList.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        // loadData does not reset page; at first launch it is still at its initial value of 1.
        HttpPost.getStringData(this, MicroTopicApiPresent.getLikeUsers(topic_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                List<PraiseListEntity> mList = FastJsonTo.StringToList(MicroTopicPraiseListActivity.this, response, PraiseListEntity.class, "like_list");
                if (mList != null && mList.size() > 0) {
                    // Clearing and refilling keeps the same list object the adapter was given,
                    // rather than swapping in mList.
                    list.clear();
                    list.addAll(mList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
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
    protected void getBundleExtras(Bundle extras) {
        // Without extras, topic_id and like_num stay null.
        if (extras != null){
            topic_id = extras.getString("topic_id");
            like_num = extras.getString("like_num");
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, MicroTopicApiPresent.getLikeUsers(topic_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<PraiseListEntity> mList = FastJsonTo.StringToList(MicroTopicPraiseListActivity.this, response, PraiseListEntity.class, "like_list");
                if (mList != null && mList.size() > 0) {
                    list.clear();
                    list.addAll(mList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerViewPraiseList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                // The refresh indicator is stopped before the error state is shown, so it does not
                // keep spinning.
                xRecyclerViewPraiseList.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request. A failure lowers it again, so the next scroll retries
        // the same page.
        page++;
        HttpPost.getStringData(this, MicroTopicApiPresent.getLikeUsers(topic_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<PraiseListEntity> mList = FastJsonTo.StringToList(MicroTopicPraiseListActivity.this, response, PraiseListEntity.class, "like_list");
                if (mList != null && mList.size() > 0) {
                    list.addAll(mList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewPraiseList.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list; page is not rolled back in this
                    // case.
                    xRecyclerViewPraiseList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerViewPraiseList.loadMoreComplete();
                ToastUtil.showShort(MicroTopicPraiseListActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }
}
