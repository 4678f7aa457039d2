/*
 * Searches the user's friends or favourite groups by name; the SQUARE_FIND_WHAT extra chooses
 * which. loadData fills mBaseList once, directly for friends or through an asynchronous
 * ChatManager callback for groups. Each text change rebuilds mCurList, the list the adapter shows,
 * from the entries whose name contains the query. It then switches between the results and a
 * no-data view.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupsCallback;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImFindActivity extends BaseActivity {

    /**
     * Values for the SQUARE_FIND_WHAT extra; the same value is also passed to the adapter.
     */
    public static final int Find_Contact = 0;
    public static final int Find_Group = 1;

    @BindView(R.id.et_im_find)
    EditText etFind;
    @BindView(R.id.rv_im_find)
    RecyclerView rvFind;
    @BindView(R.id.in_im_find_no_data)
    LinearLayout llNoData;

    private ImFindAdapter mAdapter;
    private List<ImContactsEntity> mBaseList;
    /**
     * Filtered subset of mBaseList; ImFindAdapter holds this same list, so it is cleared and
     * refilled rather than replaced.
     */
    private List<ImContactsEntity> mCurList;
    private int findWhat;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_find;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra gives -1, which matches neither mode, so loadData adds nothing and no
        // search can find anything.
        findWhat = extras.getInt("SQUARE_FIND_WHAT", -1);
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_find_title);
        mBaseList = new ArrayList<>();
        mCurList = new ArrayList<>();
        // The cast holds only because mCurList was created as an ArrayList just above.
        mAdapter = new ImFindAdapter(this, (ArrayList<ImContactsEntity>) mCurList, findWhat);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFind.setLayoutManager(manager);
        rvFind.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).colorResId(R.color.divider_list).build());
        rvFind.setAdapter(mAdapter);

        etFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mCurList.clear();
                    if (mBaseList != null && mBaseList.size() > 0) {
                        for (ImContactsEntity entity : mBaseList) {
                            // Case-sensitive substring match against the name: the query "an"
                            // matches "Zhang" and "Danny" but not "Anna".
                            if (entity.getName().contains(s)) {
                                mCurList.add(entity);
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    // With a non-empty query and no matches, the list is hidden and the no-data
                    // view is shown.
                    if (mCurList.size() > 0) {
                        rvFind.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        rvFind.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty query clears the results but keeps the no-data view hidden, so the
                    // screen starts blank instead of reporting no matches.
                    mCurList.clear();
                    mAdapter.notifyDataSetChanged();
                    rvFind.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        if (findWhat == Find_Contact) {
            // Friend entries use the three-argument constructor; group entries below use the
            // four-argument one with true.
            List<UserInfo> userInfosList = ChatManager.Instance().getMyFriendListInfo(false);
            if (userInfosList != null && userInfosList.size() > 0) {
                for (UserInfo userInfo : userInfosList) {
                    mBaseList.add(new ImContactsEntity(userInfo.uid, userInfo.displayName, userInfo.portrait));
                }
            }
            // The friend branch is synchronous, so loading ends right after the list is filled.
            showSuccess();
        } else if (findWhat == Find_Group) {
            ChatManager.Instance().getFavGroups(new GetGroupsCallback() {
                @Override
                public void onSuccess(List<GroupInfo> groupInfos) {
                    if (groupInfos != null && groupInfos.size() > 0) {
                        for (GroupInfo groupInfo : groupInfos) {
                            mBaseList.add(new ImContactsEntity(groupInfo.target, groupInfo.name, groupInfo.portrait, true));
                        }
                    }
                    // The callback may arrive off the UI thread, so the status change is posted
                    // with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSuccess();
                        }
                    });
                }

                @Override
                public void onFail(int errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError("---" + "s");
                        }
                    });
                }
            });
        }
    }
}
