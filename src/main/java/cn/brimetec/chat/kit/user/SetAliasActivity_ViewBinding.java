/*
 * Wires SetAliasActivity's alias field from its view tree and notifies the activity's
 * onAliasEditTextChange on every text edit. The constructor finds and casts the view, then
 * attaches a watcher. Both the view and the watcher are stored so that unbind can remove that same
 * listener and drop the references. Only one unbind call is allowed, because a second call throws.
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

public class SetAliasActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetAliasActivity target;

  private View view76e;

  private TextWatcher view76eTextWatcher;

  public SetAliasActivity_ViewBinding(SetAliasActivity target) {
    // Uses the window decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public SetAliasActivity_ViewBinding(final SetAliasActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup fails if the id is absent, and the string labels that error with the field and method
    // names.
    view = Utils.findRequiredView(source, R.id.aliasEditText, "field 'aliasEditText' and method 'onAliasEditTextChange'");
    target.aliasEditText = Utils.castView(view, R.id.aliasEditText, "field 'aliasEditText'", EditText.class);
    // Retained so that unbind detaches the watcher from the same view it was added to.
    view76e = view;
    view76eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The change arguments are dropped, so the handler has to read the field itself.
        target.onAliasEditTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view76eTextWatcher);
  }

  @Override
  public void unbind() {
    SetAliasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before cleanup means a second unbind throws instead of repeating the
    // removal.
    this.target = null;

    target.aliasEditText = null;

    ((TextView) view76e).removeTextChangedListener(view76eTextWatcher);
    view76eTextWatcher = null;
    view76e = null;

    // The parent unbind runs last, after the alias field and watcher are released.
    super.unbind();
  }
}
