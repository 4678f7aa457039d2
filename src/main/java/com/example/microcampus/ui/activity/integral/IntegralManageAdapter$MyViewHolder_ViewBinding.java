/*
 * Fills the image, name, remark and button fields of an IntegralManageAdapter.MyViewHolder from
 * one row view and sets them to null again on unbind. Each lookup uses findRequiredViewAsType,
 * which throws if the id is missing from the row view or the view has a different type. The quoted
 * field name is used in that error message. MyViewHolder's constructor runs this binding through
 * ButterKnife.bind.
 */
package com.example.microcampus.ui.activity.integral;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class IntegralManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntegralManageAdapter.MyViewHolder target;

  public IntegralManageAdapter$MyViewHolder_ViewBinding(IntegralManageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivIntegralListImg = Utils.findRequiredViewAsType(source, R.id.iv_integral_list_img, "field 'ivIntegralListImg'", CircleImageView.class);
    target.tvIntegralListName = Utils.findRequiredViewAsType(source, R.id.tv_integral_list_name, "field 'tvIntegralListName'", TextView.class);
    target.tvIntegralListRemark = Utils.findRequiredViewAsType(source, R.id.tv_integral_list_remark, "field 'tvIntegralListRemark'", TextView.class);
    target.btn_integral_list_score = Utils.findRequiredViewAsType(source, R.id.btn_integral_list_score, "field 'btn_integral_list_score'", Button.class);
  }

  @Override
  public void unbind() {
    IntegralManageAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntegralListImg = null;
    target.tvIntegralListName = null;
    target.tvIntegralListRemark = null;
    target.btn_integral_list_score = null;
  }
}
