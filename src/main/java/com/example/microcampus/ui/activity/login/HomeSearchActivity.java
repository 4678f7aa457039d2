/*
 * Searches by keyword and lists results from two requests in one scrolling list. Each page first
 * fetches style results, then, only if that succeeds, activity results for the same page and
 * keyword; both are appended to one shared list. A search started by the user shows the loading
 * view and can end in an empty view, while pull-to-refresh and load-more instead end the list's
 * own indicators. Tapping a row opens a screen chosen from the row's fields.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.HomeSearchEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.activities.AnswerActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_heart_part)
    LinearLayout ll_heart_part;
    private HomeSearchAdapter adapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number shared by both requests. A new search or a refresh sets it to 1, and load-more
     * raises it.
     */
    private int page = 1;
    /**
     * Rows for all pages loaded so far: for each page, style results come first, then activity
     * results.
     */
    private List<HomeSearchEntity> list = new ArrayList<>();
    /**
     * Whether the last style and activity requests each returned no rows. When both are true,
     * paging stops or the empty view is shown.
     */
    private boolean isStyleEmpty = false;
    private boolean isActivityEmpty = false;


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_homesearch;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, ll_heart_part);

        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(this);
        adapter = new HomeSearchAdapter(HomeSearchActivity.this);
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HomeSearchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, HomeSearchEntity entity) {
                if (entity.getAd_link() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mien_id", entity.getId());
                    bundle.putString("from_in", "search");
                    readyGo(StyleDetailActivity.class, bundle);
                } else {
                    if (1 == entity.getIs_vote() && entity.getIs_attend() == 0 && entity.getIs_raffle() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        readyGo(ActivitiesVote1Activity.class, bundle);
                    } else if (1 == entity.getIs_answer()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        readyGo(AnswerActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", entity.getAd_link());
                        readyGo(WebViewActivity.class, bundle);
                    }
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword only shows a toast and returns false. Any other keyword
                // restarts at page 1 and closes the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtil.showShort(HomeSearchActivity.this, "请输入关键词");
                        return false;
                    } else {
                        page = 1;
                        getData(et_search.getText().toString(), true);
                        BaseTools.closeKeyBord(HomeSearchActivity.this);
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                page = 1;
                getData(et_search.getText().toString(), true);
                break;
        }
    }

    /**
     * isShow is true for a search the user starts and false for refresh and load-more. It decides
     * both whether loading is shown and how the result is finished.
     */
    private void getData(final String search, final boolean isShow) {
        HttpPost.getStringData(this, StyleApiPresent.getStyleSearch(search, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The list is cleared only on a successful first page, not before the request, so
                // old rows stay if the request fails.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                List<HomeSearchEntity> listEntity = FastJsonTo.StringToList(HomeSearchActivity.this, result, HomeSearchEntity.class);
                if (listEntity == null || listEntity.size() == 0) {
                    isStyleEmpty = true;
                } else {
                    isStyleEmpty = false;
                    list.addAll(listEntity);
                }
                // The activity request is sent only after the style page succeeds, so a style
                // failure skips it and is reported as the one failure.
                getActivitySearch(search, isShow);
            }

            @Override
            public void fail(String error) {
                failPage(isShow, error);
            }

            @Override
            public void before() {
                if (isShow) {
                    showLoading();
                }
            }
        });
    }

    /**
     * A failed refresh or load-more ends its indicator, and a failed later page steps back so that
     * it is asked for again; then the error view is shown.
     */
    private void failPage(boolean isShow, String error) {
        if (!isShow) {
            if (page == 1) {
                xRecyclerView.refreshComplete();
            } else {
                page--;
                xRecyclerView.loadMoreComplete();
            }
        }
        showError(error);
    }

    private void getActivitySearch(final String search, final boolean isShow) {
        HttpPost.getStringData(this, ActivityApiPresent.getActivitySearch(search, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<HomeSearchEntity> listEntity = FastJsonTo.StringToList(HomeSearchActivity.this, result, HomeSearchEntity.class);
                if (listEntity == null || listEntity.size() == 0) {
                    isActivityEmpty = true;
                } else {
                    list.addAll(listEntity);
                    isActivityEmpty = false;
                    adapter.setData(list);
                }
                // When isShow is false, the request came from refresh or load-more, and its
                // indicator must be ended here.
                if (!isShow) {
                    if (page == 1) {
                        adapter.setData(list);
                        xRecyclerView.refreshComplete();
                    } else {
                        // On page 3, if both requests return nothing, the list is told there is no
                        // more. If either returned rows, the rows are shown and the footer is
                        // released.
                        if (isStyleEmpty && isActivityEmpty) {
                            xRecyclerView.setNoMore(true);
                        } else {
                            adapter.setData(list);
                            xRecyclerView.loadMoreComplete();
                        }
                    }
                } else {
                    // A search the user starts may follow one whose pages ran out.
                    xRecyclerView.setNoMore(false);
                    if (isStyleEmpty && isActivityEmpty) {
                        // Reached only when a user-started search finds nothing in either source.
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    } else {
                        adapter.setData(list);
                    }
                }
            }

            @Override
            public void fail(String error) {
                failPage(isShow, error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Uses the text now in the box, which may differ from the text of the last search.
        page = 1;
        getData(et_search.getText().toString(), false);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; failPage lowers it again if either request fails.
        page++;
        getData(et_search.getText().toString(), false);
    }
}
