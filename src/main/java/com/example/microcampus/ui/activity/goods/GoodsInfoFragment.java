/*
 * Shows one goods item's detail page and handles buying it. The goods id comes from the fragment
 * arguments. loadData fetches the goods info, setInfo fills the banner, badge title, prices,
 * stock, shop, collection icon and recommended list, and getGoodsDetails then loads the
 * image-and-text detail list. A quantity field with minus and plus buttons is kept between 1 and
 * the stock. It is checked as the user types and again when the soft keyboard closes, which is
 * detected from root layout changes. Bottom-bar clicks open chat or the shop page, add to the
 * cart, buy, or toggle collection. The handlers that read the stock assume goodsInfoEntity has
 * already been loaded.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.dialog.GoodsStockDialog;
import com.example.microcampus.entity.ConfirmOrderEntity;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.GoodsInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.order.ConfirmOrderActivity;
import com.example.microcampus.ui.activity.order.ShopCarActivity;
import com.example.microcampus.ui.activity.order.ShopInfoActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.GoodsInfo.GradationScrollView;
import com.example.microcampus.widget.GoodsInfo.ScrollViewContainer;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single click listener for every button, telling them apart by view identity. It is
 * also the layout-change listener on the root view that detects the soft keyboard.
 */
public class GoodsInfoFragment extends BaseFragment implements View.OnClickListener, View.OnLayoutChangeListener {

    @BindView(R.id.banner_goods_inf_top_img)
    Banner bannerGoodsInfTopImg;
    @BindView(R.id.tv_goods_info_top_title)
    TextView tvGoodsInfoTopTitle;
    @BindView(R.id.tv_goods_info_top_original_price)
    TextView tvGoodsInfoTopOriginalPrice;
    @BindView(R.id.tv_goods_info_top_price)
    TextView tvGoodsInfoTopPrice;
    @BindView(R.id.tv_goods_info_top_romotion)
    TextView tvGoodsInfoTopRomotion;
    @BindView(R.id.tv_goods_info_top_minus)
    TextView tvGoodsInfoTopMinus;
    @BindView(R.id.tv_goods_info_top_goods_num)
    EditText tvGoodsInfoTopGoodsNum;
    @BindView(R.id.tv_goods_info_top_plus)
    TextView tvGoodsInfoTopPlus;
    @BindView(R.id.tv_goods_info_top_buyers_num)
    TextView tvGoodsInfoTopBuyersNum;
    @BindView(R.id.tv_goods_info_top_express)
    TextView tvGoodsInfoTopExpress;
    @BindView(R.id.tv_goods_info_top_integral)
    TextView tvGoodsInfoTopIntegral;
    @BindView(R.id.tv_goods_info_top_shop_name)
    TextView tvGoodsInfoTopShopName;
    @BindView(R.id.tv_goods_info_top_praise_rate)
    TextView tvGoodsInfoTopPraiseRate;
    @BindView(R.id.rv_goods_info_top_list)
    RecyclerView rvGoodsInfoTopList;
    @BindView(R.id.tv_good_detail_bottom_imgList)
    TextView tvGoodDetailBottomImgList;
    @BindView(R.id.nlv_good_detail_bottom_imgList)
    RecyclerView nlvGoodDetailBottomImgList;
    @BindView(R.id.tv_good_detail_bottom_collection)
    TextView tvGoodDetailBottomCollection;
    @BindView(R.id.tv_good_detail_bottom_shop_cart)
    TextView tvGoodDetailBottomShopCart;
    @BindView(R.id.tv_good_detail_bottom_buy)
    TextView tvGoodDetailBottomBuy;
    @BindView(R.id.tv_goods_info_top_store)
    TextView tvGoodInfoTopStore;
    @BindView(R.id.scrollview)
    GradationScrollView scrollview;
    @BindView(R.id.sv_container)
    ScrollViewContainer svContainer;
    @BindView(R.id.ll_good_detail_service)
    LinearLayout llGoodDetailService;
    @BindView(R.id.tv_good_detail_bottom_custom_service)
    TextView tvGoodDetailBottomCustomService;
    @BindView(R.id.root_layout)
    View activityRootView;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    @BindView(R.id.ll_goods_info_top_list_content)
    LinearLayout llGoodsInfoTopListContent;

