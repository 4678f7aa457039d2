/*
 * Connects the identity activity's annotated fields to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor looks up each view by id, checks its type and assigns it to the field. unbind nulls
 * every field so the views can be released.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicIdentityAuthenticationActivity_ViewBinding implements Unbinder {
    private NewMusicIdentityAuthenticationActivity target;

    public NewMusicIdentityAuthenticationActivity_ViewBinding(NewMusicIdentityAuthenticationActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public NewMusicIdentityAuthenticationActivity_ViewBinding(NewMusicIdentityAuthenticationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view is of another type,
        // so a layout change that drops one of these ids fails here at bind time.
        target.ivIdentityConfirmPic = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_identity_confirm_pic, "field 'ivIdentityConfirmPic'", ImageView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_code, "field 'edtCode'", EditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_name, "field 'edtName'", EditText.class);
        target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_id_card, "field 'edtIdCard'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_contact_number, "field 'edtPhone'", EditText.class);
        target.edtSchool = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_school, "field 'edtSchool'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_identity_confirm_submit, "field 'tvSubmit'", TextView.class);
        target.rlNoWorks = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_no_works, "field 'rlNoWorks'", RelativeLayout.class);
        target.llConfirmInfo = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_confirm_info, "field 'llConfirmInfo'", LinearLayout.class);
        target.tvGotoEnroll = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_goto_enroll, "field 'tvGotoEnroll'", TextView.class);
    }

    @Override
    public void unbind() {
        NewMusicIdentityAuthenticationActivity target = this.target;
        // A second unbind throws, because the first call clears target before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only references are dropped here; the views themselves stay in the layout.
        target.ivIdentityConfirmPic = null;
        target.edtCode = null;
        target.edtName = null;
        target.edtIdCard = null;
        target.edtPhone = null;
        target.edtSchool = null;
        target.tvSubmit = null;
        target.rlNoWorks = null;
        target.llConfirmInfo = null;
        target.tvGotoEnroll = null;
    }
}
