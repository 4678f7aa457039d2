/*
 * Attaches QueryPunchRecordListActivity's single recycler field to the view with id
 * xRecyclerView_punchRecord, and nulls it again on unbind.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class QueryPunchRecordListActivity_ViewBinding implements Unbinder {
    private QueryPunchRecordListActivity target;

    /**
     * Without an explicit root, the lookup searches the activity window's decor view.
     */
    public QueryPunchRecordListActivity_ViewBinding(QueryPunchRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QueryPunchRecordListActivity_ViewBinding(QueryPunchRecordListActivity target, View source) {
        this.target = target;

        target.xRecyclerViewPunchRecord = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_punchRecord, "field 'xRecyclerViewPunchRecord'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        QueryPunchRecordListActivity target = this.target;
        // Unbinding twice throws, since the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewPunchRecord = null;
    }
}
