/*
 * Shows the people of one sign-in as a paged list. getBundleExtras takes the SignEntity and a type
 * from the intent, and initViewsAndEvents sets up a vertical XRecyclerView with
 * SignPeopleItemAdapter. loadData fetches page 1 with loading, empty and error states, and
 * onLoadMore appends later pages. Both requests share page, which tracks the highest page
 * requested and is rolled back when a load-more fails.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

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
 * 签到人员列表
 */
public class SignPeopleListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_people_list)
    XRecyclerView xRecyclerViewPeopleList;
    @BindView(R.id.activity_sign_people_list)
    RelativeLayout activitySignPeopleList;
    private SignEntity signEntity;
    /**
     * Sent to SignApiPresent.getSignInUser with every request; 2 is used when the intent carries
     * no type.
     */
    private int type = 2;
    SignPeopleItemAdapter adapter;
    int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        type = extras.getInt("type", 2);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_people_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.look_sign_people);
        xRecyclerViewPeopleList.setLayoutManager(new LinearLayoutManager(SignPeopleListActivity.this,
                LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, so onRefresh can stay empty, while the loading listener still
        // lets onLoadMore run.
        xRecyclerViewPeopleList.setPullRefreshEnabled(false);
        xRecyclerViewPeopleList.setLoadingListener(this);
        adapter = new SignPeopleItemAdapter(this);
        xRecyclerViewPeopleList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Resets page so the next onLoadMore asks for page 2; this request itself passes 1
        // directly.
        page = 1;
        HttpPost.getStringData(this, SignApiPresent.getSignInUser(signEntity, type, 1),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        List<SignEntity> list = FastJsonTo.StringToList(SignPeopleListActivity.this, data, SignEntity.class);
                        // A null or empty first page switches to the empty state and leaves the
                        // adapter untouched. Otherwise the rows go to setData, while later pages
                        // go to addData.
                        if (list != null && list.size() > 0) {
                            adapter.setData(list);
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

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the new number is sent; after page 1 this asks for
        // page 2.
        page++;
        HttpPost.getStringData(this, SignApiPresent.getSignInUser(signEntity, type, page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        List<SignEntity> list = FastJsonTo.StringToList(SignPeopleListActivity.this, data, SignEntity.class);
                        // An empty later page marks the list as having no more data instead of
                        // showing the empty state, so the rows already shown stay.
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                            xRecyclerViewPeopleList.loadMoreComplete();
                        } else {
                            xRecyclerViewPeopleList.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // Rolls back the increment so a retry asks for the same page: if page 2
                        // fails, page returns to 1 and the next load-more requests 2 again.
                        page--;
                        ToastUtil.showShort(SignPeopleListActivity.this, error);
                        xRecyclerViewPeopleList.loadMoreComplete();
                    }

                    // Left empty so a load-more does not cover the list with the loading state the
                    // way loadData does.
                    @Override
                    public void before() {

                    }
                });
    }
}
