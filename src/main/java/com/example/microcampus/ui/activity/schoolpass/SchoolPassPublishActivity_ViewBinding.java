/*
 * Connects the publish screen's eighteen view fields to their ids when the activity is bound, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view,
 * so it can only run after the activity's content view has been set. Every lookup is required: an
 * absent id or wrong view type throws during construction, naming the field. unbind may be called
 * once; a second call throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.HorizontalListView;

public class SchoolPassPublishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to reject repeated calls.
   */
  private SchoolPassPublishActivity target;

  @UiThread
  public SchoolPassPublishActivity_ViewBinding(SchoolPassPublishActivity target) {
    // Uses the window decor view as the search root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPassPublishActivity_ViewBinding(SchoolPassPublishActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the named class, so a layout change to a different
    // widget type fails here.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_Receipt_State = Utils.findRequiredViewAsType(source, R.id.ll_Receipt_State, "field 'll_Receipt_State'", LinearLayout.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.ll_Receipt_Text = Utils.findRequiredViewAsType(source, R.id.ll_Receipt_Text, "field 'll_Receipt_Text'", LinearLayout.class);
    target.iv_text = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'iv_text'", ImageView.class);
    target.ll_Receipt_No = Utils.findRequiredViewAsType(source, R.id.ll_Receipt_No, "field 'll_Receipt_No'", LinearLayout.class);
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
    target.et_publish_title = Utils.findRequiredViewAsType(source, R.id.et_publish_title, "field 'et_publish_title'", EditText.class);
    // The field name and the layout id differ: publishBtn is bound to tv_publishBtn.
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.tv_publishBtn, "field 'publishBtn'", TextView.class);
    target.ll_addImg = Utils.findRequiredViewAsType(source, R.id.ll_addImg, "field 'll_addImg'", LinearLayout.class);
    // HorizontalListView is the app's own widget class, so the layout must declare that exact type
    // for this cast to pass.
    target.photoHListview = Utils.findRequiredViewAsType(source, R.id.photoHListview, "field 'photoHListview'", HorizontalListView.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.rl_fileLayout = Utils.findRequiredViewAsType(source, R.id.rl_fileLayout, "field 'rl_fileLayout'", RelativeLayout.class);
    // Bound as a plain RecyclerView even though the id carries an xRecyclerView prefix.
    target.xRecyclerViewFile = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_publish_file, "field 'xRecyclerViewFile'", RecyclerView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_labelName, "field 'tvLabelName'", TextView.class);
    target.et_publish_content = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'et_publish_content'", EditText.class);
    // The recipient list, bound to recyclerView_schoolpass_publish_add_people.
    target.recyclerViewAddPeople = Utils.findRequiredViewAsType(source, R.id.recyclerView_schoolpass_publish_add_people, "field 'recyclerViewAddPeople'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SchoolPassPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer references the activity.
    this.target = null;

    // Each field is nulled so the activity no longer points at views from its old layout.
    target.iv_back = null;
    target.ll_Receipt_State = null;
    target.iv_state = null;
    target.ll_Receipt_Text = null;
    target.iv_text = null;
    target.ll_Receipt_No = null;
    target.iv_no = null;
    target.et_publish_title = null;
    target.publishBtn = null;
    target.ll_addImg = null;
    target.photoHListview = null;
    target.ll_file = null;
    target.rl_fileLayout = null;
    target.xRecyclerViewFile = null;
    target.tvLabelName = null;
    target.et_publish_content = null;
    target.recyclerViewAddPeople = null;
    target.scrollView = null;
  }
}
