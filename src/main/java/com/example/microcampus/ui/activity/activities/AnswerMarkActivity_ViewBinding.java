/*
 * Assigns each of AnswerMarkActivity's thirteen bound view fields from a lookup by id, and clears
 * them all again on unbind. findRequiredViewAsType throws if a view is missing or of the wrong
 * class, so the layout must contain every id. The object holds a single target, so unbind works
 * only once.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AnswerMarkActivity_ViewBinding implements Unbinder {
    private AnswerMarkActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set when this runs.
     */
    public AnswerMarkActivity_ViewBinding(AnswerMarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a field description that is used in the error message when that view
     * cannot be found or cast.
     */
    public AnswerMarkActivity_ViewBinding(AnswerMarkActivity target, View source) {
        this.target = target;

        target.tvVotingTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_title, "field 'tvVotingTopTitle'", TextView.class);
        target.tvVotingTopSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_school_name, "field 'tvVotingTopSchoolName'", TextView.class);
        target.tvVotingTopAddDate = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_add_date, "field 'tvVotingTopAddDate'", TextView.class);
        target.tvVotingTopScanNum = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_scan_num, "field 'tvVotingTopScanNum'", TextView.class);
        target.ivVotingTopPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_top_pic, "field 'ivVotingTopPic'", ImageView.class);
        target.tvAnswerMarkFraction = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_fraction, "field 'tvAnswerMarkFraction'", TextView.class);
        target.tvAnswerMarkBranch = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_branch, "field 'tvAnswerMarkBranch'", TextView.class);
        target.tvAnswerMarkSecond = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_second, "field 'tvAnswerMarkSecond'", TextView.class);
        target.llAnswerMarkContent = Utils.findRequiredViewAsType(source, R.id.ll_answer_mark_content, "field 'llAnswerMarkContent'", LinearLayout.class);
        target.tvAnswerMarkNoMarks = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_no_marks, "field 'tvAnswerMarkNoMarks'", TextView.class);
        target.tvAnswerMarkSeeRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_see_ranking, "field 'tvAnswerMarkSeeRanking'", TextView.class);
        target.tvAnswerMarkSeePaper = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_see_paper, "field 'tvAnswerMarkSeePaper'", TextView.class);
        target.llAnswerMarkBottom = Utils.findRequiredViewAsType(source, R.id.ll_answer_mark_bottom, "field 'llAnswerMarkBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AnswerMarkActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a later call sees the cleared
        // state.
        this.target = null;

        // From here on, any use of these fields in the activity throws NullPointerException.
        target.tvVotingTopTitle = null;
        target.tvVotingTopSchoolName = null;
        target.tvVotingTopAddDate = null;
        target.tvVotingTopScanNum = null;
        target.ivVotingTopPic = null;
        target.tvAnswerMarkFraction = null;
        target.tvAnswerMarkBranch = null;
        target.tvAnswerMarkSecond = null;
        target.llAnswerMarkContent = null;
        target.tvAnswerMarkNoMarks = null;
        target.tvAnswerMarkSeeRanking = null;
        target.tvAnswerMarkSeePaper = null;
        target.llAnswerMarkBottom = null;
    }
}
