/*
 * Renders the group list. Each row shows the group's name and picture, opens the group detail
 * screen when tapped, and draws a gap under the last pinned group. The adapter keeps the list it
 * was given without copying it, so callers change rows by editing that list and notifying the
 * adapter.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImGroupListEntity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.utils.LogUtil;
import com.jalsaren.customize.siv.SImageView;

import java.util.List;

public class ImGroupListAdapter extends RecyclerView.Adapter<ImGroupListAdapter.ImGroupListViewHolder> {

    private final String TAG = "ImGroupListAdapter";
    private Context mContext;
    private List<ImGroupListEntity> mList;

    public ImGroupListAdapter(Context context, List<ImGroupListEntity> list) {
        this.mContext = context;
        this.mList = list;

    }

    @NonNull
    @Override
    public ImGroupListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_group_list, parent, false);
        return new ImGroupListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImGroupListViewHolder holder, int position) {
        final ImGroupListEntity data = mList.get(position);
        if (data != null) {

            holder.tvName.setText(data.getName());

            // A new listener is set on each bind, so a recycled row opens the group now at its
            // position.
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImGroupDetailActivity.class);
                    intent.putExtra("SQUARE_GROUP_ID", data.getId());
                    mContext.startActivity(intent);
                }
            });

            try {
                // A picture error is logged and swallowed, so the row still shows its name and
                // binding continues.
                ImUtils.setGroupPic(mContext, data.getId(), holder.ivPic);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "error: " + e.getMessage());
            }

            //固定群中的最后一个,显示分隔
            if (position < mList.size() - 1 && data.isSolid() && !mList.get(position + 1).isSolid()) {
                holder.vGap.setVisibility(View.VISIBLE);
            } else {
                holder.vGap.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    class ImGroupListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_im_group_list_parent)
        RelativeLayout rlParent;
        @BindView(R.id.iv_im_group_list_pic)
        SImageView ivPic;
        @BindView(R.id.tv_im_group_list_name)
        TextView tvName;
        @BindView(R.id.v_im_group_list_gap)
        View vGap;

        public ImGroupListViewHolder(View itemView) {
            super(itemView);
            // Binds the four annotated fields from the row view when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
