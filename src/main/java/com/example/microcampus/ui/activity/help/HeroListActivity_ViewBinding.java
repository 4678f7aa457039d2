/*
 * Binds the six view fields of HeroListActivity to their layout ids and nulls them again on
 * unbind. The activity's @BindView fields rely on this class to be filled before use.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class HeroListActivity_ViewBinding implements Unbinder {
  private HeroListActivity target;

  public HeroListActivity_ViewBinding(HeroListActivity target) {
    // This constructor uses the window's decor view as the root, so the whole activity layout is
    // searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public HeroListActivity_ViewBinding(HeroListActivity target, View source) {
    this.target = target;

    // Each id must exist under source with the given type. The quoted string names the field in
    // the exception that Butter Knife throws when it does not.
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_hero_list_viewpager, "field 'vp_viewPager'", ViewPager.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_hero_list_add, "field 'iv_add'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_hero_list_close, "field 'iv_close'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_hero_list, "field 'tabLayout'", TitleIndicator.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_hero_list_all, "field 'rl_all'", RelativeLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_hero_list_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeroListActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_viewPager = null;
    target.iv_add = null;
    target.iv_close = null;
    target.tabLayout = null;
    target.rl_all = null;
    target.ll_title = null;
  }
}
