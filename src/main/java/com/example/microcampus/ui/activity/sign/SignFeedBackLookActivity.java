/*
 * Shows one sign-in feedback record passed in as JSON in the launching extras: its reason text, an
 * optional grid of images, a coloured status dot with a label, and a grid of reviewer avatars.
 * getBundleExtras parses the extra into infoEntity, and initViewsAndEvents later reads that same
 * field to fill the views, so when parsing gives nothing the screen shows only its title. Tapping
 * an image opens the photo viewer at that index, and tapping an avatar is handled by
 * SignFeedBackLookPeopleAdapter.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.entity.SignFeedbackInfoEntity;
import com.example.microcampus.entity.SignFeedbackInfoPeopleEntity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailImgAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SignFeedBackLookActivity
 * @Description 查看反馈
 */

public class SignFeedBackLookActivity extends BaseActivity {

    @BindView(R.id.tv_sign_feedback_look_reason)
    TextView tvReason;
    @BindView(R.id.gv_sign_feedback_look_pic)
    NoScrollGridView gvPic;
    @BindView(R.id.iv_sign_feedback_look_state)
    ImageView ivState;
    @BindView(R.id.tv_sign_feedback_look_state)
    TextView tvState;
    @BindView(R.id.rv_sign_feedback_look_people)
    RecyclerView rvPeople;

    /**
     * Stays null when the extra is missing or empty, and then every view update in
     * initViewsAndEvents is skipped.
     */
    private SignFeedbackInfoEntity infoEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is used directly, so the activity must be started with a bundle; this key holds
        // the record as JSON text.
        String entity = extras.getString("feedbackentity");
        if (!TextUtils.isEmpty(entity)) {
            infoEntity = JSON.parseObject(entity, SignFeedbackInfoEntity.class);
        }
        if(infoEntity != null){
            LogUtil.e(TAG,infoEntity.toString());
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_feedback_look;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Nothing is fetched here; all content comes from the parsed extra.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_feedback_title);

        if (infoEntity != null) {
            tvReason.setText(infoEntity.getReason());
            if (infoEntity.getImg() != null && infoEntity.getImg().size() > 0) {
                // The image adapter takes ImgBean objects, so each URL is wrapped in a bean with
                // only file_url set. For example, two URLs give two beans in the same order, so
                // grid positions match positions in the URL list.
                List<SchoolPassDetailEntity.ImgBean> imgBeans = new ArrayList<>();
                for (String url : infoEntity.getImg()) {
                    SchoolPassDetailEntity.ImgBean bean = new SchoolPassDetailEntity.ImgBean();
                    bean.setFile_url(url);
                    imgBeans.add(bean);
                }
                SchoolPassDetailImgAdapter adapter = new SchoolPassDetailImgAdapter(this);
                adapter.setImgList(imgBeans);
                gvPic.setAdapter(adapter);
                gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The viewer gets the original URL list rather than the beans, and the
                        // grid position indexes it correctly because the beans were built in the
                        // same order.
                        bundle.putStringArrayList("PHOTOLIST", infoEntity.getImg());
                        bundle.putInt("POSITION", position);
                        readyGo(PhotoEnlargeActivity.class, bundle);
                    }
                });
            }

            // is_pass wins, and audit_type is read only when is_pass is null or empty. The two
            // fields use different codes: for is_pass, 1 is passed and 2 is rejected; for
            // audit_type, 1 is rejected and 9 is passed; 0 means waiting in both. Any other value
            // matches no case and leaves the dot and label as the layout defines them.
            if(!TextUtils.isEmpty(infoEntity.getIs_pass())){
                switch (infoEntity.getIs_pass()){
                    case "1":
                        ivState.setBackgroundResource(R.drawable.ball_green);
                        tvState.setText(R.string.sign_feedback_look_state_pass);
                        break;
                    case "2":
                        ivState.setBackgroundResource(R.drawable.ball_red);
                        tvState.setText(R.string.sign_feedback_look_state_not);
                        break;
                    case "0":
                        ivState.setBackgroundResource(R.drawable.ball_gray);
                        tvState.setText(R.string.sign_feedback_look_state_wait);
                        break;
                }
            } else if (!TextUtils.isEmpty(infoEntity.getAudit_type())) {
                switch (infoEntity.getAudit_type()) {
                    case "1":
                        ivState.setBackgroundResource(R.drawable.ball_red);
                        tvState.setText(R.string.sign_feedback_look_state_not);
                        break;
                    case "9":
                        ivState.setBackgroundResource(R.drawable.ball_green);
                        tvState.setText(R.string.sign_feedback_look_state_pass);
                        break;
                    case "0":
                        ivState.setBackgroundResource(R.drawable.ball_gray);
                        tvState.setText(R.string.sign_feedback_look_state_wait);
                        break;
                }
            }

            // Five avatars per row, and vertical scrolling is turned off so the grid does not
            // scroll by itself.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvPeople.setLayoutManager(gridLayoutManager);

            // A non-empty approve list is used first. Otherwise a single reviewer is built from
            // the audit_by fields, but only when the avatar is non-empty. If neither applies, no
            // adapter is set and the grid stays empty.
            if (infoEntity.getApprove() != null && infoEntity.getApprove().size() > 0) {
                SignFeedBackLookPeopleAdapter adapter = new SignFeedBackLookPeopleAdapter(this, infoEntity.getApprove());
                rvPeople.setAdapter(adapter);
            } else if (!TextUtils.isEmpty(infoEntity.getAudit_by_avatar())) {
                // This fallback entry sets only avatar and name, so its avatar click sends user id
                // and type that were never set here.
                List<SignFeedbackInfoPeopleEntity> list = new ArrayList<>();
                SignFeedbackInfoPeopleEntity peopleEntity = new SignFeedbackInfoPeopleEntity();
                peopleEntity.setUser_avatar(infoEntity.getAudit_by_avatar());
                peopleEntity.setUser_name(infoEntity.getAudit_by_name());
                list.add(peopleEntity);
                SignFeedBackLookPeopleAdapter adapter = new SignFeedBackLookPeopleAdapter(this, list);
                rvPeople.setAdapter(adapter);
            }
        }
    }
}
