/*
 * Shows a list of answered questions as rows of ten cells. Every tenth cell (positions 0, 10, 20,
 * …) is a header cell that holds the labels for the student's answer and the correct answer, and
 * the other nine cells each show one question. getSize turns the list size into a cell count.
 * onBindViewHolder maps each cell position back to a list index by subtracting the header cells
 * before it. It fills in the number, both answers as letters and an error icon. Colours come from
 * Constants.SCHOOL_ID. A tap on a question cell passes its list index to the listener given to
 * setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassAnswerListEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryAdapter extends RecyclerView.Adapter<TwoClassAnswerHistoryAdapter.MyViewHolder> {

    private Context mContext;

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    private List<TwoClassAnswerListEntity> list = new ArrayList<>();

    /**
     * The list is held by reference, and notifyDataSetChanged rebuilds every cell. A null list
     * gives zero cells through getSize.
     */
    public void setList(List<TwoClassAnswerListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public TwoClassAnswerHistoryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_class_answer_history, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Only position 0 gets the left rounded drawable and only position 9 the right one. Every
        // other position gets a flat colour. If SCHOOL_ID matches none of the three ids, no
        // background is set at all.
        if (0 == position) {//行首
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_left_orange);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_left_gray);
            } else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_left_pink);
            }
        } else if (9 == position) {//行尾
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_right_orange);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_right_gray);
            } else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_right_pink);
            }
        } else {
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.color.orange1);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.color.main_gray_D6D6D6);
            } else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.color.tjtdxy_pink_light);
            }
        }

        // Positions 0, 10, 20, … are header cells with no question behind them, so they never
        // touch the list.
        if (position % 10 == 0) {
            holder.tvItemAnswerHistoryNum.setText("");
            holder.tvItemAnswerHistoryYours.setText("你的答案");
            holder.tvItemAnswerHistoryRight.setText("正确答案");
            holder.tvItemAnswerHistoryYours.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.tjtdxy_roseo));
            } else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
            }

        } else {
            // The list index is position minus the count of header cells up to it, which is
            // position / 10 + 1. For example, position 11 gives 11 − 2 = 9, so the cell shows
            // number 10 and reads list item 9.
            holder.tvItemAnswerHistoryNum.setText(String.valueOf(position - (position / 10 + 1) + 1));
            String yours = list.get(position - (position / 10 + 1) * 1).getSelections();
            String right = list.get(position - (position / 10 + 1) * 1).getAnswer();

            if (!TextUtils.isEmpty(yours)) {
                // Commas are dropped and the digits 0–5 become the letters A–F. For example,
                // "0,2,3" becomes "ACD".
                yours = yours.replace(",", "")
                        .replace("0", "A")
                        .replace("1", "B")
                        .replace("2", "C")
                        .replace("3", "D")
                        .replace("4", "E")
                        .replace("5", "F");
            }
            if (!TextUtils.isEmpty(right)) {
                right = right.replace(",", "")
                        .replace("0", "A")
                        .replace("1", "B")
                        .replace("2", "C")
                        .replace("3", "D")
                        .replace("4", "E")
                        .replace("5", "F");
            }
            // Answers longer than two letters are wrapped two letters per line, so they fit the
            // narrow square cell. For example, "ABCDE" becomes "AB\nCD\nE", and "ABC" becomes
            // "AB\nC".
            if (yours == null) {
                yours = "";
            } else if (yours.length() > 4) {
                yours = yours.substring(0, 2) + "\n" + yours.substring(2, 4) + "\n" + yours.substring(4);
            } else if (yours.length() > 2) {
                yours = yours.substring(0, 2) + "\n" + yours.substring(2);
            }
            if (right.length() > 4) {
                right = right.substring(0, 2) + "\n" + right.substring(2, 4) + "\n" + right.substring(4);
            } else if (right.length() > 2) {
                right = right.substring(0, 2) + "\n" + right.substring(2);
            }
            holder.tvItemAnswerHistoryYours.setText(yours);
            holder.tvItemAnswerHistoryRight.setText(right);
            holder.tvItemAnswerHistoryYours.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.main_black));

            // The error icon shows only when is_right is "0" and the student actually chose
            // something. An unanswered question shows no icon.
            if ("0".equals(list.get(position - (position / 10 + 1) * 1).getIs_right()) && !TextUtils.isEmpty(yours)) {
                holder.ivItemAnswerHistoryError.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemAnswerHistoryError.setVisibility(View.GONE);
            }
            // The listener is set only on question cells. It reports the list index, not the
            // adapter position, and it checks mListener when tapped, so a listener set later still
            // works.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position - (position / 10 + 1) * 1);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return getSize();
    }

    /**
     * Holds the views of one cell. The constructor sizes them so that ten cells fill the screen
     * width.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_two_class_answer_history)
        LinearLayout llItemAnswerHistory;
        @BindView(R.id.tv_item_two_class_answer_history_num)
        TextView tvItemAnswerHistoryNum;
        @BindView(R.id.tv_item_two_class_answer_history_yours)
        TextView tvItemAnswerHistoryYours;
        @BindView(R.id.tv_item_two_class_answer_history_right)
        TextView tvItemAnswerHistoryRight;
        @BindView(R.id.iv_item_two_class_answer_history_error)
        ImageView ivItemAnswerHistoryError;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            int margin = ScreenUtil.dp2px(20);
            // Each cell is one tenth of the screen width less 20dp. For example, a 1080px screen
            // at 20dp = 60px gives (1080 − 60) / 10 = 102px.
            int width = (ScreenUtil.getScreenWidth() - margin) / 10;
            ViewGroup.LayoutParams params = llItemAnswerHistory.getLayoutParams();
            params.width = width;
            llItemAnswerHistory.setLayoutParams(params);
            ViewGroup.LayoutParams paramsRight = tvItemAnswerHistoryNum.getLayoutParams();
            paramsRight.width = width;
            paramsRight.height = width;
            tvItemAnswerHistoryNum.setLayoutParams(paramsRight);
            ViewGroup.LayoutParams paramsaRight2 = tvItemAnswerHistoryYours.getLayoutParams();
            paramsaRight2.width = width;
            // The two answer rows are 10dp taller than they are wide. This leaves room for up to
            // three wrapped lines of letters.
            paramsaRight2.height = width + ScreenUtil.dp2px(10);
            tvItemAnswerHistoryYours.setLayoutParams(paramsaRight2);
            ViewGroup.LayoutParams paramsRight3 = tvItemAnswerHistoryRight.getLayoutParams();
            paramsRight3.width = width;
            paramsRight3.height = width + ScreenUtil.dp2px(10);
            tvItemAnswerHistoryRight.setLayoutParams(paramsRight3);
        }
    }

    /**
     * Adds one header cell for each started group of nine questions. For example, 9 items give 9 +
     * 1 = 10 cells, 10 items give 10 + 1 + 1 = 12 cells, and 0 items give 0.
     */
    private int getSize() {
        if (list == null) {
            return 0;
        } else {
            if (list.size() % 9 == 0) {
                return list.size() + list.size() / 9;
            } else {
                return list.size() + list.size() / 9 + 1;
            }
        }
    }

    /**
     * The callback receives an index into the list passed to setList, not an adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
