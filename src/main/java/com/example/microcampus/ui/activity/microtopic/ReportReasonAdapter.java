/*
 * Single-choice list adapter for report reasons, backed by the caller's list, so refills made by
 * ReportActivity appear after notifyDataSetChanged. selectedPosition decides which row shows the
 * check icon. Tapping a row updates it, redraws the list and reports the position to the listener.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ReportReasonEntity;

import java.util.List;

/**
 * 举报原因adapter
 */

public class ReportReasonAdapter extends BaseAdapter {
    private List<ReportReasonEntity> list;
    private LayoutInflater inflater;
    private Context context;
    private onItemClickListener listener;
    /**
     * -1 means no row is chosen, so at first no check icon is visible.
     */
    private int selectedPosition=-1;
    public ReportReasonAdapter(Context context, List<ReportReasonEntity> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int i) {
        // Returns the position boxed, not the entity; callers that need data read the list
        // directly.
        return i;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is not used, so each row is
        // built from scratch.
        view = inflater.inflate(R.layout.activity_report_reason_item, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_report_reason_item_title);
        final ImageView iv_choose = (ImageView) view.findViewById(R.id.iv_report_reason_item_choose);
        if (list!=null){
            if (!TextUtils.isEmpty(list.get(i).getName())){
                tv_title.setText(list.get(i).getName());
            }else {
                tv_title.setText("");
            }
            if (selectedPosition==i){
                iv_choose.setVisibility(View.VISIBLE);
            }else {
                iv_choose.setVisibility(View.INVISIBLE);
            }
            // This empty handler makes the icon clickable, so taps on the icon itself are consumed
            // and do not select the row.
            iv_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition=i;
                    notifyDataSetChanged();
                    // The listener must be set through setOnClickListener before any row is
                    // tapped.
                    listener.onSClick(selectedPosition);

                }
            });

        }

        return view;
    }
  public interface onItemClickListener{
        void onSClick(int position);
  }
  public void setOnClickListener(onItemClickListener listener){
        this.listener=listener;
  }

}
