/*
 * Binds the views of a TjcjdxActivityAddActivity to its fields and later clears them. A
 * constructor looks up thirteen views by resource id inside a root view and assigns each to its
 * matching field. unbind then sets every one of those fields back to null. Construction must
 * therefore come before unbind, and unbind can succeed only once per binder.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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

public class TjcjdxActivityAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private TjcjdxActivityAddActivity target;

  public TjcjdxActivityAddActivity_ViewBinding(TjcjdxActivityAddActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxActivityAddActivity_ViewBinding(TjcjdxActivityAddActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id under source and casts it to the given class. It
    // fails with an exception naming the field if the view is missing or has another type, so the
    // layout and these declared types must stay in step.
    target.etTeacherActivityAddName = Utils.findRequiredViewAsType(source, R.id.et_tjcjdx_activity_add_name, "field 'etTeacherActivityAddName'", EditText.class);
    target.tvTeacherActivityAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_activity_add_label, "field 'tvTeacherActivityAddLabel'", TextView.class);
    target.ivTeacherActivityAddImg = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_activity_add_img, "field 'ivTeacherActivityAddImg'", RoundedImageView.class);
    target.ivTeacherActivityAddImgDelete = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_activity_add_img_delete, "field 'ivTeacherActivityAddImgDelete'", ImageView.class);
    target.rlTeacherActivityAddImgSize = Utils.findRequiredViewAsType(source, R.id.rl_tjcjdx_activity_add_img_size, "field 'rlTeacherActivityAddImgSize'", RelativeLayout.class);
    target.tvTeacherActivityAddNextStep = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_activity_add_next_step, "field 'tvTeacherActivityAddNextStep'", TextView.class);
    target.rvTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_activity_add_personnel, "field 'rvTeacherActivityAddPersonnel'", RecyclerView.class);
    target.llTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_activity_add_personnel, "field 'llTeacherActivityAddPersonnel'", LinearLayout.class);
    target.wbTeacherActivityAddContent = Utils.findRequiredViewAsType(source, R.id.wb_tjcjdx_activity_add_content, "field 'wbTeacherActivityAddContent'", KYWebView.class);
    target.llTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_activity_add_supplementary, "field 'llTeacherActivityAddSupplementary'", LinearLayout.class);
    target.rvTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_activity_add_supplementary, "field 'rvTeacherActivityAddSupplementary'", RecyclerView.class);
    target.tvTjcjdxActivityAddType = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_activity_add_type, "field 'tvTjcjdxActivityAddType'", TextView.class);
    target.etTjcjdxActivityAddAddress = Utils.findRequiredViewAsType(source, R.id.et_tjcjdx_activity_add_address, "field 'etTjcjdxActivityAddAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    TjcjdxActivityAddActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder drops its reference to the activity while the
    // local copy is still used below.
    this.target = null;

    // Nulling each view field stops the activity from holding references to its views after
    // unbinding. Any field added to the constructor needs a matching line here.
    target.etTeacherActivityAddName = null;
    target.tvTeacherActivityAddLabel = null;
    target.ivTeacherActivityAddImg = null;
    target.ivTeacherActivityAddImgDelete = null;
    target.rlTeacherActivityAddImgSize = null;
    target.tvTeacherActivityAddNextStep = null;
    target.rvTeacherActivityAddPersonnel = null;
    target.llTeacherActivityAddPersonnel = null;
    target.wbTeacherActivityAddContent = null;
    target.llTeacherActivityAddSupplementary = null;
    target.rvTeacherActivityAddSupplementary = null;
    target.tvTjcjdxActivityAddType = null;
    target.etTjcjdxActivityAddAddress = null;
  }
}
