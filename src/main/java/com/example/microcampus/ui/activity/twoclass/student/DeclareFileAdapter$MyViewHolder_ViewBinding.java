/*
 * Fills a DeclareFileAdapter.MyViewHolder's view fields from its item view, and unbind nulls them
 * again. A second unbind call throws, because target is cleared on the first.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeclareFileAdapter.MyViewHolder target;

  public DeclareFileAdapter$MyViewHolder_ViewBinding(DeclareFileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.tvUploadOperate = Utils.findRequiredViewAsType(source, R.id.tv_upload_operate, "field 'tvUploadOperate'", TextView.class);
    target.ivUploadIcon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'ivUploadIcon'", ImageView.class);
    // Looked up as a plain View, with no type cast, since the field is declared as View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    DeclareFileAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvUploadOperate = null;
    target.ivUploadIcon = null;
    target.vLine = null;
  }
}
