/*
 * Connects the views of a work-experience edit screen to the activity's fields and sends clicks on
 * the position, salary and save views to the activity's single onViewClicked handler. The
 * constructor looks up each view by id in the given root, casts it, and stores it on the activity.
 * For each clickable view it also keeps a reference here, so unbind can later remove that view's
 * listener. unbind may run only once: it nulls the activity's five view fields, clears the three
 * listeners and drops every stored reference.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class ModifyWorkActivity_ViewBinding implements Unbinder {
    private ModifyWorkActivity target;
    /**
     * The three clickable views are held here only so that unbind can remove their listeners.
     */
    private View view7f09116f;
    private View view7f091170;
    private View view7f090ff0;

    public ModifyWorkActivity_ViewBinding(ModifyWorkActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyWorkActivity_ViewBinding(final ModifyWorkActivity target, View source) {
        this.target = target;

        target.tvWorkExperienceCorporateName = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_corporate_name, "field 'tvWorkExperienceCorporateName'", ClearEditText.class);
        View view;
        // One lookup serves both the field and the click binding; the description string is what
        // an error reports if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_work_experience_position_name, "field 'tvWorkExperiencePositionName' and method 'onViewClicked'");
        target.tvWorkExperiencePositionName = Utils.castView(view, R.id.tv_work_experience_position_name, "field 'tvWorkExperiencePositionName'", ClearEditText.class);
        this.view7f09116f = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_experience_position_salary, "field 'tvWorkExperiencePositionSalary' and method 'onViewClicked'");
        target.tvWorkExperiencePositionSalary = Utils.castView(view, R.id.tv_work_experience_position_salary, "field 'tvWorkExperiencePositionSalary'", ClearEditText.class);
        this.view7f091170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A required lookup throws if the id is absent or the view is not of the given type; it
        // never leaves the field null.
        target.tvWorkExperienceIndroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_indroduce, "field 'tvWorkExperienceIndroduce'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_resume_modify_save, "field 'tvResumeModifySave' and method 'onViewClicked'");
        target.tvResumeModifySave = Utils.castView(view, R.id.tv_resume_modify_save, "field 'tvResumeModifySave'", TextView.class);
        this.view7f090ff0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyWorkActivity target = this.target;
        // target is cleared right after this check, so a second call to unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWorkExperienceCorporateName = null;
        target.tvWorkExperiencePositionName = null;
        target.tvWorkExperiencePositionSalary = null;
        target.tvWorkExperienceIndroduce = null;
        target.tvResumeModifySave = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        this.view7f09116f.setOnClickListener(null);
        this.view7f09116f = null;
        this.view7f091170.setOnClickListener(null);
        this.view7f091170 = null;
        this.view7f090ff0.setOnClickListener(null);
        this.view7f090ff0 = null;
    }
}
