/*
 * Feeds a RecyclerView with up to ten entries from the unconfirmed list, each shown as an avatar
 * and a name. When the list has ten or more entries, the tenth slot becomes a "more" tile.
 * getItemViewType picks the holder kind by position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the holder. Taps go to the one registered
 * onHeadClickListener: avatar taps pass the position, and the more tile passes nothing.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ConfirmAndUnConfirmEntity;

import java.util.ArrayList;
import java.util.List;

public class SPDetailPeopleHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called; setList stores the
     * caller's list reference itself.
     */
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list = new ArrayList<>();
    private final int Type_Normal = 0;
    private final int Type_More = 1;
    private final int Type_Num = 2;
    private onHeadClickListener listener;

    public void setList(List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list) {
        this.list = list;
    }

    public void setOnHeadClickListener(onHeadClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Type_More) {
            // Inflating with a null root means the item root's layout attributes are not resolved
            // against the RecyclerView parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_more, null);
            return new MoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_peoplehead, null);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.ivPeopleHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is what the listener receives for this
                    // row.
                    listener.onHeadClick(position);
                }
            });
            ILFactory.getLoader().loadNet(normalViewHolder.ivPeopleHead, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            normalViewHolder.tvPeopleName.setText(list.get(position).getAdd_user_name());
        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            moreViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten: 15 entries give 10 rows, and 4 entries give 4.
        return (list.size() > 10) ? 10 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 9 exists only when the list has at least ten entries. For example, with exactly
        // 10, entries 0–8 show as people, and the tenth entry's data is not shown because its slot
        // holds the more tile.
        if (position == 9) {
            return Type_More;
        }

        return Type_Normal;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_peopleHead)
        ImageView ivPeopleHead;
        @BindView(R.id.tv_peopleName)
        TextView tvPeopleName;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onHeadClick receives the adapter position, which is also the index into the list given to
     * setList, since rows below the more tile map one-to-one to entries.
     */
    public interface onHeadClickListener {
        void onHeadClick(int position);

        void onMoreClick();
    }

}
