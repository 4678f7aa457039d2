/*
 * Adapts label entities to a grid capped at selectMax cells, where the last cell is an "all"
 * button instead of a label. Tapping a label opens the label screen with the label's name and id,
 * or opens a web view when the label carries a URL. Tapping the "all" cell calls the registered
 * listener.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.ui.activity.other.WebViewActivity;

import java.util.ArrayList;

public class StyleHomeLabelAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<StyleLabelEntity> list = new ArrayList<>();
	private onAllBtnClickListener listener;
	/**
	 * Defaults to 8; the constructor replaces it with maxNums.
	 */
	private int selectMax = 8;
	public void setOnAllBtnClickListener(onAllBtnClickListener listener) {
		this.listener = listener;
	}
	public void setList(ArrayList<StyleLabelEntity> list) {
		this.list = list;
	}

	public StyleHomeLabelAdapter(Context mContext, int maxNums) {
		this.mContext = mContext;
		this.selectMax = maxNums;
	}

	@Override
	public int getCount() {
		// Adds one cell for the all button while the labels fit under the cap; otherwise the count
		// is the cap itself. With a cap of 8, 3 labels give 4 cells, and 10 labels give 8 cells:
		// labels 0 to 6, with the all button at 7.
		return list.size() < selectMax ? list.size() + 1 : selectMax;
	}

	/**
	 * True only for the extra cell just past the last label, which exists only when the list is
	 * shorter than selectMax.
	 */
	private boolean isShowAllBtn(int position) {
		return position == list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_style_home_label, null);
			holder.iv = convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
			holder.tv = convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		//判断是否显示全部按钮
		if (isShowAllBtn(position)){
			holder.iv.setImageResource(R.mipmap.icon_addall);
			holder.tv.setText(R.string.all);
		} else if (position == selectMax-1) {
			holder.iv.setImageResource(R.mipmap.icon_addall);
			holder.tv.setText(R.string.all);
		} else {
			ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
			holder.tv.setText(list.get(position).getName());
		}
		//全部跳转,直接标签更多，跳转标签更多
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same two tests as the display branch, so a cell's click matches what
				// the cell shows.
				if (isShowAllBtn(position) || position == selectMax-1) {
					listener.onClick();
				} else {
					Intent intent = new Intent();
					//判断列表中的是否有连接
					if (TextUtils.isEmpty(list.get(position).getUrl())) {
						intent.putExtra("TITLE", list.get(position).getName());
						intent.putExtra("TITLEID", list.get(position).getId());
						intent.setClass(mContext, StyleLabelActivity.class);
					} else {
						intent.putExtra("url", list.get(position).getUrl());
						intent.setClass(mContext, WebViewActivity.class);
					}
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	public interface onAllBtnClickListener{
		void onClick();
	}
	public class ViewHolder {
		public ImageView iv;
		public TextView tv;
	}
}
