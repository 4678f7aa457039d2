/*
 * Binds ReleaseCardWallActivity's five view fields to their layout ids when constructed. unbind
 * nulls them again so the activity no longer holds the views.
 */
package com.example.microcampus.ui.activity.callwall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ReleaseCardWallActivity_ViewBinding implements Unbinder {
  private ReleaseCardWallActivity target;

  @UiThread
  public ReleaseCardWallActivity_ViewBinding(ReleaseCardWallActivity target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCardWallActivity_ViewBinding(ReleaseCardWallActivity target, View source) {
    // Each lookup fails with an error naming the field if the id is missing or the view is not of
    // the expected class.
    this.target = target;

    target.ll_is_anonymous = Utils.findRequiredViewAsType(source, R.id.ll_release_card_wall_is_anonymous, "field 'll_is_anonymous'", LinearLayout.class);
    target.iv_is_anonymous = Utils.findRequiredViewAsType(source, R.id.iv_release_card_wall_is_anonymous, "field 'iv_is_anonymous'", ImageView.class);
    target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_release_card_wall_editText, "field 'et_editText'", EditText.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_release_card_wall_right, "field 'tv_right'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_release_card_wall_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCardWallActivity target = this.target;
    // Throws on a second call, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_is_anonymous = null;
    target.iv_is_anonymous = null;
    target.et_editText = null;
    target.tv_right = null;
    target.iv_back = null;
  }
}
