/*
 * Binds the contact RecyclerView and the tip TextView of a SearchAndPickUserFragment and sends
 * clicks on the tip to onTipTextViewClick. The click listener is ButterKnife's
 * DebouncingOnClickListener, so rapid repeated taps do not each fire. unbind clears the fields and
 * the listener once, and it throws on a second call.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SearchAndPickUserFragment_ViewBinding implements Unbinder {
  private SearchAndPickUserFragment target;

  private View tipTextViewView;

  public SearchAndPickUserFragment_ViewBinding(final SearchAndPickUserFragment target, View source) {
    this.target = target;

    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'contactRecyclerView'", RecyclerView.class);

    // A single lookup supplies both the field and the click target, and the error text names both.
    View view = Utils.findRequiredView(source, R.id.tipTextView, "field 'tipTextView' and method 'onTipTextViewClick'");

    target.tipTextView = Utils.castView(view, R.id.tipTextView, "field 'tipTextView'", TextView.class);

    // The view is kept so that unbind can remove the listener after the fragment's field is
    // nulled.
    tipTextViewView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipTextViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAndPickUserFragment target = this.target;

    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.contactRecyclerView = null;
    target.tipTextView = null;

    // Removing the listener drops the view's hold on target, which the anonymous listener
    // captures.
    tipTextViewView.setOnClickListener(null);
    tipTextViewView = null;
  }
}
