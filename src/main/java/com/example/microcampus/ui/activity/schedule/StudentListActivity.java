/*
 * Shows the students for one id in a five-column grid. getBundleExtras reads the "id" extra,
 * initViewsAndEvents sets up the grid and its adapter, and loadData fetches the list for that id
 * and passes it to the adapter. A null or empty result shows the empty state, and a failed request
 * shows the error state.
 */
package com.example.microcampus.ui.activity.schedule;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends BaseActivity {

    @BindView(R.id.recyclerView_student_list)
    RecyclerView recyclerViewStudentList;

    StudentItemAdapter studentItemAdapter;

    String id;
    private List<CourseStudent> userEntities = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_student_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller supplies the id under the key "id"; only loadData's request uses it.
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.classroom_students);
        recyclerViewStudentList.setLayoutManager(new GridLayoutManager(this, 5));
        studentItemAdapter = new StudentItemAdapter(this);
        recyclerViewStudentList.setAdapter(studentItemAdapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ScheduleApiPresent.GetStudents(id), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<CourseStudent> entityList = FastJsonTo.StringToList(StudentListActivity.this, json, CourseStudent.class);
                // The list is cleared before the result is checked, so an empty reply never leaves
                // earlier entries in userEntities.
                userEntities.clear();
                if (entityList != null && entityList.size() > 0) {
                    userEntities.addAll(entityList);
                    studentItemAdapter.setData(userEntities);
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
}
