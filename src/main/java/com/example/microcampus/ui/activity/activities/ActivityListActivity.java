/*
 * Shows a paged list of activities fetched from the server and opens a vote, quiz, music, or web
 * page for the tapped item. loadData requests page 1 and drives the loading, success, empty, and
 * error states. Pull-to-refresh requests page 1 again without the loading state and replaces the
 * adapter data. Load-more raises the shared page counter and appends, and it marks the list as
 * having no more when a page comes back empty. Every response is parsed into NewsEntity items from
 * its "superSchoolAct" key.
 */
package com.example.microcampus.ui.activity.activities;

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
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class ActivityListActivity extends BaseActivity implements XRecyclerView.LoadingListener, ActivitiesItemAdapter.onItemClickListener {

    @BindView(R.id.recyclerView_activity_list)
    XRecyclerView recyclerViewActivityList;

    ActivitiesItemAdapter newsItemAdapter;

    /**
     * This is the last page requested: loadData and onRefresh set it to 1, and each onLoadMore
     * raises it before sending its request.
     */
    private int page=1;
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.event_calendar);
        recyclerViewActivityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewActivityList.setLoadingListener(this);
        // The adapter's data source is what onItemClick reads, so positions there index into the
        // items set or appended by the callbacks below.
        newsItemAdapter=new ActivitiesItemAdapter(this);
        recyclerViewActivityList.setAdapter(newsItemAdapter);
        newsItemAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        page=1;
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                ActivityListActivity.this.showLoading();
            }

            @Override
            public void success(String response) {
                ActivityListActivity.this.showSuccess();
                List<NewsEntity> news = FastJsonTo.StringToList(ActivityListActivity.this,response, NewsEntity.class,"superSchoolAct");
                // A null or empty result shows the empty state instead of the list.
                if (news!=null&&news.size()>0){
                    newsItemAdapter.setData(news);
                } else {
                    ActivityListActivity.this.showEmpty(ActivityListActivity.this.getString(R.string.empty_activities), 0);
                }
            }

            @Override
            public void fail(String error) {
                ActivityListActivity.this.showError(error);
            }
        });
    }

    @Override
    public void onRefresh() {
        page=1;
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
                List<NewsEntity> news = FastJsonTo.StringToList(ActivityListActivity.this,response, NewsEntity.class,"superSchoolAct");
                if (news!=null&&news.size()>0){
                    newsItemAdapter.setData(news);
                } else {
                    // On an empty refresh the adapter keeps its previous items while the empty
                    // state is shown.
                    ActivityListActivity.this.showEmpty(ActivityListActivity.this.getString(R.string.empty_activities), 0);
                }
                // refreshComplete is called on both success and failure so the pull indicator
                // always stops.
                ActivityListActivity.this.recyclerViewActivityList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                ActivityListActivity.this.showError(error);
                ActivityListActivity.this.recyclerViewActivityList.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request and stays raised whether the request succeeds
        // or fails.
        ++page;
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
                List<NewsEntity> news = FastJsonTo.StringToList(ActivityListActivity.this,response, NewsEntity.class,"superSchoolAct");
                if (news!=null&&news.size()>0){
                    newsItemAdapter.addData(news);
                    ActivityListActivity.this.recyclerViewActivityList.loadMoreComplete();
                } else {
                    // An empty page turns off further load-more calls instead of ending the
                    // current one with loadMoreComplete.
                    ActivityListActivity.this.recyclerViewActivityList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ActivityListActivity.this.showError(error);
                ActivityListActivity.this.recyclerViewActivityList.loadMoreComplete();
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        // The checks run in order: a vote with is_attend 0, then is_answer 1, then special_type
        // "music", and otherwise a web page at ad_link. For example, is_vote 1, is_attend 1, and
        // is_answer 1 skips the vote screen and opens AnswerActivity.
        if (1==newsItemAdapter.getDataSource().get(position).getIs_vote()&&newsItemAdapter.getDataSource().get(position).getIs_attend()==0){
            Bundle bundle=new Bundle();
            bundle.putString("id",newsItemAdapter.getDataSource().get(position).getId());
            readyGo(ActivitiesVote1Activity.class,bundle);
        } else if(1==newsItemAdapter.getDataSource().get(position).getIs_answer()){
            Bundle bundle=new Bundle();
            bundle.putString("id",newsItemAdapter.getDataSource().get(position).getId());
            readyGo(AnswerActivity.class,bundle);
        } else if (!TextUtils.isEmpty(newsItemAdapter.getDataSource().get(position).getSpecial_type())&&"music".equals(newsItemAdapter.getDataSource().get(position).getSpecial_type())){
            readyGo(NewMusicHomeActivity.class);
        } else {
            Bundle bundle=new Bundle();
            bundle.putString("url",newsItemAdapter.getDataSource().get(position).getAd_link());
            readyGo(WebViewActivity.class,bundle);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
