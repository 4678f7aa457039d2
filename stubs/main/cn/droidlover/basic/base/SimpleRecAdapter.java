// Stand-in for cn.droidlover.basic (not served by any registry): RecyclerView adapter that holds a list and inflates one row layout.
package cn.droidlover.basic.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.droidlover.basic.recycler.RecyclerItemCallback;

/**
 * Rows are inflated from {@link #getLayoutId()} and wrapped by {@link #newViewHolder(View)}.
 * {@link #setData(List)} keeps the list it is given, so the caller and the adapter share it.
 */
public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {

    protected Context context;
    protected List<T> data = new ArrayList<>();
    private RecyclerItemCallback<T, F> recItemClick;

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract F newViewHolder(View itemView);

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setData(T[] array) {
        setData(array != null ? new ArrayList<T>(Arrays.asList(array)) : null);
    }

    public void addData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            ensureData().addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addElement(T element) {
        ensureData().add(element);
        notifyDataSetChanged();
    }

    public void addElement(int position, T element) {
        ensureData().add(position, element);
        notifyDataSetChanged();
    }

    public void removeElement(int position) {
        if (data != null && position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void updateElement(T element, int position) {
        if (data != null && position >= 0 && position < data.size()) {
            data.set(position, element);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return data;
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    protected Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    private List<T> ensureData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
