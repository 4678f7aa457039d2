/*
 * Wires SignPublishPointActivity to its layout for the Butterknife library, looking up each
 * annotated field by id in a root view and casting it to the field's type. Five views get click
 * listeners that call the activity's onClick methods, and each of those views is also kept in a
 * field here. unbind clears the activity's fields, detaches those listeners and may run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;

public class SignPublishPointActivity_ViewBinding implements Unbinder {
    private SignPublishPointActivity target;

    private View view7f09103e;
    private View view7f091040;
    private View view7f091042;
    private View view7f090145;
    private View view7f0909ed;

    public SignPublishPointActivity_ViewBinding(SignPublishPointActivity target) {
        // Binds against the window's decor view, which holds the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butterknife's required-view lookups throw when an id is missing from the source view, so a
     * layout without one of these ids fails here rather than later.
     */
    public SignPublishPointActivity_ViewBinding(final SignPublishPointActivity target, View source) {
        this.target = target;

        View view;
        target.etSignPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_sign_publish_title, "field 'etSignPublishTitle'", EditText.class);
        // The date view is both a field and a click source, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sign_publish_date, "field 'tvSignPublishDate' and method 'onClick'");
        target.tvSignPublishDate = Utils.castView(view, R.id.tv_sign_publish_date, "field 'tvSignPublishDate'", TextView.class);
        view7f09103e = view;
        // DebouncingOnClickListener drops clicks that arrive straight after one it has just
        // handled, which keeps double taps from opening a popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_publish_time, "field 'tvSignPublishTime' and method 'onClick'");
        target.tvSignPublishTime = Utils.castView(view, R.id.tv_sign_publish_time, "field 'tvSignPublishTime'", TextView.class);
        view7f091040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSignPublishAddPeople = Utils.findRequiredViewAsType(source, R.id.iv_sign_publish_add_people, "field 'ivSignPublishAddPeople'", ImageView.class);
        target.recyclerViewSignPublishAddPeople = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_publish_add_people, "field 'recyclerViewSignPublishAddPeople'", RecyclerView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_sign_publish, "field 'mMapView'", TextureMapView.class);
        target.llSignPublishAddPeople1 = Utils.findRequiredViewAsType(source, R.id.ll_sign_publish_add_people1, "field 'llSignPublishAddPeople1'", LinearLayout.class);
        target.llSignPublishAddPeople2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_publish_add_people2, "field 'llSignPublishAddPeople2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_publish_type, "field 'tvSignPublishType' and method 'onClick'");
        target.tvSignPublishType = Utils.castView(view, R.id.tv_sign_publish_type, "field 'tvSignPublishType'", TextView.class);
        view7f091042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_sign_public_point, "field 'cbSignPublicPoint' and method 'onClick'");
        target.cbSignPublicPoint = Utils.castView(view, R.id.cb_sign_public_point, "field 'cbSignPublicPoint'", CheckBox.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sclSignPublish = Utils.findRequiredViewAsType(source, R.id.scl_sign_publish, "field 'sclSignPublish'", ScrollView.class);
        target.edtSignInRadius = Utils.findRequiredViewAsType(source,R.id.edt_publish_sign_in_radius,"field 'edtSignInRadius'",EditText.class);
        // The address row has a click binding only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_sign_publish_address, "method 'onClick'");
        view7f0909ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Routed to the no-argument onClick, which opens the address screen.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignPublishPointActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSignPublishTitle = null;
        target.tvSignPublishDate = null;
        target.tvSignPublishTime = null;
        target.ivSignPublishAddPeople = null;
        target.recyclerViewSignPublishAddPeople = null;
        target.mMapView = null;
        target.llSignPublishAddPeople1 = null;
        target.llSignPublishAddPeople2 = null;
        target.tvSignPublishType = null;
        target.cbSignPublicPoint = null;
        target.sclSignPublish = null;
        target.edtSignInRadius = null;

        // Detaching the listeners drops their references to the activity.
        view7f09103e.setOnClickListener(null);
        view7f09103e = null;
        view7f091040.setOnClickListener(null);
        view7f091040 = null;
        view7f091042.setOnClickListener(null);
        view7f091042 = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f0909ed.setOnClickListener(null);
        view7f0909ed = null;
    }
}
