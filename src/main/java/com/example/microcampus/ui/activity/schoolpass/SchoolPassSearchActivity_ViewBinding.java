/*
 * Finds the five views of the school pass search screen, stores them in SchoolPassSearchActivity
 * fields, and nulls them again in unbind(). The views are found under the activity window's decor
 * view unless a root is passed in. A second unbind() throws, because target is already null by
 * then.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SchoolPassSearchActivity_ViewBinding implements Unbinder {

    private SchoolPassSearchActivity target;

    public SchoolPassSearchActivity_ViewBinding(SchoolPassSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchoolPassSearchActivity_ViewBinding(SchoolPassSearchActivity target, View source) {
        this.target = target;

        target.tVCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tVCancle'", TextView.class);
        target.tVType = Utils.findRequiredViewAsType(source,R.id.tv_schoolpass_type, "field 'tVType'",TextView.class);
        target.xRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_schoolpass_search, "field 'xRecyclerViewSearch'", XRecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_schoolpass_search, "field 'edtSearch'", EditText.class);
        // notSearchData is looked up without a type, matching its plain View field, so any view
        // class works for that id.
        target.notSearchData = Utils.findRequiredView(source, R.id.not_search_data, "field 'notSearchData'");
    }

    @Override
    public void unbind() {
        SchoolPassSearchActivity target = this.target;
        // The target is copied to a local before the field is nulled. This marks the binding as
        // cleared and still lets the method reset the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tVCancle = null;
        target.tVType = null;
        target.xRecyclerViewSearch = null;
        target.edtSearch = null;
        target.notSearchData = null;
    }
}
