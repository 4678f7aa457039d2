/*
 * Shows the hot-activities tab. It has a header list of featured activities, handed in through
 * setHotActivities, above a paged, pull-to-refresh list of ads and activities fetched from the
 * server. loadData and onRefresh both call load, which fetches page 1 and replaces the main list.
 * onLoadMore fetches the next page and appends it, and moves the page counter back if the request
 * fails. Header clicks go to a vote, quiz, music or web screen based on each item's flags.
 * Main-list clicks hand entities and ads to FromTypeToActivity and FromAdToActivity, and both
 * kinds of click record what was opened in the public fields isNews, inActivitysDetail, newsPos,
 * itemId and entity.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.ActivitiesItemIn;
import com.example.microcampus.entity.ActivitiesItemTop;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.FromTypeToActivity;
import com.example.microcampus.utils.ToastUtil;
import com.youth.banner.Advertisement;

import java.util.ArrayList;
import java.util.List;

//热门活动
public class ActivitiesFragmentHot extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Context given at construction, or the attached one when none was given. Click handling
     * casts it to ActivitiesActivityNew, so this
     * fragment must be hosted by that activity or a click throws ClassCastException.
     */
    private Context context;

    /**
     * Leaves context null until onAttach supplies the attached one.
     */
    public ActivitiesFragmentHot(){
    }

    /**
     * A context given here is kept; onAttach will not replace it.
     */
    public ActivitiesFragmentHot(Context context){
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the attached context only when the constructor gave none. The layout
        // managers, adapters and header inflation in initViewsAndEvents all use this value.
        if(this.context == null){
            this.context = context;
        }
    }

    /**
     * Filled by ActivitiesFragmentHot_ViewBinding from the fragment layout and set back to null by
     * its unbind.
     */
    @BindView(R.id.recyclerView_fragment_list)
    XRecyclerView recyclerView_fragment_list;


    /**
     * Featured list for the header. It may arrive before the views exist: setHotActivities stores
     * it, and initViewsAndEvents applies it to the header adapter.
     */
    private List<NewsEntity> hotActivitiesHeader;

    //活动列表的Adapter
    public ActivitiesItemAdapter activitiesItemAdapter;
    //有关活动的webView  页面的标识
    public boolean inActivitysDetail=false;
    //下一级点击页面的标识
    public boolean isNews = false;

    //头部的recyclerView
    RecyclerView recyclerView_activities_headerlist_frg;
    //主要列表的适配器
    public HomeViewAdapter homeAdapter;
    public NewsEntity entity;
    /**
     * load resets this to 1. onLoadMore adds 1 before its request and subtracts 1 on failure, so a
     * failed page is asked for again on the next load more.
     */
    private int page=1;
    public String itemId;
    //头部活动点击的位置
    public int newsPos = 0;

    @Override
    protected void initViewsAndEvents() {
        //主体部分的布局
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // Routes pull-to-refresh to onRefresh and scroll-to-bottom to onLoadMore.
        recyclerView_fragment_list.setLoadingListener(this);
        activitiesItemAdapter = new ActivitiesItemAdapter(context);

        //headerView
        View headerView = View.inflate(context, R.layout.fragment_activities_header,null);
        recyclerView_activities_headerlist_frg = headerView.findViewById(R.id.recyclerView_activities_headerlist_frg);
        // The header list is inserted as a header of the main list, so it scrolls together with
        // the ads and activities below it.
        recyclerView_fragment_list.addHeaderView(headerView);
        recyclerView_activities_headerlist_frg.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // With nested scrolling off, the inner header list does not scroll on its own inside the
        // outer list; the outer list handles all scrolling.
        recyclerView_activities_headerlist_frg.setNestedScrollingEnabled(false);
        recyclerView_activities_headerlist_frg.setHasFixedSize(true);
        recyclerView_activities_headerlist_frg.setAdapter(activitiesItemAdapter);
        // Applies whatever setHotActivities stored earlier. Once the adapter exists, later calls
        // to setHotActivities update it directly.
        activitiesItemAdapter.setData(hotActivitiesHeader);
        activitiesItemAdapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // true marks a header click; a main-list click on an entity sets it back to false.
                isNews=true;
                inActivitysDetail=true;
                newsPos =position;
                // The branches below are tried in order. For example, an item with is_vote 1 and
                // is_raffle 1 skips the vote screen, goes to the quiz if is_answer is 1, then to
                // music, and otherwise to the web page.
                itemId = activitiesItemAdapter.getDataSource().get(position).getId();
                //活动投票
                if(1 == activitiesItemAdapter.getDataSource().get(position).getIs_vote() &&
                        activitiesItemAdapter.getDataSource().get(position).getIs_attend()==0 &&
                        activitiesItemAdapter.getDataSource().get(position).getIs_raffle()==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",activitiesItemAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class,bundle);
                }
                //活动答题
                else if(1 == activitiesItemAdapter.getDataSource().get(position).getIs_answer()){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",activitiesItemAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class,bundle);
                }
                //如果是音乐点唱
                else if(!TextUtils.isEmpty(activitiesItemAdapter.getDataSource().get(position).getSpecial_type())
                        && "music".equals(activitiesItemAdapter.getDataSource().get(position).getSpecial_type())){
                    // The music screen is opened with no bundle, so the item id is not passed to
                    // it.
                    readyGo(NewMusicHomeActivity.class);
                }
                //普通活动
                else {
                    Bundle bundle = new Bundle();
                    // Every item that matches no earlier branch opens its ad_link in the web view.
                    bundle.putString("url",activitiesItemAdapter.getDataSource().get(position).getAd_link());
                    readyGo(WebViewActivity.class,bundle);
                }
            }
        });

        //主体列表
        HomeViewAdapter homeViewAdapter = new HomeViewAdapter(context);
        // The main list gets its own adapter; the header view added above sits before its rows.
        recyclerView_fragment_list.setAdapter(homeViewAdapter);
        this.homeAdapter = homeViewAdapter;
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each row wraps its payload in a RecyclerViewContent; getData returns the
                // NewsEntity or Advertisement put there by load or onLoadMore.
                Object obj = homeAdapter.getDataSource().get(position).getData();
                // The test is exact class equality, so a payload of any other class, including a
                // subclass, is ignored on click.
                if(obj.getClass().equals(NewsEntity.class)){
                    isNews = false;
                    inActivitysDetail=true;
                    entity = (NewsEntity) obj;
                    itemId = entity.getId();
                    // The row position is passed on together with the entity.
                    FromTypeToActivity.goToActivity(entity,(ActivitiesActivityNew) context,position);
                }else if(obj.getClass().equals(Advertisement.class)){
                    FromAdToActivity.goToActivity((Advertisement) obj, (ActivitiesActivityNew)context);
                }
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }

    /**
     * Shared by loadData and onRefresh, so the first load and a pull-to-refresh behave the same.
     */
    private void load(){
        page = 1;

        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }
            @Override
            public void success(String result) {
                // Switches to the content state before parsing, so even an empty response shows
                // the (empty) list.
                showSuccess();
                List<RecyclerViewContent> list = new ArrayList<>();
                // The response carries two arrays, "adLists" and "actList". Ads come first,
                // wrapped as ActivitiesItemTop, then activities as ActivitiesItemIn; 2 ads and 3
                // activities give 5 rows, with the ads at positions 0 and 1.
                List<Advertisement> advertisementList = FastJsonTo.StringToList(context, result, Advertisement.class,"adLists");
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(context, result, NewsEntity.class,"actList");
                if(advertisementList!=null && advertisementList.size()>0){
                    for (int i = 0; i < advertisementList.size(); i++) {
                        list.add(new ActivitiesItemTop(advertisementList.get(i)));
                    }
                }
                if(newsEntityList!=null && newsEntityList.size()>0){
                    for (int i = 0; i < newsEntityList.size(); i++) {
                        list.add(new ActivitiesItemIn(newsEntityList.get(i)));
                    }
                }
                // setData replaces the rows, so a refresh drops any pages added by load more.
                homeAdapter.setData(list);
                recyclerView_fragment_list.refreshComplete();

            }
            @Override
            public void fail(String error) {
                // On failure the existing rows stay; only the refresh spinner is stopped.
                showSuccess();
                recyclerView_fragment_list.refreshComplete();
            }
        });
    }

    /**
     * Can be called before or after the views are built; the stored list covers the first case.
     */
    public void setHotActivities(List<NewsEntity> hotActivitiesHeader){

        this.hotActivitiesHeader = hotActivitiesHeader;
        // The adapter is null until initViewsAndEvents runs; in that case initViewsAndEvents picks
        // up the stored list.
        if(activitiesItemAdapter!=null){
            activitiesItemAdapter.setData(hotActivitiesHeader);
        }

    }

    @Override
    protected void loadData() {
        load();
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; for example, 1 becomes 2 for the first load more.
        page +=1;
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }
            @Override
            public void success(String result) {
                List<RecyclerViewContent> list = new ArrayList<>();
                List<Advertisement> advertisementList = FastJsonTo.StringToList(context, result, Advertisement.class,"adLists");
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(context, result, NewsEntity.class,"actList");
                if(advertisementList!=null && advertisementList.size()>0){
                    for (int i = 0; i < advertisementList.size(); i++) {
                        list.add(new ActivitiesItemTop(advertisementList.get(i)));
                    }
                }
                if(newsEntityList!=null && newsEntityList.size()>0){
                    for (int i = 0; i < newsEntityList.size(); i++) {
                        list.add(new ActivitiesItemIn(newsEntityList.get(i)));
                    }
                }
                // A page with neither ads nor activities marks the list as exhausted instead of
                // appending.
                if(list.size()>0){
                    homeAdapter.addData(list);
                    recyclerView_fragment_list.loadMoreComplete();
                }
                else {
                    recyclerView_fragment_list.setNoMore(true);
                }
            }
            @Override
            public void fail(String error) {
                ToastUtil.showShort(context,error);
                // Moves the counter back to the last page that loaded; for example, 3 fails and
                // returns to 2, so the next load more asks for 3 again.
                page -=1;
                recyclerView_fragment_list.loadMoreComplete();
            }
        });
    }

}
