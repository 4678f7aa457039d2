/*
 * Binds the four views of one attachment row (icon, name, size, delete button) into a
 * SchoolPassPublishFileAdapter.MyViewHolder, and clears them on unbind. Each lookup is required
 * and fails at construction if the id is missing from the row layout.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassPublishFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolPassPublishFileAdapter.MyViewHolder target;

  /**
   * source is the row view the holder was created with.
   */
  public SchoolPassPublishFileAdapter$MyViewHolder_ViewBinding(
      SchoolPassPublishFileAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.iv_fileIcon, "field 'fileIcon'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'fileSize'", TextView.class);
    target.fileDelete = Utils.findRequiredViewAsType(source, R.id.iv_fileDelete, "field 'fileDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolPassPublishFileAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIcon = null;
    target.fileName = null;
    target.fileSize = null;
    target.fileDelete = null;
  }
}
