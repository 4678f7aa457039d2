/*
 * Fills a MyWalletViewHolder's three TextView fields from the row view by id and nulls them again
 * on unbind, under ButterKnife's Unbinder. Each lookup throws if its id is absent or is not a
 * TextView, so the row layout must hold all three. A second unbind throws because the target
 * reference is already dropped.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyWalletAdapter$MyWalletViewHolder_ViewBinding implements Unbinder {
  private MyWalletAdapter.MyWalletViewHolder target;

  public MyWalletAdapter$MyWalletViewHolder_ViewBinding(MyWalletAdapter.MyWalletViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletAdapter.MyWalletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
