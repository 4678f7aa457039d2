/*
 * Looks up the home fragment's header and list views by id in the given root view and stores them
 * on the fragment's fields. It sets no listeners, and unbind only clears those fields. Unbind
 * works once.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.rl_frghome_title = Utils.findRequiredViewAsType(source, R.id.rl_frghome_title, "field 'rl_frghome_title'", RelativeLayout.class);
    // Some field names differ from their ids, for example ivHomeRightRed comes from
    // iv_home_right_red; the error text for a missing view uses the field name.
    target.ivHomeRightRed = Utils.findRequiredViewAsType(source, R.id.iv_home_right_red, "field 'ivHomeRightRed'", ImageView.class);
    target.rlHomeRight = Utils.findRequiredViewAsType(source, R.id.rl_home_right, "field 'rlHomeRight'", LinearLayout.class);
    target.xRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_home, "field 'xRecyclerViewHome'", XRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first call sets target to null, so any later call ends here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_qrcode = null;
    target.ll_search = null;
    target.rl_frghome_title = null;
    target.ivHomeRightRed = null;
    target.rlHomeRight = null;
    target.xRecyclerViewHome = null;
    target.rlTitle = null;
  }
}
