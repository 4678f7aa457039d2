/*
 * Binds style list entries to rows, showing image, topic, recommend badge, temporary overlay, like
 * and view counts, date and like icon. Taps on a row or on the like icon are passed by position to
 * the listener set through setOnItemClickListener. A row tap also raises the shown and stored view
 * count by one. When returning from a detail page, a caller sets setRefreshPosition and
 * setFromDetailClickPraise before rebinding. The next bind of that position then moves the like
 * count by one according to user_is_zan and clears the flag, so each flag setting applies once.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.youth.banner.view.RoundImageView;

/**
 *  风采主页列表数据
 */

public class StyleHomeListAdapter extends SimpleRecAdapter<StyleListEntity, StyleHomeListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Each true value yields one ±1 like-count change at refreshPosition, after which
     * onBindViewHolder resets it to false.
     */
    private boolean fromDetailClickPraise = false;//用来标记是否从风采详情点赞的
    /**
     * Adapter position whose like count is adjusted; only read while fromDetailClickPraise is
     * true.
     */
    private int refreshPosition = 0;
    /**
     * Must be set before any row or like icon is tapped, since both click handlers call it
     * directly.
     */
    private onItemClickListener mListener;

    public StyleHomeListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    //设置需要刷新点赞数的位置
    public void setRefreshPosition(int refreshPosition){
        this.refreshPosition = refreshPosition;
    }

    //从详情返回时标记需要刷新点赞状态
    public void setFromDetailClickPraise(boolean fromDetailClickPraise){
        this.fromDetailClickPraise = fromDetailClickPraise;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_style_list_item;
    }

    @Override
    public StyleHomeListAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter, and position indexes into it.
        final StyleListEntity styleListEntity = this.data.get(position);

        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, styleListEntity.getImg(),null);

        if (TextUtils.isEmpty(styleListEntity.getTopic())){
            holder.tvItemHomeItemTitle.setText("");
        }else {
            holder.tvItemHomeItemTitle.setText(styleListEntity.getTopic());
        }

        // The badge is hidden when is_recommend is empty or "0", and shown for any other value
        // such as "1".
        if (TextUtils.isEmpty(styleListEntity.getIs_recommend()) || "0".equals(styleListEntity.getIs_recommend())){
            holder.ivRecommend.setVisibility(View.GONE);
        }else {
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }

        // Only is_cache equal to exactly "1" shows the mask and the temporary label; null, empty
        // or any other value hides both.
        if (!TextUtils.isEmpty(styleListEntity.getIs_cache()) && "1".equals(styleListEntity.getIs_cache())){
            holder.ivMask.setVisibility(View.VISIBLE);
            holder.llStyleTemporary.setVisibility(View.VISIBLE);
        }else {
            holder.ivMask.setVisibility(View.GONE);
            holder.llStyleTemporary.setVisibility(View.GONE);
        }

        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
                // The text shows count+1 and the entity is then updated to the same value, so a
                // later rebind shows the same number, e.g. scan_num 41 becomes 42 both on screen
                // and in the entity.
                holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(styleListEntity.getScan_num() + 1));
                styleListEntity.setScan_num(styleListEntity.getScan_num() + 1);
            }
        });
        // Base counts are written here; the detail-return branch below may overwrite the praise
        // text for one row.
        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num()));
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(styleListEntity.getScan_num()));
        if (styleListEntity.getAdd_date()==null || TextUtils.isEmpty(styleListEntity.getAdd_date())) {//发布时间
            holder.tvItemHomeItemTime.setText("");
        } else {
            // Non-empty add_date is formatted by BaseTools.GetSStoMD; null or empty clears the
            // text, so a recycled row shows no stale date.
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(styleListEntity.getAdd_date()));
        }

        //点赞图标0-未点赞 1-已点赞
        if (styleListEntity.getUser_is_zan() == 0){
            // Any user_is_zan other than 0 shows the selected icon.
            holder.ivItemHomePraise.setImageResource(R.mipmap.zan_nomal);
        }else {
            holder.ivItemHomePraise.setImageResource(R.mipmap.zan_select);
        }


        // Only can_click_zan equal to exactly "0" hides the icon and count; null or any other
        // value shows them.
        if ("0".equals(styleListEntity.getCan_click_zan())) {//（1=可点赞；0=不可点赞）
            holder.ivItemHomePraise.setVisibility(View.GONE);
            holder.tvItemHomeItemPraise.setVisibility(View.GONE);
        } else {
            holder.ivItemHomePraise.setVisibility(View.VISIBLE);
            holder.tvItemHomeItemPraise.setVisibility(View.VISIBLE);
        }

        //根据外部改变的点赞状态刷新点赞数
        if(fromDetailClickPraise && refreshPosition == position){
            // Example: like_num 10 with user_is_zan 1 shows and stores 11, with user_is_zan 0 it
            // shows and stores 9, and like_num 0 with user_is_zan 0 shows "0" and leaves the
            // stored value at 0.
            int likeNum = styleListEntity.getLike_num();

            //点赞状态 0-未点赞，1-已点赞
            if(data.get(refreshPosition).getUser_is_zan() == 0){
                if(likeNum > 0) {
                    holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(likeNum - 1));//点赞数必须大于0
                    styleListEntity.setLike_num(likeNum - 1);
                }else {
                    holder.tvItemHomeItemPraise.setText("0");//点赞数必须大于0
                }
            }else{
                holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(likeNum + 1));
                styleListEntity.setLike_num(likeNum + 1);
            }
            // Reset here so later rebinds of the same row, such as after scrolling, do not apply
            // the change again.
            fromDetailClickPraise = false;
        }

        holder.ivItemHomePraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on; the listener decides what the like tap does, and
                // the adapter changes no like state here.
                mListener.onPraiseClick(position);
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.mListener = onItemClickListener;
    }

    /**
     * Inner (non-static) class; ButterKnife.bind in the constructor fills the annotated fields
     * through the binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_home_item_pic)
        RoundImageView ivItemHomeItemPic;//图片
        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;//主题
        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;//时间
        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;//赞num
        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;//看num
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomePraise;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.ll_style_temporary)
        LinearLayout llStyleTemporary;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The cast needs llItemHomeItem to sit directly in the RecyclerView, i.e. to be the
            // row root. Its height is set to one third of the screen width, e.g. 1080 px gives 360
            // px.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            lp.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(lp);
        }
    }


    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface onItemClickListener {    //点击接口
        void onItemClick(int position);
        void onPraiseClick(int postion);//赞
    }
}
