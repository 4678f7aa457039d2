/*
 * Binds the activity's XRecyclerView field to the view with its layout id, and clears that field
 * again on unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveShowActivity_ViewBinding implements Unbinder {
    private LeaveShowActivity target;

    public LeaveShowActivity_ViewBinding(LeaveShowActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveShowActivity_ViewBinding(LeaveShowActivity target, View source) {
        this.target = target;

        target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'recyclerViewShow'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaveShowActivity target = this.target;
        // A binding can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewShow = null;
    }
}
