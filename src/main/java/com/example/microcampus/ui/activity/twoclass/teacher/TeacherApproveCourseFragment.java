/*
 * Shows a paged list of entries for a teacher, fetched with TwoClassApiPresent.TeaIndex using 1 as
 * its second argument, in an XRecyclerView that drives paging. loadData does the first fetch and
 * shows the base fragment's loading, empty and error states. onRefresh refetches page 1, and
 * onLoadMore appends the next page; both report back to the list so its indicators stop. Tapping a
 * row opens TeacherEnrolReviewActivity with the row's id, and a result of 302 on request 301
 * reloads the list.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TeacherApproveCourseFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;
    private TeacherMyActivityAdapter adapter;
    /**
     * Last page requested. loadData and onRefresh reset it to 1, and onLoadMore moves it.
     */
    private int page = 1;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_teacher_approve;
    }

    @Override
    protected void initViewsAndEvents() {
        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new TeacherMyActivityAdapter(getContext());
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);

        // Only setClick is overridden here; it passes the tapped row's id in the bundle under the
        // key "id".
        adapter.setOnItemClickListener(new TeacherMyActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int potis) {
                Bundle bundle = new Bundle();
                bundle.putString("id",adapter.getDataSource().get(potis).getId());
                readyGoForResult(TeacherEnrolReviewActivity.class,301,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page =1;
        // Re-enables load-more before the fresh fetch, since an earlier onLoadMore may have marked
        // the list as finished after an empty page.
        rvTeacherApproveList.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<TwoClassDetailsEntity> twoClassDetailsEntities = FastJsonTo.StringToList(getActivity(), data,  TwoClassDetailsEntity.class, "list");
                // A null or empty list leaves the adapter's data unchanged and calls showEmpty.
                if (twoClassDetailsEntities != null && twoClassDetailsEntities.size() > 0 ) {
                    adapter.setData(twoClassDetailsEntities);
                }else {
                    showEmpty();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 301 paired with result 302 reloads; any other result, including a cancelled
        // screen, leaves the list as it is.
        if (requestCode == 301 && resultCode == 302){
            loadData();
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<TwoClassDetailsEntity> twoClassDetailsEntities = FastJsonTo.StringToList(getActivity(), data, TwoClassDetailsEntity.class, "list");
                if (twoClassDetailsEntities != null && twoClassDetailsEntities.size() > 0 ) {
                    adapter.setData(twoClassDetailsEntities);
                }else {
                    showEmpty();
                }
                // refreshComplete runs on both success and failure, so the pull-to-refresh
                // indicator stops either way.
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                rvTeacherApproveList.refreshComplete();
                showError(error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so the call asks for the next page, and fail steps
        // it back. After a failed request for page 3, the next scroll asks for page 3 again.
        page ++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(page,1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                List<TwoClassDetailsEntity> twoClassDetailsEntities = FastJsonTo.StringToList(getActivity(), data,  TwoClassDetailsEntity.class, "list");
                if (twoClassDetailsEntities != null && twoClassDetailsEntities.size() > 0 ) {
                    adapter.addData(twoClassDetailsEntities);
                    rvTeacherApproveList.loadMoreComplete();
                }else {
                    // An empty or unparseable page marks the list as having no more pages;
                    // loadData clears this mark again.
                    rvTeacherApproveList.setNoMore(true);
                }
            }


            @Override
            public void fail(String error) {
                page --;
                rvTeacherApproveList.loadMoreComplete();
                ToastUtil.showShort(getActivity(),error);
            }
        });
    }
}
