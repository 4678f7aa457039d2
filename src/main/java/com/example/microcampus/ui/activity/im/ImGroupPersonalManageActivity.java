/*
 * Shows a group's member list, with a swipe menu offering a "kick out group" action on the rows
 * that allow swiping. The member list and group id come from the launch bundle in getBundleExtras.
 * initViewsAndEvents wraps mMemberList in ImGroupPersonalManageAdapter, which decides for each row
 * whether it can be swiped, and installs a one-item swipe menu. Tapping that menu item only
 * records the row index in pos, and loadData does nothing.
 */
package com.example.microcampus.ui.activity.im;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.swipemenu.SwipeMenu;
import com.example.microcampus.widget.swipemenu.SwipeMenuCreator;
import com.example.microcampus.widget.swipemenu.SwipeMenuItem;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;

/**
 * @desc: IM模块(社群聊天)：管理成员列表界面
 */

public class ImGroupPersonalManageActivity extends BaseActivity {
    @BindView(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;
    private ImGroupPersonalManageAdapter adapter;
    /**
     * Starts empty so the adapter has a list when no bundle supplies one. getBundleExtras may
     * replace it with the bundled list, or with null if the key is absent.
     */
    private ArrayList<ImContactsEntity> mMemberList = new ArrayList<>();
    /**
     * Holds -1 when the bundle lacks SQUARE_GROUP_ID.
     */
    private long groupId;
    private int pos;//菜单列表点击的位置


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_personal_manage;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.members_group_list));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        // The adapter keeps the list reference it is given here, so it does not see any later
        // reassignment of mMemberList. The field must already point at the member list when this
        // line runs.
        adapter = new ImGroupPersonalManageAdapter(ImGroupPersonalManageActivity.this, mMemberList);
        swipeMenuListView.setAdapter(adapter);
        // Every swipeable row gets the same menu: a single kick-out button 90 dp wide, with a
        // white title of size 18 on the title_color background.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "kick out group" item
                SwipeMenuItem item = new SwipeMenuItem(ImGroupPersonalManageActivity.this);
                item.setBackground(new ColorDrawable(getResources().getColor(R.color.title_color)));
                // set item width
                item.setWidth(ScreenUtil.dp2px(90));
                // set item title
                item.setTitle(getString(R.string.kick_out_group));
                // set item title fontsize
                item.setTitleSize(18);
                // set item title font color
                item.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(item);
            }
        };
        swipeMenuListView.setMenuCreator(creator);



        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only the tapped row position is kept. Nothing is removed from the list or the
                // adapter here.
                pos = position;
                return false;
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null) {
            // Unchecked cast of the serialized extra. It yields null when the key is missing, and
            // then the adapter would hold null.
            mMemberList = (ArrayList<ImContactsEntity>) extras.getSerializable("SQUARE_CREATE_GROUP_ENTITY");
            groupId = extras.getLong("SQUARE_GROUP_ID", -1);
        }
    }
}
