/*
 * Binds nine required views of SpecialActivity. These are the title bar with its back image; the
 * search row with its edit text, cancel text and clear icon; the subject list; and two plain views
 * for no data and for no search results. No listeners are set here, so unbind only nulls the
 * fields. The one-argument constructor searches the window's decor view and must run after the
 * content view is set. A missing id or a wrong type throws during construction, and a second
 * unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_special_search, "field 'edtSearch'", EditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.xRecyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_special, "field 'xRecyclerViewSpecial'", XRecyclerView.class);
    target.ivCleanContent = Utils.findRequiredViewAsType(source, R.id.iv_cleanContent, "field 'ivCleanContent'", ImageView.class);
    // These two are bound as plain View through findRequiredView, so their type in the layout is
    // not checked.
    target.notData = Utils.findRequiredView(source, R.id.not_data, "field 'notData'");
    target.notSearchData = Utils.findRequiredView(source, R.id.not_search_data, "field 'notSearchData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call is caught by the check above.
    this.target = null;

    target.ivBack = null;
    target.edtSearch = null;
    target.tvCancle = null;
    target.llSearch = null;
    target.rlTitle = null;
    target.xRecyclerViewSpecial = null;
    target.ivCleanContent = null;
    target.notData = null;
    target.notSearchData = null;
  }
}
