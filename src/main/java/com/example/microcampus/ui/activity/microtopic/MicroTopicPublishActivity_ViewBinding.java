/*
 * Connects sixteen views of the MicroTopicPublishActivity publish screen to the activity's fields,
 * among them the image buttons, the picture and special lists, the content editor, the forward
 * preview and the emoji pager with its frame and point row. The one-argument constructor searches
 * the activity's whole window, while the two-argument one searches a given root view. unbind then
 * sets every one of those fields back to null.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MicroTopicPublishActivity_ViewBinding implements Unbinder {
  private MicroTopicPublishActivity target;

  @UiThread
  public MicroTopicPublishActivity_ViewBinding(MicroTopicPublishActivity target) {
    // Using the decor view as root lets the lookups reach any view in the activity's window, so
    // this form fits once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroTopicPublishActivity_ViewBinding(MicroTopicPublishActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view is not of
    // the stated class, and the quoted field name is used in that message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_picture, "field 'ivPicture'", ImageView.class);
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_special, "field 'ivSpecial'", ImageView.class);
    target.ivAit = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_ait, "field 'ivAit'", ImageView.class);
    target.ivEmojicon = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_emojicon, "field 'ivEmojicon'", ImageView.class);
    target.xRecyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_Microtopic_publish_picture, "field 'xRecyclerViewPicture'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_publish_content, "field 'edtContent'", EditText.class);
    target.rlForwardLayout = Utils.findRequiredViewAsType(source, R.id.rl_forward_layout, "field 'rlForwardLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mEmojiVp = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'mEmojiVp'", ViewPager.class);
    target.mEmojiFl = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'mEmojiFl'", FrameLayout.class);
    target.mVpPointLl = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mVpPointLl'", LinearLayout.class);
    target.ivForwardImg = Utils.findRequiredViewAsType(source, R.id.iv_forward_img, "field 'ivForwardImg'", ImageView.class);
    target.tvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'tvSelfName'", TextView.class);
    target.tvSelfContent = Utils.findRequiredViewAsType(source, R.id.tv_self_content, "field 'tvSelfContent'", TextView.class);
    target.recyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.recyclerView_special, "field 'recyclerViewSpecial'", RecyclerView.class);
    target.tvHotSpecial = Utils.findRequiredViewAsType(source, R.id.tv_hotSpecial, "field 'tvHotSpecial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroTopicPublishActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree once the bindings are
    // released.
    target.ivPicture = null;
    target.ivSpecial = null;
    target.ivAit = null;
    target.ivEmojicon = null;
    target.xRecyclerViewPicture = null;
    target.edtContent = null;
    target.rlForwardLayout = null;
    target.scrollView = null;
    target.mEmojiVp = null;
    target.mEmojiFl = null;
    target.mVpPointLl = null;
    target.ivForwardImg = null;
    target.tvSelfName = null;
    target.tvSelfContent = null;
    target.recyclerViewSpecial = null;
    target.tvHotSpecial = null;
  }
}
