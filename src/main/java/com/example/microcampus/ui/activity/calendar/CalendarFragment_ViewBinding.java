/*
 * Connects a CalendarFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each id under the given root view, casts it to the field's type and assigns
 * it to the fragment. For seven clickable views it also installs a listener that forwards to the
 * fragment's single onClick(View). Those seven views are kept in private fields so that unbind()
 * can detach their listeners. The fragment must be bound before its fields are used and unbound at
 * most once, after which every bound field is null.
 */
package com.example.microcampus.ui.activity.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.necer.calendar.EmuiCalendar;
import com.necer.calendar.WeekCalendar;
import com.necer.view.WeekBar;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; it is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private CalendarFragment target;

  /**
   * This and the six view fields below hold the views that got click listeners, so unbind() can
   * remove the listeners without looking the ids up again.
   */
  private View viewIvSearch;

  private View viewLlNewactivity;

  private View viewLlSigh;

  private View viewLlMonth;

  private View viewLlWeek;

  private View viewLlDay;

  private View viewLlSchedule;

  /**
   * Every lookup is required: if source has no view with one of these ids, ButterKnife throws an
   * IllegalStateException whose message includes the quoted field text. The layout and the
   * fragment's fields must therefore stay in step.
   */
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.rl_calendar_title = Utils.findRequiredViewAsType(source, R.id.rl_calendar_title, "field 'rl_calendar_title'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // For clickable views the raw View is fetched first and then cast and stored. The same
    // reference is remembered for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // Without this saved reference unbind() could not detach the listener.
    viewIvSearch = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled. All seven clickable views route to the same onClick, so the fragment has to branch
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_function = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'll_function'", LinearLayout.class);
    // Same pattern as the search icon: find, cast, remember, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_newactivity, "field 'll_newactivity' and method 'onClick'");
    target.ll_newactivity = Utils.castView(view, R.id.ll_newactivity, "field 'll_newactivity'", LinearLayout.class);
    viewLlNewactivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_newactivity = Utils.findRequiredViewAsType(source, R.id.iv_newactivity, "field 'iv_newactivity'", ImageView.class);
    target.tv_newactivity = Utils.findRequiredViewAsType(source, R.id.tv_newactivity, "field 'tv_newactivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sigh, "field 'll_sigh' and method 'onClick'");
    target.ll_sigh = Utils.castView(view, R.id.ll_sigh, "field 'll_sigh'", LinearLayout.class);
    viewLlSigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_sigh = Utils.findRequiredViewAsType(source, R.id.iv_sigh, "field 'iv_sigh'", ImageView.class);
    target.tv_sigh = Utils.findRequiredViewAsType(source, R.id.tv_sigh, "field 'tv_sigh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'll_month' and method 'onClick'");
    target.ll_month = Utils.castView(view, R.id.ll_month, "field 'll_month'", LinearLayout.class);
    viewLlMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_month = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'iv_month'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_week, "field 'll_week' and method 'onClick'");
    target.ll_week = Utils.castView(view, R.id.ll_week, "field 'll_week'", LinearLayout.class);
    viewLlWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_week = Utils.findRequiredViewAsType(source, R.id.iv_week, "field 'iv_week'", ImageView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
    target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    viewLlDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_day = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'iv_day'", ImageView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_schedule, "field 'll_schedule' and method 'onClick'");
    target.ll_schedule = Utils.castView(view, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    viewLlSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_schedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'iv_schedule'", ImageView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    // The calendar widgets, lists and form fields from here on are bound without listeners, so the
    // fragment must wire any of their events itself after binding.
    target.month_calendar = Utils.findRequiredViewAsType(source, R.id.month_calendar, "field 'month_calendar'", EmuiCalendar.class);
    target.recyclerview_month = Utils.findRequiredViewAsType(source, R.id.recyclerview_month, "field 'recyclerview_month'", RecyclerView.class);
    target.weekbar_month = Utils.findRequiredViewAsType(source, R.id.weekbar_month, "field 'weekbar_month'", WeekBar.class);
    target.week_calendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'week_calendar'", WeekCalendar.class);
    target.recyclerview_weekandday = Utils.findRequiredViewAsType(source, R.id.recyclerview_weekandday, "field 'recyclerview_weekandday'", RecyclerView.class);
    target.ll_schedule_detail = Utils.findRequiredViewAsType(source, R.id.ll_schedule_detail, "field 'll_schedule_detail'", LinearLayout.class);
    target.recyclerview_schedule = Utils.findRequiredViewAsType(source, R.id.recyclerview_schedule, "field 'recyclerview_schedule'", XRecyclerView.class);
    target.tv_scheduleall = Utils.findRequiredViewAsType(source, R.id.tv_scheduleall, "field 'tv_scheduleall'", TextView.class);
    target.rl_newactivity = Utils.findRequiredViewAsType(source, R.id.rl_newactivity, "field 'rl_newactivity'", RelativeLayout.class);
    target.et_schedule_title = Utils.findRequiredViewAsType(source, R.id.et_schedule_title, "field 'et_schedule_title'", EditText.class);
    target.et_schedule_location = Utils.findRequiredViewAsType(source, R.id.et_schedule_location, "field 'et_schedule_location'", EditText.class);
    target.ll_allday = Utils.findRequiredViewAsType(source, R.id.ll_allday, "field 'll_allday'", LinearLayout.class);
    target.sw_allday = Utils.findRequiredViewAsType(source, R.id.sw_allday, "field 'sw_allday'", Switch.class);
    target.ll_starttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'll_starttime'", LinearLayout.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    // A plain View lookup with no cast, because the field is declared as View; any view type with
    // this id is accepted.
    target.view_starttime = Utils.findRequiredView(source, R.id.view_starttime, "field 'view_starttime'");
    target.ll_endtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'll_endtime'", LinearLayout.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.view_endtime = Utils.findRequiredView(source, R.id.view_endtime, "field 'view_endtime'");
    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    target.ll_repeatendtime = Utils.findRequiredViewAsType(source, R.id.ll_repeatendtime, "field 'll_repeatendtime'", LinearLayout.class);
    target.view_repeatendtime = Utils.findRequiredView(source, R.id.view_repeatendtime, "field 'view_repeatendtime'");
    target.tv_repeat_endtime = Utils.findRequiredViewAsType(source, R.id.tv_repeat_endtime, "field 'tv_repeat_endtime'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // Last binding; the save button gets no listener here, so its click handling has to be set up
    // elsewhere in the fragment.
    target.btn_savecalendar = Utils.findRequiredViewAsType(source, R.id.btn_savecalendar, "field 'btn_savecalendar'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are cleared after this.target
    // is set to null.
    CalendarFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the fragment even if a later
    // step throws.
    this.target = null;

    // Nulling every field lets the views be released once the fragment's view is gone, even while
    // the fragment instance lives on. Code that touches these fields after unbind() gets a
    // NullPointerException.
    target.rl_calendar_title = null;
    target.rl_title = null;
    target.tv_title_left = null;
    target.tv_title = null;
    target.tv_edit = null;
    target.iv_search = null;
    target.ll_function = null;
    target.ll_newactivity = null;
    target.iv_newactivity = null;
    target.tv_newactivity = null;
    target.ll_sigh = null;
    target.iv_sigh = null;
    target.tv_sigh = null;
    target.ll_month = null;
    target.iv_month = null;
    target.tv_month = null;
    target.ll_week = null;
    target.iv_week = null;
    target.tv_week = null;
    target.ll_day = null;
    target.iv_day = null;
    target.tv_day = null;
    target.ll_schedule = null;
    target.iv_schedule = null;
    target.tv_schedule = null;
    target.month_calendar = null;
    target.recyclerview_month = null;
    target.weekbar_month = null;
    target.week_calendar = null;
    target.recyclerview_weekandday = null;
    target.ll_schedule_detail = null;
    target.recyclerview_schedule = null;
    target.tv_scheduleall = null;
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
    target.tv_repeat = null;
    target.ll_repeatendtime = null;
    target.view_repeatendtime = null;
    target.tv_repeat_endtime = null;
    target.tv_notice = null;
    target.et_remark = null;
    target.btn_savecalendar = null;

    // Each anonymous listener captures the fragment, so removing it stops views that outlive this
    // binding from holding the fragment.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewLlNewactivity.setOnClickListener(null);
    viewLlNewactivity = null;
    viewLlSigh.setOnClickListener(null);
    viewLlSigh = null;
    viewLlMonth.setOnClickListener(null);
    viewLlMonth = null;
    viewLlWeek.setOnClickListener(null);
    viewLlWeek = null;
    viewLlDay.setOnClickListener(null);
    viewLlDay = null;
    viewLlSchedule.setOnClickListener(null);
    viewLlSchedule = null;
  }
}