    /**
     * Adapter for the recommended goods list. Its click handler reads goods ids back from this
     * adapter's data source.
     */
    RecommendGoodsAdapter adapter;
    /**
     * The host activity, taken in onAttach. It receives the view index reported by the scroll
     * container.
     */
    private onShowListener listener;
    private ImageTextGoodsAdapter imageTextGoodsAdapter;  // 图文详情适配器
    /**
     * Dialog shown when the quantity typed in exceeds the stock. It is created early and recreated
     * in onLayoutChange if it is null.
     */
    private GoodsStockDialog dialog;
    /**
     * Goods id read from the arguments. Every request in this fragment sends it: info, details,
     * cart, buy and collection.
     */
    private String id = "";
    /**
     * Stays null until an info request parses successfully. The text watcher, the plus button,
     * setTextView and onLayoutChange read its stock without a null check, so they depend on
     * loadData having succeeded.
     */
    private GoodsInfoEntity goodsInfoEntity = null;
    /**
     * Icon drawn above the collection button when the item is collected; top_b is the icon for the
     * uncollected state. Both are loaded once and reused on every toggle.
     */
    Drawable top_y = null;
    Drawable top_b = null;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//判断软键盘弹起的阈值，屏幕高度的1/3

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_goods_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes it a requirement that the host activity implements onShowListener; any
        // other host throws ClassCastException on attach.
        listener = (onShowListener) context;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        // It is paired with unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);//注册事件
        screenHeight = ScreenUtil.getScreenHeight();
        // Worked example: a 1920-pixel-high screen gives a threshold of 640. A jump of the root
        // view's bottom edge larger than that counts as the keyboard opening or closing.
        keyHeight = screenHeight / 3;
        // The caller must put the goods id in the arguments under "id".
        id = getArguments().getString("id");
        top_y = getActivity().getResources().getDrawable(R.mipmap.goods_collection_y);
        top_b = getActivity().getResources().getDrawable(R.mipmap.goods_collection_b);
        // Setting the banner height to the screen width makes the image area square. For example,
        // a 1080-pixel-wide screen gets a 1080 by 1080 banner.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerGoodsInfTopImg.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = ScreenUtil.getScreenWidth();// 高度设为屏幕宽度
        bannerGoodsInfTopImg.setLayoutParams(linearParams);
        bannerGoodsInfTopImg.setBannerStyle(2);
        bannerGoodsInfTopImg.isAutoPlay(false);
        // Both lists turn off nested scrolling so the enclosing scroll view handles the scroll
        // gesture. The lists then scroll together with the rest of the page.
        rvGoodsInfoTopList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGoodsInfoTopList.setHasFixedSize(true);
        rvGoodsInfoTopList.setNestedScrollingEnabled(false);
        adapter = new RecommendGoodsAdapter(getContext());
        rvGoodsInfoTopList.setAdapter(adapter);

        // The image-and-text detail list below the goods info uses the same setup. getGoodsDetails
        // fills it, or swaps it for a placeholder text view when there are no details.
        nlvGoodDetailBottomImgList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        nlvGoodDetailBottomImgList.setHasFixedSize(true);
        nlvGoodDetailBottomImgList.setNestedScrollingEnabled(false);
        imageTextGoodsAdapter = new ImageTextGoodsAdapter(getContext());
        nlvGoodDetailBottomImgList.setAdapter(imageTextGoodsAdapter);

