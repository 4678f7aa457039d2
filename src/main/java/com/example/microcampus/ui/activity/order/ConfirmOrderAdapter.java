/*
 * Shows one row per shop on the order confirmation screen, with shop name, goods count, formatted
 * total, a nested goods list, delivery mode and invoice choice. Every row shares one
 * DistributionModeWindow. Picking a mode in it flips the row's express flag and adds or subtracts
 * the shipping fee in the shared list entries, then redraws all rows. Listener callbacks report
 * mode and invoice taps back to the owner by row position.
 */
package com.example.microcampus.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.dialog.DistributionModeWindow;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.utils.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//确认订单适配器
public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.MyViewHolder> {

    /**
     * setList stores the caller's list itself, so the express flags and amounts changed here are
     * seen by the caller too.
     */
    private List<MyOrderListEntity> list = new ArrayList<>();
    private Context mContext;
    private DistributionModeWindow window;
    /**
     * Always two decimals, with at least one integer digit: 12.5 becomes "12.50" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat decimalFormat;//格式化数字
    private onItemClickListener mListener;

    public ConfirmOrderAdapter(Context mContext) {
        this.mContext = mContext;
        // The context must be an Activity or this cast throws. The single window is reused by
        // every row.
        this.window = new DistributionModeWindow((Activity) mContext);
        decimalFormat = new DecimalFormat("##0.00");
    }

    /**
     * Does not notify the adapter, so the caller must refresh after setting a list.
     */
    public void setList(List<MyOrderListEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own root layout params are not
        // applied against the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //店铺名称
        if (!TextUtils.isEmpty(list.get(position).getName()))
            holder.tvConfirmOrderShopName.setText(list.get(position).getName());
        //商品数量
        if (!TextUtils.isEmpty(list.get(position).getGoods_total()))
            holder.tvConfirmOrderGoodsNum.setText(mContext.getString(R.string.common)+ list.get(position).getGoods_total() + mContext.getString(R.string.piece_goods));
        //总金额
        holder.tcConfirmOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getGoods_amount())));
        //商品列表
        ConfirmOrderGoodsListAdapter adapter = new ConfirmOrderGoodsListAdapter(list.get(position).getList());
        // A new goods adapter and layout manager are set on each bind. Nested scrolling is off, so
        // the inner list does not scroll on its own inside the outer one.
        holder.recyclerViewConfirmOrderGoodsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        holder.recyclerViewConfirmOrderGoodsList.setNestedScrollingEnabled(false);
        holder.recyclerViewConfirmOrderGoodsList.setHasFixedSize(true);
        holder.recyclerViewConfirmOrderGoodsList.setAdapter(adapter);
        //配送信息
        if ("0".equals(list.get(position).getIs_shipping())) {
            list.get(position).setExpress(false);
            holder.rlConfirmOrderInvoice.setVisibility(View.GONE);//隐藏发票信息
            holder.tvDistributionModeName.setText("自提");
        } else if ("1".equals(list.get(position).getIs_shipping())) {
            list.get(position).setExpress(true);
            holder.rlConfirmOrderInvoice.setVisibility(View.VISIBLE);
            // The shipping fee string must parse as a number or this throws. A fee of "8" shows
            // "快递 ￥8.00", and "0" shows "包邮".
            if (Double.valueOf(list.get(position).getShipping_fee()) > 0) {
                holder.tvDistributionModeName.setText("快递 ￥" + decimalFormat.format(Double.parseDouble(list.get(position).getShipping_fee())));
            } else {
                holder.tvDistributionModeName.setText("包邮");
            }
        } else {
            if (list.get(position).isExpress()){
                holder.rlConfirmOrderInvoice.setVisibility(View.VISIBLE);
                if (Double.valueOf(list.get(position).getShipping_fee()) > 0) {
                    holder.tvDistributionModeName.setText("快递 ￥" + decimalFormat.format(Double.parseDouble(list.get(position).getShipping_fee())));
                } else {
                    holder.tvDistributionModeName.setText("包邮");
                }
            } else {
                holder.rlConfirmOrderInvoice.setVisibility(View.GONE);//隐藏发票信息
                holder.tvDistributionModeName.setText("自提");
            }
        }
        holder.rlDistributionMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window != null) {
                    // The popup gets the row's position from bind time and hands it back as pos in
                    // onItemClick.
                    window.showAsDropDown(holder.rlDistributionMode, list.get(position).getIs_shipping(), list.get(position).getShipping_fee(), holder.tvDistributionModeName.getText().toString(), position);
                }
            }
        });
        // Each bind replaces the one listener on the shared window. Rows are told apart only by
        // the pos the window returns, and notifyDataSetChanged redraws all rows from the updated
        // list.
        window.setOnItemClickListener(new DistributionModeWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String s, int pos) {
                // A mode change only applies when the choice differs from the current flag. Going
                // from express to pickup with goods_amount 30 and fee "5" stores 25, and going
                // back adds 5 again. Repeating the current mode changes nothing and calls no
                // listener.
                if (list.get(pos).isExpress() && s.contains("自提")) {
                    list.get(pos).setExpress(false);
                    double amount = list.get(pos).getGoods_amount() - Double.valueOf(list.get(pos).getShipping_fee());
                    list.get(pos).setGoods_amount(amount);
                    holder.tcConfirmOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(amount)));  //设置总金额
                    if (mListener != null) {
                        mListener.onGetClick(pos);
                    }
                } else if (!list.get(pos).isExpress()  && !s.contains("自提")) {
                    list.get(pos).setExpress(true);
                    double amount = list.get(pos).getGoods_amount() + Double.valueOf(list.get(pos).getShipping_fee());
                    list.get(pos).setGoods_amount(amount);
                    holder.tcConfirmOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(amount)));  //设置总金额
                    if (mListener != null) {
                        mListener.onExpressClick(pos);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onDis() {
            }
        });
        //发票
        if (list.get(position).getInvoiceData().getIs_invoice() == 0) {
            //不开发票
            holder.tvConfirmOrderInvoice.setText(mContext.getString(R.string.no_invoice));
        } else {
            holder.tvConfirmOrderInvoice.setText(mContext.getString(R.string.need_invoice));
        }
        holder.rlConfirmOrderInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports the position captured when the row was bound.
                    mListener.onInvoiceClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields stay package-private so the generated binding class can assign them in
     * ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_confirm_order_shop_name)
        TextView tvConfirmOrderShopName;//店铺名称
        @BindView(R.id.recyclerView_confirm_order_goods_list)
        RecyclerView recyclerViewConfirmOrderGoodsList;//确认订单商品列表
        @BindView(R.id.rl_confirm_order_invoice)
        RelativeLayout rlConfirmOrderInvoice;//发票信息
        @BindView(R.id.tv_confirm_order_invoice)
        TextView tvConfirmOrderInvoice;
        @BindView(R.id.tv_confirm_order_totalPrice)
        TextView tcConfirmOrderTotalPrice;//订单总金额
        @BindView(R.id.tv_confirm_order_goodsNum)
        TextView tvConfirmOrderGoodsNum;//商品数量
        @BindView(R.id.rl_distribution_mode)
        RelativeLayout rlDistributionMode;//配送方式
        @BindView(R.id.tv_distribution_mode_name)
        TextView tvDistributionModeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onGetClick and onExpressClick fire only after the entry's flag and amount are already
     * updated.
     */
    public interface onItemClickListener {
        //自提
        void onGetClick(int position);

        //快递
        void onExpressClick(int position);

        void onInvoiceClick(int position);
    }
}
