/*
 * Shows a search screen for courses to sit in on. `getBundleExtras` reads the date, selection and
 * semester from the launching intent, and `loadData` fetches an initial course list for that date
 * and selection into a four-column grid. An IME search action swaps the grid for a vertical result
 * list filled by a second request. Tapping an item in either list opens the course detail screen
 * for a result. When that screen returns `RESULT_CODE`, this activity passes 1002 back to its own
 * caller and finishes. The cancel button and `AfterChange` toggle between the two lists and the
 * cancel button's visibility.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;
import com.example.microcampus.widget.ClearEditText;

import java.util.List;

/**
 * 蹭课
 */
public class RubLessonActivity extends BaseActivity implements TextView.OnEditorActionListener, ClearEditText.onAfterChangeListener {

    @BindView(R.id.edt_search_rub_lesson)
    ClearEditText edtSearchRubLesson;

    @BindView(R.id.tv_rub_lesson_cancel)
    TextView tvRubLessonCancel;

    @BindView(R.id.recyclerView_rub_lesson)
    RecyclerView recyclerViewRubLesson;

    @BindView(R.id.activity_rub_lesson)
    LinearLayout activityRubLesson;

    @BindView(R.id.recyclerView_rub_lesson_search)
    RecyclerView recyclerViewRubLessonSearch;

    @BindView(R.id.tv_rub_lesson_tip)
    TextView tvRubLessonTip;

    private RubLessonRandomItemAdapter randomItemAdapter;

    private RubLessonSearchItemAdapter searchItemAdapter;

    /**
     * `REQUEST_CODE` tags the detail-screen launch so `onActivityResult` can pick out its reply,
     * and `RESULT_CODE` is the reply value from the detail screen that makes this screen close.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;

    /**
     * These four fields are filled by `getBundleExtras`; `date` and `course` are sent with every
     * search request.
     */
    String date = "";
    int course = 0;
    int semester = 0 ;
    String now_year = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The date, selection and semester are read from fixed keys; an absent int key yields 0,
        // and a semester of 0 takes the else branch.
        date=extras.getString("date");
        course = extras.getInt("selection");
        semester = extras.getInt("semester");
        // The academic-year label spans two consecutive years, e.g. a `GetYY` value of 10 gives
        // "10-11" for semester 1 and "9-10" for any other semester; `parseInt` throws
        // `NumberFormatException` if `GetYY` is not numeric.
        if(semester == 1){
            now_year = BaseTools.GetYY() + "-" + (Integer.parseInt(BaseTools.GetYY()) + 1);
        }else{
            now_year = (Integer.parseInt(BaseTools.GetYY())-1) + "-" + BaseTools.GetYY();
        }

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.rub_lesson);
        edtSearchRubLesson.setOnEditorActionListener(this);
        edtSearchRubLesson.setonAfterChangeListener(this);
        // The initial list uses four columns, while the search results below are a single vertical
        // list separated by 3-pixel dividers.
        recyclerViewRubLesson.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewRubLessonSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRubLessonSearch.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .colorResId(R.color.background)
                .build()
        );
        // Both lists start hidden; `loadData` or a search makes one of them visible.
        recyclerViewRubLessonSearch.setVisibility(View.GONE);
        recyclerViewRubLesson.setVisibility(View.GONE);
        randomItemAdapter = new RubLessonRandomItemAdapter(this);
        recyclerViewRubLesson.setAdapter(randomItemAdapter);
        randomItemAdapter.setOnItemClickListener(new RubLessonRandomItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the id sent to the detail
                // screen matches the row just tapped.
                bundle.putString("id", randomItemAdapter.getDataSource().get(position).getCourse_id());
                readyGoForResult(CourseRublessonInfoActivity.class, REQUEST_CODE, bundle);
            }
        });

        searchItemAdapter = new RubLessonSearchItemAdapter(this);
        recyclerViewRubLessonSearch.setAdapter(searchItemAdapter);
        searchItemAdapter.setOnItemClickListener(new RubLessonSearchItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", searchItemAdapter.getDataSource().get(position).getCourse_id());
                readyGoForResult(CourseRublessonInfoActivity.class, REQUEST_CODE, bundle);
            }
        });
        BaseTools.closeKeyBord(this);

    }

    @Override
    protected void loadData() {

        // The initial request sends an empty search string, so the grid shows courses for the date
        // and selection alone.
        HttpPost.getStringData(this, ScheduleApiPresent.SearchAuditing("",date,course), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<CourseEntity> courseEntityList = FastJsonTo.StringToList(RubLessonActivity.this, result, CourseEntity.class);
                // Only a null parse result shows the empty state; a non-null empty list still
                // makes the grid visible with no items.
                if (courseEntityList != null) {
                    // The search list is hidden explicitly here so that a late initial response
                    // still leaves just the grid on screen.
                    recyclerViewRubLessonSearch.setVisibility(View.GONE);
                    recyclerViewRubLesson.setVisibility(View.VISIBLE);
                    randomItemAdapter.setData(courseEntityList);
                } else {
                    showEmpty();
                }

            }

            @Override
            public void fail(String mes) {
                showError(mes);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_rub_lesson;
    }

    /**
     * Cancel returns from search results to the grid and clears the search box.
     */
    @OnClick(R.id.tv_rub_lesson_cancel)
    public void onClick() {
        recyclerViewRubLessonSearch.setVisibility(View.GONE);
        recyclerViewRubLesson.setVisibility(View.VISIBLE);
        edtSearchRubLesson.setText("");
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard is closed for every editor action, including ones this method then ignores.
        BaseTools.closeKeyBord(this);
        // `IME_NULL` covers the Enter key, while `IME_ACTION_SEARCH` covers the soft keyboard's
        // search button.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A search action delivered with a null event is handled as well.
                // Acting only on ACTION_DOWN keeps the matching ACTION_UP from sending a second
                // request.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    tvRubLessonCancel.setVisibility(View.VISIBLE);
                    recyclerViewRubLessonSearch.setVisibility(View.VISIBLE);
                    recyclerViewRubLesson.setVisibility(View.GONE);
                    // The search text comes from the view that fired the action, that is, the
                    // search box.
                    HttpPost.getStringData(this,ScheduleApiPresent.SearchAuditing(textView.getText().toString(),date, course), new SuccessLoadingListenter() {
                        @Override
                        public void success(String result) {
                            showSuccess();
                            List<CourseEntity> courseEntityList = FastJsonTo.StringToList(RubLessonActivity.this, result, CourseEntity.class);
                            if (courseEntityList != null) {
                                searchItemAdapter.setData(courseEntityList);
                            } else {
                                showEmpty();
                            }
                        }

                        @Override
                        public void fail(String mes) {
                            showError(mes);
                        }

                        @Override
                        public void before() {
                            showLoading();
                        }
                    });
                    // Returning true consumes the action; the false below leaves other actions to
                    // default handling.
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void AfterChange(String s) {
        if (TextUtils.isEmpty(s)) {
            tvRubLessonCancel.setVisibility(View.GONE);
        } else {
            tvRubLessonCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only when they come from the detail screen started with
        // `REQUEST_CODE` and that screen reported `RESULT_CODE`; any other outcome leaves this
        // screen open.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE) {
                setResult(1002);
                RubLessonActivity.this.finish();
            }
        }

    }
}
