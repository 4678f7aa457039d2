/*
 * Connects the declare-supply screen's ten view fields to the views in its layout, and later
 * releases them. Construction finds each view by resource id under a root view. It casts each one
 * to the field's type and stores it directly in the activity's field. Unbind then sets the same
 * ten fields back to null. The binding keeps its reference to the activity only between those two
 * steps, so each binding can be unbound once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class DeclareSupplyActivity_ViewBinding implements Unbinder {
  private DeclareSupplyActivity target;

  /**
   * With no root given, the search starts at the activity window's decor view, which holds the
   * whole content tree, so the layout must already be set on the window when this runs.
   */
  public DeclareSupplyActivity_ViewBinding(DeclareSupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareSupplyActivity_ViewBinding(DeclareSupplyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not found under source
    // or the view is not of the given class. Every one of these ten ids must therefore exist in
    // the layout with a matching view type.
    target.edtDeclareSupplyTitle = Utils.findRequiredViewAsType(source, R.id.edt_declare_supply_title, "field 'edtDeclareSupplyTitle'", EditText.class);
    target.tvDeclareSupplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_label, "field 'tvDeclareSupplyLabel'", TextView.class);
    target.edtDeclareSupplyContent = Utils.findRequiredViewAsType(source, R.id.edt_declare_supply_content, "field 'edtDeclareSupplyContent'", EditText.class);
    target.gridViewDeclareSupplyImg = Utils.findRequiredViewAsType(source, R.id.gridView_declare_supply_img, "field 'gridViewDeclareSupplyImg'", NoScrollGridView.class);
    target.ivDeclareSupplyAddFile = Utils.findRequiredViewAsType(source, R.id.iv_declare_supply_add_file, "field 'ivDeclareSupplyAddFile'", ImageView.class);
    target.recyclerViewDeclareSupplyFile = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_supply_file, "field 'recyclerViewDeclareSupplyFile'", RecyclerView.class);
    target.recyclerViewDeclareSupplyApprover = Utils.findRequiredViewAsType(source, R.id.rv_declare_supply_approver, "field 'recyclerViewDeclareSupplyApprover'", RecyclerView.class);
    target.tvDeclareSupplySubmit = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_submit, "field 'tvDeclareSupplySubmit'", TextView.class);
    target.tvDeclareSupplyImg = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_img, "field 'tvDeclareSupplyImg'", TextView.class);
    target.tvDeclareSupplyFile = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_file, "field 'tvDeclareSupplyFile'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareSupplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields marks the binding as spent. A second call
    // then hits the check above and throws instead of touching the activity again.
    this.target = null;

    target.edtDeclareSupplyTitle = null;
    target.tvDeclareSupplyLabel = null;
    target.edtDeclareSupplyContent = null;
    target.gridViewDeclareSupplyImg = null;
    target.ivDeclareSupplyAddFile = null;
    target.recyclerViewDeclareSupplyFile = null;
    target.recyclerViewDeclareSupplyApprover = null;
    target.tvDeclareSupplySubmit = null;
    target.tvDeclareSupplyImg = null;
    target.tvDeclareSupplyFile = null;
  }
}
