/*
 * Shows the school year plan as a zoomable image. loadData sends the request through
 * TwoClassHttpPost. Its listener shows loading before the request and shows the message on
 * failure. On success it parses the reply and loads the image at plan_url, or falls back to a
 * default picture.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.photoenlarge.PhotoView;

public class SchoolYearPlanActivity extends BaseActivity {

    @BindView(R.id.photoView_school_year_plan)
    PhotoView photoViewSchoolYearPlan;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_school_year_plan;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("学年计划");

    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(SchoolYearPlanActivity.this, TwoClassApiPresent.GetCourseArrange(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                ToastEntity entity = FastJsonTo.StringToObject(SchoolYearPlanActivity.this, data, ToastEntity.class);
                // A null entity, meaning the reply could not be parsed, and an empty plan_url both
                // fall back to the default picture.
                if (entity != null && !TextUtils.isEmpty(entity.getPlan_url())) {
                    ILFactory.getLoader().loadNet(photoViewSchoolYearPlan, entity.getPlan_url(), null);
                } else {
                    photoViewSchoolYearPlan.setImageResource(R.drawable.ic_default_pic_square);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();

            }
        });
    }
}
