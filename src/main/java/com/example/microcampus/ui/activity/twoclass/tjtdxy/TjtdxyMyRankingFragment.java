/*
 * Shows one ranking page: the user's own name and class line, their rank and score, and a top
 * list, all for one type and term. Instances come from getFragment, which stores the type and term
 * in the arguments. onAttach reads them back, and updateArguments lets the pager change them on a
 * reused instance. loadData sends both values with the ranking request and fills the header and
 * list from the parsed reply.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyMyRankEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;

public class TjtdxyMyRankingFragment extends BaseFragment{

    @BindView(R.id.tv_tjcjdx_my_ranking_name)
    TextView tvTjcjdxMyRankingName;
    @BindView(R.id.tv_tjcjdx_my_ranking_ranking)
    TextView tvTjcjdxMyRankingRanking;
    @BindView(R.id.tv_tjcjdx_my_ranking_school)
    TextView tvTjcjdxMyRankingSchool;
    @BindView(R.id.tv_tjcjdx_my_ranking_integral)
    TextView tvTjcjdxMyRankingIntegral;
    @BindView(R.id.rv_tjcjdx_my_ranking_list)
    XRecyclerView rvTjcjdxMyRankingList;

    TjtdxyMyRankingAdapter adapter;

    /**
     * Stays 0 only when the fragment has no arguments.
     */
    private int type = 0;

    private String term = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if(bundle != null){
            type = bundle.getInt("type");
            term = bundle.getString("term");
        }
    }

    /**
     * Sets both the fields and the argument bundle, so a later onAttach, which reads the bundle,
     * does not restore the old term. A fragment with no arguments keeps the new values only in its
     * fields.
     */
    public void updateArguments(int type,String term) {
        this.type = type;
        this.term = term;
        Bundle args = getArguments();
        if(args != null){
            args.putInt("type", type);
            args.putString("term",term);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        rvTjcjdxMyRankingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TjtdxyMyRankingAdapter(getActivity());
        // Paging and pull-to-refresh are off, so the list shows only what one request returns.
        rvTjcjdxMyRankingList.setLoadingMoreEnabled(false);
        rvTjcjdxMyRankingList.setPullRefreshEnabled(false);
        rvTjcjdxMyRankingList.setAdapter(adapter);
    }

    public static Fragment getFragment(int type,String term) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("term",term);
        TjtdxyMyRankingFragment fragment = new TjtdxyMyRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The name and class line come from Constants and are set before the request, so they show
        // even when the request fails.
        tvTjcjdxMyRankingName.setText(Constants.NAME);
        tvTjcjdxMyRankingSchool.setText(Constants.CLASS_NAME);

        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.myRanking(type,term), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                TjtdxyMyRankEntity myRankEntity = FastJsonTo.StringToObject(getActivity(),result,TjtdxyMyRankEntity.class);
                // A null parse result leaves the rank, score and list as they were.
                if (myRankEntity != null) {
                    // A missing rank or score shows "0" instead of an empty view.
                    if (!TextUtils.isEmpty(myRankEntity.getRanking())) {
                        tvTjcjdxMyRankingRanking.setText(myRankEntity.getRanking());
                    } else {
                        tvTjcjdxMyRankingRanking.setText("0");
                    }
                    if (!TextUtils.isEmpty(myRankEntity.getScore())) {
                        tvTjcjdxMyRankingIntegral.setText(myRankEntity.getScore());
                    } else {
                        tvTjcjdxMyRankingIntegral.setText("0");
                    }
                    // An empty top list leaves the adapter unchanged, so any rows it already holds
                    // stay on screen.
                    if (myRankEntity.getTop() != null && myRankEntity.getTop().size() > 0) {
                        adapter.setData(myRankEntity.getTop());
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
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_my_ranking;
    }
}
