/*
 * Builds the flea-market list from a list of entries. Each entry fills the row's picture, title,
 * type, date and price. The action label depends on who is viewing: the viewer's own post shows
 * "view details", a post already applied to shows "already applied" in gray, and any other post
 * shows "apply" with a yellow border. A tap on a row reports its position to the single registered
 * listener.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FleaMarketListEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class FleaMarketAdapter extends RecyclerView.Adapter<FleaMarketAdapter.MyViewHolder> {
	
	/**
	 * Starts empty, so getItemCount returns 0 until setList supplies entries.
	 */
	private List<FleaMarketListEntity.DataListBean> list = new ArrayList<>();
	private onClickListener listener;
	
	/**
	 * Captured in onCreateViewHolder and used by onBindViewHolder to load strings; RecyclerView
	 * always creates a holder before binding one.
	 */
	private Context context;
	
	public void setOnClickListener(onClickListener listener){
		this.listener = listener;
	}
	
	public interface onClickListener{
		void onClick(int position);
	}
	
	/**
	 * Replaces the reference without notifying the adapter, so the caller must trigger the refresh
	 * itself.
	 */
	public void setList(List<FleaMarketListEntity.DataListBean> list){
		this.list = list;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fleamarket, null);
		return new MyViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		
		// Loads the entry's image URL into the row picture without loader options.
		ILFactory.getLoader().loadNet(holder.ivItemFleamarketPic, list.get(position).getImg(), null);
		
		// 是否是自己发布的
		if(Constants.USER_ID.equals(list.get(position).getUser_id())
				&& String.valueOf(Constants.IDENTITY).equals(list.get(position).getUser_type())){
			// The post counts as the viewer's own only when both the user id and the identity
			// match; the identity is compared as a string, so IDENTITY 2 matches user_type "2".
			holder.tvItemFleamarketLookDetail.setText(context.getString(R.string.view_details));
			holder.tvItemFleamarketLookDetail.setBackgroundResource(R.drawable.border_corner_gray_white_20);
		}else if(list.get(position).getIs_attend() == 1){ // 是否申请过
			// The "already applied" state reuses the gray border of the own-post state; only the
			// text differs.
			holder.tvItemFleamarketLookDetail.setText(context.getString(R.string.already_apply));
			holder.tvItemFleamarketLookDetail.setBackgroundResource(R.drawable.border_corner_gray_white_20);
		}else{
			holder.tvItemFleamarketLookDetail.setText(context.getString(R.string.apply));
			holder.tvItemFleamarketLookDetail.setBackgroundResource(R.drawable.border_corner_yellow);
		}
		
		// An empty title leaves the text view as it was, and the same holds for type and price
		// below.
		if(!TextUtils.isEmpty(list.get(position).getTitle())){
			holder.tvItemFleamarketTitle.setText(list.get(position).getTitle());
		}
		if(!TextUtils.isEmpty(list.get(position).getStyle_type())){
			holder.tvItemFleamarketType.setText(list.get(position).getStyle_type());
		}
		if(!"0".equals(list.get(position).getEnd_date())){
			// The date text comes from add_date, formatted by BaseTools.GetSStoYMDSlash.
			holder.tvItemFleamarketTime.setText(BaseTools.GetSStoYMDSlash(list.get(position).getAdd_date()));
		}else{
			holder.tvItemFleamarketTime.setText(BaseTools.GetSStoYMDSlash(list.get(position).getAdd_date()));
		}
		if(!TextUtils.isEmpty(list.get(position).getAmount())){
			// The price is the coin string followed by the raw amount; for example, amount "50"
			// shows the coin label followed by 50.
			holder.tvItemFleamarketPrice.setText(context.getString(R.string.coin) + list.get(position).getAmount());
		}
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the position captured when the row was bound. setOnClickListener must
				// have been called before a row is tapped.
				listener.onClick(position);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	class MyViewHolder extends RecyclerView.ViewHolder{
		
		@BindView(R.id.iv_item_fleamarket_pic)
		ImageView ivItemFleamarketPic;
		@BindView(R.id.tv_item_fleamarket_title)
		TextView tvItemFleamarketTitle;
		@BindView(R.id.tv_item_fleamarket_type)
		TextView tvItemFleamarketType;
		@BindView(R.id.tv_item_fleamarket_time)
		TextView tvItemFleamarketTime;
		@BindView(R.id.tv_item_fleamarket_price)
		TextView tvItemFleamarketPrice;
		@BindView(R.id.tv_item_fleamarket_lookdetail)
		TextView tvItemFleamarketLookDetail;
		
		public MyViewHolder(View itemView) {
			super(itemView);
			// Fills the annotated fields through the generated binding class, which looks up each
			// id in itemView.
			ButterKnife.bind(this, itemView);
		}
	}
}
