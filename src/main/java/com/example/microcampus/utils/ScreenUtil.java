/*
 * Static helpers for screen and device queries and for window styling. Most read from
 * App.getContext(), so they need the application context but no Activity. The methods that read or
 * change a specific window take an Activity. Sizes are in pixels; dp2px and sp2px convert from
 * scalable units, and isOverFlowed builds on getScreenWidth and dp2px.
 */
package com.example.microcampus.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.example.microcampus.App;

import java.lang.reflect.Field;

public class ScreenUtil {

    /**
     * 获取屏幕的宽度像素
     *
     * @return
     */
    public static int getScreenWidth() {
        // getMetrics gives the size available to the app, which can be smaller than the physical
        // screen when system bars take space. hasSoftKeys compares this value to getRealMetrics.
        WindowManager windowManager = (WindowManager) App.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高度像素
     *
     * @return
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) App.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        final float scale = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10.3dp at
        // density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        // Uses scaledDensity, so the result follows the user's font size setting as well as screen
        // density.
        final float scale = App.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    //整数值的double去除.0
    public static String doubleTrans(double num) {
        // Whole numbers print without a fraction: 3.0 gives "3", while 3.5 gives "3.5".
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    //    获取手机标识
    public static String getimei() {
        // "-1" is the value returned when READ_PHONE_STATE is not granted below Android Q.
        String deviceId = "-1";
        TelephonyManager telephonyManager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Below Android Q the id comes from TelephonyManager after a permission check. From Q on,
        // it is read as a settings string under the ANDROID_ID key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(App.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                //检测权限失败了
                return "-1";
            } else {
                //检测权限成功了
                deviceId = telephonyManager.getDeviceId();
            }
        } else {
            //Android Q及以上改用ANDROID_ID
            deviceId = Settings.System.getString(App.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    //    获取手机型号
    public static String getmtype() {
        return android.os.Build.MODEL; //手机型号
    }

    //    获取手机系统版本号
    public static String getVersion() {
        return android.os.Build.VERSION.RELEASE; // 系统版本号
    }


    /**
     * 获取应用版本名
     */
    public static String getAppVersionName(Context context) {
        // Returns "" if the package lookup throws.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is where content starts below the status bar. It reads 0
        // before layout or when the bar is hidden, and that case uses the reflection fallback.
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            return getStatusBarHeightByReflection(context);
        }
        return statusBarHeight;
    }

    /**
     * 通过反射的方式获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeightByReflection(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // 38 is the result whenever any reflection step fails.
        int x = 0, statusBarHeight = 38;
        try {
            // Reads the framework's internal dimen id for status_bar_height by reflection, then
            // resolves it to pixels through the given context's resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * 获取虚拟导航栏的高度
     *
     * @return
     */
    public static int getNavigationBarHeight() {
        Resources resources = App.getContext().getResources();
        // Looks up the platform dimen by name. If it is absent the id is 0, and
        // getDimensionPixelSize then throws.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 判断该设备是否有navigation bar
     *
     * @param activity
     * @return
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        // 通过判断设备是否有菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity)
                .hasPermanentMenuKey();
        KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Only the permanent menu key decides the result: a device without one is reported as
        // having a navigation bar.
        return !hasMenuKey;
    }


    /**
     * 判断当前手机有没有虚拟按键
     *
     * @return
     */
    public static boolean hasSoftKeys() {
        boolean hasSoftwareKeys = false;

        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // A gap in either dimension between the real size and the usable size counts as on-screen
        // keys. For example, a real height of 2340 against a usable height of 2214 gives true.
        hasSoftwareKeys = realWidth - displayWidth > 0 ||
                realHeight - displayHeight > 0;

        return hasSoftwareKeys;
    }


    /**
     * 获取当前主题的主色
     *
     * @param context App / Activity / Service
     * @return color
     */
    public static int fetchContextColor(Context context, int androidAttribute) {
        TypedArray a = context.obtainStyledAttributes(new TypedValue().data, new int[]{androidAttribute});
        // Falls back to 0 when the attribute does not resolve to a color.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * @Title: isOverFlowed
     * tool
     * TextView是否会打点
     * @return: boolean
     */
    public static boolean isOverFlowed(TextView text) {
        // The available width is the screen width minus 20dp, not the TextView's own width. The
        // text is measured as a single line with the view's paint.
        float textWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20);
        return text != null && text.getPaint().measureText(text.getText().toString()) > textWidth;
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness
     */

    public static void setLight(Activity context, int brightness) {
        WindowManager.LayoutParams localLayoutParams = context.getWindow().getAttributes();
        // Maps 0–255 onto the 0–1 range used by screenBrightness: 255 gives 1.0, and 128 gives
        // about 0.502. Only this window's brightness changes.
        float f = Float.valueOf(brightness) * (1.0F / 255.0F);
        localLayoutParams.screenBrightness = f;
        context.getWindow().setAttributes(localLayoutParams);
    }

    //全屏 透明状态栏
    public static void fullScreen(Activity activity) {
        // Below KitKat nothing changes. On Lollipop and later, content is laid out under a
        // transparent status bar; on KitKat the status bar is only made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    //view 变灰
    public static void setGray(View view) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every color gray. Drawing through this paint on a hardware layer
        // filters the whole view, including its children.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));

        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
