/*
 * Shows delivery addresses in a RecyclerView, one row per entry, with the consignee, phone, joined
 * full address, a default tag and edit and delete buttons. The caller hands in the list with
 * setList and a callback with setOnItemClickListener. Taps on edit or delete go back through that
 * callback as the row position. The adapter never calls notify itself, so after setList or any
 * change to the list the caller must notify it.
 */
package com.example.microcampus.ui.activity.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.DeliveryAddressEntity;

import java.util.ArrayList;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private ArrayList<DeliveryAddressEntity> list = new ArrayList<DeliveryAddressEntity>();
    private onClickListener listener;

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up after a
     * notify.
     */
    public void setList(ArrayList<DeliveryAddressEntity> list) {
        this.list = list;
    }

    /**
     * Must be set before any edit or delete tap, since the click handlers call it directly.
     */
    public void setOnItemClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so it is not attached here and its root layout
        // params are not resolved against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null or empty consignee or mobile leaves that TextView's current text unchanged.
        if (!TextUtils.isEmpty(list.get(position).getConsignee()))
            holder.tvDeliveryAddressName.setText(list.get(position).getConsignee());
        if (!TextUtils.isEmpty(list.get(position).getMobile()))
            holder.tvDeliveryAddressPhone.setText(list.get(position).getMobile());
        // The tag shows only when is_default is exactly "1"; for example "0", "" or null all hide
        // it.
        if (!TextUtils.isEmpty(list.get(position).getIs_default()) && "1".equals(list.get(position).getIs_default())) {
            holder.tvDeliveryAddressIsDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDeliveryAddressIsDefault.setVisibility(View.GONE);
        }
        // The four parts are concatenated with no separator, and by Java string concatenation a
        // null part appears as the text "null".
        holder.tvDeliveryAddressDetail.setText(list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getAddress());
        holder.llDeliveryAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, not looked up at click
                // time.
                listener.onEditClick(position);
            }
        });
        holder.llDeliveryAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for the two row buttons; both receive the adapter position.
     */
    public interface onClickListener {
        void onEditClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view, matching
     * each field to its id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delivery_address_isDefault)
        TextView tvDeliveryAddressIsDefault;
        @BindView(R.id.tv_delivery_address_name)
        TextView tvDeliveryAddressName;
        @BindView(R.id.tv_delivery_address_phone)
        TextView tvDeliveryAddressPhone;
        @BindView(R.id.tv_delivery_address_detailAddress)
        TextView tvDeliveryAddressDetail;
        @BindView(R.id.ll_delivery_address_edit)
        LinearLayout llDeliveryAddressEdit;
        @BindView(R.id.ll_delivery_address_delete)
        LinearLayout llDeliveryAddressDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
