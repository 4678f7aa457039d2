/*
 * Lets the user pick a school from a list loaded from the server, with live search, and then
 * either hands the school back to the caller or opens registration. loadData fills a master list
 * (list_schools) and a shown list (list_show_schools). The adapter draws only the shown list. The
 * watcher rebuilds the shown list from the master list on every keystroke. onItemClick reads from
 * the shown list, so tap positions always match the filtered rows on screen. isNewlogin decides
 * whether a tap returns a result or opens the next screen. flag decides which request loads the
 * schools.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 选择学校选择学校
 */
public class SelectSchoolActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.listview_schools)
    ListView listviewSchools;

    @BindView(R.id.tv_show_emty)
    TextView tvShowEmty;
    @BindView(R.id.tv_search_cancle)
    TextView tvSearchCancle;


    /**
     * list_schools holds every school from the last load. list_show_schools is the same object the
     * adapter was built with, so it must only be changed in place with clear and add. Reassigning
     * it would leave the ListView drawing the old list.
     */
    private List<SchoolsEntity> list_schools = new ArrayList<SchoolsEntity>();//所有的
    private List<SchoolsEntity> list_show_schools = new ArrayList<SchoolsEntity>();//显示的
    private SchoolsAdapter adapter;
    /**
     * When true, a tap returns the school to the caller with SCHOOL_CALLBACK; when false, it opens
     * RegisterActivity with the school instead.
     */
    private boolean isNewlogin = false;

    /**
     * Result code passed to setResult; the caller compares it with this value and reads the
     * "SchoolEntity" extra.
     */
    public static final int SCHOOL_CALLBACK = 1;

    private int flag = 0;//0是登录，1是注册

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Bundle returns false and 0 for keys that were not put, so a caller that sets neither key
        // gets the login request and the open-registration tap behaviour.
        isNewlogin = extras.getBoolean("newlogin");//是否新登录
        flag = extras.getInt("flag");//区分是登录界面还是注册界面
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_select_school;
    }


    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.selectschool);
        tvShowEmty.setVisibility(View.GONE);
        tvSearchCancle.setVisibility(View.GONE);

        // The adapter keeps a reference to list_show_schools, so any change to that list only
        // shows after notifyDataSetChanged.
        adapter = new SchoolsAdapter(SelectSchoolActivity.this, list_show_schools);
        listviewSchools.setAdapter(adapter);
        edtSearch.addTextChangedListener(new watcher());

        listviewSchools.setOnItemClickListener(this);

    }

    @Override
    protected void loadData() {

        // The two branches differ only in the request parameters; their success, fail and before
        // handlers do the same work.
        if (flag == 0) {
            //调用登录接口，返回学校列表
            HttpPost.getStringData(SelectSchoolActivity.this, LoginApiPresent.getSchoolListParams(), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    showSuccess();

                    List<SchoolsEntity> schoolList = FastJsonTo.StringToList(SelectSchoolActivity.this, s, SchoolsEntity.class, "data");

                    // Both lists are cleared before refilling, so a second load replaces the rows
                    // instead of appending duplicates.
                    list_schools.clear();
                    list_show_schools.clear();

                    if (schoolList != null) {
                        list_schools.addAll(schoolList);
                        list_show_schools.addAll(schoolList);
                        adapter.notifyDataSetChanged();
                    }
                    // A null parse result and an empty "data" array both leave list_schools empty
                    // and show the empty-state page.
                    if (list_schools.size() == 0) {
                        showEmpty(getString(R.string.selectschool_empty),0);
                    }
                }

                @Override
                public void fail(String err) {
                    showError(err);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });


        } else {
            //调用注册接口，返回学校列表
            HttpPost.getStringData(SelectSchoolActivity.this, LoginApiPresent.getSchoolListParamsByReg(), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    showSuccess();

                    List<SchoolsEntity> schoolList = FastJsonTo.StringToList(SelectSchoolActivity.this, s, SchoolsEntity.class, "data");

                    list_schools.clear();
                    list_show_schools.clear();

                    if (schoolList != null) {
                        list_schools.addAll(schoolList);
                        list_show_schools.addAll(schoolList);
                        adapter.notifyDataSetChanged();
                    }
                    if (list_schools.size() == 0) {
                        showEmpty(getString(R.string.selectschool_empty),0);
                    }
                }

                @Override
                public void fail(String err) {
                    showError(err);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts rows of the filtered list, so it must index list_show_schools, not
        // list_schools.
        if (isNewlogin) {
            Intent intent = new Intent();
            intent.putExtra("SchoolEntity", list_show_schools.get(position));
            setResult(SCHOOL_CALLBACK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SchoolEntity", list_show_schools.get(position));
            readyGo(RegisterActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_search_cancle)
    public void onClick() {
        // Setting empty text fires onTextChanged, which hides this cancel button and copies the
        // whole master list back into the shown list.
        edtSearch.setText("");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    /**
     * 输入文字监听
     */
    class watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit. It rebuilds the shown list from scratch, so deleting characters
            // widens the results again.
            String searchString = s.toString();
            if (TextUtils.isEmpty(searchString)){
                tvSearchCancle.setVisibility(View.GONE);
            } else{
                tvSearchCancle.setVisibility(View.VISIBLE);
            }

            // 按字面匹配，避免输入中的正则特殊字符导致异常
            Pattern pattern = Pattern.compile(searchString, Pattern.LITERAL);
            // Clearing first keeps the shown list an ordered subset of list_schools with no
            // repeats.
            list_show_schools.clear();

            for (int i = 0; i < list_schools.size(); i++) {

                SchoolsEntity entity = list_schools.get(i);
                // find matches the text anywhere in the name. For example, "Normal" keeps "Beijing
                // Normal University" but drops "Beijing University". An empty search string
                // matches every name.
                if (pattern.matcher(entity.getName()).find()){
                    list_show_schools.add(entity);
                }
            }

            adapter.notifyDataSetChanged();

            // This label only reports that a search found nothing. An empty server result is
            // handled separately by showEmpty in loadData.
            if(list_show_schools.size() == 0){
                tvShowEmty.setVisibility(View.VISIBLE);
            } else {
                tvShowEmty.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
