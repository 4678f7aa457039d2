/*
 * Shows delivery addresses as rows with a selection icon, consignee, mobile, the joined address
 * and a default tag, and reports taps on the icon through onSelectedListener by row position. The
 * caller passes the list in with setList and the listener with setOnSelectedListener. setList does
 * not call any notify method, so the caller must refresh the adapter after swapping the list.
 * MyViewHolder gets its fields from ButterKnife.bind in its constructor.
 */
package com.example.microcampus.ui.activity.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.DeliveryAddressEntity;

import java.util.ArrayList;

public class SelectDeliveryAddressAdapter extends RecyclerView.Adapter<SelectDeliveryAddressAdapter.MyViewHolder> {

    private onSelectedListener listener;
    /**
     * Starts as an empty list so getItemCount returns 0 before setList is called.
     */
    private ArrayList<DeliveryAddressEntity> list = new ArrayList<>();

    /**
     * The adapter keeps the caller's list itself, so later changes the caller makes to that list
     * show up at the next bind.
     */
    public void setList(ArrayList<DeliveryAddressEntity> list) {
        this.list = list;
    }

    public void setOnSelectedListener(onSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the RecyclerView does not apply the item root's
        // layout_* attributes as layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_delivery_address, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The icon follows the entity's select flag, so it changes only when the data changes and
        // the row is bound again.
        if (list.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.ic_pan_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.ic_pan_unselect);
        }

        // Name and phone are set only when they are non-empty; an empty value leaves whatever text
        // the holder already shows.
        if (!TextUtils.isEmpty(list.get(position).getConsignee())) {
            holder.tvSelectName.setText(list.get(position).getConsignee());
        }
        if (!TextUtils.isEmpty(list.get(position).getMobile())) {
            holder.tvSelectPhone.setText(list.get(position).getMobile());
        }

        // The default tag is visible only when is_default is exactly "1"; null, empty or any other
        // value hides it.
        if (!TextUtils.isEmpty(list.get(position).getIs_default()) && "1".equals(list.get(position).getIs_default())) {
            holder.tvSelectIsDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelectIsDefault.setVisibility(View.GONE);
        }

        // The four parts are joined with no separator, and a null part appears as the text "null"
        // by Java string concatenation.
        holder.tvSelectDetailAddress.setText(list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getAddress());

        // The click reports the position captured at bind time. The listener must be set before
        // any tap.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_delivery_address)
        ImageView ivSelect;
        @BindView(R.id.tv_select_delivery_address_name)
        TextView tvSelectName;
        @BindView(R.id.tv_select_delivery_address_phone)
        TextView tvSelectPhone;
        @BindView(R.id.tv_select_delivery_address_detailAddress)
        TextView tvSelectDetailAddress;
        @BindView(R.id.tv_select_delivery_address_isDefault)
        TextView tvSelectIsDefault;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose select icon was tapped.
     */
    public interface onSelectedListener {
        void onSelected(int i);
    }
}
