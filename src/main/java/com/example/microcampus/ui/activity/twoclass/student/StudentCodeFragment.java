/*
 * Shows the signed-in user's personal code page. The nickname, avatar and labels come from
 * Constants, and a QR code is built from Constants.APAY_ID. initViewsAndEvents prepares the label
 * list and starts encoding on a worker thread that hands the bitmap back to the UI thread.
 * loadData fills in the profile fields and labels.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.my.LabelAdapter;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

public class StudentCodeFragment extends BaseFragment {

    @BindView(R.id.iv_qr_code_mine_pic)
    ImageView ivPic;
    @BindView(R.id.tv_qr_code_nickname)
    TextView tv_nickname;
    @BindView(R.id.rv_qr_code_label)
    RecyclerView rv_label;
    /**
     * Created in initViewsAndEvents and used by loadData, so that method must have run first.
     */
    private LabelAdapter labelAdapter;
    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_qr_code_mine_hint)
    TextView tvQrCodeMineHint;

    @Override
    protected void loadData() {
        tv_nickname.setText(Constants.NICKNAME);
        // Falls back to the head_icon placeholder when the avatar cannot be shown.
        ILFactory.getLoader().loadNet(iv_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        if (!TextUtils.isEmpty(Constants.LABEL)) {
            // LABEL holds a JSON array of strings. An empty array or a null parse result leaves
            // the adapter untouched.
            List<String> list = JSON.parseArray(Constants.LABEL, String.class);
            if (list != null && list.size() > 0) labelAdapter.setData(list);
        }

    }

    public static Fragment getFragment() {
        return new StudentCodeFragment();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        // The hint line from the shared layout is hidden on this page.
        tvQrCodeMineHint.setVisibility(View.GONE);
        // Labels are laid out in one horizontal row.
        rv_label.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);
        // With no APAY_ID nothing is encoded, no loading state is shown, and the image keeps its
        // layout default.
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            showLoading();
            // Encoding runs off the main thread. The bitmap is set back on the UI thread because
            // views may only be touched there. The resources are taken here, while the page is
            // attached, and the view may be unbound by the time the code is ready.
            final Resources resources = getResources();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmapLogo = BitmapFactory.decodeResource(resources,
                            R.mipmap.ic_app_qrcode);
                    // The text "aP," followed by APAY_ID is passed through ImUtils.encodeImAdd and
                    // drawn black on white at 200 dp square, with the app logo bitmap handed to
                    // the encoder.
                    final Bitmap bitmapQRPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd("aP," + Constants.APAY_ID),
                            ScreenUtil.dp2px(200), Color.BLACK, Color.WHITE, bitmapLogo);
                    FragmentActivity activity = getActivity();
                    // If the fragment has been detached meanwhile there is no activity to post to,
                    // so the bitmap is dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ivPic is null once the bindings are cleared. showSuccess still runs
                            // to end the loading state.
                            if (ivPic != null) ivPic.setImageBitmap(bitmapQRPic);
                            showSuccess();
                        }
                    });

                }
            }).start();
        }
    }

}
