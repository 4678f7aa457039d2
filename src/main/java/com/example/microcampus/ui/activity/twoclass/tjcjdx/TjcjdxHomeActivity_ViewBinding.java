/*
 * Binds the home activity's annotated view fields to views looked up by id, and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * resolves each of the eleven fields with findRequiredViewAsType, which requires the view to exist
 * and be of the given type. unbind nulls every field and the stored target.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;

public class TjcjdxHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private TjcjdxHomeActivity target;

  public TjcjdxHomeActivity_ViewBinding(TjcjdxHomeActivity target) {
    // Delegates with the decor view, so any id in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxHomeActivity_ViewBinding(TjcjdxHomeActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the listed type; the quoted string names the field in any
    // failure message.
    target.ivTjcjdxHomeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_home_top_pic, "field 'ivTjcjdxHomeTopPic'", ImageView.class);
    target.ivTjcjdxHomeBack = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_home_back, "field 'ivTjcjdxHomeBack'", ImageView.class);
    target.rlTjcjdxHome = Utils.findRequiredViewAsType(source, R.id.rl_tjcjdx_home, "field 'rlTjcjdxHome'", RelativeLayout.class);
    target.brTjcjdxHomeBanner = Utils.findRequiredViewAsType(source, R.id.br_tjcjdx_home_banner, "field 'brTjcjdxHomeBanner'", MZBannerAboveView.class);
    target.llTjcjdxHomeManagement = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_home_management, "field 'llTjcjdxHomeManagement'", LinearLayout.class);
    target.llTjcjdxHomeDeclaration = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_home_declaration, "field 'llTjcjdxHomeDeclaration'", LinearLayout.class);
    target.llTjcjdxHomeClock = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_home_clock, "field 'llTjcjdxHomeClock'", LinearLayout.class);
    target.tdTjcjdxHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.td_tjcjdx_home_title_bar, "field 'tdTjcjdxHomeTitleBar'", PagerSlidingTabStrip.class);
    target.vpTjcjdxHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tjcjdx_home_viewPager, "field 'vpTjcjdxHomeViewPager'", ViewPager.class);
    target.tvTjcjdxHomeButton = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_home_button, "field 'tvTjcjdxHomeButton'", TextView.class);
    target.ivTjcjdxHomeUsehelp = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_home_usehelp, "field 'ivTjcjdxHomeUsehelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    TjcjdxHomeActivity target = this.target;
    // A second unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null and must not be used.
    target.ivTjcjdxHomeTopPic = null;
    target.ivTjcjdxHomeBack = null;
    target.rlTjcjdxHome = null;
    target.brTjcjdxHomeBanner = null;
    target.llTjcjdxHomeManagement = null;
    target.llTjcjdxHomeDeclaration = null;
    target.llTjcjdxHomeClock = null;
    target.tdTjcjdxHomeTitleBar = null;
    target.vpTjcjdxHomeViewPager = null;
    target.tvTjcjdxHomeButton = null;
    target.ivTjcjdxHomeUsehelp = null;
  }
}
