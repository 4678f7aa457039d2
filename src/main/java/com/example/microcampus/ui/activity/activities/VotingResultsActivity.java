/*
 * Shows the result page of one vote, chosen by the "id" extra: a header with title, school, date,
 * view count and picture, and below it a list of voted users that appears only once the vote has
 * ended. initViewsAndEvents prepares the list and sizes the header image. loadData posts the
 * request built from id, and its success callback parses the "info" object into a VoteEntity and
 * fills the header and adapter. The listener's before, success and fail callbacks switch the base
 * activity between its loading, content and error states.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

public class VotingResultsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_voting_top_title)
    TextView tvVotingTopTitle;
    @BindView(R.id.tv_voting_top_school_name)
    TextView tvVotingTopSchoolName;
    @BindView(R.id.tv_voting_top_add_date)
    TextView tvVotingTopAddDate;
    @BindView(R.id.tv_voting_top_scan_num)
    TextView tvVotingTopScanNum;
    @BindView(R.id.iv_voting_top_pic)
    ImageView ivVotingTopPic;
    @BindView(R.id.ll_voting_results_winners_empty)
    LinearLayout llVotingResultsWinnersEmpty;
    @BindView(R.id.rv_voting_results_list)
    RecyclerView rvVotingResultsList;

    /**
     * Starts empty but is overwritten from the extras, and becomes null when the "id" key is
     * missing.
     */
    private String id = "";
    private VotingResultsAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The activity must be started with extras; the "id" key names the vote whose results
        // loadData requests.
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_voting_results;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(getString(R.string.voting_results));
        toolbarBack.setOnClickListener(this);

        rvVotingResultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVotingResultsList.setHasFixedSize(true);
        rvVotingResultsList.setNestedScrollingEnabled(false);
        adapter = new VotingResultsAdapter(this);
        rvVotingResultsList.setAdapter(adapter);

        // Header image height is two-thirds of screen width, dividing first: a 1080 px screen
        // gives 1080 / 3 * 2 = 720. The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivVotingTopPic.getLayoutParams();
        linearParams.height = ScreenUtil.getScreenWidth() / 3 * 2;
        ivVotingTopPic.setLayoutParams(linearParams);

    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.GetVoteResultList(id), new SuccessLoadingListenter() {
            @Override
            public void success(final String data) {
                // The content state is shown before parsing, so a null entity leaves the page in
                // that state with the header and list unfilled.
                showSuccess();

                final VoteEntity voteEntity = FastJsonTo.StringToObject(VotingResultsActivity.this, data, VoteEntity.class, "info");
                if (null != voteEntity) {
                    // Empty fields set "" instead of keeping whatever the view held before.
                    if (!TextUtils.isEmpty(voteEntity.getTitle())) {
                        tvVotingTopTitle.setText(voteEntity.getTitle());
                    } else {
                        tvVotingTopTitle.setText("");
                    }

                    // Unlike the other header texts, a missing school name hides its view so it
                    // takes no space.
                    if (!TextUtils.isEmpty(voteEntity.getSchool_name())) {
                        tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                        tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                    } else {
                        tvVotingTopSchoolName.setVisibility(View.GONE);
                    }

                    tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));

                    if (!TextUtils.isEmpty(voteEntity.getAdd_date())) {
                        tvVotingTopAddDate.setText(voteEntity.getAdd_date());
                    } else {
                        tvVotingTopAddDate.setText("");
                    }

                    ILFactory.getLoader().loadNet(ivVotingTopPic, voteEntity.getImg(), null);

                    // is_end is compared as the string "1", with the literal first so a null value
                    // is safe; any other value hides the list and shows the empty-winners block.
                    if ("1".equals(voteEntity.getIs_end())) {
                        llVotingResultsWinnersEmpty.setVisibility(View.GONE);
                        rvVotingResultsList.setVisibility(View.VISIBLE);
                        // A null vote_user leaves the adapter holding whatever data it had before.
                        if (voteEntity.getVote_user() != null) {
                            adapter.setData(voteEntity.getVote_user());
                        }
                    } else {
                        rvVotingResultsList.setVisibility(View.GONE);
                        llVotingResultsWinnersEmpty.setVisibility(View.VISIBLE);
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
    public void onClick(View v) {
        // The activity registers itself only on the toolbar back button, so that is the only view
        // handled here.
        if (v == toolbarBack) {
            finish();
        }
    }
}
