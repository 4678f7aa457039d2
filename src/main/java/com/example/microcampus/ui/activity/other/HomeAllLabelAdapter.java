/*
 * Builds the rows of a home label grid from StyleLabelEntity items, each row showing an image, a
 * name and, in edit mode, an add/remove badge. The caller fills the rows with setList, which does
 * not refresh the view, so notifyDataSetChanged must follow it. setEdit switches edit mode and
 * redraws at once. Taps on a badge go by position to the registered onClickListener. Taps on a
 * whole row outside edit mode open the label's target through FromLabelToActivity, with the stored
 * labelInfo.
 */
package com.example.microcampus.ui.activity.other;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.utils.FromLabelToActivity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

public class HomeAllLabelAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and, on a row tap, cast to Activity for navigation, so it must be
     * an Activity when rows are clickable.
     */
    private Context mContext;

    /**
     * Starts empty so getCount returns 0 until setList supplies real data.
     */
    private ArrayList<StyleLabelEntity> list = new ArrayList<StyleLabelEntity>();

    /**
     * Decides both whether badges are drawn and whether a row tap navigates.
     */
    private boolean isEdit = false;

    /**
     * Passed unchanged to FromLabelToActivity with the tapped label.
     */
    private String labelInfo;

    public HomeAllLabelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public String getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(String labelInfo) {
        this.labelInfo = labelInfo;
    }

    public void setOnChooseClickListener(onClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Redraws right away so every visible row shows or hides its badge for the new mode.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference; the grid keeps showing old rows until notifyDataSetChanged is
     * called.
     */
    public void setList(ArrayList<StyleLabelEntity> list) {
        this.list = list;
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

    /**
     * Receives badge taps; set through setOnChooseClickListener before rows are tapped.
     */
    private onClickListener listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_elegant_demeanour_head, null);
            holder.iv = convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
            holder.ivChoose = convertView.findViewById(R.id.iv_isChoose);
            holder.tv = convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
            holder.rl_isChoose = convertView.findViewById(R.id.rl_isChoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Because rows are recycled, every branch sets the badge visibility explicitly; otherwise
        // a reused row could keep a stale badge. Items with is_show 1 never get a badge. The rest
        // show minus when is_select is 1 and plus otherwise.
        if (isEdit)
        {
            if (list.get(position).getIs_show() == 1)
            {
                holder.ivChoose.setVisibility(View.GONE);
            }
            else
            {
                holder.ivChoose.setVisibility(View.VISIBLE);
                if (list.get(position).getIs_select() == 1)
                {
                    holder.ivChoose.setImageResource(R.mipmap.ic_minus);
                }
                else
                {
                    holder.ivChoose.setImageResource(R.mipmap.ic_plus);
                }
            }
        }
        else
        {
            holder.ivChoose.setVisibility(View.GONE);
        }

        // An empty name clears the text so a recycled row does not keep the previous label's name.
        if (TextUtils.isEmpty(list.get(position).getName())) {
            holder.tv.setText("");
        } else {
            holder.tv.setText(list.get(position).getName());
        }
        // With no image URL the id picks a bundled icon: "24" uses a fixed mipmap, "22" uses
        // whatever TwoClassUtil returns, and any other id gets the default placeholder. With a
        // URL, the image is loaded from the network instead.
        if (TextUtils.isEmpty(list.get(position).getImg())) {
            switch (list.get(position).getId()){
                case "24":
                    holder.iv.setImageResource(R.mipmap.icon_psychology_home);
                    break;
                case "22":
                    holder.iv.setImageResource(TwoClassUtil.twoClassHomeIcon());
                    break;
                default:
                    holder.iv.setImageResource(R.drawable.ic_default_pic_rectangle);
                    break;
            }
        } else {
            ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
        }

        // Listeners are reattached on every bind so they capture this row's current position, not
        // the one the recycled view last held.
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a row tap does nothing; only the badge reacts.
                if (!isEdit)
                {
                    FromLabelToActivity.goToActivity(list.get(position),(Activity) mContext,getLabelInfo());
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views; it is stored as the row's tag.
     */
    public static class ViewHolder {
        public ImageView iv;
        public ImageView ivChoose;
        public TextView tv;
        public RelativeLayout rl_isChoose;
    }

    /**
     * Gets the adapter position of the row whose badge was tapped.
     */
    public interface onClickListener
    {
        void click(int position);
    }
}
