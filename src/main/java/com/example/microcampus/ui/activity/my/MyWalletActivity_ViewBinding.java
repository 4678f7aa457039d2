/*
 * Assigns MyWalletActivity's tvCoin and rvDetail from views found by id and sets them back to null
 * on unbind, under ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity window's decor view. A lookup throws if its view is missing or has another type.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_coin, "field 'tvCoin'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_detail, "field 'rvDetail'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // unbind works once. The first call drops target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.rvDetail = null;
  }
}
