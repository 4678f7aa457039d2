/*
 * Shows complaint types as window_time_item rows with a single-selection marker. pos holds the
 * selected row index and starts at 0. Tapping another row reports its index through
 * onCloseListener, moves pos and redraws every row so that only the new row shows its marker.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;

public class ComplainTypeAdapter extends SimpleRecAdapter<ClassifyEntity,ComplainTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * Index of the highlighted row; 0 marks the first row before any tap.
     */
    private int pos=0;

    public ComplainTypeAdapter(Context context) {
        super(context);
        this.context=context;
    }
    public onCloseListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.window_time_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty name clears the text, so a recycled row does not keep the previous
        // item's label.
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvWindowTimeItemName.setText(data.get(position).getName());
        }else {
            holder.tvWindowTimeItemName.setText("");
        }


        if(position==pos){
            holder.ivWindowTimeItemSelected.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // they are selected.
            holder.ivWindowTimeItemSelected.setVisibility(View.INVISIBLE);
        }


        holder.llWindowTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. A listener must be set
                // before any other row is tapped, because it is called without a null check.
                if(pos!=position){
                    listener.onDetails(position);
                    pos=position;
                    // A full refresh is needed because both the old row and the new row change
                    // their marker.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_window_time_item_name)
        TextView tvWindowTimeItemName;
        @BindView(R.id.iv_window_time_item_selected)
        ImageView ivWindowTimeItemSelected;
        @BindView(R.id.ll_window_time_item)
        LinearLayout llWindowTimeItem;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);

        }
    }
    public interface onCloseListener {
        void onDetails(int pos);
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }
}
