/*
 * Lists a student's score entries and lets the teacher drill into an entry that has a next level.
 * getBundleExtras stores id, lid, name and term. loadData then uses them to fetch the first list
 * through TwoClassHttpPost, showing the loading, success and error states. Tapping a row whose
 * isHas_next() is true calls refreshData with that row's id and name. refreshData refetches in
 * place with the same student id and term, and only on a non-empty result does it swap the list
 * and the title. Both fetches fill the shared dataList, which is handed to the adapter and which
 * click handling indexes.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ScoreListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生积分中
 * 标签积分
 */
public class TeacherStudentMarkLabelActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected boolean setOtherStatusBar() {
        // The status bar is tinted only when Constants.IDENTITY is 1, yet true is returned in both
        // cases.
        if (1 == Constants.IDENTITY) {
            StatusBarUtil.setColor(TeacherStudentMarkLabelActivity.this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        }
        return true;
    }

    @BindView(R.id.rv_student_mark_label_list)
    RecyclerView rvStudentMarkLabelList;
    @BindView(R.id.rl_student_mark_label_list)
    RelativeLayout rlStudentMarkLabelList;
    /**
     * These "" defaults hold only until getBundleExtras runs. Bundle.getString returns null for an
     * absent key, so any of these may become null.
     */
    private String id = "";
    private String lid = "";
    private String name = "";
    private String termStr="";
    private TeacherStudentMarkAdapter adapter;
    /**
     * The same list instance is passed to the adapter on each load, and the click listener reads
     * rows from it by position, so it has to match what the adapter shows.
     */
    private List<ScoreListEntity> dataList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // The title is left empty here; loadData and refreshData set the real text.
        if (1 == Constants.IDENTITY) {
            setTwoClassWhiteTitleShow("");
        } else {
            setTwoClassBlackTitleShow("");
        }

        ivTwoClassBack.setOnClickListener(this);
        rvStudentMarkLabelList.setLayoutManager(new LinearLayoutManager(TeacherStudentMarkLabelActivity.this, RecyclerView.VERTICAL, false));
        rvStudentMarkLabelList.setFocusable(true);
        rvStudentMarkLabelList.setNestedScrollingEnabled(false);
        adapter = new TeacherStudentMarkAdapter(TeacherStudentMarkLabelActivity.this);
        rvStudentMarkLabelList.setAdapter(adapter);

        // Taps on rows without a next level are ignored.
        adapter.setOnItemClickListener(new TeacherStudentMarkAdapter.onItemClickListener() {
            @Override
            public void setClick(int postion) {
                //有下一级时请求数据刷新页面
                if(dataList.get(postion).isHas_next()) {
                    refreshData(dataList.get(postion).getId(), dataList.get(postion).getName());
                }
            }
        });
    }

    /**
     * The parameter lid shadows the field: the request uses the tapped row's id, while the field
     * lid keeps the value from the extras. No loading state is shown. An empty or unparsable
     * result leaves both the list and the title as they were.
     */
    private void refreshData(String lid, final String name) {
        TwoClassHttpPost.getStringData(TeacherStudentMarkLabelActivity.this, TwoClassApiPresent.GetSumPoint(id, lid,termStr),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        List<ScoreListEntity> dataTwo = FastJsonTo.StringToList(TeacherStudentMarkLabelActivity.this, data, ScoreListEntity.class);
                        if (dataTwo != null && dataTwo.size() > 0) {
                            tvTwoClassTitle.setText(name);
                            dataList.clear();
                            dataList.addAll(dataTwo);
                            adapter.setData(dataList);
                        }
                    }

                    @Override
                    public void before() {
                    }

                    @Override
                    public void fail(String error) {
                        // A failure only shows a toast; the list on screen stays.
                        ToastUtil.showShort(TeacherStudentMarkLabelActivity.this, error);
                    }
                });
    }

    @Override
    protected void loadData() {
        // A null or empty name falls back to a fixed default title.
        if (!TextUtils.isEmpty(name)) {
            tvTwoClassTitle.setText(name);
        } else {
            tvTwoClassTitle.setText("查看学生");
        }
        TwoClassHttpPost.getStringData(TeacherStudentMarkLabelActivity.this, TwoClassApiPresent.GetSumPoint(id, lid,termStr),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        // showSuccess runs before parsing, so an empty result still ends with the
                        // content view shown and the list unchanged, which is empty on the first
                        // load.
                        showSuccess();
                        List<ScoreListEntity> dataTwo = FastJsonTo.StringToList(TeacherStudentMarkLabelActivity.this, data, ScoreListEntity.class);
                        if (dataTwo != null && dataTwo.size() > 0) {
                            dataList.clear();
                            dataList.addAll(dataTwo);
                            adapter.setData(dataList);
                        }
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                    }
                });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "term" key feeds termStr. All four values are used as they are by loadData, and id
        // and termStr are also used by refreshData.
        id = extras.getString("id");
        lid = extras.getString("lid");
        name = extras.getString("name");
        termStr=extras.getString("term");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; other clicks are ignored.
        if (view == ivTwoClassBack) {
            finish();
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_student_mark_label;
    }
}
