/*
 * Binds the amount field and the confirm label of MoneyWithdrawalsActivity by id, failing if
 * either is missing. The one-argument constructor searches the window's decor view, which covers
 * the whole activity layout. unbind nulls both fields and throws if it is called again.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MoneyWithdrawalsActivity_ViewBinding implements Unbinder {
  private MoneyWithdrawalsActivity target;

  public MoneyWithdrawalsActivity_ViewBinding(MoneyWithdrawalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyWithdrawalsActivity_ViewBinding(MoneyWithdrawalsActivity target, View source) {
    this.target = target;

    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money_withdrawals_money, "field 'edtMoney'", EditText.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_ensure, "field 'tvEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyWithdrawalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.tvEnsure = null;
  }
}
