/*
 * Butter Knife binding for ReportActivity. The constructor looks up each of the seven annotated
 * views by id in the given root and assigns it, cast to its declared type, straight into the
 * activity's fields; unbind sets them back to null. A missing view or a wrong type fails in the
 * constructor with a message naming the field.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyListView;
import com.example.microcampus.widget.NoScrollGridView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.lv_reason_list = Utils.findRequiredViewAsType(source, R.id.lv_report_reason_list, "field 'lv_reason_list'", MyListView.class);
    target.gv_upload_photos = Utils.findRequiredViewAsType(source, R.id.gv_report_upload_photos, "field 'gv_upload_photos'", NoScrollGridView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_report_additional_remarks, "field 'et_remarks'", EditText.class);
    target.tv_input_num = Utils.findRequiredViewAsType(source, R.id.tv_report_input_num, "field 'tv_input_num'", TextView.class);
    target.tv_evidence_num = Utils.findRequiredViewAsType(source, R.id.tv_report_evidence_num, "field 'tv_evidence_num'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_report_back, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_report_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, which is how a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_reason_list = null;
    target.gv_upload_photos = null;
    target.et_remarks = null;
    target.tv_input_num = null;
    target.tv_evidence_num = null;
    target.iv_back = null;
    target.tv_right = null;
  }
}
