/*
 * Lets the user pick friends from the chat service's friend list, either to hand the picks back to
 * the calling screen or to create a chat group from them. loadData fills listContacts with every
 * friend, sorts it and copies it into tempContacts, which is the list the adapter shows. The
 * search header's text watcher rebuilds tempContacts from listContacts, and the letter index bar
 * scrolls within tempContacts. Entities are shared by reference between the two lists, so any
 * check flag set on a shown row is seen when the confirm button scans listContacts. The bundle
 * extras decide which confirm path runs.
 */
package com.example.microcampus.ui.activity.im;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback2;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.ImCreateGroupEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ImContactsComparator;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.RecyclerViewItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImSelectFriendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.qib_im_contacts_index)
    QuickIndexBar qibIndex;
    @BindView(R.id.rv_im_contacts_list)
    XRecyclerView rvContacts;
    @BindView(R.id.tv_im_contacts_tag)
    TextView tvIndexTag;

    private View header;
    /**
     * Full, sorted friend list. It is never filtered, so the confirm handler reads selections from
     * it.
     */
    private List<ImContactsEntity> listContacts;
    /**
     * The adapter's backing list. It is cleared and refilled in place rather than replaced,
     * because the adapter holds this same reference.
     */
    private List<ImContactsEntity> tempContacts;
    private LinearLayoutManager layoutManager;
    private ImSelectAdapter mImSelectAdapter;
    private EditText etFilter;
    /**
     * Name and description for a new group. When it is null, confirm returns the picks instead of
     * creating a group.
     */
    private ImCreateGroupEntity mGroupEntity;
    /**
     * When true, confirm always returns the picked entities, even if a group entity was passed.
     */
    private boolean isOnlyNeedList = false;
    /**
     * Created once and reused; it is shown only while a group is being created.
     */
    private ProgressDialog mDialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_select_friend;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {
        // Uses the lists and adapter created in initViewsAndEvents, so that method must already
        // have run.
        showLoading();
        for (UserInfo userInfo : ChatManager.Instance().getMyFriendListInfo(false)) {
            listContacts.add(new ImContactsEntity(userInfo.uid, userInfo.displayName, userInfo.portrait));
        }
        // The list is sorted before the copy, so the unfiltered view keeps comparator order. Each
        // filtered subset also keeps that order, because filtering walks listContacts from start
        // to end.
        Collections.sort(listContacts, new ImContactsComparator());
        tempContacts.addAll(listContacts);
        mImSelectAdapter.notifyDataSetChanged();
        showSuccess();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves mGroupEntity null, which selects the return-the-list path on
        // confirm.
        mGroupEntity = (ImCreateGroupEntity) extras.getSerializable("SQUARE_CREATE_GROUP_ENTITY");
        isOnlyNeedList = extras.getBoolean("SQUARE_SELECT_ONLY_NEED_LIST", false);
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_select_contact_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_select_contact_confirm);
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(getString(R.string.square_home_select_contact_confirm_ing));
        // Created before the adapter below, which keeps a reference to tempContacts.
        listContacts = new ArrayList<>();
        tempContacts = new ArrayList<>();
        tvToolbarRight.setOnClickListener(this);
        //初始化界面
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setPullRefreshEnabled(false);
        rvContacts.setLoadingMoreEnabled(false);
        //创建头布局
        header = LayoutInflater.from(this).inflate(R.layout.item_search_header, null);
        etFilter = header.findViewById(R.id.et_search_header_filter);
        TextUtil.setEmojiFilter(etFilter);
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text keeps the entries whose name contains the text as a
                // case-sensitive substring, in sorted order. For example, "an" keeps "Zhang" but
                // not "Anna".
                if (!TextUtils.isEmpty(s)) {
                    tempContacts.clear();
                    for (ImContactsEntity mContactsEntity : listContacts) {
                        if (mContactsEntity.getName().contains(s)) {
                            tempContacts.add(mContactsEntity);
                        }
                    }
                    mImSelectAdapter.notifyDataSetChanged();
                } else {
                    // Empty text restores the full list.
                    tempContacts.clear();
                    tempContacts.addAll(listContacts);
                    mImSelectAdapter.notifyDataSetChanged();
                }
            }
        });
        rvContacts.addHeaderView(header);
        rvContacts.addItemDecoration(new RecyclerViewItemDecoration());
        mImSelectAdapter = new ImSelectAdapter(this, tempContacts);
        rvContacts.setAdapter(mImSelectAdapter);
        //右侧首字母索引
        qibIndex.setTextView(tvIndexTag);
        qibIndex.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Walks the shown list for the first name whose pinyin starts with the tapped
                // letter and stops at that match. If no name matches, nothing scrolls.
                for (int i = 0; i < tempContacts.size(); i++) {
                    if (letter.equals(PinYinUtils.getPinYin(tempContacts.get(i).getName()).charAt(0) + "")) {
                        int position = mImSelectAdapter.getPositionForSection(PinYinUtils.getPinYin(tempContacts.get(i).getName()).charAt(0));
                        if (position != -1) {
                            // The section position counts data rows only; the 2 offsets it for
                            // rows shown ahead of the data, among them the search header.
                            layoutManager.scrollToPositionWithOffset(position + 2, 0);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onReset() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Return path: taken when the caller asked only for a list or passed no group
                // details.
                if (isOnlyNeedList || mGroupEntity == null) {
                    List<ImContactsEntity> list = new ArrayList<>();
                    for (int i = 0; i < listContacts.size(); i++) {
                        if (listContacts.get(i).isCheck()) {
                            list.add(listContacts.get(i));
                        }
                    }
                    // An empty pick shows a hint and keeps the screen open.
                    if (list.size() == 0) {
                        ToastUtil.showShort(this, getString(R.string.square_home_select_contact_empty_hint));
                    } else {
                        Bundle mBundle = new Bundle();
                        // The cast holds because ArrayList is Serializable; the caller reads the
                        // picks under this key.
                        mBundle.putSerializable("SQUARE_SELECT_CONTACTS_ENTITY", (Serializable) list);
                        readyGoBackResult(Activity.RESULT_OK, mBundle);
                        finish();
                    }
                } else {
                    // Group path: createGroup needs only the user ids of the checked entities.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < listContacts.size(); i++) {
                        if (listContacts.get(i).isCheck()) {
                            list.add(listContacts.get(i).getUserId());
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtil.showShort(this, getString(R.string.square_home_select_contact_empty_hint));
                    } else {
                        // The group is made with the name and description given on the previous
                        // screen; the group list shows it when this screen closes.
                        LogUtil.e(TAG, list.toString());
                        // The dialog stays up until the callback runs. Success closes the screen;
                        // failure dismisses the dialog and shows a toast, leaving the selection in
                        // place for another try.
                        mDialog.show();
                        ChatManager.Instance().createGroup(mGroupEntity.getName(), mGroupEntity.getDes(), list, new GeneralCallback2() {
                            @Override
                            public void onSuccess(String groupId) {
                                mDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onFail(int errorCode) {
                                mDialog.dismiss();
                                ToastUtil.showShort(ImSelectFriendActivity.this, getString(R.string.im_create_group_failed));
                            }
                        });
                    }
                }
                break;
            default:
        }
    }
}
