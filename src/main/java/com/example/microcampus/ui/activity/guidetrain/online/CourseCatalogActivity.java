/*
 * Shows one course's catalog: header details, a description web view, completion counts and the
 * lecture list. One of two requests is chosen by whether the user is enrolled (type > 0). The
 * start extras supply type, id and state; loadData runs on each onResume, and both requests parse
 * into the shared education field before setInfo fills the views. While the user is unenrolled, a
 * toolbar action adds the course, sets type to 1, reloads through the enrolled request, hides the
 * action and posts refresh events on EventBus. Lecture rows open detail screens for result only
 * when enrolled, and any of their three result codes marks this screen's result OK.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.FlikerProgressBar;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseCatalogActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_course_catalog_house)
    TextView tvCourseCatalogHouse;
    @BindView(R.id.tv_course_catalog_partake_num)
    TextView tvCourseCatalogPartakeNum;
    @BindView(R.id.tv_course_catalog_title)
    TextView tvCourseCatalogTitle;
    @BindView(R.id.pb_course_catalog_progress)
    FlikerProgressBar pbCourseCatalogProgress;
    @BindView(R.id.iv_course_catalog_pic)
    RoundedImageView ivCourseCatalogPic;
    @BindView(R.id.wb_course_catalog_web)
    MyWebView wbCourseCatalogWeb;
    @BindView(R.id.tv_course_catalog_complete_num)
    TextView tvCourseCatalogCompleteNum;
    @BindView(R.id.tv_course_catalog_complete_sum)
    TextView tvCourseCatalogCompleteSum;
    @BindView(R.id.rv_course_catalog_list)
    RecyclerView rvCourseCatalogList;
    /**
     * Enrollment flag from the extras; any value above 0 counts as enrolled and switches the
     * request, row clicks and the toolbar action.
     */
    private int type=0; //判断是否登记
    private String id="";
    /**
     * Only a value of 1 adds the "home" event after a successful add.
     */
    private int state=0;//从首页的状态进入
    private CourseCatalogAdapter adapter;
    /**
     * Last parsed catalog, replaced on each successful load and read by setInfo.
     */
    private EducationListEntity education;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_catalog;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.course_catalog));
        tvToolbarRight.setText("添加");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.train_title));
        tvToolbarRight.setOnClickListener(this);
        rvCourseCatalogList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCourseCatalogList.setHasFixedSize(true);
        rvCourseCatalogList.setNestedScrollingEnabled(false);
        adapter=new CourseCatalogAdapter(this);
        rvCourseCatalogList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseCatalogAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Unenrolled users cannot open lectures; the tap is ignored.
                if (type<=0){
                    return;
                }
                Bundle bundle=new Bundle();
                // Detail screens receive the lecture type, its id and the enrollment flag under
                // "type", "id" and "is_enroll".
                bundle.putInt("type",adapter.getDataSource().get(position).getLecture_type());
                bundle.putString("id",adapter.getDataSource().get(position).getLectureID());
                bundle.putInt("is_enroll",type);
                // Types 20, 10 and 30 pick the screen; any other type builds the bundle but opens
                // nothing. All three use request code 33, which onActivityResult matches.
                if (20==adapter.getDataSource().get(position).getLecture_type()){
                    //图文
                    readyGoForResult(ImageTextDetailsActivity.class,33,bundle);
                }else if(10==adapter.getDataSource().get(position).getLecture_type()){
                    //视频
                    readyGoForResult(VideoDetailsActivity.class,33,bundle);
                }else if(30==adapter.getDataSource().get(position).getLecture_type()) {
                    //测试
                    readyGoForResult(OnlineAnswerActivity.class,33,bundle);

                }


            }
        });
        // Uses type as it stands when the views are set up; after a successful add, the add flow
        // hides the action itself.
        if (type>0){
            tvToolbarRight.setVisibility(View.GONE);
        }else {
            tvToolbarRight.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Runs from onResume and again after a successful add, so the request it chooses follows the
     * current type.
     */
    @Override
    protected void loadData() {
//報名之後的接口
        if (type>0){
            Enroll();
        }else {
            //未報名的接口
            NoEnroll();
        }
    }
//報名
    private void Enroll() {
        // Request for enrolled users; the loading callbacks drive the base screen states, and a
        // null parse shows the no-data message.
        HttpPost.getStringData(this, EducationApiPresent.GetOnlineLectureWhenEnroll(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                education=FastJsonTo.StringToObject(CourseCatalogActivity.this,data,EducationListEntity.class);
                if (education!=null){
                    setInfo();
                }else {
                    showEmpty(getString(R.string.not_data),0);
                }
            }

            @Override
            public void fail(String msg) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
//未報名
    private void NoEnroll() {
        // Same handling as Enroll, differing only in the request built from id.
        HttpPost.getStringData(this, EducationApiPresent.GetOnlineLectureWhenNoEnroll(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                education=FastJsonTo.StringToObject(CourseCatalogActivity.this,data,EducationListEntity.class);
                if (education!=null){
                    setInfo();
                }else {
                    showEmpty(getString(R.string.not_data),0);
                }


            }

            @Override
            public void fail(String msg) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setInfo() {
        // Without courseInfo, the header views keep their previous contents.
        if (education.getCourseInfo()!=null){
            if (!TextUtils.isEmpty(education.getCourseInfo().getCourse_name())){
                tvCourseCatalogTitle.setText(education.getCourseInfo().getCourse_name());
            }else {
                tvCourseCatalogTitle.setText("");
            }
            ILFactory.getLoader().loadNet(ivCourseCatalogPic,education.getCourseInfo().getImg_url(),null);
            // Course score is shown with an hours suffix; cnt appears as a bare number.
            tvCourseCatalogHouse.setText(education.getCourseInfo().getCourse_score()+"学时");
            tvCourseCatalogPartakeNum.setText(education.getCourseInfo().getCnt()+"");
            // Float division keeps the ratio: cnt 3 of totalTeacher 12 gives 3/12*100 = 25, where
            // integer division would give 0.
            pbCourseCatalogProgress.setProgress((float)education.getCourseInfo().getCnt()/(float) education.getCourseInfo().getTotalTeacher()*100f);
            Utils.showWebView(wbCourseCatalogWeb,education.getCourseInfo().getRemark());
        }
        if (education.getLectureList()!=null&&education.getLectureList().size()>0){
            // The first lecture's lock value is set to 0 before the list reaches the adapter,
            // whatever the server sent.
            education.getLectureList().get(0).setIs_lock(0);
            adapter.setData(education.getLectureList());
            int num=0;
            for (int i = 0; i < education.getLectureList().size(); i++) {
               // Lectures with status 9 are counted as complete; for example, statuses 9, 0, 9
               // show 2 of 3.
               if (9==education.getLectureList().get(i).getLecture_status()){
                   num++;
               }
            }
            tvCourseCatalogCompleteNum.setText(num+"");
            tvCourseCatalogCompleteSum.setText(education.getLectureList().size()+"");
        }else {
            // A null or empty lecture list shows 0 of 0 and leaves the adapter's earlier data in
            // place.
            tvCourseCatalogCompleteNum.setText(0+"");
            tvCourseCatalogCompleteSum.setText(0+"");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first start, so lecture states are
        // fetched again after a detail screen closes.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 34, 35 and 36 on request 33 each set RESULT_OK for this screen's own
        // caller; other codes change nothing here, and the reload itself comes from onResume.
        super.onActivityResult(requestCode, resultCode, data);
        //图文详情页 刷新状态
        if (requestCode == 33 && resultCode == 34) {
            setResult(RESULT_OK);
        }
        //视频听课刷新状态
        if (requestCode == 33 && resultCode == 35) {
            setResult(RESULT_OK);
        }
        //考试页面
        if (requestCode == 33 && resultCode == 36) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    // Missing int extras read as 0, which leaves the screen unenrolled; a missing id reads as
    // null.
    type=extras.getInt("type");
    id=extras.getString("id");
    state=extras.getInt("state");
    }

    @Override
    public void onClick(View v) {
        if (v==tvToolbarRight){
          //添加课程接口
            HttpPost.getDataDialog(this, EducationApiPresent.AddCourse(id), new SuccessListenter() {
                @Override
                public void success(String data) {
                    // The reply is parsed as a string, and only the exact value "true" counts as
                    // success; any other value does nothing visible.
                    showSuccess();
                    String is_success=FastJsonTo.StringToObject(CourseCatalogActivity.this,data,String.class);
                    if ("true".equals(is_success)){
                        ToastUtil.showShort(CourseCatalogActivity.this,"添加成功");
                        // Setting type before loadData makes the reload use the enrolled request.
                        type=1;
                        loadData();
                        tvToolbarRight.setVisibility(View.GONE);
                        //刷新在学页面与指导练习页面
                        EventBus.getDefault().post("Learn");
                        // Together with the "Learn" event, this tells other screens to refresh;
                        // "home" follows only when state is 1.
                        EventBus.getDefault().post("list");
                      if (1==state){
                          //刷新首页
                          EventBus.getDefault().post("home");
                      }
                    }
                }

                @Override
                public void fail(String msg) {
                    // On failure the server message is shown and type stays unchanged.
                    ToastUtil.showShort(CourseCatalogActivity.this,msg);
                }
            });

        }
    }
}
