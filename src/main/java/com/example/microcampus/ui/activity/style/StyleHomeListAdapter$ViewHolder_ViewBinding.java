/*
 * Looks up each of the ten row views by resource id in the given source view and stores it in the
 * matching field of the row holder, and unbind sets those same fields back to null.
 * findRequiredViewAsType throws, naming the field, when an id is absent or the view has another
 * type, so the row layout must contain every one of these ids. Because unbind clears the holder
 * reference before the fields, a second unbind call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.youth.banner.view.RoundImageView;

public class StyleHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private StyleHomeListAdapter.ViewHolder target;

    public StyleHomeListAdapter$ViewHolder_ViewBinding(StyleHomeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted text only appears in the exception message when the view is missing or has
        // the wrong type.
        target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", RoundImageView.class);
        target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
        target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
        target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
        target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
        // This field takes the view with id iv_item_home_item_praise_img, whose name differs from
        // the field name.
        target.ivItemHomePraise = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomePraise'", ImageView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.llStyleTemporary = Utils.findRequiredViewAsType(source, R.id.ll_style_temporary, "field 'llStyleTemporary'", LinearLayout.class);
        // RoundImageView comes from the banner library, so the pic view in the layout must be that
        // class and not a plain ImageView.
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    }

    @Override
    public void unbind() {
        StyleHomeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemHomeItemPic = null;
        target.tvItemHomeItemTitle = null;
        target.tvItemHomeItemTime = null;
        target.tvItemHomeItemPraise = null;
        target.tvItemHomeItemRead = null;
        target.llItemHomeItem = null;
        target.ivItemHomePraise = null;
        target.ivMask = null;
        target.llStyleTemporary = null;
        target.ivRecommend = null;
    }
}
