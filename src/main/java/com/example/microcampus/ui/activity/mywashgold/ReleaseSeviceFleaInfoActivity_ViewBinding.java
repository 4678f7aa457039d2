/*
 * Butter Knife binding for ReleaseSeviceFleaInfoActivity: it looks up the detail views under a
 * root view, stores them in the activity's fields, and wires the comment-count text and the bottom
 * button to the activity's onViewClicked. It keeps its own references to those two clickable views
 * so unbind() can detach their listeners as well as null the activity's fields. It must be built
 * after the layout is set, and unbind() may be called only once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ReleaseSeviceFleaInfoActivity_ViewBinding implements Unbinder {
  private ReleaseSeviceFleaInfoActivity target;

  /**
   * Clickable view kept so its listener can be removed in unbind(); the next field serves the
   * bottom button the same way.
   */
  private View personNumClickView;

  private View bottomClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated.
   */
  public ReleaseSeviceFleaInfoActivity_ViewBinding(ReleaseSeviceFleaInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain fields use findRequiredViewAsType; the two clickable views are found with
   * findRequiredView, cast separately, and then given a listener, so a missing id or wrong type
   * throws before any wiring happens.
   */
  public ReleaseSeviceFleaInfoActivity_ViewBinding(final ReleaseSeviceFleaInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivReleaseServiceHead = Utils.findRequiredViewAsType(source, R.id.iv_release_service_head, "field 'ivReleaseServiceHead'", RoundedImageView.class);
    target.tvReleaseServiceName = Utils.findRequiredViewAsType(source, R.id.tv_release_service_name, "field 'tvReleaseServiceName'", TextView.class);
    target.tvReleaseServiceTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_release_service_trust_value, "field 'tvReleaseServiceTrustValue'", TextView.class);
    target.tvReleaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_release_service_price, "field 'tvReleaseServicePrice'", TextView.class);
    target.tvReleaseServiceUnit = Utils.findRequiredViewAsType(source, R.id.tv_release_service_unit, "field 'tvReleaseServiceUnit'", TextView.class);
    target.tvReleaseServiceType = Utils.findRequiredViewAsType(source, R.id.tv_release_service_type, "field 'tvReleaseServiceType'", TextView.class);
    // The remarks id is bound to the field named tvReleaseServiceTitle, matching the @BindView in
    // the activity.
    target.tvReleaseServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_service_remarks, "field 'tvReleaseServiceTitle'", TextView.class);
    target.rvReleaseServicePicList = Utils.findRequiredViewAsType(source, R.id.rv_release_service_picList, "field 'rvReleaseServicePicList'", RecyclerView.class);
    target.tvReleaseServiceIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_release_service_introduce, "field 'tvReleaseServiceIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum' and method 'onViewClicked'");
    target.tvFleaMarketTalkPersonNum = Utils.castView(view, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum'", TextView.class);
    personNumClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFleaMarketTalk = Utils.findRequiredViewAsType(source, R.id.recyclerView_flea_market_talk, "field 'recyclerViewFleaMarketTalk'", RecyclerView.class);
    // The bottom button shares onViewClicked with the comment-count view; the activity switches on
    // the view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_release_service_bottom, "field 'tvReleaseServiceBottom' and method 'onViewClicked'");
    target.tvReleaseServiceBottom = Utils.castView(view, R.id.tv_release_service_bottom, "field 'tvReleaseServiceBottom'", TextView.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSeviceFleaInfoActivity target = this.target;
    // Reads and clears the target before any other work; a second call finds null and throws,
    // because the saved click views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReleaseServiceHead = null;
    target.tvReleaseServiceName = null;
    target.tvReleaseServiceTrustValue = null;
    target.tvReleaseServicePrice = null;
    target.tvReleaseServiceUnit = null;
    target.tvReleaseServiceType = null;
    target.tvReleaseServiceTitle = null;
    target.rvReleaseServicePicList = null;
    target.tvReleaseServiceIntroduce = null;
    target.tvFleaMarketTalkPersonNum = null;
    target.recyclerViewFleaMarketTalk = null;
    target.tvReleaseServiceBottom = null;

    // Listeners are removed from the saved views because they capture target, and nulling the
    // activity's fields alone would not drop those references.
    personNumClickView.setOnClickListener(null);
    personNumClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
  }
}
