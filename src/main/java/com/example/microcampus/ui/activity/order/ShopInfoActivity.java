/*
 * Shows one shop's goods in a two-column grid under an image banner, using the shop name and id
 * passed in the launch extras. getBundleExtras fills shopName and shopId, which the title and
 * every request read, so the extras must be read before either. loadData fetches page 1 and fills
 * the banner, the chat id and the goods. onRefresh goes back to page 1 and replaces the goods,
 * while onLoadMore fetches the next page and appends it. All three write into the shared goodsList
 * that the adapter holds, and the banner click reads adList.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺信息
 *
 */

public class ShopInfoActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnBannerClickListener {

    @BindView(R.id.xRecyclerView_shop_info)
    XRecyclerView xRecyclerViewShopInfo;
    @BindView(R.id.iv_shop_info_customer_service)
    ImageView ivShopInfoCustomerService;
    /**
     * Toolbar title, set from the "shop_name" extra.
     */
    private String shopName;

    /**
     * Supplier id sent with every goods request, from the "shop_id" extra.
     */
    private String shopId;

    /**
     * Set from the response's apay_id only when that is non-empty; until then it is null and the
     * customer-service tap shows the not-open toast.
     */
    private String chatUserId;

    /**
     * Page of the last goods request: starts at 1, onRefresh resets it, onLoadMore increments it
     * and steps it back on failure.
     */
    private int page = 1;

    private ShopInfoAdapter adapter;

    /**
     * Banner items as last loaded, kept so OnBannerClick can index into them by position.
     */
    private List<Advertisement> adList = new ArrayList<>();

    private Banner banner;


