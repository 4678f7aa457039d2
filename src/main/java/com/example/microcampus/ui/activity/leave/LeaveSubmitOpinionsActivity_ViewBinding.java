/*
 * Binds the back icon, the people grid, the right-hand text button and the opinion input to the
 * activity's fields by id, and clears all four on unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSubmitOpinionsActivity_ViewBinding implements Unbinder {
    private LeaveSubmitOpinionsActivity target;

    public LeaveSubmitOpinionsActivity_ViewBinding(LeaveSubmitOpinionsActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveSubmitOpinionsActivity_ViewBinding(LeaveSubmitOpinionsActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type; the quoted field name goes into that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_submit_opinion_back, "field 'iv_back'", ImageView.class);
        target.rv_people = Utils.findRequiredViewAsType(source, R.id.rv_submit_opinion_people, "field 'rv_people'", RecyclerView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_submit_opinion_right, "field 'tv_right'", TextView.class);
        target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_submit_opinion_editText, "field 'et_editText'", EditText.class);
    }

    @Override
    public void unbind() {
        LeaveSubmitOpinionsActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.rv_people = null;
        target.tv_right = null;
        target.et_editText = null;
    }
}
