/*
 * Lists the voted users of a finished vote, one row per VoteUserEntity, using the
 * activity_voting_results_item layout wrapped in a ViewHolder. SimpleRecAdapter holds the
 * inherited data list; this class supplies the layout id and holder through getLayoutId and
 * newViewHolder, and the activity fills the list through setData. Each holder binds its views when
 * created and sizes the picture box and progress bar from screen width. onBindViewHolder then
 * fills the video marker, avatar, texts, vote count and progress for position i.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.FlikerProgressBar;

public class VotingResultsAdapter extends SimpleRecAdapter<VoteUserEntity, VotingResultsAdapter.ViewHolder> {

    public VotingResultsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voting_results_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, final int i) {
        // With null data nothing is bound, and a recycled holder keeps what its previous row
        // showed.
        if (null != data) {
            // is_video must be the string "1" to show the video marker; any other value, null
            // included, hides it.
            if ("1".equals(data.get(i).getIs_video())) {
                myViewHolder.rlVotingResultsItemIsVideo.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rlVotingResultsItemIsVideo.setVisibility(View.GONE);
            }

            ILFactory.getLoader().loadNet(myViewHolder.ivVotingResultsItemPic, data.get(i).getAvatar(),null);

            // Every text view is set, to "" when the field is empty, because holders are recycled
            // and would otherwise keep another row's text.
            if (!TextUtils.isEmpty(data.get(i).getUname())) {
                myViewHolder.tvVotingResultsItemTitle.setText(data.get(i).getUname());
            } else {
                myViewHolder.tvVotingResultsItemTitle.setText("");
            }

            if (!TextUtils.isEmpty(data.get(i).getSchool_name())) {
                myViewHolder.tvVotingResultsItemBelong.setText(data.get(i).getSchool_name());
            } else {
                myViewHolder.tvVotingResultsItemBelong.setText("");
            }

            if (!TextUtils.isEmpty(data.get(i).getStructure_label())) {
                myViewHolder.tvVotingResultsItemLabel.setText(data.get(i).getStructure_label());
            } else {
                myViewHolder.tvVotingResultsItemLabel.setText("");
            }

            if (!TextUtils.isEmpty(data.get(i).getDescription())) {
                myViewHolder.tvVotingResultsItemAbstract.setText(data.get(i).getDescription());
            } else {
                myViewHolder.tvVotingResultsItemAbstract.setText("");
            }

            // num arrives as a string and goes through Integer.parseInt, so a non-empty value that
            // is not a plain integer throws NumberFormatException here; the formatted count gets
            // the "票" suffix.
            if (!TextUtils.isEmpty(data.get(i).getNum())) {
                myViewHolder.tvVotingResultsItemBallot.setText(TextUtil.getNumToK(Integer.parseInt(data.get(i).getNum())) + "票");
            } else {
                myViewHolder.tvVotingResultsItemBallot.setText("");
            }

            // getBili is passed to the progress bar unscaled, on every bind.
            myViewHolder.pbVotingResultsItemProgress.setProgress(data.get(i).getBili());
            
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_activities_vote_result_isvideo)
        RelativeLayout rlVotingResultsItemIsVideo;
        @BindView(R.id.rl_voting_results_item_pic)
        RelativeLayout rlVotingResultsItemPic;
        @BindView(R.id.iv_voting_results_item_pic)
        ImageView ivVotingResultsItemPic;
        @BindView(R.id.tv_voting_results_item_title)
        TextView tvVotingResultsItemTitle;
        @BindView(R.id.tv_voting_results_item_label)
        TextView tvVotingResultsItemLabel;
        @BindView(R.id.tv_voting_results_item_belong)
        TextView tvVotingResultsItemBelong;
        @BindView(R.id.tv_voting_results_item_abstract)
        TextView tvVotingResultsItemAbstract;
        @BindView(R.id.pb_voting_results_item_progress)
        FlikerProgressBar pbVotingResultsItemProgress;
        @BindView(R.id.tv_voting_results_item_ballot)
        TextView tvVotingResultsItemBallot;
        @BindView(R.id.ll_voting_results_item_bottom)
        LinearLayout llVotingResultsItemBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the sizing below reads the bound fields.
            ButterKnife.bind(this, itemView);

            // The picture box is 3/8 of screen width and 3/4 as tall as wide: a 1080 px screen
            // gives 1080 * 3 / 8 = 405 wide and 405 * 3 / 4 = 303 tall, with integer division
            // dropping the .75. The cast requires a LinearLayout parent.
            LinearLayout.LayoutParams layoutParams_1 = (LinearLayout.LayoutParams) rlVotingResultsItemPic.getLayoutParams();
            layoutParams_1.width = ScreenUtil.getScreenWidth()*3/8;
            layoutParams_1.height = layoutParams_1.width*3/4;
            rlVotingResultsItemPic.setLayoutParams(layoutParams_1);

            // The progress bar gets the same 3/8 width as the picture, 405 px on a 1080 px screen,
            // while its height stays as the layout sets it.
            LinearLayout.LayoutParams layoutParams_8 = (LinearLayout.LayoutParams) pbVotingResultsItemProgress.getLayoutParams();
            layoutParams_8.width = ScreenUtil.getScreenWidth()*3/8;
            pbVotingResultsItemProgress.setLayoutParams(layoutParams_8);

        }
    }
}
