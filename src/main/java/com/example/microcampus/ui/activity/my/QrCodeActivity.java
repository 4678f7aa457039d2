/*
 * Shows a QR code built from the QRCODE_CONTENT extra, with a head picture, a name and an optional
 * title. getBundleExtras stores the four extras in fields that initViewsAndEvents reads
 * afterwards. The QR bitmap is encoded on a background thread and then posted to the UI thread,
 * which ends the loading state.
 */
package com.example.microcampus.ui.activity.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.jalsaren.customize.siv.SImageView;

public class QrCodeActivity extends BaseActivity {
    private String title;
    private String qrContent;
    private String icon;
    private String name;

    /**
     * Each flag is joined to an id with a comma before ImUtils.encodeImAdd is applied. This screen
     * uses QR_ADD_GROUP_FLAG, and QrCodeMineActivity uses QR_ADD_PEOPLE_FLAG.
     */
    public static final String QR_ADD_PEOPLE_FLAG = "aP";
    public static final String QR_ADD_GROUP_FLAG = "aG";

    @BindView(R.id.iv_qr_code_pic)
    ImageView ivQrCode;

    @BindView(R.id.iv_qr_code_head_pic)
    SImageView ivHeadPic;

    @BindView(R.id.tv_qr_code_name)
    TextView tvName;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("QRCODE_TITLE");
        qrContent = extras.getString("QRCODE_CONTENT");
        icon = extras.getString("QRCODE_HEAD_PIC");
        name = extras.getString("QRCODE_NAME");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        // Uses the qr_code_title string when the title extra is missing or empty.
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText(R.string.qr_code_title);
        }
        try {
            // qrContent is parsed as a long for the head picture. Long.parseLong throws on null or
            // non-numeric content; the exception is caught and printed, so setup continues.
            ImUtils.setGroupPic(this, Long.parseLong(qrContent), ivHeadPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvName.setText(name);
        // With empty content no QR code is generated and the loading state is never shown.
        if (!TextUtils.isEmpty(qrContent)) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 生成二维码图片
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd
                            (QR_ADD_GROUP_FLAG + "," + qrContent), ScreenUtil.dp2px(200.0F));
                    // Views may only be changed on the UI thread, so the bitmap is posted back,
                    // and showSuccess ends the loading state started before the thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivQrCode.setImageBitmap(qrPic);
                            showSuccess();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
