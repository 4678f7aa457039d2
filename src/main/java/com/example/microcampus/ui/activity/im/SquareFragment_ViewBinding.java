/*
 * Butter Knife view binding for SquareFragment. Given the fragment's inflated view, it finds the
 * eight annotated views by id and assigns them to the fragment's fields; unbind sets all eight
 * back to null. Its only constructor takes the root view, so the fragment must pass its own
 * inflated view rather than relying on a window.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Provides unbinding from butter knife lib.
 *
 */
public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root, naming the field in the message.
    target.rlSquareParent = Utils.findRequiredViewAsType(source, R.id.rl_square_im_parent, "field 'rlSquareParent'", RelativeLayout.class);
    // The two underline tags are plain View fields, so they are looked up without a type check.
    target.vSquareTitleConversionTag = Utils.findRequiredView(source, R.id.v_square_title_conversion_tag, "field 'vSquareTitleConversionTag'");
    target.rlSquareTitleConversion = Utils.findRequiredViewAsType(source, R.id.rl_square_title_conversion, "field 'rlSquareTitleConversion'", RelativeLayout.class);
    target.vSquareTitleContactsTag = Utils.findRequiredView(source, R.id.v_square_title_contacts_tag, "field 'vSquareTitleContactsTag'");
    target.rlSquareTitleContacts = Utils.findRequiredViewAsType(source, R.id.rl_square_title_contacts, "field 'rlSquareTitleContacts'", RelativeLayout.class);
    target.tvMailShow = Utils.findRequiredViewAsType(source, R.id.tv_square_add_friend, "field 'tvMailShow'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlSqTitle = Utils.findRequiredViewAsType(source, R.id.rl_square_title, "field 'rlSqTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views once the binding is
    // released.
    target.rlSquareParent = null;
    target.vSquareTitleConversionTag = null;
    target.rlSquareTitleConversion = null;
    target.vSquareTitleContactsTag = null;
    target.rlSquareTitleContacts = null;
    target.tvMailShow = null;
    target.rlTitle = null;
    target.rlSqTitle = null;
  }
}
