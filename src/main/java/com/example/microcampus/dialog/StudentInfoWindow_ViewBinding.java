/*
 * ButterKnife binding for StudentInfoWindow: constructing it sets llItemHomeItem from the source
 * view, and unbind clears that field.
 */
package com.example.microcampus.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentInfoWindow_ViewBinding implements Unbinder {

    private StudentInfoWindow target;

    public StudentInfoWindow_ViewBinding(StudentInfoWindow target, View source) {
        this.target = target;
        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudentInfoWindow target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llItemHomeItem = null;
    }
}
