/*
 * Drives a picture grid: one cell for each selected media item, plus a trailing add cell. Each
 * media cell loads its path through the image loader and shows the icon set by setIcon. The add
 * cell hides that icon and the delete marker and shows the add marker. A tap on a cell's image or
 * its icon is passed with the position to the listener, which does the actual adding or removing.
 * The caller's list is held without copying.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PicDeclareSupplyAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> bitmaps;
    private LayoutInflater inflater;
    /**
     * When the list holds exactly num items, the trailing cell's image is hidden, so num caps how
     * many pictures can be added.
     */
    private int num;
    private int icon = R.mipmap.pic_delete;

    public PicDeclareSupplyAdapter(Context context, List<LocalMedia> bitmaps,
                                   int checknum) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.num = checknum;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One cell more than the list size, for the add cell, so an empty list still shows one
        // cell.
        return bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so nothing from an
        // earlier position needs resetting.
        convertView = inflater.inflate(R.layout.item_pan_published_grida,
                parent, false);
        RoundedImageView iv = (RoundedImageView) convertView.findViewById(R.id.item_grida_image);
        ImageView iv2 = (ImageView) convertView.findViewById(R.id.item_grida_error);
        iv2.setImageResource(icon);

        RelativeLayout.LayoutParams paramsLogo = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // Height is a fifth of the screen width minus 50dp. For example, on a 1080px screen where
        // dp2px(50) returns 150, the height is (1080-150)/5 = 186px.
        paramsLogo.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(50)) / 5;

        // The image's own params object is put on the whole cell, so the cell takes the same
        // height.
        convertView.setLayoutParams(paramsLogo);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // Position equal to the list size is the trailing add cell.
        if (position == bitmaps.size()) {
            iv.setBackgroundResource(R.mipmap.ic_two_pic_add);
            iv2.setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.item_grida_delete).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.item_grida_add).setVisibility(View.VISIBLE);
            // Example: with num 9 and 9 pictures, getCount is 10 and position 9 passes both tests.
            // The image is gone, so it can no longer be tapped to add.
            if (position == num) {
                iv.setVisibility(View.GONE);
            }
        } else {
            iv2.setVisibility(View.VISIBLE);

            ILFactory.getLoader().loadNet(iv, bitmaps.get(position).getPath(), null);
        }

        //移除按钮
        iv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the cell was built, so the
                // listener gets the index the cell was drawn for.
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(position);
                }
            }
        });
        return convertView;
    }

    private PicDeclareSupplyAdapter.onItemClickListener listener;

    public void setOnClickListener(PicDeclareSupplyAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onDeleteClick(int position);

        void onPicClick(int position);
    }
}
