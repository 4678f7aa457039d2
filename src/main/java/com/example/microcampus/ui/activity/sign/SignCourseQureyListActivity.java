/*
 * Lists sign-in records matching a search and opens the detail screen that fits each record.
 * Launch extras supply the search entity, a JSON filter, an id and a type, and every request
 * passes these to searchSignInData with a page number. loadData and pull-to-refresh both fetch
 * page 1 and replace the list, while load-more appends the next page, and the page counter is
 * shared across the three.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 签到检索列表界面
 */

public class SignCourseQureyListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course_qurey_list;
    }

    SignEntity signEntity;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    SignListItemAdapter signListItemAdapter;

    /**
     * Search inputs from the launch bundle, reused unchanged for every page request; type falls
     * back to 2 when the extra is absent.
     */
    String jsonStr;
    String search_id;
    int type = 2;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // signEntity is required: initViewsAndEvents reads its sign_in_type without a null check.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        jsonStr = extras.getString("json_string");
        search_id = extras.getString("id");
        type = extras.getInt("type", 2);
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Sign-in types 0, 1 and 2 pick the course, activity or dormitory title; any other value
        // keeps the default toolbar text.
        if(signEntity.getSign_in_type() == 0){
            toolbarTitle.setText(R.string.course_sign_query);
        }
        if(signEntity.getSign_in_type() == 1){
            toolbarTitle.setText(R.string.activity_sign_query);
        }
        if(signEntity.getSign_in_type() == 2){
            toolbarTitle.setText(R.string.dormitory_course_sign);
        }

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        signListItemAdapter = new SignListItemAdapter(this);
        xRecyclerView.setAdapter(signListItemAdapter);

        signListItemAdapter.setRecItemClick(new RecyclerItemCallback<SignEntity, SignListItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);

                // The tapped record, not the search entity, is passed on; this local shadows the
                // field.
                SignEntity signEntity = signListItemAdapter.getDataSource().get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("signEntity", signEntity);
                // Type 2 always opens the dormitory view; types 1 and 0 open the course view when
                // activity_type is 0 and the face-to-face view otherwise. A record of any other
                // type opens nothing.
                if(signEntity.getSign_in_type() == 2){
                    readyGo(SignDormitoryShowActivity.class, bundle);
                }else if(signEntity.getSign_in_type() == 1){
                    if(signEntity.getActivity_type() == 0){
                        readyGo(SignCourseShowActivity.class, bundle);
                    }else{
                        readyGo(SignFaceToFaceShowActivity.class, bundle);
                    }
                }else if(signEntity.getSign_in_type() == 0){
                    if(signEntity.getActivity_type() == 0){
                        readyGo(SignCourseShowActivity.class, bundle);
                    }else{
                        readyGo(SignFaceToFaceShowActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Last page requested; reset to 1 by loadData and onRefresh, advanced by onLoadMore.
     */
    private int page = 1;

    @Override
    protected void loadData() {
        page = 1;
        // Page 1 is sent as a literal, matching the reset counter; a null or empty result shows
        // the search-empty placeholder instead of clearing the adapter.
        HttpPost.getStringData(this, SignApiPresent.searchSignInData(signEntity, 1, jsonStr, search_id, type), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<SignEntity> signEntities = FastJsonTo.StringToList(SignCourseQureyListActivity.this, s, SignEntity.class);
                if(signEntities != null && signEntities.size() > 0){
                    signListItemAdapter.setData(signEntities);
                }else{
                    showEmpty(getString(R.string.search_data_empty), R.mipmap.ic_search_empty);
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Unlike loadData it shows no loading state, and refreshComplete runs on both paths so the
        // pull indicator always stops.
        HttpPost.getStringData(this, SignApiPresent.searchSignInData(signEntity, 1, jsonStr, search_id, type), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<SignEntity> signEntities = FastJsonTo.StringToList(SignCourseQureyListActivity.this, s, SignEntity.class);
                if(signEntities != null && signEntities.size() > 0){
                    signListItemAdapter.setData(signEntities);
                }else{
                    showEmpty();
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String s) {
                showError(s);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request and decremented on failure.
        page++;
        // Example: after loadData page is 1, so the first load-more asks for page 2; if that fails
        // the counter returns to 1 and the next attempt asks for page 2 again.
        HttpPost.getStringData(this, SignApiPresent.searchSignInData(signEntity, page, jsonStr, search_id, type), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<SignEntity> signEntities = FastJsonTo.StringToList(SignCourseQureyListActivity.this, s, SignEntity.class);
                if(signEntities != null && signEntities.size() > 0){
                    // Results are appended to the existing list; an empty page marks the list
                    // exhausted through setNoMore instead.
                    signListItemAdapter.addData(signEntities);
                    xRecyclerView.loadMoreComplete();
                }else{
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String s) {
                page--;
                ToastUtil.showShort(SignCourseQureyListActivity.this, s);
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
