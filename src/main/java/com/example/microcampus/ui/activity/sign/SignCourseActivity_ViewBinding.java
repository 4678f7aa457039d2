/*
 * Binds SignCourseActivity's views by resource id into its fields and routes clicks on the sign
 * button, the reposition icon and the see-people view to the activity's single onClick(View)
 * method. The constructor must run after the layout is inflated, since each lookup is required and
 * fails when an id is absent or has the wrong widget type. unbind reverses the work once: it nulls
 * every bound field, detaches the three listeners and drops the target, so a second call throws.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignCourseActivity_ViewBinding implements Unbinder {
  private SignCourseActivity target;

  /**
   * Views with click listeners are kept here, apart from the activity's fields, so unbind can
   * detach their listeners; seePeopleView has no matching activity field and is held only for
   * that.
   */
  private View tvCourseSignSignView;

  private View ivRepositionView;

  private View seePeopleView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public SignCourseActivity_ViewBinding(SignCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  public SignCourseActivity_ViewBinding(final SignCourseActivity target, View source) {
    this.target = target;

    target.sclCourseSign = Utils.findRequiredViewAsType(source, R.id.scl_course_sign, "field 'sclCourseSign'", ScrollView.class);
    target.tvCourseSignCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course, "field 'tvCourseSignCourse'", TextView.class);
    target.tvCourseSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_address, "field 'tvCourseSignAddress'", TextView.class);
    target.tvCourseActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_time, "field 'tvCourseActivityTime'", TextView.class);
    target.tvCourseSignTime = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_time, "field 'tvCourseSignTime'", TextView.class);
    target.ivCourseSignState = Utils.findRequiredViewAsType(source, R.id.iv_course_sign_state, "field 'ivCourseSignState'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_course_sign_map, "field 'mMapView'", MapView.class);
    // The view is looked up once and then cast, so the same instance serves as both the typed
    // field and the click source.
    View view = Utils.findRequiredView(source, R.id.tv_course_sign_sign, "field 'tvCourseSignSign' and method 'onClick'");
    target.tvCourseSignSign = Utils.castView(view, R.id.tv_course_sign_sign, "field 'tvCourseSignSign'", TextView.class);
    tvCourseSignSignView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseSignCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course_tip, "field 'tvCourseSignCourseTip'", TextView.class);
    target.tvCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_publisher, "field 'tvCourseSignPublisher'", TextView.class);
    target.llCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_course_sign_publisher, "field 'llCourseSignPublisher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Reposition, "field 'ivReposition' and method 'onClick'");
    target.ivReposition = Utils.castView(view, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    ivRepositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_sign_seePeopele, "method 'onClick'");
    seePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignCourseActivity target = this.target;
    // Clearing target first makes the binding single-use, so a repeated unbind fails fast instead
    // of touching fields and listener views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sclCourseSign = null;
    target.tvCourseSignCourse = null;
    target.tvCourseSignAddress = null;
    target.tvCourseActivityTime = null;
    target.tvCourseSignTime = null;
    target.ivCourseSignState = null;
    target.mMapView = null;
    target.tvCourseSignSign = null;
    target.tvCourseSignCourseTip = null;
    target.tvCourseSignPublisher = null;
    target.llCourseSignPublisher = null;
    target.ivReposition = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // activity.
    tvCourseSignSignView.setOnClickListener(null);
    tvCourseSignSignView = null;
    ivRepositionView.setOnClickListener(null);
    ivRepositionView = null;
    seePeopleView.setOnClickListener(null);
    seePeopleView = null;
  }
}
