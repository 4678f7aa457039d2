/*
 * Connects the answer-history detail activity to its views. The constructor looks up the back
 * button, the count text and the ViewPager and writes them into the activity's fields. unbind
 * clears those fields again.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryDetailActivity_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryDetailActivity target;

  @UiThread
  public TwoClassAnswerHistoryDetailActivity_ViewBinding(TwoClassAnswerHistoryDetailActivity target) {
    // Uses the window's decor view as the root to search for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoClassAnswerHistoryDetailActivity_ViewBinding(TwoClassAnswerHistoryDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAnswerHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_num, "field 'tvAnswerHistoryNum'", TextView.class);
    target.viewPagerAnswerHistory = Utils.findRequiredViewAsType(source, R.id.viewpager_two_class_answer_history, "field 'viewPagerAnswerHistory'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassAnswerHistoryDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAnswerHistoryNum = null;
    target.viewPagerAnswerHistory = null;
  }
}
