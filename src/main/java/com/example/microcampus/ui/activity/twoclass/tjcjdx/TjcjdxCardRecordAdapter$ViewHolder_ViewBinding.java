/*
 * Binds the four text views of one card-record row to the fields of
 * TjcjdxCardRecordAdapter.ViewHolder and sets them back to null on unbind. Each lookup throws,
 * quoting the field description, when the row layout has no view with that id or the view is not a
 * TextView. unbind throws if the holder was already released.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxCardRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxCardRecordAdapter.ViewHolder target;

  public TjcjdxCardRecordAdapter$ViewHolder_ViewBinding(TjcjdxCardRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCardRecordItemTime = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_time, "field 'tvCardRecordItemTime'", TextView.class);
    target.tvCardRecordItemName = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_name, "field 'tvCardRecordItemName'", TextView.class);
    target.tvCardRecordItemClass = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_class, "field 'tvCardRecordItemClass'", TextView.class);
    target.tvCardRecordItemState = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_state, "field 'tvCardRecordItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxCardRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views once the binding is
    // released.
    target.tvCardRecordItemTime = null;
    target.tvCardRecordItemName = null;
    target.tvCardRecordItemClass = null;
    target.tvCardRecordItemState = null;
  }
}
