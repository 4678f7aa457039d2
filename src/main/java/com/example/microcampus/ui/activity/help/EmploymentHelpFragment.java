/*
 * Shows one job category's content as a two-part list. A nested RecyclerView inside the outer
 * XRecyclerView's header lists headerData news through StudyAbroadAdapter. Below it,
 * HomeViewAdapter shows footData groups flattened into a group row followed by one row per entry.
 * The category id arrives as the LABELID argument and is sent with the page number to
 * ApplyApiPresent.getJobData by loadData, onRefresh and onLoadMore; the first two rebuild both
 * lists from page 1, and the last appends only footData. Tapping a header item or a NewsEntity row
 * opens its link in WebViewActivity for a result. On return, that item's scan count is refetched
 * and written into it, with isHead, pos, newsEntity and itemId carrying the tapped item across the
 * round trip.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.entity.StudyAbroadEntity;
import com.example.microcampus.entity.StudyAbroadItemIn;
import com.example.microcampus.entity.StudyAbroadItemTop;
import com.example.microcampus.entity.StudyAbroadListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EmploymentHelpFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_study_abroad)
    XRecyclerView xRecyclerView;
    private RecyclerView xRecyclerView_top;
    /**
     * Raw footData groups; listContent holds their flattened rows, which are fed to homeAdapter.
     */
    private List<StudyAbroadEntity> list = new ArrayList<>();
    /**
     * Backing list of the header adapter, cleared and refilled in place so the adapter keeps
     * seeing it.
     */
    private List<NewsEntity> topList = new ArrayList<>();
    StudyAbroadAdapter adapter;
    HomeViewAdapter homeAdapter;
    List<RecyclerViewContent> listContent = new ArrayList<>();
    /**
     * Category id read from the LABELID argument and sent with every page request.
     */
    String id = null;
    private int page = 1;
    /**
     * Request code for the WebViewActivity launches; onActivityResult ignores any other code.
     */
    private static final int REQUEST_CODE = 101;
    private boolean isHead = false;//标记点击的是头布局还是item
    private int pos = 0;//点击的头布局的位置
    /**
     * Row object last tapped in the lower list; its scan count is updated in place after the
     * return.
     */
    private NewsEntity newsEntity;
    /**
     * Id of the last tapped item, in either list, used to fetch its new scan count.
     */
    private String itemId;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_study_abroad;
    }
    @Override
    protected void initViewsAndEvents() {
        // Needs the arguments set by EmploymentHelpActivity; if there are no arguments, this call
        // fails.
        id = getArguments().getString("LABELID");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        View topView = View.inflate(getActivity(),R.layout.fragment_study_abroad_top,null);
        // The inflated view holding the inner list is added as a header of the outer list, so both
        // parts scroll as one list.
        xRecyclerView.addHeaderView(topView);
        xRecyclerView_top = topView.findViewById(R.id.recyclerView_study_abroad_top);
        xRecyclerView_top.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        xRecyclerView_top.setNestedScrollingEnabled(false);//禁止滑动、解决滑动不流畅
        xRecyclerView_top.setHasFixedSize(true);
        xRecyclerView.setLoadingListener(this);

        if (adapter == null){
            // The header adapter is built once over topList and reused when the view is recreated.
            adapter = new StudyAbroadAdapter(topList);
        }
        adapter.setOnClickHeadListener(new StudyAbroadAdapter.onClickHeadListener() {
            @Override
            public void onHeadListener(int position) {
                pos = position;
                isHead = true;
                // The tapped position and id are kept so onActivityResult can update topList at
                // pos.
                itemId = topList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("url",topList.get(position).getLink_url());
                readyGoForResult(WebViewActivity.class,REQUEST_CODE,bundle);
            }
        });
        xRecyclerView_top.setAdapter(adapter);

        if (homeAdapter == null){
            homeAdapter = new HomeViewAdapter(getActivity());
        }
        xRecyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RecyclerViewContent data = homeAdapter.getDataSource().get(position);
                Object obj = data.getData();
                // Only rows whose data is exactly a NewsEntity open a page; group rows and any
                // other type are ignored.
                if (obj.getClass().equals(NewsEntity.class)){
                    isHead = false;
                    newsEntity = (NewsEntity)obj;
                    itemId = newsEntity.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("url",newsEntity.getLink_url());
                    readyGoForResult(WebViewActivity.class,REQUEST_CODE,bundle);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code, including a cancel with back, triggers the refetch,
        // because resultCode is not checked.
        if(requestCode == REQUEST_CODE){
            //刷新页面
            //获取新闻浏览数
            HttpPost.getStringData(getActivity(), ApiPresent.getNum("2",itemId), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    NumEntity entity = FastJsonTo.StringToObject(getActivity(),s,NumEntity.class);
                    if (entity != null){
                        // isHead, set by the last tap, decides whether the new count goes to
                        // topList at pos or to the tapped lower-list row.
                        if (isHead){
                            topList.get(pos).setScan_num(entity.getScanNum());
                            adapter.notifyDataSetChanged();
                        }else {
                            // newsEntity is the object held by the tapped row, so changing it and
                            // notifying redraws that row with the new count.
                            newsEntity.setScan_num(entity.getScanNum());
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void before() {

                }

                @Override
                public void fail(String e) {

                }
            });
        }
    }

    @Override
    protected void loadData() {
        // loadData and onRefresh rebuild the lists the same way; loadData drives the loading and
        // error states, while onRefresh drives the refresh spinner.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getJobData(id,page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // Both lists are emptied and pushed to their adapters before parsing, so a failed
                // or empty parse never leaves old rows behind.
                list.clear();
                topList.clear();
                adapter.notifyDataSetChanged();
                listContent.clear();
                homeAdapter.setData(listContent);
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(),s,StudyAbroadListEntity.class);
                if (entity != null){
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0){
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getFootData() != null && entity.getFootData().size() > 0){
                        list.addAll(entity.getFootData());
                        // Flattening example: group A with entries a1 and a2, and group B with
                        // entry b1, give listContent [Top(A), In(a1), In(a2), Top(B), In(b1)],
                        // which is five rows.
                        for (int i=0;i<list.size();i++){
                            StudyAbroadItemTop itemTop = new StudyAbroadItemTop(list.get(i));
                            listContent.add(itemTop);
                            // Every footData group must have a non-null entry list here.
                            for (int j=0;j<list.get(i).getList().size();j++){
                                StudyAbroadItemIn itemIn = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(itemIn);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    // The empty state appears only when both headerData and footData are missing
                    // or empty; either part alone is enough to show content.
                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0) && (entity.getFootData() == null || entity.getFootData().size() <= 0)){
                        showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                    }
                }else{
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String e) {
                showError(e);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getJobData(id,page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                list.clear();
                topList.clear();
                adapter.notifyDataSetChanged();
                listContent.clear();
                homeAdapter.setData(listContent);
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(),s,StudyAbroadListEntity.class);
                if (entity != null){
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0){
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getFootData() != null && entity.getFootData().size() > 0){
                        list.addAll(entity.getFootData());
                        for (int i=0;i<list.size();i++){
                            StudyAbroadItemTop itemTop = new StudyAbroadItemTop(list.get(i));
                            listContent.add(itemTop);
                            for (int j=0;j<list.get(i).getList().size();j++){
                                StudyAbroadItemIn itemIn = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(itemIn);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0) && (entity.getFootData() == null || entity.getFootData().size() <= 0)){
                        showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                    }
                }else{
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                // The spinner is stopped on both the success and the failure path.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String e) {
                xRecyclerView.refreshComplete();
                showError(e);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent, and fail() steps it back by one. For
        // example, if page 3 fails, page returns to 2, so the next scroll asks for page 3 again.
        page = page + 1;
        HttpPost.getStringData(this, ApplyApiPresent.getJobData(id,page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(),s,StudyAbroadListEntity.class);
                List<RecyclerViewContent> listCategoryNews = new ArrayList<>();
                // Later pages use only footData; topList keeps its first-page contents.
                if (entity != null && entity.getFootData() != null && entity.getFootData().size() > 0){
                    adapter.notifyDataSetChanged();
                    list.addAll(entity.getFootData());
                    for (int i=0;i<entity.getFootData().size();i++){
                        // Unlike the first page, a group row is added here only when the group's
                        // ad list is non-empty; its entries are appended either way.
                        if (entity.getFootData().get(i).getAd() != null && entity.getFootData().get(i).getAd().size() > 0){
                            StudyAbroadItemTop itemTop = new StudyAbroadItemTop(entity.getFootData().get(i));
                            listCategoryNews.add(itemTop);
                        }
                        for (int j=0;j<entity.getFootData().get(i).getList().size();j++){
                            StudyAbroadItemIn itemIn = new StudyAbroadItemIn(entity.getFootData().get(i).getList().get(j));
                            listCategoryNews.add(itemIn);
                        }
                    }
                    // New rows are appended after the existing ones instead of replacing the data.
                    homeAdapter.addData(listCategoryNews);
                    xRecyclerView.loadMoreComplete();
                }else {
                    // A page with no footData marks the end, and further load-more is switched
                    // off.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String e) {
                page = page - 1;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
