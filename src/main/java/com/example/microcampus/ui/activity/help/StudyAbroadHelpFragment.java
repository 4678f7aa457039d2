/*
 * Shows one labelled study-abroad page: a header list of featured NewsEntity items above a feed of
 * groups, each group flattened into a header row followed by its entries. loadData and onRefresh
 * fetch page 1 for the LABELID argument and rebuild both lists, while onLoadMore fetches the next
 * page and appends to the feed. Tapping an item opens WebViewActivity for result and records which
 * item in isHead, pos, itemId and newsEntity, which onActivityResult reads to store a fresh scan
 * count. initViewsAndEvents creates the adapters that every load callback uses.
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

public class StudyAbroadHelpFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.xRecyclerView_study_abroad)
    XRecyclerView xRecyclerView;
    /**
     * Raw feed groups from the pages loaded so far; rebuilt on page 1 and extended by onLoadMore.
     */
    private List<StudyAbroadEntity> list = new ArrayList<>();
    /**
     * The same list instance the header StudyAbroadAdapter displays, so it is cleared or filled in
     * place and then followed by a notify call.
     */
    private List<NewsEntity> topList = new ArrayList<>();
    /**
     * Flattened feed rows handed to homeAdapter when page 1 loads.
     */
    List<RecyclerViewContent> listContent = new ArrayList<>();
    HomeViewAdapter homeAdapter;
    StudyAbroadAdapter adapter;
    private RecyclerView xRecyclerView_top;
    /**
     * Label id read from the LABELID argument and sent with every page request.
     */
    String id = null;
    /**
     * One-based page number of the last feed request; reset to 1 on load and on refresh.
     */
    private int page = 1;
    /**
     * Set by the click handlers so onActivityResult knows whether the opened item came from
     * topList (true) or from the feed (false).
     */
    private boolean isHead = false;
    /**
     * Index into topList of the opened header item, used only when isHead is true.
     */
    private int pos = 0;
    private static final int REQUEST_CODE = 101;
    /**
     * Id of the last opened item, sent when its scan count is fetched on return.
     */
    private String itemId;
    /**
     * The feed entity last opened, updated in place when isHead is false.
     */
    private NewsEntity newsEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_study_abroad;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() must not be null; if the LABELID key is absent, getString returns null
        // and every request is sent with a null id.
        id = getArguments().getString("LABELID");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The header layout holds a second RecyclerView for the featured items, so they scroll as
        // part of the outer list's header.
        View headView = View.inflate(getActivity(), R.layout.fragment_study_abroad_top, null);
        xRecyclerView.addHeaderView(headView);

        xRecyclerView.setLoadingListener(this);

        xRecyclerView_top = (RecyclerView) headView.findViewById(R.id.recyclerView_study_abroad_top);
        xRecyclerView_top.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the outer XRecyclerView, not the inner list, handles
        // vertical scrolling.
        xRecyclerView_top.setNestedScrollingEnabled(false);
        xRecyclerView_top.setHasFixedSize(true);

        // The adapters are created only once per fragment instance; if the view is set up again,
        // the existing adapters and their lists are attached again.
        if (adapter == null) {
            adapter = new StudyAbroadAdapter(topList);
        }
        xRecyclerView_top.setAdapter(adapter);

        if (homeAdapter == null) {
            homeAdapter = new HomeViewAdapter(getActivity());
        }
        xRecyclerView.setAdapter(homeAdapter);

        adapter.setOnClickHeadListener(new StudyAbroadAdapter.onClickHeadListener() {
            @Override
            public void onHeadListener(int position) {
                // pos, isHead and itemId are stored before leaving, so onActivityResult knows
                // which entity to update.
                pos = position;
                isHead = true;
                itemId = topList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", topList.get(position).getLink_url());
                readyGoForResult(WebViewActivity.class, REQUEST_CODE, bundle);
            }
        });

        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only rows whose data is exactly of class NewsEntity open the page, and rows of
                // any other class ignore the tap. The entity object itself is kept so its scan
                // count can be set later without searching the list.
                Object content = homeAdapter.getDataSource().get(position).getData();
                if (content.getClass().equals(NewsEntity.class)) {
                    isHead = false;
                    newsEntity = (NewsEntity) content;
                    itemId = newsEntity.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", newsEntity.getLink_url());
                    readyGoForResult(WebViewActivity.class, REQUEST_CODE, bundle);
                }
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan count lookup runs whenever this request code comes back, whatever resultCode
        // is.
        switch (requestCode) {
            case REQUEST_CODE:
                // Calls ApiPresent.getNum with the literal "1" and itemId; the fail and before
                // hooks are empty, so a failed lookup leaves the shown count as it was.
                HttpPost.getStringData(getActivity(), ApiPresent.getNum("1", itemId), new SuccessLoadingListenter() {
                    @Override
                    public void success(String str) {
                        NumEntity numEntity = FastJsonTo.StringToObject(getActivity(), str, NumEntity.class);
                        if (numEntity != null) {
                            // isHead picks the target: either the header item at pos with the
                            // header adapter, or the remembered feed entity with homeAdapter.
                            if (isHead) {
                                topList.get(pos).setScan_num(numEntity.getScanNum());
                                adapter.notifyDataSetChanged();
                            } else {
                                newsEntity.setScan_num(numEntity.getScanNum());
                                homeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {

                    }

                    @Override
                    public void before() {

                    }
                });
                break;
        }

    }

    @Override
    protected void loadData() {
        // A fresh load always restarts paging from page 1.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                // All lists are emptied and both adapters updated before parsing, so a null or
                // empty response leaves nothing from earlier loads on screen.
                list.clear();
                topList.clear();
                listContent.clear();
                adapter.notifyDataSetChanged();
                homeAdapter.setData(listContent);
                StudyAbroadListEntity listEntity = FastJsonTo.StringToObject(getActivity(), str, StudyAbroadListEntity.class);
                if (listEntity != null) {
                    if (listEntity.getHeaderData() != null && listEntity.getHeaderData().size() > 0) {
                        topList.addAll(listEntity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (listEntity.getFootData() != null && listEntity.getFootData().size() > 0) {

                        // Each group becomes one StudyAbroadItemTop row followed by one
                        // StudyAbroadItemIn row per entry in its getList(); groups with 3 and 1
                        // entries give six rows: Top, In, In, In, Top, In.
                        list.addAll(listEntity.getFootData());
                        for (int a = 0; a < list.size(); a++) {
                            StudyAbroadItemTop studyAbroadItemTop = new StudyAbroadItemTop(list.get(a));
                            listContent.add(studyAbroadItemTop);
                            for (int b = 0; b < list.get(a).getList().size(); b++) {
                                StudyAbroadItemIn studyAbroadItemIn = new StudyAbroadItemIn(list.get(a).getList().get(b));
                                listContent.add(studyAbroadItemIn);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    // The empty state is shown only when both the header data and the feed data
                    // are null or empty; either one alone is enough to show content.
                    if ((listEntity.getHeaderData() == null || listEntity.getHeaderData().size() <= 0)
                            && (listEntity.getFootData() == null || listEntity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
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
    public void onRefresh() {
        // Performs the same rebuild as loadData but without the loading and success page states,
        // and calls refreshComplete on both success and failure so the pull-to-refresh indicator
        // stops.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                list.clear();
                topList.clear();
                listContent.clear();
                adapter.notifyDataSetChanged();
                homeAdapter.setData(listContent);
                StudyAbroadListEntity listEntity = FastJsonTo.StringToObject(getActivity(), str, StudyAbroadListEntity.class);
                if (listEntity != null) {
                    if (listEntity.getHeaderData() != null && listEntity.getHeaderData().size() > 0) {
                        topList.addAll(listEntity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (listEntity.getFootData() != null && listEntity.getFootData().size() > 0) {

                        list.addAll(listEntity.getFootData());
                        for (int a = 0; a < list.size(); a++) {
                            StudyAbroadItemTop studyAbroadItemTop = new StudyAbroadItemTop(list.get(a));
                            listContent.add(studyAbroadItemTop);
                            for (int b = 0; b < list.get(a).getList().size(); b++) {
                                StudyAbroadItemIn studyAbroadItemIn = new StudyAbroadItemIn(list.get(a).getList().get(b));
                                listContent.add(studyAbroadItemIn);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    if ((listEntity.getHeaderData() == null || listEntity.getHeaderData().size() <= 0)
                            && (listEntity.getFootData() == null || listEntity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and lowered again on failure, so a retry asks for the
        // same page: from page 1, a failed load more goes back to 1 and the next attempt requests
        // page 2 again.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                StudyAbroadListEntity listEntity = FastJsonTo.StringToObject(getActivity(), str, StudyAbroadListEntity.class);
                // This local list shadows the field, which is reached below as
                // StudyAbroadHelpFragment.this.list; it holds only the new rows to append.
                List<RecyclerViewContent> list = new ArrayList<>();
                if (listEntity != null && listEntity.getFootData() != null
                        && listEntity.getFootData().size() > 0) {
                    adapter.notifyDataSetChanged();
                    StudyAbroadHelpFragment.this.list.addAll(listEntity.getFootData());
                    for (int i = 0; i < listEntity.getFootData().size(); i++) {
                        // Unlike page 1, a group gets its StudyAbroadItemTop row only when its
                        // getAd() list is non-empty; its entries are added either way.
                        if (listEntity.getFootData().get(i).getAd() != null
                                && listEntity.getFootData().get(i).getAd().size() > 0) {
                            list.add(new StudyAbroadItemTop(listEntity.getFootData().get(i)));
                        }
                        for (int a = 0; a < listEntity.getFootData().get(i).getList().size(); a++) {
                            list.add(new StudyAbroadItemIn(listEntity.getFootData().get(i).getList().get(a)));
                        }
                    }

                    // New rows are appended with addData instead of replacing listContent.
                    homeAdapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null response or one with no feed data is taken as the end of the feed.
                    xRecyclerView.setNoMore(true);
                }

            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }
}
