/*
 * Binds the eight annotated views of SignFaceToFaceShowActivity by resource id into its fields.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given root. unbind nulls those fields and drops the target; a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignFaceToFaceShowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private SignFaceToFaceShowActivity target;

    public SignFaceToFaceShowActivity_ViewBinding(SignFaceToFaceShowActivity target) {
        // Using the decor view as root lets the lookup find any view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SignFaceToFaceShowActivity_ViewBinding(SignFaceToFaceShowActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted field
        // name appears in that error.
        target.tvFaceToFaceSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face_sign_title, "field 'tvFaceToFaceSignTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_face_to_face_sign_map, "field 'mMapView'", MapView.class);
        target.ivFaceToFaceSignState = Utils.findRequiredViewAsType(source, R.id.iv_face_to_face_sign_state, "field 'ivFaceToFaceSignState'", ImageView.class);
        target.tvFaceToFaceSignSign = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face_sign_sign, "field 'tvFaceToFaceSignSign'", TextView.class);
        target.tvSignFaceToFaceSeePeopele = Utils.findRequiredViewAsType(source, R.id.tv_sign_face_to_face_seePeopele, "field 'tvSignFaceToFaceSeePeopele'", TextView.class);
        target.tvDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_publisher, "field 'tvDormitorySignPublisher'", TextView.class);
        target.llDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_dormitory_sign_publisher, "field 'llDormitorySignPublisher'", LinearLayout.class);
        target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignFaceToFaceShowActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the views be released along with the layout.
        target.tvFaceToFaceSignTitle = null;
        target.mMapView = null;
        target.ivFaceToFaceSignState = null;
        target.tvFaceToFaceSignSign = null;
        target.tvSignFaceToFaceSeePeopele = null;
        target.tvDormitorySignPublisher = null;
        target.llDormitorySignPublisher = null;
        target.ivReposition = null;
    }
}
