/*
 * Shows a list of image resource ids as swipeable pages, opening on a chosen page. getBundleExtras
 * reads the id list and start index from the launch extras. initViewsAndEvents then builds one
 * PhotoView per id and hands the pages to PanAppDetailStepAdapter on the pager. If the list was
 * never supplied or is empty, the screen keeps its title but shows no pages.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.PhotoViewPager;
import com.example.microcampus.widget.photoenlarge.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PanAppDetailStepActivity extends BaseActivity {

    /**
     * The Vp step.
     */
    @BindView(R.id.vp_app_detail_step)
    PhotoViewPager vpStep;

    private List<Integer> resList;
    private int position;

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_detail_introduce);

        // Keeps up to three pages on each side of the current one alive, so short lists are not
        // rebuilt while swiping.
        vpStep.setOffscreenPageLimit(3);

        // With no adapter set the pager stays blank, and setCurrentItem is skipped as well.
        if (resList == null || resList.size() <= 0)
            return;
        List<View> viewList = new ArrayList<>();
        // Page order follows the list order, so the start index counts from the first resource id.
        for (int res : resList) {
            PhotoView photoView = new PhotoView(this);
            photoView.setImageResource(res);
            viewList.add(photoView);
        }
        PanAppDetailStepAdapter stepAdapter = new PanAppDetailStepAdapter(viewList);
        vpStep.setAdapter(stepAdapter);
        // The index comes from the extras and is 0 when the key is absent.
        vpStep.setCurrentItem(position);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Returns null when the key is missing, which the empty check in initViewsAndEvents
        // handles.
        resList = extras.getIntegerArrayList("APP_DETAIL_STEP_RESOURCE");
        position = extras.getInt("position");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app_detail_step;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
