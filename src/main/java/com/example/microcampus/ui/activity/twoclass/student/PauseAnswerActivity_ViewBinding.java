/*
 * Binds the pause screen's two button rows and their two images to the activity's fields, and
 * clears all four on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PauseAnswerActivity_ViewBinding implements Unbinder {
  private PauseAnswerActivity target;

  public PauseAnswerActivity_ViewBinding(PauseAnswerActivity target) {
    // With only the activity given, the search starts from the window's decor view, which covers
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public PauseAnswerActivity_ViewBinding(PauseAnswerActivity target, View source) {
    this.target = target;

    target.llPauseAnswerContinue = Utils.findRequiredViewAsType(source, R.id.ll_pause_answer_continue, "field 'llPauseAnswerContinue'", LinearLayout.class);
    target.llPauseAnswerSignout = Utils.findRequiredViewAsType(source, R.id.ll_pause_answer_signout, "field 'llPauseAnswerSignout'", LinearLayout.class);
    target.ivPauseAnswerContinue = Utils.findRequiredViewAsType(source, R.id.iv_pause_answer_continue, "field 'ivPauseAnswerContinue'", ImageView.class);
    target.ivPauseAnswerQuit = Utils.findRequiredViewAsType(source, R.id.iv_pause_answer_quit, "field 'ivPauseAnswerQuit'", ImageView.class);
  }

  @Override
  public void unbind() {
    PauseAnswerActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPauseAnswerContinue = null;
    target.llPauseAnswerSignout = null;
    target.ivPauseAnswerContinue = null;
    target.ivPauseAnswerQuit = null;
  }
}
