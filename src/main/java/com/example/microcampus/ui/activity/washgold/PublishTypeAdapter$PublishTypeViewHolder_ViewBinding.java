/*
 * Fills the publish-type row holder's three view fields by id from the row view, and nulls them
 * again on unbind.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PublishTypeAdapter$PublishTypeViewHolder_ViewBinding implements Unbinder {
    private PublishTypeAdapter.PublishTypeViewHolder target;

    /**
     * Each lookup finds the id under `source` and casts it to the given class. The quoted field
     * name appears in ButterKnife's error if the required view is missing.
     */
    public PublishTypeAdapter$PublishTypeViewHolder_ViewBinding(PublishTypeAdapter.PublishTypeViewHolder target, View source) {
        this.target = target;
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_item_publish_type_parent, "field 'rlParent'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_publish_type_title, "field 'tvTitle'", TextView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_item_publish_type_pic, "field 'ivChoose'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        PublishTypeAdapter.PublishTypeViewHolder target = this.target;
        // The target is nulled on the first call, so a second unbind fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlParent = null;
        target.tvTitle = null;
        target.ivChoose = null;
    }
}
