/*
 * Lets the user pick favourite groups and friends to forward to, then returns the picks to the
 * calling screen. One outer list shows the sorted friends and carries a header that holds a search
 * box, a horizontal strip of current picks and a nested group list. Groups and friends each have a
 * full list, filled in loadData, and a shown list that the adapters draw; search copies matches
 * from the full list into the shown one. Each check click rebuilds the picks from the full lists,
 * and the confirm button hands them back as the result.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupsCallback;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ImContactsComparator;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;
import com.example.microcampus.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImForwardActivity extends BaseActivity {
  @BindView(R.id.rv_im_forward_contacts)
  XRecyclerView rvContacts;
  @BindView(R.id.tv_im_forward_tag)
  TextView tvIndex;
  @BindView(R.id.qib_im_forward_index)
  QuickIndexBar mIndexBar;

  View header;
  View headerGap;
  EditText etSearch;
  ImageView ivDelete;
  RecyclerView rvHosChoose;
  RecyclerView rvGroup;

  /**
   * Current picks, rebuilt from scratch by getChooseList; the strip adapter draws this list, and
   * the same list is returned on confirm.
   */
  private List<ImContactsEntity> mHosList;
  /**
   * mGroupList and mConList hold every loaded group and friend; the Temp lists are the filtered
   * copies that the adapters display.
   */
  private List<ImContactsEntity> mGroupList;
  private List<ImContactsEntity> mGroupTempList;
  private List<ImContactsEntity> mConList;
  private List<ImContactsEntity> mConTempList;
  private ImSelectGroupAdapter mGroupAdapter;
  private ImForwardHosAdapter mHosAdapter;
  private ImForwardContactsAdapter mConAdapter;

  /**
   * Incremented each time a load of groups or friends ends with at least one entry.
   */
  private int count = 0;
  /**
   * groupEmpty and friendsEmpty are set when each load comes back empty; the empty view is shown
   * only once both are set.
   */
  boolean groupEmpty = false;
  boolean friendsEmpty = false;

  @Override
  protected boolean setOtherStatusBar() {
    return false;
  }


  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_im_forward;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText(R.string.square_home_forward_title);
    tvToolbarRight.setVisibility(View.VISIBLE);
    tvToolbarRight.setText(R.string.ensure);
    tvToolbarRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.e(TAG, mHosList.toString());
        // An empty selection keeps the screen open with a notice instead of returning.
        if (mHosList == null || mHosList.size() == 0) {
          ToastUtil.showShort(ImForwardActivity.this, getString(R.string.square_home_forward_notice));
        } else {
          Bundle arg = new Bundle();
          // The cast holds because mHosList is created as an ArrayList below, and an ArrayList can
          // go into the Bundle as a Serializable.
          arg.putSerializable("SQUARE_SELECT_CONTACTS_ENTITY", (ArrayList<ImContactsEntity>) mHosList);
          readyGoBackResult(RESULT_OK, arg);
          finish();
        }
      }
    });

    // The header is inflated without a parent because it is handed to the contacts list later
    // through addHeaderView.
    header = LayoutInflater.from(ImForwardActivity.this).inflate(R.layout.item_im_forward_header, null);
    headerGap = header.findViewById(R.id.v_im_forward_header_gap);

    etSearch = header.findViewById(R.id.et_im_forward_search);
    ivDelete = header.findViewById(R.id.iv_im_forward_header_delete);
    rvHosChoose = header.findViewById(R.id.rv_im_forward_hos_choose);
    rvGroup = header.findViewById(R.id.rv_im_forward_group);

    ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text also runs the search watcher, which restores the full lists and hides
        // this button.
        etSearch.setText("");
        etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(
                  getWindow().getDecorView().getWindowToken(), 0);
        }
      }
    });

    LinearLayoutManager hosManager = new LinearLayoutManager(this);
    hosManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvHosChoose.setLayoutManager(hosManager);
    mHosList = new ArrayList<>();
    // Clicks in the picks strip call getChooseList(false), which redraws the group and friend
    // lists as well as the strip.
    mHosAdapter = new ImForwardHosAdapter(this, mHosList, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getChooseList(false);
      }
    });
    rvHosChoose.setAdapter(mHosAdapter);


    // The group list sits inside the header of the outer list, so its vertical scrolling and
    // nested scrolling are turned off and the outer list scrolls everything.
    LinearLayoutManager groupManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rvGroup.setLayoutManager(groupManager);
    rvGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).colorResId(R.color.divider_list).build());
    rvGroup.setHasFixedSize(true);
    rvGroup.setNestedScrollingEnabled(false);
    mGroupList = new ArrayList<>();
    mGroupTempList = new ArrayList<>();
    // Group and friend check clicks pass true, which redraws only the picks strip.
    mGroupAdapter = new ImSelectGroupAdapter(this, mGroupTempList, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getChooseList(true);
      }
    });
    rvGroup.setAdapter(mGroupAdapter);


    LinearLayoutManager lmCon = new LinearLayoutManager(ImForwardActivity.this);
    lmCon.setOrientation(LinearLayoutManager.VERTICAL);
    rvContacts.setLayoutManager(lmCon);
    rvContacts.setPullRefreshEnabled(false);
    rvContacts.setLoadingMoreEnabled(false);
    // Adding the header makes the search box, the strip and the group list scroll together with
    // the friend rows.
    rvContacts.addHeaderView(header);
    mConList = new ArrayList<>();
    mConTempList = new ArrayList<>();
    mConAdapter = new ImForwardContactsAdapter(ImForwardActivity.this, mConTempList, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getChooseList(true);
      }
    });
    rvContacts.setAdapter(mConAdapter);

    mIndexBar.setTextView(tvIndex);
    mIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
      @Override
      public void onLetterChange(String letter) {
        // The scan runs over the full friend list, not the filtered one, and stops at the first
        // name whose first character matches the touched letter, ignoring case.
        for (int i = 0; i < mConList.size(); i++) {
          String first = PinYinUtils.getFirstChar(mConList.get(i).getName());
          if (letter.toLowerCase().equals(first.toLowerCase())) {
            String py = PinYinUtils.getPinYin(mConList.get(i).getName());
            // The section position comes from the friends adapter, whose data is the filtered
            // list, and 2 is added to it before it is used as a row index in the outer list, which
            // also holds the header.
            int position = mConAdapter.getPositionForSection(py.charAt(0)) + 2;
            if (position != -1) {
              lmCon.scrollToPositionWithOffset(position, 0);
            }
            break;
          }
        }
      }

      @Override
      public void onReset() {

      }
    });


    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (mGroupList == null || mConList == null) {
          return;
        }
        if (!TextUtils.isEmpty(s)) {
          ivDelete.setVisibility(View.VISIBLE);
          mGroupTempList.clear();
          for (ImContactsEntity entity : mGroupList) {
            // The match is a case-sensitive substring test on the name: for the text "an", a name
            // "Dan" is kept and "ANN" is not.
            if (entity.getName().contains(s)) {
              mGroupTempList.add(entity);
            }
          }
          mConTempList.clear();
          for (ImContactsEntity entity : mConList) {
            if (entity.getName().contains(s)) {
              mConTempList.add(entity);
            }
          }
        } else {
          // Empty text shows every loaded group and friend again.
          ivDelete.setVisibility(View.GONE);
          mGroupTempList.clear();
          mGroupTempList.addAll(mGroupList);
          mConTempList.clear();
          mConTempList.addAll(mConList);
        }
        // The gap view in the header is hidden whenever no group rows are shown.
        if (mGroupTempList.size() == 0) {
          headerGap.setVisibility(View.GONE);
        } else {
          headerGap.setVisibility(View.VISIBLE);
        }
        mGroupAdapter.notifyDataSetChanged();
        mConAdapter.notifyDataSetChanged();
      }
    });

  }

  /**
   * 获取选中的群组或联系人
   */
  private void getChooseList(boolean onlyTwo) {
    // Picks are gathered from the full lists, so a checked entry hidden by the current search
    // stays picked; groups come first, then friends in their sorted order.
    mHosList.clear();
    for (ImContactsEntity entity : mGroupList) {
      if (entity.isCheck()) {
        mHosList.add(entity);
      }
    }
    for (ImContactsEntity entity : mConList) {
      if (entity.isCheck()) {
        mHosList.add(entity);
      }
    }
    LogUtil.e(TAG, mHosList.toString());
    if (onlyTwo) {
      mHosAdapter.notifyDataSetChanged();
    } else {
      mHosAdapter.notifyDataSetChanged();
      mGroupAdapter.notifyDataSetChanged();
      mConAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void loadData() {
    // Groups are delivered to a callback while friends are read with a direct call; the two empty
    // flags are checked at each point, so the empty view appears only when both loads came back
    // empty.
    showLoading();
    ChatManager.Instance().getFavGroups(new GetGroupsCallback() {
      @Override
      public void onSuccess(List<GroupInfo> groupInfos) {
        if (groupInfos != null && groupInfos.size() > 0) {
          for (GroupInfo info : groupInfos) {
            mGroupList.add(new ImContactsEntity(info.target, info.name, info.portrait, true));
          }
          mGroupTempList.addAll(mGroupList);
          mGroupAdapter.notifyDataSetChanged();
          if (mGroupTempList.size() == 0) {
            headerGap.setVisibility(View.GONE);
          } else {
            headerGap.setVisibility(View.VISIBLE);
          }
          // Success is shown as soon as either load finds entries, even if the other one later
          // turns out empty.
          count++;
          if (count > 0) {
            showSuccess();
          }
        } else {
          Log.i(TAG, "group size = 0");
          groupEmpty = true;
          if (friendsEmpty && groupEmpty) {
            showEmpty();
          }
        }
      }

      @Override
      public void onFail(int errorCode) {
        // The failure is posted to the main thread before the error view is shown.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showError("-----s");
          }
        });
      }
    });

    List<UserInfo> list = ChatManager.Instance().getMyFriendListInfo(true);
    Log.i(TAG, "list size %d" + (list == null ? 0 : list.size()));
    if (list == null || list.size() <= 0) {
      friendsEmpty = true;
      if (friendsEmpty && groupEmpty) {
        showEmpty();
      }
    } else {
      List<ImContactsEntity> contactsTemp = new ArrayList<>();
      List<String> userIds = new ArrayList<>();
      for (UserInfo info : list) {
        contactsTemp.add(new ImContactsEntity(info.uid, info.displayName, info.portrait));
        userIds.add(info.uid);
      }
      // Friends are sorted with ImContactsComparator before being added, so both the full list and
      // the shown list start in that order.
      Collections.sort(contactsTemp, new ImContactsComparator());
      mConList.addAll(contactsTemp);
      mConTempList.addAll(contactsTemp);
      mConAdapter.notifyDataSetChanged();
      count++;
      if (count >= 0) {
        showSuccess();
      }
    }
  }

}
