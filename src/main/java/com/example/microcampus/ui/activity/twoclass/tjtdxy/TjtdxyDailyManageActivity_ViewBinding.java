/*
 * Binds six TextViews of the daily-management screen by resource id into the activity's fields,
 * and clears them again on unbind. Both constructors end up in the two-argument one, which looks
 * up each view under the given root. Utils.findRequiredViewAsType throws if an id is absent from
 * that tree or the view is not a TextView, so the layout must contain all six. unbind may run only
 * once per binding: a second call finds target already null and throws.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyDailyManageActivity_ViewBinding implements Unbinder {
  private TjtdxyDailyManageActivity target;

  /**
   * With no root given, the window's decor view is searched, so the activity's content view must
   * already be set when this runs.
   */
  public TjtdxyDailyManageActivity_ViewBinding(TjtdxyDailyManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyDailyManageActivity_ViewBinding(TjtdxyDailyManageActivity target, View source) {
    this.target = target;

    target.tvDailyManageScore = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_score, "field 'tvDailyManageScore'", TextView.class);
    target.tvDailyManagePartake = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_partake, "field 'tvDailyManagePartake'", TextView.class);
    target.tvDailyManageTranscript = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_transcript, "field 'tvDailyManageTranscript'", TextView.class);
    target.tvDailyManageDaily = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_daily, "field 'tvDailyManageDaily'", TextView.class);
    target.tvDailyManageTrim = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_trim, "field 'tvDailyManageTrim'", TextView.class);
    target.tvDailyManageMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_my_ranking, "field 'tvDailyManageMyRanking'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyDailyManageActivity target = this.target;
    // Nulling target before the fields makes any later unbind call fail fast instead of clearing
    // an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDailyManageScore = null;
    target.tvDailyManagePartake = null;
    target.tvDailyManageTranscript = null;
    target.tvDailyManageDaily = null;
    target.tvDailyManageTrim = null;
    target.tvDailyManageMyRanking = null;
  }
}
