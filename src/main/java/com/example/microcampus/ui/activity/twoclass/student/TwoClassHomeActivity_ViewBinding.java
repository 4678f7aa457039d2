/*
 * Binds eleven view fields of TwoClassHomeActivity by id and nulls every one of them again on
 * unbind. Each lookup casts the found view to its field's type, and a missing or mismatched view
 * makes the lookup fail with the quoted field name in its message. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches whatever root it is given.
 */
package com.example.microcampus.ui.activity.twoclass.student;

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

public class TwoClassHomeActivity_ViewBinding implements Unbinder {
  private TwoClassHomeActivity target;

  public TwoClassHomeActivity_ViewBinding(TwoClassHomeActivity target) {
    // Searching the decor view only finds these ids once the activity's content view has been set,
    // so binding must come after that.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassHomeActivity_ViewBinding(TwoClassHomeActivity target, View source) {
    this.target = target;

    target.ivTwoClassHomeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_top_pic, "field 'ivTwoClassHomeTopPic'", ImageView.class);
    target.ivTwoClassHomeBack = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_back, "field 'ivTwoClassHomeBack'", ImageView.class);
    target.ivTwoClassHomeScan = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_scan, "field 'ivTwoClassHomeScan'", ImageView.class);
    target.rlTwoClassHome = Utils.findRequiredViewAsType(source, R.id.rl_two_class_home, "field 'rlTwoClassHome'", RelativeLayout.class);
    target.brTwoClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.br_two_class_home_banner, "field 'brTwoClassHomeBanner'", MZBannerAboveView.class);
    target.llTwoClassHomeManagement = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_management, "field 'llTwoClassHomeManagement'", LinearLayout.class);
    target.llTwoClassHomeDeclaration = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_declaration, "field 'llTwoClassHomeDeclaration'", LinearLayout.class);
    target.llTwoClassHomeUseHelp = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_use_help, "field 'llTwoClassHomeUseHelp'", LinearLayout.class);
    target.tdTwoClassHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.td_two_class_home_title_bar, "field 'tdTwoClassHomeTitleBar'", PagerSlidingTabStrip.class);
    target.vpTwoClassHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_two_class_home_viewPager, "field 'vpTwoClassHomeViewPager'", ViewPager.class);
    target.tvTwoClassHomeButton = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_button, "field 'tvTwoClassHomeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassHomeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field of the activity reads null, so any view access from later
    // callbacks must not rely on them.
    target.ivTwoClassHomeTopPic = null;
    target.ivTwoClassHomeBack = null;
    target.ivTwoClassHomeScan = null;
    target.rlTwoClassHome = null;
    target.brTwoClassHomeBanner = null;
    target.llTwoClassHomeManagement = null;
    target.llTwoClassHomeDeclaration = null;
    target.llTwoClassHomeUseHelp = null;
    target.tdTwoClassHomeTitleBar = null;
    target.vpTwoClassHomeViewPager = null;
    target.tvTwoClassHomeButton = null;
  }
}
