/*
 * Looks up the back icon, the submit text and the opinion field of LeaveApprovalOpinionActivity by
 * id, stores them in its fields, and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveApprovalOpinionActivity_ViewBinding implements Unbinder {
    private LeaveApprovalOpinionActivity target;

    public LeaveApprovalOpinionActivity_ViewBinding(LeaveApprovalOpinionActivity target) {
        // The window's decor view is used as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveApprovalOpinionActivity_ViewBinding(LeaveApprovalOpinionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name goes into that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_approval_opinion_back, "field 'iv_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_approval_opinion_right, "field 'tv_right'", TextView.class);
        target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_approval_opinion_editText, "field 'et_editText'", EditText.class);
    }

    @Override
    public void unbind() {
        LeaveApprovalOpinionActivity target = this.target;
        // Unbind works only once: target is cleared on the next line, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_right = null;
        target.et_editText = null;
    }
}
