/*
 * Connects the five ranking-screen views in AnswerListActivity's layout to its @BindView fields
 * and clears them on unbind. The one-argument constructor takes the window's decor view as the
 * root, so the content view must already be set. The target reference is the live flag: unbind
 * nulls it first and throws if it is already null.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class AnswerListActivity_ViewBinding implements Unbinder {
  private AnswerListActivity target;

  public AnswerListActivity_ViewBinding(AnswerListActivity target) {
    // Lookups only succeed once activity_answer_list has been set as the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerListActivity_ViewBinding(AnswerListActivity target, View source) {
    this.target = target;

    // XRecyclerView is a third-party list class; the layout must declare that exact type at this
    // id or the cast fails.
    target.rvAnswerListRankingList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list_ranking_list, "field 'rvAnswerListRankingList'", XRecyclerView.class);
    target.tvAnswerListTopEmpty = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_top_empty, "field 'tvAnswerListTopEmpty'", TextView.class);
    target.tvAnswerListTopRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_top_ranking, "field 'tvAnswerListTopRanking'", TextView.class);
    target.tvAnswerListTopFraction = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_top_fraction, "field 'tvAnswerListTopFraction'", TextView.class);
    target.llAnswerListTopContent = Utils.findRequiredViewAsType(source, R.id.ll_answer_list_top_content, "field 'llAnswerListTopContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerListActivity target = this.target;
    // Protects against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later use of these fields by the activity, such as a late network callback, will meet
    // null.
    target.rvAnswerListRankingList = null;
    target.tvAnswerListTopEmpty = null;
    target.tvAnswerListTopRanking = null;
    target.tvAnswerListTopFraction = null;
    target.llAnswerListTopContent = null;
  }
}
