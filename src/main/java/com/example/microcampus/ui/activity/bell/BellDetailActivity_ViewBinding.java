/*
 * ButterKnife binding that looks up the five views of BellDetailActivity by id and writes them
 * into its fields. unbind clears those fields again so the activity no longer references the
 * views.
 */
package com.example.microcampus.ui.activity.bell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class BellDetailActivity_ViewBinding implements Unbinder {
    private BellDetailActivity target;

    public BellDetailActivity_ViewBinding(BellDetailActivity target) {
        // Without an explicit source view, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BellDetailActivity_ViewBinding(BellDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_bell_detail_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_content, "field 'tvContent'", TextView.class);
        target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_look_more, "field 'tvLookMore'", TextView.class);
    }

    @Override
    public void unbind() {
        BellDetailActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvLookMore = null;
    }
}
