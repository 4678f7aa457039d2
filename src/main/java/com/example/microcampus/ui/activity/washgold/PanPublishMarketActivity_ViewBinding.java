/*
 * Binds the publish-market screen's views to the matching fields of PanPublishMarketActivity and
 * later clears them. The one-argument constructor takes the activity window's decor view as the
 * root and passes it to the two-argument constructor. That constructor looks up each view by
 * resource id and casts it to the field's type, so a missing id or a wrong view type makes binding
 * fail with the quoted field name in the message. unbind drops the stored activity first and then
 * nulls every field, so any call after the first throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class PanPublishMarketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PanPublishMarketActivity target;

  /**
   * Uses the whole window content as the search root, so every id must exist somewhere in the
   * activity's inflated layout.
   */
  public PanPublishMarketActivity_ViewBinding(PanPublishMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these ids. This allows binding against a view other than
   * the decor view.
   */
  public PanPublishMarketActivity_ViewBinding(PanPublishMarketActivity target, View source) {
    this.target = target;

    target.tvPublishMarketType = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_type, "field 'tvPublishMarketType'", TextView.class);
    target.rlPublishMarketTypeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_market_type_parent, "field 'rlPublishMarketTypeParent'", RelativeLayout.class);
    target.etPublishMarketPhone = Utils.findRequiredViewAsType(source, R.id.et_publish_market_phone, "field 'etPublishMarketPhone'", EditText.class);
    target.etPublishMarketMoney = Utils.findRequiredViewAsType(source, R.id.et_publish_market_money, "field 'etPublishMarketMoney'", EditText.class);
    target.etPublishMarketTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_market_title, "field 'etPublishMarketTitle'", EditText.class);
    target.tvPublishMarketTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_title_count, "field 'tvPublishMarketTitleCount'", TextView.class);
    target.etPublishMarketDes = Utils.findRequiredViewAsType(source, R.id.et_publish_market_des, "field 'etPublishMarketDes'", EditText.class);
    target.tvPublishMarketDesCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_des_count, "field 'tvPublishMarketDesCount'", TextView.class);
    target.sgvPublishMarketPic = Utils.findRequiredViewAsType(source, R.id.sgv_publish_market_pic, "field 'sgvPublishMarketPic'", NoScrollGridView.class);
    target.tvPublishMarketSubmit = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_submit, "field 'tvPublishMarketSubmit'", TextView.class);
    target.rlPublishMarketAddress = Utils.findRequiredViewAsType(source, R.id.rl_pan_publish_market_address, "field 'rlPublishMarketAddress'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_pan_publish_market, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    PanPublishMarketActivity target = this.target;
    // A second unbind finds target null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the released state is recorded even though the
    // activity itself stays alive.
    this.target = null;

    target.tvPublishMarketType = null;
    target.rlPublishMarketTypeParent = null;
    target.etPublishMarketPhone = null;
    target.etPublishMarketMoney = null;
    target.etPublishMarketTitle = null;
    target.tvPublishMarketTitleCount = null;
    target.etPublishMarketDes = null;
    target.tvPublishMarketDesCount = null;
    target.sgvPublishMarketPic = null;
    target.tvPublishMarketSubmit = null;
    target.rlPublishMarketAddress = null;
    target.mMapView = null;
  }
}
