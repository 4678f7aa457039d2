/*
 * Connects the view fields of TjtdxyMyRankingActivity to the views in its layout and clears them
 * again. The one-argument constructor searches from the window's decor view, so it must run after
 * the content view is set. Each lookup throws if an id is missing or the view has another type.
 * unbind nulls every field and may run only once: a second call throws because target is already
 * null.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyMyRankingActivity_ViewBinding implements Unbinder {
  private TjtdxyMyRankingActivity target;

  public TjtdxyMyRankingActivity_ViewBinding(TjtdxyMyRankingActivity target) {
    // The whole window is the search root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyMyRankingActivity_ViewBinding(TjtdxyMyRankingActivity target, View source) {
    this.target = target;

    target.tv_term = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_term, "field 'tv_term'", TextView.class);
    target.iv_term = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_term, "field 'iv_term'", ImageView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_class, "field 'tv_class'", TextView.class);
    target.iv_class = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_class, "field 'iv_class'", ImageView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_college, "field 'tv_college'", TextView.class);
    target.iv_college = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_college, "field 'iv_college'", ImageView.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_system, "field 'tv_system'", TextView.class);
    target.iv_system = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_system, "field 'iv_system'", ImageView.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tjcjdx_my_ranking, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TjtdxyMyRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.tv_term = null;
    target.iv_term = null;
    target.tv_class = null;
    target.iv_class = null;
    target.tv_college = null;
    target.iv_college = null;
    target.tv_system = null;
    target.iv_system = null;
    target.vp_viewPager = null;
  }
}
