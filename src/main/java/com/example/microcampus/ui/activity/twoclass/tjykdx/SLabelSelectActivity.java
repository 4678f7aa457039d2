/*
 * Lets the user step down through a label tree loaded from the server and returns the chosen
 * bottom-level label to the calling screen. loadData fetches the first list for lid "0" and uses
 * the page's loading, empty and error states. Tapping an item whose getLowest is not "1" makes its
 * id the new lid, and labelData replaces the list in place behind a dialog. Tapping an item whose
 * getLowest is "1" stores its index and shows the right-hand button, which returns the id and name
 * with result code 902. Which endpoint is called depends on whether Constants.SCHOOL_ID is
 * "43000".
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.DeclareOptionAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;

public class SLabelSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_declare_option_item)
    LinearLayout llDeclareOptionItem;
    @BindView(R.id.lv_declare_option_list)
    ListView lvDeclareOptionList;

    private DeclareOptionAdapter adapter;
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Index into labelList of the last bottom-level item tapped; it stays -1 until one is tapped,
     * and onClick only reads it after that.
     */
    private int mPosition = -1;
    /**
     * Parent id sent with each request; loadData's first request uses the initial value, and each
     * tap on a non-bottom item replaces it.
     */
    private String lid="0";

    /**
     * No extras are read, so callers pass nothing in and the first request always uses the initial
     * lid.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.dialog_declare_option;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title text works as the cancel control, since the back arrow is hidden and
        // onBackPressed does nothing.
        setTwoClassBlackTitleShow("取消");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setOnClickListener(this);
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10), 0);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_black);
        // Starts hidden so "完成" cannot be pressed before a bottom-level item sets mPosition.
        tvTwoClassRight.setVisibility(View.GONE);

        adapter = new DeclareOptionAdapter(SLabelSelectActivity.this);
        lvDeclareOptionList.setAdapter(adapter);
        lvDeclareOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                // "1" marks a bottom-level label that can be returned; anything else, including
                // null, is treated as a branch to open.
                if ("1".equals(labelList.get(position).getLowest())) {
                    mPosition = position;
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the button again keeps onClick from reading an old mPosition once
                    // labelList is replaced.
                    tvTwoClassRight.setVisibility(View.GONE);
                    lid=labelList.get(position).getId();
                    labelData();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // The same ternary appears in labelData, so a change to the school check must be made in
        // both places.
        TwoClassHttpPost.getStringData(SLabelSelectActivity.this, Constants.SCHOOL_ID.equals("43000")?TwoClassApiPresent.GetDeclareLabel(lid)  :TwoClassApiPresent.GetLabel(lid) , new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(SLabelSelectActivity.this, result, TwoClassHomeEntity.class);
                // A null entity or an empty top list shows the empty state and leaves labelList as
                // it was.
                if (entity != null && entity.getTop() != null && entity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(entity.getTop());
                    // Resetting the highlight to -1 keeps an old position from being highlighted
                    // in the new list.
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 展示二级标签数据
     */
    private void labelData() {
        // Unlike loadData, this uses a dialog listener, keeps the page state, only shows a toast
        // on failure, and ignores an empty result.
        TwoClassHttpPost.getDataDialog(SLabelSelectActivity.this, Constants.SCHOOL_ID.equals("43000")?TwoClassApiPresent.GetDeclareLabel(lid)  :TwoClassApiPresent.GetLabel(lid), new SuccessListenter() {
            @Override
            public void success(String result) {
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(SLabelSelectActivity.this, result, TwoClassHomeEntity.class);
                if (entity != null && entity.getTop() != null && entity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(entity.getTop());
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SLabelSelectActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassTitle) {
            finish();
        } else if (v == tvTwoClassRight) {
            Bundle bundle = new Bundle();
            // mPosition is valid here because the button only becomes visible after a bottom-level
            // tap, and any reload of labelList first hides it.
            bundle.putString("id", labelList.get(mPosition).getId());
            bundle.putString("name", labelList.get(mPosition).getName());
            // The caller receives result code 902 with "id" and "name" in the bundle.
            readyGoBackResult(902, bundle);
            finish();
        }
    }

    /**
     * Leaving out the super call means the back key never closes the screen; only the title or
     * "完成" do.
     */
    @Override
    public void onBackPressed() {
    }
}
