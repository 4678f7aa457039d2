/*
 * Shows super-school activities fetched page by page from the "superSchoolAct" array of the server
 * response, with pull-to-refresh and load-more. loadData shows the loading state and replaces the
 * list with page 1. onRefresh also replaces it with page 1, without the loading state, and ends
 * the refresh spinner. onLoadMore fetches the next page and appends it, and marks the list
 * exhausted when a page comes back empty. The fragment is its own item-click listener and opens a
 * vote, quiz, music or web screen based on the clicked item's flags.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

//超级学校活动
public class ActivitiesFragmentSuperSchool extends BaseFragment implements XRecyclerView.LoadingListener, ActivitiesItemAdapter.onItemClickListener {
    /**
     * Filled from the constructor, or by onAttach when none was given; used for the layout
     * manager, the adapter and parsing.
     */
    private Context context;

    public ActivitiesFragmentSuperSchool(){
    }

    public ActivitiesFragmentSuperSchool(Context context){
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(this.context == null){
            this.context = context;
        }
    }

    @BindView(R.id.recyclerView_fragment_list)
    XRecyclerView recyclerView_fragment_list;

    //超级学校活动
    ActivitiesItemAdapter newsItemAdapter;

    /**
     * loadData and onRefresh reset this to 1; onLoadMore adds 1 before each request.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView_fragment_list.setLoadingListener(this);
        newsItemAdapter = new ActivitiesItemAdapter(context);
        recyclerView_fragment_list.setAdapter(newsItemAdapter);

        // This fragment's onItemClick receives clicks, reading items from newsItemAdapter by
        // position.
        newsItemAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // Only the first load shows the full loading state; refresh and load more keep the
                // list visible.
                showLoading();
            }
            @Override
            public void success(String result) {
                showSuccess();
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(context, result, NewsEntity.class,"superSchoolAct");
                // A null or empty list shows the empty state with the empty_activities text
                // instead of replacing the rows.
                if(newsEntityList!=null && newsEntityList.size()>0){
                    newsItemAdapter.setData(newsEntityList);
                }else{
                    showEmpty(getString(R.string.empty_activities),0);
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
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }
            @Override
            public void success(String result) {
                // Same parsing as loadData; on success setData drops rows added by earlier load
                // mores.
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(context, result, NewsEntity.class,"superSchoolAct");
                if(newsEntityList!=null && newsEntityList.size()>0){
                    newsItemAdapter.setData(newsEntityList);
                }else{
                    showEmpty(getString(R.string.empty_activities),0);
                }
                // Stops the refresh spinner whether the list was replaced or the empty state was
                // shown.
                recyclerView_fragment_list.refreshComplete();
            }
            @Override
            public void fail(String error) {
                // Shows the error state and still ends the refresh, so the spinner does not stay
                // up.
                showError(error);
                recyclerView_fragment_list.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        page += 1;
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }
            @Override
            public void success(String result) {
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(context, result, NewsEntity.class,"superSchoolAct");
                // A non-empty page is appended; an empty one marks the list as having no more
                // pages.
                if(newsEntityList!=null && newsEntityList.size()>0){
                    newsItemAdapter.addData(newsEntityList);
                    recyclerView_fragment_list.loadMoreComplete();
                }else{
                    recyclerView_fragment_list.setNoMore(true);
                }
            }
            @Override
            public void fail(String error) {
                // Shows the error state and ends the load-more indicator.
                showError(error);
                recyclerView_fragment_list.loadMoreComplete();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //活动投票
        if(1 == newsItemAdapter.getDataSource().get(position).getIs_vote() && newsItemAdapter.getDataSource().get(position).getIs_attend()==0){
            Bundle bundle = new Bundle();
            bundle.putString("id",newsItemAdapter.getDataSource().get(position).getId());
            readyGo(ActivitiesVote1Activity.class,bundle);
        }
        //活动答题
        else if(1 == newsItemAdapter.getDataSource().get(position).getIs_answer()){
            Bundle bundle = new Bundle();
            bundle.putString("id",newsItemAdapter.getDataSource().get(position).getId());
            readyGo(AnswerActivity.class,bundle);
        }
        //如果是音乐点唱
        else if(!TextUtils.isEmpty(newsItemAdapter.getDataSource().get(position).getSpecial_type())
                && "music".equals(newsItemAdapter.getDataSource().get(position).getSpecial_type())){
            // Opened with no bundle, so the item id is not passed.
            readyGo(NewMusicHomeActivity.class);
        }
        //普通活动
        else{
            Bundle bundle = new Bundle();
            // Any item that matches no earlier branch opens its ad_link in the web view.
            bundle.putString("url",newsItemAdapter.getDataSource().get(position).getAd_link());
            readyGo(WebViewActivity.class,bundle);
        }
    }
}
