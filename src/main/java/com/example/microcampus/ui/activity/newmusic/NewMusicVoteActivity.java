/*
 * Shows a voting screen: a header image and title, a paged list of works the user can tick, and a
 * button that submits the ticked works as one vote. loadData fetches the first page with the
 * loading UI, onLoadMore appends the next page, and onRefresh reloads page 1 quietly. All three
 * write into dataList, which the adapter shows. Ticks are stored on the list entries themselves,
 * so a reload replaces the entries that carry them. onRefresh runs only after a successful return
 * from the search screen or a successful vote, because pull refresh is turned off.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicVoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicVoteActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.iv_newmusic_vote_pic)
    ImageView ivVotePic;
    @BindView(R.id.ll_newmusic_vote_search)
    LinearLayout llVoteSearch;
    @BindView(R.id.xRecyclerView_newmusic_vote)
    XRecyclerView xRecyclerViewVote;
    @BindView(R.id.tv_newmusic_vote_confirm)
    TextView tvVoteConfirm;
    @BindView(R.id.ll_newmusic_vote_notData)
    LinearLayout notData;

    /**
     * Shared by all three loaders and by the tick and submit handlers; positions reported by the
     * adapter index into it.
     */
    private List<NewMusicVoteEntity.WorksList> dataList = new ArrayList<>();
    private NewMusicVoteAdapter adapter;
    /**
     * Last page requested; starts at 1 and is reset to 1 by onRefresh.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_vote;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        ivToolbarRight3.setVisibility(View.VISIBLE);
        ivToolbarRight3.setImageResource(R.mipmap.ic_newmusic_ranking);
        tvToolbarRight3Word.setText(R.string.ranking);
        ivToolbarRight3.setOnClickListener(this);
        llVoteSearch.setOnClickListener(this);
        tvVoteConfirm.setOnClickListener(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivVotePic.getLayoutParams();
        // Sets the header image's height to 7/15 of the screen width. Dividing first keeps it
        // integer math: a 1080-pixel screen gives 1080 / 15 = 72, and 72 * 7 = 504.
        int width = ScreenUtil.getScreenWidth() / 15 * 7;
        params.height = width;
        ivVotePic.setLayoutParams(params);
        adapter = new NewMusicVoteAdapter();
        xRecyclerViewVote.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewVote.setAdapter(adapter);
        // Pull refresh is disabled, so onRefresh is reached only through calls inside this class;
        // load-more stays active and drives onLoadMore.
        xRecyclerViewVote.setPullRefreshEnabled(false);
        xRecyclerViewVote.setLoadingListener(this);
        adapter.setOnClickListener(new NewMusicVoteAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Flips the tick on the tapped entry, then redraws the whole list to show it.
                if (dataList.get(position).isChoose())
                    dataList.get(position).setChoose(false);
                else
                    dataList.get(position).setChoose(true);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLookDetail(int position) {
                Bundle bundle = new Bundle();
                // The video player receives the entry's URL under the key "videoUrl".
                bundle.putString("videoUrl",dataList.get(position).getUrl());
                readyGo(VideoPlayerActivity.class,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial load of the current page, with the loading and error states shown through the
        // base class. The first argument to GetWorkList is passed empty in every request here.
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList("",page), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                showSuccess();
                // If parsing yields null, nothing below runs, but showSuccess has already
                // dismissed the loading state.
                NewMusicVoteEntity entity = FastJsonTo.StringToObject(NewMusicVoteActivity.this,success,NewMusicVoteEntity.class,"info");
                if (entity != null) {
                    ILFactory.getLoader().loadNet(ivVotePic, entity.getImg(), null);
                    // The title shown is the server's title followed by a fixed suffix.
                    toolbarTitle.setText(entity.getTitle() + "投票");
                    // A non-empty list replaces dataList and shows the list and the submit button.
                    // A null or empty list hides both and shows the empty-state view, and the old
                    // dataList is kept.
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        xRecyclerViewVote.setVisibility(View.VISIBLE);
                        tvVoteConfirm.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        xRecyclerViewVote.setVisibility(View.GONE);
                        tvVoteConfirm.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    }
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

    @Override
    public void onRefresh() {
        page = 1;
        // Reloads page 1 without the loading state; the list is replaced, not appended to.
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList("",page), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                NewMusicVoteEntity entity = FastJsonTo.StringToObject(NewMusicVoteActivity.this,success,NewMusicVoteEntity.class,"info");
                if (entity != null) {
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        xRecyclerViewVote.setVisibility(View.VISIBLE);
                        tvVoteConfirm.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        xRecyclerViewVote.setVisibility(View.GONE);
                        tvVoteConfirm.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    }
                    // Completes the refresh indicator once the reply is parsed; the fail callback
                    // does the same for errors.
                    xRecyclerViewVote.refreshComplete();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteActivity.this, error);
                xRecyclerViewVote.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request so that the request asks for the next page. On
        // failure it is stepped back, so the same page is asked for again next time.
        page++;
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList("",page), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                NewMusicVoteEntity entity = FastJsonTo.StringToObject(NewMusicVoteActivity.this,success,NewMusicVoteEntity.class,"info");
                if (entity != null) {
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        // New entries are appended after the existing ones, so page 2's entries
                        // follow page 1's.
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewVote.loadMoreComplete();
                    } else {
                        // An empty page marks the list as having no more pages.
                        xRecyclerViewVote.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteActivity.this, error);
                page--;
                xRecyclerViewVote.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used to open the search screen, so a successful return from
        // it reloads page 1.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            NewMusicVoteActivity.this.onRefresh();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View view) {
        if (view == ivToolbarRight3){
            readyGo(NewMusicRankingActivity.class);
        } else if (view == llVoteSearch) {
            readyGoForResult(NewMusicVoteSearchActivity.class,101);
        } else if (view == tvVoteConfirm) {
            // An empty id string means no entry is ticked, so nothing is submitted.
            if (TextUtils.isEmpty(getVoteWorks()))
                ToastUtil.showShort(this,"您还未选择投票的作品");
            else {
                LogUtil.e("选择的投票人-->",getVoteWorks());
                vote();
            }
        }
    }

    //获取票选的作品
    private String getVoteWorks() {
        // Collects the ticked entries in list order and joins their ids with commas: ticked ids
        // "3" and "7" give "3,7". With nothing ticked it returns the empty string.
        String str = "";
        List<NewMusicVoteEntity.WorksList> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChoose())
                list.add(dataList.get(i));
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                str = list.get(i).getId();
            else
                str += "," + list.get(i).getId();
        }
        return str;
    }

    private void vote() {
        // Rebuilds the id string from the current ticks and sends it as a single vote.
        HttpPost.getDataDialog(this, NewMusicApiPresent.AddVote(getVoteWorks()), new SuccessListenter() {
            @Override
            public void success(String success) {
                // Comparing against Boolean.TRUE counts a null parse result as a failure, just
                // like false.
                boolean result = Boolean.TRUE.equals(FastJsonTo.StringToObject(NewMusicVoteActivity.this,success,Boolean.class));
                if (result) {
                    // After a successful vote, page 1 is reloaded, which replaces dataList with
                    // fresh entries.
                    onRefresh();
                    ToastUtil.showShort(NewMusicVoteActivity.this, "投票成功");
                } else {
                    ToastUtil.showShort(NewMusicVoteActivity.this, "投票失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteActivity.this, error);
            }
        });
    }
}
