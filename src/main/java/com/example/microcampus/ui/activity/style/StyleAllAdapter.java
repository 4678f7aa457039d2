/*
 * Adapts a list of label entities to grid cells, each showing an image, a name and a choose icon
 * that is either minus or plus. The icon is visible only in edit mode, and only for entries not
 * marked as default-shown; tapping it hands the cell's position to the registered listener. None
 * of the setters notify the grid, so a caller that changes the list or the edit flag must trigger
 * a redraw.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleLabelEntity;

import java.util.ArrayList;

public class StyleAllAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<StyleLabelEntity> list = new ArrayList<>();
	private onClickListener listener;
	/**
	 * Starts false, so choose icons stay hidden until setEdit(true) is called and the grid is
	 * redrawn.
	 */
	private boolean isEdit = false;

	public void setOnChooseClickListener(onClickListener listener) {
		this.listener = listener;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setList(ArrayList<StyleLabelEntity> list) {
		this.list = list;
	}

	public StyleAllAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates the cell once and caches its views in a holder stored as the tag, so a recycled
		// cell reuses that holder without new lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_elegant_demeanour_head, null);
			holder.iv = convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
			holder.ivChoose = convertView.findViewById(R.id.iv_isChoose);
			holder.tv = convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
			holder.rl_isChoose = convertView.findViewById(R.id.rl_isChoose);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		// An is_my_mien value of 1 shows minus, and any other value, such as 0, shows plus.
		if (list.get(position).getIs_my_mien()==1){
			holder.ivChoose.setImageResource(R.mipmap.icon_minus);
		} else {
			holder.ivChoose.setImageResource(R.mipmap.ic_plus);
		}
		if (isEdit){
			// In edit mode an empty default-show value or "1" hides the icon, and any other
			// string, such as "0", shows it.
			if (TextUtils.isEmpty(list.get(position).getIs_default_show())){
				holder.ivChoose.setVisibility(View.GONE);
			} else {
				if ("1".equals(list.get(position).getIs_default_show())){
					holder.ivChoose.setVisibility(View.GONE);
				}else {
					holder.ivChoose.setVisibility(View.VISIBLE);
				}
			}
		}else {
			holder.ivChoose.setVisibility(View.GONE);
		}

        if (TextUtils.isEmpty(list.get(position).getName())){
            holder.tv.setText("");
        }else{
            holder.tv.setText(list.get(position).getName());
        }

        ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
		// A new listener is set on every bind, so a recycled icon reports its current position
		// rather than the one it was created for.
		holder.ivChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.click(position);
			}
		});
		return convertView;
	}

	public interface onClickListener{
		void click(int position);
	}
	public class ViewHolder {
		public ImageView iv, ivChoose;
		public RelativeLayout rl_isChoose;
		public TextView tv;
	}
}
