/*
 * Binds a SingleConversationInfoFragment to its layout with ButterKnife helpers. Three typed view
 * fields are filled, and three option views get debounced click listeners that call clearMessage,
 * searchGroupMessage and fileRecord on the fragment. unbind reverses this once, clearing the
 * fields and detaching the listeners.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

import com.kyleduo.switchbutton.SwitchButton;

public class SingleConversationInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private SingleConversationInfoFragment target;

  /**
   * These views get listeners only, so their references are kept here for unbind to detach.
   */
  private View view7f090253;

  private View view7f09025c;

  private View view7f09025a;

  /**
   * A missing id or wrong view class makes the lookups throw IllegalStateException, quoting the
   * field or method text given with each call.
   */
  public SingleConversationInfoFragment_ViewBinding(
      final SingleConversationInfoFragment target, View source) {
    this.target = target;

    View view;
    target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
    // The same ids and handler names as the group fragment's binding, so both bindings require
    // these views in their source.
    view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "method 'fileRecord'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
  }

  @Override
  public void unbind() {
    SingleConversationInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberReclerView = null;
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;

    // Removing each listener drops its captured reference to the fragment.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
