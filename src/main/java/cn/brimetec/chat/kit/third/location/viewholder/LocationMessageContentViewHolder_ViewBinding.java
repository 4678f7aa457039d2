/*
 * Stores a location message row's title text and map image in fields of the view holder, and sends
 * clicks on the row's layout to the holder's onClick. This runs on top of the fields that the
 * normal message binding sets. unbind removes the click listener and nulls the fields before
 * calling the parent unbind.
 */
package cn.brimetec.chat.kit.third.location.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder_ViewBinding;

public class LocationMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private LocationMessageContentViewHolder target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View locationLinearLayoutView;

  public LocationMessageContentViewHolder_ViewBinding(final LocationMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.locationTitleTextView = Utils.findRequiredViewAsType(source, R.id.locationTitleTextView, "field 'locationTitleTextView'", TextView.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.locationImageView, "field 'locationImageView'", ImageView.class);
    View view;
    // Only the click is wired here, so the layout view is not stored in the holder.
    view = Utils.findRequiredView(source, R.id.locationLinearLayout, "method 'onClick'");
    locationLinearLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTitleTextView = null;
    target.locationImageView = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    locationLinearLayoutView.setOnClickListener(null);
    locationLinearLayoutView = null;

    super.unbind();
  }
}
