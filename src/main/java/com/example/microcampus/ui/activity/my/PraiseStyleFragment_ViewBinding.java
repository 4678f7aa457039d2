/*
 * Binds PraiseStyleFragment's xRecyclerView_list to the view with id xRecyclerView_my_praise in
 * the given root view, and sets the field back to null on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PraiseStyleFragment_ViewBinding implements Unbinder {
    private PraiseStyleFragment target;

    public PraiseStyleFragment_ViewBinding(PraiseStyleFragment target, View source) {
        this.target = target;

        target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        PraiseStyleFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_list = null;
    }
}
