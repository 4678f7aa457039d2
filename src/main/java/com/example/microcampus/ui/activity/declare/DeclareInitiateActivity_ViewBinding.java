/*
 * Connects DeclareInitiateActivity's view fields to the views in its layout, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and passes it to the two-argument constructor. That constructor looks up nine views by id and
 * casts each one to its field's type. After unbind the activity's fields are null, and this
 * binding cannot be used again.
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

public class DeclareInitiateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. When it is null, the bindings have been cleared, which is how a repeated
     * unbind is detected.
     */
    private DeclareInitiateActivity target;

    public DeclareInitiateActivity_ViewBinding(DeclareInitiateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeclareInitiateActivity_ViewBinding(DeclareInitiateActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type. A layout that drops or retypes one of these views therefore fails here,
        // when binding, not on first use.
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_declare_initiate_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_declare_initiate_content, "field 'et_content'", EditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_declare_initiate_submit, "field 'tv_submit'", TextView.class);
        target.iv_attachment = Utils.findRequiredViewAsType(source, R.id.iv_declare_initiate_attachment, "field 'iv_attachment'", ImageView.class);
        target.rv_attachment = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_initiate_attachment, "field 'rv_attachment'", RecyclerView.class);
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_initiate_img, "field 'rv_img'", RecyclerView.class);
        target.iv_photograph = Utils.findRequiredViewAsType(source, R.id.iv_declare_initiate_photograph, "field 'iv_photograph'", ImageView.class);
        target.rv_approver = Utils.findRequiredViewAsType(source, R.id.rv_declare_initiate_approver_recyclerView, "field 'rv_approver'", RecyclerView.class);
        target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_initiate_copy_person, "field 'rv_copy_person'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeclareInitiateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second call hits the null check above and throws instead
        // of silently clearing again.
        this.target = null;

        // Drops the activity's references to its views so they are not held through these fields
        // once unbound.
        target.et_title = null;
        target.et_content = null;
        target.tv_submit = null;
        target.iv_attachment = null;
        target.rv_attachment = null;
        target.rv_img = null;
        target.iv_photograph = null;
        target.rv_approver = null;
        target.rv_copy_person = null;
    }
}
