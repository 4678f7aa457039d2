/*
 * Fills the four view fields of a search-row holder from its item view, and clears them on unbind.
 * Binding throws if any id is missing or its view has a different type. unbind refuses a second
 * call by throwing.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignSearchCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignSearchCheckAdapter.ViewHolder target;

  public SignSearchCheckAdapter$ViewHolder_ViewBinding(SignSearchCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so the layout's views must match ImageView,
    // TextView, RelativeLayout and ImageView respectively.
    target.ivSignSearchCheck = Utils.findRequiredViewAsType(source, R.id.iv_sign_search_check, "field 'ivSignSearchCheck'", ImageView.class);
    target.textViewSignSearchText = Utils.findRequiredViewAsType(source, R.id.textView_sign_search_text, "field 'textViewSignSearchText'", TextView.class);
    target.llSignSearchItem = Utils.findRequiredViewAsType(source, R.id.ll_sign_search_item, "field 'llSignSearchItem'", RelativeLayout.class);
    target.ivSignSearchFace = Utils.findRequiredViewAsType(source, R.id.iv_sign_search_face, "field 'ivSignSearchFace'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignSearchCheckAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, which makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignSearchCheck = null;
    target.textViewSignSearchText = null;
    target.llSignSearchItem = null;
    target.ivSignSearchFace = null;
  }
}
