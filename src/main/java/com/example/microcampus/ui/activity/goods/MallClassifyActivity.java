/*
 * Shows a goods category as a scrollable list or two-column grid of search results, with a header
 * row for picking the sort order, switching the layout and opening a filter window. The filter
 * fields are shared state, and each request sends type, sort, brand, cat, min, max, content and a
 * page number to the shop search API. loadData fetches the current page and builds the filter
 * window from the brands and categories in the reply. Choosing a sort or confirming filters calls
 * doScreen, which restarts at page 1, and scrolling to the end calls onLoadMore for the next page.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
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
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MallRankWindow;

import java.util.ArrayList;
import java.util.List;

/*
 * 商品分类详情页
 * */
public class MallClassifyActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_mall_classify)
    XRecyclerView xRecyclerViewMallClassify;
    @BindView(R.id.tv_mall_search_goods_empty)
    TextView tvMallSearchGoodsEmpty;

    /**
     * Header views are found on the inflated header layout, not bound by ButterKnife, so they stay
     * null until initViewsAndEvents runs.
     */
    private RelativeLayout rlMallRank;
    private RelativeLayout rlMallArray;
    private RelativeLayout rlMallScreen;
    private ImageView ivMallArray;
    private TextView tvMallRank;
    private MallClassifyAdapter adapter;

    /**
     * Created in initViewsAndEvents; confirming a choice stores its id in sort and reloads from
     * page 1.
     */
    private MallRankWindow rankWindow;
    /**
     * Stays null until loadData succeeds with a non-null reply, so before that a tap on the screen
     * button does nothing.
     */
    private MallScreenPopWindow screenPopWindow;

    /**
     * Default filter values sent with every search until changed: type from the launching extras,
     * sort from the rank window, brand, cat, min and max from the filter window.
     */
    private String type = "1";
    private String sort = "0";
    private String brand = "0";// 品牌
    private String cat = "0";// 分类
    private String min = "0";
    private String max = "0";
    private String content = "";
    /**
     * Next page to request; doScreen resets it to 1, onLoadMore adds 1 before asking and takes it
     * back on failure.
     */
    private int page = 1;
    private int layoutType = 0;//0代表列表 1代表网格
    private List<GoodsEntity> goodsList = new ArrayList<>();//商品列表
    /**
     * These lists keep their old entries when a reply has no brands or categories, so the filter
     * window keeps offering the last non-empty set.
     */
    private List<BrandEntity> brandList = new ArrayList<>();//品牌列表
    private List<CatEntity> catList = new ArrayList<>();//分类列表

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mall_classify;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setSearchShow();
        search_back.setOnClickListener(this);
        // Removing the key listener makes the box read-only, so a tap goes to onClick and opens
        // the full search page instead.
        search_content.setKeyListener(null);//设置control不可编辑
        search_content.setOnClickListener(this);
        search_empty.setVisibility(View.GONE);
        rankWindow = new MallRankWindow(this);
        rankWindow.setOnItemClickListener(new MallRankWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(ClassifyEntity entity) {
                tvMallRank.setText(entity.getName());
                sort = entity.getId();
                doScreen();
            }
        });

        View headerView = LayoutInflater.from(this).inflate(R.layout.head_mall_classify, null);
        rlMallRank = headerView.findViewById(R.id.rl_mall_rank);
        tvMallRank = headerView.findViewById(R.id.tv_mall_rank);
        rlMallArray = headerView.findViewById(R.id.rl_mall_array);
        ivMallArray = headerView.findViewById(R.id.iv_mall_array);
        rlMallScreen = headerView.findViewById(R.id.rl_mall_screen);
        rlMallRank.setOnClickListener(this);
        rlMallArray.setOnClickListener(this);
        rlMallScreen.setOnClickListener(this);

        // Pull-to-refresh is off; the list only grows through onLoadMore or is replaced through
        // doScreen and loadData.
        xRecyclerViewMallClassify.setPullRefreshEnabled(false);
        xRecyclerViewMallClassify.setLoadingListener(this);
        xRecyclerViewMallClassify.addHeaderView(headerView);
        xRecyclerViewMallClassify.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallClassifyAdapter(this);
        xRecyclerViewMallClassify.setAdapter(adapter);
    }

    /**
     * Uses the current filters and always requests page 1, replacing the whole list instead of
     * appending to it.
     */
    private void doScreen() {
        page = 1;
        // Passes the literal 1 as the page, matching the reset of page just above.
        HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                MallSearchEntity entity = FastJsonTo.StringToObject(MallClassifyActivity.this, result, MallSearchEntity.class);
                if (entity != null) {
                    // goodsList is cleared before the reply is checked, so a filter with no
                    // matches leaves it empty and the empty message is shown.
                    goodsList.clear();
                    if (entity.getList() != null && entity.getList().size() > 0) {
                        tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                        goodsList.addAll(entity.getList());
                        adapter.setList(goodsList);
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
                xRecyclerViewMallClassify.refreshComplete();
            }

            @Override
            public void fail(String errorMsg) {
                // On failure the screen returns to its content state with a toast, rather than the
                // error screen loadData shows.
                showSuccess();
                ToastUtil.showShort(MallClassifyActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests whatever page currently holds, 1 on first open.
        HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                MallSearchEntity entity = FastJsonTo.StringToObject(MallClassifyActivity.this, result, MallSearchEntity.class);
                if (entity != null) {
                    if (entity.getList() != null && entity.getList().size() > 0) {
                        tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                        goodsList.clear();
                        goodsList.addAll(entity.getList());
                        adapter.setList(goodsList);
                        adapter.notifyDataSetChanged();
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    if (entity.getBrand() != null && entity.getBrand().size() > 0) {
                        brandList.clear();
                        brandList.addAll(entity.getBrand());
                    }
                    if (entity.getCat() != null && entity.getCat().size() > 0) {
                        catList.clear();
                        catList.addAll(entity.getCat());
                    }
                    // Rebuilt after every successful load so the filter window holds the latest
                    // brand and category lists; its confirm callback copies the four chosen values
                    // into the shared filters and restarts through doScreen.
                    screenPopWindow = new MallScreenPopWindow(MallClassifyActivity.this, brandList, catList);
                    screenPopWindow.setOnItemClickListener(new MallScreenPopWindow.OnItemClickListener() {
                        @Override
                        public void onClickOKPop(String brands, String cats, String mins, String maxs) {
                            brand = brands;
                            cat = cats;
                            min = mins;
                            max = maxs;
                            doScreen();
                        }
                    });
                }
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // A bundle without a "type" key sets type to null, and that value is then sent with
            // each search.
            type = extras.getString("type");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == search_back) {
            finish();
        } else if (v == search_content) {
            readyGo(MallSearchActivity.class);
        } else if (v == rlMallRank) {
            if (rankWindow != null) {
                rankWindow.showAsDropDown(v);
            }
        } else if (v == rlMallArray) {
            // layoutType 0 means list and 1 means a two-column grid; the adapter type, the layout
            // manager and this flag are switched together so the adapter draws items for the
            // manager in use.
            if (layoutType == 0) {
                ivMallArray.setImageResource(R.mipmap.mall_horizontal);
                adapter.setType(1);
                xRecyclerViewMallClassify.setLayoutManager(new GridLayoutManager(this, 2));
                adapter.notifyDataSetChanged();
                layoutType = 1;
            } else {
                ivMallArray.setImageResource(R.mipmap.mall_vertical);
                adapter.setType(0);
                xRecyclerViewMallClassify.setLayoutManager(new LinearLayoutManager(this));
                adapter.notifyDataSetChanged();
                layoutType = 0;
            }
        } else if (v == rlMallScreen) {
            if (screenPopWindow != null) {
                screenPopWindow.showAsDropDown(v);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Advancing before the call makes the request use the new number; for example, after the
        // first page, page becomes 2 and requestedPage holds 2.
        page++;
        final int requestedPage = page;
        HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page), new SuccessLoadingListenter() {
            // No loading overlay here, so the list stays visible while the next page loads.
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                MallSearchEntity entity = FastJsonTo.StringToObject(MallClassifyActivity.this, result, MallSearchEntity.class);
                if (entity != null) {
                    if (entity.getList() != null && entity.getList().size() > 0) {
                        goodsList.addAll(entity.getList());
                        adapter.setList(goodsList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewMallClassify.loadMoreComplete();
                    } else {
                        // An empty page marks the end of the results, so further scrolling stops
                        // asking for more.
                        xRecyclerViewMallClassify.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {
                // Steps back only if page still equals the failed request's number: a failed page
                // 2 returns page to 1 so the next scroll asks for 2 again, but if doScreen reset
                // page to 1 meanwhile, the reset is kept.
                if (page == requestedPage) {
                    page--;
                }
                xRecyclerViewMallClassify.loadMoreComplete();
            }
        });
    }
}
