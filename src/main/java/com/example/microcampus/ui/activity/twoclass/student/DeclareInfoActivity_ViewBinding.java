/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one looks up each id
 * under source and requires a view of the named type, with the quoted text naming the field in
 * error messages. unbind may run only once: it clears target first, so a second call throws
 * IllegalStateException, and then sets every bound field back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class DeclareInfoActivity_ViewBinding implements Unbinder {
  private DeclareInfoActivity target;

  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in its message, when the id is missing from the layout
    // or the view has a different type, so the layout and these fields must stay in step.
    target.bannerDeclareInfoPic = Utils.findRequiredViewAsType(source, R.id.banner_declare_info_pic, "field 'bannerDeclareInfoPic'", MZBannerView.class);
    target.tvDeclareInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_label, "field 'tvDeclareInfoLabel'", TextView.class);
    target.tvDeclareInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_title, "field 'tvDeclareInfoTitle'", TextView.class);
    target.wbDeclareInfoContent = Utils.findRequiredViewAsType(source, R.id.wb_declare_info_content, "field 'wbDeclareInfoContent'", MyWebView.class);
    target.tvDeclareInfoFile = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_file, "field 'tvDeclareInfoFile'", TextView.class);
    target.recyclerViewDeclareInfoFile = Utils.findRequiredViewAsType(source, R.id.rv_declare_info_detailFile, "field 'recyclerViewDeclareInfoFile'", RecyclerView.class);
    target.tvDeclareInfoDelete = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_delete, "field 'tvDeclareInfoDelete'", TextView.class);
    target.tvDeclareInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_edit, "field 'tvDeclareInfoEdit'", TextView.class);
    target.llDeclareInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_declare_info_bottom, "field 'llDeclareInfoBottom'", LinearLayout.class);
    target.rlDeclareInfoReason = Utils.findRequiredViewAsType(source, R.id.rl_declare_info_reason, "field 'rlDeclareInfoReason'", RelativeLayout.class);
    target.tvDeclareInfoReason = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_reason, "field 'tvDeclareInfoReason'", TextView.class);
    target.ivDeclareInfoDeleteReason = Utils.findRequiredViewAsType(source, R.id.iv_declare_info_delete_reason, "field 'ivDeclareInfoDeleteReason'", ImageView.class);
    target.llDeclareInfoDeleteAndEdit = Utils.findRequiredViewAsType(source, R.id.ll_declare_info_delete_and_edit, "field 'llDeclareInfoDeleteAndEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeclareInfoActivity target = this.target;
    // A null target means unbind has already run, so this guard turns a repeated call into an
    // exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // released.
    target.bannerDeclareInfoPic = null;
    target.tvDeclareInfoLabel = null;
    target.tvDeclareInfoTitle = null;
    target.wbDeclareInfoContent = null;
    target.tvDeclareInfoFile = null;
    target.recyclerViewDeclareInfoFile = null;
    target.tvDeclareInfoDelete = null;
    target.tvDeclareInfoEdit = null;
    target.llDeclareInfoBottom = null;
    target.rlDeclareInfoReason = null;
    target.tvDeclareInfoReason = null;
    target.ivDeclareInfoDeleteReason = null;
    target.llDeclareInfoDeleteAndEdit = null;
  }
}
