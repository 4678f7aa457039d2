/*
 * Shows the notification ("bell") messages in a RecyclerView, one row per entry of the list passed
 * in, and handles taps and long presses on them. Binding picks the icon and title from the
 * message's classify code, measures once whether the content is cut off, and shows a red dot for
 * unread entries. A tap opens a detail screen when the content needs it, otherwise a screen chosen
 * by classify code, and then marks the message read on the server. A long press stores the message
 * id in curId and shows one shared delete dialog, whose confirm button posts the delete and
 * refreshes the hosting BellActivity on success.
 */
package com.example.microcampus.ui.activity.bell;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.order.OrderDetailsActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.psychology.MyReservationActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareInfoActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 描述 适配器
 */
public class BellAdapter extends RecyclerView.Adapter<BellAdapter.BellViewHolder> {

    /**
     * The caller's own list reference; binding reads entries by position and updates their check,
     * needDetail and is_see flags in place, so those changes survive rebinding.
     */
    private List<BellEntity> mList;
    private Context mContext;
    /**
     * Values of a message's openCode: 1 forces the detail screen on tap, 2 forbids it, and any
     * other value, such as 0, leaves the choice to the ellipsis measurement done on first bind.
     */
    private final int Open_Flag_Not_Check = 0;
    private final int Open_Flag_Checked_Can_Open = 1;
    private final int Open_Flag_Checked_Cannot_Open = 2;



    /**
     * Id of the message last long-pressed; the delete dialog reads it when confirm is tapped, so
     * it must be set before the dialog is shown.
     */
    private String curId = "";
    //---删除提示弹出框
    private AlertDialog deleteDialog;

