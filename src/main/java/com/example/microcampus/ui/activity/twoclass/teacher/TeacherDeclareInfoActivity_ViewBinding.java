/*
 * Connects the activity's annotated view fields to the layout. The constructor looks up each view
 * by id under the given root and stores it in the matching field; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls every
 * field and may be called only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class TeacherDeclareInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind uses that null to reject a second call.
   */
  private TeacherDeclareInfoActivity target;

  @UiThread
  public TeacherDeclareInfoActivity_ViewBinding(TeacherDeclareInfoActivity target) {
    // The one-argument form uses the window's decor view as the root to search, so it covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDeclareInfoActivity_ViewBinding(TeacherDeclareInfoActivity target, View source) {
    this.target = target;

    // The id prefixed iv_ is looked up as a TextView, so the layout element with that id must be a
    // TextView.
    target.tvTeacherDeclareInfoLabel = Utils.findRequiredViewAsType(source, R.id.iv_teacher_declare_info_label, "field 'tvTeacherDeclareInfoLabel'", TextView.class);
    target.tvTeacherDeclareInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_title, "field 'tvTeacherDeclareInfoTitle'", TextView.class);
    target.tvTeacherDeclareInfoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_adopt, "field 'tvTeacherDeclareInfoAdopt'", TextView.class);
    target.tvTeacherDeclareInfoNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_no_adopt, "field 'tvTeacherDeclareInfoNoAdopt'", TextView.class);
    target.llTeacherDeclareInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_teacher_declare_info_bottom, "field 'llTeacherDeclareInfoBottom'", LinearLayout.class);
    target.wbTeacherDeclareInfoContent = Utils.findRequiredViewAsType(source, R.id.wb_teacher_declare_info_content, "field 'wbTeacherDeclareInfoContent'", MyWebView.class);
    target.rvDetailFile = Utils.findRequiredViewAsType(source, R.id.rv_teacher_declare_info_detailFile, "field 'rvDetailFile'", RecyclerView.class);
    target.bannerTeacherDeclareInfoPic = Utils.findRequiredViewAsType(source, R.id.banner_teacher_declare_info_pic, "field 'bannerTeacherDeclareInfoPic'", MZBannerView.class);
    target.tvTeacherDeclareInfoFile = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_file, "field 'tvTeacherDeclareInfoFile'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDeclareInfoActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding is marked as unbound even
    // while the release is still in progress.
    this.target = null;

    target.tvTeacherDeclareInfoLabel = null;
    target.tvTeacherDeclareInfoTitle = null;
    target.tvTeacherDeclareInfoAdopt = null;
    target.tvTeacherDeclareInfoNoAdopt = null;
    target.llTeacherDeclareInfoBottom = null;
    target.wbTeacherDeclareInfoContent = null;
    target.rvDetailFile = null;
    target.bannerTeacherDeclareInfoPic = null;
    target.tvTeacherDeclareInfoFile = null;
  }
}
