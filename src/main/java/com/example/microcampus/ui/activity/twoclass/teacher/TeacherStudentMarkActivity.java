/*
 * Transcript screen that loads a student's point totals per label with one GetSumPoint request and
 * lists them in a non-refreshing RecyclerView. Tapping a row opens TeacherStudentMarkLabelActivity
 * for that label. It forwards the same student id and term along with the row's label id and name.
 * Extras default to "", so a missing key gives an empty value in the request.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ScoreListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

/**
 * 成绩单：按标签列出学生的总分，点击标签查看该标签的明细。
 * 老师查看学生时带 "id"（学生 id）与 "name"；学生查看自己时不带参数。
 */
public class TeacherStudentMarkActivity extends BaseActivity {

    XRecyclerView xRecyclerView;
    private TeacherStudentMarkAdapter adapter;
    private String id = "";
    private String name = "";
    /**
     * Read from the "term" extra. It is passed to GetSumPoint and forwarded unchanged to the label
     * detail page.
     */
    private String term = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
        name = extras.getString("name", "");
        term = extras.getString("term", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        // Falls back to the transcript string resource when no name was passed.
        setTwoClassBlackTitleShow(TextUtils.isEmpty(name) ? getString(R.string.two_class_transcript) : name);
        xRecyclerView = ButterKnife.findById(this, R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the list comes only from the single
        // loadData request.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new TeacherStudentMarkAdapter(this);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherStudentMarkAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The clicked position indexes getDataSource directly, so adapter positions must
                // match data indices. Example: tapping row 2 sends that entry's getId as "lid" and
                // its getName as "name".
                bundle.putString("lid", adapter.getDataSource().get(position).getId());
                bundle.putString("name", adapter.getDataSource().get(position).getName());
                bundle.putString("term", term);
                readyGo(TeacherStudentMarkLabelActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The middle argument is always an empty string here. Only id and term vary.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSumPoint(id, "", term), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<ScoreListEntity> list = FastJsonTo.StringToList(TeacherStudentMarkActivity.this, result, ScoreListEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                // The loading state appears before every request, since this screen sends only
                // one.
                showLoading();
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
