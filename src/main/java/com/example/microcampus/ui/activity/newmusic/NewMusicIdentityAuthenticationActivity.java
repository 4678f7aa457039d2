/*
 * Shows the identity check for registered users of the new-song festival: a banner, a form for
 * code, name, phone and school, and a submit button, or a prompt to enroll when the user has not
 * registered. getBundleExtras stores the enroll flag, initViewsAndEvents chooses which panel is
 * visible from it, and loadData fetches the banner image. On submit, onClick validates the fields
 * in order and hashes name, phone and school into one digest. submit sends that digest with the
 * code, and on a true reply opens the works list with the name and school.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 新歌节身份认证页
 */

public class NewMusicIdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_newmusic_identity_confirm_pic)
    ImageView ivIdentityConfirmPic;
    @BindView(R.id.et_newmusic_identity_confirm_code)
    EditText edtCode;
    @BindView(R.id.et_newmusic_identity_confirm_name)
    EditText edtName;
    @BindView(R.id.et_newmusic_identity_confirm_id_card)
    EditText edtIdCard;
    @BindView(R.id.et_newmusic_identity_confirm_contact_number)
    EditText edtPhone;
    @BindView(R.id.et_newmusic_identity_confirm_school)
    EditText edtSchool;
    @BindView(R.id.tv_newmusic_identity_confirm_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_newmusic_no_works)
    RelativeLayout rlNoWorks;
    @BindView(R.id.ll_newmusic_confirm_info)
    LinearLayout llConfirmInfo;
    @BindView(R.id.tv_newmusic_goto_enroll)
    TextView tvGotoEnroll;

    /**
     * Enroll flag from the "is_sign" extra; only the exact string "0" counts as not enrolled, and
     * every other value, null included, shows the form.
     */
    private String isEnroll = "0";//是否报名，0：未报名

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.new_music_title),0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_identity_confirm;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText("身份认证");
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) ivIdentityConfirmPic.getLayoutParams();
        // Integer division runs first, so a 1000 px wide screen gives 1000 / 15 = 66, then 66 * 7
        // = 462 px rather than 466.
        pp.height = ScreenUtil.getScreenWidth() / 15 * 7;//屏幕宽度的7/15比例显示banner
        ivIdentityConfirmPic.setLayoutParams(pp);
        tvSubmit.setOnClickListener(this);
        //前往报名
        tvGotoEnroll.setOnClickListener(this);
        // This reads isEnroll, so it reflects the extra only if getBundleExtras has already run.
        if ("0".equals(isEnroll)) {//未报名
            rlNoWorks.setVisibility(View.VISIBLE);
            llConfirmInfo.setVisibility(View.GONE);
        } else {//已报名
            rlNoWorks.setVisibility(View.GONE);
            llConfirmInfo.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Bundle.getString returns null when the key is absent, which replaces the "0" default
            // and makes the confirm form show.
            isEnroll = extras.getString("is_sign");
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, NewMusicApiPresent.initCheck(), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String s) {
                // The reply is parsed as a NewMusicHomeEntity, and only its image URL is used; an
                // empty or missing URL leaves the banner as laid out.
                NewMusicHomeEntity homeEntity = FastJsonTo.StringToObject(NewMusicIdentityAuthenticationActivity.this, s,
                        NewMusicHomeEntity.class);
                if (homeEntity != null) {
                    if (!TextUtils.isEmpty(homeEntity.getImg()))
                        ILFactory.getLoader().loadNet(ivIdentityConfirmPic, homeEntity.getImg(), null);
                }
            }

            @Override
            public void fail(String s) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checks run top to bottom and stop at the first failure, so the user sees one message
        // at a time, taken from that field's hint.
        if (v == tvSubmit) {
            String code = edtCode.getText().toString().trim();
            String name = edtName.getText().toString().trim();
            String phone = edtPhone.getText().toString().trim();
            String school = edtSchool.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, edtCode.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, edtName.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, edtPhone.getHint().toString());
                return;
            } else if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                Toast.makeText(NewMusicIdentityAuthenticationActivity.this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(school)) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, edtSchool.getHint().toString());
                return;
            }
            // Name, phone and school are joined in this fixed order with fixed separators, then
            // sent as a lowercase MD5 digest; changing the order or a separator changes the digest
            // sent.
            String token = name + "um" + phone + "wxy0cx" + school;
            submit(code, MD5Utils.MD5Lowercase(token));
        } else if (v == tvGotoEnroll) {//前往报名
            readyGoThenKill(EventRegistrationActivity.class);
        }
    }

    /**
     * Posts the code and digest, then expects a reply that parses to a Boolean; only Boolean.TRUE
     * counts as verified.
     */
    private void submit(final String code, String crc) {
        HttpPost.getDataDialog(this, NewMusicApiPresent.check(code, crc), new SuccessListenter() {
            @Override
            public void success(String s) {
                Boolean verified = FastJsonTo.StringToObject(NewMusicIdentityAuthenticationActivity.this, s, Boolean.class);
                // A null, false or unparsable reply all fall to the error toast.
                if (Boolean.TRUE.equals(verified)) {
                    Bundle bundle = new Bundle();
                    // Name and school are read again from the fields as they are when the reply
                    // arrives, and are passed on as plain text, not as the digest.
                    String name = edtName.getText().toString().trim();
                    String school = edtSchool.getText().toString().trim();

                    bundle.putString("name", name);
                    bundle.putString("school", school);
                    readyGo(NewMusicWorksListActivity.class, bundle);
                } else {
                    ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, "信息认证有误");
                }
            }

            @Override
            public void fail(String s) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, s);
            }
        });
    }
}
