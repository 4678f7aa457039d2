/*
 * Shows a paged, single-choice list of course activities that match a keyword and opens a sign-in
 * query list for the chosen one. The extras supply the keyword, a SignEntity used in the request
 * and a JSON string that is only forwarded. loadData fetches page 1 and replaces the adapter data,
 * or shows an empty state if the list is empty. onLoadMore fetches the next page and appends it,
 * rolling the page counter back on failure. Each of the three buttons forwards the extras together
 * with the selected item's id and activity type and a status code.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignSearch;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class SignSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    /**
     * Not read in this class except to be passed on unchanged in onClick.
     */
    String jsonStr;

    @BindView(R.id.xRecyclerView_sign_search)
    XRecyclerView xRecyclerViewSignSearch;
    SignSearchCheckAdapter adapter;


    String keyword = "";
    SignEntity signEntity;


    /**
     * Last page requested: it is reset to 1 by loadData and raised by each load-more.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is dereferenced without a check, so it must be non-null. A missing "keyword" key
        // yields null here, not the empty-string default.
        keyword = extras.getString("keyword");
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        jsonStr = extras.getString("json_string");
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_search;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_search);
        xRecyclerViewSignSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewSignSearch.setLoadingListener(this);
        // Pull-to-refresh is off, which is why onRefresh can stay empty; only load-more drives
        // paging.
        xRecyclerViewSignSearch.setPullRefreshEnabled(false);
        // The check position starts at 0, so the first row counts as selected before any tap.
        adapter = new SignSearchCheckAdapter(this, 0);
        xRecyclerViewSignSearch.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Resetting the counter makes the next load-more ask for page 2; the request itself passes
        // a literal 1.
        page = 1;
        HttpPost.getStringData(this, SignApiPresent.getCourseActivityList(signEntity, keyword, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                List<SignSearch> list = FastJsonTo.StringToList(SignSearchActivity.this, str, SignSearch.class);
                // On a null or empty list the adapter keeps whatever data it had and the
                // empty-state view is shown instead.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty(getString(R.string.search_data_empty), R.mipmap.ic_search_empty);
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

    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request. After the first page, for example, this asks
        // for page 2.
        page++;
        HttpPost.getStringData(this, SignApiPresent.getCourseActivityList(signEntity, keyword, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                List<SignSearch> list = FastJsonTo.StringToList(SignSearchActivity.this, str, SignSearch.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerViewSignSearch.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list, and setNoMore stops further
                    // load-more calls.
                    xRecyclerViewSignSearch.setNoMore(true);

                }
            }

            @Override
            public void fail(String error) {
                // Undoing the increment makes the next attempt request the same page again, for
                // example 2 rather than 3.
                page--;
                ToastUtil.showShort(SignSearchActivity.this, error);
                xRecyclerViewSignSearch.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @OnClick({R.id.tv_sign_search_no, R.id.tv_sign_search_had, R.id.tv_sign_search_all})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("json_string", jsonStr);
        bundle.putSerializable("signEntity", signEntity);
        // The check runs only when the check position falls inside the data. With an empty list (0
        // > 0 is false) no id is put and signEntity's activity type is left untouched.
        if (adapter.getDataSource().size() > adapter.getCheckPosition()) {
            // This mutates the same signEntity instance that was just placed in the bundle.
            signEntity.setActivity_type(adapter.getDataSource().get(adapter.getCheckPosition()).getActivity_type());
            bundle.putString("id", adapter.getDataSource().get(adapter.getCheckPosition()).getId());
        }
        switch (view.getId()) {
            case R.id.tv_sign_search_no://未签到：0，签到是：1. 全部：2
                bundle.putInt("type", 0);
                readyGo(SignCourseQureyListActivity.class, bundle);
                break;
            case R.id.tv_sign_search_had:
                bundle.putInt("type", 1);
                readyGo(SignCourseQureyListActivity.class, bundle);
                break;
            case R.id.tv_sign_search_all:
                bundle.putInt("type", 2);
                readyGo(SignCourseQureyListActivity.class, bundle);
                break;
        }
    }
}
