/*
 * Shows the user's friends, sorted, beneath a header with a search entry and a group-list entry,
 * plus a letter index bar for jumping through the list. initViewsAndEvents builds the list and
 * gives the adapter listContacts, which the adapter keeps reading. It also wires the index bar and
 * registers a friend-list listener with ChatManager; onDestroyView removes that listener.
 * updateFriends runs from loadData and on each friend-list update: it fetches the friends, sorts
 * them, replaces the contents of listContacts in place and refreshes the adapter.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnFriendUpdateListener;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ImContactsComparator;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImContactsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_im_contacts_tag)
    TextView tvIndexTag;
    @BindView(R.id.qib_im_contacts_index)
    QuickIndexBar qibIndex;
    @BindView(R.id.rv_im_contacts_list)
    XRecyclerView rvContacts;

    private final String TAG = "ImContactsFragment";
    /**
     * 存放所有的联系人信息
     */
    private List<ImContactsEntity> listContacts;
    private ImContactsAdapter mImContactsAdapter;
    /**
     * 头部view
     */
    private View contactsHeaderView;
    LinearLayout llSearch;
    RelativeLayout rlGroupParent;
    /**
     * RecyclerView的LinearLayoutManager
     */
    private LinearLayoutManager layoutManager;
    private OnFriendUpdateListener friendUpdateListener;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_im_contacts;
    }

    @Override
    protected void initViewsAndEvents() {
        //设置RecyclerView的LayoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setPullRefreshEnabled(false);
        // Pull-to-refresh and load-more are off because the whole list comes from ChatManager in
        // one call.
        rvContacts.setLoadingMoreEnabled(false);
        contactsHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_im_contacts_header, null);
        llSearch = contactsHeaderView.findViewById(R.id.ll_im_contacts_header_search_parent);
        llSearch.setOnClickListener(this);
        rlGroupParent = contactsHeaderView.findViewById(R.id.rl_im_contacts_header_group_parent);
        rlGroupParent.setOnClickListener(this);
        // The header sits ahead of the contacts in the list; contact rows are addressed with an
        // offset of 2, both here and in the adapter.
        rvContacts.addHeaderView(contactsHeaderView);
        //添加分割线
        rvContacts.addItemDecoration(new RecyclerViewItemDecoration());
        //初始化数据
        listContacts = new ArrayList<>();
        //设置adapter
        mImContactsAdapter = new ImContactsAdapter(getActivity(), listContacts);
        rvContacts.setAdapter(mImContactsAdapter);

        qibIndex.setTextView(tvIndexTag);
        //滑动监听
        qibIndex.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Finds the first contact whose pinyin initial matches the touched letter.
                // getPositionForSection then repeats the scan over the same list and returns that
                // same first index.
                for (int i = 0; i < listContacts.size(); i++) {
                    if (letter.equals("" + PinYinUtils.getPinYin(listContacts.get(i).getName()).charAt(0))) {
                        //找到第一个首字母相匹配的联系人，跳转到以该字母开头的第一个位置
                        int section = mImContactsAdapter.getPositionForSection(PinYinUtils.getPinYin(listContacts.get(i).getName()).charAt(0));
                        if (section != -1) {
                            // Adds 2 back to turn the data index into a list position, and offset
                            // 0 puts that row at the top. For example, a first B contact at index
                            // 5 is scrolled to position 7.
                            layoutManager.scrollToPositionWithOffset(section + 2, 0);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onReset() {
            }
        });

        friendUpdateListener = new OnFriendUpdateListener() {
            @Override
            public void onFriendListUpdate(List<String> updateList) {
                updateFriends();
            }

            @Override
            public void onFriendRequestUpdate() {
            }
        };
        // Registered here and removed in onDestroyView; without the removal ChatManager would keep
        // calling updateFriends for a view that no longer exists.
        ChatManager.Instance().addFriendUpdateListener(friendUpdateListener);
    }

    @Override
    public void onDestroyView() {
        if (friendUpdateListener != null) {
            ChatManager.Instance().removeFriendUpdateListener(friendUpdateListener);
            friendUpdateListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Synchronized so that a rebuild from loadData and one from the friend listener cannot
     * interleave their clear and addAll on the shared list. When ChatManager returns null or no
     * friends, listContacts and the adapter are left unchanged.
     */
    synchronized private void updateFriends() {
        List<UserInfo> userInfosList = ChatManager.Instance().getMyFriendListInfo(true);
        if (userInfosList != null && userInfosList.size() > 0) {
            List<ImContactsEntity> data = new ArrayList<>();
            List<String> userIds = new ArrayList<>();
            for (UserInfo userInfo : userInfosList) {
                ImContactsEntity datum = new ImContactsEntity(userInfo.uid, userInfo.displayName, userInfo.portrait);
                data.add(datum);
                userIds.add(datum.getUserId());
            }

            // Sorting first is required by the adapter's headers and letter lookup, which expect
            // equal initials to be adjacent.
            Collections.sort(data, new ImContactsComparator());
            listContacts.clear();
            listContacts.addAll(data);
            mImContactsAdapter.notifyDataSetChanged();
            if (getActivity() != null) {
                // Skipped when getActivity() is null, that is, when the fragment is no longer
                // attached; the collected user ids are passed along with the list and the adapter.
                ImUtils.forceUpdateContacts(getActivity(), listContacts, userIds, mImContactsAdapter);
            }
        }
    }

    @Override
    protected void loadData() {
        updateFriends();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_im_contacts_header_search_parent:
                bundle = new Bundle();
                // Tells ImFindActivity to search contacts instead of groups.
                bundle.putInt("SQUARE_FIND_WHAT", ImFindActivity.Find_Contact);
                readyGo(ImFindActivity.class, bundle);
                break;
            case R.id.rl_im_contacts_header_group_parent:
                readyGo(ImGroupListActivity.class);
                break;
        }
    }
}
