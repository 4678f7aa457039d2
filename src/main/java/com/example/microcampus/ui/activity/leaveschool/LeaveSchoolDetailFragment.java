/*
 * Shows one leave-school process entry. initViewsAndEvents reads "id" and "userId" from the
 * fragment arguments, and loadData later sends both to request the process data. The reply fills
 * the name, the status and the pre-remark texts. Its remark field, itself a JSON array of the same
 * entity type, fills a RecyclerView whose height is set to 2/5 of the screen.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 离校页面
 */

public class LeaveSchoolDetailFragment extends BaseFragment {

    @BindView(R.id.tv_leave_school_detail_name)
    TextView tvLeaveSchoolDetailName;
    @BindView(R.id.tv_leave_school_detail_state)
    TextView tvLeaveSchoolDetailState;
    @BindView(R.id.tv_leave_school_detail_preRemark)
    TextView tvLeaveSchoolDetailPreRemark;
    @BindView(R.id.recyclerView_leave_school_detail_remark)
    RecyclerView recyclerViewLeaveSchoolDetailRemark;
    /**
     * Set from the "id" argument without a default, so it becomes null if the key is absent.
     */
    private String id="";
    private int stuId=0;
    private LeaveSchoolDetailAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            id=bundle.getString("id");
            stuId=bundle.getInt("userId",0);
        }
        recyclerViewLeaveSchoolDetailRemark.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewGroup.LayoutParams params=recyclerViewLeaveSchoolDetailRemark.getLayoutParams();
        // Integer arithmetic: a 1920 px screen gives 1920*2/5 = 768 px for the remark list.
        params.height= ScreenUtil.getScreenHeight()*2/5;
        recyclerViewLeaveSchoolDetailRemark.setLayoutParams(params);

        adapter=new LeaveSchoolDetailAdapter();
        recyclerViewLeaveSchoolDetailRemark.setAdapter(adapter);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_school_detail;
    }

    @Override
    protected void loadData() {
        // The before hook is left empty, so no loading page is shown for this request.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.GetStuProcess(id,stuId), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                LeaveSchoolDetailEntity entity= FastJsonTo.StringToObject(getActivity(),result,LeaveSchoolDetailEntity.class);
                // A null entity leaves every view unchanged.
                if(entity!=null){
                    if(!TextUtils.isEmpty(entity.getPro_name())){
                        tvLeaveSchoolDetailName.setText(entity.getPro_name());
                    }else {
                        tvLeaveSchoolDetailName.setText("");
                    }

                    // Only status 1 shows the "未完成" label; every other value clears the text.
                    if (1==entity.getStatus()){
                        tvLeaveSchoolDetailState.setText("未完成");
                    }else {
                        tvLeaveSchoolDetailState.setText("");
                    }

                    // The remark string is parsed as a list; a null or empty result leaves the
                    // adapter's previous list in place.
                    if (!TextUtils.isEmpty(entity.getRemark())){
                        List<LeaveSchoolDetailEntity> list= JSON.parseArray(entity.getRemark(), LeaveSchoolDetailEntity.class);
                        if(list!=null&&list.size()>0){
                            adapter.setList(list);
                        }
                    }
                    if(!TextUtils.isEmpty(entity.getPre_remark())){
                        tvLeaveSchoolDetailPreRemark.setText(entity.getPre_remark());
                    }else {
                        tvLeaveSchoolDetailPreRemark.setText("");
                    }
                }
            }

            @Override
            public void fail(String result) {
                // On failure the message is toasted and the views keep whatever they showed
                // before.
                ToastUtil.showShort(getActivity(),result);
            }

            @Override
            public void before() {

            }
        });
    }
}
