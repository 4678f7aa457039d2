/*
 * Shows a centered dialog describing one VoteUserEntity: avatar, name, structure label and
 * description. Each showDialog call creates a new AlertDialog, sizes it and its panel from the
 * screen dimensions, and fills the views it keeps in fields. The constructor only stores the
 * context.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class VoteInfoDialog {
    private Context context;
    private Dialog dialog;

    public VoteInfoDialog(Context context) {
        this.context = context;
    }

    RoundedImageView iv_dialog_vote_info_pic;
    TextView tv_dialog_vote_info_title;
    TextView tv_dialog_vote_info_label;
    TextView tv_dialog_vote_info_brief;
    LinearLayout ll_dialog_vote_info;

    public void showDialog(VoteUserEntity voteEntity) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is as wide as the screen minus 40 dp and is centered by the gravity set next.
        p.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40);
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        window.setContentView(R.layout.dialog_vote_info);
        ll_dialog_vote_info = (LinearLayout) window.findViewById(R.id.ll_dialog_vote_info);
        iv_dialog_vote_info_pic = (RoundedImageView) window.findViewById(R.id.iv_dialog_vote_info_pic);
        tv_dialog_vote_info_title = (TextView) window.findViewById(R.id.tv_dialog_vote_info_title);
        tv_dialog_vote_info_label = (TextView) window.findViewById(R.id.tv_dialog_vote_info_label);
        tv_dialog_vote_info_brief = (TextView) window.findViewById(R.id.tv_dialog_vote_info_brief);

        // These casts require ll_dialog_vote_info to sit in a FrameLayout and the image in a
        // LinearLayout inside dialog_vote_info; any other parent type throws ClassCastException.
        FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) ll_dialog_vote_info.getLayoutParams();
        // The division runs before the multiplication: a 1920 px screen gives 1920 / 5 * 3 = 1152
        // px for the panel and 1920 / 10 * 3 = 576 px for the image, half the panel.
        linearLayoutParams.height = ScreenUtil.getScreenHeight() / 5 * 3;
        ll_dialog_vote_info.setLayoutParams(linearLayoutParams);

        LinearLayout.LayoutParams ivLayoutParams = (LinearLayout.LayoutParams) iv_dialog_vote_info_pic.getLayoutParams();
        ivLayoutParams.height = ScreenUtil.getScreenHeight() / 10 * 3;
        iv_dialog_vote_info_pic.setLayoutParams(ivLayoutParams);


        // With a null entity the dialog still shows, keeping the layout's default text and image.
        if (voteEntity != null) {
            // Each empty or null field clears its TextView; the label is wrapped in 【】 and the
            // description is prefixed with "简介:".
            if (!TextUtils.isEmpty(voteEntity.getUname())) {
                tv_dialog_vote_info_title.setText(voteEntity.getUname());
            } else {
                tv_dialog_vote_info_title.setText("");
            }
            if (!TextUtils.isEmpty(voteEntity.getStructure_label())) {
                tv_dialog_vote_info_label.setText("【" + voteEntity.getStructure_label() + "】");
            } else {
                tv_dialog_vote_info_label.setText("");
            }
            if (!TextUtils.isEmpty(voteEntity.getDescription())) {
                tv_dialog_vote_info_brief.setText("简介:" + voteEntity.getDescription());
            } else {
                tv_dialog_vote_info_brief.setText("");
            }
            // The avatar is loaded from the network through the ILFactory loader into the rounded
            // image.
            ILFactory.getLoader().loadNet(iv_dialog_vote_info_pic, voteEntity.getAvatar(), null);
        }
    }
}
