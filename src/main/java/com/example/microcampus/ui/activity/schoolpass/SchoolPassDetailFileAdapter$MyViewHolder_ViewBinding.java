/*
 * Binds the five child views of one attachment row to the matching fields of
 * SchoolPassDetailFileAdapter.MyViewHolder, looking each up by resource id and type and failing
 * when a view is absent or of another class. unbind() clears its own target reference first and
 * then nulls each field, so the holder lets go of its views.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassDetailFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolPassDetailFileAdapter.MyViewHolder target;

  public SchoolPassDetailFileAdapter$MyViewHolder_ViewBinding(SchoolPassDetailFileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llFileItem = Utils.findRequiredViewAsType(source, R.id.ll_file_item, "field 'llFileItem'", LinearLayout.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_fileIcon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.tvFileDownload = Utils.findRequiredViewAsType(source, R.id.tv_fileDownBtn, "field 'tvFileDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolPassDetailFileAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFileItem = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvFileDownload = null;
  }
}
