/*
 * Shows the shopping cart as one row per store, and each row holds a nested list of that store's
 * goods run by its own ShopCarGoodsAdapter. Binding a store row sets its name, a free-shipping
 * badge and a selection mark. It then wires the child adapter's callbacks so that ticking a goods
 * item, ticking the store, or a confirmed quantity change updates the check flags in data. Each of
 * these rewrites the total in the TextView given to the constructor. The optional
 * onItemClickListener is told which store position changed selection.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopCarEntity;
import com.example.microcampus.utils.TextUtil;

/**
 * 购物车二级listview父类
 */
public class ShopCarAdapter extends SimpleRecAdapter<ShopCarEntity, ShopCarAdapter.ViewHolder> {
    Context context;
    private onItemClickListener mListener;
    /**
     * This label belongs to the hosting screen; every check change or confirmed quantity change
     * rewrites it from the whole data list.
     */
    private TextView tvTotal;
    /**
     * The flag is copied into each child adapter when it is built, so a change shows only once the
     * rows are bound again.
     */
    private boolean is_edit; //是否编辑模式

    /**
     * 构造函数
     */
    public ShopCarAdapter(Context context, TextView tvTotal) {
        super(context);
        this.context = context;
        this.tvTotal = tvTotal;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //商家名称
        if (TextUtils.isEmpty(data.get(position).getName())) {
            holder.shopCarStorehouseName.setText("");
        } else {
            holder.shopCarStorehouseName.setText(data.get(position).getName());
        }
        //店铺包邮劵标志
        if (!TextUtils.isEmpty(data.get(position).getFree_shipping())) {
            // free_shipping must parse as a number. 0 shows the plain free-shipping badge and -1
            // hides it. Any other value is a threshold shown as written, so "99" becomes 满99包邮.
            if (0 == Double.parseDouble(data.get(position).getFree_shipping())) {
                holder.tvFullDiscount.setVisibility(View.VISIBLE);
                holder.tvFullDiscount.setText("包邮");
            } else if (-1 == Double.parseDouble(data.get(position).getFree_shipping())) {
                holder.tvFullDiscount.setVisibility(View.GONE);
            } else {
                holder.tvFullDiscount.setVisibility(View.VISIBLE);
                holder.tvFullDiscount.setText("满" + data.get(position).getFree_shipping() + "包邮");
            }
        } else {
            holder.tvFullDiscount.setVisibility(View.GONE);
        }
        //是否被选中
        holder.shopCarStorehouseCb.setSelected(data.get(position).is_check());
        //商家商品适配器
        final ShopCarGoodsAdapter adapter = new ShopCarGoodsAdapter(context, is_edit);
        holder.recyclerViewCarGoods.setAdapter(adapter);
        //对于每一组商品的显示
        adapter.setData(data.get(position).getList());
        adapter.setOnItemClickListener(new ShopCarGoodsAdapter.onItemClickListener() {
            @Override
            public void numCheck(int po) {
                tvTotal.setText(TextUtil.getPriceString(context, ShopCarActivity.getCheckGoodsTotal(data)));
            }

            @Override
            public void clickCheck(View v, int po) {
                // The goods row only reports the tap. The flag is flipped here, and then the store
                // flag is recomputed so it is set only when every goods item in the store is
                // checked.
                data.get(position).getList().get(po).setIs_check(!data.get(position).getList().get(po).is_check());
                if (isStoreItemCheck(position)) {
                    data.get(position).setIs_check(true);
                } else {
                    data.get(position).setIs_check(false);
                }
                if (null != mListener) {
                    //当前是否选中
                    mListener.onItemCheck(position);
                }
                // Rebinding the whole list redraws the store mark and, through the new child
                // adapters, every goods mark.
                notifyDataSetChanged();
                tvTotal.setText(TextUtil.getPriceString(context, ShopCarActivity.getCheckGoodsTotal(data)));
            }
        });
        //店铺是否选中操作
        holder.shopCarStorehouseCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the store pushes its new state onto every goods item. For example, an
                // unchecked store with one of three items ticked becomes checked with all three
                // ticked.
                data.get(position).setIs_check(!data.get(position).is_check());
                for (int i = 0; i < data.get(position).getList().size(); i++) {
                    data.get(position).getList().get(i).setIs_check(data.get(position).is_check());
                }
                notifyDataSetChanged();
                if (null != mListener) {
                    mListener.onItemCheck(position);
                }
                tvTotal.setText(TextUtil.getPriceString(context, ShopCarActivity.getCheckGoodsTotal(data)));
            }
        });
        //跳转至店铺详情
        holder.rlShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopInfoActivity.class);
                intent.putExtra("shop_name", data.get(position).getName());
                intent.putExtra("shop_id",data.get(position).getId());
                context.startActivity(intent);
            }
        });
    }


    /**
     * 店铺的商品item是否被选中
     */
    private boolean isStoreItemCheck(int position) {
        for (int i = 0; i < data.get(position).getList().size(); i++) {
            if (!data.get(position).getList().get(i).is_check()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The class is inner, not static, so its constructor can use the adapter's context for the
     * nested list's vertical layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_car_storehouse_cb)
        ImageView shopCarStorehouseCb;
        @BindView(R.id.shop_car_storehouse_name)
        TextView shopCarStorehouseName;
        @BindView(R.id.recyclerView_car_goods)
        RecyclerView recyclerViewCarGoods;
        @BindView(R.id.tv_full_discount)
        TextView tvFullDiscount;
        @BindView(R.id.rl_shop_info)
        RelativeLayout rlShopInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because recyclerViewCarGoods is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            recyclerViewCarGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * 点击监听
     */
    public interface onItemClickListener {
        void onItemCheck(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }


    public boolean is_edit() {
        return is_edit;
    }

    public void setIs_edit(boolean is_edit) {
        // This triggers a full rebind, so each store row gets a new child adapter in the updated
        // mode.
        this.is_edit = is_edit;
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.shop_car_item;
    }
}
