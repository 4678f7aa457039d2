/*
 * Shows the user's received comments for one type, fetched through getMyComment, in a list that
 * supports both pull-to-refresh and load-more. The type comes from the arguments set in
 * getFragment. All three loaders write into entityList and then call notifyDataSetChanged.
 * loadData and onRefresh clear the list and restart at page 1, while onLoadMore appends the next
 * page. Tapping a row opens a page chosen by the type and the row's gp_type, passing the row's id.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.CommentsGoldEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyCommentsGoldAdapter;
import com.example.microcampus.ui.activity.washgold.FleaMarketDetailActivity;
import com.example.microcampus.ui.activity.washgold.PartTimeJobDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金币->收到评论
 *
 */
public class CommentsGoldFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Last page requested. loadData and onRefresh set it to 1; onLoadMore raises it before the
     * request and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Passed to the adapter's constructor and afterwards only cleared and appended to, never
     * reassigned. Every change is followed by notifyDataSetChanged, and the click handler reads
     * the tapped row from this list.
     */
    private List<CommentsGoldEntity> entityList = new ArrayList<>();
    private MyCommentsGoldAdapter adapter;
    /**
     * Stays -1 when no arguments are set, and is then sent to getMyComment unchanged.
     */
    private int type = -1;


    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // The adapter is created once per fragment instance, so a repeated initViewsAndEvents call
        // reattaches the same adapter and list.
        if (adapter == null) {
            adapter = new MyCommentsGoldAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCommentsGoldAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",entityList.get(position).getId());
                // Type 5 opens the detail pages; any other type opens the release pages. In both
                // cases gp_type "1" selects the job page, and any other value, including null,
                // selects the flea-market page.
                if(5 == type){
                    //服务招聘
                    if("1".equals(entityList.get(position).getGp_type())){
                       readyGo(PartTimeJobDetailsActivity.class,bundle);
                    }else {
                        readyGo(FleaMarketDetailActivity.class,bundle);
                    }
                }else{
                    //服务招聘
                    if("1".equals(entityList.get(position).getGp_type())){
                        readyGo(ReleaseServiceJobActivity.class,bundle);
                    }else {
                        readyGo(ReleaseSeviceFleaInfoActivity.class,bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Cleared before parsing, so a response with no rows leaves the list empty while
                // the empty state is shown.
                entityList.clear();
                List<CommentsGoldEntity> listEntity = FastJsonTo.StringToList(getActivity(), data, CommentsGoldEntity.class);
                if (listEntity != null && listEntity.size() > 0) {
                    entityList.addAll(listEntity);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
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
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Works like loadData but skips the loading state. refreshComplete is called on
                // both success and failure so the pull indicator stops either way.
                entityList.clear();
                List<CommentsGoldEntity> listEntity = FastJsonTo.StringToList(getActivity(), data, CommentsGoldEntity.class);
                if (listEntity != null && listEntity.size() > 0) {
                    entityList.addAll(listEntity);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        ++page;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<CommentsGoldEntity> listEntity = FastJsonTo.StringToList(getActivity(), data, CommentsGoldEntity.class);
                if (listEntity != null && listEntity.size() > 0) {
                    entityList.addAll(listEntity);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the early increment so the retry requests the same page. For example, a
                // failure on page 2 returns the counter to 1, and the next load-more asks for 2
                // again.
                --page;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Builds a fragment that carries the type in its arguments, which initViewsAndEvents reads
     * back. For example, getFragment(5) makes tapped rows open the detail pages.
     */
    public static Fragment getFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CommentsGoldFragment fragment = new CommentsGoldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
