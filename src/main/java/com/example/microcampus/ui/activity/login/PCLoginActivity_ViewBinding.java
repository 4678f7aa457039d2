/*
 * Binds PCLoginActivity's five view fields from its layout and clears them on unbind; no listeners
 * are attached here, because the activity sets its own. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set. A missing id or a wrong view
 * class fails at bind time. A second unbind throws, because target is already null.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PCLoginActivity_ViewBinding implements Unbinder {
  private PCLoginActivity target;

  public PCLoginActivity_ViewBinding(PCLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PCLoginActivity_ViewBinding(PCLoginActivity target, View source) {
    this.target = target;

    target.ivPCLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_pc_login_logo, "field 'ivPCLoginLogo'", RoundedImageView.class);
    target.tvPCLoginName = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_name, "field 'tvPCLoginName'", TextView.class);
    target.tvPCLoginConfirmInfo = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_confirmInfo, "field 'tvPCLoginConfirmInfo'", TextView.class);
    target.tvPCLogin = Utils.findRequiredViewAsType(source, R.id.tv_pc_login, "field 'tvPCLogin'", TextView.class);
    target.tvPCLoginCancle = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_cancle, "field 'tvPCLoginCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPCLoginLogo = null;
    target.tvPCLoginName = null;
    target.tvPCLoginConfirmInfo = null;
    target.tvPCLogin = null;
    target.tvPCLoginCancle = null;
  }
}
