/*
 * Shows the current user's own QR card. The nickname, avatar and labels come from Constants, and
 * the level comes from the TO_QRCODE_VALUE extra. The QR code encodes QR_ADD_PEOPLE_FLAG joined by
 * a comma to Constants.APAY_ID, with the ic_app_qrcode bitmap passed to the encoder along with
 * black and white colours. loadData calls labelAdapter.setData, so it relies on initViewsAndEvents
 * having created labelAdapter first.
 */
package com.example.microcampus.ui.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

public class QrCodeMineActivity extends BaseActivity {
    @BindView(R.id.iv_qr_code_mine_pic)
    ImageView ivPic;

    @BindView(R.id.rv_qr_code_label)
    RecyclerView rv_label;

    @BindView(R.id.tv_qr_code_nickname)
    TextView tv_nickname;//昵称

    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;//头像

    @BindView(R.id.tv_level_show)
    TextView tv_level_show;

    /**
     * Shown as "Lv" followed by the number, so 3 gives "Lv3". It stays 0 when there are no extras,
     * and getInt also returns 0 for a missing key.
     */
    private int curLevel = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            curLevel = extras.getInt("TO_QRCODE_VALUE");
        }
    }

    @Override
    protected void loadData() {
        tv_nickname.setText(Constants.NICKNAME);
        ILFactory.getLoader().loadNet(iv_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        if (!TextUtils.isEmpty(Constants.LABEL)){
            // Constants.LABEL is parsed as a JSON array of strings; ["a","b"] gives two labels. A
            // null or empty LABEL skips parsing, and an empty array leaves the adapter untouched.
            List<String> datas = JSON.parseArray(Constants.LABEL,String.class);
            if (datas != null && datas.size()>0){
                labelAdapter.setData(datas);
            }
        }


    }

    /**
     * Null until initViewsAndEvents creates it.
     */
    private LabelAdapter labelAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.qr_code_mine_title);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        tv_level_show.setText("Lv"+curLevel);

        // Labels are laid out in one horizontal row, with nested scrolling turned off and a fixed
        // size declared for the list.
        rv_label.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(this);
        rv_label.setAdapter(labelAdapter);


        // Without an APAY_ID no QR code is generated and the loading state is never shown.
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {

            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The logo bitmap is decoded on the background thread together with the
                    // encoding, not on the UI thread.
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_qrcode);
                    // 生成二维码图片
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd
                                    (QrCodeActivity.QR_ADD_PEOPLE_FLAG + "," + Constants.APAY_ID), ScreenUtil.dp2px(200.0F),
                            Color.BLACK,
                            Color.WHITE,
                            mBitmap);
                    // The finished bitmap is handed to the UI thread, where it is set on the view
                    // and showSuccess ends the loading state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivPic.setImageBitmap(qrPic);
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
