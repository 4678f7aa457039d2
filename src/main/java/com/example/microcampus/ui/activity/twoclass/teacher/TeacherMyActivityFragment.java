/*
 * Lists a teacher's activities for one label in an XRecyclerView that supports pull-to-refresh and
 * load-more. label_id comes from the fragment arguments, and page tracks the last requested page.
 * loadData fetches the current page with loading and error screens, onRefresh fetches page 1
 * again, and onLoadMore appends the next page. Every request goes through TwoClassHttpPost with
 * TwoClassApiPresent.TeaGetList, and the reply is parsed into TwoClassDetailsEntity items. A
 * String event on EventBus triggers a refresh, and a row click opens either a details screen or a
 * video screen depending on the item's file type.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyTeacherVideoActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherMyActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener{


    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerView_myapplication;
    /**
     * Created in initViewsAndEvents; filled or extended by all three loaders.
     */
    TeacherMyActivityAdapter adapter;
    /**
     * Page number of the most recent list request, starting at 1.
     */
    private int page=1;
    /**
     * Label whose activities are listed. It stays empty when the fragment has no arguments.
     */
    private String label_id="";
    @BindView(R.id.ll_not_data)
    LinearLayout not_data;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep a reference to the destroyed fragment.
        EventBus.getDefault().register(this);

        Bundle bundle=getArguments();
        if (bundle!=null){
            // getString returns null when the key is absent, which replaces the empty default.
            label_id=bundle.getString("label_id");
        }
        xRecyclerView_myapplication.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));

        adapter=new TeacherMyActivityAdapter(getActivity());
        xRecyclerView_myapplication.setLoadingListener(this);
        xRecyclerView_myapplication.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherMyActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int p) {
                Bundle bundle1 = new Bundle();
                // Both target screens receive the item's id under the key "id".
                bundle1.putString("id", adapter.getDataSource().get(p).getId());

                // Items with a non-"0" file type open the video page
                if (TextUtils.isEmpty(adapter.getDataSource().get(p).getFile_type())){
                    readyGo(TeacherActivityDetailsActivity.class, bundle1);
                }else if (!"0".equals(adapter.getDataSource().get(p).getFile_type())){
                    readyGo(TjtdxyTeacherVideoActivity.class, bundle1);
                }else{
                    readyGo(TeacherActivityDetailsActivity.class, bundle1);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editDataEvent(String str) {
        // Only this exact string triggers a refresh; any other String posted on the bus is
        // ignored. The handler runs on the main thread, so the adapter can be updated directly.
        if (str.equals("TActivityAddTwoActivity")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void loadData() {
        // Unlike the refresh and load-more requests, this one drives the fragment's loading,
        // success and error states through showLoading, showSuccess and showError.
        TwoClassHttpPost.getStringData(TeacherMyActivityFragment.this,TwoClassApiPresent.TeaGetList(label_id,page),new SuccessLoadingListenter() {
            @Override
            public void success(String suc) {
                // showSuccess runs before parsing, so an empty reply still leaves the success
                // state shown, with the empty-state view on top.
                showSuccess();
                List<TwoClassDetailsEntity> twoClassDetailsEntities= FastJsonTo.StringToList(getActivity(),suc, TwoClassDetailsEntity.class);
                // A null or empty result clears the adapter before showing the empty-state view,
                // so old rows do not stay visible behind it.
                if (twoClassDetailsEntities!=null&&twoClassDetailsEntities.size()>0){
                    not_data.setVisibility(View.GONE);
                    adapter.setData(twoClassDetailsEntities);
                }else{
                    adapter.clearData();
                    not_data.setVisibility(View.VISIBLE);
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
        // Resets paging so that a later load-more asks for page 2.
        page=1;
        TwoClassHttpPost.getStringData(TeacherMyActivityFragment.this,
                TwoClassApiPresent.TeaGetList(label_id,1),new SuccessLoadingListenter() {
                    @Override
                    public void success(String suc) {
                        List<TwoClassDetailsEntity> twoClassDetailsEntieties= FastJsonTo.StringToList(getActivity(),
                                suc, TwoClassDetailsEntity.class);
                        if (twoClassDetailsEntieties!=null&&twoClassDetailsEntieties.size()>0){
                            not_data.setVisibility(View.GONE);
                            adapter.setData(twoClassDetailsEntieties);
                        }else{
                            adapter.clearData();
                            not_data.setVisibility(View.VISIBLE);
                        }
                        // refreshComplete is called on both success and failure, so the
                        // pull-to-refresh header stops in either case.
                        xRecyclerView_myapplication.refreshComplete();
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                        xRecyclerView_myapplication.refreshComplete();
                    }

                    @Override
                    public void before() {

                    }
                });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, rolled back on failure and not on an empty result.
        page++;
        TwoClassHttpPost.getStringData(TeacherMyActivityFragment.this,
                TwoClassApiPresent.TeaGetList(label_id,page),new SuccessLoadingListenter() {
                    @Override
                    public void success(String suc) {
                        List<TwoClassDetailsEntity> TwoClassDetailsEntity= FastJsonTo
                                .StringToList(getActivity(),suc, TwoClassDetailsEntity.class);
                        if (TwoClassDetailsEntity!=null&&TwoClassDetailsEntity.size()>0){

                            adapter.addData(TwoClassDetailsEntity);
                            xRecyclerView_myapplication.loadMoreComplete();
                        }else{
                            // An empty page marks the end of the list; loadMoreComplete is not
                            // called on this path.
                            xRecyclerView_myapplication.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // Rolls page back so the next load-more asks for the same page again: if
                        // page 3 fails, page returns to 2, and the next call requests 3.
                        page--;
                        showError(error);
                        xRecyclerView_myapplication.loadMoreComplete();
                    }

                    @Override
                    public void before() {

                    }
                });
    }
}
