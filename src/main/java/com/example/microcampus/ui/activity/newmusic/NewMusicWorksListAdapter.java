/*
 * Shows a user's submitted works as RecyclerView rows, one per workListData item. Each row has a
 * cover image, a review-status badge, a title, an upload date and, for approved works only, a vote
 * count. The user name and school are fixed at construction and repeated on every row.
 * onBindViewHolder reads the item at the bound position from dataList. Taps and long presses on a
 * row go to a single onLongClickListener, and long presses are reported only for works that are
 * not approved.
 */
package com.example.microcampus.ui.activity.newmusic;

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
import com.example.microcampus.entity.NewMusicWorksListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicWorksListAdapter extends RecyclerView.Adapter<NewMusicWorksListAdapter.MyViewHolder>{

    /**
     * Starts as an empty list so getItemCount returns 0 before setDataList is called. setDataList
     * replaces this reference with the caller's list.
     */
    private List<NewMusicWorksListEntity.workListData> dataList = new ArrayList<>();
    private onLongClickListener listener;

    private String name;//用户名
    private  String school;//学校
    public NewMusicWorksListAdapter(String name,String school) {
        this.name=name;
        this.school=school;
    }
    /****
     * 长按监听事件
     * @param listener
     */
    public void setOnLongClickListener(onLongClickListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<NewMusicWorksListEntity.workListData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_works_list, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        ILFactory.getLoader().loadNet(holder.ivItemWorksListPic,dataList.get(position).getImg(),null);
        //audit_type //审核类型 0待审核 1审核通过 2审核不通过
        if("2".equals(dataList.get(position).getAudit_type())){
            holder.ivItemWorksListIsPass.setImageResource(R.mipmap.icon_newmusic_works_not_pass);
            holder.tvItemWorksListBallot.setVisibility(View.GONE);
            holder.tvItemWorksListBallot.setText("");
        }else if("1".equals(dataList.get(position).getAudit_type())){
            holder.ivItemWorksListIsPass.setImageResource(R.mipmap.icon_newmusic_works_pass);
            holder.tvItemWorksListBallot.setVisibility(View.VISIBLE);
            // An approved work with 12 votes shows "12票".
            holder.tvItemWorksListBallot.setText(dataList.get(position).getVote_num()+"票");
        }else{
            holder.ivItemWorksListIsPass.setImageResource(R.mipmap.icon_newmusic_works_review);
            holder.tvItemWorksListBallot.setVisibility(View.GONE);
            holder.tvItemWorksListBallot.setText("");
        }
        // Empty or null titles are cleared explicitly, so a recycled row does not keep the
        // previous item's title.
        if(!TextUtils.isEmpty(dataList.get(position).getTitle())){
            holder.tvItemWorksListTitle.setText(dataList.get(position).getTitle());
        }else {
            holder.tvItemWorksListTitle.setText("");
        }
        // Name and school come from the constructor rather than the item, so all rows show the
        // same two values.
        holder.tvItemWorksListName.setText(name);
        holder.tvItemWorksListSchool.setText(school);

        if(!TextUtils.isEmpty(dataList.get(position).getAdd_date())){
            holder.tvItemWorksListDate.setText(BaseTools.GetSStoYMDTHSlash(dataList.get(position).getAdd_date()));
        }else {
            holder.tvItemWorksListDate.setText("");
        }

        /*******
         * 监听点击事件
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (listener!=null){
                    listener.onClick(position);
                }
            }
        });
        /*****
         * 监听长按事件
         */
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener!=null){
                    // Approved works ("1") never reach onLongClick, so for them the long press
                    // falls through to return false.
                    if(!"1".equals(dataList.get(position).getAudit_type())) { //审核类型 0待审核 1审核通过 2审核不通过
                        listener.onLongClick(position);
                        return true;
                    }
                }
                // Returning false leaves an unhandled long press unconsumed, so the click listener
                // can still fire when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * One interface carries both callbacks, so setOnLongClickListener also registers the tap
     * handler used above.
     */
    public interface onLongClickListener{
        void onClick(int position);
        void onLongClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_newmusic_works_list_pic)
        RelativeLayout rlItemWorksListPic;
        @BindView(R.id.iv_item_newmusic_works_list_pic)
        ImageView ivItemWorksListPic;
        @BindView(R.id.iv_item_newmusic_works_list_ispass)
        ImageView ivItemWorksListIsPass;
        @BindView(R.id.tv_item_newmusic_works_list_title)
        TextView tvItemWorksListTitle;
        @BindView(R.id.tv_item_newmusic_works_list_name)
        TextView tvItemWorksListName;
        @BindView(R.id.tv_item_newmusic_works_list_school)
        TextView tvItemWorksListSchool;
        @BindView(R.id.tv_item_newmusic_works_list_date)
        TextView tvItemWorksListDate;
        @BindView(R.id.tv_item_newmusic_works_list_ballot)
        TextView tvItemWorksListBallot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizes the cover box to 3/8 of the screen width with a 4:3 aspect. On a
            // 1080-pixel-wide screen that is 1080*3/8 = 405 wide and 405*3/4 = 303 high after
            // integer division. LinearLayout params are used, so the box is expected to sit inside
            // a LinearLayout.
            int width = ScreenUtil.getScreenWidth() * 3 / 8;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width * 3 / 4);
            rlItemWorksListPic.setLayoutParams(layoutParams);
        }
    }
}
