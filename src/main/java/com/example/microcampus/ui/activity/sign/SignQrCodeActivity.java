/*
 * Shows a sign-in code as both a QR code and a CODE_128 barcode, fetched from the server and
 * refreshed every 15 seconds. A Timer on a background thread posts message 1 to a Handler, which
 * calls loadData on the UI thread; loadData's success callback renders the returned qr_code string
 * into both images and keeps the bitmaps in fields. Tapping either small image hides the normal
 * container and shows an enlarged overlay built from the stored bitmap: the barcode is rotated 90
 * degrees and the QR code is scaled 1.5 times. Tapping the overlay brings the normal view back,
 * and onDestroy stops the timer so no further refreshes are scheduled.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Timer;
import java.util.TimerTask;

public class SignQrCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Refresh period in milliseconds, used both as the first delay and as the repeat interval, so
     * the first timer-driven refresh comes 15 seconds after initViewsAndEvents.
     */
    private static final int TIME = 15000;

    @BindView(R.id.iv_barCode)
    ImageView ivBarCode;
    @BindView(R.id.iv_qrCode)
    ImageView ivQRCode;
    @BindView(R.id.rl_QRCode)
    RelativeLayout rlQRCode;
    @BindView(R.id.rl_enlargeBarCode)
    RelativeLayout rlEnlargeBarCode;
    @BindView(R.id.rl_enlargeQRCode)
    RelativeLayout rlEnlargeQRCode;
    @BindView(R.id.iv_enlargeBarCode)
    ImageView ivEnlargeBarCode;
    @BindView(R.id.iv_enlargeQRCode)
    ImageView ivEnlargeQRCode;
    /**
     * Last rendered codes, kept so onClick can build enlarged copies; both are null until the
     * first successful load, and then the overlay opens without setting a new image.
     */
    private Bitmap barCodeBitmap;
    private Bitmap QRCodeBitmap;
    private Timer timer;
    private TimerTask task;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so timer ticks end up calling loadData where views may be touched.
     * Only what == 1 triggers a refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData();

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_qrcode;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_qr_code);
        ivBarCode.setOnClickListener(this);
        ivQRCode.setOnClickListener(this);
        rlEnlargeBarCode.setOnClickListener(this);
        rlEnlargeQRCode.setOnClickListener(this);
        //开始定时任务获取签到码
        timer = new Timer();
        // The task runs on the Timer's own thread, so it only sends a message and never touches
        // views directly.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The Timer thread keeps firing until it is cancelled, which is why onDestroy cancels both
        // the timer and the task.
        timer.schedule(task, TIME, TIME);
    }


    @Override
    public void onClick(View view) {

        // Views are compared by identity against the bound fields; each small image opens its own
        // overlay and each overlay closes itself when tapped.
        if (view == ivBarCode) {
            rlQRCode.setVisibility(View.GONE);
            rlEnlargeBarCode.setVisibility(View.VISIBLE);
            //旋转

            if (barCodeBitmap != null) {
                // A new rotated copy is made on every tap, turning the wide, short barcode into a
                // tall, narrow image.
                Bitmap bitmap=adjustPhotoRotation(barCodeBitmap, 90);
                ivEnlargeBarCode.setImageBitmap(bitmap);
            }

        } else if (view == rlEnlargeBarCode) {
            rlQRCode.setVisibility(View.VISIBLE);
            rlEnlargeBarCode.setVisibility(View.GONE);
        } else if (view == ivQRCode) {
            rlQRCode.setVisibility(View.GONE);
            rlEnlargeQRCode.setVisibility(View.VISIBLE);
            if (QRCodeBitmap != null) {
                // The copy is 1.5 times larger on each side, e.g. a 540 px QR code becomes 810 px.
                Bitmap bitmap = big(QRCodeBitmap);
                ivEnlargeQRCode.setImageBitmap(bitmap);
            }
        } else if (view == rlEnlargeQRCode) {
            rlQRCode.setVisibility(View.VISIBLE);
            rlEnlargeQRCode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消定时任务
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

    }

    @Override
    protected void loadData() {
        // A ret other than "200" toasts the server's msg. Any exception while handling the reply
        // shows the generic parse-error toast, including a null ret or data, bad JSON, or a bitmap
        // failure.
        HttpPost.getStringData(this, SignApiPresent.getSignQRCodeContent(), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String jsonString) {
                try {
                    EntityPojo entityPojo = JSON.parseObject(jsonString, EntityPojo.class);
                    if (entityPojo.ret.equals("200")) {
                        // data is turned back into text and parsed again as an object so that its
                        // qr_code field can be read.
                        JSONObject jsonObject = JSON.parseObject(entityPojo.data.toString());
                        String barCodeContent = jsonObject.getString("qr_code");
                        // An empty or missing qr_code leaves both images showing the previous
                        // code. The QR code is encoded asynchronously and appears later. The
                        // barcode is built here on the UI thread at screen width minus dp2px(30)
                        // by a third of screen width, with no text strip below it.
                        if (!TextUtils.isEmpty(barCodeContent)) {
                            //生成二维码图片
                            createQRCode(barCodeContent);
                            //生成条形码
                            barCodeBitmap = createBarCode(SignQrCodeActivity.this, barCodeContent, ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30), ScreenUtil.getScreenWidth() / 3, false);
                            ivBarCode.setImageBitmap(barCodeBitmap);
                        }

                    } else {
                        ToastUtil.showShort(SignQrCodeActivity.this, entityPojo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(SignQrCodeActivity.this, getString(R.string.error_parse_data_error));
                }
            }

            @Override
            public void fail(String failMsg) {
                // Failures go to the base class's error display; the timer keeps running, so the
                // next tick tries again.
                showError(failMsg);
            }
        });
    }

    /**
     * 生成二维码
     */
    private void createQRCode(final String content) {
        // doInBackground runs off the UI thread and onPostExecute runs back on it, which is why
        // only onPostExecute stores the bitmap and sets the view.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The square side is half the screen width, e.g. 540 px on a 1080 px wide screen.
                return QRCodeEncoder.syncEncodeQRCode(content, ScreenUtil.getScreenWidth() / 2);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    QRCodeBitmap = bitmap;
                    ivQRCode.setImageBitmap(QRCodeBitmap);
                } else {
                    ToastUtil.showShort(SignQrCodeActivity.this, getString(R.string.to_qr_code_fail));
                }
            }
        }.execute();
    }


    // 生成条形码
    private Bitmap createBarCode(Context context, String url, int createbitmap_width, int createbitmap_height, boolean is_bar_num) {
        BarcodeFormat format = BarcodeFormat.CODE_128;
        if (is_bar_num) {
            // With is_bar_num set, the text strip is 40 px wider than the bars and is placed at y
            // = createbitmap_height, directly below them. loadData passes false, so it gets only
            // the bars.
            return mixtureBitmap(encodeAsBitmap(url, format, createbitmap_width, createbitmap_height),
                    creatCodeBitmap(url, createbitmap_width + 40, createbitmap_height, context), new PointF(0, createbitmap_height));
        } else {
            return encodeAsBitmap(url, format, createbitmap_width, createbitmap_height);
        }
    }


    /**
     * 将字符串转化为位图
     */
    private Bitmap encodeAsBitmap(String str, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            // If encoding fails, the exception is only logged and result stays null. The bitmap is
            // then requested at 0 by 0, which Bitmap.createBitmap rejects with
            // IllegalArgumentException, so the caller gets an exception rather than null.
            result = writer.encode(str, format, desiredWidth, desiredHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }


        // 使用 ARGB_8888 格式
        Bitmap bitmap = Bitmap.createBitmap(result != null ? result.getWidth() : 0,
                result != null ? result.getHeight() : 0, Bitmap.Config.ARGB_8888);
        // 下面这里按照编码结果，逐个生成条形码的像素，
        // 两个for循环是图片横列扫描的结果
        for (int y = 0; y < (result != null ? result.getHeight() : 0); y++) {
            // The matrix is scanned row by row: each set module becomes opaque black and every
            // other one opaque white, so the image has no transparency. The bitmap takes the
            // matrix's size, which can be wider than the width requested.
            for (int x = 0; x < (result != null ? result.getWidth() : 0); x++) {
                if (result.get(x, y)) {
                    bitmap.setPixel(x, y, BLACK);
                } else {
                    bitmap.setPixel(x, y, WHITE);
                }
            }
        }


        return bitmap;
    }

    /**
     * 生成条形码下的编号图片
     */
    private Bitmap creatCodeBitmap(String contents, int width, int height, Context context) {
        // The text is rendered by laying out a detached TextView: it is measured with UNSPECIFIED
        // specs so it takes its wanted size, laid out at that size, and then drawn into its
        // drawing cache, which is returned.
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        return tv.getDrawingCache();

    }

    /**
     * 将条形码图片和文本结合
     */
    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second,
                                          PointF fromPoint) {
        // Returns null if any input is missing. The canvas is first plus second wide plus a 20 px
        // margin, and first plus second tall; e.g. a 300x100 first and a 340x40 second give
        // 660x140.
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        int marginW = 20;
        // ARGB_4444 stores 4 bits per channel, half the memory of ARGB_8888.
        Bitmap newBitmap = Bitmap.createBitmap(first.getWidth() + second.getWidth() + marginW, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, marginW, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }


    /**
     * 旋转图片
     *
     * @param bitmap 需要旋转的图片
     * @param degree 旋转的角度
     * @return 旋转后的图片
     */
    private Bitmap adjustPhotoRotation(Bitmap bitmap, int degree) {
        // Rotates about the bitmap's centre, then shifts the result so it lands inside a canvas
        // with width and height swapped. Only 90 is passed in this class.
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, (float) bitmap.getWidth() / 2,
                (float) bitmap.getHeight() / 2);

        // Worked example for degree 90 and a 300x100 bitmap: rotating about (150, 50) leaves a
        // translation of (200, -100). postTranslate then adds (100 - 200, 0 + 100), giving (100,
        // 0), so (x, y) maps to (100 - y, x) and fills the 100x300 canvas.
        float translateX, translateY;
        if (degree == 90) {
            translateX = bitmap.getHeight();
            translateY = 0;
        } else {
            translateX = bitmap.getHeight();
            translateY = bitmap.getWidth();
        }

        float[] values = new float[9];
        matrix.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];

        matrix.postTranslate(translateX - x1, translateY - y1);

        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getHeight(),
                bitmap.getWidth(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);
        return canvasBitmap;
    }

    /**
     * Returns a new bitmap 1.5 times larger in each direction; filter = true applies bilinear
     * filtering while scaling.
     */
    private Bitmap big(Bitmap b) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1.5f);//放大1.5倍
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }
}
