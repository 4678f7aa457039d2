/*
 * Feeds a grid of picked media thumbnails followed by a trailing add-picture cell, and sizes each
 * cell so that num cells fit across the screen. Each cell passes taps on its image or its delete
 * icon, with the cell position, to the registered onItemClickListener, and leaves any change to
 * the list to that listener. setOnClickListener has to be called before any cell is tapped,
 * because the click handlers call listener directly.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.ScreenUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> bitmaps;
    private LayoutInflater inflater;
    private int num;

    public PicAdapter(Context context, List<LocalMedia> bitmaps, int num) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.num = num;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One extra cell after the last picture holds the add button, so an empty list still
        // yields one cell.
        return bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A fresh cell is inflated on every call, and convertView is never reused.
        convertView = inflater.inflate(R.layout.item_published_grida,
                parent, false);
        ImageView iv = (ImageView) convertView.findViewById(R.id.item_grida_image);
        ImageView dv = (ImageView) convertView.findViewById(R.id.item_grida_error);
        if (Constants.SCHOOL_ID.equals("43000")){
            dv.setImageResource(R.mipmap.pic_delete);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            dv.setImageResource(R.mipmap.ic_tjtdxy_pic_delete);
        }

        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // For example, num 3 gives dp2px((3-1)*5+10*3*2) = dp2px(70); with a 1080 px wide screen
        // and dp2px(70) returning 210, the height is (1080-210)/3 = 290.
        lp.height=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px((num-1)*5+10*num*2))/num;
        iv.setLayoutParams(lp);

        // The cell at position bitmaps.size() is the add cell: it hides the delete icon and shows
        // the add marker. When the list already holds num pictures, its image goes GONE and so
        // takes no tap.
        if (position == bitmaps.size()) {
            iv.setBackgroundResource(R.mipmap.card_add_pic);
            dv.setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.item_grida_delete).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.item_grida_add).setVisibility(View.VISIBLE);
            if (position == num) {
                iv.setVisibility(View.GONE);
            }
        } else {
            dv.setVisibility(View.VISIBLE);
            // Loads the picture from its path with no load options.
            ILFactory.getLoader().loadNet(iv,bitmaps.get(position).getPath(),null);
        }

        dv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 listener.onDeleteClick(position);
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPicClick(position);
            }
        });

        return convertView;
    }

    private onItemClickListener listener;
    public void setOnClickListener(onItemClickListener listener){
        this.listener=listener;
    }
    public interface onItemClickListener{
        void onDeleteClick(int position);
        void onPicClick(int postion);
    }
}
