/*
 * A list adapter that shows one row per label entity, each with its name and a marker icon. The
 * marker is visible only on the row whose index equals the chosen position. Callers supply the
 * rows with setList and the selection with setChoosePos, then refresh the list themselves, because
 * neither setter notifies the view.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;
import java.util.List;

public class DeclareOptionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 before setList is called. setList stores the caller's
     * list reference without copying it, and getList hands back that same instance.
     */
    private List<StyleItemLabelEntity> list = new ArrayList<>();
    public DeclareOptionAdapter(Context mContext){
        this.mContext=mContext;
    }

    public List<StyleItemLabelEntity> getList() {
        return list;
    }

    public void setList(List<StyleItemLabelEntity> list) {
        this.list = list;
    }

    /**
     * Defaults to 0, so the first row is marked until a caller changes it. An index outside
     * 0..getCount()-1 leaves every marker hidden.
     */
    private int choosePos=0;
    public void setChoosePos(int choosePos){
        this.choosePos=choosePos;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (convertView==null){
            holder=new MyViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_declare_option,null);
            holder.textView=convertView.findViewById(R.id.tv_item_declare_option_title);
            holder.icon=convertView.findViewById(R.id.iv_item_declare_option_icon);
            // choice marker icon depends on the school
            if (Constants.SCHOOL_ID.equals("43000")){
                holder.icon.setImageResource(R.mipmap.ic_two_label_choose);
            }else if (Constants.SCHOOL_ID.equals("31000")){
                holder.icon.setImageResource(R.mipmap.ic_two_label_choose);
            }else if(Constants.SCHOOL_ID.equals("6000")){
                holder.icon.setImageResource(R.mipmap.ic_tjcjdx_label_choose);
            }
            convertView.setTag(holder);
        }else{
            holder=(MyViewHolder) convertView.getTag();
        }
        // Visibility is reset on every bind because a recycled row still carries the last row's
        // state. INVISIBLE, unlike GONE, keeps the icon's space so the text does not shift.
        if (choosePos==position){
            holder.icon.setVisibility(View.VISIBLE);
        }else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        // A null entry or an empty name clears the text, so a recycled row never shows a stale
        // name.
        if(list.get(position)!=null&&!TextUtils.isEmpty(list.get(position).getName())){
            holder.textView.setText(list.get(position).getName());
        }else {
            holder.textView.setText("");
        }
        return convertView;
    }
    public class MyViewHolder {
        ImageView icon;
        TextView textView;
    }
}
