/*
 * Builds and shows a job detail dialog whose content depends on two inputs. A nonzero image
 * resource shows the icon, title and detail link, and a non-empty number shows the contact line
 * and makes the call button open the dialer. A new dialog is created on every showDialog call.
 * Taps are reported through onClickListener, which must be set before the detail or call button is
 * tapped.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class PartTimeJobDetailDialog {

    Dialog mDialog;
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvDetail;
    TextView tvMakeCall;
    TextView tvTal;
    private Activity context;
    private onClickListener listener;

    public PartTimeJobDetailDialog(Activity context) {
        this.context = context;
    }

    public void showDialog(int img, final String tal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        mDialog = builder.create();
        // show() comes before setContentView, so the custom layout replaces the content the
        // AlertDialog builds when it is shown.
        mDialog.show();
        // The back key and outside taps close it only when neither the detail nor the call action
        // can dismiss it.
        mDialog.setCancelable(img == 0 && TextUtils.isEmpty(tal));
        Window window = mDialog.getWindow();
        // Clearing these flags lets the dialog take keyboard focus, and the soft keyboard is
        // requested visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_part_time_job_detail);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置为屏幕宽的3/4
        params.width = ScreenUtil.getScreenWidth() / 4 * 3;
        window.setAttributes(params);
        ivIcon = window.findViewById(R.id.iv_dialog_part_time_job_detail_icon);
        tvTitle = window.findViewById(R.id.tv_dialog_part_time_job_detail_title);
        tvTal = window.findViewById(R.id.tv_dialog_part_time_job_detail_tal);
        tvDetail = window.findViewById(R.id.tv_dialog_part_time_job_detail);
        tvMakeCall = window.findViewById(R.id.tv_dialog_part_time_job_detail_make_call);
        if (img == 0) {
            ivIcon.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(img);
            tvTitle.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tal)) {
            // The label is the contact_number string with the raw number appended.
            tvTal.setText(context.getString(R.string.contact_number) + tal);
            tvTal.setVisibility(View.VISIBLE);
        } else {
            tvTal.setText("");
            tvTal.setVisibility(View.GONE);
        }
        // The detail button is hidden when img is 0, so onDetail can fire only for a nonzero
        // image.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                mDialog.dismiss();
                listener.onDetail();
            }
        });
        tvMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button stays visible without a number, which is why this check exists;
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user.
                if (!TextUtils.isEmpty(tal)) {
                    //立即拨打
                    listener.onMakeCall();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tal);
                    intent.setData(data);
                    context.startActivity(intent);
                    mDialog.dismiss();
                } else {
                    ToastUtil.showShort(context, "暂无联系方式");
                }
            }
        });
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onMakeCall();

        void onDetail();
    }
}
