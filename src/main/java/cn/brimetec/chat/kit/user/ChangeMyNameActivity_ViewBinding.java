/*
 * Wires ChangeMyNameActivity's name field from its view tree and forwards every text edit to the
 * activity's inputNewName handler. The constructor looks up and casts the view, then attaches a
 * watcher. The view and the watcher are kept in fields so that unbind can detach that same
 * listener instance. Construct once and unbind at most once, because a second unbind throws.
 */
package cn.brimetec.chat.kit.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class ChangeMyNameActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ChangeMyNameActivity target;

  private View view8c6;

  private TextWatcher view8c6TextWatcher;

  public ChangeMyNameActivity_ViewBinding(ChangeMyNameActivity target) {
    // Searches the activity window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMyNameActivity_ViewBinding(final ChangeMyNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'inputNewName'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    // Kept so that unbind can remove the listener from this exact view.
    view8c6 = view;
    view8c6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Passes the text, start, before and count arguments unchanged to the activity.
        target.inputNewName(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view8c6TextWatcher);
  }

  @Override
  public void unbind() {
    ChangeMyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the guard above.
    this.target = null;

    target.nameEditText = null;

    ((TextView) view8c6).removeTextChangedListener(view8c6TextWatcher);
    view8c6TextWatcher = null;
    view8c6 = null;

    // The parent's bindings are released only after this class has released its own.
    super.unbind();
  }
}
