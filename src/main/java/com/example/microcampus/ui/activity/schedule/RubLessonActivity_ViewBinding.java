/*
 * Binds `RubLessonActivity`'s annotated view fields from a root view and wires the cancel button
 * to `RubLessonActivity.onClick`. `unbind` reverses this and may be called once.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

/**
 * Class RubLessonActivity_ViewBinding 蹭课
 */
public class RubLessonActivity_ViewBinding implements Unbinder {

    private RubLessonActivity target;

    private View tvRubLessonCancelView;

    /**
     * With no explicit root, views are looked up from the activity window's decor view.
     */
    public RubLessonActivity_ViewBinding(RubLessonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RubLessonActivity_ViewBinding(final RubLessonActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the layout lacks that
        // id, so the activity never runs with these fields null after binding.
        target.edtSearchRubLesson = Utils.findRequiredViewAsType(source, R.id.edt_search_rub_lesson, "field 'edtSearchRubLesson'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_rub_lesson_cancel, "field 'tvRubLessonCancel' and method 'onClick'");
        target.tvRubLessonCancel = Utils.castView(view, R.id.tv_rub_lesson_cancel, "field 'tvRubLessonCancel'", TextView.class);
        // The cancel view is kept separately so `unbind` can detach its click listener after the
        // target's fields are cleared.
        tvRubLessonCancelView = view;
        // The debouncing listener drops taps that arrive too soon after one just handled, so rapid
        // taps reach `onClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recyclerViewRubLesson = Utils.findRequiredViewAsType(source, R.id.recyclerView_rub_lesson, "field 'recyclerViewRubLesson'", RecyclerView.class);
        target.activityRubLesson = Utils.findRequiredViewAsType(source, R.id.activity_rub_lesson, "field 'activityRubLesson'", LinearLayout.class);
        target.recyclerViewRubLessonSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_rub_lesson_search, "field 'recyclerViewRubLessonSearch'", RecyclerView.class);
        target.tvRubLessonTip = Utils.findRequiredViewAsType(source, R.id.tv_rub_lesson_tip, "field 'tvRubLessonTip'", TextView.class);
    }

    @Override
    public void unbind() {
        RubLessonActivity target = this.target;
        // A null target means `unbind` already ran; a second call throws rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearchRubLesson = null;
        target.tvRubLessonCancel = null;
        target.recyclerViewRubLesson = null;
        target.activityRubLesson = null;
        target.recyclerViewRubLessonSearch = null;
        target.tvRubLessonTip = null;

        tvRubLessonCancelView.setOnClickListener(null);
        tvRubLessonCancelView = null;

    }
}
