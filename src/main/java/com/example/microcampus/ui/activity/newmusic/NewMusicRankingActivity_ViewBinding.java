/*
 * Connects the ranking activity's annotated fields to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor looks up each of the six views by id and checks its type. unbind nulls them.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicRankingActivity_ViewBinding implements Unbinder {
    private NewMusicRankingActivity target;

    public NewMusicRankingActivity_ViewBinding(NewMusicRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewMusicRankingActivity_ViewBinding(NewMusicRankingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view is of another type, so a
        // layout mismatch fails at bind time.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_ranking_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_ranking_2, "field 'tv2'", TextView.class);
        target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_ranking, "field 'rlRanking'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recyclerViewRanking = Utils.findRequiredViewAsType(source, R.id.recyclerView_newmusic_ranking, "field 'recyclerViewRanking'", XRecyclerView.class);
        target.llNotData = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_ranking_notData, "field 'llNotData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewMusicRankingActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.rlRanking = null;
        target.ivBack = null;
        target.recyclerViewRanking = null;
        target.llNotData = null;
    }
}
