/*
 * Shows a sign-in QR code for one activity and keeps it current. The code's activity id comes from
 * the "id" argument set by getFragment. loadData fetches a code from the server, encodes "TA" plus
 * that code into a bitmap on a worker thread, and shows it on the UI thread. It then starts a loop
 * on handler: every 30 seconds runnable calls ReData, which repeats the fetch and encoding without
 * any loading or error states. onDestroy removes the pending callback, which ends the loop. The
 * sign-in button opens the list of people who have signed, for the same id.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassSignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

public class TeacherActivitySignFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Activity id sent with every QR request and passed on to the sign history page. It stays ""
     * when the fragment has no arguments, and becomes null when the bundle lacks "id".
     */
    private String cid = "";
    @BindView(R.id.iv_fragment_sign_pic)
    ImageView ivFragmentSignPic;
    @BindView(R.id.tv_fragment_sign_sign)
    TextView tvFragmentSignSign;

    /**
     * A Handler built without a Looper argument uses the looper of the thread that constructs the
     * fragment, so runnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Each run starts one refresh request, then queues itself again 30000 ms later, so one post
     * keeps a chain going until removeCallbacks in onDestroy. Every extra postDelayed of runnable
     * starts another chain; removeCallbacks clears all pending ones.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ReData();
            //添加定时器循环执行定时任务
            handler.postDelayed(this, 30000);
        }
    };


    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null when the key is absent, which overwrites the "" default.
            cid = arguments.getString("id");
        }
        // The button's frame and text colours come from TwoClassUtil, matching the rest of the
        // two-class pages.
        tvFragmentSignSign.setBackgroundResource(TwoClassUtil.frameColorSign());
        tvFragmentSignSign.setTextColor(getResources().getColor(TwoClassUtil.wordColorSign()));
        tvFragmentSignSign.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The before callback shows the loading state, fail shows the server's error text, and
        // success shows either the code or the empty state.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetQrCode(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                TwoClassSignEntity toastEntity = FastJsonTo.StringToObject(getActivity(), result, TwoClassSignEntity.class);
                if (toastEntity != null) {
                    // The QR encoding runs synchronously, so it is moved off the main thread to
                    // keep the page responsive.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The encoded text is "TA" followed by the server code, so a code of
                            // "123" becomes "TA123". The bitmap is dp2px(200) pixels on each side.
                            Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("TA" + toastEntity.getCode(), ScreenUtil.dp2px(200));
                            FragmentActivity activity = getActivity();
                            // getActivity returns null once the fragment has been detached, and
                            // the bitmap is then dropped.
                            if (activity == null) {
                                return;
                            }
                            // Views may only be changed on the main thread, so the result is
                            // handed over to it here.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A page left while the code was encoded has no view to
                                    // show it in, and starts no refresh loop.
                                    if (ivFragmentSignPic == null) {
                                        return;
                                    }
                                    ivFragmentSignPic.setImageBitmap(qrPic);
                                    showSuccess();
                                    // The first refresh is scheduled only once the first code is
                                    // on screen.
                                    handler.postDelayed(runnable, 30000);
                                }
                            });
                        }
                    }).start();
                } else {
                    // A result that parses to nothing shows the empty state, and no refresh loop
                    // starts, so the page stays without a code.
                    showEmpty();
                    showSuccess();
                }
            }

            @Override
            public void fail(String errString) {
                showError(errString);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    /**
     * Stores the id under "id", which initViewsAndEvents reads back. Arguments kept this way come
     * back when the system re-creates the fragment.
     */
    public static Fragment getFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TeacherActivitySignFragment fragment = new TeacherActivitySignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens TeacherSignHistoryActivity with the same activity id and the page title "签到人".
        if (v == tvFragmentSignSign) {//签到人
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            bundle.putString("title", "签到人");
            readyGo(TeacherSignHistoryActivity.class, bundle);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued refresh. A request already in flight can still complete afterwards, which
        // is why the callbacks check both the activity and the view for null.
        handler.removeCallbacks(runnable);
    }

    /**
     * Makes the same request as loadData but silently: before and fail do nothing. A failed or
     * empty refresh leaves the previous code showing, and the loop continues through runnable
     * either way.
     */
    protected void ReData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetQrCode(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                TwoClassSignEntity toastEntity = FastJsonTo.StringToObject(getActivity(), result, TwoClassSignEntity.class);
                if (toastEntity != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("TA" + toastEntity.getCode(), ScreenUtil.dp2px(200));
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have been released while the code was encoded;
                                    // the update is then skipped.
                                    if (ivFragmentSignPic != null)
                                        ivFragmentSignPic.setImageBitmap(qrPic);
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String errString) {

            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // The layout must contain iv_fragment_sign_pic and tv_fragment_sign_sign, which the
        // binding class requires.
        return R.layout.fragment_sign;
    }
}
