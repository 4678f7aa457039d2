/*
 * Connects StudentCodeFragment's five view fields to views found by id under the given root, and
 * nulls them on unbind. Lookups throw if a view is missing or of the wrong type. The null ivPic
 * left after unbind is what the fragment's worker thread checks before setting the QR bitmap.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class StudentCodeFragment_ViewBinding implements Unbinder {
  private StudentCodeFragment target;

  /**
   * Every field is set here before the fragment reads any of them.
   */
  public StudentCodeFragment_ViewBinding(StudentCodeFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_mine_pic, "field 'ivPic'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_qr_code_label, "field 'rv_label'", RecyclerView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tvQrCodeMineHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_mine_hint, "field 'tvQrCodeMineHint'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentCodeFragment target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tv_nickname = null;
    target.rv_label = null;
    target.iv_avatar = null;
    target.tvQrCodeMineHint = null;
  }
}
