/*
 * Looks up seventeen views of the flea-market detail screen in a given root view and stores each
 * one in the matching field of the target activity, then sets all of those fields back to null on
 * unbind. The one-argument constructor uses the activity window's decor view as the root, so it
 * has to run after the activity's content view is set. Each lookup is a required, typed lookup
 * that fails with an exception naming the field when the id is absent or the view has another
 * type. The layout ids and these fields therefore have to stay in step.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

public class FleaMarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null on unbind, which is how a second unbind
   * is detected.
   */
  private FleaMarketDetailActivity target;

  public FleaMarketDetailActivity_ViewBinding(FleaMarketDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found. getWindow() needs a live activity.
    this(target, target.getWindow().getDecorView());
  }

  public FleaMarketDetailActivity_ViewBinding(FleaMarketDetailActivity target, View source) {
    this.target = target;

    target.ivFleamarketDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_fleamarket_details_head, "field 'ivFleamarketDetailHead'", ImageView.class);
    target.tvFleamarketDetailName = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_name, "field 'tvFleamarketDetailName'", TextView.class);
    target.tvFleamarketDetailTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_trust_value, "field 'tvFleamarketDetailTrustValue'", TextView.class);
    target.tvFleamarketDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_price, "field 'tvFleamarketDetailPrice'", TextView.class);
    target.tvFleamarketDetailType = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_type, "field 'tvFleamarketDetailType'", TextView.class);
    target.llFleamarketDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_address, "field 'llFleamarketDetailAddress'", LinearLayout.class);
    // The address field is a LightNumTextView, so the view under this id must be that widget and
    // not a plain TextView, or the typed lookup fails.
    target.tvFleamarketDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_address, "field 'tvFleamarketDetailAddress'", LightNumTextView.class);
    target.recyclerViewPicList = Utils.findRequiredViewAsType(source, R.id.rv_fleamarket_details_picList, "field 'recyclerViewPicList'", RecyclerView.class);
    target.tvFleamarketDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_introduce, "field 'tvFleamarketDetailIntroduce'", TextView.class);
    target.llFleamarketDetailWords = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_words, "field 'llFleamarketDetailWords'", LinearLayout.class);
    target.tvFleamarketDetailWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_words_num, "field 'tvFleamarketDetailWordsNum'", TextView.class);
    target.recyclerViewWordsList = Utils.findRequiredViewAsType(source, R.id.rv_fleamarket_details_wordsList, "field 'recyclerViewWordsList'", RecyclerView.class);
    target.tvFleamarketDetailEnroll = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_enroll, "field 'tvFleamarketDetailEnroll'", TextView.class);
      // The title, map container, chat and bottom bar are bound in the same way. Any binding added
      // here needs a matching null assignment in unbind.
      target.tvFleamarketDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_title, "field 'tvFleamarketDetailTitle'", TextView.class);
      target.flFleamarketDetailMap = Utils.findRequiredViewAsType(source, R.id.fl_fleamarket_detail_map, "field 'flFleamarketDetailMap'", FrameLayout.class);
      target.llFleamarketDetailChat = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_chat, "field 'llFleamarketDetailChat'", LinearLayout.class);
      target.llFleamarketDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_bottom, "field 'llFleamarketDetailBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FleaMarketDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so after this point the binding no
    // longer holds the activity.
    this.target = null;

    // Setting every view field to null lets the view tree be released while the activity object is
    // still referenced. The list must match the fields set in the constructor.
    target.ivFleamarketDetailHead = null;
    target.tvFleamarketDetailName = null;
    target.tvFleamarketDetailTrustValue = null;
    target.tvFleamarketDetailPrice = null;
    target.tvFleamarketDetailType = null;
    target.llFleamarketDetailAddress = null;
    target.tvFleamarketDetailAddress = null;
    target.recyclerViewPicList = null;
    target.tvFleamarketDetailIntroduce = null;
    target.llFleamarketDetailWords = null;
    target.tvFleamarketDetailWordsNum = null;
    target.recyclerViewWordsList = null;
    target.tvFleamarketDetailEnroll = null;
      target.tvFleamarketDetailTitle = null;
      target.flFleamarketDetailMap = null;
      target.llFleamarketDetailChat = null;
      target.llFleamarketDetailBottom = null;
  }
}
