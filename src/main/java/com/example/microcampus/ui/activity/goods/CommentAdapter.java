/*
 * Shows a product's comments as rows, each with the author's avatar, name, date, a star rating and
 * a grid of pictures. getLayoutId and newViewHolder give the row layout and its holder to the base
 * SimpleRecAdapter, which keeps the comment list in data. The ViewHolder binds its views and sets
 * up the picture grid, and onBindViewHolder fills them from the comment at that position. Tapping
 * the avatar opens DynamicStateActivity for that comment's author.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.CommentsMallEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CommentAdapter extends SimpleRecAdapter<CommentsMallEntity, CommentAdapter.ViewHolder> {
    public CommentAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_comment_item;
    }

    @Override
    public CommentAdapter.ViewHolder newViewHolder(View view) {
        return new CommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentAdapter.ViewHolder holder, final int position) {
        if (data != null) {
            ILFactory.getLoader().loadNet(holder.ivItemCommentsMallItemHead, data.get(position).getAdd_user_avtar(), null);
            // The click reads the comment again through the captured position at tap time. It
            // starts the profile screen only when both the author id and the author type are
            // non-empty; otherwise the tap does nothing.
            holder.ivItemCommentsMallItemHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.get(position).getAdd_user_id()) && !TextUtils.isEmpty(data.get(position).getAdd_user_type())) {
                        Bundle bundle = new Bundle();
                        // The id and type travel as string extras under these two keys, so
                        // whatever reads the intent must use the same spelling.
                        bundle.putString("TO_SEEPEOPLE_ID", data.get(position).getAdd_user_id());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", data.get(position).getAdd_user_type());
                        Intent intent = new Intent(context, DynamicStateActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

            // Every text view is set on both branches, so a recycled row never keeps the previous
            // comment's name, content or date; a null or empty value shows as blank.
            if (!TextUtils.isEmpty(data.get(position).getAdd_user_name())) {
                holder.tvItemCommentsMallItemName.setText(data.get(position).getAdd_user_name());
            } else {
                holder.tvItemCommentsMallItemName.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getContent())) {
                holder.tvItemCommentsMallItemContent.setText(data.get(position).getContent());
            } else {
                holder.tvItemCommentsMallItemContent.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getAdd_date())) {
                // The date is shown only after BaseTools.GetSStoMD converts the raw string.
                holder.tvItemCommentsMallItemTime.setText(BaseTools.GetSStoMD(data.get(position).getAdd_date()));
            } else {
                holder.tvItemCommentsMallItemTime.setText("");
            }
            // The rank comes in steps of 20 and becomes whole stars by dividing by 20: 0 gives 0,
            // 60 gives 3 and 100 gives 5. A value that is not one of these six, such as 50,
            // matches no case, and the rating is not set here.
            switch (data.get(position).getGoods_rank()) {
                case 0:
                    holder.rbItemCommentsMallItemStar.setRating(0);
                    break;
                case 20:
                    holder.rbItemCommentsMallItemStar.setRating(1);
                    break;
                case 40:
                    holder.rbItemCommentsMallItemStar.setRating(2);
                    break;
                case 60:
                    holder.rbItemCommentsMallItemStar.setRating(3);
                    break;
                case 80:
                    holder.rbItemCommentsMallItemStar.setRating(4);
                    break;
                case 100:
                    holder.rbItemCommentsMallItemStar.setRating(5);
                    break;
            }
            // A new CommentsMallImgAdapter is created on each bind over this comment's own picture
            // list; a null or empty list takes the else branch.
            if (data.get(position).getImg() != null && data.get(position).getImg().size() > 0) {
                CommentsMallImgAdapter adapter = new CommentsMallImgAdapter(data.get(position).getImg());
                holder.rvItemCommentsMallItemPicList.setAdapter(adapter);
            } else {
                // A recycled holder must not keep the pictures of an earlier comment
                holder.rvItemCommentsMallItemPicList.setAdapter(null);
            }
        }
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(CommentAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * Inner, not static, so the constructor can reach the adapter's context for the grid layout
     * manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_comments_mall_item_head)
        RoundedImageView ivItemCommentsMallItemHead;
        @BindView(R.id.tv_item_comments_mall_item_name)
        TextView tvItemCommentsMallItemName;
        @BindView(R.id.tv_item_comments_mall_item_time)
        TextView tvItemCommentsMallItemTime;
        @BindView(R.id.rb_item_comments_mall_item_star)
        RatingBar rbItemCommentsMallItemStar;
        @BindView(R.id.tv_item_comments_mall_item_content)
        TextView tvItemCommentsMallItemContent;
        @BindView(R.id.rv_item_comments_mall_item_picList)
        RecyclerView rvItemCommentsMallItemPicList;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; the picture list must be bound before
            // the next lines configure it.
            ButterKnife.bind(this, view);
            // Pictures are laid out three per row, and because the manager is set once per holder,
            // binding only swaps the adapter.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            rvItemCommentsMallItemPicList.setLayoutManager(manager);
        }
    }
}
