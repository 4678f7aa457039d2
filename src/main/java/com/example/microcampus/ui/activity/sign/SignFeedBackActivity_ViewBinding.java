/*
 * Binds six annotated views of SignFeedBackActivity by resource id into its fields. The
 * one-argument constructor searches the window's decor view. unbind nulls every bound field and
 * drops the target, and calling it a second time throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class SignFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets the guard detect a repeated call.
     */
    private SignFeedBackActivity target;

    public SignFeedBackActivity_ViewBinding(SignFeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignFeedBackActivity_ViewBinding(SignFeedBackActivity target, View source) {
        this.target = target;

        // Lookups fail when an id is missing from the layout or names a view of another type.
        target.gv_upload_photos = Utils.findRequiredViewAsType(source, R.id.gv_report_upload_photos, "field 'gv_upload_photos'", NoScrollGridView.class);
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_report_additional_remarks, "field 'et_remarks'", EditText.class);
        target.tv_input_num = Utils.findRequiredViewAsType(source, R.id.tv_report_input_num, "field 'tv_input_num'", TextView.class);
        target.tv_evidence_num = Utils.findRequiredViewAsType(source, R.id.tv_report_evidence_num, "field 'tv_evidence_num'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_report_back, "field 'iv_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_report_right, "field 'tv_right'", TextView.class);
    }

    @Override
    public void unbind() {
        SignFeedBackActivity target = this.target;
        // Throws when the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_upload_photos = null;
        target.et_remarks = null;
        target.tv_input_num = null;
        target.tv_evidence_num = null;
        target.iv_back = null;
        target.tv_right = null;
    }
}
