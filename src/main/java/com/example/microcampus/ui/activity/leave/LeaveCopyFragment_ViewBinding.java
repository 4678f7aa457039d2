/*
 * Looks up the fragment's XRecyclerView by id in the given root view, stores it in the field, and
 * sets the field back to null on unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveCopyFragment_ViewBinding implements Unbinder {
    private LeaveCopyFragment target;

    public LeaveCopyFragment_ViewBinding(LeaveCopyFragment target, View source) {
        this.target = target;

        target.xRecyclerView_copy_my = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_copy_my, "field 'xRecyclerView_copy_my'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaveCopyFragment target = this.target;
        // Unbind works only once; clearing target makes a second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_copy_my = null;
    }
}
