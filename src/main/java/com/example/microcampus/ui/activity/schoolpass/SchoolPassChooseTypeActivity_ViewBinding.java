/*
 * ButterKnife binding that looks up the three views SchoolPassChooseTypeActivity needs by id and
 * assigns them to its fields, then nulls those fields again on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassChooseTypeActivity_ViewBinding implements Unbinder {
  private SchoolPassChooseTypeActivity target;

  public SchoolPassChooseTypeActivity_ViewBinding(SchoolPassChooseTypeActivity target) {
    // Uses the window's decor view as the root so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPassChooseTypeActivity_ViewBinding(SchoolPassChooseTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so layout
    // and field types must stay in step.
    target.viewpager_choosetype = Utils.findRequiredViewAsType(source, R.id.viewpager_choosetype, "field 'viewpager_choosetype'", ViewPager.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolPassChooseTypeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_choosetype = null;
    target.ll_dot = null;
    target.iv_close = null;
  }
}
