/*
 * Shows a list of publish types passed in through the extras and returns the picked position when
 * the toolbar's right button ("complete") is tapped. The adapter reports each row tap through its
 * listener, which stores the position in `choosePos`. The click handler on "complete" puts that
 * value in the result bundle under "position" and closes the screen. Because the adapter and this
 * field both start at 0, confirming without a tap returns the first entry.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class PublishTypeSelectActivity extends BaseActivity {

    @BindView(R.id.rv_publish_type_select_list)
    RecyclerView rvTypeList;


    private List<ClassifyEntity> mList;
    private PublishTypeAdapter mAdapter;

    private String title;

    private boolean isNeedChangeColor;

    /**
     * Mirrors the adapter's checked row. It starts at 0, like the adapter, so the default result
     * matches what is shown.
     */
    private int choosePos;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The list arrives as a `Serializable` under a fixed key. Callers must use the same key
        // names for the list, the flag and the title.
        mList = (List<ClassifyEntity>) extras.getSerializable("PUBLISH_TYPE_LIST");
        isNeedChangeColor = extras.getBoolean("IS_NEED_CHANGE_COLOR",false);
        // The title defaults to an empty string when the caller gives none.
        title = extras.getString("PUBLISH_TYPE_TITLE","");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_publish_type_select;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.complete);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.blue));

        // With a null or empty list, no adapter or complete handler is set, so the visible
        // "complete" button does nothing.
        if(mList != null && mList.size() > 0){
            mAdapter = new PublishTypeAdapter(this, mList, new PublishTypeAdapter.OnPublishClickListener() {
                @Override
                public void onPublishClick(int pos) {
                    choosePos = pos;
                }
            },isNeedChangeColor);
            rvTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvTypeList.setAdapter(mAdapter);

            tvToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", choosePos);
                    // Result code -1 is the value of `Activity.RESULT_OK`. The bundle carries the
                    // chosen index under "position".
                    readyGoBackResult(-1, bundle);
                    finish();
                }
            });
        }
    }

    /**
     * Nothing to fetch, because all data comes from the extras.
     */
    @Override
    protected void loadData() {

    }


}
