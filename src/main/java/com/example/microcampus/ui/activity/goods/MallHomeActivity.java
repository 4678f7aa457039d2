/*
 * Shows the campus mall home screen: a scrolling list of recommended goods under a header that
 * holds a banner carousel, three advert images, four category shortcuts and a daily-recommendation
 * image. initViewsAndEvents builds the header and wires the clicks. loadData and onRefresh fetch
 * page 1 and hand the parsed MallEntity to setInfo, which fills the header and replaces the list.
 * onLoadMore fetches later pages and appends only their goods. The stored mallEntity is what
 * onClick reads when an advert image is tapped, while banner taps read the banner's own
 * advertisement list.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.MallEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.order.ShopCarActivity;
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
 * Serves as its own click listener for the toolbar, header and advert views, as the banner click
 * listener, and as the list's refresh and load-more listener, so all three kinds of callback are
 * handled in this class.
 */
public class MallHomeActivity extends BaseActivity implements View.OnClickListener, OnBannerClickListener ,XRecyclerView.LoadingListener{

    @BindView(R.id.rv_mall_home)
    XRecyclerView rvMallHome;

    private View home;

    private RecommendGoodsAdapter adapter;

    /**
     * Last page requested from the index endpoint. loadData and onRefresh reset it to 1 and
     * onLoadMore increments it before requesting, so the first load-more asks for page 2.
     */
    private int page = 1;

    /**
     * These header views are found in the inflated header layout in initViewsAndEvents rather than
     * bound by annotation, so they stay null until that method has run.
     */
    Banner bannerHome;
    TextView tvTopHot;
    TextView tvTopFlashPurchase;
    TextView tvTopIntegral;
    TextView tvTopMore;
    ImageView ivTopGoodOne;
    ImageView ivTopGoodTwo;
    ImageView ivTopGoodThree;
    ImageView ivTopRecommendedDaily;

    //轮播图数据
    private List<Advertisement> advertisements;

