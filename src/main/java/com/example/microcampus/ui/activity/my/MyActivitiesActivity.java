/*
 * Lists the user's activities in a paged XRecyclerView and opens the matching screen when one is
 * tapped. The list is one ArrayList shared by reference with MyActivitiesAdapter, so every request
 * mutates it and then calls notifyDataSetChanged. loadData and onRefresh both reset to page 1 and
 * replace the contents, onLoadMore appends the next page, and all three parse the "actList" array
 * into NewsEntity objects. A tap remembers the entity and sets a flag that onResume uses to fetch
 * that entity's fresh scan count on return.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.activities.AnswerActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动
 */
public class MyActivitiesActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.xRecyclerView_my_activities)
    XRecyclerView xRecyclerView_list;

    /**
     * The activity owns this list but the adapter reads it. It must be changed in place with clear
     * and addAll, never reassigned, or the adapter would keep showing the old object.
     */
    private List<NewsEntity> list = new ArrayList<>();
    private MyActivitiesAdapter adapter;

    /**
     * Holds the last page requested. onLoadMore increments it before sending, and loadData and
     * onRefresh reset it to 1.
     */
    private int page = 1;

    //从活动详情跳回来的  刷新下阅读数
    private boolean inActivitysDetail = false;
    /**
     * Holds the row last tapped. onResume updates its scan count in place, and the adapter shows
     * the new count because this is the same object held in list.
     */
    private NewsEntity entity;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_activities;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.my_activities));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);

        if (adapter == null) {
            adapter = new MyActivitiesAdapter(list);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyActivitiesAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                inActivitysDetail = true;
                entity = list.get(position);

                // The cases are checked in order and the first match wins. A vote that is neither
                // attend nor raffle opens voting, else an answer activity opens the quiz, else
                // special_type "music" opens NewMusicHomeActivity, and anything else opens its
                // ad_link in a web view. For example, is_vote 1 and is_answer 1 with is_attend 1
                // falls through to the quiz.
                if (1 == entity.getIs_vote() && entity.getIs_attend() == 0 && entity.getIs_raffle() == 0) {//投票

                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getId());
                    readyGo(ActivitiesVote1Activity.class, bundle);

                } else if (1 == entity.getIs_answer()) {//答题

                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getId());
                    readyGo(AnswerActivity.class, bundle);
                } else if (!TextUtils.isEmpty(entity.getSpecial_type()) && "music".equals(entity.getSpecial_type())) {//点歌台
                    readyGo(NewMusicHomeActivity.class);
                } else {//网页

                    Bundle bundle = new Bundle();
                    bundle.putString("url", entity.getAd_link());
                    readyGo(WebViewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but the flag is true only after a tap. It is cleared
        // before the request, so each return refreshes once.
        if (inActivitysDetail) {
            inActivitysDetail = false;

            // This reuses the entity captured at tap time. If parsing gives null, the old count
            // stays.
            HttpPost.getStringData(this, ApiPresent.getNum("5", entity.getId()), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String json) {
                    NumEntity numEntity = FastJsonTo.StringToObject(MyActivitiesActivity.this, json, NumEntity.class);
                    if (numEntity != null) {
                        entity.setScan_num(numEntity.getScanNum());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void fail(String error) {
                }
            });
        }

    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getSelfActivity(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String json) {
                showSuccess();
                // The list is emptied before parsing, so a reply with no items leaves it empty and
                // shows the empty state instead of stale rows.
                list.clear();

                List<NewsEntity> entityList = FastJsonTo.StringToList(MyActivitiesActivity.this, json, NewsEntity.class, "actList");
                if (entityList != null && entityList.size() > 0) {
                    list.addAll(entityList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getSelfActivity(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {
                //刷新成功
                list.clear();
                List<NewsEntity> entityList = FastJsonTo.StringToList(MyActivitiesActivity.this, json, NewsEntity.class, "actList");
                if (entityList != null && entityList.size() > 0) {
                    list.addAll(entityList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Notifying here removes the rows already on screen, since list was just
                    // emptied.
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called on both success and failure, so the pull-to-refresh
                // header always stops.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView_list.refreshComplete();
                showError(error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The pre-increment means that from page 1 this asks for page 2 and leaves page at 2.
        HttpPost.getStringData(this, ApplyApiPresent.getSelfActivity(++page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {
                List<NewsEntity> entityList = FastJsonTo.StringToList(MyActivitiesActivity.this, json, NewsEntity.class, "actList");
                if (entityList != null && entityList.size() > 0) {
                    list.addAll(entityList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page marks the end, and page stays at the value just requested.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // This rolls page back so the next load-more asks for the same page again, e.g. a
                // failed page 3 returns page to 2.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }
}
