/*
 * Popup list of semester codes that reports the tapped code to a listener and then dismisses. The
 * constructor fixes the width, wires a ListView to the inner ListViewAdapter over the given list
 * and builds the inner popupWindow that is actually displayed. The adapter turns each code into
 * display text, with a separate format when Constants.SCHOOL_ID is "31000". showAsDropDown places
 * the popup just under the anchor and dims the activity, and onDismiss brings it back to full
 * opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class TwoClassSemesterWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private View view;
    private Activity context;
    private onClickListener mListener;
    private PopupWindow popupWindow;
    private List<String> list;
    private ListView listView;
    /**
     * One third of the screen width by default; the constructor always assigns its own value.
     */
    private int width = ScreenUtil.getScreenWidth() / 3;

    public TwoClassSemesterWindow(Activity context, final List<String> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
        // Passing 0 selects the one-third default; ViewGroup.LayoutParams.MATCH_PARENT (-1) is
        // kept as given and, for school "31000", also switches rows to left alignment in getView.
        if (width == 0) {
            this.width = ScreenUtil.getScreenWidth() / 3;
        }

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        view = mLayoutInflater.inflate(R.layout.window_two_class_semester, null);
        listView = (ListView) view.findViewById(R.id.listview_two_class_semester);
        listView.setAdapter(new ListViewAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing, and the popup is not dismissed either.
                if (mListener != null) {
                    mListener.onItemClick(list.get(position));
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(view, this.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        // Resets the activity to full opacity when the popup is created.
        backgroundAlpha(1f);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            // Holder reuse: the gravity is chosen only when a row is first inflated, since it
            // depends on width and SCHOOL_ID, which stay fixed for the popup.
            if (convertView == null) {
                holder = new MyViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_two_class_semester, null);
                holder.tvSemester = (TextView) convertView.findViewById(R.id.tv_pop_two_class_semester);
                if (Constants.SCHOOL_ID.equals("31000") && width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    holder.tvSemester.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    holder.tvSemester.setGravity(Gravity.CENTER);
                }
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            // The first four characters are parsed as an integer and the remainder is the term,
            // where "01" means the first term and any other suffix the second. For school "31000",
            // "201901" shows "2019~2020(上)" and "201902" shows "2019~2020(下)"; for other schools
            // they show "2019 · 一学期" and "2019 · 二学期".
            String semester = list.get(position);
            if (Constants.SCHOOL_ID.equals("31000")) {
                // For codes of four characters or fewer this branch sets no text.
                if (semester.length() > 4) {
                    String term = semester.substring(4);
                    if ("01".equals(term)) {
                        holder.tvSemester.setText(semester.substring(0, 4) + "~" + (Integer.parseInt(semester.substring(0, 4)) + 1) + "(上)");
                    } else {
                        holder.tvSemester.setText(semester.substring(0, 4) + "~" + (Integer.parseInt(semester.substring(0, 4)) + 1) + "(下)");
                    }
                }
            } else {
                String term = semester.substring(4);
                if ("01".equals(term)) {
                    holder.tvSemester.setText(semester.substring(0, 4) + " · 一学期");
                } else {
                    holder.tvSemester.setText(semester.substring(0, 4) + " · 二学期");
                }
            }
            return convertView;
        }

    }

    private class MyViewHolder {
        TextView tvSemester;
    }

    public void setOnClickListener(onClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onClickListener {
        void onItemClick(String month);
    }

    public void showAsDropDown(View v) {
        // From API 24 (N) onward the popup is placed by absolute coordinates: x from the anchor's
        // getX and y at the anchor's bottom on screen plus 8 dp. Earlier versions use the
        // framework's showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int positions[] = new int[2];
            v.getLocationOnScreen(positions);//获取控件坐标
            int y = positions[1];
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, (int) v.getX(), y + v.getHeight() + ScreenUtil.dp2px(8));
        } else {
            popupWindow.showAsDropDown(v);
        }
        // Focusable and outside-touchable are set after the popup is shown, so update() is called
        // to apply them to the visible window.
        popupWindow.setFocusable(true);//设置窗口获得焦点
        popupWindow.setOutsideTouchable(true);//设置能够通过单击外部关闭窗口
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the host activity's window alpha: 0.6 while the list is shown and 1 on construction
        // and dismiss.
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = bgAlpha;//0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(attributes);

    }
}
