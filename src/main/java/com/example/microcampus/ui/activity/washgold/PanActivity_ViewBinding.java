/*
 * Looks up thirteen views in PanActivity's layout, stores each in a field of the given activity,
 * and clears them all again in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. The two-argument constructor does the lookups
 * itself. Each lookup is required and typed, so a missing id or a view of the wrong class throws
 * during construction instead of leaving a null field. unbind may run only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.youth.banner.Banner;

public class PanActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private PanActivity target;

  public PanActivity_ViewBinding(PanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanActivity_ViewBinding(PanActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not an ImageView; the quoted field
    // name is used only in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_pan_back, "field 'ivBack'", ImageView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.ban_pan_home, "field 'bannerHome'", Banner.class);
    target.llFunPublishParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_publish_parent, "field 'llFunPublishParent'", LinearLayout.class);
    target.llFunRunParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_run_parent, "field 'llFunRunParent'", LinearLayout.class);
    target.llFunJobParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_job_parent, "field 'llFunJobParent'", LinearLayout.class);
    target.llFunAppParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_app_parent, "field 'llFunAppParent'", LinearLayout.class);
    target.llFunMarketParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_market_parent, "field 'llFunMarketParent'", LinearLayout.class);
    target.llItemRun = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_run, "field 'llItemRun'", LinearLayout.class);
    target.llItemJob = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_job, "field 'llItemJob'", LinearLayout.class);
    target.llItemApp = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_app, "field 'llItemApp'", LinearLayout.class);
    target.llItemMarket = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_market, "field 'llItemMarket'", LinearLayout.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_pan_home_publish, "field 'ivPublish'", ImageView.class);
    target.ivPanMore = Utils.findRequiredViewAsType(source, R.id.iv_pan_more, "field 'ivPanMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    PanActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // Dropping the view references lets the old layout be collected even while the activity object
    // itself is still referenced.
    target.ivBack = null;
    target.bannerHome = null;
    target.llFunPublishParent = null;
    target.llFunRunParent = null;
    target.llFunJobParent = null;
    target.llFunAppParent = null;
    target.llFunMarketParent = null;
    target.llItemRun = null;
    target.llItemJob = null;
    target.llItemApp = null;
    target.llItemMarket = null;
    target.ivPublish = null;
    target.ivPanMore = null;
  }
}
