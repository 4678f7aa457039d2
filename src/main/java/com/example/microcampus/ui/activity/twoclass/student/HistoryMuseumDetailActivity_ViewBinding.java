/*
 * Looks up the detail activity's four views by id and assigns them to its fields; unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the root
 * for the lookups.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class HistoryMuseumDetailActivity_ViewBinding implements Unbinder {
  private HistoryMuseumDetailActivity target;

  public HistoryMuseumDetailActivity_ViewBinding(HistoryMuseumDetailActivity target) {
    // Lookups search the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryMuseumDetailActivity_ViewBinding(HistoryMuseumDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type; the quoted field name is used in the
    // error when the id is missing.
    target.bannerHistoryMuseumDetailImg = Utils.findRequiredViewAsType(source, R.id.banner_history_museum_detail, "field 'bannerHistoryMuseumDetailImg'", MZBannerView.class);
    target.tvHistoryMuseumDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_histoty_museum_detail_title, "field 'tvHistoryMuseumDetailTitle'", TextView.class);
    target.tvHistoryMuseumDetailBrowse = Utils.findRequiredViewAsType(source, R.id.tv_histoty_museum_detail_browse, "field 'tvHistoryMuseumDetailBrowse'", TextView.class);
    target.wbHistoryMuseumDetail = Utils.findRequiredViewAsType(source, R.id.wb_histoty_museum_detail, "field 'wbHistoryMuseumDetail'", KYWebView.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumDetailActivity target = this.target;
    // Clearing is allowed once; a second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHistoryMuseumDetailImg = null;
    target.tvHistoryMuseumDetailTitle = null;
    target.tvHistoryMuseumDetailBrowse = null;
    target.wbHistoryMuseumDetail = null;
  }
}
