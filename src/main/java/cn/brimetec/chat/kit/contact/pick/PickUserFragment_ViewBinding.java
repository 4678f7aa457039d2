/*
 * Binds the views of a PickUserFragment from a source view hierarchy, on top of the base user-list
 * bindings. It also wires the search EditText so that focus changes go to
 * onSearchEditTextFocusChange and each completed text change goes to search. Every lookup goes
 * through ButterKnife's Utils, which fails if the id is missing from the source. The search view
 * and its watcher are kept so that unbind can detach exactly those listeners. unbind may run once,
 * and a second call throws.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment_ViewBinding;

public class PickUserFragment_ViewBinding extends BaseUserListFragment_ViewBinding {
  private PickUserFragment target;

  private View searchEditTextView;
  private TextWatcher searchEditTextWatcher;

  public PickUserFragment_ViewBinding(final PickUserFragment target, View source) {
    // The superclass binds its fields first, so this constructor only adds the picker-specific
    // views.
    super(target, source);

    this.target = target;

    target.pickedUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickedUserRecyclerView, "field 'pickedUserRecyclerView'", RecyclerView.class);

    // One lookup serves the field and both listeners, and the description names all three so that
    // a missing id produces a precise error.
    View view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText', method 'onSearchEditTextFocusChange', and method 'search'");

    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);

    // The search view is kept here because unbind nulls target.searchEditText before it removes
    // the listeners.
    searchEditTextView = view;

    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchEditTextFocusChange(p0, p1);
      }
    });

    // Only afterTextChanged forwards to search, once per edit, with the full Editable; the other
    // two callbacks do nothing.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.search(s);
      }
    };

    ((TextView) view).addTextChangedListener(searchEditTextWatcher);

    target.searchUserFrameLayout = Utils.findRequiredViewAsType(source, R.id.searchFrameLayout, "field 'searchUserFrameLayout'", FrameLayout.class);

    target.hintView = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView'");
  }

  @Override
  public void unbind() {
    PickUserFragment target = this.target;

    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is cleared before any teardown, so a repeated unbind hits the guard above.
    this.target = null;

    target.pickedUserRecyclerView = null;
    target.searchEditText = null;
    target.searchUserFrameLayout = null;
    target.hintView = null;

    // Both listeners are detached through the saved view, because they capture target and would
    // otherwise keep it reachable from the view.
    searchEditTextView.setOnFocusChangeListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;

    // The base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
