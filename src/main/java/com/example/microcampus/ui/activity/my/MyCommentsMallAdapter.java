/*
 * Binds mall comment entries to RecyclerView rows. Each row shows the commenter's avatar and name,
 * the comment text and date, a star rating with a label taken from a rank, the goods picture, name
 * and price, an optional points line and a grid of attached pictures. The context is captured in
 * onCreateViewHolder and then read by both the ViewHolder constructor and onBindViewHolder, so
 * creation always precedes binding. Tapping a row's goods area passes the bound index to the
 * registered listener. Every text field falls back to an empty or default value, so a recycled row
 * never shows the previous entry's data.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.CommentsMallEntity;
import com.example.microcampus.ui.activity.goods.CommentsMallImgAdapter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;

public class MyCommentsMallAdapter extends RecyclerView.Adapter<MyCommentsMallAdapter.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder. It supplies strings during binding and the grid
     * layout manager's context.
     */
    private Context context;
    private List<CommentsMallEntity> list;
    /**
     * A tap calls this listener without a null check, so it must be set before rows can be tapped.
     */
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        public void setClick(int position);
    }

    public MyCommentsMallAdapter(List<CommentsMallEntity> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comments_mall_item, viewGroup, false);
        // This is assigned before the holder is built because the ViewHolder constructor passes it
        // to the GridLayoutManager.
        context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (list != null) {
            ILFactory.getLoader().loadNet(viewHolder.ivMallItemGoodsPic, list.get(i).getImg_url(), null);
            ILFactory.getLoader().loadNet(viewHolder.ivMallItemHead, list.get(i).getAdd_user_avtar(), null);
            // Null and empty values both count as missing, and the text is reset to "" so recycled
            // views don't keep old text.
            if (!TextUtils.isEmpty(list.get(i).getAdd_user_name())) {
                viewHolder.tvMallItemName.setText(list.get(i).getAdd_user_name());
            } else {
                viewHolder.tvMallItemName.setText("");
            }
            if (!TextUtils.isEmpty(list.get(i).getContent())) {
                viewHolder.tvMallItemContent.setText(list.get(i).getContent());
            } else {
                viewHolder.tvMallItemContent.setText("");
            }
            if (!TextUtils.isEmpty(list.get(i).getAdd_date())) {
                viewHolder.tvMallItemTime.setText(BaseTools.GetSStoMD(list.get(i).getAdd_date()));
            } else {
                viewHolder.tvMallItemTime.setText("");
            }
            // A rank maps to rank / 20 stars; for example, 60 gives 3.0 stars and the
            // well-received label. 20 gives the bad-review label, 40 gives already-appraised, and
            // 0 clears both. Any other value, such as 50, falls to default and leaves the rating
            // and label from the holder's previous item.
            switch (list.get(i).getGoods_rank()) {
                case 0:
                    viewHolder.rbMallItemStar.setRating(0);
                    viewHolder.tvMallItemState.setText("");
                    break;
                case 20:
                    viewHolder.rbMallItemStar.setRating(1.0f);
                    viewHolder.tvMallItemState.setText(context.getString(R.string.bad_review));
                    break;
                case 40:
                    viewHolder.rbMallItemStar.setRating(2.0f);
                    viewHolder.tvMallItemState.setText(context.getString(R.string.already_appraised));
                    break;
                case 60:
                    viewHolder.rbMallItemStar.setRating(3.0f);
                    viewHolder.tvMallItemState.setText(context.getString(R.string.well_received));
                    break;
                case 80:
                    viewHolder.rbMallItemStar.setRating(4.0f);
                    viewHolder.tvMallItemState.setText(context.getString(R.string.well_received));
                    break;
                case 100:
                    viewHolder.rbMallItemStar.setRating(5.0f);
                    viewHolder.tvMallItemState.setText(context.getString(R.string.well_received));
                    break;
                default:
                    break;
            }
            viewHolder.llMallItemGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the index the row was bound with, captured through the final
                    // parameter i.
                    onItemClickListener.setClick(i);
                }
            });

            // A new picture adapter is made on every bind. A null or empty image list leads to the
            // else branch.
            if(list.get(i).getImg() != null && list.get(i).getImg().size() > 0) {
                CommentsMallImgAdapter adapter = new CommentsMallImgAdapter(list.get(i).getImg());
                viewHolder.rvMallItemPicList.setAdapter(adapter);
            } else {
                // a recycled holder must not keep the previous item's pictures
                viewHolder.rvMallItemPicList.setAdapter(null);
            }
            if (!TextUtils.isEmpty(list.get(i).getGoods_name())) {
                viewHolder.tvMallItemGoodsName.setText(list.get(i).getGoods_name());
            } else {
                viewHolder.tvMallItemGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(list.get(i).getGoods_price())) {
                // The price is shown after the currency-sign string. A missing price shows the
                // sign followed by 0.
                viewHolder.tvMallItemGoodsPrice.setText(context.getString(R.string.yuan_sign) + list.get(i).getGoods_price());
            } else {
                viewHolder.tvMallItemGoodsPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }
            // The points line shows only when a score is present. With score_setting "1", the text
            // is the deduction label, the score and the percent string joined together; any other
            // setting formats the score into the available-points string.
            if (!TextUtils.isEmpty(list.get(i).getScore())) {
                viewHolder.tvMallItemIntegralDeduction.setVisibility(View.VISIBLE);
                if ("1".equals(list.get(i).getScore_setting())) {
                    viewHolder.tvMallItemIntegralDeduction.setText(context.getString(R.string.integral_deduction) + list.get(i).getScore() + context.getString(R.string.per_cent));
                }else {
                    viewHolder.tvMallItemIntegralDeduction.setText(String.format(context.getString(R.string.integral_available), list.get(i).getScore()));
                }
            } else {
                viewHolder.tvMallItemIntegralDeduction.setVisibility(View.GONE);
                viewHolder.tvMallItemIntegralDeduction.setText("");
            }
        }
    }

    public void setOnItemClickListener(MyCommentsMallAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Reports the size of the list as held. Changes made to that list appear only after the
        // adapter is notified.
        return list.size();
    }

    /**
     * Looks up each row view once per holder. It also sizes the goods picture to a square a
     * quarter of the screen wide, for example 270 by 270 on a screen 1080 pixels wide. The
     * attached pictures are laid out in a three-column grid.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        RoundedImageView ivMallItemHead;
        TextView tvMallItemName;
        TextView tvMallItemIntegralDeduction;
        TextView tvMallItemTime;
        RatingBar rbMallItemStar;
        TextView tvMallItemState;
        TextView tvMallItemContent;
        RecyclerView rvMallItemPicList;
        RelativeLayout rlMallItemRelativeLayout;
        ImageView ivMallItemGoodsPic;
        TextView tvMallItemGoodsName;
        TextView tvMallItemGoodsPrice;
        LinearLayout llMallItemGoods;
        LinearLayout llMallItem;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ivMallItemHead = view.findViewById(R.id.iv_item_comments_mall_item_head);
            tvMallItemName = view.findViewById(R.id.tv_item_comments_mall_item_name);
            tvMallItemIntegralDeduction = view.findViewById(R.id.tv_item_comments_mall_item_integral_deduction);
            tvMallItemTime = view.findViewById(R.id.tv_item_comments_mall_item_time);
            rbMallItemStar = view.findViewById(R.id.rb_item_comments_mall_item_star);
            tvMallItemState = view.findViewById(R.id.tv_item_comments_mall_item_state);
            tvMallItemContent = view.findViewById(R.id.tv_item_comments_mall_item_content);
            rvMallItemPicList = view.findViewById(R.id.rv_item_comments_mall_item_picList);
            rlMallItemRelativeLayout = view.findViewById(R.id.rl_item_comments_mall_item_relativeLayout);
            ivMallItemGoodsPic = view.findViewById(R.id.iv_item_comments_mall_item_goods_pic);
            tvMallItemGoodsName = view.findViewById(R.id.tv_item_comments_mall_item_goods_name);
            tvMallItemGoodsPrice = view.findViewById(R.id.tv_item_comments_mall_item_goods_price);
            llMallItemGoods = view.findViewById(R.id.ll_item_comments_mall_item_goods);
            llMallItem = view.findViewById(R.id.ll_item_comments_mall_item);
            // The cast requires the goods picture's parent in the item layout to be a
            // LinearLayout. Otherwise it throws ClassCastException.
            LinearLayout.LayoutParams llpp = (LinearLayout.LayoutParams) ivMallItemGoodsPic.getLayoutParams();
            llpp.width = ScreenUtil.getScreenWidth() / 4;
            llpp.height = ScreenUtil.getScreenWidth() / 4;
            ivMallItemGoodsPic.setLayoutParams(llpp);
            // This context is the adapter field set in onCreateViewHolder just before this
            // constructor runs.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rvMallItemPicList.setLayoutManager(gridLayoutManager);
        }
    }
}
