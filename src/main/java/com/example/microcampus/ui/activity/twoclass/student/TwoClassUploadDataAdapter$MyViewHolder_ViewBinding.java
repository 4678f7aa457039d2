/*
 * Looks up the four row views of TwoClassUploadDataAdapter.MyViewHolder in an item view and stores
 * them in the holder's fields. Each lookup fails if its id is missing or has the wrong type.
 * unbind sets the fields to null and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassUploadDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassUploadDataAdapter.MyViewHolder target;

  public TwoClassUploadDataAdapter$MyViewHolder_ViewBinding(TwoClassUploadDataAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    // The view with id tv_upload_operate goes into tvFileDelete, the view the adapter attaches the
    // delete click to.
    target.tvFileDelete = Utils.findRequiredViewAsType(source, R.id.tv_upload_operate, "field 'tvFileDelete'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoClassUploadDataAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvFileDelete = null;
    target.iv_icon = null;
  }
}
