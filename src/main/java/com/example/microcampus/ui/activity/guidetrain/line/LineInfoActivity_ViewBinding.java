/*
 * Binds LineInfoActivity's twelve view fields to the views with matching ids and releases them on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Either way the activity's layout must already be in
 * place, or the lookups fail. unbind sets every field back to null and throws if it is called a
 * second time.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;

public class LineInfoActivity_ViewBinding implements Unbinder {
  private LineInfoActivity target;

  public LineInfoActivity_ViewBinding(LineInfoActivity target) {
    // The decor view holds the activity's content layout, so every id set through the content view
    // is found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LineInfoActivity_ViewBinding(LineInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class. The quoted
    // field name appears in that error to identify which binding failed.
    target.tvLineInfoHouse = Utils.findRequiredViewAsType(source, R.id.tv_line_info_house, "field 'tvLineInfoHouse'", TextView.class);
    target.tvLineInfoRegistrationTime = Utils.findRequiredViewAsType(source, R.id.tv_line_info_registration_time, "field 'tvLineInfoRegistrationTime'", TextView.class);
    target.tvLineInfoTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_line_info_training_time, "field 'tvLineInfoTrainingTime'", TextView.class);
    target.tvLineInfoLimitedNumPeople = Utils.findRequiredViewAsType(source, R.id.tv_line_info_limited_num_people, "field 'tvLineInfoLimitedNumPeople'", TextView.class);
    target.tvLineInfoTrainingPlace = Utils.findRequiredViewAsType(source, R.id.tv_line_info_training_place, "field 'tvLineInfoTrainingPlace'", TextView.class);
    target.tvLineInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_info_title, "field 'tvLineInfoTitle'", TextView.class);
    target.tvLineInfoView = Utils.findRequiredViewAsType(source, R.id.tv_line_info_view, "field 'tvLineInfoView'", TextView.class);
    // The content view is cast to MyWebView, so the layout's view with this id must be that class
    // or a subclass of it.
    target.wbLineInfoContent = Utils.findRequiredViewAsType(source, R.id.wb_line_info_content, "field 'wbLineInfoContent'", MyWebView.class);
    target.tvLineInfoReportedNum = Utils.findRequiredViewAsType(source, R.id.tv_line_info_reported_num, "field 'tvLineInfoReportedNum'", TextView.class);
    // The reported list is bound as a plain RecyclerView; LineInfoActivity sets its grid layout
    // manager and adapter afterwards.
    target.rvLineInfoReportedList = Utils.findRequiredViewAsType(source, R.id.rv_line_info_reported_list, "field 'rvLineInfoReportedList'", RecyclerView.class);
    target.tvLineTrainInfoEnroll = Utils.findRequiredViewAsType(source, R.id.tv_line_train_info_enroll, "field 'tvLineTrainInfoEnroll'", TextView.class);
    target.tvLineTrainInfoGraduation = Utils.findRequiredViewAsType(source, R.id.tv_line_train_info_graduation, "field 'tvLineTrainInfoGraduation'", TextView.class);
  }

  @Override
  public void unbind() {
    LineInfoActivity target = this.target;
    // A null target means unbind already ran, and throwing makes a repeated release fail
    // immediately instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of them
    // after unbind fails instead of touching stale views.
    target.tvLineInfoHouse = null;
    target.tvLineInfoRegistrationTime = null;
    target.tvLineInfoTrainingTime = null;
    target.tvLineInfoLimitedNumPeople = null;
    target.tvLineInfoTrainingPlace = null;
    target.tvLineInfoTitle = null;
    target.tvLineInfoView = null;
    target.wbLineInfoContent = null;
    target.tvLineInfoReportedNum = null;
    target.rvLineInfoReportedList = null;
    target.tvLineTrainInfoEnroll = null;
    target.tvLineTrainInfoGraduation = null;
  }
}
