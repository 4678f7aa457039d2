/*
 * Adds single-open behaviour to a RecyclerView adapter: every bound SwipeLayout is remembered in
 * one set, and opening any of them closes the others that are open. The framework's
 * notifyDataSetChanged does not close rows; only notifyDatasetChanged here does.
 */
package com.example.microcampus.widget.swipelayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * 含 SwipeLayout 条目的 RecyclerView 适配器：同一时间只打开一个条目。
 * Subclasses register each bound row with mItemManger.bind(itemView, position) and name the row's
 * SwipeLayout id in getSwipeLayoutResourceId. notifyDatasetChanged closes every open row before
 * refreshing the list.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManger mItemManger = new ItemManger();

    /**
     * 条目布局中 SwipeLayout 的 id
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * 关闭全部已打开的条目后刷新列表
     */
    public void notifyDatasetChanged() {
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    /**
     * 记录已绑定的 SwipeLayout，保证同一时间只有一个条目处于打开状态
     */
    public class ItemManger {

        private final Set<SwipeLayout> layouts = new HashSet<>();

        public void bind(View itemView, int position) {
            View view = itemView.findViewById(getSwipeLayoutResourceId(position));
            // Rows whose id does not resolve to a SwipeLayout are ignored.
            if (!(view instanceof SwipeLayout)) {
                return;
            }
            SwipeLayout swipeLayout = (SwipeLayout) view;
            // Rebinding a recycled row adds nothing, since the set already holds that view; only
            // its listener is replaced.
            layouts.add(swipeLayout);
            swipeLayout.setOnOpenListener(new SwipeLayout.OnOpenListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    for (SwipeLayout other : layouts) {
                        // Only rows that are open get closed, and the row that just opened is
                        // skipped.
                        if (other != layout && other.isOpen()) {
                            other.close();
                        }
                    }
                }
            });
        }

        void closeAllItems() {
            for (SwipeLayout layout : layouts) {
                layout.close();
            }
        }
    }
}
