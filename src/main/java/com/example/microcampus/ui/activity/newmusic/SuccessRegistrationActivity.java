/*
 * Shows a finished event registration: the picture, entry code, name, sex, school, department,
 * email, ID number and phone, all fetched from the server. loadData posts the
 * NewMusicApiPresent.UpdateView request and parses the response into an EventEntity. It keeps that
 * entity in entity and fills each text view from it; a null parse shows the empty page and a
 * failed request shows the error text. Tapping modify opens EventRegistrationActivity with that
 * entity, and a return with result 222 repeats the load.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.EventEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.screenshot.ScreenShotActivity;

/***
 * 报名成功
 */
public class SuccessRegistrationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_event_success_pic)
    ImageView ivEventSuccessPic;
    @BindView(R.id.tv_event_success_competition_code)
    TextView tvEventSuccessCompetitionCode;
    @BindView(R.id.tv_event_success_name)
    TextView tvEventSuccessName;
    @BindView(R.id.tv_event_success_sex)
    TextView tvEventSuccessSex;
    @BindView(R.id.tv_event_success_school)
    TextView tvEventSuccessSchool;
    @BindView(R.id.tv_event_success_department)
    TextView tvEventSuccessDepartment;
    @BindView(R.id.tv_event_success_email)
    TextView tvEventSuccessEmail;
    @BindView(R.id.tv_event_success_id_card)
    TextView tvEventSuccessIdCard;
    @BindView(R.id.tv_event_success_contact_number)
    TextView tvEventSuccessContactNumber;
    @BindView(R.id.tv_event_success_modify)
    TextView tvEventSuccessModify;
    /**
     * Holds the last successfully parsed registration. It stays null until a load succeeds, and
     * that null is what the modify button puts in the bundle if tapped earlier.
     */
    private EventEntity entity=null;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_event_registration_success;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Tints the status bar with the same color that initViewsAndEvents gives the title bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText(getString(R.string.event_registration));//报名
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(this);
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(R.mipmap.icon_newmusic_screenshot);
        tvToolbarRightWord.setText(R.string.screenshot);
        ivToolbarRight.setOnClickListener(this);
        // The cast requires the picture's parent to be a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivEventSuccessPic.getLayoutParams();
        // Dividing before multiplying truncates first. A 1000-pixel-wide screen gives 1000/15 =
        // 66, and 66*7 = 462, slightly below the exact 466.67.
        int height = ScreenUtil.getScreenWidth()/15*7;
        layoutParams.height = height;
        ivEventSuccessPic.setLayoutParams(layoutParams);

        tvEventSuccessModify.setOnClickListener(this);

    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, NewMusicApiPresent.UpdateView(), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonobject) {
                // showSuccess runs before parsing, so a null result then replaces it with the
                // empty page.
                showSuccess();
                entity = FastJsonTo.StringToObject(SuccessRegistrationActivity.this,jsonobject,EventEntity.class,"info");
                if(entity!=null){
                    ILFactory.getLoader().loadNet(ivEventSuccessPic,entity.getImg(),null);
                    // Each field is set to "" when the value is missing rather than being skipped.
                    // This way, a reload after editing clears any value the server no longer
                    // returns.
                    if(!TextUtils.isEmpty(entity.getName())){
                        tvEventSuccessName.setText(entity.getName());
                    }else{
                        tvEventSuccessName.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getSex())){
                        // Sex codes "0" and "1" map to 男 and 女; any other non-empty value is shown
                        // exactly as received.
                        if("0".equals(entity.getSex())){
                            tvEventSuccessSex.setText("男");
                        }else if("1".equals(entity.getSex())){
                            tvEventSuccessSex.setText("女");
                        }else{
                            tvEventSuccessSex.setText(entity.getSex());
                        }

                    }else{
                        tvEventSuccessSex.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getSchool_name())){
                        tvEventSuccessSchool.setText(entity.getSchool_name());
                    }else{
                        tvEventSuccessSchool.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getDepartments_name())){
                        tvEventSuccessDepartment.setText(entity.getDepartments_name());
                    }else{
                        tvEventSuccessDepartment.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getMobile())){
                        tvEventSuccessContactNumber.setText(entity.getMobile());
                    }else{
                        tvEventSuccessContactNumber.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getId_card())){
                        tvEventSuccessIdCard.setText(entity.getId_card());
                    }else{
                        tvEventSuccessIdCard.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getEmail())){
                        tvEventSuccessEmail.setText(entity.getEmail());
                    }else{
                        tvEventSuccessEmail.setText("");
                    }
                    if(!TextUtils.isEmpty(entity.getSn())){
                        // The code is prefixed with "#", so an sn of "105" shows as "#105".
                        tvEventSuccessCompetitionCode.setText("#"+entity.getSn());
                    }else{
                        tvEventSuccessCompetitionCode.setText("");
                    }

                }else{
                    //空页面
                    showEmpty(getString(R.string.common_empty_msg),0);
                }

            }

            @Override
            public void fail(String errorString) {
                showError(errorString);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only these three views trigger anything; other clicks
        // routed here are ignored.
        if(v==toolbarBack){
            finish();
        }else if(v==ivToolbarRight){//截屏
            readyGo(ScreenShotActivity.class);
        }else if(v==tvEventSuccessModify){//修改按钮
            Bundle bundle = new Bundle();
            // The bundle carries type "1" and the current entity under "data". The request code
            // 111 is the one onActivityResult checks before reloading.
            bundle.putString("type","1"); //type 1修改
            bundle.putSerializable("data",entity);//entity ，type为1的时候使用这个字段进行编辑信息
            readyGoForResult(EventRegistrationActivity.class, 111,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /***
         * 修改资料
         */
        if(requestCode==111&&resultCode ==222){
            loadData();
        }

    }
}
