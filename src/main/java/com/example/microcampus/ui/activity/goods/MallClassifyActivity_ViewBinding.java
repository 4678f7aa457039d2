/*
 * Binds the two ButterKnife-annotated views of MallClassifyActivity by id and clears them again on
 * unbind. Each lookup requires its view to exist and be of the declared type, and unbind may run
 * only once.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MallClassifyActivity_ViewBinding implements Unbinder {
  private MallClassifyActivity target;

  /**
   * Uses the window's decor view as the root, so both ids are searched in the whole activity
   * layout.
   */
  public MallClassifyActivity_ViewBinding(MallClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallClassifyActivity_ViewBinding(MallClassifyActivity target, View source) {
    this.target = target;

    target.xRecyclerViewMallClassify = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_mall_classify, "field 'xRecyclerViewMallClassify'", XRecyclerView.class);
    target.tvMallSearchGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mall_search_goods_empty, "field 'tvMallSearchGoodsEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassifyActivity target = this.target;
    // A second unbind throws, since the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewMallClassify = null;
    target.tvMallSearchGoodsEmpty = null;
  }
}
