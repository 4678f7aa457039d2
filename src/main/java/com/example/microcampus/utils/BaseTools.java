/*
 * Stateless static helpers that screens call directly; nothing is shared but the two constant
 * tables. The date helpers go through a few private steps. parseDate turns picker text into a Date
 * by trying DATE_PATTERNS, and secondsToDate turns server seconds into one. formatSeconds and
 * toSeconds convert in the two directions, while startOfDay and daysFromToday handle day
 * comparisons. Everything works in the device's default time zone, so the same seconds text can
 * show as another day on a device set elsewhere. Bad date input never throws; it gives "", 0,
 * false or Integer.MIN_VALUE instead.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: network and GPS state, the soft keyboard, and the date conversions.
 *
 * The server sends times as seconds since the epoch in a string ("SS" in the names below); the
 * GetSSto* methods turn such a string into display text and give "" for an empty or non-numeric
 * one. The pickers give "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" text; the dataTo* methods turn that
 * back into seconds for the server.
 */
public class BaseTools {

    /**
     * Tried in order, longer patterns first for each separator. Text whose time part is invalid,
     * such as hour 25, falls through to the date-only pattern, where parseDate's full-length check
     * rejects it instead of reading it as midnight.
     */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; Calendar counts Sunday as 1, so the table starts
     * with Sunday.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---------------- 网络 / 定位 ----------------

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Reports only that a network link is up, not that the server can be reached; with no
        // active network the info is null and the result false.
        return info != null && info.isConnected();
    }

    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: a device with only network location on still gives true.
        return gps || network;
    }

    public static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String lower = url.trim().toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    // ---------------- 软键盘 ----------------

    /**
     * 关闭软键盘
     */
    public static void closeKeyBord(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused there is no focused view's token, so the decor view's window token
        // is used to close the keyboard for the whole window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 关闭输入框的软键盘
     */
    public static void closeKeyBord(EditText editText, Activity activity) {
        if (editText == null || activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 打开软键盘
     */
    public static void openKeyBord(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already up hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * The keyboard counts as shown when it covers more than a third of the window.
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) return false;
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // With a decor height of 1920 the limit is 1920 * 2 / 3 = 1280, so a visible frame ending
        // at 1100 counts as shown. A height of 0, before layout, always gives false.
        return screenHeight > 0 && screenHeight * 2 / 3 > rect.bottom;
    }

    // ---------------- 日期 ----------------

    /**
     * Parses picker or server date text in one of DATE_PATTERNS; the whole text must match.
     */
    private static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) return null;
        String value = text.trim();
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient, so a month of 13 or a 30th of February is rejected instead of being
            // rolled forward.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            // Parsing with a ParsePosition stops at the first unmatched character instead of
            // throwing; comparing the index with the length rejects text with leftovers.
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Seconds text to a Date; null when empty or not a number.
     */
    private static Date secondsToDate(String seconds) {
        if (TextUtils.isEmpty(seconds)) return null;
        try {
            // Seconds times 1000 as a long; a value with a fraction such as "12.5" fails parseLong
            // and gives null.
            return new Date(Long.parseLong(seconds.trim()) * 1000L);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String formatSeconds(String seconds, String pattern) {
        Date date = secondsToDate(seconds);
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Date text to seconds text; "" when the text does not parse.
     */
    private static String toSeconds(String text) {
        Date date = parseDate(text);
        // Integer division drops the milliseconds. Parsed fields are local time, so a date-only
        // text gives the seconds of local midnight.
        return date == null ? "" : String.valueOf(date.getTime() / 1000L);
    }

    /**
     * Clears the time fields in the default time zone; each call returns a fresh Calendar, so
     * callers can change it freely.
     */
    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Whole days from today to date: 0 today, 1 tomorrow, -1 yesterday.
     */
    private static int daysFromToday(Date date) {
        long today = startOfDay(new Date()).getTimeInMillis();
        long day = startOfDay(date).getTimeInMillis();
        // Rounding instead of truncating absorbs the 23- or 25-hour days of a daylight-saving
        // change: 23 hours give about 0.96, which rounds to 1 day instead of 0.
        return (int) Math.round((day - today) / (24d * 60 * 60 * 1000));
    }

    public static String GetSStoYMD(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /**
     * Gives exactly what GetSStoYMD gives.
     */
    public static String GetSStoDate(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    public static String GetSStoYMDSlash(String seconds) {
        return formatSeconds(seconds, "yyyy/MM/dd");
    }

    /**
     * Gives exactly what GetSStoYMDSlash gives.
     */
    public static String GetSStoDateSlash(String seconds) {
        return formatSeconds(seconds, "yyyy/MM/dd");
    }

    public static String GetSStoYMDTH(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String GetSStoYMDTHSlash(String seconds) {
        return formatSeconds(seconds, "yyyy/MM/dd HH:mm");
    }

    public static String GetSStoYMDHS(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String GetSStoYM(String seconds) {
        return formatSeconds(seconds, "yyyy-MM");
    }

    public static String GetSStoMD(String seconds) {
        return formatSeconds(seconds, "MM-dd");
    }

    public static String GetSStoMD1(String seconds) {
        // MM and dd pad to two digits, so the 7th of March shows as 03月07日.
        return formatSeconds(seconds, "MM月dd日");
    }

    public static String GetSStoMDSlash(String seconds) {
        return formatSeconds(seconds, "MM/dd");
    }

    public static String GetSStoMDTH(String seconds) {
        return formatSeconds(seconds, "MM-dd HH:mm");
    }

    public static String GetSStoMDHMSlash(String seconds) {
        return formatSeconds(seconds, "MM/dd HH:mm");
    }

    /**
     * HH is the 24-hour clock, so an afternoon time shows as 14:05, not 02:05.
     */
    public static String GetSStoHM(String seconds) {
        return formatSeconds(seconds, "HH:mm");
    }

    public static String GetSStoStrDate(String seconds) {
        return formatSeconds(seconds, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * "yyyyMMdd" (as birth dates are stored) to "yyyy-MM-dd"; other text is returned as given.
     */
    public static String GetYMDFormat(String yyyyMMdd) {
        // Only the length is checked, so any 8 characters are split 4-2-2 without a test for
        // digits; null gives "" rather than null.
        if (TextUtils.isEmpty(yyyyMMdd) || yyyyMMdd.length() != 8) {
            return yyyyMMdd == null ? "" : yyyyMMdd;
        }
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6, 8);
    }

    /**
     * 星期几, from seconds text
     */
    public static String GetWeek(String seconds) {
        Date date = secondsToDate(seconds);
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 to 7, so minus one always lands inside WEEKS.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当前年份, e.g. "2024"
     */
    public static String GetYY() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Days from today to a date text: 0 today, 1 tomorrow, -1 yesterday. Text that does not parse
     * gives Integer.MIN_VALUE.
     */
    public static int IsToday(String day) {
        // Integer.MIN_VALUE is negative, so a caller that reads a result below 0 as a past day
        // must test for it first.
        Date date = parseDate(day);
        if (date == null) return Integer.MIN_VALUE;
        return daysFromToday(date);
    }

    /**
     * As IsToday, for seconds text.
     */
    public static int IsTodayWithStamp(String seconds) {
        // The day is judged in the device's time zone.
        Date date = secondsToDate(seconds);
        if (date == null) return Integer.MIN_VALUE;
        return daysFromToday(date);
    }

    /**
     * True when the date text is today or later.
     */
    public static boolean TodayString(String text) {
        Date date = parseDate(text);
        // Only the day is compared, so a time earlier today still gives true; past dates and
        // unparseable text give false.
        return date != null && daysFromToday(date) >= 0;
    }

    /**
     * True when start is not after end. Text that does not parse gives false.
     */
    public static boolean TimeCompare(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        if (startDate == null || endDate == null) return false;
        // Equal times give true here, while TimeCompares gives false for them.
        return !startDate.after(endDate);
    }

    /**
     * True when start is strictly before end, so the range is not empty.
     */
    public static boolean TimeCompares(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        if (startDate == null || endDate == null) return false;
        return startDate.before(endDate);
    }

    /**
     * Length of a range in days, to one decimal place, e.g. 36 hours give "1.5".
     */
    public static String formatTime(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        if (startDate == null || endDate == null) return "";
        // End before start gives a negative result; 48 hours give 2.0, which stripTrailingZeros
        // turns into "2".
        double days = (endDate.getTime() - startDate.getTime()) / (24d * 60 * 60 * 1000);
        return new BigDecimal(days).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd") text to seconds text.
     */
    public static String dataToString(String text) {
        return toSeconds(text);
    }

    /**
     * A day text ("yyyy-MM-dd") to the seconds of its start.
     */
    public static String dataToStringDay(String day) {
        // No separate day-start step is needed, since a date-only text already parses as local
        // midnight.
        return toSeconds(day);
    }

    /**
     * "yyyy-MM-dd" text to seconds text.
     */
    public static String dataYMDToString(String text) {
        return toSeconds(text);
    }

    /**
     * "yyyy-MM-dd" text to seconds text.
     */
    public static String YMDToString(String text) {
        return toSeconds(text);
    }

    /**
     * Seconds of the start of today.
     */
    public static long YMDToString() {
        // The same value dataToStringDay gives for today's date text, but as a long.
        return startOfDay(new Date()).getTimeInMillis() / 1000L;
    }

    /**
     * Date text to milliseconds; 0 when it does not parse.
     */
    public static long dataToLong(String text) {
        Date date = parseDate(text);
        // Milliseconds here, unlike the seconds text of the dataTo* methods; 0 is the failure
        // value.
        return date == null ? 0L : date.getTime();
    }

    /**
     * 当前时间, in seconds
     */
    public static long getNowTime() {
        // Integer division rounds down to whole seconds.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * The date day days before d.
     */
    public static Date getDateBefore(Date d, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // A negative day moves forward instead; Calendar.add carries across month and year ends,
        // so 3 days before the 2nd of a month lands in the month before.
        calendar.add(Calendar.DATE, -day);
        return calendar.getTime();
    }

    // ---------------- 通讯录 ----------------

    /**
     * Name and first phone number of a contact picked from the address book; "" for what is not
     * found.
     */
    public static String[] getPhoneContacts(Activity activity, Uri uri) {
        // Starts as two empty strings so callers always get a two-element array, even when nothing
        // is found.
        String[] contact = new String[]{"", ""};
        if (activity == null || uri == null) return contact;
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                    null, null, null);
            // uri is the picked contact's row; an empty result leaves both fields "".
            if (cursor == null || !cursor.moveToFirst()) return contact;
            String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            contact[0] = name == null ? "" : name;
            // Closed here because the variable is reused for the phone query, and the finally
            // block only sees the last cursor.
            cursor.close();
            // Phone rows are matched by the contact's _ID and only the first row is read, so a
            // contact with several numbers gives whichever row the provider returns first.
            cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            if (cursor != null && cursor.moveToFirst()) {
                String phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Numbers are stored as typed, e.g. "138 0013 8000"; the form wants the digits.
                contact[1] = phone == null ? "" : phone.replace(" ", "").replace("-", "");
            }
        } catch (Exception e) {
            // Any failure, such as a refused contacts permission, is only printed; fields already
            // filled are kept.
            e.printStackTrace();
        } finally {
            // The isClosed check stops the first cursor from being closed twice when the phone
            // query throws before the variable is reassigned.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return contact;
    }

    // ---------------- 异常签到 ----------------

    /**
     * The record of a failed sign-in sent with SignIn.errorSignIn: where and when it happened, why
     * it failed, and on which device and app version.
     */
    public static String getSignErrorInfo(Context context, String longitude, String latitude, String msg) {
        JSONObject info = new JSONObject();
        info.put("longitude", longitude);
        info.put("latitude", latitude);
        info.put("msg", msg);
        // Seconds from getNowTime, not milliseconds.
        info.put("time", getNowTime());
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("system_version", Build.VERSION.RELEASE);
        String versionName = "";
        // versionName stays "" if the package lookup fails, so the record is still built.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.put("app_version", versionName);
        return info.toJSONString();
    }

    /**
     * Sends a failed sign-in in the background; its outcome is only logged.
     */
    public static void uploadSignErrorInfo(Context context, String info, int type, String id) {
        // Fire and forget: before() shows nothing and the result goes only to the log, so the
        // caller cannot tell whether the upload arrived.
        HttpPost.getStringData(context, ApiPresent.uploadErrorSignIn(info, type, id), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                LogUtil.e("uploadSignErrorInfo", "success: " + result);
            }

            @Override
            public void fail(String error) {
                LogUtil.e("uploadSignErrorInfo", "fail: " + error);
            }
        });
    }
}
