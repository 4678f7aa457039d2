/*
 * Shows a list of strings as RecyclerView rows and marks at most one row as chosen with a check
 * image. The chosen index lives in choosePos. A row tap stores that row's position, redraws every
 * row so only that row's image is visible, and then reports the position to the listener if one is
 * set. The base adapter supplies the data list and uses getLayoutId and newViewHolder to build
 * rows.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;

public class TjtdxyApplyTypeAdapter extends SimpleRecAdapter<String, TjtdxyApplyTypeAdapter.ViewHolder> {

    /**
     * A value of -1 matches no position, so no row is marked until a tap or setChoosePos.
     */
    private int choosePos = -1;
    private onItemClickListener listener;

    public TjtdxyApplyTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Does not redraw anything, so the new mark appears only when rows are next bound.
     */
    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // INVISIBLE rather than GONE keeps the image's space, so row text does not shift when the
        // mark moves.
        if (position == choosePos) {
            holder.ivTjtdxyOrganizeTypeItemChoose.setVisibility(View.VISIBLE);
        } else {
            holder.ivTjtdxyOrganizeTypeItemChoose.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.get(position).toString())) {
            holder.tvTjtdxyOrganizeTypeItemName.setText(data.get(position).toString());
        } else {
            holder.tvTjtdxyOrganizeTypeItemName.setText("");
        }

        // Only these two school ids swap the check image. Any other id keeps whatever image the
        // item layout declares.
        if (Constants.SCHOOL_ID.equals("31000")) {
            holder.ivTjtdxyOrganizeTypeItemChoose.setImageResource(R.mipmap.icon_two_bule_choose);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            holder.ivTjtdxyOrganizeTypeItemChoose.setImageResource(R.mipmap.ic_tjcjdx_label_choose);
        }

        // The anonymous listener captures this bind's position. A full notifyDataSetChanged then
        // rebinds all rows, which hides the previously chosen row's image.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePos = position;
                notifyDataSetChanged();

                if (listener != null) {
                    listener.setClick(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_apply_type_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjtdxy_organize_type_item_name)
        TextView tvTjtdxyOrganizeTypeItemName;
        @BindView(R.id.iv_tjtdxy_organize_type_item_choose)
        ImageView ivTjtdxyOrganizeTypeItemChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped position after choosePos has already been updated and the redraw
     * requested.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
