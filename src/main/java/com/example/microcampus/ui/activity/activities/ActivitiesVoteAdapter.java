/*
 * Renders a list of vote options as RecyclerView rows. Each row shows an avatar, a name, a label,
 * a school, a description, an optional video marker, a selection icon, and a vote-share bar with a
 * count. The host pushes state in through setters: the option list, a multiple-choice flag that
 * switches to square icons, and a voted flag that hides the bar and count. None of the setters
 * refreshes the list, so a change appears only when rows are next bound. Taps go to one listener
 * by position: the selection icon calls onClick and the rest of the row calls onShowDetail.
 */
package com.example.microcampus.ui.activity.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.FlikerProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesVoteAdapter extends RecyclerView.Adapter<ActivitiesVoteAdapter.MyViewHolder>{

    /**
     * Starts empty so getItemCount returns 0 before any list is set; setOptionList stores the
     * caller's list by reference, and passing null makes getItemCount throw.
     */
    private List<VoteUserEntity> optionList=new ArrayList<>();
    private boolean is_muit;
    /**
     * When true, every bound row hides its progress bar and ballot count.
     */
    private boolean voted;
    private onClickListener listener;

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setOnClickListener(onClickListener listener){
        this.listener=listener;
    }

    public void setOptionList(List<VoteUserEntity> optionList){
        this.optionList=optionList;
    }

    @Override
    public ActivitiesVoteAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the XML root's layout_ attributes are not applied;
        // the holder sets explicit sizes on its children instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_vote,null);

        return new ActivitiesVoteAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivitiesVoteAdapter.MyViewHolder holder, final int position) {
        // is_video must be exactly the string "1" to show the marker; any other value, including
        // null, hides it.
        if ("1".equals(optionList.get(position).getIs_video())) {
            holder.rlItemIsVideo.setVisibility(View.VISIBLE);
        } else {
            holder.rlItemIsVideo.setVisibility(View.GONE);
        }
        ILFactory.getLoader().loadNet(holder.ivItemVotePic,optionList.get(position).getAvatar(),null);
        // The divider between name and label appears only when both are non-empty.
        if (TextUtils.isEmpty(optionList.get(position).getUname())||TextUtils.isEmpty(optionList.get(position).getStructure_label())){
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(optionList.get(position).getUname())){
            holder.tvItemTitle.setText(optionList.get(position).getUname());
        } else {
            holder.tvItemTitle.setText("");
        }
        if (!TextUtils.isEmpty(optionList.get(position).getStructure_label())){
            holder.tvItemLabel.setText(optionList.get(position).getStructure_label());
        } else {
            holder.tvItemLabel.setText("");
        }
        if (!TextUtils.isEmpty(optionList.get(position).getSchool_name())){
            holder.tvItemBelong.setText(optionList.get(position).getSchool_name());
        } else {
            holder.tvItemBelong.setText("");
        }
        if (!TextUtils.isEmpty(optionList.get(position).getDescription())){
            holder.tvItemAbstract.setText(optionList.get(position).getDescription());
        } else {
            holder.tvItemAbstract.setText("");
        }
        // INVISIBLE rather than GONE keeps the tag's space, so rows keep the same layout whether
        // or not the option was voted.
        if (optionList.get(position).isIfVote()){
            holder.tvItemIfvote.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemIfvote.setVisibility(View.INVISIBLE);
        }
        // Picks one of four icons from two flags: chosen or not, and square for multiple choice or
        // round for single choice.
        if (optionList.get(position).isIfChoose()){
            if (is_muit)
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_choose_square);
            else
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_choose);
        } else {
            if (is_muit)
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_nochoose_square);
            else
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_nochoose);
        }
        holder.progressBarVote.setProgress(optionList.get(position).getBili());
        // The count string is parsed with Integer.parseInt, so a null or non-numeric num throws
        // NumberFormatException during bind; the parsed number is then formatted by getNumToK and
        // given the vote suffix.
        holder.tvItemBallot.setText(TextUtil.getNumToK(Integer.parseInt(optionList.get(position).getNum())) + "票");
        if (voted){
            holder.progressBarVote.setVisibility(View.GONE);
            holder.tvItemBallot.setVisibility(View.GONE);
        } else {
            holder.progressBarVote.setVisibility(View.VISIBLE);
            holder.tvItemBallot.setVisibility(View.VISIBLE);
        }
        // Both click listeners are replaced on every bind and report the position passed to that
        // bind; with no listener set, taps do nothing.
        holder.ivItemIfchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onShowDetail(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind before the constructor resizes the picture box and
     * progress bar, which is why the bind call must come first.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_item_activities_vote_pic)
        ImageView ivItemVotePic;
        @BindView(R.id.tv_item_activites_vote_title)
        TextView tvItemTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_item_activites_vote_label)
        TextView tvItemLabel;
        @BindView(R.id.tv_item_activites_vote_belong)
        TextView tvItemBelong;
        @BindView(R.id.tv_item_activites_vote_abstract)
        TextView tvItemAbstract;
        @BindView(R.id.pb_item_activites_vote_progress)
        FlikerProgressBar progressBarVote;
        @BindView(R.id.tv_item_activites_vote_ifvote)
        TextView tvItemIfvote;
        @BindView(R.id.iv_item_activities_vote_ifchoose)
        ImageView ivItemIfchoose;
        @BindView(R.id.tv_item_activites_vote_ballot)
        TextView tvItemBallot;
        @BindView(R.id.rl_item_activities_vote_isvideo)
        RelativeLayout rlItemIsVideo;
        @BindView(R.id.rl_item_activities_vote_pic)
        RelativeLayout rlItemPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Example: a 1080 px wide screen gives picWidth 1080*3/8 = 405 and height 405*3/4 =
            // 303 after integer division, a 4:3 box.
            int picWidth=ScreenUtil.getScreenWidth()*3/8;
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(picWidth,picWidth*3/4);
            rlItemPic.setLayoutParams(params);

            // The progress bar gets the same 3/8 screen width and a fixed height of 5 dp.
            int progressWidth=ScreenUtil.getScreenWidth()*3/8;
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(progressWidth, ScreenUtil.dp2px(5));
            progressBarVote.setLayoutParams(params1);
        }

    }

    /**
     * The host implements both callbacks. It receives the selection-icon tap as onClick and a tap
     * anywhere else on the row as onShowDetail.
     */
    public interface onClickListener{
        public void onClick(int position);
        public void onShowDetail(int position);
    }
}
