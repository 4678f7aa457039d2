/*
 * Adapts a list of ListItemEntity items into single-text rows for an Android list view,
 * highlighting at most one row. getView reuses recycled rows through a holder stored in the view
 * tag and writes each item's name, and setPos moves the highlight and asks the view to redraw so
 * every visible row checks its selected state again.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ListItemEntity;

import java.util.List;

public class ResumeAddressAdapter extends BaseAdapter{
    List<ListItemEntity> list_year;
    private Context context;
    private LayoutInflater inflater = null;
    private Viewholder holder;
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows as selected before any
     * setPos call.
     */
    private int pos = 0;

    public ResumeAddressAdapter(Context context, List<ListItemEntity> objects) {
        this.context = context;
        list_year = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list_year.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class Viewholder {
        private TextView tv_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup paren) {
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_text_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(list_year.get(position).getName())) {
            holder.tv_name.setText(list_year.get(position).getName());
        } else {
            holder.tv_name.setText("");
        }
        // Set on every bind, not only for the chosen row, because a recycled view may still carry
        // the selected state of the row it showed before.
        holder.tv_name.setSelected(pos == position);
        return convertView;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        this.notifyDataSetChanged();
    }
}
