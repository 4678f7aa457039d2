/*
 * ButterKnife binding for a row of the message list: the constructor fills the holder's avatar,
 * name, time and text views from the row view, and unbind clears them again, once only.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class WordsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordsListAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the row layout must
   * hold all four views.
   */
  public WordsListAdapter$ViewHolder_ViewBinding(WordsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivWordsListItemHead = Utils.findRequiredViewAsType(source, R.id.iv_words_list_item_head, "field 'ivWordsListItemHead'", RoundedImageView.class);
    target.tvWordsListItemName = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_name, "field 'tvWordsListItemName'", TextView.class);
    target.tvWordsListItemTime = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_time, "field 'tvWordsListItemTime'", TextView.class);
    target.tvWordsListItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_txt, "field 'tvWordsListItemTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WordsListAdapter.ViewHolder target = this.target;
    // Throws on a second call, so a cleared binding cannot be cleared again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWordsListItemHead = null;
    target.tvWordsListItemName = null;
    target.tvWordsListItemTime = null;
    target.tvWordsListItemTxt = null;
  }
}
