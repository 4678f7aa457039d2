/*
 * Lists ClassifyEntity names with a single selected row. pos holds the selected index: that row
 * gets red text and a visible check icon, and every other row is drawn in main_black_6 with the
 * icon hidden. Tapping a row reports its position to the listener, moves pos to that row and
 * redraws the whole list, so only one row is ever marked.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;

public class ListViewAdapter extends SimpleListAdapter<ClassifyEntity, ListViewAdapter.ViewHolder> {
    /**
     * The -1 default means that no row is selected, but the constructor always overwrites it with
     * the caller's value; passing -1 there starts the list with nothing marked.
     */
    private int pos = -1;//选中的下标
    /**
     * This listener must be set through setOnCloseListener before any row is tapped, because the
     * click handler calls it without a null check.
     */
    public onCloseListener listener;
    private Context context;

    public ListViewAdapter(Context context, int pos) {
        super(context);
        this.context = context;
        this.pos = pos;
    }

    public interface onCloseListener {
        void onDetails(int pos);
    }


    @Override
    public int getLayoutId() {
        return R.layout.window_time_item;
    }

    @Override
    public ListViewAdapter.ViewHolder newViewHolder(View view) {
        return new ListViewAdapter.ViewHolder(view);
    }

    @Override
    protected void convert(final ListViewAdapter.ViewHolder holder, ClassifyEntity item, final int position) {
        if (item != null) {
            // A null or empty name leaves the row's text unchanged instead of clearing it.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.tvWindowTimeItemName.setText(item.getName());
            }
            // Both branches set the text color and the icon visibility, so a row's look depends
            // only on pos. For example, with pos 2, only row 2 is red with the icon shown.
            // INVISIBLE keeps the icon's space, so names line up across rows.
            if (pos == position) {
                holder.tvWindowTimeItemName.setTextColor(context.getResources().getColor(R.color.red));
                holder.ivWindowTimeItemSelected.setVisibility(View.VISIBLE);
            } else {
                holder.tvWindowTimeItemName.setTextColor(context.getResources().getColor(R.color.main_black_6));
                holder.ivWindowTimeItemSelected.setVisibility(View.INVISIBLE);

            }
            // A new click handler is made on each convert call and holds this row's position.
            holder.llWindowTimeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears about the tap first; only then does pos change and
                    // notifyDataSetChanged redraw every row, which moves the mark from the old row
                    // to the new one.
                    listener.onDetails(position);
                    pos = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder is a plain holder object, not a RecyclerView holder; ButterKnife fills its three
     * fields from the row view when it is constructed.
     */
    public class ViewHolder {

        @BindView(R.id.tv_window_time_item_name)
        TextView tvWindowTimeItemName;
        @BindView(R.id.iv_window_time_item_selected)
        ImageView ivWindowTimeItemSelected;
        @BindView(R.id.ll_window_time_item)
        LinearLayout llWindowTimeItem;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
