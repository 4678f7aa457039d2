/*
 * Shows a list of form entries whose cate code picks between a free-text answer, a tappable value,
 * or a bare heading, and writes typed answers back into the entries. Each bind resets the recycled
 * row, shows the views for the entry's cate, and attaches a fresh text watcher and click listener
 * tied to that position. Typed text flows back into the entry's name, while taps on a value go to
 * the registered listener as a position only. The EditText's tag holds the position currently
 * bound.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyTypeEntity;

public class TjtdxyApplyAdapter extends SimpleRecAdapter<TjtdxyTypeEntity, TjtdxyApplyAdapter.ViewHolder> {
    public TjtdxyApplyAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tag is set first so the watcher can compare it with its own captured position; a
        // holder rebound from position 4 to 7 gets tag 7.
        holder.etTjtdxyApplyItemContent.setTag(position);
        if (holder.textWatcher != null) {
            // Dropping the previous bind's watcher keeps one watcher per EditText, and the new one
            // is attached only after the setText calls below, so filling the field does not echo
            // back into the entry.
            holder.etTjtdxyApplyItemContent.removeTextChangedListener(holder.textWatcher);
        }
        // Every optional view is hidden first because a reused holder may still show views for an
        // entry of another cate.
        holder.llTjtdxyApplyItemSelect.setVisibility(View.GONE);
        holder.tvTjtdxyApplyItemContent.setVisibility(View.GONE);
        holder.tvTjtdxyApplyItemTitle.setVisibility(View.GONE);
        holder.llTjtdxyApplyItemInterlocution.setVisibility(View.GONE);
        holder.etTjtdxyApplyItemContent.setVisibility(View.GONE);
        holder.tvTjtdxyApplyItemSubject.setVisibility(View.GONE);
        // cate "1" is an editable answer under a subject line, filled from the entry's name so
        // text typed earlier returns when the row scrolls back.
        if ("1".equals(data.get(position).getCate())) {
            holder.llTjtdxyApplyItemInterlocution.setVisibility(View.VISIBLE);
            holder.etTjtdxyApplyItemContent.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemSubject.setVisibility(View.VISIBLE);
            holder.etTjtdxyApplyItemContent.setMinLines(1);
            // Only the school id "31000" gets a five-line minimum; the reset to one line above is
            // needed since a reused holder may have had five.
            if (Constants.SCHOOL_ID.equals("31000")) {
                holder.etTjtdxyApplyItemContent.setMinLines(5);
            }
            if (!TextUtils.isEmpty(data.get(position).getName())) {
                holder.etTjtdxyApplyItemContent.setText(data.get(position).getName());
            } else {
                holder.etTjtdxyApplyItemContent.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tvTjtdxyApplyItemSubject.setText(data.get(position).getTitle());
            } else {
                holder.tvTjtdxyApplyItemSubject.setText("");
            }
            holder.tvTjtdxyApplyItemTitle.setText("");
            holder.tvTjtdxyApplyItemContent.setText("");
        } else if ("2".equals(data.get(position).getCate()) || "3".equals(data.get(position).getCate())) {
            holder.llTjtdxyApplyItemSelect.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemContent.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tvTjtdxyApplyItemTitle.setText(data.get(position).getTitle());
            } else {
                holder.tvTjtdxyApplyItemTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getName())) {
                holder.tvTjtdxyApplyItemContent.setText(data.get(position).getName());
            } else {
                holder.tvTjtdxyApplyItemContent.setText("");
            }

            holder.tvTjtdxyApplyItemSubject.setText("");
            holder.etTjtdxyApplyItemContent.setText("");

        } else {
            // Any other cate, including null, shows only the title heading.
            holder.llTjtdxyApplyItemSelect.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tvTjtdxyApplyItemTitle.setText(data.get(position).getTitle());
            } else {
                holder.tvTjtdxyApplyItemTitle.setText("");
            }

        }
        // A new watcher on each bind captures this position and is stored on the holder so the
        // next bind can detach it.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only cate "1" entries store typed text, since the EditText stays hidden for the
                // others.
                if ("1".equals(data.get(position).getCate())) {
                    // Only write back when the recycled view still belongs to this position
                    int potint = (int) holder.etTjtdxyApplyItemContent.getTag();
                    if (potint == position) {
                        data.get(potint).setName(s.toString());
                    }
                }
            }
        };
        holder.etTjtdxyApplyItemContent.addTextChangedListener(holder.textWatcher);
        // The listener is set for every cate but acts only for "2" and "3", and only when a
        // listener is registered.
        holder.tvTjtdxyApplyItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("2".equals(data.get(position).getCate())) {
                    if (listener != null) {
                        listener.setClick(position);
                    }
                } else if ("3".equals(data.get(position).getCate())) {
                    if (listener != null) {
                        listener.setClickTime(position);
                    }
                }


            }
        });
    }

    /**
     * Receives taps on value fields; while null, taps are ignored.
     */
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * setClick serves taps on cate "2" entries and setClickTime taps on cate "3", each given only
     * the adapter position.
     */
    public interface onItemClickListener {
        void setClick(int position);

        void setClickTime(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_apply_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjtdxy_apply_item_title)
        TextView tvTjtdxyApplyItemTitle;
        @BindView(R.id.tv_tjtdxy_apply_item_content)
        TextView tvTjtdxyApplyItemContent;
        @BindView(R.id.ll_tjtdxy_apply_item_select)
        LinearLayout llTjtdxyApplyItemSelect;
        @BindView(R.id.tv_tjtdxy_apply_item_subject)
        TextView tvTjtdxyApplyItemSubject;
        @BindView(R.id.et_tjtdxy_apply_item_content)
        EditText etTjtdxyApplyItemContent;
        /**
         * Watcher currently attached to etTjtdxyApplyItemContent, null until the first bind;
         * unlike the fields around it, it is not bound to a view.
         */
        TextWatcher textWatcher;
        @BindView(R.id.ll_tjtdxy_apply_item_interlocution)
        LinearLayout llTjtdxyApplyItemInterlocution;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class before any bind reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
