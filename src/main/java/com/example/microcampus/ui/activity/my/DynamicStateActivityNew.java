/*
 * Shows a titled screen with three rows that open the comments-and-replies, collection and praise
 * screens, while the toolbar back button closes it. getBaseContentViewLayout names the layout,
 * initViewsAndEvents routes all four views to the single onClick, and no extras or data are
 * loaded.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class DynamicStateActivityNew extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_praise)
    LinearLayout ll_praise;
    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_dynamic_new;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // rlBaseTitle, toolbarTitle and toolbarBack come from BaseActivity; the title bar is made
        // visible and the back arrow is handled in onClick like the rows.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.dynamic_state);
        toolbarBack.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_praise.setOnClickListener(this);


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
       // Views are matched by identity against the bound fields, so a click from any other view
       // does nothing.
       if (v == toolbarBack){
           finish();
       }else if (v == ll_comment){
           readyGo(MyCommentsActivity.class);//评论跟回复
       }else if (v == ll_collect){
           readyGo(MyCollectionActivity.class);//跳转收藏页面
       }else if (v == ll_praise){
           readyGo(MyPraiseActivity.class);//赞我的
       }
    }
}
