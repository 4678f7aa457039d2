/*
 * ButterKnife binding for SignCourseShowActivity: the constructor looks up each annotated view by
 * its id under a root view and assigns it to the matching activity field. unbind later clears
 * those fields and releases the activity.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignCourseShowActivity_ViewBinding implements Unbinder {
  private SignCourseShowActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when this runs.
   */
  public SignCourseShowActivity_ViewBinding(SignCourseShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignCourseShowActivity_ViewBinding(SignCourseShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.tvCourseSignCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course, "field 'tvCourseSignCourse'", TextView.class);
    target.tvCourseSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_address, "field 'tvCourseSignAddress'", TextView.class);
    target.tvCourseSignTime = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_time, "field 'tvCourseSignTime'", TextView.class);
    target.ivCourseSignState = Utils.findRequiredViewAsType(source, R.id.iv_course_sign_state, "field 'ivCourseSignState'", ImageView.class);
    // The map is bound by the id framelayout_course_sign_map but must be a MapView instance.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_course_sign_map, "field 'mMapView'", MapView.class);
    target.tvCourseSignSign = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_sign, "field 'tvCourseSignSign'", TextView.class);
    target.tvCourseSignCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course_tip, "field 'tvCourseSignCourseTip'", TextView.class);
    target.tvCourseSignSeePeopele = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_seePeopele, "field 'tvCourseSignSeePeopele'", TextView.class);
    target.activitySignCourse = Utils.findRequiredViewAsType(source, R.id.activity_sign_course, "field 'activitySignCourse'", LinearLayout.class);
    target.tvCourseActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_time, "field 'tvCourseActivityTime'", TextView.class);
    target.tvCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_publisher, "field 'tvCourseSignPublisher'", TextView.class);
    target.llCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_course_sign_publisher, "field 'llCourseSignPublisher'", LinearLayout.class);
    target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignCourseShowActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, because target is null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases the activity reference even though the fields are nulled
    // afterwards through the local copy.
    this.target = null;

    target.tvCourseSignCourse = null;
    target.tvCourseSignAddress = null;
    target.tvCourseSignTime = null;
    target.ivCourseSignState = null;
    target.mMapView = null;
    target.tvCourseSignSign = null;
    target.tvCourseSignCourseTip = null;
    target.tvCourseSignSeePeopele = null;
    target.activitySignCourse = null;
    target.tvCourseActivityTime = null;
    target.tvCourseSignPublisher = null;
    target.llCourseSignPublisher = null;
    target.ivReposition = null;
  }
}
