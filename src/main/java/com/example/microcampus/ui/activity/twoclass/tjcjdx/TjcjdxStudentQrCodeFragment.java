/*
 * Shows a QR code built from Constants.APAY_ID. The code is encoded on a background thread, with
 * the app QR icon bitmap passed to the encoder as the logo. The result is posted back to the UI
 * thread, where the loading state also ends. getFragment builds instances carrying an "id"
 * argument.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;

public class TjcjdxStudentQrCodeFragment extends BaseFragment {
    @BindView(R.id.iv_tjcjdx_student_qrcode)
    ImageView ivTjcjdxStudentQrCode;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_student_qrcode;
    }

    @Override
    protected void initViewsAndEvents() {
        // With an empty id nothing is encoded, and the loading state is never entered.
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            showLoading();
            // Encode the QR code off the UI thread, then show it on the UI thread. The resources are
            // taken here, while the page is attached, and the view may be unbound by then.
            final Resources resources = getResources();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_app_qrcode);
                    // 200 dp is converted to pixels for the code's size, drawn black on white. The
                    // content is the "aP," prefix plus the id, passed through ImUtils.encodeImAdd.
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd("aP," + Constants.APAY_ID), ScreenUtil.dp2px(200.0F), Color.BLACK, Color.WHITE, bitmap);
                    FragmentActivity activity = getActivity();
                    // If the fragment is detached before encoding finishes, there is no activity
                    // to post to, so the result is dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view may already have been unbound. In that case the image is
                            // skipped, but showSuccess still ends the loading state.
                            if (ivTjcjdxStudentQrCode != null)
                                ivTjcjdxStudentQrCode.setImageBitmap(qrPic);
                            showSuccess();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void loadData() {

    }

    public static Fragment getFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TjcjdxStudentQrCodeFragment fragment = new TjcjdxStudentQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
