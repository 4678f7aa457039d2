/*
 * Looks up the seven views of StatisticsOneActivity by id under a root view, stores them in its
 * fields, and nulls those fields again on unbind.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StatisticsOneActivity_ViewBinding implements Unbinder {
    private StatisticsOneActivity target;

    public StatisticsOneActivity_ViewBinding(StatisticsOneActivity target) {
        // With no root view given, the activity window's decor view is used as the root.
        this(target, target.getWindow().getDecorView());
    }

    public StatisticsOneActivity_ViewBinding(StatisticsOneActivity target, View source) {
        this.target = target;

        // The quoted field description names the field in the error raised when the view is
        // missing or has another type.
        target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recyclerView_One,
                "field 'recyclerViewOne'", RecyclerView.class);
        target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_Two,
                "field 'recyclerViewTwo'", RecyclerView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name,
                "field 'tvSchoolName'", TextView.class);
        target.llHigherLevel = Utils.findRequiredViewAsType(source, R.id.ll_layout_higher_level,
                "field 'llHigherLevel'", LinearLayout.class);
        target.notRecord = Utils.findRequiredView(source, R.id.not_record, "field 'notRecord'");
    }

    @Override
    public void unbind() {
        StatisticsOneActivity target = this.target;
        // A second unbind throws; the target reference is cleared before the fields, so any later
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
              this.target = null;

        target.recyclerViewOne = null;
        target.recyclerViewTwo = null;
        target.tvYear = null;
        target.tvMonth = null;
        target.tvSchoolName = null;
        target.llHigherLevel = null;
        target.notRecord = null;
    }
}
