/*
 * Connects DeclareScreenListActivity's xRecyclerView field to the view with id
 * xRecyclerView_screen under the given root, and clears the field again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

/**
 * 申报筛选 列表
 */
public class DeclareScreenListActivity_ViewBinding implements Unbinder {
    private DeclareScreenListActivity target;

    public DeclareScreenListActivity_ViewBinding(DeclareScreenListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeclareScreenListActivity_ViewBinding(DeclareScreenListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not an XRecyclerView,
        // and the quoted field name appears in its error message.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_screen, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        DeclareScreenListActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xRecyclerView = null;
    }
}
