/*
 * Shows a user's basic profile. If the launching bundle carries a UserInfo under "data", it is
 * shown directly; otherwise the "code" extra is sent to ApplyApiPresent.getPersonalDynamics, and
 * the user inside the returned DynamicStateEntity is shown. setData fills every row, using the
 * not_write text for blank values and hiding empty school and department rows. After layout it
 * aligns single-line values right and wrapped ones left. Tapping the remarks text opens
 * ImRemarkActivity with the user's id, and the remark it returns replaces the shown text.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.DynamicStateEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImRemarkActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

/**
 * <p>功能：基本资料<br>
 */

public class BasicInformationActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.iv_basic_information_avatar) CircleImageView iv_avatar;//头像
  @BindView(R.id.tv_basic_information_name) TextView tv_name;//姓名
  @BindView(R.id.ll_basic_information_name) LinearLayout ll_name;
  @BindView(R.id.tv_basic_information_remarks) TextView tv_remarks;//备注
  @BindView(R.id.ll_basic_information_remarks) LinearLayout ll_remarks;
  @BindView(R.id.tv_basic_information_nickname) TextView tv_nickname;//昵称
  @BindView(R.id.tv_basic_information_sex) TextView tv_sex;//性别
  @BindView(R.id.tv_basic_information_date_of_birth) TextView tv_date_of_birth;
  @BindView(R.id.ll_basic_information_date_of_birth) LinearLayout ll_date_of_birth;
  @BindView(R.id.tv_basic_information_nation) TextView tv_nation;//族别
  @BindView(R.id.tv_basic_information_constellation) TextView tv_constellation;//星座
  @BindView(R.id.tv_basic_information__hobby) TextView tv_hobby;//爱好
  @BindView(R.id.ll_basic_information_school) LinearLayout ll_school;
  @BindView(R.id.tv_basic_information_school) TextView tv_school;//学校
  @BindView(R.id.rl_basic_information_college) RelativeLayout rl_college;
  @BindView(R.id.tv_basic_information_college) TextView tv_college;//学院
  @BindView(R.id.rl_basic_information_system) RelativeLayout rl_system;
  @BindView(R.id.tv_basic_information_system) TextView tv_system;//体系
  @BindView(R.id.rl_basic_information_administration) RelativeLayout rl_administration;
  @BindView(R.id.tv_basic_information_administration) TextView tv_administration;//班级

  /**
   * Set either from the bundle or from the network reply; onClick reads its id, so it must be set
   * before the remarks text is tapped.
   */
  private UserInfo uInfo;
  /**
   * Key for the dynamics request when no UserInfo was passed; a null value is sent as an empty
   * string.
   */
  private String code;

  /**
   * Matched in onActivityResult to recognise the reply from the remark screen.
   */
  private static final int REQUEST_CODE_result1 = 2;

  @Override protected int getBaseContentViewLayout() {
    return R.layout.activity_basic_information;
  }

  @Override protected boolean setOtherStatusBar() {
    return false;
  }

  @Override protected void getBundleExtras(Bundle extras) {
    // With no extras both fields stay null, which sends loadData down the network path with an
    // empty code.
    if(extras!=null){
      uInfo= (UserInfo) extras.getSerializable("data");
      code=extras.getString("code");
    }
  }

  @Override protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText(getString(R.string.basic_information));
    rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
    tv_remarks.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if(v==tv_remarks){
      // Only the user id is filled in; the entity travels to the remark screen under the key
      // "SQUARE_CREATE_GROUP_ENTITY".
      ImContactsEntity data=new ImContactsEntity();
      data.setUserId(uInfo.getApay_id());
      Bundle bundle = new Bundle();
      bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY", data);
      // Started for a result with REQUEST_CODE_result1, so the edited remark comes back through
      // onActivityResult.
      readyGoForResult(ImRemarkActivity.class, REQUEST_CODE_result1,bundle);
    }
  }

  @Override protected void loadData() {
    // A passed-in user is shown at once with no request; only a missing one triggers the network
    // load.
    if(uInfo!=null){
      setData(uInfo);
    }else{
      // Only the code argument comes from this screen; before shows the loading state, success
      // clears it, and fail shows the error message.
      HttpPost.getStringData(this,ApplyApiPresent.getPersonalDynamics("","",code==null?"":code,1), new SuccessLoadingListenter() {

        @Override public void success(String data) {
          showSuccess();
          DynamicStateEntity dynamicStateEntity= FastJsonTo.StringToObject(BasicInformationActivity.this,data,DynamicStateEntity.class);
          // A reply without a user still ends in the success state, leaving the rows at their
          // layout defaults.
          if(dynamicStateEntity!=null&&dynamicStateEntity.getUser()!=null){
            uInfo=dynamicStateEntity.getUser();
            setData(uInfo);
          }
        }

        @Override public void fail(String msg) {
          showError(msg);
        }

        @Override public void before() {
          showLoading();
        }
      });
    }
  }

  private void setData(UserInfo data){
    // The avatar is loaded from its URL through the shared image loader, with R.mipmap.head_icon
    // set in its options.
    ILFactory.getLoader().loadNet(iv_avatar, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
    // Relation "1" shows the name and birth-date rows and "2" hides them; any other value,
    // including null, leaves their visibility unchanged.
    if("1".equals(data.getRelation())){
      ll_name.setVisibility(View.VISIBLE);
      ll_date_of_birth.setVisibility(View.VISIBLE);
    }else if("2".equals(data.getRelation())){
      ll_name.setVisibility(View.GONE);
      ll_date_of_birth.setVisibility(View.GONE);
    }
    if(!TextUtils.isEmpty(data.getNickname())){
      tv_nickname.setText(data.getNickname());
    }else{
      tv_nickname.setText(getString(R.string.not_write));
    }
    if(!TextUtils.isEmpty(data.getName())){
      tv_name.setText(data.getName());
    }else{
      tv_name.setText(getString(R.string.not_write));
    }
    if(!TextUtils.isEmpty(data.getNation())){
      tv_nation.setText(data.getNation());
    }else{
      tv_nation.setText(getString(R.string.not_write));
    }
    if(!TextUtils.isEmpty(data.getSex())){
      // Sex "0" shows male; any other non-empty value, for example "1", shows female.
      if("0".equals(data.getSex())){
        tv_sex.setText(getString(R.string.male));
      }else{
        tv_sex.setText(getString(R.string.female));
      }
    }else{
      tv_sex.setText(getString(R.string.not_write));
    }
    // An empty school hides the row and clears its text, so nothing from an earlier setData call
    // stays behind.
    if(!TextUtils.isEmpty(data.getSchool_name())){
      ll_school.setVisibility(View.VISIBLE);
      tv_school.setText(data.getSchool_name());
    }else{
      ll_school.setVisibility(View.GONE);
      tv_school.setText("");
    }
    if(!TextUtils.isEmpty(data.getDepartments_name())){
      rl_college.setVisibility(View.VISIBLE);
      tv_college.setText(data.getDepartments_name());
      // The line count is known only after the text is laid out, so the check is posted to run
      // after layout. One line aligns right, next to the label; more lines align left so the
      // wrapped text reads evenly.
      tv_college.post(new Runnable() {
        @Override
        public void run() {
          //判断是否大于一行字
          if(tv_college.getLineCount()==1){
            //右对齐
            tv_college.setGravity(Gravity.RIGHT);
          }else{
            //局左对齐
            tv_college.setGravity(Gravity.LEFT);
          }
        }
      });
    }else{
      // Gravity is reset to right when the row is hidden, so a left alignment from an earlier
      // value does not carry over.
      tv_college.setGravity(Gravity.RIGHT);
      rl_college.setVisibility(View.GONE);
      tv_college.setText("");
    }
    // The second department level follows the same show, align or hide pattern as the college row.
    if(!TextUtils.isEmpty(data.getDepartments_name2())){
      rl_system.setVisibility(View.VISIBLE);
      tv_system.setText(data.getDepartments_name2());
      tv_system.post(new Runnable() {
        @Override
        public void run() {
          //判断是否大于一行字
          if(tv_system.getLineCount()==1){
            //右对齐
            tv_system.setGravity(Gravity.RIGHT);
          }else{
            //局左对齐
            tv_system.setGravity(Gravity.LEFT);
          }
        }
      });
    }else{
      tv_system.setGravity(Gravity.RIGHT);
      rl_system.setVisibility(View.GONE);
      tv_system.setText("");
    }
    // The class row follows the same pattern.
    if(!TextUtils.isEmpty(data.getClass_name())){
      rl_administration.setVisibility(View.VISIBLE);
      tv_administration.setText(data.getClass_name());
      tv_administration.post(new Runnable() {
        @Override
        public void run() {
          //判断是否大于一行字
          if(tv_administration.getLineCount()==1){
            //右对齐
            tv_administration.setGravity(Gravity.RIGHT);
          }else{
            //局左对齐
            tv_administration.setGravity(Gravity.LEFT);
          }
        }
      });
    }else{
      tv_administration.setGravity(Gravity.RIGHT);
      rl_administration.setVisibility(View.GONE);
      tv_administration.setText("");
    }
    // The date is formatted only when it is longer than 7 characters; for example "2001-05", at
    // exactly 7, shows not_write instead.
    if(!TextUtils.isEmpty(data.getBirth_date())&&data.getBirth_date().length()>7){
      tv_date_of_birth.setText(BaseTools.GetYMDFormat(data.getBirth_date()));
    }else{
      tv_date_of_birth.setText(getString(R.string.not_write));
    }
    if(!TextUtils.isEmpty(data.getConstellation())){
      tv_constellation.setText(data.getConstellation());
    }else{
      tv_constellation.setText(getString(R.string.not_write));
    }
    // Unlike the school and department rows, an empty hobby keeps its row and shows not_write.
    if(!TextUtils.isEmpty(data.getHobby())){
      tv_hobby.setText(data.getHobby());
      tv_hobby.post(new Runnable() {
        @Override
        public void run() {
          //判断是否大于一行字
          if(tv_hobby.getLineCount()==1){
            //右对齐
            tv_hobby.setGravity(Gravity.RIGHT);
          }else{
            //局左对齐
            tv_hobby.setGravity(Gravity.LEFT);
          }
        }
      });
    }else{
      tv_hobby.setGravity(Gravity.RIGHT);
      tv_hobby.setText(getString(R.string.not_write));
    }
  }

  /**
   * The remark screen hands back the remark it kept under "remarks"; the remarks field shows it.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode is not checked: any returned intent for this request sets the text. A missing
    // "remarks" extra sets null, which leaves the text empty.
    if(requestCode==REQUEST_CODE_result1&&data!=null){
      tv_remarks.setText(data.getStringExtra("remarks"));
    }
  }
}