        // All of these clicks go to onClick, which branches on which view was clicked.
        tvGoodsInfoTopMinus.setOnClickListener(this);
        tvGoodsInfoTopPlus.setOnClickListener(this);
        tvGoodDetailBottomCollection.setOnClickListener(this);
        tvGoodDetailBottomShopCart.setOnClickListener(this);
        tvGoodDetailBottomBuy.setOnClickListener(this);
        llGoodDetailService.setOnClickListener(this);
        tvGoodDetailBottomCustomService.setOnClickListener(this);
        //库存对话框
        dialog = new GoodsStockDialog(getContext());
        // Normalizes the quantity on every edit. The normalization calls setText, so this watcher
        // runs again on its own output.
        tvGoodsInfoTopGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = String.valueOf(s);
                if (!TextUtils.isEmpty(number)) {
                    // The value is parsed before the leading zero is stripped. A leading zero does
                    // not change the number, so the stock check below sees the same value either
                    // way.
                    int integer = Integer.parseInt(number);
                    if (number.length() >= 2) {
                        // Removes one leading zero per pass. Because setText runs this watcher
                        // again, "007" becomes "07" and then "7". A lone "0" has length 1 and is
                        // left here; onLayoutChange turns it into "1" when the keyboard closes.
                        if (number.subSequence(0, 1).equals("0")) {
                            tvGoodsInfoTopGoodsNum.setText(number.subSequence(1, number.length()));
                        }
                    }
                    // An over-stock value is not changed here. The keyboard is closed, and the
                    // keyboard-hidden branch of onLayoutChange then shows the stock dialog and
                    // clamps the text to the stock.
                    if (integer > goodsInfoEntity.getInfo().getStore()) {
                        BaseTools.closeKeyBord(getActivity());
                    }
                    // Updates the minus and plus colors for the current text. Stock comes from
                    // goodsInfoEntity, so this only works once the info has loaded.
                    setTextView();
                }
            }
        });
        //上下滑动监听
        svContainer.setOnShowViewListener(new ScrollViewContainer.onShowCurrentViewListener() {
            @Override
            public void onShowView(int showView) {
                // Passes the container's view index to the host activity unchanged.
                if (listener != null) listener.onShowView(showView);
            }
        });
        //推荐商品点击监听
        adapter.setOnItemClickListener(new RecommendGoodsAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // The bound is the size of goodsInfoEntity's data list, which is the list setInfo
                // hands to the adapter. The position therefore indexes the same items.
                if (position < goodsInfoEntity.getData().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapter.getDataSource().get(position).getGoods_id());
                    readyGo(GoodsDetailsActivity.class, bundle);
                    // Finishes the current activity after opening the recommended goods, so moving
                    // from one item to another replaces this page instead of stacking detail
                    // pages.
                    getActivity().finish();
                }
            }
        });
    }

    //接收事件：返回顶部或刷新商品信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShow(String event) {
        // Two string events are handled here. "onShowCurrentViewListener" asks the container to
        // run setShow. "goodsInfo" re-requests the goods info only; the image-and-text details are
        // not fetched again.
        if ("onShowCurrentViewListener".equals(event)) {
            if (svContainer != null) svContainer.setShow();
        }
        if ("goodsInfo".equals(event)) {
            // Unlike loadData, this calls showSuccess before parsing the response. A failed parse
            // shows the empty state, and a good one refreshes the views through setInfo.
            HttpPost.getStringData(this, ShopApiPresent.GetInfo(id), new SuccessLoadingListenter() {
                @Override
                public void success(String value) {
                    showSuccess();
                    goodsInfoEntity = FastJsonTo.StringToObject(getActivity(), value, GoodsInfoEntity.class);
                    if (goodsInfoEntity != null) {
                        setInfo();
                    } else {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                }

                @Override
                public void fail(String value) {
                    showError(value);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard detector is attached to the root view each time the fragment resumes.
        // onLayoutChange compares the old and new bottom edges of that view.
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // svContainer must sit inside a FrameLayout for this cast to hold. Its bottom margin is
        // switched between 0 and 45dp to match the bottom bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svContainer.getLayoutParams();
        // A zero bottom on either side means the view has not been laid out yet, so that case is
        // skipped. Keyboard open: with keyHeight 640, a bottom going from 1800 to 1000 shrinks by
        // 800, so the bottom bar is hidden and the margin removed to free the space.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            llGoodDetailBottom.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
            svContainer.setLayoutParams(layoutParams);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            llGoodDetailBottom.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, ScreenUtil.dp2px(45));
            svContainer.setLayoutParams(layoutParams);
            //软键盘收起后校验输入数量
            String num = tvGoodsInfoTopGoodsNum.getText().toString().trim();
            // Example with stock 5: typing "8" and closing the keyboard shows the dialog and sets
            // the text to "5". "0" becomes "1", and "012" loses one zero here while the text
            // watcher strips the rest.
            if (!TextUtils.isEmpty(num)) {
                int integer = Integer.parseInt(num);
                if (num.equals("0")) {
                    tvGoodsInfoTopGoodsNum.setText("1");
                } else if (num.subSequence(0, 1).equals("0")) {
                    tvGoodsInfoTopGoodsNum.setText(num.subSequence(1, num.length()));
                }
                if (integer > goodsInfoEntity.getInfo().getStore()) {
                    BaseTools.closeKeyBord(getActivity());
                    if (dialog != null) {
                        dialog.showDialog();
                    } else {
                        dialog = new GoodsStockDialog(getContext());
                        dialog.showDialog();
                    }
                    // Each setText here runs the text watcher again. The watcher repeats
                    // leading-zero stripping and the color refresh on the clamped value.
                    tvGoodsInfoTopGoodsNum.setText("" + goodsInfoEntity.getInfo().getStore());
                }
                setTextView();
            } else {
                // An empty field becomes "1" when the keyboard closes, so 1 is the minimum
                // quantity left in the field.
                tvGoodsInfoTopGoodsNum.setText("1");
            }
        }
    }

    /**
     * Implemented by the host activity to learn which view the scroll container shows. onAttach
     * requires it.
     */
    public interface onShowListener {
        public void onShowView(int showView);
    }

    @Override
    public void onClick(View v) {
        if (v == tvGoodDetailBottomCustomService) {
            // A null Apay_id ignores the click silently, while an empty one shows a toast that
            // chat is not open. Only a non-empty id opens the chat screen from AppService.
            if (goodsInfoEntity != null && goodsInfoEntity.getInfo() != null && goodsInfoEntity.getInfo().getApay_id() != null) {
                if (!TextUtils.isEmpty(goodsInfoEntity.getInfo().getApay_id())) {
                    startActivity(AppService.Instance().getChattingActivityIntent(getContext(), goodsInfoEntity.getInfo().getApay_id()));
                } else {
                    ToastUtil.showShort(getContext(), getString(R.string.not_open_chat));
                }
            }
        } else if (v == llGoodDetailService) {
            if (goodsInfoEntity != null && goodsInfoEntity.getInfo() != null) {
                // Asks the app manager to finish any ShopInfoActivity before starting a new one
                // with this supplier's name and id.
                BaseAppManager.getAppManager().finishActivity(ShopInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shop_name", goodsInfoEntity.getInfo().getSupplier_name());
                bundle.putString("shop_id", goodsInfoEntity.getInfo().getSupplier_id());
                readyGo(ShopInfoActivity.class, bundle);
            }
        } else if (v == tvGoodDetailBottomShopCart) {
            // Blocks an empty or zero quantity with a stock-insufficient toast. The quantity is
            // then parsed again for the cart request, whose other arguments are the goods id and
            // 0.
            String goodsNum = tvGoodsInfoTopGoodsNum.getText().toString().trim();
            if (TextUtils.isEmpty(goodsNum)) {
                ToastUtil.showShort(getActivity(), "库存数量不足");
                return;
            }
            if (!TextUtils.isEmpty(goodsNum) && Integer.parseInt(goodsNum) == 0) {
                ToastUtil.showShort(getActivity(), "库存数量不足");
                return;
            }
            HttpPost.getDataDialog(this, ShopApiPresent.UpdCartGoods(id, 0, Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString())), new SuccessListenter() {
                @Override
                public void success(String value) {
                    String str = FastJsonTo.StringToObject(getActivity(), value, String.class);
                    // Only a response that parses to the string "1" counts as added. Other
                    // successful responses show nothing, and failures show the server message.
                    if (!TextUtils.isEmpty(str) && str.equals("1")) {
                        ToastUtil.showShort(getContext(), "添加成功");
                    }
                }

                @Override
                public void fail(String value) {
                    ToastUtil.showShort(getContext(), value);
                }
            });
        } else if (v == tvGoodDetailBottomBuy) {
            String goodsNum = tvGoodsInfoTopGoodsNum.getText().toString().trim();
            if (TextUtils.isEmpty(goodsNum)) {
                ToastUtil.showShort(getActivity(), "库存数量不足");
                return;
            }
            if (!TextUtils.isEmpty(goodsNum) && Integer.parseInt(goodsNum) == 0) {
                ToastUtil.showShort(getActivity(), "库存数量不足");
                return;
            }
            // The path depends on whether the cart button is visible. setInfo hides it only for
            // prom_type "2". Those goods are bought directly; the rest are added to the cart and
            // the user is sent to the cart page once the add returns "1".
            if (tvGoodDetailBottomShopCart.getVisibility() == View.VISIBLE) {//加入购物车，然后从购物车结算
                HttpPost.getDataDialog(this, ShopApiPresent.UpdCartGoods(id, 0, Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString())), new SuccessListenter() {
                    @Override
                    public void success(String value) {
                        String str = FastJsonTo.StringToObject(getActivity(), value, String.class);
                        if (!TextUtils.isEmpty(str) && str.equals("1")) {
                            readyGo(ShopCarActivity.class);//进入购物车
                        }
                    }

                    @Override
                    public void fail(String value) {
                        ToastUtil.showShort(getContext(), value);
                    }
                });
            } else {//立即购买
                // Immediate purchase sends the quantity as a string. The returned order entity,
                // the quantity and type "1" are passed to ConfirmOrderActivity.
                HttpPost.getDataDialog(this, ShopApiPresent.GetImmediately(id, tvGoodsInfoTopGoodsNum.getText().toString()), new SuccessListenter() {
                    @Override
                    public void success(String value) {
                        showSuccess();
                        ConfirmOrderEntity confirmOrderEntity = FastJsonTo.StringToObject(getActivity(), value, ConfirmOrderEntity.class);
                        if (confirmOrderEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", confirmOrderEntity);
                            bundle.putString("dataNum", tvGoodsInfoTopGoodsNum.getText().toString());
                            bundle.putString("type", "1");//立即购买
                            readyGo(ConfirmOrderActivity.class, bundle);
                        }
                    }

                    @Override
                    public void fail(String value) {
                        ToastUtil.showShort(getActivity(), value);
                    }
                });
            }

        } else if (v == tvGoodsInfoTopMinus) {
            // An empty field is set to "1" and the method returns early. The text watcher still
            // refreshes the colors after that setText.
            if (TextUtils.isEmpty(tvGoodsInfoTopGoodsNum.getText().toString())) {
                tvGoodsInfoTopGoodsNum.setText("1");
                return;
            }
            // Decrements only above 1, so the floor is 1. For example, 3 becomes 2, while 1 stays
            // 1 and keeps its grey minus color.
            if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) > 1)
                tvGoodsInfoTopGoodsNum.setText("" + (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) - 1));
            setTextView();
        } else if (v == tvGoodsInfoTopPlus) {
            if (TextUtils.isEmpty(tvGoodsInfoTopGoodsNum.getText().toString())) {
                tvGoodsInfoTopGoodsNum.setText("1");
                return;
            }
            // At exactly the stock a toast reports the limit. Below it the value goes up by one,
            // so with stock 5, 4 becomes 5. A value already above the stock is left unchanged.
            if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) == goodsInfoEntity.getInfo().getStore()) {
                ToastUtil.showShort(getContext(), getString(R.string.quantity_out_of_range));
                return;
            }
            if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) < goodsInfoEntity.getInfo().getStore())
                tvGoodsInfoTopGoodsNum.setText("" + (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) + 1));
            setTextView();
        } else if (v == tvGoodDetailBottomCollection) {//商品收藏
            // The same collection request is sent whatever the current state. The local flag and
            // icon are flipped only when the response parses to "1", and a failure changes
            // nothing.
            HttpPost.getDataDialog(this, ShopApiPresent.AddYGCollection(id), new SuccessListenter() {
                @Override
                public void success(String value) {
                    String str = FastJsonTo.StringToObject(getActivity(), value, String.class);
                    if (!TextUtils.isEmpty(str) && str.equals("1")) {
                        // An empty collection flag is treated as not collected, so a successful
                        // call marks the item collected and shows top_y.
                        if (!TextUtils.isEmpty(goodsInfoEntity.getInfo().getIs_collection())) {
                            if (goodsInfoEntity.getInfo().getIs_collection().equals("1")) {
                                goodsInfoEntity.getInfo().setIs_collection("0");
                                tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_b, null, null);
                            } else {
                                goodsInfoEntity.getInfo().setIs_collection("1");
                                tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_y, null, null);
                            }
                        } else {
                            goodsInfoEntity.getInfo().setIs_collection("1");
                            tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_y, null, null);
                        }
                    }
                }

                @Override
                public void fail(String value) {

                }
            });
        }
    }

    /**
     * The field must hold a number. The minus button turns grey at 1 and black above it; the plus
     * button turns grey at the stock and black below it. Values outside those cases, such as 0 or
     * above the stock, leave the previous colors in place.
     */
    private void setTextView() {
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) > 1)
            tvGoodsInfoTopMinus.setTextColor(getContext().getResources().getColor(R.color.main_black));
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) == 1)
            tvGoodsInfoTopMinus.setTextColor(getContext().getResources().getColor(R.color.main_black_9));
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) == goodsInfoEntity.getInfo().getStore())
            tvGoodsInfoTopPlus.setTextColor(getContext().getResources().getColor(R.color.main_black_9));
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) < goodsInfoEntity.getInfo().getStore())
            tvGoodsInfoTopPlus.setTextColor(getContext().getResources().getColor(R.color.main_black));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        // Initial load. After the info parses, setInfo runs and the detail request starts. That
        // request's before() is empty, so the loading state from here lasts until it succeeds or
        // fails.
        HttpPost.getStringData(this, ShopApiPresent.GetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String value) {
                goodsInfoEntity = FastJsonTo.StringToObject(getActivity(), value, GoodsInfoEntity.class);
                if (goodsInfoEntity != null) {
                    setInfo();
                    getGoodsDetails();
                } else {
                    // showSuccess comes before showEmpty here because no detail request follows to
                    // clear the loading state.
                    showSuccess();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String value) {
                showError(value);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void getGoodsDetails() {
        // Both outcomes call showSuccess so the page leaves the loading state. A failure keeps
        // whatever the detail list showed before, and an empty or null result swaps in the
        // placeholder text view.
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsDetails(id), new SuccessLoadingListenter() {
            @Override
            public void success(String value) {
                showSuccess();
                List<GoodsEntity> dataList = FastJsonTo.StringToList(getActivity(), value, GoodsEntity.class);
                if (dataList != null && dataList.size() > 0) {
                    tvGoodDetailBottomImgList.setVisibility(View.GONE);
                    nlvGoodDetailBottomImgList.setVisibility(View.VISIBLE);
                    imageTextGoodsAdapter.setData(dataList);
                } else {
                    nlvGoodDetailBottomImgList.setVisibility(View.GONE);
                    tvGoodDetailBottomImgList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String value) {
                showSuccess();
            }

            @Override
            public void before() {

            }
        });
    }

    private void setInfo() {
        // Everything up to setTextView depends on info being present. The recommended list further
        // down is handled even when info is null.
        if (goodsInfoEntity.getInfo() != null) {
            GoodsEntity info = goodsInfoEntity.getInfo();
            if (!TextUtils.isEmpty(info.getGoods_name())) {
                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                // Badge images are placed before the name in a fixed order: hot, new, best,
                // promotion for prom_type "3", and group for prom_type "2". Each badge is followed
                // by a space.
                if ("1".equals(info.getIs_hot())) {
                    simplifySpanBuild.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_hot), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("1".equals(info.getIs_new())) {
                    simplifySpanBuild.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_new), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("1".equals(info.getIs_best())) {
                    simplifySpanBuild.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_boutique), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("3".equals(info.getProm_type())) {
                    simplifySpanBuild.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_promotion), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("2".equals(info.getProm_type())) {
                    simplifySpanBuild.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_group), 50, 50).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                simplifySpanBuild.append(info.getGoods_name().trim());
                tvGoodsInfoTopTitle.setText(simplifySpanBuild.build());
            } else {
                tvGoodsInfoTopTitle.setText("");
            }
            // Any positive shipping fee is shown as a charge; zero or less shows the free-shipping
            // label.
            if (info.getShipping_fee() > 0) {
                tvGoodsInfoTopExpress.setText("快递：￥" + info.getShipping_fee() + "元");
            } else {
                tvGoodsInfoTopExpress.setText("包邮");
            }
            tvGoodInfoTopStore.setText("(当前库存:" + info.getStore() + ")");
            // Hiding the cart button for prom_type "2" also switches the buy button to the
            // immediate-purchase path in onClick.
            if (!TextUtils.isEmpty(info.getProm_type()) && info.getProm_type().equals("2")) {
                tvGoodDetailBottomShopCart.setVisibility(View.GONE);
            } else {
                tvGoodDetailBottomShopCart.setVisibility(View.VISIBLE);
            }
            // The promotion line appears only for prom_type "3" with a non-empty promotion name.
            // Otherwise it is hidden and cleared.
            if (!TextUtils.isEmpty(info.getProm_type()) && info.getProm_type().equals("3")) {
                if (!TextUtils.isEmpty(info.getProm_name())) {
                    tvGoodsInfoTopRomotion.setVisibility(View.VISIBLE);
                    tvGoodsInfoTopRomotion.setText("促销：" + info.getProm_name());
                } else {
                    tvGoodsInfoTopRomotion.setVisibility(View.GONE);
                    tvGoodsInfoTopRomotion.setText("");
                }
            } else {
                tvGoodsInfoTopRomotion.setVisibility(View.GONE);
                tvGoodsInfoTopRomotion.setText("");
            }
            if (!TextUtils.isEmpty(info.getGoods_price())) {
                tvGoodsInfoTopPrice.setText(TextUtil.getPriceString(getActivity(), info.getGoods_price()));
            } else {
                tvGoodsInfoTopPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getMarket_price())) {
                tvGoodsInfoTopOriginalPrice.setText("原价:" + info.getMarket_price());
            } else {
                tvGoodsInfoTopOriginalPrice.setText("");
            }
            if (!TextUtils.isEmpty(info.getBuy_count())) {
                tvGoodsInfoTopBuyersNum.setText(info.getBuy_count() + "人购买");
            } else {
                tvGoodsInfoTopBuyersNum.setText("");
            }
            // Points are shown unless they are empty or "0". Score_setting "1" shows the deduction
            // text followed by the percent string; any other setting formats integral_available
            // with the value.
            if (!TextUtils.isEmpty(info.getScore()) && !"0".equals(info.getScore())) {
                tvGoodsInfoTopIntegral.setVisibility(View.VISIBLE);
                if ("1".equals(info.getScore_setting()))
                    tvGoodsInfoTopIntegral.setText(getString(R.string.integral_deduction) + info.getScore() + getString(R.string.per_cent));
                else
                    tvGoodsInfoTopIntegral.setText(String.format(getString(R.string.integral_available), info.getScore()));
            } else {
                tvGoodsInfoTopIntegral.setVisibility(View.GONE);
                tvGoodsInfoTopIntegral.setText("");
            }
            if (!TextUtils.isEmpty(info.getSupplier_name())) {
                tvGoodsInfoTopShopName.setVisibility(View.VISIBLE);
                tvGoodsInfoTopShopName.setText(info.getSupplier_name());
            } else {
                // INVISIBLE keeps the shop name's space in the row, unlike the GONE used for the
                // other hidden fields.
                tvGoodsInfoTopShopName.setVisibility(View.INVISIBLE);
                tvGoodsInfoTopShopName.setText("");
            }
            if (!TextUtils.isEmpty(info.getFavorable_rate())) {
                tvGoodsInfoTopPraiseRate.setText("好评率" + info.getFavorable_rate() + "%");
            } else {
                tvGoodsInfoTopPraiseRate.setText("");
            }
            // A collection flag of "1" shows top_y. Empty or any other value shows top_b, matching
            // how the collection click reads the same flag.
            if (!TextUtils.isEmpty(info.getIs_collection())) {
                if (info.getIs_collection().equals("1")) {
                    tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_y, null, null);
                } else {
                    tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_b, null, null);
                }
            } else {
                tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_b, null, null);
            }
            // Each image URL is wrapped in an Advertisement. The banner is given that list and a
            // Glide loader, started, and then assigned its page animation.
            if (info.getImg() != null && info.getImg().size() > 0) {
                bannerGoodsInfTopImg.setVisibility(View.VISIBLE);
                List<Advertisement> adverList = new ArrayList();
                for (int i = 0; i < info.getImg().size(); i++) {
                    adverList.add(new Advertisement(info.getImg().get(i)));
                }
                bannerGoodsInfTopImg.setList(adverList)
                        .setImageLoader(new GlideImageLoader())
                        .start();
                bannerGoodsInfTopImg.setBannerAnimation(AccordionTransformer.class);
            } else {
                bannerGoodsInfTopImg.setVisibility(View.GONE);
            }
            // Refreshes the button colors now that the stock is known.
            setTextView();
        }
        // The recommended section is shown only when the data list is non-empty. Its items also
        // set the bound used by the adapter's click handler.
        if (goodsInfoEntity.getData() != null && goodsInfoEntity.getData().size() > 0) {
            llGoodsInfoTopListContent.setVisibility(View.VISIBLE);
            adapter.setData(goodsInfoEntity.getData());
        } else {
            llGoodsInfoTopListContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initViewsAndEvents.
        EventBus.getDefault().unregister(this);//解除事件注册
    }
}
