/*
 * Binds the title and content text views of one details row onto its ViewHolder by id, and nulls
 * them on unbind. Each view is required, so a layout missing either one fails when the holder is
 * created. Calling unbind twice throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private TjtdxyApplyDetailsAdapter.ViewHolder target;

    public TjtdxyApplyDetailsAdapter$ViewHolder_ViewBinding(TjtdxyApplyDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTjtdxyDetailsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_details_item_title, "field 'tvTjtdxyDetailsItemTitle'", TextView.class);
        target.tvTjtdxyDetailsItemContent = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_details_item_content, "field 'tvTjtdxyDetailsItemContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TjtdxyApplyDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjtdxyDetailsItemTitle = null;
        target.tvTjtdxyDetailsItemContent = null;
    }
}