    /**
     * Holds the response from the latest first-page load. setInfo renders it and onClick reads its
     * advert list, while load-more responses never replace it.
     */
    private MallEntity mallEntity;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mall_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        ivToolbarRight.setImageResource(R.mipmap.shopping_cart);
        tvToolbarRightWord.setText(R.string.shopping_cart);
        ivToolbarRight2.setImageResource(R.mipmap.mall_search);
        tvToolbarRight2Word.setText(R.string.search);
        toolbarTitle.setText(getString(R.string.mall));
        toolbarBack.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);
        ivToolbarRight2.setOnClickListener(this);
        rvMallHome.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The header layout is inflated without a parent and added as the list's header view, so
        // it scrolls with the goods; its children must be looked up from this view, not from the
        // activity.
        home = View.inflate(this, R.layout.activity_mall_home_top, null);
        rvMallHome.addHeaderView(home);
        rvMallHome.setLoadingListener(this);
        bannerHome = home.findViewById(R.id.b_mall_home_top_banner);
        tvTopHot = home.findViewById(R.id.tv_mall_home_top_hot);
        tvTopFlashPurchase = home.findViewById(R.id.tv_mall_home_top_flash_purchase);
        tvTopIntegral = home.findViewById(R.id.tv_mall_home_top_integral);
        tvTopMore = home.findViewById(R.id.tv_mall_home_top_more);
        ivTopGoodOne = home.findViewById(R.id.iv_mall_home_top_good_one);
        ivTopGoodTwo = home.findViewById(R.id.iv_mall_home_top_good_two);
        ivTopGoodThree = home.findViewById(R.id.iv_mall_home_top_good_three);
        ivTopRecommendedDaily = home.findViewById(R.id.iv_mall_home_top_recommended_daily);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bannerHome.getLayoutParams();
        // The banner height is 5/11 of the screen width with the division done first in integers:
        // a 1080-pixel-wide screen gives 1080/11 = 98, times 5 = 490 pixels.
        layoutParams1.height = ScreenUtil.getScreenWidth() / 11 * 5;
        bannerHome.setLayoutParams(layoutParams1);
        bannerHome.setOnBannerClickListener(this);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivTopGoodOne.getLayoutParams();
        // The advert images share the screen width minus 30dp. The first is two thirds of that
        // tall and the other two one third each, so the two short ones together match the tall
        // one; if dp2px(30) yields 90 on a 1080-wide screen, the heights are 990/3*2 = 660 and
        // 330.
        layoutParams2.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(30))/3*2;
        ivTopGoodOne.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivTopGoodTwo.getLayoutParams();
        layoutParams3.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(30))/3;
        ivTopGoodTwo.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ivTopGoodThree.getLayoutParams();
        layoutParams4.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(30))/3;
        ivTopGoodThree.setLayoutParams(layoutParams4);
        ivTopGoodOne.setOnClickListener(this);
        ivTopGoodTwo.setOnClickListener(this);
        ivTopGoodThree.setOnClickListener(this);
        tvTopHot.setOnClickListener(this);
        tvTopFlashPurchase.setOnClickListener(this);
        tvTopIntegral.setOnClickListener(this);
        tvTopMore.setOnClickListener(this);

        adapter = new RecommendGoodsAdapter(this);
        rvMallHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecommendGoodsAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Positions beyond the adapter's current list are ignored, so a click with no
                // matching goods entry does nothing instead of throwing.
                if (position < adapter.getDataSource().size()) {
                    // Asks the app manager to finish any tracked GoodsDetailsActivity before
                    // opening a new one with the tapped goods id; every goods link on this screen
                    // follows the same pattern.
                    BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",adapter.getDataSource().get(position).getGoods_id());
                    readyGo(GoodsDetailsActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting the page on a full reload keeps a later load-more continuing from page 2.
        page = 1;
        // before() shows the loading state and success() switches to content before parsing, so a
        // response that cannot be parsed ends on the empty state instead.
        HttpPost.getStringData(this, ShopApiPresent.Index(1), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                showSuccess();
                mallEntity = FastJsonTo.StringToObject(MallHomeActivity.this, string, MallEntity.class);
                if (mallEntity != null) {
                    setInfo();
                }else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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

    @Override
    public void onRefresh() {
        // Makes the same first-page request as loadData but without the full-screen loading state;
        // both success and failure end the pull-to-refresh indicator.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.Index(1), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                mallEntity = FastJsonTo.StringToObject(MallHomeActivity.this, string, MallEntity.class);
                if (mallEntity != null) {
                    setInfo();
                }else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                rvMallHome.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                rvMallHome.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, ShopApiPresent.Index(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                MallEntity goodsEntities = FastJsonTo.StringToObject(MallHomeActivity.this, string, MallEntity.class);
                // A null response, a missing list or an empty list counts as the end of data and
                // stops further load-more. Otherwise the goods are appended and the footer is
                // reset for the next load.
                if (goodsEntities != null && goodsEntities.getData() != null && goodsEntities.getData().size() > 0) {
                    adapter.addData(goodsEntities.getData());
                    rvMallHome.loadMoreComplete();
                }else {
                    rvMallHome.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // A failed page is reported as a short toast and also stops load-more, leaving the
                // goods already shown in place.
                ToastUtil.showShort(MallHomeActivity.this, msg);
                rvMallHome.setNoMore(true);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Renders mallEntity into the header and the list, so callers must first check that it is not
     * null. Each section is hidden or set to defaults on its own, depending on whether its list
     * has entries.
     */
    private void setInfo() {
        //设置轮播图
        if (mallEntity.getTop() != null && mallEntity.getTop().size()>0) {
            // A fresh list is built on each render. Each top entry becomes an Advertisement whose
            // id is the goods id, which OnBannerClick later reads back to open the detail page.
            advertisements = new ArrayList<>();
            bannerHome.setVisibility(View.VISIBLE);
            for (int i=0;i<mallEntity.getTop().size();i++){
                Advertisement advertisement = new Advertisement(mallEntity.getTop().get(i).getGoods_id(),"",
                        mallEntity.getTop().get(i).getImg_url(),"");
                advertisements.add(advertisement);
            }
            bannerHome.setList(advertisements)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            bannerHome.setBannerAnimation(AccordionTransformer.class);

        }else {
            bannerHome.setVisibility(View.GONE);
        }
        //设置广告位图片
        if (mallEntity.getAd()!=null && mallEntity.getAd().size()>0){
            if (mallEntity.getAd().size()>0){
                ILFactory.getLoader().loadNet(ivTopGoodOne,mallEntity.getAd().get(0).getImg_url(),null);
                if (mallEntity.getAd().size()>1){
                    ILFactory.getLoader().loadNet(ivTopGoodTwo,mallEntity.getAd().get(1).getImg_url(),null);
                    if (mallEntity.getAd().size()>2){
                        ILFactory.getLoader().loadNet(ivTopGoodThree,mallEntity.getAd().get(2).getImg_url(),null);
                    }else {
                        ivTopGoodThree.setImageResource(R.drawable.ic_default_pic_square);
                    }
                }else {
                    ivTopGoodTwo.setImageResource(R.drawable.ic_default_pic_square);
                    ivTopGoodThree.setImageResource(R.drawable.ic_default_pic_square);
                }
            }else {
                ivTopGoodOne.setImageResource(R.drawable.ic_default_pic_square);
                ivTopGoodTwo.setImageResource(R.drawable.ic_default_pic_square);
                ivTopGoodThree.setImageResource(R.drawable.ic_default_pic_square);
            }
        }
        //设置每日推荐
        if (mallEntity.getData()!=null && mallEntity.getData().size()>0){
            ivTopRecommendedDaily.setVisibility(View.VISIBLE);
            adapter.setData(mallEntity.getData());
        }else {
            ivTopRecommendedDaily.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the toolbar fields of the base class and the
        // header fields set in initViewsAndEvents.
        if (v == toolbarBack) {
            finish();
        }else if (v == ivToolbarRight){
            BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
            readyGo(ShopCarActivity.class);
        }else if (v == ivToolbarRight2){
            BaseAppManager.getAppManager().finishActivity(MallSearchActivity.class);
            readyGo(MallSearchActivity.class);
        }else if (v == tvTopHot){//热门
            Bundle bundle = new Bundle();
            bundle.putString("type","1");
            readyGo(MallClassifyActivity.class,bundle);
        }else if (v == tvTopFlashPurchase){//抢购
            Bundle bundle = new Bundle();
            bundle.putString("type","2");
            readyGo(MallClassifyActivity.class,bundle);
        }else if (v == tvTopIntegral){//积分
            Bundle bundle = new Bundle();
            bundle.putString("type","3");
            readyGo(MallClassifyActivity.class,bundle);
        }else if (v == tvTopMore){
            Bundle bundle = new Bundle();
            bundle.putString("type","0");
            readyGo(MallClassifyActivity.class,bundle);
        }else if (v == ivTopGoodOne){
            if (mallEntity!=null && mallEntity.getAd()!=null && mallEntity.getAd().size()>0 &&
                    !TextUtils.isEmpty(mallEntity.getAd().get(0).getGoods_id())){
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",mallEntity.getAd().get(0).getGoods_id());
                readyGo(GoodsDetailsActivity.class,bundle);
            }
        }else if (v == ivTopGoodTwo){
            if (mallEntity!=null && mallEntity.getAd()!=null && mallEntity.getAd().size()>1 &&
                    !TextUtils.isEmpty(mallEntity.getAd().get(1).getGoods_id())){
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",mallEntity.getAd().get(1).getGoods_id());
                readyGo(GoodsDetailsActivity.class,bundle);
            }
        }else if (v == ivTopGoodThree){
            if (mallEntity!=null && mallEntity.getAd()!=null && mallEntity.getAd().size()>2 &&
                    !TextUtils.isEmpty(mallEntity.getAd().get(2).getGoods_id())){
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",mallEntity.getAd().get(2).getGoods_id());
                readyGo(GoodsDetailsActivity.class,bundle);
            }
        }
    }

    /**
     * Checks the banner's own advertisement list rather than mallEntity, so the index matches what
     * the banner is showing; an index out of range or an empty id is ignored.
     */
    @Override
    public void OnBannerClick(int index) {
        if (bannerHome.getAdvertisements()!=null && bannerHome.getAdvertisements().size()>index &&
                !TextUtils.isEmpty(bannerHome.getAdvertisements().get(index).getId()) ){
            BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id",bannerHome.getAdvertisements().get(index).getId());
            readyGo(GoodsDetailsActivity.class,bundle);
        }

    }
}
