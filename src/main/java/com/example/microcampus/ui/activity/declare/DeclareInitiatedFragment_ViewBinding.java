/*
 * Connects six DeclareInitiatedFragment view fields to views found under a root view and clears
 * them on unbind. Only the two-argument constructor exists, so the caller must supply the view to
 * search.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareInitiatedFragment_ViewBinding implements Unbinder {
    private DeclareInitiatedFragment target;

    public DeclareInitiatedFragment_ViewBinding(DeclareInitiatedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the field's type, so the
        // fragment's layout must contain all six ids.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_approval, "field 'xRecyclerView'", XRecyclerView.class);
        target.ll_initiate_leave = Utils.findRequiredViewAsType(source, R.id.ll_leave_approval_initiate_leave, "field 'll_initiate_leave'", LinearLayout.class);
        target.ll_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'll_linearLayout'", LinearLayout.class);
        target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.tv_initiate_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave_approval_initiate_leave, "field 'tv_initiate_leave'", TextView.class);
    }

    @Override
    public void unbind() {
        DeclareInitiatedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a second unbind throws instead of clearing again.
        this.target = null;

        target.xRecyclerView = null;
        target.ll_initiate_leave = null;
        target.ll_linearLayout = null;
        target.iv_msg = null;
        target.tv_msg = null;
        target.tv_initiate_leave = null;
    }
}
