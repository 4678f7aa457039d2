/*
 * Binds the three text views and the remark RecyclerView of the leave-school fragment to its
 * fields by id, and clears them on unbind. Only the two-argument constructor exists, so the caller
 * must pass the fragment's root view to search.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolDetailFragment_ViewBinding implements Unbinder {
    private LeaveSchoolDetailFragment target;

    public LeaveSchoolDetailFragment_ViewBinding(LeaveSchoolDetailFragment target, View source) {
        this.target = target;

        // Butter Knife throws here if an id is missing from the fragment layout or the view has
        // another type.
        target.tvLeaveSchoolDetailName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_detail_name, "field 'tvLeaveSchoolDetailName'", TextView.class);
        target.tvLeaveSchoolDetailState = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_detail_state, "field 'tvLeaveSchoolDetailState'", TextView.class);
        target.tvLeaveSchoolDetailPreRemark = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_detail_preRemark, "field 'tvLeaveSchoolDetailPreRemark'", TextView.class);
        target.recyclerViewLeaveSchoolDetailRemark = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_school_detail_remark, "field 'recyclerViewLeaveSchoolDetailRemark'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaveSchoolDetailFragment target = this.target;
        // Unbinding twice throws because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeaveSchoolDetailName = null;
        target.tvLeaveSchoolDetailState = null;
        target.tvLeaveSchoolDetailPreRemark = null;
        target.recyclerViewLeaveSchoolDetailRemark = null;
    }
}
