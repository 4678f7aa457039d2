/*
 * Fills a grid of home labels, each showing a network image and a name, and ends it with one "all"
 * cell. The grid never has more than selectMax cells. An entry can show a red dot, depending on
 * its id and on global counters in Constants. Taps go to one listener, either as an "all" tap or
 * as the position of an entry.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleLabelEntity;

import java.util.ArrayList;

public class HomeLabelAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<StyleLabelEntity> list = new ArrayList<StyleLabelEntity>();
	private onAllBtnClickListener listener;
	/**
	 * Upper bound on the number of cells. Once the list fills the grid, the last of those cells
	 * becomes the all button. It is 8 unless the two-argument constructor sets it.
	 */
	private int selectMax = 8;

	public HomeLabelAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public HomeLabelAdapter(Context mContext, int selectMax) {
		this.mContext = mContext;
		this.selectMax = selectMax;
	}

	public void setOnAllBtnListener(onAllBtnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Only replaces the reference; the grid shows the new list after the caller notifies the
	 * adapter.
	 */
	public void setList(ArrayList<StyleLabelEntity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// With selectMax 8, three entries give 4 cells, the last one being "all". Ten entries give
		// 8 cells: entries 0 to 6, then "all" at position 7.
		return list.size() < selectMax ? (list.size() + 1) : selectMax;
	}

	/**
	 * True for the cell just after the last entry. That cell exists only while the list is shorter
	 * than selectMax.
	 */
	private boolean isShowAllBtn(int position) {
		int p = list.size() == 0 ? 0 : list.size();
		return (position == p);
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
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_style_home_label, null);
			holder.iv = (ImageView) view.findViewById(R.id.iv_item_elegant_demeanour_head);
			holder.iv_red = (ImageView) view.findViewById(R.id.iv_havRed);
			holder.tv = (TextView) view.findViewById(R.id.tv_item_elegant_demeanour_head);
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// Reset first, because a recycled view may still show the dot of the entry it showed
		// before.
		holder.iv_red.setVisibility(View.GONE);

		if (isShowAllBtn(position)) {
			holder.iv.setImageResource(R.mipmap.ic_all);
			holder.tv.setText(R.string.all);
		} else {
			if (position == (selectMax - 1)) {//调取全部正常数据时 设置第八个为全部按钮
				holder.iv.setImageResource(R.mipmap.ic_all);
				holder.tv.setText(R.string.all);
			} else {
				ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
				holder.tv.setText(list.get(position).getName());

				// Dot rules by id: "1" needs a notice count, "2" needs any of the sign, leave or
				// topic counts, "6" leave, "7" sign, "12" topic; a count above zero shows the dot.
				if (!TextUtils.isEmpty(list.get(position).getId())) {
					if ("1".equals(list.get(position).getId())) {
						if (Constants.NOTICE_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if ("2".equals(list.get(position).getId())) {
						if (Constants.SIGN_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}else if (Constants.LEAVE_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}else if (Constants.TOPIC_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if ("6".equals(list.get(position).getId())) {
						if (Constants.LEAVE_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if ("7".equals(list.get(position).getId())) {
						if (Constants.SIGN_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if ("12".equals(list.get(position).getId())) {
						if (Constants.TOPIC_NUM>0) {
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					
				}
				
			}
		}
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 	// Uses the same two tests as the drawing code, so a tap has the same meaning
				 	// as what that cell shows. The listener is called without a check, so
				 	// setOnAllBtnListener must come before any tap.
				 	if (isShowAllBtn(position)||position == (selectMax - 1)) {
//						全部按钮
						listener.onAllBtnClick();
                    } else {
						listener.onOtherBtnClick(position);
                    }

			}
		});
		return view;
	}

	public static class ViewHolder {
		public ImageView iv;
		public ImageView iv_red;
		public TextView tv;

	}

	public interface onAllBtnClickListener {
		void onAllBtnClick();
		void onOtherBtnClick(int position);
	}
}
