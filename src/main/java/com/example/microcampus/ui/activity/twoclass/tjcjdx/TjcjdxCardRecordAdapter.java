/*
 * Fills each clock-in record row from an ECardEntity: signer name, a class label built from up to
 * three name parts, the sign time or a not-clocked-in label, and a day heading. The day heading
 * appears only on the first row of each run of rows with the same day, so the list reads as
 * grouped by day. That grouping relies on rows arriving in day order, since each row is compared
 * only with the entry just before it in the data list.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.utils.BaseTools;

public class TjcjdxCardRecordAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxCardRecordAdapter.ViewHolder> {
    public TjcjdxCardRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(data.get(position).getSign_name())) {
            holder.tvCardRecordItemName.setText(data.get(position).getSign_name());
        } else {
            holder.tvCardRecordItemName.setText("");
        }
        // Parts are joined with no separator and empty ones are skipped. Department A, no second
        // department and class C give AC; with all three empty the label becomes an empty string.
        String className = "";
        if (!TextUtils.isEmpty(data.get(position).getDepartments_name())) {
            className = className + data.get(position).getDepartments_name();
        }
        if (!TextUtils.isEmpty(data.get(position).getDepartments_name2())) {
            className = className + data.get(position).getDepartments_name2();
        }
        if (!TextUtils.isEmpty(data.get(position).getClass_name())) {
            className = className + data.get(position).getClass_name();
        }
        holder.tvCardRecordItemClass.setText(className);
        // A sign date of 0 is treated like a missing one and shows the not-clocked-in label 未打卡
        // instead of a formatted time.
        if (!TextUtils.isEmpty(data.get(position).getSign_date()) && !"0".equals(data.get(position).getSign_date())) {
            holder.tvCardRecordItemState.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_date()));
        } else {
            holder.tvCardRecordItemState.setText("未打卡");
        }
        if (!TextUtils.isEmpty(data.get(position).getSign_in_date())) {
            holder.tvCardRecordItemTime.setText(BaseTools.GetSStoYMD(data.get(position).getSign_in_date()));
        } else {
            holder.tvCardRecordItemTime.setText("");
        }
        // The heading's visibility is set on every bind because holders are reused. Row 0 always
        // shows it. A later row hides it when GetSStoYMD gives the same string for its sign-in
        // date as for the previous row's, so days d1, d1, d2 show the heading on rows 0 and 2
        // only.
        if (position == 0) {
            holder.tvCardRecordItemTime.setVisibility(View.VISIBLE);
        } else {
            if (BaseTools.GetSStoYMD(data.get(position).getSign_in_date()).equals(BaseTools.GetSStoYMD(data.get(position - 1).getSign_in_date()))) {
                holder.tvCardRecordItemTime.setVisibility(View.GONE);
            } else {
                holder.tvCardRecordItemTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjcjdx_card_record_item;
    }

    /**
     * Holder for one record row; ButterKnife.bind fills the annotated fields from itemView in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_record_item_time)
        TextView tvCardRecordItemTime;
        @BindView(R.id.tv_card_record_item_name)
        TextView tvCardRecordItemName;
        @BindView(R.id.tv_card_record_item_class)
        TextView tvCardRecordItemClass;
        @BindView(R.id.tv_card_record_item_state)
        TextView tvCardRecordItemState;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
