/*
 * Shows the pickup ticket for one order. The "id" and "state" extras choose the ticket and decide
 * whether the used stamp shows, loadData fetches the ticket, and setData fills in the title, the
 * grouped code and a QR image. The QR side length is computed once in initViewsAndEvents and
 * shared through the size field with the encoder, so the view and the bitmap match. Encoding runs
 * on a plain worker thread and hands the bitmap back through runOnUiThread.
 */
package com.example.microcampus.ui.activity.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.OrderTicketEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * 提货券
 */
public class OrderTicketActivity extends BaseActivity {
    @BindView(R.id.tv_order_ticket_title)
    TextView tvOrderTicketTitle;
    @BindView(R.id.tv_order_ticket_password)
    TextView tvOrderTicketPassword;
    @BindView(R.id.iv_order_ticket_qr_pic)
    ImageView ivOrderTicketQrPic;
    @BindView(R.id.iv_order_ticket_isUsed)
    ImageView ivOrderTicketIsUsed;
    private String id;
    private OrderTicketEntity orderTicketEntity;
    /**
     * Compared only against 211 in setData to toggle the used stamp; getInt yields 0 when the
     * extra is absent, which hides the stamp.
     */
    private int state;
    /**
     * Side in pixels of both the QR ImageView and the encoded bitmap, set in initViewsAndEvents.
     */
    private int size;


    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        state = extras.getInt("state");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_ticket;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.ticket_title);
        // Integer math truncates: a 1080-pixel-wide screen gives 1080 * 618 / 1000 = 667 pixels.
        size = ScreenUtil.getScreenWidth() * 618 / 1000;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        ivOrderTicketQrPic.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadData() {
        // With an empty or absent id no request is sent and setData never runs.
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(this, ShopApiPresent.getTicket(id), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();
                    // A null parse result leaves the views untouched even though the success state
                    // is already shown.
                    orderTicketEntity = FastJsonTo.StringToObject(OrderTicketActivity.this, result, OrderTicketEntity.class);
                    if (orderTicketEntity != null)
                        setData();
                }

                @Override
                public void fail(String error) {
                    showError(error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    private void setData() {
        tvOrderTicketTitle.setText(orderTicketEntity.getName());
        // The code is split into groups of four only when it is exactly 12 characters, e.g.
        // "123456789012" becomes "1234 5678 9012"; any other length clears the text.
        if (!TextUtils.isEmpty(orderTicketEntity.getTicket_code()) && orderTicketEntity.getTicket_code().length() == 12) {
            String str = orderTicketEntity.getTicket_code().substring(0, 4) + " " + orderTicketEntity.getTicket_code().substring(4, 8) + " " + orderTicketEntity.getTicket_code().substring(8, 12);
            tvOrderTicketPassword.setText(str);
        } else {
            tvOrderTicketPassword.setText("");
        }

        if (211 == state) {
            ivOrderTicketIsUsed.setVisibility(View.VISIBLE);
        } else {
            ivOrderTicketIsUsed.setVisibility(View.GONE);
        }

        // URL, code and supplier id are all needed to build the QR payload; if any is empty, a
        // toast is shown and no image is drawn.
        if (!TextUtils.isEmpty(orderTicketEntity.getTicket_url()) && !TextUtils.isEmpty(orderTicketEntity.getTicket_code()) && !TextUtils.isEmpty(orderTicketEntity.getSupplier_id())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The sign is the MD5 of "SC" followed by the code and the supplier id, so the
                    // payload carries c, s and sign parameters.
                    String signStr = "SC" + orderTicketEntity.getTicket_code() + orderTicketEntity.getSupplier_id();
                    String MD5Str = MD5Utils.encode(signStr);
                    String str = orderTicketEntity.getTicket_url() + "?c=" + orderTicketEntity.getTicket_code() + "&s=" + orderTicketEntity.getSupplier_id() + "&sign=" + MD5Str;
                    // HINTS is a static map on QRCodeEncoder, so this level also applies to every
                    // later encoding in the process.
                    QRCodeEncoder.HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(str, size);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The binding's unbind sets this field to null, so this check skips
                            // drawing when the bindings were cleared before encoding finished.
                            if (ivOrderTicketQrPic != null)
                                ivOrderTicketQrPic.setImageBitmap(qrPic);
                        }
                    });

                }
            }).start();
        } else {
            ToastUtil.showShort(OrderTicketActivity.this, "获取提货信息失败,请联系商家");
        }
    }

}
