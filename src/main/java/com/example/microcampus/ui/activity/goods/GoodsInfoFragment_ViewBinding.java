/*
 * Binds a GoodsInfoFragment's view fields to the views found under a given root view, and later
 * clears them. The constructor looks up each id under source, checks it against the expected
 * widget class, and stores it in the matching fragment field. unbind() sets every one of those
 * fields back to null and forgets the fragment. The constructor must run once the layout exists,
 * and unbind() may be called only once per binding, because a second call throws.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.GoodsInfo.GradationScrollView;
import com.example.microcampus.widget.GoodsInfo.ScrollViewContainer;
import com.youth.banner.Banner;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind() sets this to null, and that null is how a
   * repeat call is detected.
   */
  private GoodsInfoFragment target;

  /**
   * Every id below must exist under source with a compatible class, or the lookup fails with an
   * error that quotes the field description string, so a layout edit that drops or retypes one of
   * these views breaks construction.
   */
  public GoodsInfoFragment_ViewBinding(GoodsInfoFragment target, View source) {
    this.target = target;

    target.bannerGoodsInfTopImg = Utils.findRequiredViewAsType(source, R.id.banner_goods_inf_top_img, "field 'bannerGoodsInfTopImg'", Banner.class);
    target.tvGoodsInfoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_title, "field 'tvGoodsInfoTopTitle'", TextView.class);
    target.tvGoodsInfoTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_price, "field 'tvGoodsInfoTopPrice'", TextView.class);
    target.tvGoodsInfoTopIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_integral, "field 'tvGoodsInfoTopIntegral'", TextView.class);
    target.tvGoodsInfoTopRomotion = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_romotion, "field 'tvGoodsInfoTopRomotion'", TextView.class);
    target.tvGoodsInfoTopOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_original_price, "field 'tvGoodsInfoTopOriginalPrice'", TextView.class);
    target.tvGoodsInfoTopExpress = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_express, "field 'tvGoodsInfoTopExpress'", TextView.class);
    target.tvGoodsInfoTopBuyersNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_buyers_num, "field 'tvGoodsInfoTopBuyersNum'", TextView.class);
    target.tvGoodsInfoTopMinus = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_minus, "field 'tvGoodsInfoTopMinus'", TextView.class);
    // Although the field name starts with tv, this lookup checks against EditText, so the view
    // with this id must be an EditText or a subclass of it.
    target.tvGoodsInfoTopGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_goods_num, "field 'tvGoodsInfoTopGoodsNum'", EditText.class);
    target.tvGoodsInfoTopPlus = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_plus, "field 'tvGoodsInfoTopPlus'", TextView.class);
    target.tvGoodsInfoTopShopName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_shop_name, "field 'tvGoodsInfoTopShopName'", TextView.class);
    target.tvGoodsInfoTopPraiseRate = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_praise_rate, "field 'tvGoodsInfoTopPraiseRate'", TextView.class);
    target.llGoodDetailService = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_service, "field 'llGoodDetailService'", LinearLayout.class);
    target.rvGoodsInfoTopList = Utils.findRequiredViewAsType(source, R.id.rv_goods_info_top_list, "field 'rvGoodsInfoTopList'", RecyclerView.class);
    target.llGoodsInfoTopListContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_top_list_content, "field 'llGoodsInfoTopListContent'", LinearLayout.class);
    // The two scroll fields expect the app's own GradationScrollView and ScrollViewContainer
    // classes, so the layout must use exactly these widget types for these ids.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", GradationScrollView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollViewContainer.class);
    target.tvGoodDetailBottomCustomService = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_custom_service, "field 'tvGoodDetailBottomCustomService'", TextView.class);
    target.tvGoodDetailBottomCollection = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_collection, "field 'tvGoodDetailBottomCollection'", TextView.class);
    target.tvGoodDetailBottomShopCart = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_shop_cart, "field 'tvGoodDetailBottomShopCart'", TextView.class);
    target.tvGoodDetailBottomBuy = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_buy, "field 'tvGoodDetailBottomBuy'", TextView.class);
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    target.nlvGoodDetailBottomImgList = Utils.findRequiredViewAsType(source, R.id.nlv_good_detail_bottom_imgList, "field 'nlvGoodDetailBottomImgList'", RecyclerView.class);
    target.tvGoodDetailBottomImgList = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_imgList, "field 'tvGoodDetailBottomImgList'", TextView.class);
    target.tvGoodInfoTopStore = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_store, "field 'tvGoodInfoTopStore'", TextView.class);
    // findRequiredView does no class check, so any view with root_layout works here, and the field
    // receives it only as a plain View.
    target.activityRootView = Utils.findRequiredView(source, R.id.root_layout, "field 'activityRootView'");
  }

  @Override
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // Reading the target into a local first lets the null check reject a second unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so even a partly finished
    // unbind leaves it marked as cleared.
    this.target = null;

    // Nulling each reference stops the fragment from holding views that belong to a layout that
    // has been torn down; after this, the fragment must not use these fields until it is bound
    // again.
    target.bannerGoodsInfTopImg = null;
    target.tvGoodsInfoTopTitle = null;
    target.tvGoodsInfoTopPrice = null;
    target.tvGoodsInfoTopIntegral = null;
    target.tvGoodsInfoTopRomotion = null;
    target.tvGoodsInfoTopOriginalPrice = null;
    target.tvGoodsInfoTopExpress = null;
    target.tvGoodsInfoTopBuyersNum = null;
    target.tvGoodsInfoTopMinus = null;
    target.tvGoodsInfoTopGoodsNum = null;
    target.tvGoodsInfoTopPlus = null;
    target.tvGoodsInfoTopShopName = null;
    target.tvGoodsInfoTopPraiseRate = null;
    target.llGoodDetailService = null;
    target.rvGoodsInfoTopList = null;
    target.llGoodsInfoTopListContent = null;
    target.scrollview = null;
    target.svContainer = null;
    target.tvGoodDetailBottomCustomService = null;
    target.tvGoodDetailBottomCollection = null;
    target.tvGoodDetailBottomShopCart = null;
    target.tvGoodDetailBottomBuy = null;
    target.llGoodDetailBottom = null;
    target.nlvGoodDetailBottomImgList = null;
    target.tvGoodDetailBottomImgList = null;
    target.tvGoodInfoTopStore = null;
    target.activityRootView = null;
  }
}
