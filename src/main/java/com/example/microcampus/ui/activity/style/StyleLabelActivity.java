/*
 * Shows the child labels of one style category as swipeable pages under a title indicator, plus a
 * full-screen popup listing all labels for jumping to one. getBundleExtras reads the category id,
 * initViewsAndEvents wires clicks and builds the popup, and loadData fetches the labels and
 * creates one StyleLabelFragment per label carrying its label_id. The indicator listener keeps
 * index equal to the selected page so the popup can preselect that tag, and choosing a tag moves
 * the indicator and closes the popup. onClick, dismissPopup and onBackPressed switch toolbarBack
 * and the two header layouts together with the popup's visibility.
 */
package com.example.microcampus.ui.activity.style;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.FlowTagLayout.FlowTagLayout;
import com.example.microcampus.widget.FlowTagLayout.OnTagSelectListener;
import com.example.microcampus.widget.TitleIndicatorNew;

import java.util.ArrayList;
import java.util.List;

/**
 *  风采分类标签
 */

public class StyleLabelActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.titleIndicator)
    TitleIndicatorNew titleIndicator;
    @BindView(R.id.iv_allTitle)
    ImageView iv_allTitle;
    @BindView(R.id.iv_heart_close)
    ImageView iv_heart_close;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_heart_part)
    RelativeLayout rl_heart_part;
    @BindView(R.id.rl_heart_all)
    RelativeLayout rl_heart_all;

    private StyleLabelAdapter adapter;

    private String title = "";
    /**
     * Category id sent to getMienChildListParams; stays "" without extras and is null if the
     * extras lack TITLEID.
     */
    private String titleId = "";
    /**
     * Page index last reported by the indicator listener; onClick uses it to preselect the popup
     * tag.
     */
    private int index = 0;

    /**
     * The same list object is handed to StyleLabelAdapter and passed again to the popup adapter
     * each time the popup opens.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Filled in loadData in label order, so fragment i belongs to label i.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private AllTitlePopupAdapter titlePopupAdapter;
    /**
     * Built once in showPopupWindow; the null checks cover calls before that.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_heartlinkedtoheart;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            title = extras.getString("TITLE");
            titleId = extras.getString("TITLEID");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        iv_allTitle.setOnClickListener(this);
        iv_heart_close.setOnClickListener(this);

        // The popup is built while labelList is still empty; onClick passes the list again before
        // showing it.
        showPopupWindow();

        Utils.setBgTheme(StyleLabelActivity.this, rl_heart_part);
    }

    @Override
    protected void loadData() {
        // before shows the loading state, then success or fail replaces it with content, empty or
        // error.
        HttpPost.getStringData(this, StyleApiPresent.getMienChildListParams(titleId), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Parses the "label" array of the response into entities.
                List<StyleItemLabelEntity> lt = FastJsonTo.StringToList(StyleLabelActivity.this, result, StyleItemLabelEntity.class,"label");
                if (lt!=null&&lt.size()>0){
                    labelList.clear();
                    labelList.addAll(lt);

                    // One fragment per label in the same order, so pager page i shows the fragment
                    // for labelList entry i and takes that entry's name as its title.
                    for (int i = 0; i < labelList.size(); i++) {
                        StyleLabelFragment labelFragment = new StyleLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("label_id", labelList.get(i).getId());
                        labelFragment.setArguments(bundle);
                        fragmentList.add(labelFragment);
                    }

                    if (fragmentList!=null&&fragmentList.size()>0){
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(),labelList,fragmentList);
                        viewpager.setAdapter(adapter);
                        titleIndicator.setViewPager(viewpager);
                        titleIndicator.setMyOnPageChangeListener(new TitleIndicatorNew.MyOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                // Kept so the popup highlights the page currently shown.
                                index = position;
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int arg0) {
                            }
                        });
                    }
                }else {
                    // A null or empty label list shows the empty state instead of pages.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }
            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 显示弹框view
     */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_showalltitle, null);
        FlowTagLayout flowLayout = (FlowTagLayout)contentView.findViewById(R.id.flowTagLayout);

        titlePopupAdapter = new AllTitlePopupAdapter(this);
        titlePopupAdapter.setList(labelList);

        //单选模式
        flowLayout.setTagCheckedMode(1);
        // Tags come from titlePopupAdapter, which holds the labels, so tag index i matches pager
        // page i.
        flowLayout.setAdapter(titlePopupAdapter);

        flowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // For each selected index the tag is highlighted, the indicator jumps to that page
                // and the popup closes.
                for(Integer i : selectedList) {
                    int position = i;
                    titlePopupAdapter.setChoosePos(position);
                    titlePopupAdapter.notifyDataSetChanged();
                    titleIndicator.setCurrentItem(position);
                    dismissPopup();
                }
            }
        });

        // Full-screen popup that is neither focusable nor closed by outside touches; it closes
        // through iv_heart_close, a tag choice, or onBackPressed.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        // The header switches before the early return, so it changes even when the popup is
        // already showing or not yet built.
        if (v==iv_allTitle){
            toolbarBack.setVisibility(View.GONE);
            rl_heart_all.setVisibility(View.VISIBLE);
            rl_heart_part.setVisibility(View.GONE);

            if (mPopupWindow == null || mPopupWindow.isShowing())return;
            titlePopupAdapter.setList(labelList);
            titlePopupAdapter.setChoosePos(index);
            titlePopupAdapter.notifyDataSetChanged();
            // On API 24 the popup is placed by hand just below iv_allTitle, e.g. a window y of 120
            // and a height of 48 put its top at 168. Other versions use showAsDropDown.
            if (android.os.Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                iv_allTitle.getLocationInWindow(location);
                mPopupWindow.showAtLocation(iv_allTitle, Gravity.NO_GRAVITY, 0,location[1]+iv_allTitle.getHeight());
            } else {
                mPopupWindow.showAsDropDown(iv_allTitle);
            }
        }else if (v==iv_heart_close){
            dismissPopup();
        }else if (v==iv_back){
            finish();
        }
    }

    /**
     * 关闭弹框view
     */
    public void dismissPopup() {
        // The header is restored even when the popup is not showing, because the early return
        // comes after.
        toolbarBack.setVisibility(View.VISIBLE);
        rl_heart_all.setVisibility(View.GONE);
        rl_heart_part.setVisibility(View.VISIBLE);

        if (mPopupWindow == null || !mPopupWindow.isShowing())return;
        mPopupWindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup and restores the header; otherwise it finishes the activity.
        if (mPopupWindow == null || !mPopupWindow.isShowing()){
            finish();
        }else {
            toolbarBack.setVisibility(View.VISIBLE);
            rl_heart_all.setVisibility(View.GONE);
            rl_heart_part.setVisibility(View.VISIBLE);
            mPopupWindow.dismiss();
        }
    }

}
