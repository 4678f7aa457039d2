/*
 * Connects HierarchyBlackShowWindow's llItemHomeItem field to a view under a given source view.
 * The constructor looks up the required LinearLayout by id and assigns it. unbind clears that
 * field and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.example.microcampus.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HierarchyBlackShowWindow_ViewBinding implements Unbinder {
    private HierarchyBlackShowWindow target;

    public HierarchyBlackShowWindow_ViewBinding(HierarchyBlackShowWindow target, View source) {
        this.target = target;

        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HierarchyBlackShowWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItemHomeItem = null;
    }
}
