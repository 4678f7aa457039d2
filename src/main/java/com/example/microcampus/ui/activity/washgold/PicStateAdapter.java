/*
 * Shows a grid of pictures plus a trailing add cell, like the publish grid, with an
 * editable/read-only switch held in `isCanDelete`. `getView` first lays out the cell like the
 * publish grid. A second pass then overrides visibility from `isCanDelete`: delete icons and the
 * add cell show only while editing. `setIsCanDelete` flips the mode and redraws. Taps go to the
 * registered listener by position.
 */
package com.example.microcampus.ui.activity.washgold;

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

public class PicStateAdapter extends BaseAdapter {

    private Context context;
    private List<LocalMedia> bitmaps;
    private LayoutInflater inflater;
    private onItemClickListener listener;
    /**
     * Starts in editing mode, so delete icons and the add cell show until `setIsCanDelete(false)`
     * is called.
     */
    private boolean isCanDelete = true;
    /**
     * Column count, and also the picture limit at which the add cell's image is hidden.
     */
    private int num;
    public PicStateAdapter(Context context, List<LocalMedia> bitmaps, int num) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.num = num;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The extra slot is the add cell, which is always counted even when it ends up hidden.
        return bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return bitmaps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh view, so the visibility decisions below start from the
        // layout's defaults for every position.
        View view = inflater.inflate(R.layout.item_pan_published_grida, parent,false);
        ImageView image = (RoundedImageView) view.findViewById(R.id.item_grida_image);
        ImageView error = view.findViewById(R.id.item_grida_error);
        error.setImageResource(R.mipmap.ic_pic_delete_black);
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) image.getLayoutParams();
        // screen width minus (num + 1) gaps of 10dp, shared by num columns
        params.height= (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px((num + 1) * 10))/num;
        image.setLayoutParams(params);
        // This first pass matches the publish grid. The block after the click handlers then
        // overwrites the visibility set here.
        if (position == bitmaps.size()){

            image.setBackgroundResource(R.mipmap.card_add_pic);
            error.setVisibility(View.INVISIBLE);
            view.findViewById(R.id.item_grida_delete).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.item_grida_add).setVisibility(View.VISIBLE);
            if (position == num){
                image.setVisibility(View.GONE);
            }
        }else {
            error.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(image, bitmaps.get(position).getPath(), null);
        }

        // The listener field is read when the tap happens, so a listener set later still applies
        // to views already on screen.
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPicClick(position);
            }
        });

        // Applied to every cell first. The add-cell branch below then hides the delete icon again
        // for the last position.
        if(isCanDelete){
            error.setVisibility(View.VISIBLE);
        }else {
            error.setVisibility(View.GONE);
        }
        // For the add cell, the image shows only while editing and while the list is below `num`.
        // For example, with `num` = 3 and 2 pictures, position 2 != 3 shows it. In read-only mode
        // it is GONE even for an empty list.
        if(position == bitmaps.size()){
            if(isCanDelete && position != num){
                image.setVisibility(View.VISIBLE);
            }else {
                image.setVisibility(View.GONE);
            }

            error.setVisibility(View.GONE);
        }else {
            // Picture cells are always shown, whatever the mode.
            image.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Calling `notifyDataSetChanged` makes every visible cell run `getView` again, so the new mode
     * takes effect at once.
     */
    public void setIsCanDelete(boolean isCanDelete){
        this.isCanDelete = isCanDelete;
        notifyDataSetChanged();
    }

    public void setOnClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Delete taps and picture taps (including the add cell at position == list size) arrive
     * through separate methods.
     */
    public interface onItemClickListener{
        void onDeleteClick(int pos);
        void onPicClick(int pos);
    }
}
