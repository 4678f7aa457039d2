/*
 * Connects each of CourseCatalogActivity's nine view fields to the view with the matching id and
 * type in a source tree, and sets them all to null on unbind. The one-argument constructor uses
 * the activity window's decor view as that tree.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.FlikerProgressBar;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseCatalogActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private CourseCatalogActivity target;

  public CourseCatalogActivity_ViewBinding(CourseCatalogActivity target) {
    // The decor view holds the whole window, so any id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseCatalogActivity_ViewBinding(CourseCatalogActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type, so a layout mismatch fails at bind time rather than at first use.
    target.tvCourseCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_title, "field 'tvCourseCatalogTitle'", TextView.class);
    target.tvCourseCatalogHouse = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_house, "field 'tvCourseCatalogHouse'", TextView.class);
    target.tvCourseCatalogPartakeNum = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_partake_num, "field 'tvCourseCatalogPartakeNum'", TextView.class);
    target.pbCourseCatalogProgress = Utils.findRequiredViewAsType(source, R.id.pb_course_catalog_progress, "field 'pbCourseCatalogProgress'", FlikerProgressBar.class);
    target.ivCourseCatalogPic = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_pic, "field 'ivCourseCatalogPic'", RoundedImageView.class);
    target.wbCourseCatalogWeb = Utils.findRequiredViewAsType(source, R.id.wb_course_catalog_web, "field 'wbCourseCatalogWeb'", MyWebView.class);
    target.tvCourseCatalogCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_complete_num, "field 'tvCourseCatalogCompleteNum'", TextView.class);
    target.tvCourseCatalogCompleteSum = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_complete_sum, "field 'tvCourseCatalogCompleteSum'", TextView.class);
    target.rvCourseCatalogList = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog_list, "field 'rvCourseCatalogList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; any later
    // use of them in the activity would meet null.
    target.tvCourseCatalogTitle = null;
    target.tvCourseCatalogHouse = null;
    target.tvCourseCatalogPartakeNum = null;
    target.pbCourseCatalogProgress = null;
    target.ivCourseCatalogPic = null;
    target.wbCourseCatalogWeb = null;
    target.tvCourseCatalogCompleteNum = null;
    target.tvCourseCatalogCompleteSum = null;
    target.rvCourseCatalogList = null;
  }
}
