/*
 * Binds the views of one row in the hierarchy search list to the fields of
 * HierarchySearchItemAdapter.ViewHolder, and clears them again on request. The constructor looks
 * up each view by id under the row's root view, checks its type and stores it in the holder.
 * unbind reverses this by nulling the same fields, and it may run only once per binding.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HierarchySearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private HierarchySearchItemAdapter.ViewHolder target;

  @UiThread
  public HierarchySearchItemAdapter$ViewHolder_ViewBinding(
      HierarchySearchItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view has another
    // type. The quoted field name is what appears in that error, so a layout change shows up here
    // rather than later as a null field.
    target.ivHierarchyItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_check, "field 'ivHierarchyItemCheck'", ImageView.class);
    target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", ImageView.class);
    target.tvHierarchyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_title, "field 'tvHierarchyItemTitle'", TextView.class);
    target.tvHierarchyItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_info, "field 'tvHierarchyItemInfo'", TextView.class);
    target.ivHierarchyItemRight = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_right, "field 'ivHierarchyItemRight'", ImageView.class);
    target.rlHierarchyNoPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_no_people, "field 'rlHierarchyNoPeople'", RelativeLayout.class);
    target.tvHierarchyItemPeopletitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peopletitle, "field 'tvHierarchyItemPeopletitle'", TextView.class);
    target.tvHierarchyItemPeoplelabel = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peoplelabel, "field 'tvHierarchyItemPeoplelabel'", TextView.class);
    target.tvHierarchyItemPeopleinfo1 = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peopleinfo1, "field 'tvHierarchyItemPeopleinfo1'", TextView.class);
    target.ivHierarchyItemPeopleicon1 = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_peopleicon1, "field 'ivHierarchyItemPeopleicon1'", ImageView.class);
    target.rlHierarchyItemPeople1 = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_item_people1, "field 'rlHierarchyItemPeople1'", RelativeLayout.class);
    target.tvHierarchyItemPeopleinfo2 = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peopleinfo2, "field 'tvHierarchyItemPeopleinfo2'", TextView.class);
    target.ivHierarchyItemPeopleicon2 = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_peopleicon2, "field 'ivHierarchyItemPeopleicon2'", ImageView.class);
    target.rlHierarchyItemPeople2 = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_item_people2, "field 'rlHierarchyItemPeople2'", RelativeLayout.class);
    // rlHierarchyIsPeople is bound as a LinearLayout, which matches its declared type in the
    // holder even though its prefix differs from the RelativeLayout fields.
    target.rlHierarchyIsPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_is_people, "field 'rlHierarchyIsPeople'", LinearLayout.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HierarchySearchItemAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the holder even if a later step fails.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbinding.
    target.ivHierarchyItemCheck = null;
    target.ivHierarchyItemPic = null;
    target.tvHierarchyItemTitle = null;
    target.tvHierarchyItemInfo = null;
    target.ivHierarchyItemRight = null;
    target.rlHierarchyNoPeople = null;
    target.tvHierarchyItemPeopletitle = null;
    target.tvHierarchyItemPeoplelabel = null;
    target.tvHierarchyItemPeopleinfo1 = null;
    target.ivHierarchyItemPeopleicon1 = null;
    target.rlHierarchyItemPeople1 = null;
    target.tvHierarchyItemPeopleinfo2 = null;
    target.ivHierarchyItemPeopleicon2 = null;
    target.rlHierarchyItemPeople2 = null;
    target.rlHierarchyIsPeople = null;
    target.llItemHomeItem = null;
  }
}
