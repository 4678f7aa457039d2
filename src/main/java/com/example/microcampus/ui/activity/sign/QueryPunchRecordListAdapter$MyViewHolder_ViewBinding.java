/*
 * Binds the five view fields of one list row holder to the views inside that row's item view.
 * unbind clears them again. The head image is typed as RoundedImageView and the state icon as a
 * plain ImageView. Each lookup must match both the id and the type.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class QueryPunchRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private QueryPunchRecordListAdapter.MyViewHolder target;

    /**
     * The source is the row's own item view, so all five ids must exist in the row layout, not the
     * activity.
     */
    public QueryPunchRecordListAdapter$MyViewHolder_ViewBinding(QueryPunchRecordListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here with the field name in the message.
        target.iv_punchrecord_head = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_head, "field 'iv_punchrecord_head'", RoundedImageView.class);
        target.tv_punchrecord_name = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_name, "field 'tv_punchrecord_name'", TextView.class);
        target.tv_punchrecord_num = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_num, "field 'tv_punchrecord_num'", TextView.class);
        target.tv_punchrecord_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_time, "field 'tv_punchrecord_time'", TextView.class);
        target.iv_punchrecord_state = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_state, "field 'iv_punchrecord_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        QueryPunchRecordListAdapter.MyViewHolder target = this.target;
        // The target is read and then dropped before its fields are nulled, so a repeated unbind
        // throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_punchrecord_head = null;
        target.tv_punchrecord_name = null;
        target.tv_punchrecord_num = null;
        target.tv_punchrecord_time = null;
        target.iv_punchrecord_state = null;
    }
}
