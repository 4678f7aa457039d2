/*
 * Lists IM groups with header rows for searching and creating groups. loadData, and onResume after
 * the first successful load, call getData. getData fetches groups through ChatManager.getFavGroups
 * and refills mList in place. It then calls sortGroupList, which puts pinned groups first and
 * refreshes the adapter that shares mList. Last it calls checkGroupId, which compares the fetched
 * groups with a snapshot in local storage, uploads joins, leaves and renames, and replaces the
 * snapshot only when the server accepts them.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupsCallback;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.GroupControlEntity;
import com.example.microcampus.entity.ImGroupListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//群组列表
public class ImGroupListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_im_group_list)
    XRecyclerView rvGroupList;
    /**
     * Inflated with a null parent in initViewsAndEvents and added as the list header, so the
     * search and new-group rows scroll with the groups.
     */
    View groupListHeader;
    LinearLayout llFindParent;
    RelativeLayout rlNewGroupParent;
    //最上面的新建群组点击展开
    RelativeLayout rlNewGroupOpenParent;

    /**
     * The adapter is given this same list object. Every update clears and refills it in place so
     * the adapter sees the change; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private ImGroupListAdapter mAdapter;
    private List<ImGroupListEntity> mList;
    /**
     * Stays true until the first successful fetch, and onResume does not refetch while it is true.
     * The first load therefore comes only from loadData, and if that first fetch fails, later
     * resumes do not reload.
     */
    private boolean isFirst = true;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_list;
    }

    /**
     * Pull-to-refresh and load-more are turned off, so the list reloads only through getData.
     */
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_group_list_title);

        groupListHeader = LayoutInflater.from(ImGroupListActivity.this).inflate(R.layout.item_im_group_list_header, null);

        llFindParent = groupListHeader.findViewById(R.id.ll_im_group_list_header_find);
        llFindParent.setOnClickListener(this);

        rlNewGroupParent = groupListHeader.findViewById(R.id.rl_im_group_list_new_parent);
        rlNewGroupOpenParent = groupListHeader.findViewById(R.id.rl_im_group_list_new_open_parent);
        rlNewGroupParent.setOnClickListener(this);

        rvGroupList.setPullRefreshEnabled(false);
        rvGroupList.setLoadingMoreEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ImGroupListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroupList.setLayoutManager(linearLayoutManager);
        rvGroupList.addHeaderView(groupListHeader);
        rvGroupList.addItemDecoration(new RecyclerViewItemDecoration());

        mList = new ArrayList<>();
        mAdapter = new ImGroupListAdapter(ImGroupListActivity.this, mList);
        rvGroupList.setAdapter(mAdapter);
    }


    /**
     * 非第一次进入时重新加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            getData();
        }
    }

    /*
        把固定的群放在顶部
     */
    private void sortGroupList() {
        // Example: mList holds ids 1, 2 and 3 and the stored set is {"3"}. The first pass yields
        // [3] and marks it solid, and the second pass appends 1 and 2, giving [3, 1, 2]. Pinned
        // groups keep their fetched order.
        List<ImGroupListEntity> afterSortList = new ArrayList<>();

        // Pinned ids are stored as strings, so each long id is compared through String.valueOf. An
        // empty or absent set skips the first pass and keeps the fetched order.
        Set<String> dataSet = (Set<String>) GetData.get(ImGroupListActivity.this, Constants.TEAM_GROUP_KEY, new HashSet<String>());
        if (dataSet != null && dataSet.size() > 0) {

            for (ImGroupListEntity entity : mList) {
                if (dataSet.contains(String.valueOf(entity.getId()))) {
                    entity.setSolid(true);
                    afterSortList.add(entity);
                }
            }
        }

        for (ImGroupListEntity entity : mList) {
            if (!afterSortList.contains(entity)) {
                afterSortList.add(entity);
            }
        }

        mList.clear();
        mList.addAll(afterSortList);

        LogUtil.e(TAG, "afterSortList: " + mList.toString());

        mAdapter.notifyDataSetChanged();
        // showSuccess is reached only after a successful fetch has been sorted; a failure ends the
        // loading state through showError instead.
        showSuccess();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        getData();
    }

    /**
     * Shows the loading state, then fetches asynchronously. Each callback ends the loading state:
     * success through sortGroupList and failure through showError.
     */
    private void getData() {
        showLoading();
        ChatManager.Instance().getFavGroups(new GetGroupsCallback() {
            @Override
            public void onSuccess(List<GroupInfo> groupInfos) {
                isFirst = false;
                // The same groups are built twice: as ImGroupListEntity for display and as
                // GroupControlEntity for the upload diff.
                List<GroupControlEntity> curList = new ArrayList<>();
                mList.clear();
                for (GroupInfo groupInfo : groupInfos) {
                    // Group targets must be decimal strings, because Long.parseLong throws
                    // NumberFormatException otherwise.
                    mList.add(new ImGroupListEntity(Long.parseLong(groupInfo.target), groupInfo.name));
                    GroupControlEntity entity = new GroupControlEntity();
                    entity.setTribe_id(Long.parseLong(groupInfo.target));
                    entity.setTribe_name(groupInfo.name);
                    curList.add(entity);
                }
                // curList is built separately from mList, so the diff keeps fetched order and is
                // not affected by pinning.
                sortGroupList();
                checkGroupId(curList);
            }

            @Override
            public void onFail(int errorCode) {
                showError(String.valueOf(errorCode));
            }
        });
    }

    /*
        对比当前群列表与本地保存的群列表,有变化时上传
     */
    private void checkGroupId(final List<GroupControlEntity> mCurList) {

        // The snapshot is the JSON of the last accepted list. An empty string means there is no
        // snapshot yet, so every fetched group counts as newly joined.
        List<GroupControlEntity> spList;
        String spSaveData = (String) GetData.get(this, Constants.ALIBAICHUAN_SP_GROUP_ENTITY, "");
        if (!TextUtils.isEmpty(spSaveData)) {
            spList = JSON.parseArray(spSaveData, GroupControlEntity.class);
        } else {
            spList = new ArrayList<>();
        }
        //获取到已添加的所有群ID
        Set<Long> tribeIdSet = new HashSet<>();
        // A HashSet has no fixed iteration order, so the order of saveList can differ between
        // runs.
        for (GroupControlEntity entity : mCurList) {
            tribeIdSet.add(entity.getTribe_id());
        }
        for (GroupControlEntity entity : spList) {
            tribeIdSet.add(entity.getTribe_id());
        }

        //进行更新
        List<GroupControlEntity> saveList = new ArrayList<>();
        // Example: the snapshot holds {1,"A"} and {2,"B"}, and the fetch returns {2,"B2"} and
        // {3,"C"}. Id 1 appears only in the snapshot, so it is queued with an out_date. Id 2 is in
        // both lists with a new name, so {2,"B2"} is queued. Id 3 is new and is queued as fetched,
        // giving three uploads.
        for (long tribeId : tribeIdSet) {
            boolean isInCurList = false;
            boolean isInSpList = false;
            for (GroupControlEntity entity : mCurList) {
                if (entity.getTribe_id() == tribeId) {
                    isInCurList = true;
                    break;
                }
            }
            for (GroupControlEntity entity : spList) {
                if (entity.getTribe_id() == tribeId) {
                    isInSpList = true;
                    break;
                }
            }

            //在本次获取的群列表中被剔除
            if (!isInCurList && isInSpList) {
                for (GroupControlEntity entity : spList) {
                    if (entity.getTribe_id() == tribeId) {
                        // The leave time is set in Unix seconds on the stored entry before that
                        // entry is queued.
                        entity.setOut_date(System.currentTimeMillis() / 1000);
                        saveList.add(entity);
                        break;
                    }
                }
            } else if (isInCurList && !isInSpList) {
                //当前获取的群列表中增加了某个群,被加进群聊
                for (GroupControlEntity entity : mCurList) {
                    if (entity.getTribe_id() == tribeId) {
                        saveList.add(entity);
                        break;
                    }
                }
            } else if (isInCurList && isInSpList) {
                // A group that appears in both lists is queued only when its name differs.
                for (GroupControlEntity entity1 : mCurList) {
                    if (entity1.getTribe_id() == tribeId) {
                        for (GroupControlEntity entity2 : spList) {
                            if (entity2.getTribe_id() == tribeId) {
                                // A null fetched name makes equals throw, and the catch skips that
                                // group. A null stored name compared with a non-null fetched name
                                // is unequal, so the group is queued.
                                try {
                                    //群名称发生变化
                                    if (!entity1.getTribe_name().equals(entity2.getTribe_name())) {
                                        saveList.add(entity1);
                                    }
                                    break;
                                } catch (Exception e) {
                                    break;
                                }

                            }
                        }
                        break;
                    }
                }


            }
        }

        // Nothing is sent when no group was joined, left or renamed.
        if (saveList.size() > 0) {
            //进行上传
            HttpPost.getStringData(ImGroupListActivity.this, ApiPresent.setGroupId(JSON.toJSONString(saveList)), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String result) {
                    if (FastJsonTo.StringToTrue(ImGroupListActivity.this, result)) {
                        // The new snapshot is the fetched list, not saveList, so groups left now
                        // drop out of it and are not reported again. A failed or rejected upload
                        // keeps the old snapshot, so the changes are recomputed on the next fetch.
                        GetData.save(ImGroupListActivity.this, Constants.ALIBAICHUAN_SP_GROUP_ENTITY, JSON.toJSONString(mCurList));
                    }
                }

                @Override
                public void fail(String errorCode) {

                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_im_group_list_header_find:
                //查找群组
                Bundle bundle1 = new Bundle();
                bundle1.putInt("SQUARE_FIND_WHAT", ImFindActivity.Find_Group);
                readyGo(ImFindActivity.class, bundle1);
                break;
            case R.id.rl_im_group_list_new_parent:
                //创建群组
                readyGo(ImCreateGroupActivity.class);
                break;
            default:
                break;
        }
    }
}
