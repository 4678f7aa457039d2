/*
 * Binds the set-name screen's name editor after the base activity bindings and calls the
 * activity's onTextChanged whenever the text changes. The view and watcher are held so that unbind
 * can remove that same watcher and clear the activity field. The base class then releases its own
 * bindings last.
 */
package cn.brimetec.chat.kit.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class SetGroupNameActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupNameActivity target;

  private View nameEditTextView;

  private TextWatcher nameTextWatcher;

  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupNameActivity_ViewBinding(final SetGroupNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so a missing id fails once with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.nameEditText, "field \'nameEditText\' and method \'onTextChanged\'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field \'nameEditText\'", EditText.class);
    nameEditTextView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    ((TextView) nameEditTextView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameEditTextView = null;

    super.unbind();
  }
}
