/*
 * Connects the report download activity's RecyclerView and note TextView to their layout views.
 * The views are found from the window's decor view or from a root passed in. Both lookups are
 * required and type-checked. Unbind nulls both fields and may be called only once, since a cleared
 * target makes a later call throw.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxReportDownloadActivity_ViewBinding implements Unbinder {
  private TjcjdxReportDownloadActivity target;

  @UiThread
  public TjcjdxReportDownloadActivity_ViewBinding(TjcjdxReportDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjcjdxReportDownloadActivity_ViewBinding(TjcjdxReportDownloadActivity target,
      View source) {
    this.target = target;

    // A missing or mistyped view fails here with an error naming the field, before the activity
    // sets up its list.
    target.rvReportDownloadList = Utils.findRequiredViewAsType(source, R.id.rv_report_download_list, "field 'rvReportDownloadList'", RecyclerView.class);
    target.tvReportDownloadNote = Utils.findRequiredViewAsType(source, R.id.tv_report_download_note, "field 'tvReportDownloadNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxReportDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReportDownloadList = null;
    target.tvReportDownloadNote = null;
  }
}
