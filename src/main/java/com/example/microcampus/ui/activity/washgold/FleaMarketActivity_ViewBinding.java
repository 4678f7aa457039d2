/*
 * Binds each annotated view field of FleaMarketActivity to the view with the matching id, and
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor looks up each id in the given source and fails if a required
 * view is missing or has the wrong type. unbind nulls every field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class FleaMarketActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private FleaMarketActivity target;

    public FleaMarketActivity_ViewBinding(FleaMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    /**
     * 绑定 视图 id
     */
    public FleaMarketActivity_ViewBinding(FleaMarketActivity target, View source) {
        this.target = target;
        // The quoted field description goes into the error raised when the view is absent.
        target.llFleamarketAddress = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_address, "field 'llFleamarketAddress'", LinearLayout.class);
        target.tvFleamarketAddress = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_address, "field 'tvFleamarketAddress'", TextView.class);
        target.llFleamarketTime = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_time, "field 'llFleamarketTime'", LinearLayout.class);
        target.tvFleamarketTime = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_time, "field 'tvFleamarketTime'", TextView.class);
        target.llFleamarketPraice = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_price, "field 'llFleamarketPraice'", LinearLayout.class);
        target.tvFleamarketPraice = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_price, "field 'tvFleamarketPraice'", TextView.class);
        target.llFreamarketType = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_type, "field 'llFreamarketType'", LinearLayout.class);
        target.tvFleamarketType = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_type, "field 'tvFleamarketType'", TextView.class);
        target.xRecyclerViewFleamarket = Utils.findRequiredViewAsType(source, R.id.rv_fleamarket_list, "field 'xRecyclerViewFleamarket'", XRecyclerView.class);
        // noData is looked up as a plain View, so only its presence is checked, not its type.
        target.noData = Utils.findRequiredView(source, R.id.view_nodata, "field 'noData'");
    }
    /**
     *  解除视图绑定，重复解除时抛出异常
     */
    @Override
    public void unbind() {
        FleaMarketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); // 抛出异常
        // The target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;
        target.llFleamarketAddress = null;
        target.tvFleamarketAddress = null;
        target.llFleamarketTime = null;
        target.tvFleamarketTime = null;
        target.llFleamarketPraice = null;
        target.tvFleamarketPraice = null;
        target.llFreamarketType = null;
        target.tvFleamarketType = null;
        target.xRecyclerViewFleamarket = null;
        target.noData = null;
    }
}
