/*
 * Shows the teacher's activities as tabs, one TeacherMyActivityFragment per label fetched from the
 * server. initViewsAndEvents colors the tab strip and status bar and picks a header image.
 * loadData then requests the labels, fills labelList and fragmentList in the same order, and binds
 * the pager to the tab strip. For one school id it also compares each label's upd_date with the
 * copy saved on the previous load, marks the tabs whose labels are newer, and saves the new list
 * for the next comparison.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;

import java.util.ArrayList;
import java.util.List;

public class TeacherMyActivityActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.td_my_course_title)
    PagerSlidingTabStripNew tdMyCourseTitle;
    @BindView(R.id.vp_my_course_viewPager)
    ViewPager vpMyCourseViewPager;
    @BindView(R.id.iv_my_course_shadow)
    ImageView ivMyCourseShadow;

    //标签
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Kept in the same order as labelList, so fragment i shows label i. StyleLabelAdapter receives
     * both lists.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private StyleLabelAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        // Uses the same wordColor resource as the tab strip background, so the status bar and the
        // tabs match.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("我的活动");
        tdMyCourseTitle.setBackgroundResource(TwoClassUtil.wordColor());
        tdMyCourseTitle.setUnderlineColorResource(TwoClassUtil.wordColor());
        // Other school ids keep whatever image the layout gives the shadow view.
        if (Constants.SCHOOL_ID.equals("43000")) {
            ivMyCourseShadow.setImageResource(R.mipmap.bg_two_class_home);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            ivMyCourseShadow.setImageResource(R.mipmap.bg_two_class_home);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            ivMyCourseShadow.setImageResource(R.mipmap.bg_tjcjdx_home);
        }
        tdMyCourseTitle.setSelectedTextColorResource(R.color.main_white);
        tdMyCourseTitle.setTextColorResource(R.color.tan_white_9);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(TeacherMyActivityActivity.this, data, TwoClassHomeEntity.class);
                // A missing entity or a missing top list shows the empty state. A top list that is
                // present but empty creates no fragments and sets no pager adapter.
                if (entity != null && entity.getTop() != null) {
                    List<StyleItemLabelEntity> labellis = entity.getTop();
                    labelList.clear();
                    labelList.addAll(labellis);

                    for (int i = 0; i < labelList.size(); i++) {
                        // Each fragment gets its label's id under "label_id" in its arguments.
                        TeacherMyActivityFragment fragment = new TeacherMyActivityFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("label_id", labelList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }

                    //设置适配器
                    if (fragmentList != null && fragmentList.size() > 0) {
                        // The tab strip is bound only after the pager has its adapter.
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpMyCourseViewPager.setAdapter(adapter);
                        tdMyCourseTitle.setViewPager(vpMyCourseViewPager);
                    }

                    // For school id 31000, Constants.TD_LABEL holds the JSON of the labels from
                    // the previous load. A tab i gets setMsgToast when its label's id is saved
                    // with a smaller upd_date. It also gets one when the label is not saved, or
                    // nothing is saved, and its upd_date is above 0. For example, with a saved A
                    // at 5, a new A at 7 is marked, an A at 5 is not, and an unsaved B at 3 is
                    // marked.
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        List<StyleItemLabelEntity> labels = null;
                        if (!TextUtils.isEmpty(Constants.TD_LABEL)) {
                            labels = JSON.parseArray(Constants.TD_LABEL, StyleItemLabelEntity.class);
                        }
                        for (int i = 0; i < labellis.size(); i++) {
                            if (labels != null && labels.size() > 0) {
                                boolean isUpdate = false;
                                for (int j = 0; j < labels.size(); j++) {
                                    if (labellis.get(i).getId().equals(labels.get(j).getId())) {
                                        isUpdate = true;
                                        if (labellis.get(i).getUpd_date() > labels.get(j).getUpd_date()) {
                                            tdMyCourseTitle.setMsgToast(i, true);
                                        }
                                        // The first saved label with a matching id decides, and
                                        // later duplicates are ignored.
                                        break;
                                    }
                                }
                                if (!isUpdate && labellis.get(i).getUpd_date() > 0) {
                                    tdMyCourseTitle.setMsgToast(i, true);
                                }
                            } else {
                                if (labellis.get(i).getUpd_date() > 0) {
                                    tdMyCourseTitle.setMsgToast(i, true);
                                }
                            }
                        }
                        // The current reply replaces the saved copy in memory and in storage under
                        // TD_LABEL_KEY. The next load compares against this copy, so an unchanged
                        // label is not marked again.
                        Constants.TD_LABEL = JSON.toJSONString(labellis);
                        GetData.save(TeacherMyActivityActivity.this, Constants.TD_LABEL_KEY, Constants.TD_LABEL);
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_my_course;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View v) {

    }
}
