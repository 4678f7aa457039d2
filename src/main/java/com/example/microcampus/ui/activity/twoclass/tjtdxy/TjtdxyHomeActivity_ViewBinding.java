/*
 * Connects the views in TjtdxyHomeActivity's layout to its fields by id, and releases them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each required id in source and casts it to the field's type. unbind sets the same nine
 * fields back to null.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;

public class TjtdxyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TjtdxyHomeActivity target;

  public TjtdxyHomeActivity_ViewBinding(TjtdxyHomeActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyHomeActivity_ViewBinding(TjtdxyHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, and its message
    // names the quoted field.
    target.ivTJTDXYHomeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_home_top_pic, "field 'ivTJTDXYHomeTopPic'", ImageView.class);
    target.ivTJTDXYHomeBack = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_home_back, "field 'ivTJTDXYHomeBack'", ImageView.class);
    target.rlTJTDXYHome = Utils.findRequiredViewAsType(source, R.id.rl_tjtdxy_home, "field 'rlTJTDXYHome'", RelativeLayout.class);
    target.brTJTDXYHomeBanner = Utils.findRequiredViewAsType(source, R.id.br_tjtdxy_home_banner, "field 'brTJTDXYHomeBanner'", MZBannerAboveView.class);
    target.llTJTDXYHomeManagement = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_home_management, "field 'llTJTDXYHomeManagement'", LinearLayout.class);
    target.llTJTDXYHomeUseHelp = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_home_use_help, "field 'llTJTDXYHomeUseHelp'", LinearLayout.class);
    target.tdTJTDXYHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.td_tjtdxy_home_title_bar, "field 'tdTJTDXYHomeTitleBar'", PagerSlidingTabStripNew.class);
    target.vpTJTDXYHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tjtdxy_home_viewPager, "field 'vpTJTDXYHomeViewPager'", ViewPager.class);
    target.tvTJTDXYHomeButton = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_home_button, "field 'tvTJTDXYHomeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above.
    this.target = null;

    // Any use of these fields after unbinding sees null, including the listeners and callbacks in
    // TjtdxyHomeActivity that read them.
    target.ivTJTDXYHomeTopPic = null;
    target.ivTJTDXYHomeBack = null;
    target.rlTJTDXYHome = null;
    target.brTJTDXYHomeBanner = null;
    target.llTJTDXYHomeManagement = null;
    target.llTJTDXYHomeUseHelp = null;
    target.tdTJTDXYHomeTitleBar = null;
    target.vpTJTDXYHomeViewPager = null;
    target.tvTJTDXYHomeButton = null;
  }
}
