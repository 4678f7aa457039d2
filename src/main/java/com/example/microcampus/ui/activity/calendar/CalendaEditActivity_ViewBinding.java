/*
 * Binds the views of CalendaEditActivity to its fields and releases them again. The constructor
 * looks up each id in the given root view and assigns it to the matching field; unbind sets the
 * same fields back to null. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it runs.
 */
package com.example.microcampus.ui.activity.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CalendaEditActivity_ViewBinding implements Unbinder {
  private CalendaEditActivity target;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public CalendaEditActivity_ViewBinding(CalendaEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendaEditActivity_ViewBinding(CalendaEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted name is used in that error message.
    target.rl_newactivity = Utils.findRequiredViewAsType(source, R.id.rl_newactivity, "field 'rl_newactivity'", RelativeLayout.class);
    target.et_schedule_title = Utils.findRequiredViewAsType(source, R.id.et_schedule_title, "field 'et_schedule_title'", EditText.class);
    target.et_schedule_location = Utils.findRequiredViewAsType(source, R.id.et_schedule_location, "field 'et_schedule_location'", EditText.class);
    target.ll_allday = Utils.findRequiredViewAsType(source, R.id.ll_allday, "field 'll_allday'", LinearLayout.class);
    target.sw_allday = Utils.findRequiredViewAsType(source, R.id.sw_allday, "field 'sw_allday'", Switch.class);
    target.ll_starttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'll_starttime'", LinearLayout.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    // The divider fields are plain View, so no type check or cast is needed.
    target.view_starttime = Utils.findRequiredView(source, R.id.view_starttime, "field 'view_starttime'");
    target.ll_endtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'll_endtime'", LinearLayout.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.view_endtime = Utils.findRequiredView(source, R.id.view_endtime, "field 'view_endtime'");
    target.ll_repeatendtime = Utils.findRequiredViewAsType(source, R.id.ll_repeatendtime, "field 'll_repeatendtime'", LinearLayout.class);
    target.view_repeatendtime = Utils.findRequiredView(source, R.id.view_repeatendtime, "field 'view_repeatendtime'");
    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    target.tv_repeat_endtime = Utils.findRequiredViewAsType(source, R.id.tv_repeat_endtime, "field 'tv_repeat_endtime'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.btn_savecalendar = Utils.findRequiredViewAsType(source, R.id.btn_savecalendar, "field 'btn_savecalendar'", Button.class);
  }

  @Override
  public void unbind() {
    CalendaEditActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.rl_newactivity = null;
    target.et_schedule_title = null;
    target.et_schedule_location = null;
    target.ll_allday = null;
    target.sw_allday = null;
    target.ll_starttime = null;
    target.tv_starttime = null;
    target.view_starttime = null;
    target.ll_endtime = null;
    target.tv_endtime = null;
    target.view_endtime = null;
    target.ll_repeatendtime = null;
    target.view_repeatendtime = null;
    target.tv_repeat = null;
    target.tv_repeat_endtime = null;
    target.tv_notice = null;
    target.et_remark = null;
    target.btn_savecalendar = null;
  }
}
