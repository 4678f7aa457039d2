/*
 * Looks up the five row views of a TeacherDeclareFileAdapter.MyViewHolder by resource id and
 * stores them in its fields, then clears those fields again on unbind. Binding happens once in the
 * constructor, and unbind may run only once after that.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherDeclareFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherDeclareFileAdapter.MyViewHolder target;

  /**
   * Each lookup fails fast if the id is missing from source or the view has the wrong type, so a
   * layout change that drops one of these ids breaks at bind time rather than later.
   */
  public TeacherDeclareFileAdapter$MyViewHolder_ViewBinding(TeacherDeclareFileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.tvUploadOperate = Utils.findRequiredViewAsType(source, R.id.tv_upload_operate, "field 'tvUploadOperate'", TextView.class);
    target.ivUploadIcon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'ivUploadIcon'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    TeacherDeclareFileAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, which makes a double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvUploadOperate = null;
    target.ivUploadIcon = null;
    target.vLine = null;
  }
}
