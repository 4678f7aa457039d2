/*
 * Butter Knife binding for the order fragment. The constructor finds the XRecyclerView in the
 * given root view and stores it in the fragment's field, failing if the id is missing or the view
 * has another type. unbind clears that field once.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EvaluateOrderFragment_ViewBinding implements Unbinder {
    private EvaluateOrderFragment target;

    public EvaluateOrderFragment_ViewBinding(EvaluateOrderFragment target, View source) {
        this.target = target;

        target.xRecyclerViewEvaluateOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_evaluate_order, "field 'xRecyclerViewEvaluateOrder'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluateOrderFragment target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewEvaluateOrder = null;
    }
}
