/*
 * Searches for people by the typed text and lists the matches. A tap on the toolbar's right button
 * sends the query, with the stored identity and token, through HttpPost. It parses the reply into
 * an ImSearchEntity and refills mImList, the same list ImSearchAdapter reads. Every change to the
 * list is followed by notifyDataSetChanged so the rows stay in step. initViewsAndEvents creates
 * both the list and the adapter, so it must run before any click can reach the callbacks.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImSearchEntity;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * com.example.microcampus.ui.activity.im
 * MicroCampus
 * 搜索人
 */

public class ImSearchActivity extends BaseActivity {

    /**
     * Filled by ImSearchActivity_ViewBinding before initViewsAndEvents uses them.
     */
    @BindView(R.id.et_im_search)             EditText etSearch;
    @BindView(R.id.rv_im_search)             RecyclerView rvSearchList;
    @BindView(R.id.in_im_search_no_data)     LinearLayout llNoData;

    /**
     * This is the same instance handed to mAdapter, so it is only ever cleared and refilled in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<ImSearchPeopleEntity> mImList;
    private ImSearchAdapter mAdapter;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_search_friend_title);

        tvToolbarRight.setText(R.string.square_home_search_title);
        tvToolbarRight.setVisibility(View.VISIBLE);

        //设置编辑框不可使用Emoji表情的过滤方式
        TextUtil.setEmojiFilter(etSearch);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(manager);

        //设置RecyclerView样式
        int dp10 = (int) getResources().getDimension(R.dimen.dp_10);
        // Rows are separated by a thin divider_list coloured line, inset by the dp_10 dimension.
        rvSearchList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3).margin(dp10, 0).colorResId(R.color.divider_list).build());

        mImList = new ArrayList<>();
        mAdapter = new ImSearchAdapter(this, mImList);
        rvSearchList.setAdapter(mAdapter);
        // All three outcomes (hit, empty result, failure) clear or replace the rows, so stale
        // results from an earlier search never stay next to a new query's state.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field sends no request. It shows the input hint and empties the list
                // instead.
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    //加入遮罩层
                    HttpPost.getDataDialog(ImSearchActivity.this,
                            ApiPresent.getImSearchParams(String.valueOf(Constants.IDENTITY),
                                    Constants.TOKEN, etSearch.getText().toString()),
                            new SuccessListenter() {
                                @Override
                                public void success(String result) {
                                    //转成实体
                                    ImSearchEntity object = FastJsonTo.StringToObject(ImSearchActivity.this,result,ImSearchEntity.class);
                                    // A null object means the reply could not be parsed. The rows
                                    // are cleared, but the list and no-data views keep whatever
                                    // visibility the previous search left.
                                    if (object != null) {
                                        // Example: a reply with 2 userinfos replaces any earlier
                                        // rows with those 2 and hides the no-data view.
                                        if (object.getUserinfos() != null && object.getUserinfos().size() > 0) {
                                            mImList.clear();
                                            mImList.addAll(object.getUserinfos());
                                            mAdapter.notifyDataSetChanged();
                                            rvSearchList.setVisibility(View.VISIBLE);
                                            llNoData.setVisibility(View.GONE);
                                        }else {
                                            // A parsed reply with a null or empty userinfos list
                                            // clears the rows and swaps the RecyclerView for the
                                            // no-data layout.
                                            mImList.clear();
                                            mAdapter.notifyDataSetChanged();

                                            rvSearchList.setVisibility(View.GONE);
                                            llNoData.setVisibility(View.VISIBLE);
                                        }

                                    }else {
                                        mImList.clear();
                                        //通知数据已改变
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void fail(String error) {
                                    // The error text from HttpPost is shown as is. As in the
                                    // parse-failure case, view visibility is left unchanged.
                                    ToastUtil.showShort(ImSearchActivity.this, error);
                                    mImList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                }else {
                    ToastUtil.showShort(ImSearchActivity.this, getString(R.string.square_home_search_input_hint));
                    mImList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void loadData() {

    }


}
