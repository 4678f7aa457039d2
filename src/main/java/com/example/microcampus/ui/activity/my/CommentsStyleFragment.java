/*
 * Shows a paged pull-to-refresh list of the user's comments, requested with
 * ApiPresent.getMyComment and 0 as the first argument. Tapping a row opens StyleDetailActivity for
 * that row's id. loadData, onRefresh and onLoadMore share entityList, the adapter and page. The
 * first two rebuild the list from page 1, and onLoadMore appends the next page. The adapter is
 * made in initViewsAndEvents, which must precede any reply, since every success path notifies it.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentsStyleFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * Current page: set to 1 by loadData and onRefresh, raised by onLoadMore, and lowered only
     * when that load fails while still current.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // The adapter is reused if present, keeping it bound to the same entityList across
        // repeated view setups.
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The row is found by its position in entityList, and its id goes out under
                // "mien_id", with "from_in" fixed to "home".
                bundle.putString("mien_id", entityList.get(position).getId());
                bundle.putString("from_in", "home");
                readyGo(StyleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;

        HttpPost.getStringData(this, ApiPresent.getMyComment(0, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String succee) {
                showSuccess();
                // The list is cleared before adding, so a reload never doubles rows. A null or
                // empty result shows the empty page over the list.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), succee, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String fail) {
                showError(fail);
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
        HttpPost.getStringData(this, ApiPresent.getMyComment(0, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String succee) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), succee, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // Unlike the failure path, the spinner stops only after the adapter is notified,
                // so the new rows are in place when the gesture ends.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                showError(fail);
                xRecyclerView_list.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is captured before the request. Example: page 4 asks for 5. If 5 fails
        // and page still reads 5, page goes back to 4, so the next scroll retries 5.
        final int requestedPage = ++page;
        HttpPost.getStringData(this, ApiPresent.getMyComment(0, requestedPage), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String succee) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), succee, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page ends paging for the view. page stays raised until a refresh or
                    // reload resets it.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String fail) {
                // If a refresh reset page while this request was pending, the values differ and
                // page is left as the refresh set it.
                if (page == requestedPage) {
                    page--;
                }
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }
}
