/*
 * Shows the people recorded for one notice in one state as a five-column grid, fetched from the
 * server in pages of 50. Extras from the launching screen set the notice id, the count shown in
 * the title and the category sent with each request. loadData makes the first fetch with
 * full-screen loading, empty and error states, onRefresh refetches page 1 and replaces the rows,
 * and onLoadMore appends the next page. Once passed to setList, the list field is the same
 * ArrayList the adapter reads, so each change to it is followed by notifyDataSetChanged. Tapping a
 * cell opens DynamicStateActivity for that person.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.entity.UnConfirmedEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//点击未确认人员列表进入消息确认情况界面，显示未确认结果人员
public class UnConfirmedActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.xRecyclerView_unconfirmed)
    XRecyclerView xRecycleViewUnConfirmed;
    /**
     * Label from the extras, used as the title text and to choose the category.
     */
    private String confirmOrUnread;

    private int notice_id = 0;                                                    //通知(消息)id	活动id
    /**
     * unConfirmNum is only displayed in the title; page is the 1-based page index sent with each
     * request and pagesize the number of rows asked for per page.
     */
    private int unConfirmNum = 0, page = 1, pagesize = 50;
    private int category = 0;                                                        //	是	未确认/已阅读 0未阅读 1已阅读
    /**
     * Rows shown so far: cleared on a first-page load and appended to on load-more.
     */
    private ArrayList<UnConfirmedEntity> list = new ArrayList<>();

    private UnConfirmedAdapter adapter;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_unconfirmed;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, notice_id, unConfirmNum and category keep their 0 defaults.
        if (extras!=null){
            notice_id = extras.getInt("notice_id");
            // These keys must match the ones the launching screen puts: notice_id, Num and
            // confirmOrRead.
            unConfirmNum = extras.getInt("Num");
            confirmOrUnread = extras.getString("confirmOrRead");
            // Any label containing the character 未 selects category 0; every other label selects
            // 1.
            if (confirmOrUnread.contains("未")){
                category = 0;
            }else{
                category = 1;
            }

        }
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // The title is the label followed by the count in brackets, so a label X with Num 12 gives
        // X(12).
        toolbarTitle.setText(confirmOrUnread + "(" + unConfirmNum + ")");
        xRecycleViewUnConfirmed.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new UnConfirmedAdapter();
        xRecycleViewUnConfirmed.setAdapter(adapter);
        // The activity itself handles pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        xRecycleViewUnConfirmed.setLoadingListener(this);
        adapter.setOnClickListener(new UnConfirmedAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle=new Bundle();
                // position indexes the activity's list, which lines up with the adapter's rows
                // because both hold the same ArrayList after setList.
                bundle.putString("TO_SEEPEOPLE_ID",list.get(position).getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY",list.get(position).getAdd_user_type());
                readyGo(DynamicStateActivity.class,bundle);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        // Uses the current page value, which starts at 1.
        com.example.microcampus.api.FunctionParams param = CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category);
        HttpPost.getStringData(this, param, new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // The loading state is dropped before parsing, so an empty result then switches
                // the screen to the empty state.
                showSuccess();
                // Rows are read from the list key of the response; a null or empty result counts
                // as no data.
                List<UnConfirmedEntity> UnConfirmedEntities = FastJsonTo.StringToList(UnConfirmedActivity.this,
                        result, UnConfirmedEntity.class, "list");
                if (UnConfirmedEntities != null && UnConfirmedEntities.size() > 0) {
                    // The list is cleared and refilled rather than replaced, so the adapter, which
                    // holds the same object, sees the new rows.
                    list.clear();
                    list.addAll(UnConfirmedEntities);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String message) {
                showError(message);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging, so the next load-more asks for page 2.
        page = 1;
        com.example.microcampus.api.FunctionParams param = CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category);
        HttpPost.getStringData(this, param, new SuccessLoadingListenter() {
            // before does nothing, so no full-screen loading state appears during a refresh.
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                List<UnConfirmedEntity> UnConfirmedEntities = FastJsonTo.StringToList(UnConfirmedActivity.this,
                        result, UnConfirmedEntity.class, "list");
                if (UnConfirmedEntities != null && UnConfirmedEntities.size() > 0) {
                    list.clear();
                    list.addAll(UnConfirmedEntities);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete runs after both the data and empty branches, and again in fail,
                // so the refresh header is closed however the request ends.
                xRecycleViewUnConfirmed.refreshComplete();
            }

            @Override
            public void fail(String message) {
                showError(message);
                xRecycleViewUnConfirmed.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request; starting from page 1, this asks for page 2.
        com.example.microcampus.api.FunctionParams param = CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, ++page, pagesize, category);
        HttpPost.getStringData(this, param, new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<UnConfirmedEntity> UnConfirmedEntities = FastJsonTo.StringToList(UnConfirmedActivity.this,
                        result, UnConfirmedEntity.class, "list");
                if (UnConfirmedEntities != null && UnConfirmedEntities.size() > 0) {
                    // Appends without clearing, so earlier pages stay in place.
                    list.addAll(UnConfirmedEntities);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    xRecycleViewUnConfirmed.loadMoreComplete();
                } else {
                    // An empty or unparsable page ends paging, and page keeps its incremented
                    // value.
                    xRecycleViewUnConfirmed.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                // Undo the increment so the next load-more retries the same page; for example, a
                // failed request for page 3 leaves page at 2.
                page--;
                ToastUtil.showShort(UnConfirmedActivity.this, message);
                xRecycleViewUnConfirmed.loadMoreComplete();
            }
        });
    }
}
