/*
 * Binds the publish menu's three row layouts into the activity's fields, starting the lookup from
 * the decor view when only the activity is given. Each lookup throws if its id is missing or the
 * view is not a LinearLayout. unbind nulls the rows once, and calling it a second time throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanPublishActivity_ViewBinding implements Unbinder {
    private PanPublishActivity target;

    public PanPublishActivity_ViewBinding(PanPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PanPublishActivity_ViewBinding(PanPublishActivity target, View source) {
        this.target = target;

        target.llPublishRun = Utils.findRequiredViewAsType(source, R.id.ll_pan_publish_run_parent, "field 'llPublishRun'", LinearLayout.class);
        target.llPublishJob = Utils.findRequiredViewAsType(source, R.id.ll_pan_publish_job_parent, "field 'llPublishJob'", LinearLayout.class);
        // Run after setContentView, because the decor view only contains these rows once the
        // layout has been set.
        target.llPublishMarket = Utils.findRequiredViewAsType(source, R.id.ll_pan_publish_market_parent, "field 'llPublishMarket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PanPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields is what makes a second unbind call fail.
        this.target = null;

        target.llPublishRun = null;
        target.llPublishJob = null;
        target.llPublishMarket = null;
    }
}
