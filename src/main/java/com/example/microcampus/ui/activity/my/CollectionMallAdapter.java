/*
 * Renders a list of GoodsEntity as RecyclerView rows. Each row shows the image, the name, the
 * price after the yuan_sign text, and a deduction label whose form depends on score_setting. Each
 * holder sets its row height once, to one third of the screen width. Taps pass the bound position
 * to a single listener registered through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

/**
 * <p>功能：收藏商品列表适配器<br>
 */

public class CollectionMallAdapter extends RecyclerView.Adapter<CollectionMallAdapter.ViewHolder> {
    /**
     * The caller's list is kept, not copied; changes to it show once the caller notifies the
     * adapter.
     */
    private List<GoodsEntity> list;
    public CollectionMallAdapter(List<GoodsEntity> list) {
        this.list = list;
    }

    @Override
    public CollectionMallAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_mall_item, parent, false);
        // The parent's context is stored here for string lookups in onBindViewHolder, which relies
        // on a holder having been created first.
        context = parent.getContext();
        return new CollectionMallAdapter.ViewHolder(view);
    }

    private Context context;

    @Override
    public void onBindViewHolder(CollectionMallAdapter.ViewHolder holder, final int i) {
        if (list != null) {
            // The image is loaded with no loader options.
            ILFactory.getLoader().loadNet(holder.iv_pic,list.get(i).getImg_url(),null);
            if(!TextUtils.isEmpty(list.get(i).getGoods_name())){
                holder.tv_title.setText(list.get(i).getGoods_name());
            }else{
                holder.tv_title.setText("");
            }
            // An empty price shows the yuan_sign text followed by "0".
            if(!TextUtils.isEmpty(list.get(i).getGoods_price())){
                holder.tv_price.setText(context.getString(R.string.yuan_sign)+list.get(i).getGoods_price());
            }else{
                holder.tv_price.setText(context.getString(R.string.yuan_sign)+"0");
            }
            // A missing score hides the label. With score_setting "1" the score is a percentage: a
            // score of "20" shows the integral_deduction text plus "20%". Any other setting
            // formats the score into integral_available. A score of "0" hides the label in both
            // modes.
            if(!TextUtils.isEmpty(list.get(i).getScore())){
                holder.tv_integral_deduction.setVisibility(View.VISIBLE);
                //积分抵用方式   比例:1 ；其他为积分
                if("1".equals(list.get(i).getScore_setting())){
                    //积分抵用比例
                    if(list.get(i).getScore().equals("0")){
                        holder.tv_integral_deduction.setVisibility(View.GONE);
                        holder.tv_integral_deduction.setText("");
                    }else{
                        holder.tv_integral_deduction.setVisibility(View.VISIBLE);
                        holder.tv_integral_deduction.setText(context.getString(R.string.integral_deduction)+list.get(i).getScore()+"%");
                    }
                }else{
                    //积分抵用值
                    if(list.get(i).getScore().equals("0")){
                        holder.tv_integral_deduction.setVisibility(View.GONE);
                        holder.tv_integral_deduction.setText("");
                    }else{
                        holder.tv_integral_deduction.setVisibility(View.VISIBLE);
                        // String.format puts the score into the placeholder of the
                        // integral_available string.
                        holder.tv_integral_deduction.setText(String.format(context.getString(R.string.integral_available),list.get(i).getScore()));
                    }
                }
            }else{
                holder.tv_integral_deduction.setVisibility(View.GONE);
                holder.tv_integral_deduction.setText("");
            }


            // A new listener replaces the previous one on every bind, so a recycled view reports
            // its current position.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time; setOnItemClickListener must have
                    // been called before any row is tapped.
                    onItemClickListener.setClick(i);
                }
            });
        }

    }


    /**
     * Looks up the row's views once and fixes the row height when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_item;
        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_integral_deduction;
        public TextView tv_price;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            iv_pic = itemView.findViewById(R.id.iv_item_collection_mall_item_pic);
            tv_title = itemView.findViewById(R.id.tv_item_collection_mall_item_title);
            tv_integral_deduction = itemView.findViewById(R.id.tv_item_collection_mall_item_integral_deduction);
            tv_price = itemView.findViewById(R.id.tv_collection_mall_item_price);
            ll_item=(LinearLayout)itemView.findViewById(R.id.ll_item_collection_mall_item);
            // The cast holds only when ll_item is the row's root, whose parent is the
            // RecyclerView.
            RecyclerView.LayoutParams params=(RecyclerView.LayoutParams)ll_item.getLayoutParams();
            // For example, on a screen 1080 pixels wide each row is 360 pixels high.
            params.height=ScreenUtil.getScreenWidth()/3;
            ll_item.setLayoutParams(params);
        }
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    public void setOnItemClickListener(CollectionMallAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private CollectionMallAdapter.onItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list given to the constructor must not be null.
        return list.size();
    }
}
