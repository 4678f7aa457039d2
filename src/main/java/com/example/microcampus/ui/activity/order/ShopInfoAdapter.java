/*
 * Binds goods entries to two-column grid cells. Each cell shows the picture, badge icons picked
 * from flag strings, the name, a points line and the formatted price, and tapping it opens goods
 * detail. The activity hands over its shared goods list through setList, which keeps that
 * reference and redraws all rows. Each holder makes its picture a square half the screen width
 * minus 15 dp.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.content.Intent;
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
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情adapter
 *
 */

public class ShopInfoAdapter extends RecyclerView.Adapter<ShopInfoAdapter.ShopInfoViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setList.
     */
    private List<GoodsEntity> list = new ArrayList<>();

    private Context mContext;

    private DecimalFormat decimalFormat;

    public ShopInfoAdapter(Context mContext) {
        this.mContext = mContext;
        // "##0.00" prints exactly two decimals and at least one integer digit: 5 becomes "5.00"
        // and 0.3 becomes "0.30".
        decimalFormat = new DecimalFormat("##0.00");
    }

    /**
     * Keeps the caller's list, not a copy; it must not be null, since getItemCount reads its size.
     */
    public void setList(List<GoodsEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ShopInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from item_shop_info.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_info, null);
        return new ShopInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopInfoViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivShopInfoGoodImg,list.get(position).getImg_url(),null);
        // Flags are strings compared with equals, so null or any value but "1" hides the badge.
        if ("1".equals(list.get(position).getIs_hot())) {
            holder.ivShopInfoHot.setVisibility(View.VISIBLE);
        } else {
            holder.ivShopInfoHot.setVisibility(View.GONE);
        }

        if ("1".equals(list.get(position).getIs_new())) {
            holder.ivShopInfoNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivShopInfoNew.setVisibility(View.GONE);
        }
        // prom_type "3" shows the promotion badge and "2" the group badge, so at most one of the
        // two shows.
        if ("3".equals(list.get(position).getProm_type())) {
            holder.ivShopInfoPromotion.setVisibility(View.VISIBLE);
        } else {
            holder.ivShopInfoPromotion.setVisibility(View.GONE);
        }

        if ("1".equals(list.get(position).getIs_best())) {
            holder.ivShopInfoBoutique.setVisibility(View.VISIBLE);
        } else {
            holder.ivShopInfoBoutique.setVisibility(View.GONE);
        }
        if ("2".equals(list.get(position).getProm_type())) {
            holder.ivShopInfoGroupGoods.setVisibility(View.VISIBLE);
        } else {
            holder.ivShopInfoGroupGoods.setVisibility(View.GONE);
        }

        holder.tvShopInfoGoodName.setText(list.get(position).getGoods_name());

        // An empty or "0" score hides the points line; INVISIBLE keeps its space in the cell.
        if (TextUtils.isEmpty(list.get(position).getScore()) || "0".equals(list.get(position).getScore())) {
            holder.tvShopInfoIntegralDeduction.setVisibility(View.INVISIBLE);

        } else {
            holder.tvShopInfoIntegralDeduction.setVisibility(View.VISIBLE);
            // score_setting "0" shows the score as a point count, "可用20积分" for 20; any other value
            // shows it as a percentage, "积分抵扣20%".
            if ("0".equals(list.get(position).getScore_setting())) {
                holder.tvShopInfoIntegralDeduction.setText("可用" + list.get(position).getScore() + "积分");
            } else {
                holder.tvShopInfoIntegralDeduction.setText("积分抵扣" + list.get(position).getScore() + "%");
            }

        }

        // goods_price must be numeric text for Double.valueOf; "9.9" becomes "9.90" before
        // TextUtil.getPriceString wraps it.
        holder.tvShopInfoPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(Double.valueOf(list.get(position).getGoods_price()))));

        // The click reads the list at tap time using the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // Passed under the key "id", the same key the banner click uses for goods detail.
                intent.putExtra("id", list.get(position).getGoods_id());
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShopInfoViewHolder extends RecyclerView.ViewHolder {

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

        public ShopInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Screen width minus 15 dp, halved: at 1080 px and density 3, (1080 - 45) / 2 = 517 px
            // after integer division.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(15.0F)) / 2;
            // Width and height are equal, so the picture is square.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,width);
            ivShopInfoGoodImg.setLayoutParams(layoutParams);
        }
    }
}