    /**
     * One list shared by all three requests and handed to the adapter by reference, so clearing or
     * appending here changes the adapter's data before setList notifies it.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(shopName);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.shopping_cart);
        tvToolbarRightWord.setText(R.string.shopping_cart);

        // Tapping the cart icon opens the shopping cart screen.
        ivToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ShopCarActivity.class);

            }
        });

        ivShopInfoCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no chat id from the server, the user is told chat is not open.
                if (TextUtils.isEmpty(chatUserId)) {
                    ToastUtil.showShort(ShopInfoActivity.this, getString(R.string.not_open_chat));
                    return;
                }
            }
        });


        // Two goods per row; the banner header added below sits above the grid.
        xRecyclerViewShopInfo.setLayoutManager(new GridLayoutManager(this, 2));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_banner, null);
        banner = view.findViewById(R.id.banner);
        // The cast requires the banner's parent in layout_banner to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Height is 7/15 of the screen width with integer division first: on a 1080 px screen
        // 1080/15 = 72, times 7 gives 504 px.
        layoutParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(layoutParams);
        banner.setOnBannerClickListener(this);
        // The inflated banner layout becomes the list header, so it scrolls with the goods.
        xRecyclerViewShopInfo.addHeaderView(view);
        adapter = new ShopInfoAdapter(this);
        xRecyclerViewShopInfo.setAdapter(adapter);
        // Pull-to-refresh and load-more go to onRefresh and onLoadMore.
        xRecyclerViewShopInfo.setLoadingListener(this);


    }

    @Override
    protected void loadData() {

        // First load; before, success and fail drive the base class's loading, content, empty and
        // error states.
        HttpPost.getStringData(this, ShopApiPresent.getGoodsListBySupplier(shopId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String sucessJson) {
                showSuccess();
                // A null parse result leads to the empty state below.
                ShopInfoEntity shopInfoEntity = FastJsonTo.StringToObject(ShopInfoActivity.this, sucessJson, ShopInfoEntity.class);
                if (shopInfoEntity != null) {
                    List<Advertisement> bannerList = shopInfoEntity.getShow_pic();
                    // The banner shows only when the response has at least one picture; otherwise
                    // GONE removes it from the layout.
                    if (bannerList != null && bannerList.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        // Copied into adList so the banner and the click handler share the same
                        // items.
                        adList.clear();
                        adList.addAll(bannerList);
                        banner.setList(adList).setImageLoader(new GlideImageLoader()).start();
                        banner.setBannerAnimation(AccordionTransformer.class);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    // An empty apay_id leaves any earlier chat id in place.
                    if (!TextUtils.isEmpty(shopInfoEntity.getApay_id())) {
                        chatUserId = shopInfoEntity.getApay_id();
                    }
                    List<GoodsEntity> shopList = shopInfoEntity.getGoods_info();
                    // An empty goods list leaves the grid as it was, unlike onRefresh, which
                    // clears it.
                    if (shopList != null && shopList.size() > 0) {
                        goodsList.clear();
                        goodsList.addAll(shopList);
                        adapter.setList(goodsList);
                    }


                } else {
                    showEmpty("", 0);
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
    protected void getBundleExtras(Bundle extras) {
        // With null extras, shopName and shopId stay null.
        if (extras != null) {
            shopName = extras.getString("shop_name");
            shopId = extras.getString("shop_id");
        }
    }

    @Override
    public void onRefresh() {
        // Reset so the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.getGoodsListBySupplier(shopId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String sucessJson) {
                ShopInfoEntity shopInfoEntity = FastJsonTo.StringToObject(ShopInfoActivity.this, sucessJson, ShopInfoEntity.class);
                if (shopInfoEntity != null) {
                    // Cleared even when goods_info is null, so a refresh with no goods empties the
                    // grid.
                    goodsList.clear();
                    if (shopInfoEntity.getGoods_info() != null) {
                        goodsList.addAll(shopInfoEntity.getGoods_info());
                    }
                    adapter.setList(goodsList);

                }
                // Ends the refresh indicator whether or not the response parsed.
                xRecyclerViewShopInfo.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            // The page's loading state is left alone during a pull refresh.
            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; fail steps it back, so after page 1 a failed load-more
        // for page 2 leaves page at 1 and the next try asks for 2 again.
        page++;
        HttpPost.getStringData(this, ShopApiPresent.getGoodsListBySupplier(shopId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String sucessJson) {
                ShopInfoEntity shopInfoEntity = FastJsonTo.StringToObject(ShopInfoActivity.this, sucessJson, ShopInfoEntity.class);
                if (shopInfoEntity != null) {
                    List<GoodsEntity> shopList = shopInfoEntity.getGoods_info();
                    // A missing or empty page marks the end: setNoMore(true) stops further
                    // load-more, and page keeps its incremented value.
                    if (shopList != null && shopList.size() > 0) {
                        // Appended to the shared list, then setList redraws every row.
                        goodsList.addAll(shopList);
                        adapter.setList(goodsList);
                        xRecyclerViewShopInfo.loadMoreComplete();
                    } else {
                        xRecyclerViewShopInfo.setNoMore(true);
                    }

                } else {
                    // A null parse result ends the load-more indicator without marking the end.
                    xRecyclerViewShopInfo.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                // Undo the increment so the same page is requested next time.
                page--;
                ToastUtil.showShort(ShopInfoActivity.this, error);
                xRecyclerViewShopInfo.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * 点击bannerItem
     * @param position index
     */
    @Override
    public void OnBannerClick(int position) {
        // position must be below adList.size(); the check only guards an empty list.
        if (adList != null && adList.size() > 0) {

            // Ad type "0" or an empty link opens goods detail with the ad's id; otherwise the link
            // opens in the web view. For example, type "1" with a link goes to WebViewActivity,
            // and type "1" with an empty link goes to goods detail.
            if ("0".equals(adList.get(position).getAd_type()) || TextUtils.isEmpty(adList.get(position).getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adList.get(position).getId());
                readyGo(GoodsDetailsActivity.class, bundle);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", adList.get(position).getAd_link());
                readyGo(WebViewActivity.class, bundle);
            }
        }

    }
}
