/*
 * Binds the views of TjtdxyMyRankingFragment's layout into the fragment's fields and clears them
 * again. The constructor looks up four TextViews and one XRecyclerView by id inside the given
 * source view. unbind nulls those same fields so the fragment no longer holds the views, and it
 * may succeed only once per binding object.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyMyRankingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private TjtdxyMyRankingFragment target;

  public TjtdxyMyRankingFragment_ViewBinding(TjtdxyMyRankingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view has another type,
    // and the quoted field name goes into that error message.
    target.tvTjcjdxMyRankingName = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_name, "field 'tvTjcjdxMyRankingName'", TextView.class);
    target.tvTjcjdxMyRankingSchool = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_school, "field 'tvTjcjdxMyRankingSchool'", TextView.class);
    target.tvTjcjdxMyRankingRanking = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_ranking, "field 'tvTjcjdxMyRankingRanking'", TextView.class);
    target.tvTjcjdxMyRankingIntegral = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_integral, "field 'tvTjcjdxMyRankingIntegral'", TextView.class);
    target.rvTjcjdxMyRankingList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_my_ranking_list, "field 'rvTjcjdxMyRankingList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjtdxyMyRankingFragment target = this.target;
    // A second unbind call throws here, because the first one already set target to null on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxMyRankingName = null;
    target.tvTjcjdxMyRankingSchool = null;
    target.tvTjcjdxMyRankingRanking = null;
    target.tvTjcjdxMyRankingIntegral = null;
    target.rvTjcjdxMyRankingList = null;
  }
}
