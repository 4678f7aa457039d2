/*
 * Fills the goods detail activity's header views and pager fields from a view tree, and sends
 * clicks on the back icon, the cart icon and the three tab labels to the activity's onViewClicked
 * through debouncing listeners. The one-argument constructor binds against the activity's whole
 * window. The five clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it nulls the activity's fields. A second unbind throws.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  private GoodsDetailsActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind can clear their listeners.
   */
  private View view1932;

  private View view1933;

  private View view1939;

  private View view1937;

  private View view1935;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException when the id is missing or the view has the
   * wrong type; the quoted text names the field and method in that error.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a View, then cast, because the same view is both stored in a typed field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "field 'ivGoodsDetailsBack' and method 'onViewClicked'");
    target.ivGoodsDetailsBack = Utils.castView(view, R.id.iv_goods_details_back, "field 'ivGoodsDetailsBack'", ImageView.class);
    view1932 = view;
    // Debounced, so a fast double tap on back calls finish through onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which tells them apart with a switch on
        // the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_details_shopping_cart, "field 'ivGoodsDetailsShoppingCart' and method 'onViewClicked'");
    target.ivGoodsDetailsShoppingCart = Utils.castView(view, R.id.iv_goods_details_shopping_cart, "field 'ivGoodsDetailsShoppingCart'", ImageView.class);
    view1933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_goods, "field 'tvGoodsDetailsGoods' and method 'onViewClicked'");
    target.tvGoodsDetailsGoods = Utils.castView(view, R.id.tv_goods_details_goods, "field 'tvGoodsDetailsGoods'", TextView.class);
    view1939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Underline views are bound as plain Views with no listener; setTitleState only changes their
    // visibility.
    target.lineGoodsDetailsGoods = Utils.findRequiredView(source, R.id.line_goods_details_goods, "field 'lineGoodsDetailsGoods'");
    view = Utils.findRequiredView(source, R.id.tv_goods_details_details, "field 'tvGoodsDetailsDetails' and method 'onViewClicked'");
    target.tvGoodsDetailsDetails = Utils.castView(view, R.id.tv_goods_details_details, "field 'tvGoodsDetailsDetails'", TextView.class);
    view1937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineGoodsDetailsDetails = Utils.findRequiredView(source, R.id.line_goods_details_details, "field 'lineGoodsDetailsDetails'");
    view = Utils.findRequiredView(source, R.id.tv_goods_details_comment, "field 'tvGoodsDetailsComment' and method 'onViewClicked'");
    target.tvGoodsDetailsComment = Utils.castView(view, R.id.tv_goods_details_comment, "field 'tvGoodsDetailsComment'", TextView.class);
    view1935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineGoodsDetailsComment = Utils.findRequiredView(source, R.id.line_goods_details_comment, "field 'lineGoodsDetailsComment'");
    // Checked as a ViewPager, because the activity sets an adapter and page listener on it.
    target.viewpagerGoodsDetails = Utils.findRequiredViewAsType(source, R.id.viewpager_goods_details, "field 'viewpagerGoodsDetails'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsDetailsBack = null;
    target.ivGoodsDetailsShoppingCart = null;
    target.tvGoodsDetailsGoods = null;
    target.lineGoodsDetailsGoods = null;
    target.tvGoodsDetailsDetails = null;
    target.lineGoodsDetailsDetails = null;
    target.tvGoodsDetailsComment = null;
    target.lineGoodsDetailsComment = null;
    target.viewpagerGoodsDetails = null;

    // Detaching the listeners drops the references the anonymous listeners keep to the activity.
    view1932.setOnClickListener(null);
    view1932 = null;
    view1933.setOnClickListener(null);
    view1933 = null;
    view1939.setOnClickListener(null);
    view1939 = null;
    view1937.setOnClickListener(null);
    view1937 = null;
    view1935.setOnClickListener(null);
    view1935 = null;
  }
}
