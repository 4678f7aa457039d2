/*
 * Shows a screen with a number at the top and a set of entries that each open another screen.
 * initViewsAndEvents registers this activity as the click listener on every entry. It then
 * restyles the header and shows or hides entries according to Constants.SCHOOL_ID. onClick
 * dispatches by comparing the clicked view with the bound fields. loadData requests the top number
 * through TwoClassHttpPost and writes it, or "0" on empty data or failure, into
 * tvUserManagementScore. Only the "43000" and "6000" values of SCHOOL_ID have branches; for any
 * other value the layout keeps its defaults, no request is sent and the transcript entry opens
 * nothing.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ScoreListEntity;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherStudentMarkActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxReportDownloadActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyReportActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class UserManagementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_user_management_score)
    TextView tvUserManagementScore;
    @BindView(R.id.tv_user_management_partake)
    TextView tvUserManagementPartake;
    @BindView(R.id.tv_user_management_declare)
    TextView tvUserManagementDeclare;
    @BindView(R.id.tv_user_management_timetable)
    TextView tvUserManagementTimetable;
    @BindView(R.id.tv_user_management_transcript)
    TextView tvUserManagementTranscript;
    @BindView(R.id.tv_user_management_name)
    TextView tvUserManagementName;
    @BindView(R.id.ll_user_management_top_bg)
    LinearLayout llUserManagementTopBg;
    @BindView(R.id.ll_user_management_tjcjdx_partake)
    LinearLayout llUserManagementTjcjdxPartake;
    @BindView(R.id.ll_tjcjdx_user_management_unEnroll)
    LinearLayout llTjcjdxUserManagementUnEnroll;
    /**
     * tvUnEnroll, tvUnSign, tvAlreadySign and tvFinish are labels of the four status rows; only
     * the "6000" branch sets their text, otherwise the layout's text stays.
     */
    @BindView(R.id.tv_tjcjdx_user_management_unEnroll)
    TextView tvUnEnroll;
    @BindView(R.id.ll_tjcjdx_user_management_unSign)
    LinearLayout llTjcjdxUserManagementUnSign;
    @BindView(R.id.tv_tjcjdx_user_management_unSign)
    TextView tvUnSign;
    @BindView(R.id.ll_tjcjdx_user_management_alreadysign)
    LinearLayout llTjcjdxUserManagementAlreadysign;
    @BindView(R.id.tv_tjcjdx_user_management_alreadysign)
    TextView tvAlreadySign;
    @BindView(R.id.ll_tjcjdx_user_management_finish)
    LinearLayout llTjcjdxUserManagementFinish;
    @BindView(R.id.tv_tjcjdx_user_management_finish)
    TextView tvFinish;
    /**
     * Made visible only in the "6000" branch and hidden in the "43000" branch; with any other
     * SCHOOL_ID its visibility comes from the layout.
     */
    @BindView(R.id.tv_user_management_download)
    TextView tvUserManagementDownload;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_user_management;
    }

    /**
     * No extras are read, so this screen needs nothing passed in when it is opened.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Listeners are registered before the school check, so every entry, including the four
        // status rows and the download entry, has a listener whatever SCHOOL_ID holds; visibility
        // alone decides what the user can tap.
        setTwoClassBlackTitleShow("用户管理");
        tvUserManagementDeclare.setOnClickListener(this);
        tvUserManagementPartake.setOnClickListener(this);
        tvUserManagementTimetable.setOnClickListener(this);
        tvUserManagementTranscript.setOnClickListener(this);
        llTjcjdxUserManagementUnEnroll.setOnClickListener(this);
        llTjcjdxUserManagementAlreadysign.setOnClickListener(this);
        llTjcjdxUserManagementFinish.setOnClickListener(this);
        llTjcjdxUserManagementUnSign.setOnClickListener(this);
        tvUserManagementDownload.setOnClickListener(this);
        // Each branch sets the header background, the caption above the score, which of the two
        // participation controls is visible, and the left icons of the declare and transcript
        // entries; the right arrow icon is the same in both branches.
        if(Constants.SCHOOL_ID.equals("43000")){
            llUserManagementTopBg.setBackgroundResource(R.mipmap.ic_two_my_top_bg);
            tvUserManagementDownload.setVisibility(View.GONE);
            tvUserManagementName.setText("参与得分");
            tvUserManagementPartake.setVisibility(View.VISIBLE);
            llUserManagementTjcjdxPartake.setVisibility(View.GONE);
            tvUserManagementDeclare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_outcome), null, getResources().getDrawable(R.mipmap.arrow_right), null);
            tvUserManagementTranscript.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_report), null, getResources().getDrawable(R.mipmap.arrow_right), null);
        }else if(Constants.SCHOOL_ID.equals("6000")){
            tvUnEnroll.setText("未报名\n已签到");
            tvUnSign.setText("已报名\n未签到");
            tvAlreadySign.setText("已报名\n已签到");
            tvFinish.setText("已完成");
            llUserManagementTopBg.setBackgroundResource(R.mipmap.bg_tjcjdx_manage);
            tvUserManagementName.setText("总参与次数");
            tvUserManagementPartake.setVisibility(View.GONE);
            llUserManagementTjcjdxPartake.setVisibility(View.VISIBLE);
            tvUserManagementDeclare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_outcome), null, getResources().getDrawable(R.mipmap.arrow_right), null);
            tvUserManagementTranscript.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_report), null, getResources().getDrawable(R.mipmap.arrow_right), null);
            tvUserManagementDownload.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Matches by reference against the bound fields in order, so a click from any view not listed
     * here falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        if(v==tvUserManagementDeclare){
            readyGo(DeclareListActivity.class);
        }else if(v==tvUserManagementPartake){
            readyGo(MyPartakeActivity.class);
        }else if(v==llTjcjdxUserManagementUnEnroll){
            // The four status rows all open MyPartakeActivity and differ only in the "status" int
            // in the bundle: 1, 2, 3 and 9 in the order below; the plain partake entry above
            // passes no bundle at all.
            Bundle bundle = new Bundle();
            bundle.putInt("status",1);
            readyGo(MyPartakeActivity.class,bundle);
        }else if(v==llTjcjdxUserManagementUnSign){
            Bundle bundle = new Bundle();
            bundle.putInt("status",2);
            readyGo(MyPartakeActivity.class,bundle);
        }else if(v==llTjcjdxUserManagementAlreadysign){
            Bundle bundle = new Bundle();
            bundle.putInt("status",3);
            readyGo(MyPartakeActivity.class,bundle);
        }else if(v==llTjcjdxUserManagementFinish){
            Bundle bundle = new Bundle();
            bundle.putInt("status",9);
            readyGo(MyPartakeActivity.class,bundle);
        }else if(v==tvUserManagementTimetable){
            readyGo(SchoolYearPlanActivity.class);
        }else if(v==tvUserManagementTranscript){
            // The same entry leads to a different screen per SCHOOL_ID; with any other value the
            // click opens nothing.
            if(Constants.SCHOOL_ID.equals("43000")){
                //成绩单
                readyGo(TeacherStudentMarkActivity.class);
            }else if(Constants.SCHOOL_ID.equals("6000")){
                //报告
                readyGo(TjtdxyReportActivity.class);
            }
        }else if(v==tvUserManagementDownload){
            readyGo(TjcjdxReportDownloadActivity.class);
        }
    }

    /**
     * Sends one request chosen by SCHOOL_ID, both built with three empty string arguments, and
     * fills tvUserManagementScore from the response; before() is empty in both branches, so
     * nothing changes on screen until success or fail runs.
     */
    @Override
    protected void loadData() {
        if(Constants.SCHOOL_ID.equals("43000")){
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSumPoint("","", ""), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String data) {
                    // Adds getTotalValue over every entry of the parsed list and shows the total
                    // as text: entries with 3 and 5 give "8". A null or empty list shows "0".
                    List<ScoreListEntity> list = FastJsonTo.StringToList(UserManagementActivity.this,data,ScoreListEntity.class);
                    if(list!=null&&list.size()>0){
                        int sum = 0;
                        for(int i=0;i<list.size();i++){
                            sum+=list.get(i).getTotalValue();
                        }
                        tvUserManagementScore.setText(sum+"");
                    }else{
                        tvUserManagementScore.setText("0");
                    }
                }

                @Override
                public void fail(String error) {
                    // On failure the error text is shown as a short toast and the score is set to
                    // "0", so the field shows a number rather than the layout's placeholder.
                    ToastUtil.showShort(UserManagementActivity.this,error);
                    tvUserManagementScore.setText("0");
                }
            });
        }else if(Constants.SCHOOL_ID.equals("6000")){
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore("","", ""), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String data) {
                    // Unlike the other branch, the number is taken as a string straight from
                    // getTotal_num with no summing; a null entity or a null or empty total shows
                    // "0".
                    TjtdxyReportEntity entity = FastJsonTo.StringToObject(UserManagementActivity.this,data,TjtdxyReportEntity.class);
                    if(entity!=null&& !TextUtils.isEmpty(entity.getTotal_num())){
                        tvUserManagementScore.setText(entity.getTotal_num());
                    }else{
                        tvUserManagementScore.setText("0");
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(UserManagementActivity.this,error);
                    tvUserManagementScore.setText("0");
                }
            });
        }
    }
}
