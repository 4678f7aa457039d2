/*
 * Binds the fragment's XRecyclerView from the inflated view and clears it on unbind; unbind works
 * only once, and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SchoolPassFragment_ViewBinding implements Unbinder {
    private SchoolPassFragment target;

    public SchoolPassFragment_ViewBinding(SchoolPassFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type.
        target.xRecyclerView_campuspass = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_campuspass, "field 'xRecyclerView_campuspass'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        SchoolPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_campuspass = null;
    }
}
