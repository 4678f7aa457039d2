/*
 * Builds the sign-in query form, which holds a start and end time chosen through two date pop-ups,
 * an optional course keyword and a grid of selected people supplied as a JSON array of LevelData.
 * setFragment packs the query type and that JSON into the arguments that initViewsAndEvents reads
 * back, and onActivityResult can replace the people JSON. On search, the code checks the people,
 * the start time and the end time in turn. It then packs them with the keyword into a SignEntity
 * bundle and opens the course list screen for type 2 or the sign search screen otherwise.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignQueryFragment extends BaseFragment {
    /**
     * Request code matched in onActivityResult; HIERARCHY_RESULT_CODE is the result code that
     * carries a new people list.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    @BindView(R.id.tv_sign_course_query_star)
    TextView tvSignCourseQueryStar;
    @BindView(R.id.tv_sign_course_query_end)
    TextView tvSignCourseQueryEnd;
    @BindView(R.id.tv_sign_course_query_course)
    EditText tvSignCourseQueryCourse;
    @BindView(R.id.recyclerView_sign_course_query_add_people)
    RecyclerView recyclerViewSignCourseQueryAddPeople;
    @BindView(R.id.ll_sign_course_query_add_people2)
    LinearLayout llSignCourseQueryAddPeople2;
    @BindView(R.id.activity_sign_course_query)
    LinearLayout activitySignCourseQuery;
    /**
     * Query type from the "type" argument, 0 when absent. Type 2 hides the course keyword box and
     * routes the search to SignCourseQureyListActivity.
     */
    int state = 0;
    /**
     * Raw JSON array of the selected people. Empty or "[]" blocks the search, and this text, not
     * the adapter's contents, is what the search sends on.
     */
    private String jsonString="";
    private DateSelectWindow dateSelectWindowStar;
    private DateSelectWindow dateSelectWindowEnd;
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_query;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments the type stays 0 and the people list stays empty. A missing
        // json_string gives null, which TextUtils.isEmpty treats as empty.
        if (getArguments() != null) {
            state = getArguments().getInt("type", 0);
            jsonString = getArguments().getString("json_string");
        }
        recyclerViewSignCourseQueryAddPeople.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(getActivity(),4);
        recyclerViewSignCourseQueryAddPeople.setAdapter(leveDataItemMoreAdapter);

        if (!TextUtils.isEmpty(jsonString)) {
            List<LevelData> levelDataList = JSON.parseArray(jsonString, LevelData.class);
            if (levelDataList != null && levelDataList.size() > 0) {
                leveDataItemMoreAdapter.setData(levelDataList);
            }
        }
        dateSelectWindowStar = new DateSelectWindow(getActivity());
        dateSelectWindowEnd = new DateSelectWindow(getActivity());
        // Each picker rejects a choice that would not satisfy BaseTools.TimeCompare(start, end),
        // and a rejected choice leaves the field unchanged. The check is skipped while the other
        // field is empty.
        dateSelectWindowStar.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String strDate) {
                String end_date = tvSignCourseQueryEnd.getText().toString();
                if (!TextUtils.isEmpty(end_date) && !BaseTools.TimeCompare(strDate, end_date)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.start_less_than_end));
                } else {
                    tvSignCourseQueryStar.setText(strDate);
                }
            }
        });

        dateSelectWindowEnd.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String strDate) {
                String star_date = tvSignCourseQueryStar.getText().toString();
                if (!TextUtils.isEmpty(star_date) && !BaseTools.TimeCompare(star_date, strDate)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.end_greater_than_start));
                } else {
                    tvSignCourseQueryEnd.setText(strDate);
                }
            }
        });
        // Defaults to today from 00:00 to 23:59. The times are literal text in the patterns, and
        // month and day are written without zero padding. The pickers then open at these same
        // texts.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d 00:00");
        String date_stare = sdf.format(new Date(System.currentTimeMillis()));
        tvSignCourseQueryStar.setText(date_stare);
        sdf = new SimpleDateFormat("yyyy-M-d 23:59");
        String date_end = sdf.format(new Date(System.currentTimeMillis()));
        tvSignCourseQueryEnd.setText(date_end);
        dateSelectWindowStar.setDate(tvSignCourseQueryStar.getText().toString());
        dateSelectWindowEnd.setDate(tvSignCourseQueryEnd.getText().toString());
        setTitle(state);
    }

    /**
     * Constants.IDENTITY 0 hides the people row and 1 shows it; any other value leaves the row as
     * the layout sets it.
     */
    private void setTitle(int state) {
        if (state == 2) {
            tvSignCourseQueryCourse.setVisibility(View.GONE);
        } else {
            tvSignCourseQueryCourse.setVisibility(View.VISIBLE);
        }

        if (Constants.IDENTITY == 0) {
            llSignCourseQueryAddPeople2.setVisibility(View.GONE);
        }
        if (Constants.IDENTITY == 1) {
            llSignCourseQueryAddPeople2.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Stores the arguments that initViewsAndEvents reads, so the fragment should be built through
     * this method for type and json_string to be present.
     */
    public static SignQueryFragment setFragment(int state,String jsonString) {
        SignQueryFragment fragment = new SignQueryFragment();
        //设置参数信息
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        bundle.putString("json_string",jsonString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_sign_course_query_star, R.id.tv_sign_course_query_end, R.id.tv_sign_course_query_search})
    public void onClick(View view) {
        // The keyboard is closed on every handled click, including before a pop-up opens.
        BaseTools.closeKeyBord(getActivity());
        switch (view.getId()) {
            case R.id.tv_sign_course_query_star:
                if (dateSelectWindowStar == null) {
                    dateSelectWindowStar = new DateSelectWindow(getActivity());
                }
                dateSelectWindowStar.showAsDropDown(activitySignCourseQuery);
                break;
            case R.id.tv_sign_course_query_end:
                if (dateSelectWindowEnd == null) {
                    dateSelectWindowEnd = new DateSelectWindow(getActivity());
                }
                dateSelectWindowEnd.showAsDropDown(activitySignCourseQuery);
                break;
            case R.id.tv_sign_course_query_search:
                Bundle bundle = new Bundle();
                // The checks run in order: people, start time, end time. The first failure shows a
                // toast and stops without leaving the screen.
                if (TextUtils.isEmpty(jsonString)||jsonString.equals("[]")){
                    ToastUtil.showShort(getActivity(), getString(R.string.select_sign_in_people));
                    return;
                }
                bundle.putString("json_string",jsonString);
                String star_time = tvSignCourseQueryStar.getText().toString();
                String end_time = tvSignCourseQueryEnd.getText().toString();
                if (TextUtils.isEmpty(star_time)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.input_please_select_start_time));
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.input_please_select_end_time));
                    return;
                }
                SignEntity signEntity = new SignEntity();
                // Display times are converted by BaseTools.dataToString before they go into the
                // SignEntity, which the next screen receives under "signEntity".
                signEntity.setSign_in_start(BaseTools.dataToString(star_time));
                signEntity.setSign_in_end(BaseTools.dataToString(end_time));
                signEntity.setSign_in_type(state);
                bundle.putSerializable("signEntity", signEntity);
                // The keyword is trimmed and always put, as "" when blank, so the bundle always
                // carries a keyword string.
                String keyword=tvSignCourseQueryCourse.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    bundle.putString("keyword", "");
                }else{
                    bundle.putString("keyword", keyword);
                }
                if (state == 2) {
                    readyGo(SignCourseQureyListActivity.class, bundle);
                } else {
                    readyGo(SignSearchActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the matching request and result update the list. jsonString is replaced before
        // parsing, so if parsing fails the grid keeps its old entries while a later search sends
        // the new text.
        if (requestCode == REQUEST_CODE && resultCode == SignQueryFragment.HIERARCHY_RESULT_CODE) {
            jsonString = data.getStringExtra("json_string");
            try {
                List<LevelData> levelDataList = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(levelDataList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
