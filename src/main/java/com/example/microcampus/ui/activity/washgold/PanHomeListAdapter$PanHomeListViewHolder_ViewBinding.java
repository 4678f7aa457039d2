/*
 * Fills the seven view fields of one PanHomeListAdapter row holder from that row's inflated item
 * view and clears them again on unbind. There is no decor-view constructor here, because a row has
 * no window; the source view is the item root passed in when the holder binds itself. Each lookup
 * throws if its id is missing from the row layout or the view has the wrong class. Calling unbind
 * again after the first time throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanHomeListAdapter$PanHomeListViewHolder_ViewBinding implements Unbinder {
    private PanHomeListAdapter.PanHomeListViewHolder target;

    /**
     * Source is the row's item view, so ids are searched only inside item_pan_home_list and not
     * across the whole screen.
     */
    public PanHomeListAdapter$PanHomeListViewHolder_ViewBinding(PanHomeListAdapter.PanHomeListViewHolder target, View source) {
        this.target = target;

        target.ivItemPanHomePic = Utils.findRequiredViewAsType(source, R.id.iv_item_pan_home_pic, "field 'ivItemPanHomePic'", ImageView.class);
        target.tvItemPanHomeType = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_type, "field 'tvItemPanHomeType'", TextView.class);
        target.tvItemPanHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_title, "field 'tvItemPanHomeTitle'", TextView.class);
        target.tvItemPanHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_time, "field 'tvItemPanHomeTime'", TextView.class);
        target.tvItemPanHomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_money, "field 'tvItemPanHomeMoney'", TextView.class);
        target.tvItemPanHomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_unit, "field 'tvItemPanHomeUnit'", TextView.class);
        target.tvItemPanHomeOpen = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_open, "field 'tvItemPanHomeOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        PanHomeListAdapter.PanHomeListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at the null check above.
        this.target = null;

        target.ivItemPanHomePic = null;
        target.tvItemPanHomeType = null;
        target.tvItemPanHomeTitle = null;
        target.tvItemPanHomeTime = null;
        target.tvItemPanHomeMoney = null;
        target.tvItemPanHomeUnit = null;
        target.tvItemPanHomeOpen = null;
    }
}
