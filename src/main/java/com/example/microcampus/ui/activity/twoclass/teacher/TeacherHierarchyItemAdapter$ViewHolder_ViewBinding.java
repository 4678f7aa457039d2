/*
 * Connects each view field of a TeacherHierarchyItemAdapter.ViewHolder to the child view with the
 * matching id inside one row layout, and later clears those fields. The constructor does all
 * lookups at once, so the holder's fields are usable as soon as it returns. unbind nulls both the
 * fields and the stored holder reference, so a binding can be cleared only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherHierarchyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is kept so unbind can clear the same holder, and it
   * becomes null after unbind to mark the binding as cleared.
   */
  private TeacherHierarchyItemAdapter.ViewHolder target;

  public TeacherHierarchyItemAdapter$ViewHolder_ViewBinding(
      TeacherHierarchyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name is only used in that error message. The class passed for
    // each id must match the field's declared type in ViewHolder.
    target.ivHierarchyItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_check, "field 'ivHierarchyItemCheck'", ImageView.class);
    // The avatar view must be a RoundedImageView, the custom image type the adapter loads pictures
    // into.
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
    // This id is looked up as a LinearLayout, because the ViewHolder declares rlHierarchyIsPeople
    // with that type despite its prefix.
    target.rlHierarchyIsPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_is_people, "field 'rlHierarchyIsPeople'", LinearLayout.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherHierarchyItemAdapter.ViewHolder target = this.target;
    // Makes unbind single-use: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, so the guard above already
    // fails for any later call.
    this.target = null;

    // After this point every view field is null, so any bind or click code that runs on this
    // holder later would throw a NullPointerException.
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
