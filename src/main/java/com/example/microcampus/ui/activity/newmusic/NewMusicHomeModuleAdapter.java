/*
 * Feeds a grid or list of feature entries on the music activity home page. Each BtnBean's nm
 * string selects one of four icon and text pairs, and any other value gets a placeholder image and
 * empty text.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicHomeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐活动首页的功能入口：按 nm 显示上传作品、投票、活动报名、活动说明
 */
public class NewMusicHomeModuleAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before any data arrives.
     */
    private List<NewMusicHomeEntity.BtnBean> labelList = new ArrayList<>();

    public NewMusicHomeModuleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list by reference without notifying. The caller has to refresh the adapter view
     * afterwards, and the list must not be null because getCount calls size().
     */
    public void setLabelList(List<NewMusicHomeEntity.BtnBean> labelList) {
        this.labelList = labelList;
    }

    @Override
    public int getCount() {
        return labelList.size();
    }

    @Override
    public Object getItem(int position) {
        return labelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_style_home_label, null);
        }
        ImageView iv = convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
        TextView tv = convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
        // The red dot is hidden on every row, whether the row is new or recycled.
        convertView.findViewById(R.id.iv_havRed).setVisibility(View.GONE);
        String nm = labelList.get(position).getNm();
        // Every branch sets both the image and the text, so a recycled row never keeps the content
        // of its previous item.
        if ("btn_upload".equals(nm)) {
            iv.setImageResource(R.mipmap.icon_newmusic_add_video);
            tv.setText(R.string.newmusic_upload_works);
        } else if ("btn_vote".equals(nm)) {
            iv.setImageResource(R.mipmap.ic_newmusic_ranking);
            tv.setText(R.string.newmusic_vote);
        } else if ("btn_sign".equals(nm)) {
            iv.setImageResource(R.mipmap.icon_add);
            tv.setText(R.string.event_registration);
        } else if ("btn_desc".equals(nm)) {
            iv.setImageResource(R.mipmap.file_music);
            tv.setText(R.string.event_description);
        } else {
            // An unknown or null nm gives a placeholder image and blank text instead of failing.
            iv.setImageResource(R.drawable.ic_default_pic_rectangle);
            tv.setText("");
        }
        return convertView;
    }
}
