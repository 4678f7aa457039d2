/*
 * Shows a paged list of leave-school records found either by a typed keyword or by a class and
 * state filter passed in through the launching extras. getBundleExtras fills id, state and
 * doFilter. loadData sends the filter query only when doFilter is set. Keyword queries start from
 * the search box or from a history row through doSearch. onRefresh and onLoadMore read doFilter to
 * choose the request, and they share page and dataList with the first load. Up to five recent
 * keywords are kept in history, mirrored in Constants.LEAVE_SCHOOL_HISTORY and saved through
 * GetData as a JSON array string. Each result branch switches between the history panel, the
 * result list and the empty view.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.SearchHistoryAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName LeaveSchoolSearchActivity
 * @Description: 离校生列表搜索界面
 */
public class LeaveSchoolSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Root bar, handed to StatusBarUtil in initViewsAndEvents.
     */
    @BindView(R.id.rl_leave_school_search)
    RelativeLayout rlLeaveSchoolSearch;

    @BindView(R.id.edt_leave_school_search)
    EditText edtLeaveSchoolSearchContent;

    @BindView(R.id.tv_leave_school_search_cancle)
    TextView tvLeaveSchoolSearchCancle;

    /**
     * History panel; the branches below hide it whenever results or the empty view are shown.
     */
    @BindView(R.id.search_history)
    View searchHistory;

    @BindView(R.id.rv_search_history)
    RecyclerView recyclerViewSearchHistory;

    @BindView(R.id.ll_clean_history)
    LinearLayout llCleanHistory;

    @BindView(R.id.xRecyclerView_leave_school_search)
    XRecyclerView xRecyclerViewLeaveSchoolSearch;

    @BindView(R.id.not_search_data)
    View notSearchData;

    /**
     * Most recent keyword first, never grown past five by setHistory; replaced by the parsed list
     * when a saved history exists.
     */
    private List<String> history = new ArrayList<>();

    private SearchHistoryAdapter historyAdapter;

    private String searchContent = "";   // 搜索的内容
    private String id = "";    // 部分检索的班级ID
    private int state = 9;    // 部分检索的毕业状态
    /**
     * One-based; doSearch and onRefresh reset it to 1, and onLoadMore increments it and decrements
     * it again on failure.
     */
    private int page = 1;      // 加载更多的页数
    /**
     * Chooses between the filter request and the keyword request in loadData, onRefresh and
     * onLoadMore; doSearch clears it so later paging follows the keyword.
     */
    private boolean doFilter = false;    // 是否进行条件筛选

    private LeaveSchoolSearchAdapter adapter;

    /**
     * Rows shown by the adapter, passed by reference through setList; the detail click indexes it
     * with the adapter position.
     */
    private List<LeaveSchoolListEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_search;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * 初始化界面及变量
     */
    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolSearch);

        tvLeaveSchoolSearchCancle.setOnClickListener(this);
        llCleanHistory.setOnClickListener(this);

        recyclerViewSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchHistory.setHasFixedSize(true);
        recyclerViewSearchHistory.setNestedScrollingEnabled(false);
        historyAdapter = new SearchHistoryAdapter(this);
        recyclerViewSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // A tapped history row reuses its text as the query, puts the caret at the end,
                // moves the entry to the front and searches at once.
                searchContent = historyAdapter.getDataSource().get(position);
                edtLeaveSchoolSearchContent.setText(searchContent);
                edtLeaveSchoolSearchContent.setSelection(searchContent.length());
                setHistory(searchContent);
                doSearch();
            }
        });

        // 获取搜索历史
        Constants.LEAVE_SCHOOL_HISTORY = (String) GetData.get(this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
        // An empty string skips parsing, leaving history as the empty list and the layout's
        // default visibilities.
        if (!TextUtils.isEmpty(Constants.LEAVE_SCHOOL_HISTORY)) {
            history = JSON.parseArray(Constants.LEAVE_SCHOOL_HISTORY, String.class);
            historyAdapter.setData(history);
            // History is shown only when it has entries and the screen is not in filter mode;
            // otherwise the result list is shown.
            if (history != null && history.size() > 0 && !doFilter) {
                searchHistory.setVisibility(View.VISIBLE);
                xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
            } else {
                searchHistory.setVisibility(View.GONE);
                xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
            }
        }

        edtLeaveSchoolSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Trimmed, so input made only of spaces counts as empty and gets the prompt toast.
                searchContent = edtLeaveSchoolSearchContent.getText().toString().trim();
                // 软键盘回车监听
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(searchContent)) {
                        BaseTools.closeKeyBord(LeaveSchoolSearchActivity.this); // 隐藏键盘
                        setHistory(searchContent);
                        doSearch();
                        return true;
                    } else {
                        ToastUtil.showShort(LeaveSchoolSearchActivity.this, "请输入检索内容");
                        return true;
                    }
                }
                return false;
            }
        });
        // Tapping the field brings the history back over results or the empty view, but only when
        // there is history to show.
        edtLeaveSchoolSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (history != null && history.size() > 0) {
                    searchHistory.setVisibility(View.VISIBLE);
                    xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.GONE);
                }
            }
        });

        adapter = new LeaveSchoolSearchAdapter(this);
        xRecyclerViewLeaveSchoolSearch.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewLeaveSchoolSearch.setAdapter(adapter);
        xRecyclerViewLeaveSchoolSearch.setLoadingListener(this);
        // Pull-to-refresh stays off until loadData or doSearch turns it on.
        xRecyclerViewLeaveSchoolSearch.setPullRefreshEnabled(false);
        adapter.setOnClickListener(new LeaveSchoolSearchAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // 跳转到离校生详情界面
                Bundle bundle = new Bundle();
                // getId must be a decimal integer string, otherwise parseInt throws; proId is
                // passed on as a JSON string.
                bundle.putInt("userId", Integer.parseInt(dataList.get(position).getId()));
                bundle.putString("entity", JSON.toJSONString(dataList.get(position).getProId()));
                readyGo(LeaveSchoolDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Removes entries equal to content, then inserts content at the front, first dropping the
     * oldest (last) entry when five are held. Examples: [a,b,c,d,e] plus f gives [f,a,b,c,d];
     * [a,b,c] plus b gives [b,a,c]. The result is pushed to the adapter and saved as JSON.
     */
    private void setHistory(String content) {

        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).equals(content)) {
                history.remove(i);
            }
        }

        if (history.size() < 5) {
            history.add(0, content);
        } else if (history.size() == 5) {
            history.remove(history.size() - 1);
            history.add(0, content);
        }
        if (history.size() > 0) {
            historyAdapter.setData(history);
        }

        // The constant is updated before saving, so this screen and the stored value stay equal.
        Constants.LEAVE_SCHOOL_HISTORY = JSON.toJSONString(history);

        GetData.save(LeaveSchoolSearchActivity.this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
    }

    @Override
    protected void loadData() {
        // Outside filter mode nothing loads here; the list stays empty until the user searches.
        if (doFilter) {
            xRecyclerViewLeaveSchoolSearch.setPullRefreshEnabled(true);
            // Requests the current page of the filter; before shows the loading state, and both
            // success and fail call showSuccess to leave it.
            HttpPost.getStringData(LeaveSchoolSearchActivity.this,
                    LeaveSchoolApiPresent.SubmitFilter(page, state, id), new SuccessLoadingListenter() {
                        @Override
                        public void before() {
                            showLoading();
                        }

                        @Override
                        public void success(String result) {
                            showSuccess();
                            List<LeaveSchoolListEntity> pageList = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this,
                                    result, LeaveSchoolListEntity.class);
                            // A non-empty page replaces all rows; a null or empty page shows the
                            // empty view and hides the list.
                            if (pageList != null && pageList.size() > 0) {
                                dataList.clear();
                                dataList.addAll(pageList);
                                adapter.setList(dataList);
                                searchHistory.setVisibility(View.GONE);
                                xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
                                notSearchData.setVisibility(View.GONE);
                            } else {
                                searchHistory.setVisibility(View.GONE);
                                xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
                                notSearchData.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void fail(String error) {
                            showSuccess();
                            ToastUtil.showShort(LeaveSchoolSearchActivity.this, error);
                        }
                    });
        }
    }

    /**
     * 根据关键字进行检索
     */
    private void doSearch() {
        // Leaving filter mode and clearing the no-more flag lets load-more work again after an
        // earlier query ran out of pages.
        doFilter = false;
        xRecyclerViewLeaveSchoolSearch.setPullRefreshEnabled(true);
        xRecyclerViewLeaveSchoolSearch.setNoMore(false);
        page = 1;
        // before is empty here, so a keyword search shows no loading state.
        HttpPost.getStringData(LeaveSchoolSearchActivity.this,
                LeaveSchoolApiPresent.SubmitSearch(page, searchContent), new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        List<LeaveSchoolListEntity> pageList = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this,
                                result, LeaveSchoolListEntity.class);
                        // Same display rule as the filter load: replace the rows, or show the
                        // empty view.
                        if (pageList != null && pageList.size() > 0) {
                            dataList.clear();
                            dataList.addAll(pageList);
                            adapter.setList(dataList);
                            searchHistory.setVisibility(View.GONE);
                            xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
                            notSearchData.setVisibility(View.GONE);
                        } else {
                            searchHistory.setVisibility(View.GONE);
                            xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
                            notSearchData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // On failure only a toast appears; the current rows and visibilities stay
                        // as they were.
                        ToastUtil.showShort(LeaveSchoolSearchActivity.this, error);
                    }
                });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Keys are id, state and flag; the defaults equal the field initial values, so missing
            // keys change nothing.
            id = extras.getString("id", "");
            state = extras.getInt("state", 9);
            doFilter = extras.getBoolean("flag", false);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the screen; the clear-history row wipes the saved and in-memory history
        // and shows the result list.
        if (v == tvLeaveSchoolSearchCancle) {
            finish();
        } else if (v == llCleanHistory) {
            // Saving an empty string makes the isEmpty check in initViewsAndEvents skip parsing
            // next time.
            Constants.LEAVE_SCHOOL_HISTORY = "";
            GetData.save(this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
            history.clear();
            searchHistory.setVisibility(View.GONE);
            xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
            notSearchData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 in the current mode. An empty or null result keeps the old rows, and
        // refreshComplete runs on both outcomes to stop the indicator.
        page = 1;
        HttpPost.getStringData(LeaveSchoolSearchActivity.this,
                doFilter ? LeaveSchoolApiPresent.SubmitFilter(page, state, id) :
                        LeaveSchoolApiPresent.SubmitSearch(page, searchContent), new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        List<LeaveSchoolListEntity> pageList = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this,
                                result, LeaveSchoolListEntity.class);
                        if (pageList != null && pageList.size() > 0) {
                            dataList.clear();
                            dataList.addAll(pageList);
                            adapter.setList(dataList);
                        }
                        xRecyclerViewLeaveSchoolSearch.refreshComplete();
                    }

                    @Override
                    public void fail(String error) {
                        xRecyclerViewLeaveSchoolSearch.refreshComplete();
                        ToastUtil.showShort(LeaveSchoolSearchActivity.this, error);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. A non-empty page is appended, and an empty one
        // sets no-more. On failure the page goes back, so after a failed page 3 the next attempt
        // asks for page 3 again.
        page++;
        HttpPost.getStringData(LeaveSchoolSearchActivity.this,
                doFilter ? LeaveSchoolApiPresent.SubmitFilter(page, state, id) :
                        LeaveSchoolApiPresent.SubmitSearch(page, searchContent), new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        List<LeaveSchoolListEntity> pageList = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this,
                                result, LeaveSchoolListEntity.class);
                        if (pageList != null && pageList.size() > 0) {
                            dataList.addAll(pageList);
                            adapter.setList(dataList);
                            xRecyclerViewLeaveSchoolSearch.loadMoreComplete();
                        } else {
                            xRecyclerViewLeaveSchoolSearch.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        page--;
                        xRecyclerViewLeaveSchoolSearch.loadMoreComplete();
                        ToastUtil.showShort(LeaveSchoolSearchActivity.this, error);
                    }
                });
    }

}
