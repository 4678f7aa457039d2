/*
 * Binds eleven required views of IntegralRankingActivity. These are the ranking list; the year,
 * month and range texts; an image; an empty-record view; and a personal info block with school,
 * ranking, name and integral texts. The one-argument constructor starts every lookup from the
 * window's decor view, so it must run after the content view is set. Any missing id or wrong type
 * throws right there. unbind nulls every field and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class IntegralRankingActivity_ViewBinding implements Unbinder {
  private IntegralRankingActivity target;

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target, View source) {
    this.target = target;

    target.xRecyclerViewIntegralRanking = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_integral_ranking, "field 'xRecyclerViewIntegralRanking'", XRecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // notRecord is bound as a plain View, so its type in the layout is not checked.
    target.notRecord = Utils.findRequiredView(source, R.id.not_record, "field 'notRecord'");
    target.rlIntegralInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_integral_info, "field 'rlIntegralInfo'", RelativeLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_school, "field 'tvSchool'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv__integral_ranking_ranking, "field 'tvRanking'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind call is caught by the check above.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not touch these views.
    target.xRecyclerViewIntegralRanking = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvRange = null;
    target.img = null;
    target.notRecord = null;
    target.rlIntegralInfo = null;
    target.tvSchool = null;
    target.tvRanking = null;
    target.tvName = null;
    target.tvIntegral = null;
  }
}
