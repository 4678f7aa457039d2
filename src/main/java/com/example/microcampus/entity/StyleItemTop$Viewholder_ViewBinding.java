/*
 * Looks up the picture and title views of a StyleItemTop.Viewholder by resource id inside the
 * given root. It throws an exception naming the field if either view is missing or of another
 * class. Unbind nulls both fields and may run only once.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StyleItemTop$Viewholder_ViewBinding implements Unbinder {
  private StyleItemTop.Viewholder target;

  public StyleItemTop$Viewholder_ViewBinding(StyleItemTop.Viewholder target, View source) {
    this.target = target;

    target.ivItemHomePic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_pic, "field 'ivItemHomePic'", ImageView.class);
    target.ivItemHomeTitle = Utils.findRequiredViewAsType(source, R.id.iv_item_home_title, "field 'ivItemHomeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleItemTop.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemHomePic = null;
    target.ivItemHomeTitle = null;
  }
}
