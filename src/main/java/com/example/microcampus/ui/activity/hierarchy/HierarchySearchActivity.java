/*
 * Shows a paged, checkable list of hierarchy search results and hands the chosen entries back to
 * the calling screen. The search parameters arrive as extras and go unchanged into every page
 * request. loadData fetches page 1 and onLoadMore appends the pages after it. Item clicks and the
 * check-all button keep two flags in step: is_all_check (0 none, 1 some, 2 all) and put_type. At
 * confirm time put_type decides between two paths: ensure returns the checked items directly,
 * while getEnsureData sends the unchecked items to the server and returns the list it replies
 * with.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 层级搜索
 */

public class HierarchySearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Result code passed back with the selection; the JSON of the chosen entries travels in the
     * result bundle under the key json_string.
     */
    public static final int HIERARCHY_RESULT_CODE = 201;
    @BindView(R.id.tv_hierarchy_search_count)
    TextView tvHierarchySearchCount;
    @BindView(R.id.xRecyclerView_hierarchy_search)
    XRecyclerView xRecyclerViewHierarchySearch;
    @BindView(R.id.tv_hierarchy_search_check_content)
    TextView tvHierarchySearchCheckContent;
    @BindView(R.id.tv_hierarchy_search_check_all)
    TextView tvHierarchySearchCheckAll;
    @BindView(R.id.ll_hierarchy_search_bottom)
    LinearLayout llHierarchySearchBottom;
    @BindView(R.id.activity_hierarchy_search)
    RelativeLayout activityHierarchySearch;
    ProgressDialog dialog;
    /**
     * Search parameters copied from the launching extras in getBundleExtras; all three are passed
     * to every GetUserData request and to GetOkUserData.
     */
    private String jsonString;
    private String id;
    private String keyword;
    HierarchySearchItemAdapter hierarchyItemAdapter;
    /**
     * Last page requested: loadData resets it to 1, and onLoadMore raises it before each request
     * and lowers it again if that request fails.
     */
    int page = 1;
    /**
     * Selection summary for the loaded items: 0 when nothing is checked, 1 for a partial
     * selection, 2 when every loaded item is checked; getEnsureData sends it to the server.
     */
    private int is_all_check = 0;
    /**
     * Confirm mode: 0 once check-all has been used, so later pages arrive pre-checked and confirm
     * goes through the server; 1 when the selection was built item by item, so confirm returns the
     * checked items as they are.
     */
    private int put_type = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hierarchy_search;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        jsonString = extras.getString("json_string");
        id = extras.getString("id");
        keyword = extras.getString("keyword");
    }

    @Override
    protected void initViewsAndEvents() {
        dialog = new ProgressDialog(this);// 设置ProgressDialog基本属性
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条风格
        dialog.setMessage(getString(R.string.wait_dialog_title));

        setGrayTitleShow();
        toolbarTitle.setText(R.string.search);
        xRecyclerViewHierarchySearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Drawable drawable = getResources().getDrawable(R.drawable.line);
        xRecyclerViewHierarchySearch.addItemDecorationX(drawable);
        xRecyclerViewHierarchySearch.setLoadingListener(this);
        // Only load-more paging is used; pull-to-refresh stays off.
        xRecyclerViewHierarchySearch.setPullRefreshEnabled(false);
        hierarchyItemAdapter = new HierarchySearchItemAdapter(this);
        xRecyclerViewHierarchySearch.setAdapter(hierarchyItemAdapter);

        hierarchyItemAdapter.setRecItemClick(new RecyclerItemCallback<Hierarchy, HierarchySearchItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);

                // Reads the clicked item's check value as it stands after the base click handling;
                // the summary text is then rebuilt from all checked items.
                int select = hierarchyItemAdapter.getDataSource().get(position).getCheck();
                tvHierarchySearchCheckContent.setText(getCheckString());
                // Example: after check-all (is_all_check 2, put_type 0), unchecking one item gives
                // is_all_check 1 but keeps put_type 0, so confirm still goes to the server with
                // that item among the unchecked ones; unchecking the last checked item drops
                // is_all_check to 0.
                if (select == 0) {
                    tvHierarchySearchCheckAll.setText(R.string.all_check);
                    if (is_all_check == 2) {
                        put_type = 0;
                    }
                    is_all_check = 1;
                    if (getIsAllNoCheck()) {
                        is_all_check = 0;
                    }
                }
                // Checking an item from a blank state switches to direct mode (put_type 1); if
                // this click completes the list, the flag becomes 2 and the button offers
                // cancel-all instead.
                if (select == 2) {
                    if (is_all_check == 0) {
                        put_type = 1;
                    }
                    is_all_check = 1;
                    if (getIsAllCheck()) {
                        is_all_check = 2;
                        tvHierarchySearchCheckAll.setText(R.string.cancle_all_check);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Restarts paging; the request itself always asks for page 1.
        page = 1;
        HttpPost.getStringData(this, LevelApiPresent.GetUserData(id, jsonString, keyword, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // The total count is the num of the first element in the dataNum entry of the
                // response; the count view is hidden when that entry is missing or empty.
                List<ToastEntity> toast_entities = FastJsonTo.StringToList(HierarchySearchActivity.this, result, ToastEntity.class, "dataNum");
                if (toast_entities != null && toast_entities.size() > 0) {
                    tvHierarchySearchCount.setVisibility(View.VISIBLE);
                    tvHierarchySearchCount.setText(getString(R.string.the_number_of, toast_entities.get(0).getNum() + ""));
                } else {
                    tvHierarchySearchCount.setVisibility(View.GONE);
                }

                // The levelData entry replaces the adapter contents; an empty result shows the
                // empty-search state instead.
                List<Hierarchy> mlistItem = FastJsonTo.StringToList(HierarchySearchActivity.this, result, Hierarchy.class, "levelData");
                if (mlistItem != null && mlistItem.size() > 0) {
                    hierarchyItemAdapter.setData(mlistItem);
                } else {
                    showEmpty(getString(R.string.search_data_empty), R.mipmap.ic_search_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @OnClick({R.id.tv_hierarchy_search_check_all, R.id.tv_hierarchy_search_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hierarchy_search_check_all:
                // Toggles between all and none: from none or partial it checks everything and
                // picks server mode, and from all it clears everything and returns to direct mode.
                if (is_all_check == 0 || is_all_check == 1) {
                    is_all_check = 2;
                    put_type = 0;
                    tvHierarchySearchCheckAll.setText(R.string.cancle_all_check);
                } else {
                    is_all_check = 0;
                    put_type = 1;
                    tvHierarchySearchCheckAll.setText(R.string.all_check);
                }
                setListCheck(is_all_check);
                tvHierarchySearchCheckContent.setText(getCheckString());
                break;
            case R.id.tv_hierarchy_search_ensure:
                // The confirm path is chosen by put_type, not is_all_check, so a select-all that
                // was later partly undone still goes to the server.
                if (put_type == 0) {
                    getEnsureData();
                } else {
                    ensure();
                }
                break;
        }
    }

    /**
     * Writes the same check value to every loaded item and redraws the list; onLoadMore applies
     * the checked state to pages that arrive later.
     */
    private void setListCheck(int check) {
        List<Hierarchy> mlistItem = hierarchyItemAdapter.getDataSource();
        if (mlistItem != null && mlistItem.size() > 0) {
            for (int i = 0; i < mlistItem.size(); i++) {
                hierarchyItemAdapter.getDataSource().get(i).setCheck(check);
            }
        }
        hierarchyItemAdapter.notifyDataSetChanged();
    }

    /**
     * True when every loaded item has check 2; an empty or null list also counts as all checked.
     */
    private boolean getIsAllCheck() {
        List<Hierarchy> mlistItem = hierarchyItemAdapter.getDataSource();
        if (mlistItem != null && mlistItem.size() > 0) {
            for (int i = 0; i < mlistItem.size(); i++) {
                int select = mlistItem.get(i).getCheck();
                if (select != 2) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when every loaded item has check 0, and also for an empty or null list.
     */
    private boolean getIsAllNoCheck() {
        List<Hierarchy> mlistItem = hierarchyItemAdapter.getDataSource();
        if (mlistItem != null && mlistItem.size() > 0) {
            for (int i = 0; i < mlistItem.size(); i++) {
                int select = mlistItem.get(i).getCheck();
                if (select != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the names of at most the first ten checked items with commas; for example, checked
     * items A, B and C give "A,B,C". With nothing checked the result is an empty string.
     */
    private String getCheckString() {
        List<LevelData> checks = getLevelData(hierarchyItemAdapter.getDataSource());
        String content = "";
        if (checks != null && checks.size() > 0) {
            for (int i = 0; i < checks.size(); i++) {
                if (i < 10) {
                    if (i == 0) {
                        content = checks.get(i).getName();
                    } else {
                        content += "," + checks.get(i).getName();
                    }
                }
            }
        }
        return content;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request so that the next page is fetched; fail()
        // lowers it again so a retry asks for the same page.
        page++;
        HttpPost.getStringData(this, LevelApiPresent.GetUserData(id, jsonString, keyword, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<Hierarchy> mlistItem = FastJsonTo.StringToList(HierarchySearchActivity.this, result, Hierarchy.class, "levelData");
                if (mlistItem != null && mlistItem.size() > 0) {
                    // In server mode new rows are checked on arrival, so they stay in the
                    // select-all unless the user unchecks them.
                    if (put_type == 0) {
                        for (int i = 0; i < mlistItem.size(); i++) {
                            mlistItem.get(i).setCheck(2);
                        }
                    }
                    hierarchyItemAdapter.addData(mlistItem);
                    xRecyclerViewHierarchySearch.loadMoreComplete();
                } else {
                    // An empty page means the results are exhausted, so further load-more is
                    // switched off.
                    xRecyclerViewHierarchySearch.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // Undoes the increment and ends the loading footer, so the same page can be
                // requested again.
                page--;
                xRecyclerViewHierarchySearch.loadMoreComplete();
                ToastUtil.showShort(HierarchySearchActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Direct confirm: serializes the checked items, calls delete on HierarchyDB, and finishes with
     * the JSON as the result; with nothing checked it only shows a toast and stays open.
     */
    private void ensure() {
        List<LevelData> levelDatas = getLevelData(hierarchyItemAdapter.getDataSource());
        if (levelDatas != null && levelDatas.size() > 0) {
            String jsonUser = JSON.toJSONString(levelDatas);
            HierarchyDB.getHierarchyDB(this).delete();
            Bundle bundle = new Bundle();
            bundle.putString("json_string", jsonUser);
            readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
            finish();
        } else {
            ToastUtil.showShort(this, getString(R.string.select_data_empty));
        }
    }

    /**
     * 获取选择的数据
     */
    public List<LevelData> getLevelData(List<Hierarchy> params) {
        // Copies id, sel_level, avatar and name from each item whose check is 2, keeping list
        // order; params must not be null because its size is read directly.
        List<LevelData> datas = new ArrayList<LevelData>();
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).getCheck() == 2) {
                LevelData levelData = new LevelData();
                levelData.setId(params.get(i).getId());
                levelData.setSel_level(params.get(i).getSel_level());
                levelData.setAvatar(params.get(i).getAvatar());
                levelData.setName(params.get(i).getName());
                datas.add(levelData);
            }
        }
        return datas;
    }

    /**
     * 获取未选择的数据
     */
    public List<LevelData> getNoLevelData(List<Hierarchy> params) {
        // Counterpart of getLevelData: copies every item whose check is anything other than 2, and
        // getEnsureData sends this list to the server.
        List<LevelData> datas = new ArrayList<LevelData>();
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).getCheck() != 2) {
                LevelData levelData = new LevelData();
                levelData.setId(params.get(i).getId());
                levelData.setSel_level(params.get(i).getSel_level());
                levelData.setAvatar(params.get(i).getAvatar());
                levelData.setName(params.get(i).getName());
                datas.add(levelData);
            }
        }
        return datas;
    }

    private void getEnsureData() {
        // Sends the search parameters and is_all_check along with the unchecked loaded items, and
        // takes the levelData list in the reply as the final selection.
        String jsonUsers = JSON.toJSONString(getNoLevelData(hierarchyItemAdapter.getDataSource()));
        HttpPost.getDataDialog(this, LevelApiPresent.GetOkUserData(id, jsonString, keyword, is_all_check, jsonUsers), new SuccessListenter() {
            @Override
            public void success(String result) {
                // The reply is handled like ensure: it is stored as JSON under json_string with
                // HIERARCHY_RESULT_CODE, and an empty reply leaves the screen open with a toast.
                List<LevelData> levelDatas = FastJsonTo.StringToList(HierarchySearchActivity.this, result, LevelData.class, "levelData");
                if (levelDatas != null && levelDatas.size() > 0) {
                    String jsonUser = JSON.toJSONString(levelDatas);
                    HierarchyDB.getHierarchyDB(HierarchySearchActivity.this).delete();
                    Bundle bundle = new Bundle();
                    bundle.putString("json_string", jsonUser);
                    readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
                    finish();
                } else {
                    ToastUtil.showShort(HierarchySearchActivity.this, getString(R.string.select_data_empty));
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(HierarchySearchActivity.this, msg);
            }
        });
    }
}
