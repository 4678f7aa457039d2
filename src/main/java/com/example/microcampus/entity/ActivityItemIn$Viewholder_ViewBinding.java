/*
 * Wires each annotated view field of ActivityItemIn.Viewholder to its view inside a row layout,
 * and later clears those references. The constructor looks up every view by id under the source
 * view and casts it to the field's type. unbind nulls the same seven fields, using the target
 * reference as a one-time guard.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivityItemIn$Viewholder_ViewBinding implements Unbinder {
    private ActivityItemIn.Viewholder target;

    /**
     * Every id below must be present under source with a matching class, or findRequiredViewAsType
     * throws.
     */
    public ActivityItemIn$Viewholder_ViewBinding(ActivityItemIn.Viewholder target, View source) {
        this.target = target;

        target.iv_item_home_item_praise_img = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'iv_item_home_item_praise_img'", ImageView.class);
        // Here the picture is bound as a plain ImageView, so this row type accepts any ImageView
        // under that id.
        target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", ImageView.class);
        target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
        target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
        target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
        target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityItemIn.Viewholder target = this.target;
        // The first unbind sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_item_home_item_praise_img = null;
        target.ivItemHomeItemPic = null;
        target.tvItemHomeItemTitle = null;
        target.tvItemHomeItemTime = null;
        target.tvItemHomeItemPraise = null;
        target.tvItemHomeItemRead = null;
        target.llItemHomeItem = null;
    }
}
