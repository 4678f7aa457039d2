/*
 * Finds the seven views of the label screen by id in the given source view and assigns them to the
 * activity's fields, and unbind nulls those fields. With only the activity given, the window decor
 * view is searched. A missing or mistyped id throws, naming the field, and a second unbind throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicatorNew;

public class StyleLabelActivity_ViewBinding implements Unbinder {
    private StyleLabelActivity target;

    public StyleLabelActivity_ViewBinding(StyleLabelActivity target) {
        // The decor view covers the whole window, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public StyleLabelActivity_ViewBinding(StyleLabelActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // titleIndicator must be a TitleIndicatorNew in the layout, or this lookup throws.
        target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicatorNew.class);
        target.iv_allTitle = Utils.findRequiredViewAsType(source, R.id.iv_allTitle, "field 'iv_allTitle'", ImageView.class);
        target.iv_heart_close = Utils.findRequiredViewAsType(source, R.id.iv_heart_close, "field 'iv_heart_close'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rl_heart_part = Utils.findRequiredViewAsType(source, R.id.rl_heart_part, "field 'rl_heart_part'", RelativeLayout.class);
        target.rl_heart_all = Utils.findRequiredViewAsType(source, R.id.rl_heart_all, "field 'rl_heart_all'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StyleLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind hit the exception above.
        this.target = null;

        target.iv_back = null;
        target.titleIndicator = null;
        target.iv_allTitle = null;
        target.iv_heart_close = null;
        target.viewpager = null;
        target.rl_heart_part = null;
        target.rl_heart_all = null;
    }
}
