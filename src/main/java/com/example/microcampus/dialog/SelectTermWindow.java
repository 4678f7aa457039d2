/*
 * Shows a centered popup with a grid of StyleItemLabelEntity terms and reports the ids of the
 * chosen ones through one of two buttons. Tapping a cell flips its choose flag and redraws the
 * grid. Chosen cells get white text on the background from TwoClassUtil.bgColorType(), and the
 * others get black text on a black-bordered background. The download row and the tv_choose button
 * each collect the chosen ids in list order and join them with commas. The download row passes the
 * result to OnDownloadListener.onClick and the tv_choose button passes it to onClickChoose. show
 * supplies the list, decides whether tv_choose is visible, and dims the activity window to alpha
 * 0.6 until onDismiss restores 1.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTermWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity mContext;
    private View view;
    private PopupWindow popupWindow;
    private GridView gridViewSelectTerm;
    private RelativeLayout rlSelectTermDownload;
    //筛选条件标题集合
    private List<StyleItemLabelEntity> titilelist = new ArrayList<>();
    private TextView tv_choose;
    /**
     * Scratch list shared by both button handlers; each handler clears it before refilling it.
     */
    private List<String> termList=new ArrayList<>();
    /**
     * A single LayoutParams object built once here and set on every cell, so all cells share its
     * width.
     */
    private LinearLayout.LayoutParams params;

    public SelectTermWindow(final Activity context) {
        this.mContext = context;
        // Width is half of ScreenUtil.dp2px(235): if that returned 470 pixels, each cell would be
        // 235 pixels wide; height wraps the text.
        this.params=new LinearLayout.LayoutParams(ScreenUtil.dp2px(235)/2, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.view = LayoutInflater.from(context).inflate(R.layout.popup_select_term, null);
        tv_choose=view.findViewById(R.id.tv_select_term_choose);
        gridViewSelectTerm = (GridView) view.findViewById(R.id.gridView_select_term);
        final selectTermItemAdapter adapter = new selectTermItemAdapter();
        gridViewSelectTerm.setAdapter(adapter);
        gridViewSelectTerm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is changed on the entity inside the list from show, so it stays set
                // after the popup closes.
                if (titilelist.get(position).isChoose()){
                    titilelist.get(position).setChoose(false);
                }else {
                    titilelist.get(position).setChoose(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rlSelectTermDownload = (RelativeLayout) view.findViewById(R.id.rl_select_term_download);
        rlSelectTermDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将选中的值添加到集合中
                termList.clear();
                for (int i=0;i<titilelist.size();i++){
                    if (titilelist.get(i).isChoose()){
                        termList.add(titilelist.get(i).getId());
                    }
                }
                //将集合中的值拼接成字符串，并用，隔开
                String termStr="";
                // Comma join with no spaces: chosen ids "2", "5" and "9" give "2,5,9".
                for (int i=0;i<termList.size();i++){
                    if (i==0){
                        termStr=termList.get(i);
                    }else {
                        termStr=termStr+","+termList.get(i);
                    }
                }
                // With nothing chosen only a toast asking for a term appears; the popup stays open
                // and no callback runs.
                if (TextUtils.isEmpty(termStr)){
                    ToastUtil.showShort(context,"请选择学期");
                }else {
                    // Dismissing first runs onDismiss, restoring the window alpha, and then the
                    // ids go to onClick if a listener is set.
                    popupWindow.dismiss();
                    if (listeners!=null)
                        listeners.onClick(termStr);
                }
            }
        });
        // Repeats the download row's collect-and-join steps, but the result goes to onClickChoose
        // instead of onClick; the button can only be tapped when show has made it visible.
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将选中的值添加到集合中
                termList.clear();
                for (int i=0;i<titilelist.size();i++){
                    if (titilelist.get(i).isChoose()){
                        termList.add(titilelist.get(i).getId());
                    }
                }
                //将集合中的值拼接成字符串，并用，隔开
                String termStr="";
                for (int i=0;i<termList.size();i++){
                    if (i==0){
                        termStr=termList.get(i);
                    }else {
                        termStr=termStr+","+termList.get(i);
                    }
                }
                // Same empty check: with no term chosen a toast appears and the popup stays open.
                if (TextUtils.isEmpty(termStr)){
                    ToastUtil.showShort(context,"请选择学期");
                }else {
                    popupWindow.dismiss();
                    if (listeners!=null)
                        listeners.onClickChoose(termStr);
                }
            }
        });

        // 设置PopupWindow的View
        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Focusable so the popup receives key events such as back, which closes it.
            popupWindow.setFocusable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * onClick answers the download row and onClickChoose answers the tv_choose button; both
     * receive the comma-joined ids.
     */
    public interface OnDownloadListener {
        void onClick(String termIds);
        void onClickChoose(String termIds);
    }

    private OnDownloadListener listeners;

    public void setOnDownloadListener(OnDownloadListener listeners) {
        this.listeners = listeners;
    }

    /**
     * 在屏幕中间显示popupWindow
     *
     * @param view
     */
    public void show(View view, List<StyleItemLabelEntity> list, int isChoose) {
        // Keeps the caller's list itself, and the adapter reads this field each time, so the grid
        // follows the list given here.
        this.titilelist= list;
        //1 表示显示选择按钮
        if (isChoose==1){
            tv_choose.setVisibility(View.VISIBLE);
        }else {
            tv_choose.setVisibility(View.GONE);
        }

        //设置背景颜色
        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置手机屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets alpha on the activity's window, so values below 1 make the activity content behind
        // the popup partly transparent.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    class selectTermItemAdapter extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_partake_filter_gridview, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_item_label);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both branches set text colour and background because a recycled cell still carries
            // the look of the cell it showed before.
            if (titilelist.get(position).isChoose()){
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_white));
                viewHolder.textView.setBackgroundResource(TwoClassUtil.bgColorType());
            }else {
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_black));
                viewHolder.textView.setBackgroundResource(R.drawable.border_corner_black);
            }
            // Applied on every bind, including recycled cells, so each cell gets the shared width.
            viewHolder.textView.setLayoutParams(params);
            viewHolder.textView.setText(titilelist.get(position).getName());
            return convertView;
        }
    }

    public class ViewHolder {
        TextView textView;
    }
}
