/*
 * Adapter that lists PsychologyTime entries, one TextView per row showing the formatted course
 * date and the section time. It puts a left icon that depends on attend_id and a right arrow on
 * each row. The three drawables are loaded once in the constructor and shared by every row. A
 * click on a row reports the row's adapter position to whatever listener setOnItemClickListener
 * last stored.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyTime;
import com.example.microcampus.utils.BaseTools;

/**
 * 心理健康-- 选择
 */
public class PsychologyTimeSlotAdapter extends SimpleRecAdapter<PsychologyTime, PsychologyTimeSlotAdapter.ViewHolder> {
    Context context;
    private Drawable drawable;
    private Drawable drawableHad;
    private Drawable drawableNo;

    public PsychologyTimeSlotAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
        // setCompoundDrawables draws a drawable within its own bounds, so each drawable gets its
        // bounds set here to its minimum size. Without this it would be drawn with empty bounds.
        drawable = context.getResources().getDrawable(R.mipmap.arrow_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        drawableHad = context.getResources().getDrawable(R.mipmap.ic_psychology_had_subscribe);
        drawableHad.setBounds(0, 0, drawableHad.getMinimumWidth(), drawableHad.getMinimumHeight());

        drawableNo = context.getResources().getDrawable(R.mipmap.ic_psychology_no_subscribe);
        drawableNo.setBounds(0, 0, drawableNo.getMinimumWidth(), drawableNo.getMinimumHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_time_slot;
    }


    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    private onItemClickListener mListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The date goes through BaseTools.GetSStoMD1 and is joined to the section time with two
        // spaces. An empty date blanks the whole text, including the section time.
        if (!TextUtils.isEmpty(data.get(position).getCourse_date()))
            holder.tvItemPsychologyTimeSlot.setText(BaseTools.GetSStoMD1(data.get(position).getCourse_date()) + "  " + data.get(position).getSection_time());
        else
            holder.tvItemPsychologyTimeSlot.setText("");

        // Only the exact string "0" picks the not-subscribed icon. Any other value, including
        // null, shows the subscribed icon. The arrow sits on the right in both cases.
        if ("0".equals(data.get(position).getAttend_id())) {
            holder.tvItemPsychologyTimeSlot.setCompoundDrawables(drawableNo, null, drawable, null);
        } else {
            holder.tvItemPsychologyTimeSlot.setCompoundDrawables(drawableHad, null, drawable, null);
        }

        // A new listener is set on each bind and captures the position passed to this bind.
        // mListener is read only when the click happens, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_psychology_time_slot)
        TextView tvItemPsychologyTimeSlot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /*
     * 设置点击事件
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

}
