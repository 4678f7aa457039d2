/*
 * Shows one label's page in the learning-help pager: a list with pull-to-refresh and load-more.
 * Its header holds a nested list of top items, and its body is a flattened list of grouped rows.
 * loadData and onRefresh fetch page 1 and rebuild topList, list and listContent from scratch,
 * while onLoadMore fetches the next page and appends rows to homeAdapter. Clicking a top item or a
 * NewsEntity row opens WebViewActivity for a result, and the click records the chosen item in
 * itemId, isHead, pos and newsEntity. onActivityResult then uses those fields to update that
 * item's scan count.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class LearningHelpFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_study_abroad)
    XRecyclerView xRecyclerView;
    /**
     * Nested list inside the inflated header view; it is found by hand in initViewsAndEvents
     * because it is not part of the fragment's own layout.
     */
    private RecyclerView xRecyclerView_top;

    /**
     * Groups received so far; loadData and onRefresh clear it, and onLoadMore appends each further
     * page's groups.
     */
    private List<StudyAbroadEntity> list = new ArrayList<StudyAbroadEntity>();
    private List<NewsEntity> topList = new ArrayList<NewsEntity>();

    /**
     * Flattened rows for homeAdapter: each group becomes one StudyAbroadItemTop row, followed by
     * one StudyAbroadItemIn row for each element of its list.
     */
    List<RecyclerViewContent> listContent = new ArrayList<RecyclerViewContent>();

    StudyAbroadAdapter adapter;
    HomeViewAdapter homeAdapter;

    /**
     * Label id taken from the LABELID argument and sent with every page request.
     */
    String id = null;
    /**
     * Number of the last requested page; loadData and onRefresh set it back to 1.
     */
    private int page = 1;
    /**
     * Request code for WebViewActivity; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CODE = 101;

    //点击跳转的新的界面  回传界面特定的值
    private String itemId;
    //跳转回传
    private boolean isHead = false;//用于判断点击的是头布局还是其他布局
    /**
     * Read only when isHead is true.
     */
    private int pos = 0;//点击item的位置
    /**
     * Body entity from the last row click; its scan count is set when isHead is false.
     */
    private NewsEntity newsEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_study_abroad;
    }

    @Override
    protected void initViewsAndEvents() {

        // Expects arguments holding LABELID, as LearningHelpActivity supplies; getArguments() is
        // null for a fragment created without any.
        id = getArguments().getString("LABELID");

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        //头布局
        View headerView = View.inflate(getActivity(), R.layout.fragment_study_abroad_top, null);
        xRecyclerView.addHeaderView(headerView);
        xRecyclerView_top = (RecyclerView) headerView.findViewById(R.id.recyclerView_study_abroad_top);
        xRecyclerView_top.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so scroll gestures go to the outer XRecyclerView rather than
        // the header list.
        xRecyclerView_top.setNestedScrollingEnabled(false);
        xRecyclerView_top.setHasFixedSize(true);

        xRecyclerView.setLoadingListener(this);

        // The adapters are created only once per fragment instance, so a rebuilt view reuses them
        // together with their data.
        if (adapter == null) {
            // topList is passed once and then refilled in place, and each change is followed by
            // adapter.notifyDataSetChanged().
            adapter = new StudyAbroadAdapter(topList);
        }

        adapter.setOnClickHeadListener(new StudyAbroadAdapter.onClickHeadListener() {
            @Override
            public void onHeadListener(int position) {
                // The click state is stored before the launch because the result arrives later, in
                // onActivityResult, which reads it.
                pos = position;
                isHead = true;
                itemId = topList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", topList.get(position).getLink_url());
                readyGoForResult(WebViewActivity.class, REQUEST_CODE, bundle);
            }
        });

        xRecyclerView_top.setAdapter(adapter);

        if (homeAdapter == null) {
            homeAdapter = new HomeViewAdapter(getActivity());
        }

        xRecyclerView.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows carry different data types; only NewsEntity rows open a page, and a click
                // on any other row type does nothing.
                Object o = homeAdapter.getDataSource().get(position).getData();
                if (o.getClass().equals(NewsEntity.class)) {
                    isHead = false;
                    newsEntity = (NewsEntity) o;
                    itemId = newsEntity.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", newsEntity.getLink_url());
                    readyGoForResult(WebViewActivity.class, REQUEST_CODE, bundle);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whenever WebViewActivity returns, the scan count for itemId is fetched again, whatever
        // resultCode is. Fetch failures are ignored.
        switch (requestCode) {
            case REQUEST_CODE:
                // Sends the fixed type value with itemId from the last click; the reply updates
                // the top item at pos when isHead is true, or the remembered newsEntity otherwise.
                HttpPost.getStringData(getActivity(), ApiPresent.getNum("3", itemId), new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        NumEntity entity = FastJsonTo.StringToObject(getActivity(), data, NumEntity.class);
                        if (entity != null) {
                            if (isHead) {
                                // Only the count changes, and a full notify of the matching
                                // adapter redraws the row.
                                topList.get(pos).setScan_num(entity.getScanNum());
                                adapter.notifyDataSetChanged();
                            } else {
                                newsEntity.setScan_num(entity.getScanNum());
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
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // Reset to 1 so that a later onLoadMore continues from page 2.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getStudyData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                // The three lists are cleared and the empty data is pushed to both adapters first,
                // so the previous rows disappear even when the response yields nothing.
                list.clear();
                topList.clear();
                listContent.clear();
                adapter.notifyDataSetChanged();
                homeAdapter.setData(listContent);
                // showSuccess runs before parsing, so the empty state below can still replace it.
                showSuccess();

                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), data, StudyAbroadListEntity.class);

                if (entity != null) {
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0) {
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }

                    if (entity.getFootData() != null && entity.getFootData().size() > 0) {
                        list.addAll(entity.getFootData());
                        for (int i = 0; i < list.size(); i++) {
                            // Example: group A with 3 items and group B with 1 item give six rows:
                            // A-top, A1, A2, A3, B-top, B1. Each group's getList() must be
                            // non-null, because its size is read without a check.
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(i));
                            listContent.add(top);
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                StudyAbroadItemIn inTop = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(inTop);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    // The empty state appears only when both the header and the body data are
                    // missing or empty; either one alone is enough to show content.
                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0)
                            && (entity.getFootData() == null || entity.getFootData().size() <= 0)) {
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
        // Does the same rebuild as loadData but sets no loading or success state, since the
        // pull-to-refresh indicator shows the progress.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getStudyData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                list.clear();
                topList.clear();
                listContent.clear();
                adapter.notifyDataSetChanged();
                homeAdapter.setData(listContent);

                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), data, StudyAbroadListEntity.class);

                if (entity != null) {
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0) {
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }

                    if (entity.getFootData() != null && entity.getFootData().size() > 0) {
                        list.addAll(entity.getFootData());
                        for (int i = 0; i < list.size(); i++) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(i));
                            listContent.add(top);
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                StudyAbroadItemIn inTop = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(inTop);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }

                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0)
                            && (entity.getFootData() == null || entity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // refreshComplete is called in both the success and fail paths so the pull
                // indicator stops.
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
        // page is raised before the request so the URL names the next page, and fail lowers it
        // again. After a failed request for page 3, the next attempt asks for page 3 again.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getStudyData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), data, StudyAbroadListEntity.class);

                List<RecyclerViewContent> listTop = new ArrayList<RecyclerViewContent>();

                if (entity != null && entity.getFootData() != null && entity.getFootData().size() > 0) {
                    // Header items come only from page 1; this notify leaves topList as it is.
                    adapter.notifyDataSetChanged();
                    list.addAll(entity.getFootData());
                    for (int i = 0; i < entity.getFootData().size(); i++) {
                        // Unlike the page-1 rebuild, a group gets its StudyAbroadItemTop row here
                        // only when its ad list is non-empty; its items are added either way.
                        if (entity.getFootData().get(i).getAd() != null &&
                                entity.getFootData().get(i).getAd().size() > 0) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(entity.getFootData().get(i));
                            listTop.add(top);
                        }
                        for (int j = 0; j < entity.getFootData().get(i).getList().size(); j++) {
                            StudyAbroadItemIn inTop = new StudyAbroadItemIn(entity.getFootData().get(i).getList().get(j));
                            listTop.add(inTop);
                        }
                    }
                    // The new rows are appended after the existing ones instead of replacing them.
                    homeAdapter.addData(listTop);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null entity or empty body data ends paging, and page keeps its raised
                    // value.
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
