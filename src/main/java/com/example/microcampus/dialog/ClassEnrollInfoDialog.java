/*
 * Shows a non-cancelable dialog that lists custom enrollment questions, each with an EditText
 * whose hint is the question, and returns the answers as JSON. showDialog keeps the caller's
 * TitleEntity list, and the adapter reads and writes that same list, so typed text goes straight
 * into the entities. The ensure button checks that every entry has a non-empty name before it
 * serializes the list for EnsureListener. The context must be an Activity, because the ensure
 * handler casts it to close the keyboard.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

/**
 * 微课报名自定义问题
 */
public class ClassEnrollInfoDialog {
    private Dialog dialog;
    private EnsureListener listener;
    private CancelListener onListener;
    private List<TitleEntity> list;
    private Context context;

    public ClassEnrollInfoDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
    }

    public void showDialog(final List<TitleEntity> list) {
        this.list = list;
        // The window is configured after show(). By then AlertDialog has installed its own layout,
        // so the content view set below replaces it.
        dialog.show();
        Window window = dialog.getWindow();
        // AlertDialog sets these flags when its content has no text field at creation. Clearing
        // them lets the EditTexts in the list take focus and raise the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_class_enroll_info);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width leaves 60dp of the screen width unused. The height is two thirds of the screen
        // height by integer division, so 1920 gives 1280.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60);
        params.height = ScreenUtil.getScreenHeight() * 2 / 3;
        window.setAttributes(params);

        RecyclerView recyclerView = window.findViewById(R.id.recyclerView_dialog_class_enroll_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new enrollInfoAdapter());

        TextView tv_cancel = window.findViewById(R.id.tv_dialog_enroll_info_cancel);
        TextView tv_ensure = window.findViewById(R.id.tv_dialog_enroll_info_ensure);
        ImageView iv_close = window.findViewById(R.id.iv_dialog_enroll_info_close);

        TextView title = window.findViewById(R.id.tv_dialog_class_enroll_title);
        title.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(TwoClassUtil.EnrolTitleIcon()), null, null, null);
        tv_cancel.setBackgroundResource(TwoClassUtil.dialogColorStroke());
        tv_ensure.setBackgroundResource(TwoClassUtil.dialogColorSolid());
        tv_cancel.setTextColor(context.getResources().getColor(TwoClassUtil.wordColor()));

        //确认按钮
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.closeKeyBord((Activity) context);
                // The check stops at the first entry with an empty answer, shows that entry's
                // question as a toast and returns. The dialog stays open and the answers already
                // typed are kept.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        ToastUtil.showShort(context, list.get(i).getQ());
                        return;
                    }
                }
                if (listener != null) {
                    // Sends the whole list, questions and answers, as a fastjson string. The
                    // dialog closes even when no listener is set.
                    listener.onEnsureClick(JSON.toJSONString(list));
                }
                dialog.dismiss();
            }
        });
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.onCancelClick();
                }
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without calling either listener.
                dialog.dismiss();
            }
        });
    }

    class enrollInfoAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_class_enroll_info, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            //给EditText设置标记
            holder.etDialogEnrollInfoName.setTag(position);
            //设置提示文字
            holder.etDialogEnrollInfoName.setHint(list.get(position).getQ());
            holder.etDialogEnrollInfoName.setText(list.get(position).getName());
            //添加监听时要取出标记，判断是否为当前EditText有变化
            holder.etDialogEnrollInfoName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    int num = (int) holder.etDialogEnrollInfoName.getTag();
                    if (num == position) {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            // Stores the text in the entity at the bound position. An empty field
                            // is stored as "", which the ensure check treats as unanswered.
                            list.get(num).setName(editable.toString());
                        } else {
                            list.get(num).setName("");
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // This is the size of the list passed to showDialog. showDialog assigns the list
            // before it creates the adapter.
            return list.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_dialog_enroll_info_name)
        EditText etDialogEnrollInfoName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface EnsureListener {
        void onEnsureClick(String info);
    }

    public void setEnsureClickListener(EnsureListener listeners) {
        listener = listeners;
    }

    public interface CancelListener {
        void onCancelClick();
    }

    public void setCancelClickListener(CancelListener listeners) {
        onListener = listeners;
    }
}
