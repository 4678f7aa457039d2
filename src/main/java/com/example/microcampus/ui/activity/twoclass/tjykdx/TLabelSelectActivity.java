/*
 * Picks an activity label by drilling down a tree of labels. loadData fetches the first level with
 * lid "0". Tapping a label that isn't the lowest level sets lid to that label's id and labelData
 * replaces the list with its children. Tapping a lowest-level label stores its position and shows
 * the Done button, which returns that label's id and name with result code 902.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;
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

/**
 * 老师发布活动时选择活动标签：逐级展开，只有最末一级（lowest 为 "1"）可确认，
 * 其 id 与 name 以结果码 902 返回
 */
public class TLabelSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up by hand in initViewsAndEvents rather than bound by annotation.
     */
    ListView lvDeclareOptionList;

    private DeclareOptionAdapter adapter;
    /**
     * The same list object is handed to the adapter; setLabels refills it in place.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Index of the chosen lowest-level label; it is set only when the Done button is made visible.
     */
    private int mPosition = -1;
    /**
     * Parent id for the next label request; "0" asks for the first level.
     */
    private String lid = "0";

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
        lvDeclareOptionList = ButterKnife.findById(this, R.id.lv_declare_option_list);
        // 标题文字作取消，右侧为完成
        setTwoClassBlackTitleShow("取消");
        // The back arrow is hidden, so tapping the title text is the only way to cancel.
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setOnClickListener(this);
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10), 0);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_black);
        // Done stays hidden until a lowest-level label is tapped.
        tvTwoClassRight.setVisibility(View.GONE);

        adapter = new DeclareOptionAdapter(this);
        lvDeclareOptionList.setAdapter(adapter);
        lvDeclareOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                // Example: if the tapped label has lowest "0" and id "7", lid becomes "7" and the
                // children of label 7 are requested. A label with lowest "1" just arms Done.
                if ("1".equals(labelList.get(position).getLowest())) {
                    mPosition = position;
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                } else {
                    tvTwoClassRight.setVisibility(View.GONE);
                    lid = labelList.get(position).getId();
                    labelData();
                }
            }
        });
    }

    private FunctionParams labelParams() {
        return TwoClassApiPresent.GetLabel(lid);
    }

    @Override
    protected void loadData() {
        // The first load drives the page's loading, empty and error states; later levels use a
        // dialog instead.
        TwoClassHttpPost.getStringData(this, labelParams(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // An empty or unparsable first level shows the empty state.
                if (!setLabels(result)) {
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
     * 展示下一级标签，没有下一级时保留当前一级
     */
    private void labelData() {
        // If the request returns no children, setLabels changes nothing, so the current level and
        // highlight stay.
        TwoClassHttpPost.getDataDialog(this, labelParams(), new SuccessListenter() {
            @Override
            public void success(String result) {
                if (setLabels(result)) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TLabelSelectActivity.this, error);
            }
        });
    }

    private boolean setLabels(String result) {
        TwoClassHomeEntity entity = FastJsonTo.StringToObject(this, result, TwoClassHomeEntity.class);
        // The list is replaced only when the response has at least one label, so a failed parse
        // never clears the current level.
        if (entity != null && entity.getTop() != null && entity.getTop().size() > 0) {
            labelList.clear();
            labelList.addAll(entity.getTop());
            // Clears the highlight, because positions from the old level do not apply to the new
            // one.
            adapter.setChoosePos(-1);
            adapter.setList(labelList);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassTitle) {
            finish();
        } else if (v == tvTwoClassRight) {
            Bundle bundle = new Bundle();
            // mPosition is valid here because Done only becomes visible after a lowest-level label
            // sets it.
            bundle.putString("id", labelList.get(mPosition).getId());
            bundle.putString("name", labelList.get(mPosition).getName());
            readyGoBackResult(902, bundle);
            finish();
        }
    }

    /**
     * The back key is ignored, so the page closes only through the title text or Done.
     */
    @Override
    public void onBackPressed() {
    }
}
