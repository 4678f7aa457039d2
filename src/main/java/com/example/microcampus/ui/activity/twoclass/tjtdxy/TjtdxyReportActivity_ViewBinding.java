/*
 * Butter Knife binding for TjtdxyReportActivity: the constructor looks up the eight annotated
 * views under a root view and stores them in the activity's fields, and unbind sets them back to
 * null. It must run after the content layout is set, and it can be unbound only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyReportActivity_ViewBinding implements Unbinder {
    private TjtdxyReportActivity target;

    public TjtdxyReportActivity_ViewBinding(TjtdxyReportActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout has to be in
        // place already.
        this(target, target.getWindow().getDecorView());
    }

    public TjtdxyReportActivity_ViewBinding(TjtdxyReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or the view has a
        // different type.
        target.tvTjtdxyReportHouse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_house, "field 'tvTjtdxyReportHouse'", TextView.class);
        target.rvTjtdxyReportList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_report_list, "field 'rvTjtdxyReportList'", RecyclerView.class);
        target.llTjtdxyReport = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_report, "field 'llTjtdxyReport'", LinearLayout.class);
        target.tvTjtdxyReportNotData = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_not_data, "field 'tvTjtdxyReportNotData'", TextView.class);
        target.rlTjtdxyReportBg = Utils.findRequiredViewAsType(source, R.id.rl_tjtdxy_report_bg, "field 'rlTjtdxyReportBg'", RelativeLayout.class);
        target.ivDownloadSchoolReport = Utils.findRequiredViewAsType(source, R.id.iv_download_school_report, "field 'ivDownloadSchoolReport'", ImageView.class);
        target.tvTjtdxyReportUnit = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_unit, "field 'tvTjtdxyReportUnit'", TextView.class);
        target.tvTjtdxyReport = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report, "field 'tvTjtdxyReport'", TextView.class);
    }

    @Override
    public void unbind() {
        TjtdxyReportActivity target = this.target;
        // target is cleared before the fields are reset, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjtdxyReportHouse = null;
        target.rvTjtdxyReportList = null;
        target.llTjtdxyReport = null;
        target.tvTjtdxyReportNotData = null;
        target.rlTjtdxyReportBg = null;
        target.ivDownloadSchoolReport = null;
        target.tvTjtdxyReportUnit = null;
        target.tvTjtdxyReport = null;
    }
}
