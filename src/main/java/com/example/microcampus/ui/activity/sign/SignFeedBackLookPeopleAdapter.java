/*
 * Fills a RecyclerView with one cell per reviewer. Each cell is inflated from the people-head item
 * layout and bound through NormalViewHolder. onBindViewHolder loads the avatar from the network,
 * sets the name, and makes the avatar open DynamicStateActivity for that person's id and type. The
 * list is kept by reference and not copied.
 */
package com.example.microcampus.ui.activity.sign;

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
import com.example.microcampus.entity.SignFeedbackInfoPeopleEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import java.util.List;

/**
 * @ClassName SignFeedBackLookPeopleAdapter
 * @Description 签到反馈审核人头像适配器
 */

public class SignFeedBackLookPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SignFeedbackInfoPeopleEntity> mList;

    public SignFeedBackLookPeopleAdapter(Context mContext, List<SignFeedbackInfoPeopleEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_peoplehead, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SignFeedbackInfoPeopleEntity entity = mList.get(position);
        // A null entry is skipped, so nothing is set on its cell here.
        if (entity != null) {
            ILoader imageLoader = ILFactory.getLoader();
            // The cast holds because onCreateViewHolder only creates NormalViewHolder.
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            imageLoader.loadNet(viewHolder.ivPeopleHead, entity.getUser_avatar(),
                    new ILoader.Options(R.mipmap.head_icon));

            viewHolder.tvPeopleName.setText(entity.getUser_name());

            viewHolder.ivPeopleHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext starts the profile page. The id and identity extras come from the
                    // entity captured when this cell was bound.
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", entity.getUser_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", entity.getUser_type());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_peopleHead)
        ImageView ivPeopleHead;
        @BindView(R.id.tv_peopleName)
        TextView tvPeopleName;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // Binds the two annotated fields to views inside this item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
