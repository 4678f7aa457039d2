/*
 * Fills the fragment's single XRecyclerView field from the given root view and nulls it on unbind.
 * A missing or mistyped view fails at bind time. A second unbind throws IllegalStateException,
 * because `target` is cleared on the first.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxStudentHeadFragment_ViewBinding implements Unbinder {
    private TjcjdxStudentHeadFragment target;

    public TjcjdxStudentHeadFragment_ViewBinding(TjcjdxStudentHeadFragment target, View source) {
        this.target = target;

        target.xRecyclerViewTjcjdxStudentHead = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjcjdx_student_head, "field 'xRecyclerViewTjcjdxStudentHead'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TjcjdxStudentHeadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewTjcjdxStudentHead = null;
    }
}
