/*
 * Binds the six views of the application-details screen onto the activity's fields by id and
 * clears them again on unbind. The one-argument constructor binds against the window's decor view,
 * so it can only run after the activity's content view is set. Each lookup uses
 * findRequiredViewAsType, so a missing view or a view of the wrong type fails at bind time, with
 * the field name in the message.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyDetailsActivity_ViewBinding implements Unbinder {

    private TjtdxyApplyDetailsActivity target;

    public TjtdxyApplyDetailsActivity_ViewBinding(TjtdxyApplyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TjtdxyApplyDetailsActivity_ViewBinding(TjtdxyApplyDetailsActivity target, View source) {
        this.target = target;

        target.tvApplyDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_title, "field 'tvApplyDetailsTitle'", TextView.class);
        target.rvApplyDetailsContent = Utils.findRequiredViewAsType(source, R.id.rv_apply_details_content, "field 'rvApplyDetailsContent'", RecyclerView.class);
        target.llApplyDetailsPics = Utils.findRequiredViewAsType(source, R.id.ll_apply_details_pics, "field 'llApplyDetailsPics'", LinearLayout.class);
        target.rvApplyDetailsPics = Utils.findRequiredViewAsType(source, R.id.rv_apply_details_pics, "field 'rvApplyDetailsPics'", RecyclerView.class);
        target.rvApplyDetailsFiles = Utils.findRequiredViewAsType(source, R.id.rv_apply_details_files, "field 'rvApplyDetailsFiles'", RecyclerView.class);
        target.llApplyDetailsFiles = Utils.findRequiredViewAsType(source, R.id.ll_apply_details_files, "field 'llApplyDetailsFiles'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TjtdxyApplyDetailsActivity target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding holds no reference to the activity
        // afterwards.
        this.target = null;

        target.tvApplyDetailsTitle = null;
        target.rvApplyDetailsContent = null;
        target.llApplyDetailsPics = null;
        target.rvApplyDetailsPics = null;
        target.rvApplyDetailsFiles = null;
        target.llApplyDetailsFiles = null;
    }
}
