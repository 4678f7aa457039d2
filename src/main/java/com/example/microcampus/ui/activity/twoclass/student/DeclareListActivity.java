/*
 * Shows a paged, searchable list of declare entries fetched from the server in an XRecyclerView
 * fed by DeclareListAdapter. loadData fetches the current page (1 at start) behind the page
 * loading state. Pull-to-refresh, the search box and load-more all call GetDeclare with the shared
 * page and searchContent fields, and each success either replaces or extends dataList before
 * handing it to the adapter. Tapping a row stores its position in pos and opens
 * DeclareInfoActivity for a result. onActivityResult then drops that row on a delete result, or
 * reloads page 1 on an edit result.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.DeclareListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own XRecyclerView loading listener, so a pull-down calls onRefresh and a pull-up
 * calls onLoadMore.
 */
public class DeclareListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.edt_declare_list_search)
    EditText edtDeclareListSearch;
    @BindView(R.id.rv_declare_list)
    XRecyclerView rvDeclareList;
    @BindView(R.id.view_not_search_data)
    View notSearchData;

    /**
     * Server page number, counted from 1; doSearch and onRefresh reset it to 1, and onLoadMore
     * raises it by one before each request.
     */
    private int page = 1;
    /**
     * Adapter position of the last tapped row, kept so that a delete result from the detail screen
     * can remove that row.
     */
    private int pos = 0;
    /**
     * Trimmed text from the search box, sent with every page request so that refresh and load-more
     * stay inside the current search.
     */
    private String searchContent = "";
    public static final int REQUEST_CODE_EDIT = 121; //编辑
    public static final int RESULT_CODE_EDIT = 333; //编辑
    /**
     * Only this request code is checked in onActivityResult, so both delete and edit results from
     * the detail screen arrive under it.
     */
    public static final int REQUEST_CODE = 111; //创新成果详情
    public static final int RESULT_CODE_DELETE = 222; //删除成果

    private DeclareListAdapter adapter;
    /**
     * Rows held by the activity; every success path rewrites or appends to this list and passes it
     * to the adapter, and taps read the row id from it.
     */
    private List<DeclareListEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("创新成果");
        rvDeclareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDeclareList.setLoadingListener(this);
        adapter = new DeclareListAdapter(this);
        rvDeclareList.setAdapter(adapter);
        // Stores the tapped position first so onActivityResult knows which row to drop, then
        // passes that row's id to the detail screen.
        adapter.setOnItemClickListener(new DeclareListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                readyGoForResult(DeclareInfoActivity.class, REQUEST_CODE, bundle);
            }
        });

        edtDeclareListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is read on every editor action, so searchContent changes even when the
                // action is not a search.
                searchContent = edtDeclareListSearch.getText().toString().trim();
                // Searches on the keyboard's search action or on an Enter key event; event is null
                // for plain IME actions, hence the null check. Returning true consumes the action,
                // and false leaves other actions to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    BaseTools.closeKeyBord(DeclareListActivity.this);
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A delete result removes the row at pos in place without contacting the server, while an
        // edit result reloads from page 1.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DELETE) {
            adapter.getDataSource().remove(pos);
            adapter.notifyDataSetChanged();
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_EDIT) {
            onRefresh();
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, and both success and fail switch back to the content
        // view. A null or empty list leaves dataList unchanged.
        TwoClassHttpPost.getStringData(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<DeclareListEntity> declareList = FastJsonTo.StringToList(DeclareListActivity.this, result, DeclareListEntity.class);
                if (declareList != null && declareList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(declareList);
                    adapter.setData(dataList);
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(DeclareListActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Starts a new search from page 1 and ends any running pull-to-refresh first; the request goes
     * through getDataDialog rather than the page loading state.
     */
    private void doSearch() {
        page = 1;
        rvDeclareList.refreshComplete();
        TwoClassHttpPost.getDataDialog(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessListenter() {
            @Override
            public void success(String result) {
                List<DeclareListEntity> declareList = FastJsonTo.StringToList(DeclareListActivity.this, result, DeclareListEntity.class);
                // Results replace the list, and an empty result hides the list and shows the
                // no-data view. Only this method changes the visibility of these two views.
                if (declareList != null && declareList.size() > 0) {
                    notSearchData.setVisibility(View.GONE);
                    rvDeclareList.setVisibility(View.VISIBLE);
                    dataList.clear();
                    dataList.addAll(declareList);
                    adapter.setData(dataList);
                } else {
                    notSearchData.setVisibility(View.VISIBLE);
                    rvDeclareList.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(DeclareListActivity.this, error);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the same search text. New rows replace the list, while an empty
        // result keeps the current rows. refreshComplete runs on both success and failure to stop
        // the pull-down indicator.
        page = 1;

        TwoClassHttpPost.getStringData(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<DeclareListEntity> declareList = FastJsonTo.StringToList(DeclareListActivity.this, result, DeclareListEntity.class);
                if (declareList != null && declareList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(declareList);
                    adapter.setData(dataList);
                }
                rvDeclareList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                rvDeclareList.refreshComplete();
                ToastUtil.showShort(DeclareListActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request: after page 1, the first pull-up asks for page 2
        // and appends its rows. An empty page marks the list as having no more data. A failure
        // ends the load-more indicator and leaves page at its raised value.
        page++;
        TwoClassHttpPost.getStringData(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<DeclareListEntity> declareList = FastJsonTo.StringToList(DeclareListActivity.this, result, DeclareListEntity.class);
                if (declareList != null && declareList.size() > 0) {
                    dataList.addAll(declareList);
                    adapter.setData(dataList);
                    rvDeclareList.loadMoreComplete();
                } else {
                    rvDeclareList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                rvDeclareList.loadMoreComplete();
                ToastUtil.showShort(DeclareListActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }
}
