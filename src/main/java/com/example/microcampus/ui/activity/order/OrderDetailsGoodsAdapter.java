/*
 * Adapts a list of GoodsEntity items to rows of the order-details goods list, each showing an
 * image, name, price and quantity. Tapping a row reports its position to an optional listener. The
 * base SimpleRecAdapter holds the data list, and this class supplies the row layout and builds
 * holders that bind their views through ButterKnife. onBindViewHolder then fills each holder from
 * the item at its position.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;

public class OrderDetailsGoodsAdapter extends SimpleRecAdapter<GoodsEntity, OrderDetailsGoodsAdapter.ViewHolder> {
    /**
     * Used to read the currency and multiply-sign strings that prefix price and quantity.
     */
    Context context;

    public OrderDetailsGoodsAdapter(Context cxt) {
        super(cxt);
        this.context = cxt;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_info_goods;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Image loading goes through the library loader with no options passed.
        ILFactory.getLoader().loadNet(holder.tvItemOrderGoodsPic, data.get(position).getImage_url(), null);
        // isEmpty covers both null and the empty string, so a missing name clears the text rather
        // than leaving a recycled row's old name.
        if (TextUtils.isEmpty(data.get(position).getGoods_name())) {
            holder.tvItemOrderGoodsName.setText("");
        } else {
            holder.tvItemOrderGoodsName.setText(data.get(position).getGoods_name());
        }
        // A price of "12.5" shows as the coin string followed by 12.5; an empty or null price
        // shows nothing, not even the prefix.
        if (TextUtils.isEmpty(data.get(position).getGoods_price())) {
            holder.tvItemOrderGoodsPrice.setText("");
        } else {
            holder.tvItemOrderGoodsPrice.setText(context.getString(R.string.coin) + data.get(position).getGoods_price());
        }
        // The quantity always gets the multiply-sign prefix, with no empty check.
        holder.tvItemOrderGoodsNum.setText(context.getString(R.string.multiply) + data.get(position).getGoods_num());
        // A new listener is set on every bind, replacing the one from the row's previous item; the
        // position it reports is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps do nothing.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_order_goods_pic)
        ImageView tvItemOrderGoodsPic;
        @BindView(R.id.tv_item_order_goods_name)
        TextView tvItemOrderGoodsName;
        @BindView(R.id.tv_item_order_goods_price)
        TextView tvItemOrderGoodsPrice;
        @BindView(R.id.tv_item_order_goods_num)
        TextView tvItemOrderGoodsNum;
        @BindView(R.id.rl_item_home_item_right)
        RelativeLayout rlItemHomeItemRight;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder_ViewBinding, which
            // throws if the row layout lacks any of these ids.
            ButterKnife.bind(this, itemView);
        }
    }

    private onItemClickListener mListener;

    /**
     * Passing null turns tap reporting off.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
