/*
 * Connects ImGroupIntroduceActivity's five annotated view fields to the views in its layout by id,
 * casting each to the field's type. unbind nulls them and may run only once. Without an explicit
 * root, lookups search the window's decor view.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.jalsaren.customize.siv.SImageView;

public class ImGroupIntroduceActivity_ViewBinding implements Unbinder {
    private ImGroupIntroduceActivity target;

    public ImGroupIntroduceActivity_ViewBinding(ImGroupIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImGroupIntroduceActivity_ViewBinding(ImGroupIntroduceActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so the layout must
        // contain all five ids.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_group_intro_pic, "field 'ivPic'", SImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_name, "field 'tvName'", TextView.class);
        target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_host, "field 'tvHost'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_content, "field 'tvContent'", TextView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_apply, "field 'tvApply'", TextView.class);
    }

    @Override
    public void unbind() {
        ImGroupIntroduceActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvName = null;
        target.tvHost = null;
        target.tvContent = null;
        target.tvApply = null;

    }
}
