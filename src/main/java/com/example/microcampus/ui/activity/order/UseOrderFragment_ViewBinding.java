/*
 * Connects the fragment's XRecyclerView field to its view. The constructor looks the view up by id
 * under the given root and assigns it to the target, and unbind clears the field again.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class UseOrderFragment_ViewBinding implements Unbinder {
    private UseOrderFragment target;

    public UseOrderFragment_ViewBinding(UseOrderFragment target, View source) {
        this.target = target;

        target.xRecyclerViewUseOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_use_order, "field 'xRecyclerViewUseOrder'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        UseOrderFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewUseOrder = null;
    }
}
