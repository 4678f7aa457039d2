/*
 * Wires the seventeen views that AnswerActivity reads from its layout into that activity's fields,
 * and clears them again in unbind. Each field is found by its resource id under a root view and
 * cast to the field's type. The one-argument constructor uses the window's decor view as that
 * root, so the layout must already be set on the window. The target reference shows whether the
 * bindings are still live: unbind nulls it first, so a second call fails instead of clearing
 * twice.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its already-cleared check.
   */
  private AnswerActivity target;

  /**
   * Searches the whole window, so this constructor only works after the activity has set its
   * content view; otherwise the first lookup fails.
   */
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the descendants of source for the id and casts the result. If a view is
   * missing or has the wrong class, ButterKnife throws, and the message includes the quoted field
   * description.
   */
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    target.tvVotingTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_title, "field 'tvVotingTopTitle'", TextView.class);
    target.tvVotingTopSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_school_name, "field 'tvVotingTopSchoolName'", TextView.class);
    target.tvVotingTopAddDate = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_add_date, "field 'tvVotingTopAddDate'", TextView.class);
    target.tvVotingTopScanNum = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_scan_num, "field 'tvVotingTopScanNum'", TextView.class);
    target.ivVotingTopPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_top_pic, "field 'ivVotingTopPic'", ImageView.class);
    // Both web views are cast to the custom MyWebView class, so the layout must declare that class
    // at these ids and not a plain WebView.
    target.wbAnswerAnswer = Utils.findRequiredViewAsType(source, R.id.wb_answer_answer, "field 'wbAnswerAnswer'", MyWebView.class);
    target.rlActivitiesAnswer = Utils.findRequiredViewAsType(source, R.id.rl_activities_answer, "field 'rlActivitiesAnswer'", RelativeLayout.class);
    target.wbAnswerAnswerShowAll = Utils.findRequiredViewAsType(source, R.id.wb_answer_answer_showAll, "field 'wbAnswerAnswerShowAll'", MyWebView.class);
    target.tvAnswerShowMoreContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_showMore_content, "field 'tvAnswerShowMoreContent'", TextView.class);
    target.ivAnswerShowMoreContent = Utils.findRequiredViewAsType(source, R.id.iv_answer_showMore_content, "field 'ivAnswerShowMoreContent'", ImageView.class);
    target.llAnswerShowMoreContent = Utils.findRequiredViewAsType(source, R.id.ll_answer_showMore_content, "field 'llAnswerShowMoreContent'", LinearLayout.class);
    target.tvAnswerQuestionsNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions_num, "field 'tvAnswerQuestionsNum'", TextView.class);
    target.tvAnswerQuestionsTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions_time, "field 'tvAnswerQuestionsTime'", TextView.class);
    target.tvAnswerQuestionsStandard = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions_standard, "field 'tvAnswerQuestionsStandard'", TextView.class);
    target.tvAnswerSeeRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_see_ranking, "field 'tvAnswerSeeRanking'", TextView.class);
    target.tvAnswerConfirmAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_confirm_answer, "field 'tvAnswerConfirmAnswer'", TextView.class);
    // The description string must match the field name as written, underscores included, because
    // it is only used in the error text.
    target.tv_answer_role = Utils.findRequiredViewAsType(source, R.id.tv_answer_role, "field 'tv_answer_role'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind fails loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so the check above also catches a call made
    // while this clearing is still in progress.
    this.target = null;

    // After this point any code in AnswerActivity that touches these fields sees null, so view
    // access must not outlive the unbind.
    target.tvVotingTopTitle = null;
    target.tvVotingTopSchoolName = null;
    target.tvVotingTopAddDate = null;
    target.tvVotingTopScanNum = null;
    target.ivVotingTopPic = null;
    target.wbAnswerAnswer = null;
    target.rlActivitiesAnswer = null;
    target.wbAnswerAnswerShowAll = null;
    target.tvAnswerShowMoreContent = null;
    target.ivAnswerShowMoreContent = null;
    target.llAnswerShowMoreContent = null;
    target.tvAnswerQuestionsNum = null;
    target.tvAnswerQuestionsTime = null;
    target.tvAnswerQuestionsStandard = null;
    target.tvAnswerSeeRanking = null;
    target.tvAnswerConfirmAnswer = null;
    target.tv_answer_role = null;
  }
}
