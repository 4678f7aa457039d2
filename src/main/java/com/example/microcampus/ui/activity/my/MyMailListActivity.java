/*
 * Shows an address-book screen that walks an organisational hierarchy and, at the level where
 * people are listed, switches to a contact list with a letter index. The Hierarchy passed in the
 * extras selects which level to request. loadData posts it through HttpPost, parses the reply into
 * HierarchyListData, and setData fills up to four hierarchy lists (higher, self-same, lower and
 * same level). When a group's first entry has level "7" or "8", filledData gives that group pinyin
 * first letters instead, it is sorted, and it replaces the hierarchy view in the swipe list. The
 * index bar's listener reads the same studentEntityList field that setData reassigns, so it
 * searches the list most recently handed to the adapter.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyListData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.CharacterParser;
import com.example.microcampus.utils.PinyinStudentComparator;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的通讯录界面
 */
public class MyMailListActivity extends BaseActivity {

    @BindView(R.id.recyclerView_my_mail_list)
    SwipeMenuListView recyclerViewMyMailList;
    @BindView(R.id.tv_my_mail_list_tag)
    TextView tvMyMailListTag;
    @BindView(R.id.qib_my_mail_list_index)
    QuickIndexBar qibMyMailListIndex;
    @BindView(R.id.tv_hierarchy_list_location)
    TextView tvHierarchyListLocation;
    @BindView(R.id.recyclerView_hierarchy_higherLevel)
    RecyclerView recyclerViewHierarchyHigherLevel;
    @BindView(R.id.recyclerView_hierarchy_selfSameLevel)
    RecyclerView recyclerViewHierarchySelfSameLevel;
    @BindView(R.id.recyclerView_hierarchy_lowerLevel)
    RecyclerView recyclerViewHierarchyLowerLevel;
    @BindView(R.id.recyclerView_hierarchy_sameLevel)
    RecyclerView recyclerViewHierarchySameLevel;
    /**
     * Once a parsed reply arrives, setData leaves exactly one of these two containers visible: the
     * hierarchy scroll view or the contact list layout.
     */
    @BindView(R.id.scl_my_maillist_hierarchy)
    ScrollView sclMyMaillistHierarchy;
    @BindView(R.id.scl_my_maillist_people)
    RelativeLayout sclMyMaillistPeople;

