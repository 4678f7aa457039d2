/*
 * Fills BaseUserListFragment.usersRecyclerView from the inflated view and clears it on unbind.
 * findRequiredViewAsType throws when the layout has no RecyclerView with that id. unbind works
 * once: target is set to null, so a second call throws IllegalStateException.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.brimetec.chat.kit.R;

/**
 * Binds the user list shared by every BaseUserListFragment; subclass bindings call this
 * constructor first and this unbind last.
 */
public class BaseUserListFragment_ViewBinding implements Unbinder {
  private BaseUserListFragment target;

  public BaseUserListFragment_ViewBinding(BaseUserListFragment target, View source) {
    this.target = target;
    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseUserListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.usersRecyclerView = null;
  }
}
