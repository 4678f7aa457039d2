/*
 * Binds TwoClassAnswerActivity's six annotated view fields to the views with matching ids. unbind
 * sets them back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerActivity_ViewBinding implements Unbinder {
  private TwoClassAnswerActivity target;

  public TwoClassAnswerActivity_ViewBinding(TwoClassAnswerActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassAnswerActivity_ViewBinding(TwoClassAnswerActivity target, View source) {
    this.target = target;

    // Looks up each id and casts it to the field's type. A missing view fails with the quoted
    // field name in the message.
    target.seekBarTwoClassAnswer = Utils.findRequiredViewAsType(source, R.id.seekbar_two_class_answer, "field 'seekBarTwoClassAnswer'", SeekBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viewPagerTwoClassAnswer = Utils.findRequiredViewAsType(source, R.id.viewpager_two_class_answer, "field 'viewPagerTwoClassAnswer'", ViewPager.class);
    target.tvTwoClassAnswerSurplus = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_surplus, "field 'tvTwoClassAnswerSurplus'", TextView.class);
    target.tvTwoClassAnswerPause = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_pause, "field 'tvTwoClassAnswerPause'", TextView.class);
    target.tvTwoClassAnswerSubmit = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_submit, "field 'tvTwoClassAnswerSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBarTwoClassAnswer = null;
    target.ivBack = null;
    target.viewPagerTwoClassAnswer = null;
    target.tvTwoClassAnswerSurplus = null;
    target.tvTwoClassAnswerPause = null;
    target.tvTwoClassAnswerSubmit = null;
  }
}
