/*
 * Binds the six view fields of MoneyWithdrawalsOneActivity by id through ButterKnife and clears
 * them again on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MoneyWithdrawalsOneActivity_ViewBinding implements Unbinder {
  private MoneyWithdrawalsOneActivity target;

  public MoneyWithdrawalsOneActivity_ViewBinding(MoneyWithdrawalsOneActivity target) {
    // When no source is given, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyWithdrawalsOneActivity_ViewBinding(MoneyWithdrawalsOneActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view is not of the given class.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_money, "field 'tvMoney'", TextView.class);
    target.tvOddNum = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_oddNum, "field 'tvOddNum'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_copy, "field 'tvCopy'", TextView.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_money_withdrawals_one_qrcode, "field 'rlQrCode'", RelativeLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_money_withdrawals_one_qrcode, "field 'ivQrCode'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyWithdrawalsOneActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call. The fields are then
    // cleared so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvOddNum = null;
    target.tvCopy = null;
    target.rlQrCode = null;
    target.ivQrCode = null;
    target.tvExplain = null;
  }
}
