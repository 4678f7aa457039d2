/*
 * Finds each of the four views of one download row by id in the given row view and stores it in
 * the matching ViewHolder field; unbind sets those fields back to null.
 * Utils.findRequiredViewAsType throws if an id is missing from the layout or a view has a
 * different type, so the item layout and these ids must stay in step.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxReportDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxReportDownloadAdapter.ViewHolder target;

  /**
   * Each lookup runs once, here, so source must be the row view that holds all four ids.
   */
  public TjcjdxReportDownloadAdapter$ViewHolder_ViewBinding(TjcjdxReportDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTjcjdxReportDownloadItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_report_download_item_time, "field 'tvTjcjdxReportDownloadItemTime'", TextView.class);
    target.tvTjcjdxReportDownloadItemDownload = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_report_download_item_download, "field 'tvTjcjdxReportDownloadItemDownload'", TextView.class);
    target.tvTjcjdxReportDownloadItemReason = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_report_download_item_reason, "field 'tvTjcjdxReportDownloadItemReason'", TextView.class);
    target.llTjcjdxReportDownloadItemReason = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_report_download_item_reason, "field 'llTjcjdxReportDownloadItemReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjcjdxReportDownloadAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxReportDownloadItemTime = null;
    target.tvTjcjdxReportDownloadItemDownload = null;
    target.tvTjcjdxReportDownloadItemReason = null;
    target.llTjcjdxReportDownloadItemReason = null;
  }
}
