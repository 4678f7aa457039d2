/*
 * Row holder for a category header: the constructor binds categoryTextView from itemView, and
 * onBind puts the given text into it.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 频道列表中的分类标题行。
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    TextView categoryTextView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(String category) {
        categoryTextView.setText(category);
    }
}
