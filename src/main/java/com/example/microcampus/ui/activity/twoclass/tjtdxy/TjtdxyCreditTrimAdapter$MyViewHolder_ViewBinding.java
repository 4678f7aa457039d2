/*
 * Binds the five TextViews of one adjustment-record row (title, name, time, score and description)
 * to the views with matching ids inside the row's item view, and sets all five back to null on
 * unbind. MyViewHolder's constructor creates this binding through ButterKnife.bind, so the fields
 * are ready before the adapter's onBindViewHolder reads them.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * @Package:com.example.microcampus.ui.activity.twoclass.tjtdxy
 * @ClassName: TjtdxyCreditTrimAdapter$MyViewHolder_ViewBinding
 * @Description: 调整记录
 */
public class TjtdxyCreditTrimAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TjtdxyCreditTrimAdapter.MyViewHolder target;

    public TjtdxyCreditTrimAdapter$MyViewHolder_ViewBinding(TjtdxyCreditTrimAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup is required, so the item layout must contain all five ids with TextView
        // types, or binding the holder fails.
        target.tvTjtdxyCreditTrimTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_title, "field 'tvTjtdxyCreditTrimTitle'", TextView.class);
        target.tvTjtdxyCreditTrimName = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_name, "field 'tvTjtdxyCreditTrimName'", TextView.class);
        target.tvTjtdxyCreditTrimTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_time, "field 'tvTjtdxyCreditTrimTime'", TextView.class);
        target.tvTjtdxyCreditTrimScore = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_score, "field 'tvTjtdxyCreditTrimScore'", TextView.class);
        target.tvTjtdxyCreditTrimDesc = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_desc, "field 'tvTjtdxyCreditTrimDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        TjtdxyCreditTrimAdapter.MyViewHolder target = this.target;
        // target is cleared before the fields, and a repeated unbind throws because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjtdxyCreditTrimTitle = null;
        target.tvTjtdxyCreditTrimName = null;
        target.tvTjtdxyCreditTrimTime = null;
        target.tvTjtdxyCreditTrimScore = null;
        target.tvTjtdxyCreditTrimDesc = null;
    }
}
