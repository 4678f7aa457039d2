/*
 * Shows a list of map search results (PoiInfo), each row with a name and an address line. A check
 * mark appears only on the row whose position equals checkPosition. Tapping a row moves the check
 * to that row, redraws every row and passes the position to the registered listener.
 * setCheckPosition moves the check without a tap. The item layout id and newViewHolder plug into
 * the SimpleRecAdapter base, and rows read items from its inherited data list.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.microcampus.R;

public class AddressCheckAdapter extends SimpleRecAdapter<PoiInfo, AddressCheckAdapter.ViewHolder> {

    /**
     * Index of the checked row. It starts from the constructor value and changes on a tap or
     * through setCheckPosition. A value outside the list shows no check mark at all.
     */
    private int checkPosition = 0;

    Context context;


    public AddressCheckAdapter(Context context, int checkPosition) {
        super(context);
        this.checkPosition = checkPosition;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_check;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PoiInfo poiInfo = data.get(position);
        // Null or empty names and addresses are set to "" so that a recycled row never keeps the
        // text of an earlier item.
        if (TextUtils.isEmpty(poiInfo.name)){
            holder.textViewAddressText.setText("");
        }else {
            holder.textViewAddressText.setText(poiInfo.name);
        }
        if (TextUtils.isEmpty(poiInfo.address)){
            holder.textViewAddressContent.setText("");
        }else {
            holder.textViewAddressContent.setText(poiInfo.address);
        }
        // Both branches set visibility because holders are reused. With checkPosition 2, only row
        // 2 shows the mark.
        if (checkPosition == position){
            holder.ivAddressCheck.setVisibility(View.VISIBLE);
        }else {
            holder.ivAddressCheck.setVisibility(View.GONE);
        }
        // The click captures this bind's position. notifyDataSetChanged rebinds all rows so the
        // old mark is hidden. mListener is called directly, so a listener is expected to be set
        // before rows can be tapped.
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPosition = position;
                notifyDataSetChanged();
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_address_text)
        TextView textViewAddressText;
        @BindView(R.id.iv_address_check)
        ImageView ivAddressCheck;
        @BindView(R.id.ll_item_home_item)
        RelativeLayout llItemHomeItem;
        @BindView(R.id.textView_address_content)
        TextView textViewAddressContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener mListener;
    /**
     * 选择位置回调
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 选择位置回调
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }
    /**
     * 设置选中位置
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        // Redraws every row so the mark moves immediately.
        notifyDataSetChanged();
    }
}
