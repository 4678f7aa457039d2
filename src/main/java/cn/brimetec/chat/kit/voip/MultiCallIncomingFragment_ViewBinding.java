/*
 * Binds a MultiCallIncomingFragment to its layout: the constructor finds the invitor avatar,
 * invitor name and participant list by id and stores them in the fragment. It then makes the
 * hangup and accept icons call the fragment's hangup and accept methods through debounced click
 * listeners, and unbind undoes this once.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class MultiCallIncomingFragment_ViewBinding implements Unbinder {
  private MultiCallIncomingFragment target;

  private View hangupView;

  private View acceptView;

  public MultiCallIncomingFragment_ViewBinding(final MultiCallIncomingFragment target,
      View source) {
    this.target = target;

    target.invitorImageView = Utils.findRequiredViewAsType(source, R.id.invitorImageView, "field 'invitorImageView'", ImageView.class);
    target.invitorTextView = Utils.findRequiredViewAsType(source, R.id.invitorTextView, "field 'invitorTextView'", TextView.class);
    // The id participantGridView fills the participantRecyclerView field, so that id must point at
    // a RecyclerView or the typed lookup throws.
    target.participantRecyclerView = Utils.findRequiredViewAsType(source, R.id.participantGridView, "field 'participantRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'accept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    MultiCallIncomingFragment target = this.target;
    // Clearing target first makes a repeated unbind stop here rather than on the listener views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitorImageView = null;
    target.invitorTextView = null;
    target.participantRecyclerView = null;

    hangupView.setOnClickListener(null);
    hangupView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
