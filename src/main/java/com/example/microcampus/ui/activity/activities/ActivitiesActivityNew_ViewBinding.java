/*
 * ButterKnife binder for ActivitiesActivityNew. It looks up the banner, the title indicator and
 * the pager by id inside the given root view, the decor view for the one-argument constructor, and
 * assigns them to the activity's fields. unbind nulls those three fields and the stored target.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.IsScrollViewPager;
import com.example.microcampus.widget.TitleIndicatorNewSecond;
import com.youth.banner.Banner;

public class ActivitiesActivityNew_ViewBinding implements Unbinder {
  private ActivitiesActivityNew target;

  public ActivitiesActivityNew_ViewBinding(ActivitiesActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesActivityNew_ViewBinding(ActivitiesActivityNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // class, so an error in one view stops the whole bind.
    target.banner_activities = Utils.findRequiredViewAsType(source, R.id.banner_activities, "field 'banner_activities'", Banner.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicatorNewSecond.class);
    target.viewpager_campuspass = Utils.findRequiredViewAsType(source, R.id.viewpager_campuspass, "field 'viewpager_campuspass'", IsScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ActivitiesActivityNew target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_activities = null;
    // Nulling the fields drops the activity's references to these views after unbinding.
    target.titleIndicator = null;
    target.viewpager_campuspass = null;
  }
}