    //---适配器构造方法
    public BellAdapter(Context mContext, List<BellEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // One dialog is built here and reused for every row; only curId changes between deletions.
        // The context must be a BaseActivity, since the confirm handler casts it.
        AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.bell_message_delete_title));
        builder.setMessage(mContext.getString(R.string.bell_message_delete_message));
        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setPositiveButton(mContext.getString(R.string.ensure), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // Sends the delete for whatever id curId holds at the moment confirm is tapped,
                // not when the dialog was built.
                HttpPost.getDataDialog((BaseActivity) mContext, ApiPresent.deleteBellMessage(curId), new SuccessListenter() {
                    @Override
                    public void success(String result) {

                        // Outcome: ret "200" shows a success toast and reloads through
                        // BellActivity.onRefresh. Any other ret shows the server's msg, or the
                        // generic failure text when msg is empty. A null parse result or a request
                        // failure also shows the generic failure text.
                        EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(mContext,result);
                        if( entityPojo != null){

                            if( entityPojo.ret.equals("200")){

                                ToastUtil.showShort(mContext,mContext.getString(R.string.square_home_btn_contacts_list_delete_success));

                                // The adapter does not remove the row itself; the list only
                                // changes if the host is a BellActivity that reloads it.
                                if( mContext instanceof BellActivity){

                                    ((BellActivity) mContext).onRefresh();
                                }
                            }
                            else {

                                if( !TextUtils.isEmpty(entityPojo.getMsg())){

                                    ToastUtil.showShort(mContext,entityPojo.getMsg());
                                }
                                else {

                                    ToastUtil.showShort(mContext,mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                                }
                            }
                        }
                        else {

                            ToastUtil.showShort(mContext,mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(mContext,mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                    }
                });
            }
        });
        builder.setCancelable(true);

        deleteDialog = builder.create();
        // Back presses and outside taps both dismiss the dialog without deleting anything.
        deleteDialog.setCanceledOnTouchOutside(true);
    }

    @NonNull
    @Override
    public BellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bell_message,parent,false);
        return new BellViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BellViewHolder holder, int position) {

        BellEntity entity = mList.get(position);
        if (entity != null) {

            // A message with no classify clears the row and binds nothing below, including the
            // click and long-press handlers.
            if ( TextUtils.isEmpty(entity.getMsg_classify())) {

                holder.ivPic.setImageDrawable(null);
                holder.tvTitle.setText("");
                holder.tvContent.setText("");
                holder.tvTime.setText("");
                holder.ivRed.setVisibility(View.GONE);
                holder.rlParent.setOnClickListener(null);
                holder.rlParent.setOnLongClickListener(null);
                return;
            }

            // The classify code picks the icon and title. Codes 51 and 52 share one icon and a
            // literal title, and any unlisted code falls back to the generic bell icon with that
            // same literal title.
            switch (entity.getMsg_classify()){

                case "1":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_leave);
                    holder.tvTitle.setText(R.string.bell_message_leave);
                    break;
                case "2":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_order);
                    holder.tvTitle.setText(R.string.bell_message_order);
                    break;
                case "3":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_logists);
                    holder.tvTitle.setText(R.string.bell_message_logistics);
                    break;
                case "4":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_gold);
                    holder.tvTitle.setText(R.string.bell_message_gold);
                    break;
                case "5":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_topic);
                    holder.tvTitle.setText(R.string.bell_message_topic);
                    break;
                case "6":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_sign);
                    holder.tvTitle.setText(R.string.bell_message_sign);
                    break;
                case "7":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_campaign);
                    holder.tvTitle.setText(R.string.bell_message_campaign);
                    break;
                case "8":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_sys);
                    holder.tvTitle.setText(R.string.bell_message_sys);
                    break;
                case "0":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_report);
                    holder.tvTitle.setText(R.string.bell_message_report);
                    break;
                case "51":

                    holder.ivPic.setImageResource(R.mipmap.icon_bell_two);
                    holder.tvTitle.setText("通知消息");
                    break;
                case "52":

                    holder.ivPic.setImageResource(R.mipmap.icon_bell_two);
                    holder.tvTitle.setText("通知消息");
                    break;
                case "53":

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_psychology);
                    holder.tvTitle.setText(R.string.bell_message_psychology);
                    break;
                default:

                    holder.ivPic.setImageResource(R.mipmap.ic_bell_icon);
                    holder.tvTitle.setText("通知消息");
                    break;
            }

            holder.tvContent.setText(entity.getContent());

            // isCheck marks that the cut-off measurement was already scheduled for this entity, so
            // it runs at most once per entity even though rows are rebound many times while
            // scrolling.
            if( !entity.isCheck()){

                entity.setCheck(true);
                // Posting waits until the TextView has laid out the new text. If getLayout still
                // returns null then, needDetail is left unchanged.
                holder.tvContent.post(new Runnable() {
                    @Override
                    public void run() {

                        Layout layout = holder.tvContent.getLayout();
                        // Skipped when openCode is 1 or 2, because the switch below sets
                        // needDetail for those codes on every bind.
                        if( layout != null && entity.getOpenCode() != Open_Flag_Checked_Can_Open
                                && entity.getOpenCode() != Open_Flag_Checked_Cannot_Open){

                            int lines = layout.getLineCount();
                            if( lines > 0){

                                // Only the last line is tested, since characters elided there mean
                                // the text did not fit. Example: content laid out as 3 lines with
                                // characters elided on line index 2 gives getEllipsisCount(2) > 0,
                                // so needDetail becomes true and a tap opens BellDetailActivity.
                                if (layout.getEllipsisCount(lines - 1) > 0) {

                                    entity.setNeedDetail(true);
                                }
                                else {

                                    entity.setNeedDetail(false);
                                }
                            }
                        }
                    }
                });
            }

            // Runs synchronously on every bind, so for openCode 1 or 2 needDetail is already
            // correct before any tap. For other codes, needDetail keeps whatever the posted
            // measurement last set.
            switch (entity.getOpenCode()) {

                case Open_Flag_Not_Check:
                    break;
                case Open_Flag_Checked_Can_Open:

                    entity.setNeedDetail(true);
                    break;
                case Open_Flag_Checked_Cannot_Open:

                    entity.setNeedDetail(false);
                    break;
                default:
                    break;
            }

            // is_see "0" means unread and shows the red dot. Any other non-empty value hides it,
            // and an empty value leaves the dot's visibility untouched.
            if (!TextUtils.isEmpty(entity.getIs_see())) {

                if (entity.getIs_see().equals("0")) {

                    holder.ivRed.setVisibility(View.VISIBLE);
                }
                else {

                    holder.ivRed.setVisibility(View.GONE);
                }
            }

            // The listener captures this entity, so a tap acts on the message most recently bound
            // to this row.
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // needDetail takes priority over the classify code: a flagged message goes to
                    // BellDetailActivity with the whole entity passed as a Serializable under
                    // "Bell_Entity".
                    if ( entity.isNeedDetail() ) {

                        Intent intent = new Intent(mContext, BellDetailActivity.class);
                        Bundle data = new Bundle();
                        data.putSerializable("Bell_Entity", entity);
                        intent.putExtras(data);
                        mContext.startActivity(intent);
                    }
                    else {

                        Intent intent;
                        // Each code opens its own screen. Codes 2 and 3 both open
                        // OrderDetailsActivity with item_id as "id". Codes 2, 3, 51 and 52 start
                        // nothing when item_id is empty, and 7 starts nothing when link is empty.
                        // A code with no case here, such as "8", opens nothing.
                        switch (entity.getMsg_classify()) {

                            case "1":

                                intent = new Intent(mContext, LeaveActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "2":

                                if (entity != null && !TextUtils.isEmpty(entity.getItem_id())) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", entity.getItem_id());
                                    intent = new Intent(mContext, OrderDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "3":

                                if (entity != null && !TextUtils.isEmpty(entity.getItem_id())) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", entity.getItem_id());
                                    intent = new Intent(mContext, OrderDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "4":

                                intent = new Intent(mContext, PanActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "5":

                                intent = new Intent(mContext, MicroTopicActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "6":

                                intent = new Intent(mContext, SignListOneActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "7":

                                if (!TextUtils.isEmpty(entity.getLink())) {

                                    intent = new Intent(mContext, WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", entity.getLink());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "0":

                                intent = new Intent(mContext, DeclareActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "51":

                                if (entity != null && !TextUtils.isEmpty(entity.getItem_id())) {

                                    intent = new Intent();
                                    // Constants.IDENTITY picks the screen for the same item: 0
                                    // opens the student screen and 1 opens the teacher screen.
                                    if (Constants.IDENTITY == 0) {

                                        intent.setClass(mContext, ClassDetailsActivity.class);
                                    }
                                    else if (1 == Constants.IDENTITY){

                                        intent.setClass(mContext, TeacherActivityDetailsActivity.class);
                                    }

                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", entity.getItem_id());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "52":

                                if (entity != null && !TextUtils.isEmpty(entity.getItem_id())) {

                                    intent = new Intent();
                                    if (Constants.IDENTITY == 0) {

                                        intent.setClass(mContext, DeclareInfoActivity.class);
                                    }
                                    else if (1 == Constants.IDENTITY){

                                        intent.setClass(mContext, TeacherDeclareInfoActivity.class);
                                    }

                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", entity.getItem_id());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case "53":

                                intent = new Intent(mContext, MyReservationActivity.class);
                                mContext.startActivity(intent);
                                break;
                        }
                    }

                    // Marking as read happens after navigation, whichever branch was taken. The
                    // entity is updated locally first, so the dot disappears without waiting for
                    // the server.
                    if (!TextUtils.isEmpty(entity.getIs_see()) && entity.getIs_see().equals("0")) {

                        entity.setIs_see("1");
                        // Both the result and any failure are ignored. The context must be a
                        // BaseAppCompatActivity for this cast.
                        HttpPost.getStringData((BaseAppCompatActivity)mContext, ApiPresent.setBellCheck(entity.getId()), new SuccessLoadingListenter() {
                            @Override
                            public void success(String result) {

                            }

                            @Override
                            public void fail(String erro) {

                            }

                            @Override
                            public void before() {


                            }
                        });
                        // Redraws every row so the changed is_see hides this row's red dot; the
                        // list size does not change here.
                        notifyDataSetChanged();
                    }

                }
            });

            holder.rlParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Records which message the shared dialog should delete before showing it.
                    curId = entity.getId();
                    deleteDialog.show();
                    // Returning true consumes the long press, so the row's click handler does not
                    // also fire.
                    return true;
                }
            });

            // The time text comes from the entity's add_date, formatted by TextUtil.getBellTime
            // with the context.
            holder.tvTime.setText(TextUtil.getBellTime(mContext,entity.getAdd_date()));
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so onBindViewHolder is never asked for an item.
        if( mList != null){

            return mList.size();
        }
        return 0;
    }


    //------------------------------------------------------------------消息条目ViewHolder
    class BellViewHolder extends RecyclerView.ViewHolder{

        /**
         * Each field is filled from the item view by id when the holder is created, so all six ids
         * must exist in item_bell_message.
         */
        @BindView(R.id.rl_bell_message_parent)
        RelativeLayout rlParent;
        @BindView(R.id.iv_bell_message_pic)
        ImageView ivPic;
        @BindView(R.id.tv_bell_message_title)
        TextView tvTitle;
        @BindView(R.id.tv_bell_message_content)
        TextView tvContent;
        @BindView(R.id.tv_bell_message_time)
        TextView tvTime;
        @BindView(R.id.iv_bell_message_red)
        ImageView ivRed;

        public BellViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first uses the
            // holder; the returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
