/*
 * Feeds a RecyclerView with goods entries shown either as list rows or as grid cells, using one
 * mode for the whole list. The caller picks the mode with setType and the data with setList.
 * getItemViewType reports that mode for every position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the picture, name badges, price and points text from the same
 * entry. A tap on a bound row opens the goods detail screen with that entry's goods id, and both
 * holders size their image from the screen width when created.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MallClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 selects list rows; any other value selects grid cells.
     */
    private int type = 0;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private List<GoodsEntity> list = new ArrayList<>();
    private final Context context;
    /**
     * The pattern "##0.00" keeps two decimals and at least one integer digit: 12.5 becomes "12.50"
     * and 0.5 becomes "0.50".
     */
    private DecimalFormat decimalFormat;

    public MallClassifyAdapter(Context context) {
        this.context = context;
        decimalFormat = new DecimalFormat("##0.00");
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here; a null list makes getItemCount throw.
     */
    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, so all rows use one holder kind at a time.
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mirrors the type test in onBindViewHolder; the casts there hold only while the type
        // matches the one used when the holder was created.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_goods_info_item, parent, false);
            return new LinearViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_info, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (type == 0) {
            LinearViewHolder viewHolder = (LinearViewHolder) holder;
            // The image is loaded from the entry's URL on each bind, so a recycled row picks up
            // the new picture.
            ILFactory.getLoader().loadNet(viewHolder.ivGoodsInfoItemGoodsPic, list.get(position).getImg_url(), null);
            if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                // Badges go before the name in a fixed order: hot, new, best, then a promotion
                // badge for prom_type "3" or a group badge for "2", each followed by a space. For
                // example, an entry flagged hot with prom_type "2" shows the hot badge, a space,
                // the group badge, a space, then the name.
                if ("1".equals(list.get(position).getIs_hot())) {
                    simplifySpanBuild.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_hot), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("1".equals(list.get(position).getIs_new())) {
                    simplifySpanBuild.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_new), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("1".equals(list.get(position).getIs_best())) {
                    simplifySpanBuild.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_boutique), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("3".equals(list.get(position).getProm_type())) {
                    simplifySpanBuild.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_promotion), 50, 100).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                if ("2".equals(list.get(position).getProm_type())) {
                    simplifySpanBuild.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_group), 50, 50).setGravity(2));
                    simplifySpanBuild.append(" ");
                }
                // The name is trimmed so leading blanks do not widen the gap after the badges.
                simplifySpanBuild.append(list.get(position).getGoods_name().trim());
                viewHolder.tvGoodsInfoItemGoodsName.setText(simplifySpanBuild.build());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous entry's name.
                viewHolder.tvGoodsInfoItemGoodsName.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getGoods_price())) {
                // The price string is parsed as a double and reformatted, so "9.9" becomes "9.90"
                // before TextUtil builds the shown text; a non-numeric value makes Double.valueOf
                // throw NumberFormatException.
                viewHolder.tvGoodsInfoItemGoodsPrice.setText(TextUtil.getPriceString(context, decimalFormat.format(Double.valueOf(list.get(position).getGoods_price()))));
            } else {
                viewHolder.tvGoodsInfoItemGoodsPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }
            if (!TextUtils.isEmpty(list.get(position).getMarket_price())) {
                // The market price is shown as received, without the two-decimal formatting used
                // for the selling price.
                viewHolder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + list.get(position).getMarket_price());
            } else {
                viewHolder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + "0");
            }
            // Empty or "0" points hide the line and clear its text; any other value shows it.
            if (TextUtils.isEmpty(list.get(position).getScore()) || "0".equals(list.get(position).getScore())) {
                viewHolder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.GONE);
                viewHolder.tvGoodsInfoItemIntegralDeduction.setText("");
            } else {
                viewHolder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.VISIBLE);
                // A score_setting of "1" shows a percentage text built from string resources; any
                // other value fills the score into the integral_available format string.
                if ("1".equals(list.get(position).getScore_setting())) {
                    viewHolder.tvGoodsInfoItemIntegralDeduction.setText(context.getString(R.string.integral_deduction) + list.get(position).getScore() + context.getString(R.string.per_cent));
                } else {
                    viewHolder.tvGoodsInfoItemIntegralDeduction.setText(String.format(context.getString(R.string.integral_available), list.get(position).getScore()));
                }
            }
        } else {
            // Grid cells show badges as separate image views, not inline spans, and each flag sets
            // both the visible and the gone state so recycled cells stay correct.
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            ILFactory.getLoader().loadNet(gridViewHolder.ivShopInfoGoodImg, list.get(position).getImg_url(), null);
            if ("1".equals(list.get(position).getIs_hot())) {
                gridViewHolder.ivShopInfoHot.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.ivShopInfoHot.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getIs_new())) {
                gridViewHolder.ivShopInfoNew.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.ivShopInfoNew.setVisibility(View.GONE);
            }
            if ("3".equals(list.get(position).getProm_type())) {
                gridViewHolder.ivShopInfoPromotion.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.ivShopInfoPromotion.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getIs_best())) {
                gridViewHolder.ivShopInfoBoutique.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.ivShopInfoBoutique.setVisibility(View.GONE);
            }
            if ("2".equals(list.get(position).getProm_type())) {
                gridViewHolder.ivShopInfoGroupGoods.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.ivShopInfoGroupGoods.setVisibility(View.GONE);
            }
            // Unlike the list row, the name is set as is, without trimming or an empty check.
            gridViewHolder.tvShopInfoGoodName.setText(list.get(position).getGoods_name());
            // INVISIBLE keeps the view's space in the layout, whereas the list row uses GONE for
            // the same case.
            if (TextUtils.isEmpty(list.get(position).getScore()) || "0".equals(list.get(position).getScore())) {
                gridViewHolder.tvShopInfoIntegralDeduction.setVisibility(View.INVISIBLE);
            } else {
                gridViewHolder.tvShopInfoIntegralDeduction.setVisibility(View.VISIBLE);
                // Here "0" selects the available-points text and any other value the percentage
                // text; both are built from literal strings rather than resources.
                if ("0".equals(list.get(position).getScore_setting())) {
                    gridViewHolder.tvShopInfoIntegralDeduction.setText("可用" + list.get(position).getScore() + "积分");
                } else {
                    gridViewHolder.tvShopInfoIntegralDeduction.setText("积分抵扣" + list.get(position).getScore() + "%");
                }
            }
            if (!TextUtils.isEmpty(list.get(position).getGoods_price())) {
                // Uses the same two-decimal formatting and NumberFormatException case as the list
                // row.
                gridViewHolder.tvShopInfoPrice.setText(TextUtil.getPriceString(context, decimalFormat.format(Double.valueOf(list.get(position).getGoods_price()))));
            } else {
                gridViewHolder.tvShopInfoPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }
        }
        // Each bind replaces the previous listener. It captures this bind's position, and list.get
        // runs at click time against whatever list the adapter holds then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", list.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * List-row holder; ButterKnife fills its view fields when it is constructed.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {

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

        public LinearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the picture's parent in fragment_goods_info_item to be a
            // LinearLayout. The image becomes a square one third of the screen wide, e.g. 360 px
            // on a 1080 px screen.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGoodsInfoItemGoodsPic.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth() / 3;
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            ivGoodsInfoItemGoodsPic.setLayoutParams(layoutParams);
        }
    }

    /**
     * Grid-cell holder with a rounded picture and five badge image views.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_info_goodImg)
        RoundedImageView ivShopInfoGoodImg;
        @BindView(R.id.iv_shop_info_hot)
        ImageView ivShopInfoHot;
        @BindView(R.id.iv_shop_info_new)
        ImageView ivShopInfoNew;
        @BindView(R.id.iv_shop_info_promotion)
        ImageView ivShopInfoPromotion;
        @BindView(R.id.iv_shop_info_boutique)
        ImageView ivShopInfoBoutique;
        @BindView(R.id.iv_shop_info_groupGoods)
        ImageView ivShopInfoGroupGoods;
        @BindView(R.id.tv_shop_info_goodName)
        TextView tvShopInfoGoodName;
        @BindView(R.id.tv_shop_info_integral_deduction)
        TextView tvShopInfoIntegralDeduction;
        @BindView(R.id.tv_shop_info_price)
        TextView tvShopInfoPrice;
        @BindView(R.id.tv_shop_info_original_price)
        TextView tvShopInfoOriginalPrice;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two cells share the screen width minus 15 dp. For example, a 1080 px screen with
            // dp2px(15) returning 45 gives (1080 - 45) / 2 = 517 px after integer division, used
            // for both width and height.
            int imgWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(15.0F)) / 2;
            // The new LinearLayout params replace any margins or weight the image had in
            // item_shop_info.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
            ivShopInfoGoodImg.setLayoutParams(layoutParams);
        }
    }

}
