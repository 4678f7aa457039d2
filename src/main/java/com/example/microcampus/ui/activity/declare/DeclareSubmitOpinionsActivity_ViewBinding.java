/*
 * Connects DeclareSubmitOpinionsActivity's four view fields (back image, right-hand text, opinion
 * box and people list) to their ids under the given root, and clears all four on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * 提出意见
 */
public class DeclareSubmitOpinionsActivity_ViewBinding implements Unbinder {
    private DeclareSubmitOpinionsActivity target;

    public DeclareSubmitOpinionsActivity_ViewBinding(DeclareSubmitOpinionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeclareSubmitOpinionsActivity_ViewBinding(DeclareSubmitOpinionsActivity target, View source) {
        this.target = target;

        // Each lookup fails with its quoted field name if the id is missing or the view has
        // another type. The order of the four lookups does not change the result.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_submit_opinion_back, "field 'iv_back'", ImageView.class);
        target.rv_people = Utils.findRequiredViewAsType(source, R.id.rv_submit_opinion_people, "field 'rv_people'", RecyclerView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_submit_opinion_right, "field 'tv_right'", TextView.class);
        target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_submit_opinion_editText, "field 'et_editText'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind throw instead
        // of clearing the fields twice.
        DeclareSubmitOpinionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All four fields are nulled, so after unbind the activity no longer holds these views.
        target.iv_back = null;
        target.rv_people = null;
        target.tv_right = null;
        target.et_editText = null;
    }
}
