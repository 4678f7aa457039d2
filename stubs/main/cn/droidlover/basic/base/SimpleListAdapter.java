// Stand-in for cn.droidlover.basic (not served by any registry): ListView adapter that holds a list and inflates one row layout.
package cn.droidlover.basic.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Rows are inflated from {@link #getLayoutId()}; the holder rides on the row view's tag. */
public abstract class SimpleListAdapter<T, H> extends BaseAdapter {

    protected Context context;
    protected List<T> data = new ArrayList<>();

    public SimpleListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract H newViewHolder(View view);

    protected abstract void convert(H holder, T item, int position);

    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
