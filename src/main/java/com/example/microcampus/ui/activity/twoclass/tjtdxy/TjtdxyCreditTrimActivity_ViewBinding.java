/*
 * Binds the activity's XRecyclerView field to the view with id xRecyclerView_tjtdxy_credit_trim
 * and sets it to null again on unbind. The one-argument constructor looks the view up under the
 * activity window's decor view.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

/**
 * @Package:com.example.microcampus.ui.activity.twoclass.tjtdxy
 * @ClassName: TjtdxyCreditTrimActivity_ViewBinding
 * @Description: 调整记录
 */
public class TjtdxyCreditTrimActivity_ViewBinding implements Unbinder {
    private TjtdxyCreditTrimActivity target;

    public TjtdxyCreditTrimActivity_ViewBinding(TjtdxyCreditTrimActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TjtdxyCreditTrimActivity_ViewBinding(TjtdxyCreditTrimActivity target, View source) {
        this.target = target;
        // The view must exist and be an XRecyclerView, or binding fails before the activity can
        // use the field.
        target.xRecyclerViewCreditTrim = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjtdxy_credit_trim, "field 'xRecyclerViewCreditTrim'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TjtdxyCreditTrimActivity target = this.target;
        // A second unbind throws, since the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewCreditTrim = null;
    }
}
