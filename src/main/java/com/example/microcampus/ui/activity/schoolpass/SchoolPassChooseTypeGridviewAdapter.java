/*
 * Grid adapter for one page of release types: each cell shows the entry's name and loads its image
 * from the network into a square CircleImageView. Cell size is computed once in the constructor
 * from the screen width, and the data list is swapped in through setTitilelist.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;

public class SchoolPassChooseTypeGridviewAdapter extends BaseAdapter{
    private LinearLayout.LayoutParams params;
    public SchoolPassChooseTypeGridviewAdapter(Context context){
        this.mContext=context;
        // Square side is (screen width − dp2px(168)) / 3. If dp2px(168) returned 504 on a 1080 px
        // wide screen, each side would be (1080 − 504) / 3 = 192 px.
        params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(168))/3,(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(168))/3);
    }
    private ArrayList<TitleEntity> titilelist=new ArrayList<>();
    /**
     * Replaces the list reference without calling notifyDataSetChanged, so it should be set before
     * the grid first reads the adapter.
     */
    public void setTitilelist(ArrayList<TitleEntity> list){
        this.titilelist=list;
    }
    private Context mContext;
    @Override
    public int getCount() {
        return titilelist.size();
    }
    @Override
    public Object getItem(int position) {
        return titilelist.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the child views only for new cells; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {
            holder = new SchoolPassChooseTypeGridviewAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choosetype_gridview, null);
            holder.textView=convertView.findViewById(R.id.tv_item_choosetype);
            holder.imageView=convertView.findViewById(R.id.iv_schoolpass_type);
            convertView.setTag(holder);
        } else {
            holder = (SchoolPassChooseTypeGridviewAdapter.ViewHolder) convertView.getTag();
        }
        // The same params instance is applied to every cell on each bind, so all icons share one
        // size.
        holder.imageView.setLayoutParams(params);
        holder.textView.setText(titilelist.get(position).getName());
        ILFactory.getLoader().loadNet(holder.imageView, titilelist.get(position).getImg(), null);
        return convertView;
    }
    public class ViewHolder{
        CircleImageView imageView;
        TextView textView;
    }
}
