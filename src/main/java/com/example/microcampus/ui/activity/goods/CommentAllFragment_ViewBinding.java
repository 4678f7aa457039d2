/*
 * Binds the comment fragment's list, message, summary, count and empty-state views from a source
 * view tree into the fragment's fields, and sends clicks on four LinearLayout filter rows to the
 * fragment's onViewClicked. The constructor does every lookup at once; the four clickable rows are
 * also kept in this object's own fields. unbind is the only way to undo the work: it nulls each
 * bound field on the fragment, detaches the four row listeners, and refuses to run a second time.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentAllFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CommentAllFragment target;

  /**
   * This and the next three fields keep the four clickable rows, so unbind can remove their
   * listeners without looking the views up again.
   */
  private View view1889;

  private View view1891;

  private View view1893;

  private View view1895;

  /**
   * target is final because the anonymous click listeners capture it. Each Utils lookup throws
   * IllegalStateException when the id is missing from source or the view has the wrong type. The
   * quoted text names the field, and the method where there is one, for that error message.
   */
  public CommentAllFragment_ViewBinding(final CommentAllFragment target, View source) {
    this.target = target;

    View view;
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", XRecyclerView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvGoodsInfoCommentAll = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_all, "field 'tvGoodsInfoCommentAll'", TextView.class);
    target.tvGoodsInfoCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_num, "field 'tvGoodsInfoCommentNum'", TextView.class);
    // Found as a plain View and cast on the next line, not with findRequiredViewAsType, because
    // the same view is both stored as a LinearLayout field and kept as the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_all, "field 'llGoodsInfoCommentAll' and method 'onViewClicked'");
    target.llGoodsInfoCommentAll = Utils.castView(view, R.id.ll_goods_info_comment_all, "field 'llGoodsInfoCommentAll'", LinearLayout.class);
    view1889 = view;
    // The debouncing listener ignores a second click until the first has been dispatched, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onViewClicked, so the fragment must tell them apart by the
        // view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsInfoCommentPraise = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_praise, "field 'tvGoodsInfoCommentPraise'", TextView.class);
    target.tvGoodsInfoCommentPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_praise_num, "field 'tvGoodsInfoCommentPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_praise, "field 'llGoodsInfoCommentPraise' and method 'onViewClicked'");
    target.llGoodsInfoCommentPraise = Utils.castView(view, R.id.ll_goods_info_comment_praise, "field 'llGoodsInfoCommentPraise'", LinearLayout.class);
    view1891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsInfoCommentCentre = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_centre, "field 'tvGoodsInfoCommentCentre'", TextView.class);
    target.tvGoodsInfoCommentCentreNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_centre_num, "field 'tvGoodsInfoCommentCentreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_centre, "field 'llGoodsInfoCommentCentre' and method 'onViewClicked'");
    target.llGoodsInfoCommentCentre = Utils.castView(view, R.id.ll_goods_info_comment_centre, "field 'llGoodsInfoCommentCentre'", LinearLayout.class);
    view1893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsInfoCommentPoor = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_poor, "field 'tvGoodsInfoCommentPoor'", TextView.class);
    target.tvGoodsInfoCommentPoorNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_poor_num, "field 'tvGoodsInfoCommentPoorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_poor, "field 'llGoodsInfoCommentPoor' and method 'onViewClicked'");
    target.llGoodsInfoCommentPoor = Utils.castView(view, R.id.ll_goods_info_comment_poor, "field 'llGoodsInfoCommentPoor'", LinearLayout.class);
    view1895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.rv_comment_list_emptyView = Utils.findRequiredView(source, R.id.rv_comment_list_emptyView, "field 'rv_comment_list_emptyView'");
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be nulled on
    // the fragment.
    CommentAllFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentList = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.tvGoodsInfoCommentAll = null;
    target.tvGoodsInfoCommentNum = null;
    target.llGoodsInfoCommentAll = null;
    target.tvGoodsInfoCommentPraise = null;
    target.tvGoodsInfoCommentPraiseNum = null;
    target.llGoodsInfoCommentPraise = null;
    target.tvGoodsInfoCommentCentre = null;
    target.tvGoodsInfoCommentCentreNum = null;
    target.llGoodsInfoCommentCentre = null;
    target.tvGoodsInfoCommentPoor = null;
    target.tvGoodsInfoCommentPoorNum = null;
    target.llGoodsInfoCommentPoor = null;
    target.rv_comment_list_emptyView = null;

    // Removing the listeners drops the rows' references to the anonymous listeners, which still
    // hold the fragment.
    view1889.setOnClickListener(null);
    view1889 = null;
    view1891.setOnClickListener(null);
    view1891 = null;
    view1893.setOnClickListener(null);
    view1893 = null;
    view1895.setOnClickListener(null);
    view1895 = null;
  }
}
