/*
 * Shows one announcement. getBundleExtras stores the ANNOUNCEMENT_ID extra in id, and loadData
 * sends that id through HttpPost. On success it parses the reply into an AnnouncementEntity and
 * fills the title, creator and date views, and renders the content as HTML in the web view. The
 * before, success and fail callbacks switch the base page between the loading, content, empty and
 * error states. The request carries only id, so the extras must be read before loadData runs.
 */
package com.example.microcampus.ui.activity.Announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.AnnouncementApiPresent;
import com.example.microcampus.entity.AnnouncementEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;

/**
 * 公告详情
 */
public class AnnouncementDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.wb_style_detail_head)
    MyWebView wb_style_detail_head;
    /**
     * Announcement id taken from the launching Bundle; it is the only parameter of the detail
     * request.
     */
    private String id;

    @Override
    protected void initViewsAndEvents () {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText( "公告");
    }

    @Override
    protected void loadData () {
        //加载公告详情
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The content state is shown before parsing, so the empty state set below replaces
                // it when the reply cannot be turned into an entity.
                showSuccess();
                AnnouncementEntity entity= FastJsonTo.StringToObject(AnnouncementDetailActivity.this,result,AnnouncementEntity.class);
                // A null entity means the reply held no parsable announcement, so the empty
                // placeholder is shown instead of blank fields.
                if(null!=entity) {
                    //标题
                    tv_title.setText(entity.getTitle());
                    //创建者
                    tv_school_name.setText(entity.getAdd_user_name());
                    //创建时间
                    tv_date.setText(entity.getPub_date());
                    //说明
                    Utils.showWebView(wb_style_detail_head, entity.getContent());
                }
                else {
                    // The not_data text and empty icon take the place of the detail views.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key has to match the one AnnouncementListActivity puts into its Bundle when a row is
        // tapped.
        id=extras.getString("ANNOUNCEMENT_ID");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_announcementdetail;
    }

    @Override
    protected boolean setOtherStatusBar () {
        return false;
    }
}
