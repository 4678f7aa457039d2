/*
 * Shows a paged list of comments for the item given by the `id` and `type` extras. `loadData`
 * fetches page 1 with loading, empty and error states. A pull-to-refresh fetches page 1 again and
 * replaces the rows. Load-more fetches the next page and appends it. All three share the `page`
 * counter and parse the "comment_list" field of the response into `WordsEntity` rows.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.WordsListAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class WordsListActivity extends BaseActivity implements XRecyclerView.LoadingListener , View.OnClickListener {


    @BindView(R.id.rv_words_list)
    XRecyclerView rvWordsList;


    private WordsListAdapter adapter;
    /**
     * The last page requested. `loadData` and `onRefresh` reset it to 1, and `onLoadMore` moves it
     * forward.
     */
    private int page = 1;
    /**
     * Both values are passed to `getGpComment` on every request. They are read from extras and
     * never changed.
     */
    private String id, type;
    @Override
    protected void getBundleExtras(Bundle extras) {

        id = extras.getString("id");
        type = extras.getString("type");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_words_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.words);
        toolbarBack.setOnClickListener(this);

        rvWordsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvWordsList.setLoadingListener(this);
        adapter = new WordsListAdapter(this);
        rvWordsList.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        // Resetting here means the first load-more afterwards asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpComment(type, id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Rows are read from the "comment_list" field of the response.
                List<WordsEntity> mData = FastJsonTo.StringToList(WordsListActivity.this, data, WordsEntity.class, "comment_list");
                if(mData != null && mData.size() > 0){

                    adapter.setData(mData);
                }else {
                    // An empty or missing list shows the empty state. The adapter keeps whatever
                    // rows it already held.
                    showEmpty(getString(R.string.common_empty_msg), 0);
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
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
        // Unlike `loadData`, `before` is empty here, so no full-screen loading state hides the
        // list during a refresh.
        HttpPost.getStringData(this, ApiPresent.getGpComment(type, id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<WordsEntity> mData = FastJsonTo.StringToList(WordsListActivity.this, data, WordsEntity.class, "comment_list");
                if(mData != null && mData.size() > 0){

                    // `setData` replaces the rows, so a refresh drops pages loaded earlier.
                    adapter.setData(mData);
                }else {
                    showEmpty(getString(R.string.common_empty_msg), 0);
                }
                rvWordsList.refreshComplete();
            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {

            }
        });
        rvWordsList.refreshComplete();
    }
    @Override
    public void onLoadMore() {
        // page advances before the request, and a failed request steps it back.
        page ++;
        // After `loadData` `page` is 1, so the first load-more requests 2. If that fails, `page`
        // returns to 1 and the next attempt asks for 2 again.
        HttpPost.getStringData(this, ApiPresent.getGpComment(type, id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<WordsEntity> mData = FastJsonTo.StringToList(WordsListActivity.this, data, WordsEntity.class, "comment_list");
                if(mData != null && mData.size() > 0){

                    adapter.addData(mData);
                    rvWordsList.loadMoreComplete();
                }else {

                    // An empty page marks the list as having no more. `page` stays advanced and
                    // `loadMoreComplete` is not called on this path.
                    rvWordsList.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                page --;
                // A load-more failure only shows a toast, so rows already shown stay on screen
                // instead of an error page.
                ToastUtil.showShort(WordsListActivity.this, data);
                rvWordsList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button is the only view this click handler reacts to.
        if(v == toolbarBack){
            finish();
        }
    }
}
