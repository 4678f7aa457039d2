/*
 * Runs a goods search: the query comes from the keyboard or a tapped history entry and is stored
 * in content. setHistory keeps it in a capped history list, saved as JSON through GetData.
 * loadData starts a new search with the brand, category and price filters reset. setSort repeats
 * page 1 with the current sort and filters. onLoadMore appends later pages. The rank window and
 * the screen popup write sort and filter values back and then call setSort. Results replace the
 * history panel, and clearing the query brings the history panel back.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.MallScreenPopWindow;
import com.example.microcampus.entity.BrandEntity;
import com.example.microcampus.entity.CatEntity;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.MallSearchEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MallRankWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型：搜索结果页面
 */
public class MallSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener,
        XRecyclerView.LoadingListener, TextWatcher {
    @BindView(R.id.rv_mall_search_history)
    RecyclerView rvMallSearchHistory;
    @BindView(R.id.tv_mall_search_empty)
    TextView tvMallSearchEmpty;
    @BindView(R.id.sl_mall_search_history)
    ScrollView slMallSearchHistory;
    @BindView(R.id.rv_mall_search_goods)
    XRecyclerView rvMallSearchGoods;
    @BindView(R.id.tv_mall_search_goods_empty)
    TextView tvMallSearchGoodsEmpty;

    private SearchHistoryAdapter historyAdapter;
    private MallClassifyAdapter adapter;
    private RelativeLayout rlMallRank;
    private RelativeLayout rlMallArray;
    private ImageView ivMallArray;
    private RelativeLayout rlMallScreen;

    /**
     * Last parsed response of loadData or setSort; onLoadMore parses into a local instead and
     * leaves this untouched.
     */
    private MallSearchEntity mallSearchEntity;
    /**
     * Stays null until the first successful loadData or setSort response, so tapping the screen
     * header before that does nothing.
     */
    private MallScreenPopWindow screenPopWindow;
    private MallRankWindow window;
    private TextView tvMallRank;

    /**
     * One-based page of the results shown; loadData and setSort reset it to 1, and onLoadMore
     * increments it before each request.
     */
    private int page = 1;
    /**
     * Request parameters sent with every search; loadData resets brand, cat, min and max to "0"
     * but keeps sort, and type is never reassigned in this class.
     */
    private String type = "0";
    private String sort = "0";
    private String brand = "0";
    private String cat = "0";
    private String min = "0";
    private String max = "0";
    /**
     * Query last submitted; while it is empty, loadData, setSort and onLoadMore send nothing.
     */
    private String content = "";
    /**
     * Most recent first and capped at five by setHistory; replaced at start-up by the list parsed
     * from the saved JSON.
     */
    private List<String> history = new ArrayList<>();
    /**
     * 0 means single-column list and 1 means two-column grid; the array header toggles it.
     */
    private int layoutType = 0;

    /**
     * Collects every page fetched for the current query and is handed to the adapter after each
     * change.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();
    /**
     * Brand and category options for the screen popup; they are only replaced when a response
     * carries a non-empty list, so otherwise the previous options stay.
     */
    private List<BrandEntity> brandList = new ArrayList<>();
    private List<CatEntity> catList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mall_search;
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
        setSearchShow();
        search_back.setOnClickListener(this);
        search_content.setOnEditorActionListener(this);
        tvMallSearchEmpty.setOnClickListener(this);
        search_empty.setOnClickListener(this);
        search_content.addTextChangedListener(this);
        // Sets the clear button's first state, because afterTextChanged only runs on later edits.
        if (search_content.getText().toString().trim().length() > 0) {
            search_empty.setVisibility(View.VISIBLE);
        } else {
            search_empty.setVisibility(View.GONE);
        }

        rvMallSearchHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMallSearchHistory.setHasFixedSize(true);
        rvMallSearchHistory.setNestedScrollingEnabled(false);
        historyAdapter = new SearchHistoryAdapter(this);
        rvMallSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // content is set before loadData, which reads the field rather than the text box;
                // setHistory then moves the tapped entry to the front.
                content = historyAdapter.getDataSource().get(position);
                search_content.setText(content);
                loadData();
                setHistory(content);
            }
        });

        // Reads the saved history JSON, falling back to the current static value, and keeps the
        // result in the static field for later writes.
        Constants.MALL_HISTORY = (String) GetData.get(MallSearchActivity.this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
        if (!TextUtils.isEmpty(Constants.MALL_HISTORY)) {
            slMallSearchHistory.setVisibility(View.VISIBLE);
            history = JSON.parseArray(Constants.MALL_HISTORY, String.class);
            // Hides the history panel when the saved array is empty even though its JSON text was
            // not.
            if (history != null && history.size() > 0) {
                historyAdapter.setData(history);
            } else {
                slMallSearchHistory.setVisibility(View.GONE);
            }
        } else {
            slMallSearchHistory.setVisibility(View.GONE);
        }

        // Inflated without a parent and added as a list header, so the rank, layout and screen bar
        // scrolls together with the results.
        View view = LayoutInflater.from(this).inflate(R.layout.head_mall_classify, null);
        rlMallRank = view.findViewById(R.id.rl_mall_rank);
        rlMallArray = view.findViewById(R.id.rl_mall_array);
        ivMallArray = view.findViewById(R.id.iv_mall_array);
        rlMallScreen = view.findViewById(R.id.rl_mall_screen);
        tvMallRank = view.findViewById(R.id.tv_mall_rank);
        rlMallRank.setOnClickListener(this);
        rlMallArray.setOnClickListener(this);
        rlMallScreen.setOnClickListener(this);
        rvMallSearchGoods.addHeaderView(view);

        rvMallSearchGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallClassifyAdapter(this);
        rvMallSearchGoods.setAdapter(adapter);
        rvMallSearchGoods.setLoadingListener(this);
        // Pull-to-refresh is off and onRefresh does nothing; the list only uses load-more paging.
        rvMallSearchGoods.setPullRefreshEnabled(false);


        // Built once; picking an entry shows its name, stores its id as sort and repeats the
        // search through setSort, which keeps the current filters.
        window = new MallRankWindow(this);
        window.setOnItemClickListener(new MallRankWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(ClassifyEntity entity) {
                if (entity != null) {
                    tvMallRank.setText(entity.getName());
                    sort = entity.getId();
                    setSort();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == rlMallRank) {
            if (window != null) {
                window.showAsDropDown(v);
            }

        } else if (v == rlMallArray) {
            // Changing the layout manager alone is not enough: adapter.setType switches the item
            // layout, and notifyDataSetChanged rebinds the rows already shown.
            if (layoutType == 0) {
                ivMallArray.setImageResource(R.mipmap.mall_horizontal);
                adapter.setType(1);
                rvMallSearchGoods.setLayoutManager(new GridLayoutManager(this, 2));
                adapter.notifyDataSetChanged();
                layoutType = 1;
            } else {
                ivMallArray.setImageResource(R.mipmap.mall_vertical);
                adapter.setType(0);
                rvMallSearchGoods.setLayoutManager(new LinearLayoutManager(this));
                adapter.notifyDataSetChanged();
                layoutType = 0;
            }

        } else if (v == rlMallScreen) {
            if (screenPopWindow != null) {
                screenPopWindow.showAsDropDown(v);
            }

        } else if (v == search_back) {//返回
            finish();
        } else if (v == search_empty) {//清空搜索内容
            // Hides results and the empty notice and shows the history panel again only if the
            // in-memory history has entries; content keeps the previous query.
            goodsList.clear();
            search_content.setText("");
            search_empty.setVisibility(View.GONE);
            rvMallSearchGoods.setVisibility(View.GONE);
            tvMallSearchGoodsEmpty.setVisibility(View.GONE);
            if (history.size() > 0) {
                slMallSearchHistory.setVisibility(View.VISIBLE);
            } else {
                slMallSearchHistory.setVisibility(View.GONE);
            }
        } else if (v == tvMallSearchEmpty) {//清空搜索记录
            // Saving an empty string makes the next start-up hide the history panel; the in-memory
            // list is cleared as well.
            Constants.MALL_HISTORY = "";
            GetData.save(this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
            history.clear();
            slMallSearchHistory.setVisibility(View.GONE);
            tvMallSearchGoodsEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs for the IME search action or an Enter key event. For key events only ACTION_DOWN
        // goes on, and the other action is consumed with true so the query is not submitted twice.
        String s = search_content.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {//完成，回车
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (!TextUtils.isEmpty(s)) {
                // Order matters: content must be set before loadData reads it, and setHistory
                // stores the trimmed text.
                BaseTools.closeKeyBord(this);
                content = s;
                setHistory(s);
                loadData();
            } else {
                ToastUtil.showShort(this, "请输入检索内容");
            }
            return true;
        }
        // Returning false for any other action leaves the default editor handling in place.
        return false;
    }

    @Override
    protected void loadData() {
        // A new search clears brand, category and price filters, keeps the chosen sort, empties
        // the collected goods and asks for page 1.
        if (!TextUtils.isEmpty(content)) {
            brand = "0";
            cat = "0";
            min = "0";
            max = "0";
            goodsList.clear();
            page = 1;
            HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, 1), new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    showSuccess();
                    mallSearchEntity = FastJsonTo.StringToObject(MallSearchActivity.this, data, MallSearchEntity.class);
                    // A null entity or a null list shows the empty notice; a non-null empty list
                    // also shows it, but with the results view made visible.
                    if (mallSearchEntity != null) {
                        if (mallSearchEntity.getList() != null) {
                            rvMallSearchGoods.setVisibility(View.VISIBLE);
                            slMallSearchHistory.setVisibility(View.GONE);
                            goodsList.addAll(mallSearchEntity.getList());
                            adapter.setList(goodsList);
                            adapter.notifyDataSetChanged();
                            if (goodsList.size() > 0) {
                                tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                            } else {
                                tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                        }
                        if (mallSearchEntity.getBrand() != null && mallSearchEntity.getBrand().size() > 0) {
                            brandList.clear();
                            brandList.addAll(mallSearchEntity.getBrand());
                        }
                        if (mallSearchEntity.getCat() != null && mallSearchEntity.getCat().size() > 0) {
                            catList.clear();
                            catList.addAll(mallSearchEntity.getCat());
                        }

                        // Rebuilt after every new search so the popup offers that result's brands
                        // and categories; confirming stores the four filter values and reruns the
                        // search through setSort.
                        screenPopWindow = new MallScreenPopWindow(MallSearchActivity.this, brandList, catList);
                        screenPopWindow.setOnItemClickListener(new MallScreenPopWindow.OnItemClickListener() {
                            @Override
                            public void onClickOKPop(String brandStr, String catStr, String minStr, String maxStr) {
                                brand = brandStr;
                                cat = catStr;
                                min = minStr;
                                max = maxStr;
                                setSort();
                            }
                        });
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    // Called on both success and failure so the list leaves its loading state.
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void fail(String data) {
                    showError(data);
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    private void setSort() {
        // Same request as loadData, but brand, cat, min and max keep their values, so a new sort
        // combines with the chosen filters.
        if (!TextUtils.isEmpty(content)) {
            goodsList.clear();
            page = 1;
            HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, 1), new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    showSuccess();
                    mallSearchEntity = FastJsonTo.StringToObject(MallSearchActivity.this, data, MallSearchEntity.class);
                    if (mallSearchEntity != null) {
                        if (mallSearchEntity.getList() != null) {
                            rvMallSearchGoods.setVisibility(View.VISIBLE);
                            slMallSearchHistory.setVisibility(View.GONE);
                            goodsList.addAll(mallSearchEntity.getList());
                            adapter.setList(goodsList);
                            adapter.notifyDataSetChanged();
                            if (goodsList.size() > 0) {
                                tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                            } else {
                                tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                        }
                        // The popup is only created when missing. After a normal search its brand
                        // and category lists stay as loadData built them. Example: loadData builds
                        // the popup, the user confirms a brand, setSort runs and the popup is not
                        // replaced.
                        if (screenPopWindow == null) {
                            if (mallSearchEntity.getBrand() != null && mallSearchEntity.getBrand().size() > 0) {
                                brandList.clear();
                                brandList.addAll(mallSearchEntity.getBrand());
                            }
                            if (mallSearchEntity.getCat() != null && mallSearchEntity.getCat().size() > 0) {
                                catList.clear();
                                catList.addAll(mallSearchEntity.getCat());
                            }
                            screenPopWindow = new MallScreenPopWindow(MallSearchActivity.this, brandList, catList);
                            screenPopWindow.setOnItemClickListener(new MallScreenPopWindow.OnItemClickListener() {
                                @Override
                                public void onClickOKPop(String brandStr, String catStr, String minStr, String maxStr) {
                                    brand = brandStr;
                                    cat = catStr;
                                    min = minStr;
                                    max = maxStr;
                                    setSort();
                                }
                            });
                        }
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void fail(String data) {
                    showError(data);
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so right after a search (page 1) the first load-more
        // asks for page 2.
        if (!TextUtils.isEmpty(content)) {
            page++;
            HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page), new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    MallSearchEntity entity = FastJsonTo.StringToObject(MallSearchActivity.this, data, MallSearchEntity.class);
                    // A null entity or an empty list marks the end with setNoMore; only a
                    // non-empty page appends and ends the loading state.
                    if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                        goodsList.addAll(entity.getList());
                        adapter.setList(goodsList);
                        adapter.notifyDataSetChanged();
                        rvMallSearchGoods.loadMoreComplete();
                    } else {
                        rvMallSearchGoods.setNoMore(true);
                    }
                }

                @Override
                public void fail(String data) {
                    // Failure shows the message as a toast instead of the error page, so the
                    // results already shown stay visible.
                    ToastUtil.showShort(MallSearchActivity.this, data);
                    rvMallSearchGoods.loadMoreComplete();
                }

                @Override
                public void before() {

                }
            });
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks the raw length, so text made only of spaces still shows the clear button, while
        // the start-up check trims.
        if (s.length() > 0) {
            search_empty.setVisibility(View.VISIBLE);
        } else {
            search_empty.setVisibility(View.GONE);
        }
    }

    /**
     * 设置历史记录，去重
     */
    private void setHistory(String name) {
        // Removes the earlier copy of name, if present, so the query moves to the front instead of
        // being listed twice.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).equals(name)) {
                history.remove(i);
            }
        }
        // Keeps at most five entries by dropping the oldest (last). Example: [a,b,c,d,e] plus f
        // gives [f,a,b,c,d]; [a,b,c] plus b gives [b,a,c].
        if (history.size() < 5) {
            history.add(0, name);
        } else if (history.size() == 5) {
            history.remove(history.size() - 1);
            history.add(0, name);
        }
        if (history.size() > 0) {
            historyAdapter.setData(history);
        }
        // Saved after every change, and the static copy is updated so other readers in this run
        // see the same list.
        Constants.MALL_HISTORY = JSON.toJSONString(history);
        GetData.save(this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
    }
}
