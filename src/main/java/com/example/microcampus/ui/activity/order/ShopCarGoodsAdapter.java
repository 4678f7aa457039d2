/*
 * Shows one store's goods in the cart and lets the user change each item's quantity or selection.
 * Binding shows the image, name, price and count, and the is_edit flag set at construction picks
 * between two modes. Normal mode shows a tappable info area that opens the goods detail page; edit
 * mode shows a minus/plus stepper. A quantity tap changes the count locally first, then sends it
 * and undoes the change if the call fails or the result is not "1". On success, and for selection
 * taps, the onItemClickListener is called so its owner can update flags and totals.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * 购物车二级listview子类
 */
public class ShopCarGoodsAdapter extends SimpleRecAdapter<GoodsEntity, ShopCarGoodsAdapter.ViewHolder> {
    Context context;
    private onItemClickListener mListener;
    /**
     * There is no setter, so switching mode requires building a new adapter.
     */
    private boolean is_edit; //是否编辑模式

    /**
     * 构造函数
     */
    public ShopCarGoodsAdapter(Context context, boolean is_edit) {
        super(context);
        this.context = context;
        this.is_edit = is_edit;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //商品图片
        ILFactory.getLoader().loadNet(holder.carGoodsPic, data.get(position).getImage_url(), null);
        //商品名
        if (TextUtils.isEmpty(data.get(position).getGoods_name())) {
            holder.carGoodsName.setText("");
        } else {
            holder.carGoodsName.setText(data.get(position).getGoods_name());
        }
        //商品原价
        if (TextUtils.isEmpty(data.get(position).getGoods_price())) {
            holder.carGoodsYuanPrice.setText("");
        } else {
            // The price is prefixed with the R.string.coin text. The count appears twice: with the
            // R.string.multiply prefix in normal mode, and bare in the stepper.
            holder.carGoodsYuanPrice.setText(context.getString(R.string.coin) + data.get(position).getGoods_price());
        }
        //商品数量
        holder.carGoodsNum.setText(context.getString(R.string.multiply) + data.get(position).getGoods_num());

        holder.shoppingcartTvNums.setText(data.get(position).getGoods_num() + "");

        // Only one of the two containers is visible: the normal one for browsing, or the edit one
        // for the stepper.
        if (is_edit) {
            holder.llCarGoodsNormal.setVisibility(View.GONE);
            holder.llCarGoodsEdit.setVisibility(View.VISIBLE);
        } else {
            holder.llCarGoodsNormal.setVisibility(View.VISIBLE);
            holder.llCarGoodsEdit.setVisibility(View.GONE);
        }

        holder.llCarGoodsNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BaseAppManager is asked to finish any GoodsDetailsActivity first. A new one is
                // then started with the goods id in the "id" extra.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", data.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
        holder.shoppingcartBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 1 is the floor. Tapping minus there only shows the minimum-quantity
                // toast and sends nothing.
                if (data.get(position).getGoods_num() > 1) {

                    // The count is lowered and redrawn before the request, so minusGoods sends the
                    // new value; for example, 3 becomes 2 and 2 is sent.
                    data.get(position).setGoods_num(data.get(position).getGoods_num() - 1);
                    notifyDataSetChanged();
                    minusGoods(position);
                } else {
                    ToastUtil.showShort(context, context.getString(R.string.minimum_quantity));
                }
            }
        });
        holder.shoppingcartBtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stock of 0 or less means there is no cap. Otherwise, a count equal to the
                // stock blocks the increase: with stock 5, a count of 5 shows the low-stock toast,
                // while a count of 4 becomes 5 and is sent.
                if (data.get(position).getStore() > 0) {
                    if (data.get(position).getGoods_num() == data.get(position).getStore()) {
                        ToastUtil.showShort(context, context.getString(R.string.low_stocks));
                    } else {
                        data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                        notifyDataSetChanged();
                        plusGoods(position);
                    }
                } else {
                    data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                    notifyDataSetChanged();
                    plusGoods(position);
                }

            }
        });
        //商品是否被选中
        holder.shopCarGoodsCb.setSelected(data.get(position).is_check());
        //对单个商品进行是否选中的操作
        holder.shopCarGoodsCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    // Selection is not flipped here; the listener's owner changes the flag and
                    // rebinds.
                    mListener.clickCheck(view, position);
                }
            }
        });
    }

    /**
     * Sends the already-lowered count for this goods id through HttpPost.getStringData. context
     * must be a BaseAppCompatActivity, or the cast throws ClassCastException.
     */
    private void minusGoods(final int position) {
        HttpPost.getStringData((BaseAppCompatActivity)context, ShopApiPresent.UpdCartGoods(data.get(position).getGoods_id(), 1, data.get(position).getGoods_num()), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The response is read as a String, and "1" is the only accepted result. Anything
                // else restores the count by adding back the 1 that was taken off.
                String Code = FastJsonTo.StringToObject(context, result, String.class);
                if ("1".equals(Code)) {
                    if (null != mListener) {
                        // Only a confirmed change asks the parent to recompute the total.
                        mListener.numCheck(position);
                    }
                } else {
                    data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
                // On failure, the error text is shown and the local decrement is undone, so the
                // row shows the count from before the tap.
                data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                notifyDataSetChanged();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Works like minusGoods for an increase. It sends the raised count, and any non-"1" result or
     * failure subtracts the 1 that was added.
     */
    private void plusGoods(final int position) {
        HttpPost.getStringData((BaseAppCompatActivity)context, ShopApiPresent.UpdCartGoods(data.get(position).getGoods_id(), 1, data.get(position).getGoods_num()), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                String Code = FastJsonTo.StringToObject(context, result, String.class);
                if ("1".equals(Code)) {
                    if (null != mListener) {
                        mListener.numCheck(position);
                    }
                } else {
                    data.get(position).setGoods_num(data.get(position).getGoods_num() - 1);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
                data.get(position).setGoods_num(data.get(position).getGoods_num() - 1);
                notifyDataSetChanged();

            }

            @Override
            public void before() {

            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_car_goods_cb)
        ImageView shopCarGoodsCb;
        @BindView(R.id.car_goods_pic)
        ImageView carGoodsPic;
        @BindView(R.id.car_goods_name)
        TextView carGoodsName;
        @BindView(R.id.car_goods_yuan_price)
        TextView carGoodsYuanPrice;
        @BindView(R.id.car_goods_num)
        TextView carGoodsNum;
        @BindView(R.id.rl_item_home_item_right)
        RelativeLayout rlItemHomeItemRight;
        @BindView(R.id.ll_car_goods_normal)
        LinearLayout llCarGoodsNormal;
        @BindView(R.id.shoppingcart_btn_minus)
        Button shoppingcartBtnMinus;
        @BindView(R.id.shoppingcart_tv_nums)
        TextView shoppingcartTvNums;
        @BindView(R.id.shoppingcart_btn_plus)
        Button shoppingcartBtnPlus;
        @BindView(R.id.ll_car_goods_edit)
        LinearLayout llCarGoodsEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
        /**
         * clickCheck reports a tapped selection mark by goods position; numCheck reports a
         * quantity change that the server accepted.
         */
        void clickCheck(View v, int po);
        void numCheck(int po);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shoppingcar_goods_item;
    }
}
