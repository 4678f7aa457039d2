/*
 * Shows the user's course centre: one request to EducationApiPresent.SelfCenter() fills three
 * online course lists, two offline training lists and a header with name, avatar, course count,
 * score and progress. initViewsAndEvents wires the five RecyclerViews and their row clicks, then
 * collapses every section; loadData later decides which section headers and group titles are
 * visible from the parsed EducationListEntity. Tapping a section header toggles its content
 * container through setText, while tapping a row opens a detail screen for result with request
 * code 1732. When that screen returns result 18 or RESULT_OK, onActivityResult calls loadData
 * again, which overwrites educationHome and every adapter that has data.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.guidetrain.line.LineInfoActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseCatalogActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.FlikerProgressBar;

/**
 *****************************************************************************************************
 * @describe    我的课程
 *****************************************************************************************************
 */
public class MyCourseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sl_my_course_scrollview)
    ScrollView slMyCourseScrollview;

    /**
     * Filled in loadData with the earned score as a whole-number percentage of the user's total
     * score.
     */
    @BindView(R.id.pb_my_course_progress)
    FlikerProgressBar pbMyCourseProgress;
    @BindView(R.id.iv_my_course_header)
    CircleImageView ivMyCourseHeader;
    @BindView(R.id.tv_my_course_name)
    TextView tvMyCourseName;
    /**
     * Shows the summed row count of all five lists, not only the online ones.
     */
    @BindView(R.id.tv_my_course_course_num)
    TextView tvMyCourseCourseNum;
    /**
     * Shows earned and total score as "earned/total", for example "45/60".
     */
    @BindView(R.id.tv_my_course_house)
    TextView tvMyCourseHouse;

    /**
     * Header of the required list; it is the tap target that toggles rlMyCourseRequiredContent and
     * is hidden by loadData when the major course list is null or empty.
     */
    @BindView(R.id.tv_my_course_required_course)
    TextView tvMyCourseRequiredCourse;

    @BindView(R.id.rv_my_course_required_course)
    RecyclerView rvMyCourseRequiredCourse;
    /**
     * Rows open CourseCatalogActivity; the same adapter type also backs the limited and elective
     * lists.
     */
    private MyCourseAdapter requireAdapter;

    /**
     * Collapsible container of the required list; only setVisibility and setText change its
     * visibility, and loadData never does.
     */
    @BindView(R.id.rl_my_course_required_content)
    RelativeLayout rlMyCourseRequiredContent;

    @BindView(R.id.tv_my_course_limited_course)
    TextView tvMyCourseLimitedCourse;

    @BindView(R.id.rv_my_course_limited_course)
    RecyclerView rvMyCourseLimitedCourse;
    private MyCourseAdapter limitedAdapter;

    @BindView(R.id.rl_my_course_limited_content)
    RelativeLayout rlMyCourseLimitedContent;

    @BindView(R.id.tv_my_course_elective_course)
    TextView tvMyCourseElectiveCourse;

    @BindView(R.id.rv_my_course_elective_course)
    RecyclerView rvMyCourseElectiveCourse;
    private MyCourseAdapter electiveAdapter;

    @BindView(R.id.rl_my_course_elective_content)
    RelativeLayout rlMyCourseElectiveContent;

    @BindView(R.id.tv_my_course_backbone_training)
    TextView tvMyCourseBackboneTraining;

    @BindView(R.id.rv_my_course_backbone_training)
    RecyclerView rvMyCourseBackboneTraining;
    /**
     * Uses MyCourseLineAdapter, whose row clicks pass only an id to LineInfoActivity, unlike the
     * three online lists.
     */
    private MyCourseLineAdapter backboneAdapter;

    @BindView(R.id.rl_my_course_backbone_content)
    RelativeLayout rlMyCourseBackboneContent;

    @BindView(R.id.tv_my_course_base_training)
    TextView tvMyCourseBaseTraining;

    @BindView(R.id.rv_my_course_base_training)
    RecyclerView rvMyCourseBaseTraining;
    private MyCourseLineAdapter baseAdapter;

    @BindView(R.id.rl_my_course_base_content)
    RelativeLayout rlMyCourseBaseContent;

    /**
     * Group title over the three online lists, visible when at least one of them has rows.
     */
    @BindView(R.id.ll_my_course_online_title)
    LinearLayout llMyCourseOnlineTitle;
    @BindView(R.id.ll_my_course_backbone_title)
    LinearLayout llMyCourseBackboneTitle;
    @BindView(R.id.ll_my_course_base_title)
    LinearLayout llMyCourseBaseTitle;

    /**
     * Hours label for the online group; loadData chooses among three string formats or hides it,
     * depending on the required hours and whether a self score exists.
     */
    @BindView(R.id.tv_my_course_online_title_num)
    TextView tvMyCourseOnlineTitleNum;
    @BindView(R.id.tv_my_course_backbone_title_num)
    TextView tvMyCourseBackboneTitleNum;
    @BindView(R.id.tv_my_course_base_title_num)
    TextView tvMyCourseBaseTitleNum;

    /**
     * Last parsed SelfCenter response, replaced on every successful load; it may be null after a
     * failed parse, so loadData checks it before reading any list.
     */
    private EducationListEntity educationHome = null;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Configures the five lists the same way, attaches a row-click handler to each, collapses all
     * sections, then makes the section headers clickable.
     */
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        this.rlBaseTitle.setBackgroundResource(R.color.main_white);
        this.toolbarTitle.setText(getString(R.string.my_course_center));
        this.tvToolbarRight.setOnClickListener(this);
        this.tvToolbarRight.setVisibility(View.VISIBLE);
        this.tvToolbarRight.setText(getString(R.string.leave));

        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // on its own inside it.
        this.rvMyCourseRequiredCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        this.rvMyCourseRequiredCourse.setHasFixedSize(true);
        this.rvMyCourseRequiredCourse.setNestedScrollingEnabled(false);
        this.requireAdapter = new MyCourseAdapter(this);
        this.rvMyCourseRequiredCourse.setAdapter(requireAdapter);
        // Reads the row from the adapter's current data at click time, so it follows whatever the
        // latest loadData put in; "type" carries the course's is_selected value.
        this.requireAdapter.setOnItemClickListener(new MyCourseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", requireAdapter.getDataSource().get(position).getId());
                bundle.putInt("type", requireAdapter.getDataSource().get(position).getIs_selected());
                // All five lists use request code 1732, which onActivityResult matches to decide
                // whether to reload.
                readyGoForResult(CourseCatalogActivity.class,1732,bundle);
            }
        });

        this.rvMyCourseLimitedCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        this.rvMyCourseLimitedCourse.setHasFixedSize(true);
        this.rvMyCourseLimitedCourse.setNestedScrollingEnabled(false);
        this.limitedAdapter = new MyCourseAdapter(this);
        this.rvMyCourseLimitedCourse.setAdapter(limitedAdapter);
        this.limitedAdapter.setOnItemClickListener(new MyCourseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", limitedAdapter.getDataSource().get(position).getId());
                bundle.putInt("type", limitedAdapter.getDataSource().get(position).getIs_selected());
                readyGoForResult(CourseCatalogActivity.class,1732,bundle);
            }
        });

        this.rvMyCourseElectiveCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        this.rvMyCourseElectiveCourse.setHasFixedSize(true);
        this.rvMyCourseElectiveCourse.setNestedScrollingEnabled(false);
        this.electiveAdapter = new MyCourseAdapter(this);
        this.rvMyCourseElectiveCourse.setAdapter(electiveAdapter);
        this.electiveAdapter.setOnItemClickListener(new MyCourseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", electiveAdapter.getDataSource().get(position).getId());
                bundle.putInt("type", electiveAdapter.getDataSource().get(position).getIs_selected());
                readyGoForResult(CourseCatalogActivity.class,1732,bundle);
            }
        });

        this.rvMyCourseBackboneTraining.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        this.rvMyCourseBackboneTraining.setHasFixedSize(true);
        this.rvMyCourseBackboneTraining.setNestedScrollingEnabled(false);
        this.backboneAdapter = new MyCourseLineAdapter(this);
        this.rvMyCourseBackboneTraining.setAdapter(backboneAdapter);
        // Offline training rows send only the id; no "type" is passed to LineInfoActivity.
        this.backboneAdapter.setOnItemClickListener(new MyCourseLineAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", backboneAdapter.getDataSource().get(position).getId());
                readyGoForResult(LineInfoActivity.class,1732,bundle);
            }
        });

        this.rvMyCourseBaseTraining.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        this.rvMyCourseBaseTraining.setHasFixedSize(true);
        this.rvMyCourseBaseTraining.setNestedScrollingEnabled(false);
        this.baseAdapter = new MyCourseLineAdapter(this);
        this.rvMyCourseBaseTraining.setAdapter(baseAdapter);
        this.baseAdapter.setOnItemClickListener(new MyCourseLineAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", baseAdapter.getDataSource().get(position).getId());
                readyGoForResult(LineInfoActivity.class,1732,bundle);
            }
        });

        // Runs before any data arrives, so every section starts collapsed with the plus icon; the
        // first header tap therefore expands it.
        this.setVisibility();

        this.tvMyCourseRequiredCourse.setOnClickListener(this);
        this.tvMyCourseLimitedCourse.setOnClickListener(this);
        this.tvMyCourseElectiveCourse.setOnClickListener(this);
        this.tvMyCourseBackboneTraining.setOnClickListener(this);
        this.tvMyCourseBaseTraining.setOnClickListener(this);
    }

    /**
     * Puts all five sections into the collapsed state: container GONE, plus icon drawn at the
     * right of the header, and the bottom-border background. The headers' own visibility is left
     * to loadData.
     */
    private void setVisibility(){
        this.rlMyCourseRequiredContent.setVisibility(View.GONE);
        this.tvMyCourseRequiredCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        this.tvMyCourseRequiredCourse.setBackgroundResource(R.drawable.border_white_gray_bottom);

        this.rlMyCourseLimitedContent.setVisibility(View.GONE);
        this.tvMyCourseLimitedCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        this.tvMyCourseLimitedCourse.setBackgroundResource(R.drawable.border_white_gray_bottom);

        this.rlMyCourseElectiveContent.setVisibility(View.GONE);
        this.tvMyCourseElectiveCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        this.tvMyCourseElectiveCourse.setBackgroundResource(R.drawable.border_white_gray_bottom);

        this.rlMyCourseBackboneContent.setVisibility(View.GONE);
        this.tvMyCourseBackboneTraining.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        this.tvMyCourseBackboneTraining.setBackgroundResource(R.drawable.border_white_gray_bottom);

        this.rlMyCourseBaseContent.setVisibility(View.GONE);
        this.tvMyCourseBaseTraining.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        this.tvMyCourseBaseTraining.setBackgroundResource(R.drawable.border_white_gray_bottom);
    }

    /**
     * Toggles one section by checking its container: VISIBLE collapses it with the plus icon and
     * bordered background, any other state (GONE or INVISIBLE) expands it with the minus icon and
     * a plain white background. Example: after setVisibility a container is GONE, so one tap shows
     * it and a second tap hides it again.
     */
    private void setText(TextView tv, RelativeLayout relativeLayout){
        if(relativeLayout.getVisibility() == View.VISIBLE){
            relativeLayout.setVisibility(View.GONE);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
            tv.setBackgroundResource(R.drawable.border_white_gray_bottom);
        }else{
            relativeLayout.setVisibility(View.VISIBLE);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_minus), null);
            tv.setBackgroundResource(R.color.main_white);
        }
    }

    /**
     * The toolbar's right-hand text opens MyLeaveActivity; each section header toggles its own
     * content container, and other views are ignored.
     */
    @Override
    public void onClick(View view) {
        if(view == this.tvToolbarRight){
            readyGo(MyLeaveActivity.class);

        }else if(view == this.tvMyCourseRequiredCourse){
            setText(tvMyCourseRequiredCourse, rlMyCourseRequiredContent);

        }else if(view == this.tvMyCourseLimitedCourse){
            setText(tvMyCourseLimitedCourse, rlMyCourseLimitedContent);

        }else if(view == this.tvMyCourseElectiveCourse){
            setText(tvMyCourseElectiveCourse, rlMyCourseElectiveContent);

        }else if(view == this.tvMyCourseBackboneTraining){
            setText(tvMyCourseBackboneTraining, rlMyCourseBackboneContent);

        }else if(view == this.tvMyCourseBaseTraining){
            setText(tvMyCourseBaseTraining, rlMyCourseBaseContent);
        }
    }

    /**
     * Reloads only for request 1732. RESULT_OK is -1, so the two checks never both match and a
     * single return triggers at most one loadData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1732 &&resultCode ==18){
            loadData();
        }
        if(requestCode==1732 &&resultCode ==RESULT_OK){
            loadData();
        }
    }

    /**
     * before shows the loading state, fail shows the default empty state, and success parses the
     * reply and refreshes the header and lists.
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.SelfCenter(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Parses the reply into EducationListEntity using the "totalList" key; a null
                // result leads to the empty state below.
                educationHome = FastJsonTo.StringToObject(MyCourseActivity.this,result, EducationListEntity.class,"totalList");
                if(educationHome != null){
                    // Running total of rows across every non-empty list. Example: 3 major, 0
                    // limited, 2 free, 1 school and 0 base courses give 6.
                    int num = 0;

                    // A list is shown only when it is non-null with at least one row. Otherwise
                    // only its header is hidden; its adapter keeps whatever data it held before.
                    if(educationHome.getMajorCourse() != null && educationHome.getMajorCourse().size() > 0){
                        tvMyCourseRequiredCourse.setVisibility(View.VISIBLE);
                        tvMyCourseRequiredCourse.setText(getString(R.string.required_course));
                        requireAdapter.setData(educationHome.getMajorCourse());
                        num += educationHome.getMajorCourse().size();
                    }else{
                        tvMyCourseRequiredCourse.setVisibility(View.GONE);
                    }

                    if(educationHome.getLimitCourse() != null && educationHome.getLimitCourse().size() > 0){
                        tvMyCourseLimitedCourse.setVisibility(View.VISIBLE);
                        tvMyCourseLimitedCourse.setText(getString(R.string.limited_course));
                        limitedAdapter.setData(educationHome.getLimitCourse());
                        num += educationHome.getLimitCourse().size();
                    }else{
                        tvMyCourseLimitedCourse.setVisibility(View.GONE);
                    }

                    if(educationHome.getFreeCourse() != null && educationHome.getFreeCourse().size() > 0){
                        tvMyCourseElectiveCourse.setVisibility(View.VISIBLE);
                        tvMyCourseElectiveCourse.setText(getString(R.string.elective_course));
                        electiveAdapter.setData(educationHome.getFreeCourse());
                        num += educationHome.getFreeCourse().size();
                    }else {
                        tvMyCourseElectiveCourse.setVisibility(View.GONE);
                    }

                    // The online group title depends on the same three checks as the required,
                    // limited and elective headers.
                    if((educationHome.getMajorCourse() != null && educationHome.getMajorCourse().size() > 0) ||
                            (educationHome.getLimitCourse() != null && educationHome.getLimitCourse().size() > 0) ||
                                (educationHome.getFreeCourse() != null && educationHome.getFreeCourse().size() > 0)){
                        llMyCourseOnlineTitle.setVisibility(View.VISIBLE);
                    }else{
                        llMyCourseOnlineTitle.setVisibility(View.GONE);
                    }

                    // Offline sections hide their group title together with their header, since
                    // each of these groups holds only one list.
                    if(educationHome.getSchoolCourse() != null && educationHome.getSchoolCourse().size() > 0){
                        tvMyCourseBackboneTraining.setVisibility(View.VISIBLE);
                        llMyCourseBackboneTitle.setVisibility(View.VISIBLE);
                        tvMyCourseBackboneTraining.setText(getString(R.string.backbone_training_underline));
                        backboneAdapter.setData(educationHome.getSchoolCourse());
                        num += educationHome.getSchoolCourse().size();
                    }else {
                        tvMyCourseBackboneTraining.setVisibility(View.GONE);
                        llMyCourseBackboneTitle.setVisibility(View.GONE);
                    }

                    if(educationHome.getBaseCourse() != null && educationHome.getBaseCourse().size() > 0){
                        llMyCourseBaseTitle.setVisibility(View.VISIBLE);
                        tvMyCourseBaseTraining.setVisibility(View.VISIBLE);
                        tvMyCourseBaseTraining.setText(getString(R.string.underline_base_training));
                        baseAdapter.setData(educationHome.getBaseCourse());
                        num += educationHome.getBaseCourse().size();
                    }else {
                        llMyCourseBaseTitle.setVisibility(View.GONE);
                        tvMyCourseBaseTraining.setVisibility(View.GONE);
                    }

                    // Header and hour labels are updated only when a user object is present;
                    // otherwise they keep their previous values.
                    if(educationHome.getUser() != null){
                        // Float division, then the int cast drops the fraction. Example: 7 earned
                        // of 9 gives 77.7 and the bar shows 77. A total of 0 gives Infinity or
                        // NaN, which the cast turns into Integer.MAX_VALUE or 0.
                        float t = ((float)educationHome.getTotalGetScore()/educationHome.getUser().getTotal_score()) * 100;
                        pbMyCourseProgress.setProgress((int) t);

                        // An empty name clears the field so a name from an earlier load does not
                        // remain.
                        if(!TextUtils.isEmpty(educationHome.getUser().getName())){
                            tvMyCourseName.setText(educationHome.getUser().getName());
                        }else{
                            tvMyCourseName.setText("");
                        }

                        // Loads the avatar from the network, passing the head_icon resource in the
                        // loader options.
                        ILFactory.getLoader().loadNet(ivMyCourseHeader, educationHome.getUser().getAvatar(), new ILoader.Options(R.mipmap.head_icon));

                        // Converts the row count to text; passing a bare int would make setText
                        // look it up as a resource id.
                        tvMyCourseCourseNum.setText(""+num);
                        tvMyCourseHouse.setText(educationHome.getTotalGetScore()+"/"+educationHome.getUser().getTotal_score());

                        // With a required online hour count above zero the label is always shown:
                        // num1 gets earned and required hours when a self score exists, and num
                        // gets only the required hours otherwise. With zero required hours it
                        // appears only with a self score, formatted with num2 and the earned
                        // hours.
                        if(educationHome.getUser().getHours_online() > 0){
                            tvMyCourseOnlineTitleNum.setVisibility(View.VISIBLE);
                            if(educationHome.getSelfScore() != null){
                                tvMyCourseOnlineTitleNum.setText(String.format(getString(R.string.num1),""+educationHome.getSelfScore().getHours_online(),""+educationHome.getUser().getHours_online()));
                            }else{
                                tvMyCourseOnlineTitleNum.setText(String.format(getString(R.string.num),""+educationHome.getUser().getHours_online()));
                            }
                        }else{
                            if(educationHome.getSelfScore() != null){
                                tvMyCourseOnlineTitleNum.setVisibility(View.VISIBLE);
                                tvMyCourseOnlineTitleNum.setText(String.format(getString(R.string.num2),""+educationHome.getSelfScore().getHours_online()));
                            }else{
                                tvMyCourseOnlineTitleNum.setVisibility(View.GONE);
                            }
                        }

                        // Same format choice as the online label for school hours, except that
                        // when the requirement is zero the label stays GONE even if a self score
                        // exists; the num2 text is still written to it.
                        if(educationHome.getUser().getHours_school() > 0){
                            tvMyCourseBackboneTitleNum.setVisibility(View.VISIBLE);
                            if(educationHome.getSelfScore() != null){
                                tvMyCourseBackboneTitleNum.setText(String.format(getString(R.string.num1),""+educationHome.getSelfScore().getHours_school(),""+educationHome.getUser().getHours_school()));
                            }else{
                                tvMyCourseBackboneTitleNum.setText(String.format(getString(R.string.num),""+educationHome.getUser().getHours_school()));
                            }
                        }else{
                            if(educationHome.getSelfScore() != null){
                                tvMyCourseBackboneTitleNum.setVisibility(View.GONE);
                                tvMyCourseBackboneTitleNum.setText(String.format(getString(R.string.num2),""+educationHome.getSelfScore().getHours_school()));
                            }else{
                                tvMyCourseBackboneTitleNum.setVisibility(View.GONE);
                            }
                        }

                        // Organisation hours follow the school-hours pattern, including staying
                        // hidden when the requirement is zero.
                        if(educationHome.getUser().getHours_org() > 0){
                            tvMyCourseBaseTitleNum.setVisibility(View.VISIBLE);
                            if(educationHome.getSelfScore() != null){
                                tvMyCourseBaseTitleNum.setText(String.format(getString(R.string.num1),""+educationHome.getSelfScore().getHours_org(),""+educationHome.getUser().getHours_org()));
                            }else{
                                tvMyCourseBaseTitleNum.setText(String.format(getString(R.string.num),""+educationHome.getUser().getHours_org()));
                            }
                        }else{
                            if(educationHome.getSelfScore() != null){
                                tvMyCourseBaseTitleNum.setVisibility(View.GONE);
                                tvMyCourseBaseTitleNum.setText(String.format(getString(R.string.num2),""+educationHome.getSelfScore().getHours_org()));
                            }else{
                                tvMyCourseBaseTitleNum.setVisibility(View.GONE);
                            }
                        }

                    }

                }else{
                    // A reply that does not parse into EducationListEntity is shown as the
                    // not_data empty state.
                    showEmpty(getString(R.string.not_data),0);
                }
            }

            @Override
            public void fail(String fail) {
                // Network or request failure shows the base class's default empty view, not the
                // not_data message.
                showEmpty();
            }

            @Override
            public void before() {
                // Runs before the request is sent, so the loading view covers the screen until
                // success or fail replaces it.
                showLoading();
            }
        });
    }

}
