/*
 * Connects the activity's view fields to the layout. The one-argument constructor binds against
 * the window's decor view. The two-argument constructor looks up each id under source, requiring
 * that view to exist with the given type. unbind clears the target and every field, and a second
 * call throws.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ImageTextDetailsActivity_ViewBinding implements Unbinder {
  private ImageTextDetailsActivity target;

  public ImageTextDetailsActivity_ViewBinding(ImageTextDetailsActivity target) {
    // Requires the content view to be set already, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImageTextDetailsActivity_ViewBinding(ImageTextDetailsActivity target, View source) {
    this.target = target;

    target.ivImageTextDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_image_text_details_img, "field 'ivImageTextDetailsImg'", RoundedImageView.class);
    target.tvImageTextDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_title, "field 'tvImageTextDetailsTitle'", TextView.class);
    target.tvImageTextDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_house, "field 'tvImageTextDetailsHouse'", TextView.class);
    target.tvImageTextDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_view, "field 'tvImageTextDetailsView'", TextView.class);
    target.wvImageTextDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_image_text_details_content, "field 'wvImageTextDetailsContent'", KYWebView.class);
    target.tvImageTextDetailsQuit = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_quit, "field 'tvImageTextDetailsQuit'", TextView.class);
    target.ivImageTextDetailsComplete = Utils.findRequiredViewAsType(source, R.id.iv_image_text_details_complete, "field 'ivImageTextDetailsComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTextDetailsActivity target = this.target;
    // Clearing target first is what makes a repeated unbind fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references once bindings are released.
    target.ivImageTextDetailsImg = null;
    target.tvImageTextDetailsTitle = null;
    target.tvImageTextDetailsHouse = null;
    target.tvImageTextDetailsView = null;
    target.wvImageTextDetailsContent = null;
    target.tvImageTextDetailsQuit = null;
    target.ivImageTextDetailsComplete = null;
  }
}
