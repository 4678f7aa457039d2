/*
 * Binds a row holder's name TextView and choose ImageView to their views by id inside the row's
 * item view, and sets both fields back to null on unbind. The holder's own constructor creates
 * this binding through ButterKnife.bind.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TjtdxyApplyTypeAdapter.ViewHolder target;

    public TjtdxyApplyTypeAdapter$ViewHolder_ViewBinding(TjtdxyApplyTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a row layout without either id fails here while the holder
        // is being built.
        target.tvTjtdxyOrganizeTypeItemName = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_organize_type_item_name, "field 'tvTjtdxyOrganizeTypeItemName'", TextView.class);
        target.ivTjtdxyOrganizeTypeItemChoose = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_organize_type_item_choose, "field 'ivTjtdxyOrganizeTypeItemChoose'", ImageView.class);
    }

    @Override
    public void unbind() {
        TjtdxyApplyTypeAdapter.ViewHolder target = this.target;
        // Throws on a repeated unbind, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjtdxyOrganizeTypeItemName = null;
        target.ivTjtdxyOrganizeTypeItemChoose = null;
    }
}
