/*
 * Renders a list of orders in a RecyclerView, one row per order showing shop name, item count, a
 * status label, a price, up to two action buttons and a nested list of the order's goods.
 * onBindViewHolder picks the label, buttons, colours and which amount to show from the order's
 * status code, and for code 111 also from its shipping id. The button click handlers run later and
 * decide what to do by comparing the button's current text with string resources, so the labels
 * set during bind determine which listener method is called. Row and goods taps check for a
 * listener, but the two buttons call it directly, so setOnItemClickListener must be called before
 * those buttons can be tapped.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.utils.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.MyViewHolder> {

    /**
     * Holder for one order row; ButterKnife.bind in the constructor fills every annotated field,
     * so they are usable as soon as the holder exists.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        // 上半区
        @BindView(R.id.rl_all_order_top)
        RelativeLayout rlAllOrderTop;
        @BindView(R.id.iv_all_order_shop_logo)
        ImageView ivAllOrderShopLogo;
        @BindView(R.id.tv_all_order_shop_name)
        TextView tvAllOrderShopName;
        @BindView(R.id.tv_all_order_orderState)
        TextView tvAllOrderOrderState;
        @BindView(R.id.recyclerView_goods_list)
        RecyclerView recyclerViewGoodsList;
        @BindView(R.id.tv_all_order_goodsNum)
        TextView tvAllOrderGoodsNum;
        @BindView(R.id.tv_all_order_totalPrice)
        TextView tvAllOrderTotalPrice;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_order_state1)
        TextView tvOrderState1;
        @BindView(R.id.ll_all_order_status)
        LinearLayout llAllOrderStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Starts empty so getItemCount returns 0 before setList is called; setList swaps in the
     * caller's list by reference.
     */
    private List<MyOrderListEntity> list = new ArrayList<>();
    private Context mContext;
    /**
     * The pattern always gives two decimals and at least one integer digit, with no grouping: 5
     * gives "5.00", 0.5 gives "0.50", 1234.5 gives "1234.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");//保留两位小数
    /**
     * Read at click time, not bind time, so the most recently set listener receives every click.
     */
    private onItemClickListener mListener;

    public AllOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the reference changes; nothing here refreshes rows, and a null list would make
     * getItemCount throw.
     */
    public void setList(List<MyOrderListEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_order, null);
        return new MyViewHolder(view);
    }

    /**
     * Every bind sets the label, button visibility, text, colour and background again, because
     * holders are reused across orders and would otherwise keep the previous order's appearance.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // 店铺名称
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvAllOrderShopName.setText(list.get(position).getName());
        }
        // 商品数量
        holder.tvAllOrderGoodsNum.setText(mContext.getString(R.string.common) + list.get(position).getCnt() + mContext.getString(R.string.piece_goods));
        /*
        订单状态item view
         */
        // 待付款
        if (100 == list.get(position).getStatus()) {
            // Status 100 shows both buttons, cancel on the left and pay on the right, and prices
            // the row with order_amount rather than money_paid.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.pending_payment));// 待付款
            holder.llAllOrderStatus.setVisibility(View.VISIBLE);// 显示操作按钮
            // Both buttons are made visible explicitly because a reused holder may last have shown
            // a coupon or evaluate row, which hides the right button.
            holder.tvOrderState.setVisibility(View.VISIBLE);
            holder.tvOrderState1.setVisibility(View.VISIBLE);
            holder.tvOrderState.setText(mContext.getString(R.string.cancel_order));// 取消订单
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_gray);
            holder.tvOrderState1.setText(mContext.getString(R.string.payment));// 去付款
            holder.tvOrderState1.setTextColor(mContext.getResources().getColor(R.color.order_red));
            holder.tvOrderState1.setBackgroundResource(R.drawable.order_btn_bg_red);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getOrder_amount())));
            // 待发货
        } else if (101 == list.get(position).getStatus()) {
            // Status 101 hides the whole button bar; hiding the container is enough, so the
            // buttons' own visibility is left as it was.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.wait_seller_deliver_goods));// 待发货
            holder.llAllOrderStatus.setVisibility(View.GONE);// 隐藏操作按钮
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
            // 待收货
        } else if (111 == list.get(position).getStatus() && 1 != list.get(position).getShipping_id()) {
            // Status 111 with any shipping id other than 1 (for example 2) lands here: logistics
            // on the left and confirm receipt on the right.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.seller_shipped));// 已发货
            holder.llAllOrderStatus.setVisibility(View.VISIBLE);// 显示操作按钮
            holder.tvOrderState.setVisibility(View.VISIBLE);
            holder.tvOrderState1.setVisibility(View.VISIBLE);
            holder.tvOrderState.setText(mContext.getString(R.string.view_logistics));// 查看物流
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_gray);
            holder.tvOrderState1.setText(mContext.getString(R.string.confirm_receipt));// 确认收货
            holder.tvOrderState1.setTextColor(mContext.getResources().getColor(R.color.order_red));
            holder.tvOrderState1.setBackgroundResource(R.drawable.order_btn_bg_red);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
            // 待使用
        } else if (111 == list.get(position).getStatus() && 1 == list.get(position).getShipping_id()) {
            // Status 111 with shipping id 1 lands here instead: only the left button, showing
            // coupon codes in red.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.not_used)); // 未使用
            holder.llAllOrderStatus.setVisibility(View.VISIBLE); // 显示操作按钮
            holder.tvOrderState.setVisibility(View.VISIBLE);
            holder.tvOrderState1.setVisibility(View.GONE);
            holder.tvOrderState.setText(mContext.getString(R.string.view_coupon_codes)); // 查看电子券码
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.order_red));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_red);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
            // 待评价
        } else if (211 == list.get(position).getStatus()) {
            // Status 211 shows only the left button, labelled evaluate and styled orange.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.buyers_signed));
            holder.llAllOrderStatus.setVisibility(View.VISIBLE); // 显示操作按钮
            holder.tvOrderState.setVisibility(View.VISIBLE);
            holder.tvOrderState1.setVisibility(View.GONE);
            holder.tvOrderState.setText(mContext.getString(R.string.evaluate));// 评价
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.order_orange));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_orange);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
            // 已取消
        } else if (300 == list.get(position).getStatus()) {
            // Status 300 hides the buttons and shows order_amount.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.trade_cancel));// 交易关闭
            holder.llAllOrderStatus.setVisibility(View.GONE);// 隐藏操作按钮
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getOrder_amount())));
            // 已完成
        } else if (411 == list.get(position).getStatus()) {
            // Status 411 hides the buttons and shows money_paid.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.trade_success)); // 交易成功
            holder.llAllOrderStatus.setVisibility(View.GONE);// 隐藏操作按钮
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
        } else if (500 == list.get(position).getStatus()) {
            // Status 500 hides the buttons and shows order_amount.
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.obsolete));
            holder.llAllOrderStatus.setVisibility(View.GONE);// 隐藏操作按钮
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getOrder_amount())));
        } else {
            // Any other code gets a blank label, no buttons and goods_amount as the price.
            holder.tvAllOrderOrderState.setText("");
            holder.llAllOrderStatus.setVisibility(View.GONE);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getGoods_amount())));
        }

        /*
       左右按钮点击
         */
        holder.tvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen from the button's current text. The four labels compared
                // here are the four the left button can carry, so each visible left button maps to
                // exactly one callback.
                if (mContext.getString(R.string.cancel_order).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onCancelOrderClick(position);// 取消订单
                } else if (mContext.getString(R.string.view_logistics).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onSeeLogisticsClick(position);// 查看物流
                } else if (mContext.getString(R.string.evaluate).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onEvaluateClick(position);// 评价
                } else if (mContext.getString(R.string.view_coupon_codes).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onSeeTicketClick(position);// 查看电子券码
                }
            }
        });
        holder.tvOrderState1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right button only ever shows pay or confirm receipt; any other text does
                // nothing.
                if (mContext.getString(R.string.payment).equals(holder.tvOrderState1.getText().toString())) {
                    mListener.onPaymentClick(position);// 去付款
                } else if (mContext.getString(R.string.confirm_receipt).equals(holder.tvOrderState1.getText().toString())) {
                    mListener.onConfirmDeliveryClick(position);// 确认收货
                }
            }
        });

        /*
        商品列表
         */
        if (list.get(position).getList() != null && list.get(position).getList().size() > 0) {
            // A fresh goods adapter is built on each bind. Nested scrolling is turned off so the
            // outer order list handles scrolling, and a fixed size is declared for the inner list.
            OrderGoodsListAdapter adapter = new OrderGoodsListAdapter(list.get(position).getList());
            holder.recyclerViewGoodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.recyclerViewGoodsList.setNestedScrollingEnabled(false);
            holder.recyclerViewGoodsList.setHasFixedSize(true);
            holder.recyclerViewGoodsList.setAdapter(adapter);
            // 点击商品
            adapter.setOnClickListener(new OrderGoodsListAdapter.onClickListener() {
                @Override
                public void onClick() {
                    // Tapping a goods item opens the order, the same as tapping the row header.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }

        /*
            item_click
         */
        holder.rlAllOrderTop.setOnClickListener(new View.OnClickListener() {
            // Only the top area is wired to the row-level callback; taps on the buttons take their
            // own path.
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the backing list size, so the list passed to setList must not be null.
        return list.size();
    }

    /**
     * Each callback receives the adapter position of the order row that was tapped.
     */
    public interface onItemClickListener {
        void onItemClick(int position);

        void onCancelOrderClick(int position); // 取消订单

        void onPaymentClick(int position); // 去付款

        void onSeeTicketClick(int position); // 查看电子券码

        void onSeeLogisticsClick(int position); // 查看物流

        void onConfirmDeliveryClick(int position); // 确认收货

        void onEvaluateClick(int position); // 评价
    }

    /**
     * Can be replaced at any time; because handlers read the field when clicked, the new listener
     * takes effect without rebinding.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }
}
