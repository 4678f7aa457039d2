/*
 * Connects the add-activity screen's fields to views in its layout, one required lookup per field,
 * and clears them all again in unbind. The constructors must run after the activity's content view
 * exists, and unbind may run only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherActivityAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; unbind sets it to null, which marks the binding
   * as cleared.
   */
  private TeacherActivityAddActivity target;

  /**
   * Uses the window's decor view as the search root. The layout must already be set on the
   * activity, or every lookup fails.
   */
  public TeacherActivityAddActivity_ViewBinding(TeacherActivityAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up the ID under source and casts the view to the given
   * class. It throws when the view is missing or is the wrong type, using the quoted field
   * description in the message. Because of that, the declared classes must match the widgets in
   * the layout.
   */
  public TeacherActivityAddActivity_ViewBinding(TeacherActivityAddActivity target, View source) {
    this.target = target;

    // Changing a widget type in the layout, for example replacing this EditText, also requires
    // changing the class argument here and the field type in the activity.
    target.etTeacherActivityAddName = Utils.findRequiredViewAsType(source, R.id.et_teacher_activity_add_name, "field 'etTeacherActivityAddName'", EditText.class);
    target.tvTeacherActivityAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_label, "field 'tvTeacherActivityAddLabel'", TextView.class);
    target.ivTeacherActivityAddImg = Utils.findRequiredViewAsType(source, R.id.iv_teacher_activity_add_img, "field 'ivTeacherActivityAddImg'", RoundedImageView.class);
    target.ivTeacherActivityAddImgDelete = Utils.findRequiredViewAsType(source, R.id.iv_teacher_activity_add_img_delete, "field 'ivTeacherActivityAddImgDelete'", ImageView.class);
    target.rlTeacherActivityAddImgSize = Utils.findRequiredViewAsType(source, R.id.rl_teacher_activity_add_img_size, "field 'rlTeacherActivityAddImgSize'", RelativeLayout.class);
    target.tvTeacherActivityAddNextStep = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_next_step, "field 'tvTeacherActivityAddNextStep'", TextView.class);
    // The personnel and supplementary lists are bound as two separate RecyclerViews, and each has
    // its own LinearLayout container.
    target.rvTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_teacher_activity_add_personnel, "field 'rvTeacherActivityAddPersonnel'", RecyclerView.class);
    target.tvTeacherActivityAddStar = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_star, "field 'tvTeacherActivityAddStar'", TextView.class);
    target.tvTeacherActivityAddEnd = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_end, "field 'tvTeacherActivityAddEnd'", TextView.class);
    target.llTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_personnel, "field 'llTeacherActivityAddPersonnel'", LinearLayout.class);
    // The content field must be typed as KYWebView, not a plain WebView, so that this cast
    // succeeds.
    target.wbTeacherActivityAddContent = Utils.findRequiredViewAsType(source, R.id.wb_teacher_activity_add_content, "field 'wbTeacherActivityAddContent'", KYWebView.class);
    target.llTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_supplementary, "field 'llTeacherActivityAddSupplementary'", LinearLayout.class);
    target.rvTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.rv_teacher_activity_add_supplementary, "field 'rvTeacherActivityAddSupplementary'", RecyclerView.class);
    target.llTeacherActivityAddDepartment = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_department, "field 'llTeacherActivityAddDepartment'", LinearLayout.class);
    target.tvTeacherActivityAddDepartment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_department, "field 'tvTeacherActivityAddDepartment'", TextView.class);
    // The "1" variants are separate views with their own IDs, not aliases of the department views
    // above.
    target.llTeacherActivityAddDepartment1 = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_department1, "field 'llTeacherActivityAddDepartment1'", LinearLayout.class);
    target.tvTeacherActivityAddDepartment1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_department1, "field 'tvTeacherActivityAddDepartment1'", TextView.class);
    target.etTeacherActivityAddPoint = Utils.findRequiredViewAsType(source, R.id.et_teacher_activity_add_point, "field 'etTeacherActivityAddPoint'", EditText.class);
    target.llTeacherActivityAddPoint = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_point, "field 'llTeacherActivityAddPoint'", LinearLayout.class);
    // This ID is written in mixed case, and the string must match the layout's ID exactly.
    target.rvTeacherActivityAddAuditorScale = Utils.findRequiredViewAsType(source, R.id.rv_teacher_activity_add_auditorScale, "field 'rvTeacherActivityAddAuditorScale'", RecyclerView.class);
    target.llTeacherActivityAddAuditorScale = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_auditorScale, "field 'llTeacherActivityAddAuditorScale'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so its fields can still be cleared after this.target is
    // set to null. A second call finds null and throws IllegalStateException.
    TeacherActivityAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding its view tree after unbind.
    // Any code that uses these fields afterwards sees null.
    target.etTeacherActivityAddName = null;
    target.tvTeacherActivityAddLabel = null;
    target.ivTeacherActivityAddImg = null;
    target.ivTeacherActivityAddImgDelete = null;
    target.rlTeacherActivityAddImgSize = null;
    target.tvTeacherActivityAddNextStep = null;
    target.rvTeacherActivityAddPersonnel = null;
    target.tvTeacherActivityAddStar = null;
    target.tvTeacherActivityAddEnd = null;
    target.llTeacherActivityAddPersonnel = null;
    target.wbTeacherActivityAddContent = null;
    target.llTeacherActivityAddSupplementary = null;
    target.rvTeacherActivityAddSupplementary = null;
    target.llTeacherActivityAddDepartment = null;
    target.tvTeacherActivityAddDepartment = null;
    target.llTeacherActivityAddDepartment1 = null;
    target.tvTeacherActivityAddDepartment1 = null;
    target.etTeacherActivityAddPoint = null;
    target.llTeacherActivityAddPoint = null;
    target.rvTeacherActivityAddAuditorScale = null;
    target.llTeacherActivityAddAuditorScale = null;
  }
}
