/*
 * Lists the collection items for one label in an XRecyclerView, either as a vertical list or as a
 * two-column grid chosen by the "type" argument. loadData and onRefresh request the current page
 * (1 at first) and replace dataList, while onLoadMore requests the next page and appends to it.
 * The shared page counter ties the three requests together. Tapping an item opens the detail
 * screen when its file_type is "0", and otherwise opens the voice/video screen with the type
 * passed on.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
  馆藏
 */
public class HistoryMuseumFragment extends BaseFragment implements XRecyclerView.LoadingListener{

    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;
    @BindView(R.id.ll_not_data)
    LinearLayout not_data;
    /**
     * Label sent with every list request; "0" is used when there are no arguments or no "id"
     * entry.
     */
    private String label_id="0";
    private int page=1;
    private TwoClassHomeAdapter adapter;
    /**
     * Stays "0" (list) without arguments, but becomes null when arguments exist without "type",
     * which then selects the grid.
     */
    private String layoutType="0";//0:线性 其他：网格
    /**
     * The single list given to the adapter; click positions index into it.
     */
    private List<TwoClassHomeEntity> dataList=new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            label_id=bundle.getString("id","0");//获取标签ID
            layoutType=bundle.getString("type");//获取类型
        }
        adapter=new TwoClassHomeAdapter(getActivity());
        // Comparing from the literal avoids a null check on layoutType.
        if ("0".equals(layoutType)){
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        }else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(getActivity(),2));//网格显示
        }
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                //进入详情页
                if ("0".equals(dataList.get(position).getFile_type())){
                    Bundle bundle= new Bundle();
                    bundle.putString("id",dataList.get(position).getId());
                    readyGo(HistoryMuseumDetailActivity.class,bundle);
                }else {
                    Bundle bundle= new Bundle();
                    bundle.putString("id",dataList.get(position).getId());
                    bundle.putString("type",dataList.get(position).getFile_type());
                    readyGo(TwoClassVoiceAndVideoActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Uses the current page, which starts at 1; before() does nothing, so no loading state is
        // shown.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomList(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<TwoClassHomeEntity>list= FastJsonTo.StringToList(getActivity(),str,TwoClassHomeEntity.class);
                // An empty or unparsable reply shows the no-data view but leaves the previous
                // items in place.
                if (list!=null&&list.size()>0){
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }else {
                    not_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(),error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more request page 2.
        page=1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomList(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<TwoClassHomeEntity>list= FastJsonTo.StringToList(getActivity(),str,TwoClassHomeEntity.class);
                if (list!=null&&list.size()>0){
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }else {
                    not_data.setVisibility(View.VISIBLE);
                }
                // Called on both paths so the pull-to-refresh header always closes.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(getActivity(),error);
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; for example, page 1 becomes 2 and page 2 is
        // requested, and on failure it drops back to 1 so a retry asks for page 2 again.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomList(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<TwoClassHomeEntity>list= FastJsonTo.StringToList(getActivity(),str,TwoClassHomeEntity.class);
                if (list!=null&&list.size()>0){
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                }else {
                    // An empty page marks the list as ended; page keeps the empty page's number
                    // until a refresh resets it.
                    xRecyclerViewTwoClassLabel.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(getActivity(),error);
            }

            @Override
            public void before() {

            }
        });

    }
}
