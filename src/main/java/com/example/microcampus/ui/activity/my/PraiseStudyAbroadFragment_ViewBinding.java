/*
 * Binds the fragment's xRecyclerView_list field to the view with id xRecyclerView_my_praise inside
 * the given root view, and sets that field back to null on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PraiseStudyAbroadFragment_ViewBinding implements Unbinder {
    private PraiseStudyAbroadFragment target;

    public PraiseStudyAbroadFragment_ViewBinding(PraiseStudyAbroadFragment target, View source) {
        this.target = target;

        target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        PraiseStudyAbroadFragment target = this.target;
        // unbind can run only once; a second call throws because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_list = null;
    }
}
