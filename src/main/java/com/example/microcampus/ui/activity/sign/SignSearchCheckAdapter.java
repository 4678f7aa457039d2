/*
 * Lists SignSearch items as single-choice rows. Each row shows the item's name, a check mark only
 * at the selected position, and a face icon when the activity type is 1. Tapping a row moves the
 * selection and redraws every row. Callers read getCheckPosition to learn which item is chosen.
 */
package com.example.microcampus.ui.activity.sign;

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

import com.example.microcampus.R;
import com.example.microcampus.entity.SignSearch;

public class SignSearchCheckAdapter extends SimpleRecAdapter<SignSearch, SignSearchCheckAdapter.ViewHolder> {
    /**
     * Index into data; it is not bounds-checked, so it can exceed the data size, for example 0
     * with an empty list.
     */
    private int checkPosition = 0;
    Context context;

    public SignSearchCheckAdapter(Context cxt, int index) {
        super(cxt);
        checkPosition = index;
        context = cxt;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_search_check;
    }

    @Override
    public SignSearchCheckAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SignSearchCheckAdapter.ViewHolder holder, final int position) {
        SignSearch searchBean = data.get(position);
        // A null or empty name is shown as blank text, so a recycled row does not keep an earlier
        // row's name.
        if (TextUtils.isEmpty(searchBean.getName())) {
            holder.textViewSignSearchText.setText("");
        } else {
            holder.textViewSignSearchText.setText(searchBean.getName());
        }
        // Both branches set the visibility, because holders are reused and would otherwise keep a
        // stale check mark.
        if (checkPosition == position) {
            holder.ivSignSearchCheck.setVisibility(View.VISIBLE);
        } else
            holder.ivSignSearchCheck.setVisibility(View.GONE);

        //是否需要人像对比
        if (searchBean.getActivity_type() == 1) {
            holder.ivSignSearchFace.setVisibility(View.VISIBLE);
        } else holder.ivSignSearchFace.setVisibility(View.GONE);

        // The listener captures the position at bind time; redrawing every row rebinds all
        // listeners and hides the previous check mark.
        holder.llSignSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Changes the selection from outside and redraws all rows; the index is not validated.
     */
    public void setCheckPosition(int index) {
        checkPosition = index;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_sign_search_item)
        RelativeLayout llSignSearchItem;
        @BindView(R.id.textView_sign_search_text)
        TextView textViewSignSearchText;
        @BindView(R.id.iv_sign_search_check)
        ImageView ivSignSearchCheck;
        @BindView(R.id.iv_sign_search_face)
        ImageView ivSignSearchFace;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the holder's view binding, and throws if a view
            // is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
