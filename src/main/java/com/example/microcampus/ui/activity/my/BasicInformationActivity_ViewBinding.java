/*
 * Connects BasicInformationActivity's twenty view fields (avatar, text views and row containers)
 * to views found by id inside a source view, and releases them on unbind. The one-argument
 * constructor searches the activity window's decor view, so the activity's content view must
 * already be set. Every field is required: construction fails at the first id that is missing or
 * holds a view of another type. unbind clears the target first, then each field, and may be called
 * only once.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class BasicInformationActivity_ViewBinding implements Unbinder {
  private BasicInformationActivity target;

  public BasicInformationActivity_ViewBinding(BasicInformationActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public BasicInformationActivity_ViewBinding(BasicInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent or the view's class
    // does not match the declared type.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_basic_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_name, "field 'tv_name'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_name, "field 'll_name'", LinearLayout.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_remarks, "field 'tv_remarks'", TextView.class);
    target.ll_remarks = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_remarks, "field 'll_remarks'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_sex, "field 'tv_sex'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.ll_date_of_birth = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_date_of_birth, "field 'll_date_of_birth'", LinearLayout.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_nation, "field 'tv_nation'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_constellation, "field 'tv_constellation'", TextView.class);
    // This id has a double underscore and must match the layout's id exactly.
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_basic_information__hobby, "field 'tv_hobby'", TextView.class);
    target.ll_school = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_school, "field 'll_school'", LinearLayout.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_school, "field 'tv_school'", TextView.class);
    // The college, system and administration rows are RelativeLayouts while the name, remarks,
    // birth-date and school rows are LinearLayouts; the layout must use these same classes or the
    // lookup fails.
    target.rl_college = Utils.findRequiredViewAsType(source, R.id.rl_basic_information_college, "field 'rl_college'", RelativeLayout.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_college, "field 'tv_college'", TextView.class);
    target.rl_system = Utils.findRequiredViewAsType(source, R.id.rl_basic_information_system, "field 'rl_system'", RelativeLayout.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_system, "field 'tv_system'", TextView.class);
    target.rl_administration = Utils.findRequiredViewAsType(source, R.id.rl_basic_information_administration, "field 'rl_administration'", RelativeLayout.class);
    target.tv_administration = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_administration, "field 'tv_administration'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicInformationActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing an activity that
    // is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; no field may be used after
    // unbind.
    target.iv_avatar = null;
    target.tv_name = null;
    target.ll_name = null;
    target.tv_remarks = null;
    target.ll_remarks = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_date_of_birth = null;
    target.ll_date_of_birth = null;
    target.tv_nation = null;
    target.tv_constellation = null;
    target.tv_hobby = null;
    target.ll_school = null;
    target.tv_school = null;
    target.rl_college = null;
    target.tv_college = null;
    target.rl_system = null;
    target.tv_system = null;
    target.rl_administration = null;
    target.tv_administration = null;
  }
}
