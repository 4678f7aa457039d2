/*
 * Shows who praised a micro topic as a RecyclerView list. Each row loads the user's avatar from
 * the network, with a head icon as placeholder, and shows the user name; tapping the avatar opens
 * DynamicStateActivity for that user. The caller supplies rows through setList. The adapter calls
 * no notify method itself, so changes made after the list is shown need the caller to notify.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicPraiseListAdapter extends RecyclerView.Adapter<MicroTopicPraiseListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setList is called.
     */
    private List<PraiseListEntity> list=new ArrayList<>();

    public MicroTopicPraiseListAdapter(Context context){
        mContext=context;
    }
    public void setList(List<PraiseListEntity> list){
        // Keeps the caller's list reference rather than a copy, so later edits to that list show
        // up on the next bind.
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_praise_list,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        ILFactory.getLoader().loadNet(myViewHolder.ivPraiseListHead,list.get(i).getAdd_user_avatar(),
        new ILoader.Options(R.mipmap.head_icon));
        if (!TextUtils.isEmpty(list.get(i).getAdd_user_name())){
            myViewHolder.tvPraiseListName.setText(list.get(i).getAdd_user_name());
        }else{
            // Clears the label when the name is null or empty, so a recycled row does not keep the
            // previous user's name.
            myViewHolder.tvPraiseListName.setText("");
        }

        myViewHolder.ivPraiseListHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, DynamicStateActivity.class);
                // Passes the row's user id and user type to the opened activity under these two
                // extra keys.
                intent.putExtra("TO_SEEPEOPLE_ID",list.get(i).getAdd_user_id());
                intent.putExtra("TO_SEEPEOPLE_IDENTITY",list.get(i).getAdd_user_type());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_praise_list_head)
        RoundedImageView ivPraiseListHead;
        @BindView(R.id.tv_praise_list_name)
        TextView tvPraiseListName;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
