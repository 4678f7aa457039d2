/*
 * Fills the activity's six @BindView fields with the views found under a root view, and nulls them
 * again on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument one searches any given root.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxStudentClockHistoryActivity_ViewBinding implements Unbinder {
    private TjcjdxStudentClockHistoryActivity target;

    public TjcjdxStudentClockHistoryActivity_ViewBinding(TjcjdxStudentClockHistoryActivity target) {
        // Views are looked up under the decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TjcjdxStudentClockHistoryActivity_ViewBinding(TjcjdxStudentClockHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has another type. A layout change therefore surfaces here, not later as a null.
        target.tvStudentClockHistoryData = Utils.findRequiredViewAsType(source, R.id.tv_student_clock_history_data, "field 'tvStudentClockHistoryData'", TextView.class);
        target.tvStudentClockHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_student_clock_history_search, "field 'tvStudentClockHistorySearch'", TextView.class);
        target.rvStudentClockHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_student_clock_history_list, "field 'rvStudentClockHistoryList'", XRecyclerView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.llLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'llLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TjcjdxStudentClockHistoryActivity target = this.target;
        // `target` doubles as the "still bound" flag, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStudentClockHistoryData = null;
        target.tvStudentClockHistorySearch = null;
        target.rvStudentClockHistoryList = null;
        target.ivMsg = null;
        target.tvMsg = null;
        target.llLinearLayout = null;
    }
}
