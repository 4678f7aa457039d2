/*
 * Connects DeclareShowActivity's recyclerViewShow field to the view with id
 * xRecyclerView_my_praise under the given root, and clears it on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

/**
 * 更多（抄送给谁）
 */
public class DeclareShowActivity_ViewBinding implements Unbinder {
    private DeclareShowActivity target;

    public DeclareShowActivity_ViewBinding(DeclareShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeclareShowActivity_ViewBinding(DeclareShowActivity target, View source) {
        this.target = target;

        // The lookup fails with the quoted field name if the id is missing or the view is not an
        // XRecyclerView.
        target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'recyclerViewShow'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        DeclareShowActivity target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerViewShow = null;
    }
}
