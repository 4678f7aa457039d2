/*
 * Shows people found by a search, each with an avatar and a name. A tap on a row's add button
 * opens ImSearchApplyActivity with that person and closes the hosting screen. The list is held by
 * reference, so the owning activity fills and clears it and then calls notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

/**
 * com.example.microcampus.ui.activity.im
 * MicroCampus
 */

public class ImSearchAdapter extends RecyclerView.Adapter<ImSearchAdapter.ImSearchViewHolder> {

    private Context mContext;
    /**
     * Not copied. Changes made by the caller show up on the next notify.
     */
    private List<ImSearchPeopleEntity> mList;


    public ImSearchAdapter(Context mContext, List<ImSearchPeopleEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public ImSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_search_people, parent ,false);
        return new ImSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImSearchViewHolder holder, int position) {
        // Null entries are skipped, and their holder's views are left as they were.
        if (mList.get(position) != null) {

            ImSearchPeopleEntity entity = mList.get(position);

            //图片
            ILFactory.getLoader().loadNet(holder.ivPic, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.tvName.setText(entity.getName());

            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImSearchApplyActivity.class);
                    Bundle bundle = new Bundle();
                    // The position is read at click time instead of the bound position, so the
                    // entity matches the row as it stands after later list changes. The key must
                    // match the one ImSearchApplyActivity reads.
                    bundle.putSerializable("SQUARE_SEARCH_APPLY_ENTITY", mList.get(holder.getAdapterPosition()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((BaseActivity)mContext).finish();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    class ImSearchViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_im_search_people_pic)  ImageView ivPic;
        @BindView(R.id.tv_im_search_people_name) TextView tvName;
        @BindView(R.id.tv_im_search_people_add)  TextView tvAdd;

        public ImSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
