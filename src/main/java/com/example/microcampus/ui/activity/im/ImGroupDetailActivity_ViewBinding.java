/*
 * Connects the detail screen's annotated view fields to the views in its layout and clears them
 * again. Each view is looked up by id under a root view and cast to the field's type. unbind nulls
 * every field and may run only once per binding.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupDetailActivity_ViewBinding implements Unbinder {
    private ImGroupDetailActivity target;

    public ImGroupDetailActivity_ViewBinding(ImGroupDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ImGroupDetailActivity_ViewBinding(ImGroupDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type, so the layout must contain all eleven ids.
        target.gvMember = Utils.findRequiredViewAsType(source, R.id.gv_im_group_detail_member, "field 'gvMember'", GridView.class);
        target.llMoreMember = Utils.findRequiredViewAsType(source, R.id.ll_im_group_detail_more_member, "field 'llMoreMember'", LinearLayout.class);
        target.rlQrCodeParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_qrcode_parent, "field 'rlQrCodeParent'", RelativeLayout.class);
        target.rlInviteParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_invite_parent, "field 'rlInviteParent'", RelativeLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_im_group_detail_count, "field 'tvCount'", TextView.class);
        target.rlSettingParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_setting_parent, "field 'rlSettingParent'", RelativeLayout.class);
        target.rlDesParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_des_parent, "field 'rlDesParent'", RelativeLayout.class);
        target.rlNameParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_name_parent, "field 'rlNameParent'", RelativeLayout.class);
        target.rlClearParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_clear_parent, "field 'rlClearParent'", RelativeLayout.class);
        target.tvQuitOrDisband = Utils.findRequiredViewAsType(source, R.id.tv_im_group_detail_quit_and_disband, "field 'tvQuitOrDisband'", TextView.class);
        target.rlPersonalManageParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_personal_manage_parent, "field 'rlPersonalManageParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImGroupDetailActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first lets the activity be freed even if something keeps this
        // binding object.
        this.target = null;

        target.gvMember = null;
        target.llMoreMember = null;
        target.rlQrCodeParent = null;
        target.rlInviteParent = null;
        target.tvCount = null;
        target.rlSettingParent = null;
        target.rlDesParent = null;
        target.rlNameParent = null;
        target.rlClearParent = null;
        target.tvQuitOrDisband = null;
        target.rlPersonalManageParent = null;

    }
}
