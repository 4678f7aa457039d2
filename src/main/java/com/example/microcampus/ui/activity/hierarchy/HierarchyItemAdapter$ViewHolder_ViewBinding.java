/*
 * Fills a list-row holder's fields with the views of one row, found by id under the row's root
 * view, and clears them again on unbind. The holder's own constructor starts this through
 * ButterKnife.bind, so every row gets its own instance. unbind may run once; after it the holder's
 * view fields are null, and calls through them throw NullPointerException.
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
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HierarchyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it is reset to null there so that a repeated unbind is detected.
   */
  private HierarchyItemAdapter.ViewHolder target;

  /**
   * Unlike the activity binding there is no one-argument form: the caller must pass the row's root
   * view, because a holder has no window to search.
   */
  @UiThread
  public HierarchyItemAdapter$ViewHolder_ViewBinding(HierarchyItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when an id is absent from the row layout or the view has another class, so the
    // item layout must contain all sixteen of these ids.
    target.ivHierarchyItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_check, "field 'ivHierarchyItemCheck'", ImageView.class);
    // The cast is to RoundedImageView, so the layout must declare that widget under this id, not a
    // plain ImageView.
    target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", RoundedImageView.class);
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
    // Bound as a LinearLayout despite the rl prefix; the layout element with this id must be a
    // LinearLayout or the lookup throws.
    target.rlHierarchyIsPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_is_people, "field 'rlHierarchyIsPeople'", LinearLayout.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HierarchyItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, in the same order, so the holder keeps no view
    // references after unbinding.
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
