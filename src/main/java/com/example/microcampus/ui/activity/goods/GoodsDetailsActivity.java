/*
 * Runs a three-tab goods detail screen: a ViewPager holding info, image-text and comment
 * fragments, all given the goods id from the launch extras, under three tab labels that each have
 * an underline view. The field state is the selected page index, 0 to 2, in the same order as
 * pages. Tab clicks and page swipes both set state and call setTitleState, which selects the
 * matching label, shows only its underline and, for page 0, posts an EventBus message.
 * GoodsInfoFragment can also move the underline between the first two tabs through onShowView.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.order.ShopCarActivity;
import com.example.microcampus.ui.activity.order.ShopInfoActivity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, GoodsInfoFragment.onShowListener {


    @BindView(R.id.iv_goods_details_back)
    ImageView ivGoodsDetailsBack;
    @BindView(R.id.iv_goods_details_shopping_cart)
    ImageView ivGoodsDetailsShoppingCart;
    @BindView(R.id.tv_goods_details_goods)
    TextView tvGoodsDetailsGoods;
    @BindView(R.id.line_goods_details_goods)
    View lineGoodsDetailsGoods;
    @BindView(R.id.tv_goods_details_details)
    TextView tvGoodsDetailsDetails;
    @BindView(R.id.line_goods_details_details)
    View lineGoodsDetailsDetails;
    @BindView(R.id.tv_goods_details_comment)
    TextView tvGoodsDetailsComment;
    @BindView(R.id.line_goods_details_comment)
    View lineGoodsDetailsComment;
    @BindView(R.id.viewpager_goods_details)
    ViewPager viewpagerGoodsDetails;

    /**
     * Goods id from the extras, passed to every page; stays empty only if initViewPager runs
     * before getBundleExtras.
     */
    private String id = "";
    /**
     * Selected tab: 0 goods info, 1 image-text details, 2 comments, matching the pager positions.
     */
    private int state = 0;

    /**
     * Page order here fixes each tab's pager position.
     */
    private List<Fragment> pages = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when the key is absent, so a launch without "id" replaces the
        // empty default with null.
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initViewsAndEvents() {
        // Hides the base class title bar; this layout has its own header with back and cart icons.
        rlBaseTitle.setVisibility(View.GONE);
        initViewPager();
        // A fresh pager does not report selecting page 0, where it already starts, so
        // onPageSelected never fires for the first page and the tabs are set here.
        setTitleState(state);
    }

    @Override
    protected void loadData() {

    }


    /**
     * 加载ViewPager
     */
    private void initViewPager() {
        // One Bundle carries the same "id" key to all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        GoodsInfoFragment goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setArguments(bundle);

        GoodsImageTextFragment goodsImageTextFragment = new GoodsImageTextFragment();
        goodsImageTextFragment.setArguments(bundle);

        CommentAllFragment commentAllFragment = new CommentAllFragment();
        commentAllFragment.setArguments(bundle);

        pages.add(goodsInfoFragment);
        pages.add(goodsImageTextFragment);
        pages.add(commentAllFragment);

        // With three pages, a limit of 3 keeps every page alive, so swiping back does not recreate
        // a fragment or lose its loaded data.
        viewpagerGoodsDetails.setOffscreenPageLimit(3);
        viewpagerGoodsDetails.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // Swipes reach onPageSelected, which keeps state and the tab labels in step.
        viewpagerGoodsDetails.setOnPageChangeListener(this);
        viewpagerGoodsDetails.setCurrentItem(state);
    }

    /**
     * 设置标签位置
     */
    private void setTitleState(int state) {

        // Each label is selected only when its index matches. For example, state 1 selects the
        // details label and shows only its underline. The other underlines use INVISIBLE, not
        // GONE, so the header keeps its width.
        tvGoodsDetailsGoods.setSelected(state == 0);
        lineGoodsDetailsGoods.setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);

        tvGoodsDetailsDetails.setSelected(state == 1);
        lineGoodsDetailsDetails.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);

        tvGoodsDetailsComment.setSelected(state == 2);
        lineGoodsDetailsComment.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);

        if (state == 0) {
            // Posted as a plain String event; only subscribers that take String events and match
            // this text react.
            EventBus.getDefault().post("onShowCurrentViewListener");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @OnClick({R.id.iv_goods_details_back, R.id.iv_goods_details_shopping_cart, R.id.tv_goods_details_goods,
            R.id.tv_goods_details_details, R.id.tv_goods_details_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_back:
                finish();
                break;
            case R.id.iv_goods_details_shopping_cart:
                // Asks the app manager to finish ShopInfoActivity before the cart opens.
                BaseAppManager.getAppManager().finishActivity(ShopInfoActivity.class);
                readyGo(ShopCarActivity.class);
                break;
            case R.id.tv_goods_details_goods:
                // When the tapped tab is already current, the pager fires no onPageSelected, so
                // the labels are updated directly. When the page does change, onPageSelected
                // repeats the same update, which does no harm.
                state = 0;
                viewpagerGoodsDetails.setCurrentItem(0);
                setTitleState(state);
                break;
            case R.id.tv_goods_details_details:
                state = 1;
                viewpagerGoodsDetails.setCurrentItem(1);
                setTitleState(state);
                break;
            case R.id.tv_goods_details_comment:
                state = 2;
                viewpagerGoodsDetails.setCurrentItem(2);
                setTitleState(state);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 监听滑动界面是否选中
     */
    @Override
    public void onPageSelected(int position) {
        // Kept in step with swipes, so later tab taps and label updates start from the page
        // actually shown.
        state = position;
        setTitleState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Callback from GoodsInfoFragment. 0 shows the details underline and hides the goods one; 1
     * does the reverse; other values do nothing. It changes neither state nor which label is
     * selected, and it does not touch the comment underline.
     */
    @Override
    public void onShowView(int showView) {
        if (showView == 0) {
            lineGoodsDetailsDetails.setVisibility(View.VISIBLE);
            lineGoodsDetailsGoods.setVisibility(View.INVISIBLE);
        } else if (1 == showView) {
            lineGoodsDetailsGoods.setVisibility(View.VISIBLE);
            lineGoodsDetailsDetails.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Serves fragments from pages by position. FragmentPagerAdapter calls getItem only when its
     * fragment manager has no fragment for that position yet.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return pages.get(arg0);
        }
    }
}
