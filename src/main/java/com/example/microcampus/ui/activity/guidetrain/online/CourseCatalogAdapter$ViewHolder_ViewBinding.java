/*
 * Fills the nine view fields of a course catalog row holder, and later clears them again. The
 * constructor looks each field up by id in the row view and checks its type. After that, unbind
 * may be called once; a second call throws, because the stored holder has already been dropped.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CourseCatalogAdapter.ViewHolder target;

  public CourseCatalogAdapter$ViewHolder_ViewBinding(CourseCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A row layout that lacks the id, or holds a view of another type,
    // fails here with a message naming the field, rather than later when the adapter first uses
    // it.
    target.ivCourseCatalogItemPic = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_item_pic, "field 'ivCourseCatalogItemPic'", RoundedImageView.class);
    target.tvCourseCatalogItemSort = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_sort, "field 'tvCourseCatalogItemSort'", TextView.class);
    target.tvCourseCatalogItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_title, "field 'tvCourseCatalogItemTitle'", TextView.class);
    target.tvCourseCatalogItemContent = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_content, "field 'tvCourseCatalogItemContent'", TextView.class);
    target.tvCourseCatalogItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_house, "field 'tvCourseCatalogItemHouse'", TextView.class);
    target.tvCourseCatalogItemView = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_view, "field 'tvCourseCatalogItemView'", TextView.class);
    target.ivCourseCatalogItemComplete = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_item_complete, "field 'ivCourseCatalogItemComplete'", ImageView.class);
    target.ivCourseCatalogItemLock = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_item_lock, "field 'ivCourseCatalogItemLock'", ImageView.class);
    // The overlay is kept as a plain View, so only the id lookup is done and there is no type
    // check.
    target.vCourseCatalogItemLayer = Utils.findRequiredView(source, R.id.v_course_catalog_item_layer, "field 'vCourseCatalogItemLayer'");
  }

  @Override
  public void unbind() {
    CourseCatalogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the null check above.
    this.target = null;

    target.ivCourseCatalogItemPic = null;
    target.tvCourseCatalogItemSort = null;
    target.tvCourseCatalogItemTitle = null;
    target.tvCourseCatalogItemContent = null;
    target.tvCourseCatalogItemHouse = null;
    target.tvCourseCatalogItemView = null;
    target.ivCourseCatalogItemComplete = null;
    target.ivCourseCatalogItemLock = null;
    target.vCourseCatalogItemLayer = null;
  }
}
