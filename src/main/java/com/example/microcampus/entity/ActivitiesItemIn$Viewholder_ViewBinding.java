/*
 * Wires each annotated view field of ActivitiesItemIn.Viewholder to its view inside a row layout,
 * and later clears those references. The constructor looks up every view by id under the given
 * source view and casts it to the field's type, and unbind then nulls the same seven fields. The
 * target reference is the only state, and it also serves as the guard that makes a second unbind
 * fail.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.youth.banner.view.RoundImageView;

public class ActivitiesItemIn$Viewholder_ViewBinding implements Unbinder {
    private ActivitiesItemIn.Viewholder target;

    /**
     * Utils.findRequiredViewAsType throws when a view with the id is missing or has the wrong
     * class, so the layout passed as source must contain all seven ids below.
     */
    public ActivitiesItemIn$Viewholder_ViewBinding(ActivitiesItemIn.Viewholder target, View source) {
        this.target = target;

        target.iv_item_home_item_praise_img = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'iv_item_home_item_praise_img'", ImageView.class);
        // The picture field is bound as RoundImageView, so the view behind iv_item_home_item_pic
        // must be of that class for this row type.
        target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", RoundImageView.class);
        target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
        target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
        target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
        target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivitiesItemIn.Viewholder target = this.target;
        // Copying target into a local and clearing the field before nulling the views means a
        // repeated call finds null here and throws instead of clearing twice.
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
