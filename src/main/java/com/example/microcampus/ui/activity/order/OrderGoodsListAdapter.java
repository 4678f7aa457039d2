package com.example.microcampus.ui.activity.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;

import java.util.List;

/**
 * 订单里的商品：图片、名称、价格、数量，点击任一商品回调（不带位置）
 */
public class OrderGoodsListAdapter extends RecyclerView.Adapter<OrderGoodsListAdapter.ViewHolder> {

    private List<GoodsEntity> list;
    private onClickListener listener;

    public OrderGoodsListAdapter(List<GoodsEntity> list) {
        this.list = list;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsEntity goods = list.get(position);
        ILFactory.getLoader().loadNet(holder.ivPic, goods.getImage_url(), null);
        holder.tvName.setText(TextUtils.isEmpty(goods.getGoods_name()) ? "" : goods.getGoods_name());
        holder.tvPrice.setText(TextUtils.isEmpty(goods.getGoods_price()) ? ""
                : holder.itemView.getContext().getString(R.string.coin) + goods.getGoods_price());
        holder.tvNum.setText(holder.itemView.getContext().getString(R.string.multiply) + goods.getGoods_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.tv_item_order_goods_pic);
            tvName = itemView.findViewById(R.id.tv_item_order_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_item_order_goods_price);
            tvNum = itemView.findViewById(R.id.tv_item_order_goods_num);
        }
    }

    public interface onClickListener {
        void onClick();
    }
}
