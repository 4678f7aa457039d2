/*
 * Assigns the fragment's grid field from the view with id gridView_choosetypeitem on construction,
 * and nulls it on unbind. A second unbind throws IllegalStateException because the first one
 * clears the target.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ChooseTypeItemFragment_ViewBinding  implements Unbinder {
    private ChooseTypeItemFragment target;

    public ChooseTypeItemFragment_ViewBinding(ChooseTypeItemFragment target, View source) {
        this.target = target;

        // Throws at bind time if the view is missing from the layout or is not a GridView.
        target.gridView_chooseTypeItem = Utils.findRequiredViewAsType(source, R.id.gridView_choosetypeitem, "field 'gridView_chooseTypeItem'", GridView.class);
    }

    @Override
    public void unbind() {
        ChooseTypeItemFragment target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView_chooseTypeItem = null;

    }
}
