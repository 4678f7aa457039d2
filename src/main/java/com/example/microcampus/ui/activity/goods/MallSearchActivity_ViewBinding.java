/*
 * ButterKnife view binding for the search activity: the constructor finds each of the five
 * annotated views by id under the source view (the window's decor view by default) and assigns
 * them to the activity's fields, and unbind sets those fields back to null.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
  private MallSearchActivity target;

  public MallSearchActivity_ViewBinding(MallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallSearchActivity_ViewBinding(MallSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another view type, naming the field
    // in its message.
    target.rvMallSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_mall_search_history, "field 'rvMallSearchHistory'", RecyclerView.class);
    target.tvMallSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mall_search_empty, "field 'tvMallSearchEmpty'", TextView.class);
    target.slMallSearchHistory = Utils.findRequiredViewAsType(source, R.id.sl_mall_search_history, "field 'slMallSearchHistory'", ScrollView.class);
    target.rvMallSearchGoods = Utils.findRequiredViewAsType(source, R.id.rv_mall_search_goods, "field 'rvMallSearchGoods'", XRecyclerView.class);
    target.tvMallSearchGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mall_search_goods_empty, "field 'tvMallSearchGoodsEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MallSearchActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMallSearchHistory = null;
    target.tvMallSearchEmpty = null;
    target.slMallSearchHistory = null;
    target.rvMallSearchGoods = null;
    target.tvMallSearchGoodsEmpty = null;
  }
}
