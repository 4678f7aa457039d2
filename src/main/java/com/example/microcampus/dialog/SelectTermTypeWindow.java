/*
 * Shows a centered popup listing TermLabelEntity labels, each row with a checked or unchecked
 * square icon, and reports the ids of the chosen labels. Tapping a row flips that entity's
 * is_choose flag and redraws the list. Tapping the download row gathers the ids of every chosen
 * entry, joins them with commas, and passes them to the registered OnDownloadListener along with
 * the term string given to show. show must be called to supply the list and term before the popup
 * appears. While the popup is visible the activity window is set to alpha 0.6, and onDismiss sets
 * it back to 1.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.TermLabelEntity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTermTypeWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity mContext;
    private View view;
    private PopupWindow popupWindow;
    private ListView gridViewSelectTerm;
    private RelativeLayout rlSelectTermDownload;
    //筛选条件标题集合
    private List<TermLabelEntity> titilelist = new ArrayList<>();
    /**
     * Term string handed in by show and passed back unchanged as the second argument of
     * OnDownloadListener.onClick.
     */
    private String term="";
    private List<String> termList=new ArrayList<>();

    public SelectTermTypeWindow(final Activity context) {
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popup_select_term_type, null);
        gridViewSelectTerm = view.findViewById(R.id.list_select_term);
        final selectTermItemAdapter adapter = new selectTermItemAdapter();
        gridViewSelectTerm.setAdapter(adapter);
        gridViewSelectTerm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is changed on the entity object inside the list passed to show, so the
                // choice stays set on that object after the popup closes and when the same list is
                // shown again.
                if (titilelist.get(position).isIs_choose()){
                    titilelist.get(position).setIs_choose(false);
                }else {
                    titilelist.get(position).setIs_choose(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rlSelectTermDownload = view.findViewById(R.id.rl_select_term_download);
        rlSelectTermDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将选中的值添加到集合中
                termList.clear();
                // Ids are collected in list order, not in the order the rows were tapped.
                for (int i=0;i<titilelist.size();i++){
                    if (titilelist.get(i).isIs_choose()){
                        termList.add(titilelist.get(i).getId());
                    }
                }
                //将集合中的值拼接成字符串，并用，隔开
                String termStr="";
                // Joins ids with commas and no spaces: chosen ids "3" and "7" give "3,7", and a
                // single id gives just that id.
                for (int i=0;i<termList.size();i++){
                    if (i==0){
                        termStr=termList.get(i);
                    }else {
                        termStr=termStr+","+termList.get(i);
                    }
                }
                // With nothing chosen the joined string is empty, so only a toast asking for a
                // label appears; the popup stays open and the listener is not called.
                if (TextUtils.isEmpty(termStr)){
                    ToastUtil.showShort(context,"请选则标签");
                }else {
                    // Dismissing runs onDismiss, which restores the window alpha, before the
                    // listener gets the ids; with no listener set, the choice is dropped.
                    popupWindow.dismiss();
                    if (listeners!=null)
                        listeners.onClick(termStr,term);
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
     * Callback for the download row: termIds is the comma-joined id string and term is the value
     * last given to show.
     */
    public interface OnDownloadListener {
        void onClick(String termIds,String term);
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
    public void show(View view, List<TermLabelEntity> list,String term) {
        // The list reference is kept, not copied, and the adapter reads this field on every call,
        // so the rows follow the list given here.
        this.titilelist=list;
        this.term=term;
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
        // Changes the alpha of the hosting activity's window, not of the popup: 0.6 from show
        // makes the activity content partly see-through, and 1f from onDismiss restores it.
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
            // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_partake_filter_type, null);
                viewHolder.textView = convertView.findViewById(R.id.tv_item_label_title);
                viewHolder.iv_choose = convertView.findViewById(R.id.iv_item_label_choose);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both branches set the icon because a recycled row still shows the state of the row
            // it held before.
            if (titilelist.get(position).isIs_choose()){
                viewHolder.iv_choose.setImageResource(R.mipmap.icon_choose_square);
            }else {
                viewHolder.iv_choose.setImageResource(R.mipmap.icon_nochoose_square);
            }

            viewHolder.textView.setText(titilelist.get(position).getName());
            return convertView;
        }
    }

    public class ViewHolder {
        TextView textView;
        ImageView iv_choose;
    }
}
