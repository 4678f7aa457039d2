/*
 * Renders a list of GoodsEntity items into the fragment_goods_info_item row. Each row shows a
 * picture loaded from the network, a name led by badge images, a price, an original price and an
 * optional points line. getLayoutId and newViewHolder supply the base SimpleRecAdapter's row
 * layout and holder. Each ViewHolder binds its views and makes the picture a square.
 * onBindViewHolder fills a row from data at its position. A click on a row hands that position to
 * the listener given through setOnItemClickListener, so the listener must be set before any row
 * can be clicked.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.graphics.BitmapFactory;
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
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;

public class RecommendGoodsAdapter extends SimpleRecAdapter<GoodsEntity,RecommendGoodsAdapter.ViewHolder>{
    /**
     * Must be set before a row is clicked, because onClick calls it without a null check.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Kept for reading resources and strings and for building the badge image units during
     * binding.
     */
    private Context context;

    public RecommendGoodsAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_info_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // When data is null nothing is filled, and a recycled holder keeps what it last showed.
        if (data!=null){
            ILFactory.getLoader().loadNet(holder.ivGoodsInfoItemGoodsPic, data.get(position).getImg_url(), null);
            // The listener captures the position the row had when it was bound, and that index is
            // what a click reports.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
            if (!TextUtils.isEmpty(data.get(position).getGoods_name())) {
                // Badges come before the trimmed name in a fixed order, each followed by a space:
                // hot, new and best when their flag is "1", then promotion for prom_type "3" or
                // group for "2". Example: a hot item with prom_type "2" reads hot image, space,
                // group image, space, name.
                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                if ("1".equals(data.get(position).getIs_hot())){
                    // The badge bitmap is decoded from resources again on every bind.
                    simplifySpanBuild.append(new SpecialImageUnit(context,BitmapFactory.decodeResource(context.getResources(),R.mipmap.goods_hot),50,100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("1".equals(data.get(position).getIs_new())){
                    simplifySpanBuild.append(new SpecialImageUnit(context,BitmapFactory.decodeResource(context.getResources(),R.mipmap.goods_new),50,100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("1".equals(data.get(position).getIs_best())){
                    simplifySpanBuild.append(new SpecialImageUnit(context,BitmapFactory.decodeResource(context.getResources(),R.mipmap.goods_boutique),50,100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("3".equals(data.get(position).getProm_type())){
                    simplifySpanBuild.append(new SpecialImageUnit(context,BitmapFactory.decodeResource(context.getResources(),R.mipmap.goods_promotion),50,100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("2".equals(data.get(position).getProm_type())){
                    simplifySpanBuild.append(new SpecialImageUnit(context,BitmapFactory.decodeResource(context.getResources(),R.mipmap.goods_group),50,50).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                simplifySpanBuild.append(data.get(position).getGoods_name().trim());
                holder.tvGoodsInfoItemGoodsName.setText(simplifySpanBuild.build());
            }else {
                // A null or empty name clears the text, so a recycled row does not keep the
                // previous item's name.
                holder.tvGoodsInfoItemGoodsName.setText("");
            }
            // The price is formatted by TextUtil.getPriceString. A missing price falls back to the
            // yuan sign followed by "0".
            if (!TextUtils.isEmpty(data.get(position).getGoods_price())) {
                holder.tvGoodsInfoItemGoodsPrice.setText(TextUtil.getPriceString(context, data.get(position).getGoods_price()));
            }else {
                holder.tvGoodsInfoItemGoodsPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }
            // The original price is the original_price label followed by the raw market_price
            // text, or by "0" when that text is empty.
            if (!TextUtils.isEmpty(data.get(position).getMarket_price())) {
                holder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + data.get(position).getMarket_price());
            }else {
                holder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + "0");
            }
            // The points line appears only for a score that is non-empty and not "0". When
            // score_setting is "1", the text is integral_deduction, then the score, then per_cent:
            // a score of "20" shows the label, 20, and the percent string. Any other setting
            // formats the score into integral_available.
            if (!TextUtils.isEmpty(data.get(position).getScore()) && !"0".equals(data.get(position).getScore())) {
                holder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.VISIBLE);
                if ("1".equals(data.get(position).getScore_setting())) {
                    holder.tvGoodsInfoItemIntegralDeduction.setText(context.getString(R.string.integral_deduction) + data.get(position).getScore() + context.getString(R.string.per_cent));
                }else {
                    holder.tvGoodsInfoItemIntegralDeduction.setText(String.format(context.getString(R.string.integral_available), data.get(position).getScore()));
                }
            }else {
                // GONE also frees the line's space. The text is cleared so a recycled row carries
                // nothing over.
                holder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.GONE);
                holder.tvGoodsInfoItemIntegralDeduction.setText("");
            }
        }
    }

    /**
     * Binds its fields with ButterKnife, then sizes the picture as a square one third of the
     * screen width, so a 1080 px screen gives 360 by 360 px. The cast needs the picture's parent
     * in the layout to be a LinearLayout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_info_item_goods_pic)
        ImageView ivGoodsInfoItemGoodsPic;
        @BindView(R.id.tv_goods_info_item_goods_name)
        TextView tvGoodsInfoItemGoodsName;
        @BindView(R.id.tv_goods_info_item_integral_deduction)
        TextView tvGoodsInfoItemIntegralDeduction;
        @BindView(R.id.tv_goods_info_item_goods_price)
        TextView tvGoodsInfoItemGoodsPrice;
        @BindView(R.id.tv_goods_info_item_goods_original_price)
        TextView tvGoodsInfoItemGoodsOriginalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivGoodsInfoItemGoodsPic.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth() / 3;
            params.height = ScreenUtil.getScreenWidth() / 3;
            ivGoodsInfoItemGoodsPic.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // Reads data without a null check, unlike onBindViewHolder, so data has to be set before
        // the list asks for a count.
        return data.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    public interface onItemClickListener{
        void setClick(int position);
    }
}
