/*
 * Shows the audit states of one record whose id arrives in the launch extras. getBundleExtras
 * reads the id, and initViewsAndEvents sets up the list and adapter. loadData then requests the
 * audit info for that id and either hands the parsed entries to TjcjdxAuditStateAdapter or shows
 * the empty or error state.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjcjdxAuditEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxAuditStateActivity extends BaseActivity {
    @BindView(R.id.rv_tjcjdx_audit_state_list)
    RecyclerView rvTjcjdxAuditStateList;

    /**
     * Record id taken from the "id" extra. It is null if the extra is absent and is then passed as
     * is to the audit-info request.
     */
    private String cid;

    private TjcjdxAuditStateAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("审核状态");
        rvTjcjdxAuditStateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTjcjdxAuditStateList.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not join a parent's nested scroll.
        rvTjcjdxAuditStateList.setNestedScrollingEnabled(false);
        adapter = new TjcjdxAuditStateAdapter(this);
        rvTjcjdxAuditStateList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getCourseAuditInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                // Entries are read from the array under the "info" key. A null or empty list shows
                // the empty state and leaves the adapter untouched.
                List<TjcjdxAuditEntity> tjcjdxAuditList = FastJsonTo.StringToList(TjcjdxAuditStateActivity.this, result, TjcjdxAuditEntity.class, "info");
                if (tjcjdxAuditList != null && tjcjdxAuditList.size() > 0) {
                    adapter.setData(tjcjdxAuditList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_audit_state;
    }
}
