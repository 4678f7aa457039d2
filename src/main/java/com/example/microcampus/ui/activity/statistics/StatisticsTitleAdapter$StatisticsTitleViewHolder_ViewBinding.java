/*
 * Stores the title text view of a StatisticsTitleAdapter row in the holder's tvTitle field and
 * clears it again on unbind.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StatisticsTitleAdapter$StatisticsTitleViewHolder_ViewBinding implements Unbinder {
    private StatisticsTitleAdapter.StatisticsTitleViewHolder target;

    public StatisticsTitleAdapter$StatisticsTitleViewHolder_ViewBinding(StatisticsTitleAdapter.StatisticsTitleViewHolder target,
            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_statistics_title_name,
                "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticsTitleAdapter.StatisticsTitleViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
              this.target = null;

        target.tvTitle = null;
    }
}
