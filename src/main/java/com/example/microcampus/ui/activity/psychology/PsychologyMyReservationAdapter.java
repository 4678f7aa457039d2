/*
 * Shows the user's psychology reservations as a list and lets each row cancel, delete or open a
 * chat for its entry. onBindViewHolder fills a row from the PsychologyDetailsEntity at that
 * position, chooses the state label and the right-hand action from current_status, and wires three
 * click handlers. The action handler routes to cancelThis or deleteThis, which post to the server,
 * toast the reply message and on success change the adapter's data list and redraw. The optional
 * onItemClickListener receives row taps and a signal after a successful cancel.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.db.PsychologyChatDB;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.entity.PsychologyMsg;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;


public class PsychologyMyReservationAdapter extends SimpleRecAdapter<PsychologyDetailsEntity, PsychologyMyReservationAdapter.ViewHolder> {

    /**
     * Used for resources, toasts, starting the chat screen and as the activity given to HttpPost;
     * cancelThis and deleteThis cast it to BaseAppCompatActivity, so any other Context there ends
     * in a ClassCastException.
     */
    Context context;

    public PsychologyMyReservationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Null until setOnItemClickListener; every use checks for null first.
     */
    private onItemClickListener mListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // head_icon is passed as both image options, so a row shows it until and unless the
        // teacher avatar loads.
        ILFactory.getLoader().loadNet(holder.ivMyReservationHead, data.get(position).getTeacherAvatar(), new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));

        // An empty or null date sets blank text so a recycled row does not keep the previous
        // entry's value; teacher and name follow the same pattern.
        if (!TextUtils.isEmpty(data.get(position).getDetail_date())) {
            holder.tvMyReservationTime.setText(BaseTools.GetSStoMD1(data.get(position).getDetail_date()) + "  " + data.get(position).getSection_time());
        } else {
            holder.tvMyReservationTime.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getTeacher_name())) {
            holder.tvMyReservationTeacher.setText(data.get(position).getTeacher_name());
        } else {
            holder.tvMyReservationTeacher.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getAppoint_name())) {
            holder.tvMyReservationName.setText(data.get(position).getAppoint_name());
        } else {
            holder.tvMyReservationName.setText("");
        }
        // A count of 0 hides the badge; any other count is shown as its decimal text, e.g. 3 shows
        // "3".
        if (data.get(position).getMessage_count() == 0) {
            holder.tvPsychologyMyNum.setVisibility(View.GONE);
        } else {
            holder.tvPsychologyMyNum.setVisibility(View.VISIBLE);
            holder.tvPsychologyMyNum.setText("" + data.get(position).getMessage_count());

        }
        holder.llPsychologyMyNews.setVisibility(View.VISIBLE);
        // Status picks the label, its colour and the right-hand action: 0 shows not started and 1
        // under way, both offering cancel, while 9, 3 and 5 show complete, cancelled and absent
        // and offer delete.
        if (data.get(position).getCurrent_status() == 0) {
            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.cancel_subscribe);
            holder.tvMyReservationState.setText(R.string.no_start);
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.blue_press));
        } else if (data.get(position).getCurrent_status() == 1) {
            // Cancel is offered only while the start is more than 24 hours away: the GetSStoYMD
            // date is joined with the part of section_time before the first hyphen, turned into
            // milliseconds and compared with now. A start 30 hours ahead gives 108,000,000 ms,
            // above 86,400,000, so the button shows; at 20 hours it is hidden.
            if (BaseTools.dataToLong(BaseTools.GetSStoYMD(data.get(position).getDetail_date()) + " " + data.get(position).getSection_time().split("-")[0]) - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
                holder.tvMyReservationRight.setVisibility(View.VISIBLE);
                holder.tvMyReservationRight.setText(R.string.cancel_subscribe);
            } else {
                holder.tvMyReservationRight.setVisibility(View.GONE);
            }
            holder.tvMyReservationState.setText(R.string.under_way);
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.blue_press));
        } else if (data.get(position).getCurrent_status() == 9) {
            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.delete);
            holder.tvMyReservationState.setText(R.string.complete);
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.psychology_title));
        } else if (data.get(position).getCurrent_status() == 3) {
            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.delete);
            holder.tvMyReservationState.setText(R.string.had_cancel);
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.main_black_9));
        } else if (data.get(position).getCurrent_status() == 5) {
            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.delete);
            holder.tvMyReservationState.setText(R.string.absent);
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.order_red));
        }
        // The unread count is reset locally before the entity is put into the intent under
        // "entity", so the chat screen gets a count of 0 and the redraw after startActivity hides
        // the badge.
        holder.llPsychologyMyNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(position).setMessage_count(0);
                Intent intent = new Intent(context, PsychologyChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", data.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
                notifyDataSetChanged();
            }
        });
        holder.tvMyReservationRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //状态小于2时取消，否则删除
                if (data.get(position).getCurrent_status() < 2) {
                    // The 24-hour rule is checked again at tap time because status 0 shows cancel
                    // without it and time may have passed since binding; a late tap only toasts
                    // and redraws, which hides the button for status 1.
                    if (BaseTools.dataToLong(BaseTools.GetSStoYMD(data.get(position).getDetail_date()) + " " + data.get(position).getSection_time().split("-")[0]) - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
                        cancelThis(position);
                    } else {
                        ToastUtil.showShort(context, context.getString(R.string.time_has_after));
                        PsychologyMyReservationAdapter.this.notifyDataSetChanged();
                    }
                } else {
                    // Statuses 2 and above, including the 3 set locally after a cancel, lead to
                    // delete.
                    deleteThis(position);
                }
            }
        });
        holder.ll_my_reservation_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PsychologyMyReservationAdapter.this.mListener != null)
                    PsychologyMyReservationAdapter.this.mListener.onItemClick(position);
            }
        });
    }

    /**
     * onItemClick receives taps on the top of a row; onChange is called only after a cancel
     * succeeds.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
        void onChange();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    //取消预约
    private void cancelThis(int position) {
        // Posts a cancel for the entry's detail and course ids; any message in the reply is
        // toasted whether or not it succeeded.
        HttpPost.getDataDialog((BaseAppCompatActivity) context, PsychologyAPIPresent.appointCancel(data.get(position).getDetail_id(), data.get(position).getCourse_id()), new SuccessListenter() {
            @Override
            public void success(String content) {
                PsychologyMsg psychologyMsg = FastJsonTo.StringToObject(context, content, PsychologyMsg.class);
                if (psychologyMsg != null) {
                    if (!TextUtils.isEmpty(psychologyMsg.getMsg()))
                        ToastUtil.showShort(context, psychologyMsg.getMsg());
                    // Only result 1 counts as success: the listener is told, the entry is marked
                    // status 3 locally instead of being reloaded, and the redraw shows it as
                    // cancelled with a delete action.
                    if (psychologyMsg.getResult() == 1) {
                        if (mListener != null)
                            mListener.onChange();
                        data.get(position).setCurrent_status(3);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
            }
        });
    }

    //删除
    private void deleteThis(int position) {
        // Deletes by attend id; on result 1 the local chat record keyed by the detail id is
        // removed as well before the entry leaves the list.
        HttpPost.getDataDialog((BaseAppCompatActivity) context, PsychologyAPIPresent.appointDelete(data.get(position).getAttend_id()), new SuccessListenter() {
            @Override
            public void success(String content) {
                PsychologyMsg psychologyMsg = FastJsonTo.StringToObject(context, content, PsychologyMsg.class);
                if (psychologyMsg != null) {
                    if (!TextUtils.isEmpty(psychologyMsg.getMsg()))
                        ToastUtil.showShort(context, psychologyMsg.getMsg());
                    if (psychologyMsg.getResult() == 1) {
                        PsychologyChatDB.getJsonDB(context).delete(data.get(position).getDetail_id());
                        // The list may have changed while the request ran, so the position is
                        // checked against the current size before removing.
                        if (data != null && data.size() > position) {
                            data.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_my_reservation;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the ten row views; ButterKnife.bind fills the annotated fields from the view passed
     * in, so each id must exist in that view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_my_reservation_top)
        LinearLayout ll_my_reservation_top;
        @BindView(R.id.iv_my_reservation_head)
        RoundedImageView ivMyReservationHead;
        @BindView(R.id.tv_my_reservation_name)
        TextView tvMyReservationName;
        @BindView(R.id.tv_my_reservation_teacher)
        TextView tvMyReservationTeacher;
        @BindView(R.id.tv_my_reservation_time)
        TextView tvMyReservationTime;
        @BindView(R.id.tv_my_reservation_state)
        TextView tvMyReservationState;
        @BindView(R.id.iv_psychology_my_news)
        ImageView ivPsychologyMyNews;
        @BindView(R.id.tv_psychology_my_num)
        TextView tvPsychologyMyNum;

        @BindView(R.id.ll_psychology_my_news)
        LinearLayout llPsychologyMyNews;
        @BindView(R.id.tv_my_reservation_right)
        TextView tvMyReservationRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