    private MailListItemAdapter mailListItemAdapter;
    /**
     * Starts empty and is replaced, not cleared, by setData. The adapter is given each new list,
     * and the index-bar listener reads this field, so both work on the same instance.
     */
    private List<Hierarchy> studentEntityList = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinStudentComparator pinyinStudentComparator;
    /**
     * Level passed in by the caller under the "hierarchy" key. It is null when the extra is
     * absent, and then the location label starts hidden.
     */
    private Hierarchy hierarchy;
    /**
     * Last parsed server reply. It stays null until a request succeeds; if parsing yields null,
     * setData changes nothing.
     */
    HierarchyListData hierarchyListData;
    /**
     * One adapter per hierarchy group. Each is bound to its own RecyclerView in initViewsAndEvents
     * and filled only by the matching branch of setData.
     */
    HierarchyListItemAdapter hightAdapter;
    HierarchyListItemAdapter selfSameAdapter;
    HierarchyListItemAdapter lowerAdapter;
    HierarchyListItemAdapter sameAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_mail_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        hierarchy = (Hierarchy) extras.getSerializable("hierarchy");

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.mail_list);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        //汉字转拼音
        characterParser = CharacterParser.getInstance();
        pinyinStudentComparator = new PinyinStudentComparator();

        AppService.Instance().checkFriendRequest(this);

        // The adapter is built over the initial empty list, so the swipe list has an adapter
        // before any reply; setData later swaps its contents.
        mailListItemAdapter = new MailListItemAdapter(this, studentEntityList);
        recyclerViewMyMailList.setAdapter(mailListItemAdapter);
        qibMyMailListIndex.setTextView(tvMyMailListTag);
        qibMyMailListIndex.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //根据字母跳转首次出现位置
                for (int i = 0; i < studentEntityList.size(); i++) {
                    // Finds the first entry whose first letter equals the touched one, skipping
                    // entries with empty names. For example, touching "M" over first letters [A,
                    // M, M, Z] stops at index 1 and asks the adapter for the section position of
                    // "M". A result of -1 leaves the list where it is, and the return ends the
                    // scan after that first match either way.
                    if (!TextUtils.isEmpty(studentEntityList.get(i).getName()) && letter.equals(studentEntityList.get(i).getFirstChar())) {
                        int position = mailListItemAdapter.getPositionForSection(studentEntityList.get(i).getFirstChar());
                        //ListView直接就可以跳转
                        if (position != -1) {
                            recyclerViewMyMailList.setSelection(position);
                        }
                        return;
                    }
                }
            }

            @Override
            public void onReset() {
            }
        });


        // All four hierarchy lists get the same setup: vertical layout, a divider of size 3 with
        // margins dp_10 and 0 in the divider_list colour, fixed size, and nested scrolling turned
        // off.
        recyclerViewHierarchyHigherLevel.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerViewHierarchyHigherLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());
        recyclerViewHierarchyHigherLevel.setHasFixedSize(true);
        recyclerViewHierarchyHigherLevel.setNestedScrollingEnabled(false);

        recyclerViewHierarchySelfSameLevel.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerViewHierarchySelfSameLevel.setHasFixedSize(true);
        recyclerViewHierarchySelfSameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySelfSameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        recyclerViewHierarchyLowerLevel.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerViewHierarchyLowerLevel.setHasFixedSize(true);
        recyclerViewHierarchyLowerLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchyLowerLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        recyclerViewHierarchySameLevel.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerViewHierarchySameLevel.setHasFixedSize(true);
        recyclerViewHierarchySameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        hightAdapter = new HierarchyListItemAdapter(this);
        recyclerViewHierarchyHigherLevel.setAdapter(hightAdapter);
        selfSameAdapter = new HierarchyListItemAdapter(this);
        recyclerViewHierarchySelfSameLevel.setAdapter(selfSameAdapter);
        lowerAdapter = new HierarchyListItemAdapter(this);
        recyclerViewHierarchyLowerLevel.setAdapter(lowerAdapter);
        sameAdapter = new HierarchyListItemAdapter(this);
        recyclerViewHierarchySameLevel.setAdapter(sameAdapter);
        // Shows the caller's level name as the location until setData replaces it with the
        // location from the server reply.
        if (hierarchy != null && !TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyListLocation.setVisibility(View.VISIBLE);
            tvHierarchyListLocation.setText(hierarchy.getName());
        } else {
            tvHierarchyListLocation.setVisibility(View.GONE);

        }

    }

    @Override
    protected void loadData() {
        // The request is built from the level received in the extras. before shows the loading
        // state, fail shows the error text, and success parses the body and renders it.
        HttpPost.getStringData(this, PersonalSetApiPresent.getLevelData(hierarchy), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                Log.i("AppService", "load data str " + str);
                // If parsing yields null, setData does nothing, so the screen keeps its current
                // state.
                hierarchyListData = FastJsonTo.StringToObject(MyMailListActivity.this, str, HierarchyListData.class);
                setData();
            }

            @Override
            public void fail(String str) {
                showError(str);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Checks the groups in a fixed order: higher, self-same, lower, same. A non-empty group either
     * fills its own hierarchy list or, if its first entry's level is "7" or "8", becomes the
     * contact list and ends the method, so later groups are not examined. Example: higher holds
     * two level "3" entries and self-same starts with level "7". The higher list is filled, the
     * self-same entries go to the contact list, and the lower and same lists keep their previous
     * visibility and data.
     */
    private void setData() {
        if (hierarchyListData != null) {
            // The server's location overrides the caller's level name. An empty location hides the
            // label even if the name was shown before.
            if (TextUtils.isEmpty(hierarchyListData.getLocation())) {
                tvHierarchyListLocation.setVisibility(View.GONE);
            } else {
                tvHierarchyListLocation.setVisibility(View.VISIBLE);
                tvHierarchyListLocation.setText(hierarchyListData.getLocation());
            }
            // Defaults to the hierarchy view. Any branch below that switches to contacts flips
            // these two containers back before returning.
            sclMyMaillistHierarchy.setVisibility(View.VISIBLE);
            sclMyMaillistPeople.setVisibility(View.GONE);
            if (hierarchyListData.getHigherLevel() != null && hierarchyListData.getHigherLevel().size() > 0) {
                // Only the first entry's level is checked, so the whole group is shown either as
                // people or as hierarchy entries.
                if ("7".equals(hierarchyListData.getHigherLevel().get(0).getSel_level()) || "8".equals(hierarchyListData.getHigherLevel().get(0).getSel_level())) {
                    // filledData sets each entry's first letter in place. The sort then reorders
                    // that same list object before the adapter and the index-bar listener share
                    // it.
                    studentEntityList = filledData(hierarchyListData.getHigherLevel());
                    // 根据a-z进行排序源数据
                    Collections.sort(studentEntityList, pinyinStudentComparator);
                    mailListItemAdapter.setData(studentEntityList);
                    sclMyMaillistHierarchy.setVisibility(View.GONE);
                    sclMyMaillistPeople.setVisibility(View.VISIBLE);
                    return;
                } else {
                    recyclerViewHierarchyHigherLevel.setVisibility(View.VISIBLE);
                    hightAdapter.setData(hierarchyListData.getHigherLevel());
                }
            } else {
                // An absent or empty group hides its list instead of showing it empty.
                recyclerViewHierarchyHigherLevel.setVisibility(View.GONE);
            }
            if (hierarchyListData.getSelfSameLevel() != null && hierarchyListData.getSelfSameLevel().size() > 0) {
                if ("7".equals(hierarchyListData.getSelfSameLevel().get(0).getSel_level()) || "8".equals(hierarchyListData.getSelfSameLevel().get(0).getSel_level())) {
                    studentEntityList = filledData(hierarchyListData.getSelfSameLevel());
                    // 根据a-z进行排序源数据
                    Collections.sort(studentEntityList, pinyinStudentComparator);
                    mailListItemAdapter.setData(studentEntityList);
                    sclMyMaillistHierarchy.setVisibility(View.GONE);
                    sclMyMaillistPeople.setVisibility(View.VISIBLE);
                    return;
                } else {
                    recyclerViewHierarchySelfSameLevel.setVisibility(View.VISIBLE);
                    selfSameAdapter.setData(hierarchyListData.getSelfSameLevel());
                }
            } else {
                recyclerViewHierarchySelfSameLevel.setVisibility(View.GONE);
            }
            if (hierarchyListData.getLowerLevel() != null && hierarchyListData.getLowerLevel().size() > 0) {
                if ("7".equals(hierarchyListData.getLowerLevel().get(0).getSel_level()) || "8".equals(hierarchyListData.getLowerLevel().get(0).getSel_level())) {
                    studentEntityList = filledData(hierarchyListData.getLowerLevel());
                    // 根据a-z进行排序源数据
                    Collections.sort(studentEntityList, pinyinStudentComparator);
                    mailListItemAdapter.setData(studentEntityList);
                    sclMyMaillistHierarchy.setVisibility(View.GONE);
                    sclMyMaillistPeople.setVisibility(View.VISIBLE);
                    return;
                } else {
                    recyclerViewHierarchyLowerLevel.setVisibility(View.VISIBLE);
                    lowerAdapter.setData(hierarchyListData.getLowerLevel());
                }
            } else {
                recyclerViewHierarchyLowerLevel.setVisibility(View.GONE);
            }
            if (hierarchyListData.getSameLevel() != null && hierarchyListData.getSameLevel().size() > 0) {
                if ("7".equals(hierarchyListData.getSameLevel().get(0).getSel_level()) || "8".equals(hierarchyListData.getSameLevel().get(0).getSel_level())) {
                    studentEntityList = filledData(hierarchyListData.getSameLevel());
                    // 根据a-z进行排序源数据
                    Collections.sort(studentEntityList, pinyinStudentComparator);
                    mailListItemAdapter.setData(studentEntityList);
                    sclMyMaillistHierarchy.setVisibility(View.GONE);
                    sclMyMaillistPeople.setVisibility(View.VISIBLE);
                    return;
                } else {
                    recyclerViewHierarchySameLevel.setVisibility(View.VISIBLE);
                    sameAdapter.setData(hierarchyListData.getSameLevel());
                }
            } else {
                recyclerViewHierarchySameLevel.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 为ListView填充数据
     *
     * @param date List<Hierarchy>
     */
    private List<Hierarchy> filledData(List<Hierarchy> date) {
        // Changes the given list in place and returns the same instance, giving every entry the
        // first character used for grouping and letter jumps. An empty name is first replaced by
        // "#", so no name is empty afterwards. The first character of the pinyin is upper-cased;
        // it becomes the first char if it is A to Z, and "#" otherwise. Example: pinyin "zhang"
        // gives "Z", while pinyin starting with "3" gives "#".
        for (int i = 0; i < date.size(); i++) {
            //汉字转换成拼音
            if (TextUtils.isEmpty(date.get(i).getName())) {
                date.get(i).setName("#");
            }
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                date.get(i).setFirstChar(sortString.toUpperCase());
            } else {
                date.get(i).setFirstChar("#");
            }
        }
        return date;

    }

}
