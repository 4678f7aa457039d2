/*
 * Static helpers shared by many pages, with no state of their own. The theme methods read the
 * stored colour through getThemeColor each time, so a new value shows on the next call. The rest
 * stand alone: keyboard hiding, wrapping server HTML for a web view, listing failed forward
 * recipients in a dialog, formatting times, finding regex matches for highlighting, checking
 * e-mail and ID card input, and turning picker uris into file paths through getDataColumn.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.lightnumtextview.SubMatchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Page helpers: theme colour, keyboard, rich-text web views, input checks and text matching.
 */
public class Utils {

    /**
     * The theme colour the server set (WelcomeActivity stores it), or the default one.
     */
    private static int getThemeColor(Context context) {
        // The stored value is a colour string; if Color.parseColor rejects it, the default
        // constant is used, so a bad stored value never crashes a page.
        String color = (String) GetData.get(context, Constants.APP_THEME_COLOR_KEY, Constants.APP_THEME_COLOR);
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor(Constants.APP_THEME_COLOR);
        }
    }

    /**
     * 标题栏等背景使用主题色
     */
    public static void setBgTheme(Context context, View view) {
        if (context == null || view == null) return;
        view.setBackgroundColor(getThemeColor(context));
    }

    /**
     * 文字使用主题色
     */
    public static void setTextViewTheme(Context context, TextView textView) {
        if (context == null || textView == null) return;
        textView.setTextColor(getThemeColor(context));
    }

    /**
     * 隐藏软键盘
     */
    public static void operateKeyboard(Context context) {
        // An Activity is needed to find the focused view; other contexts, and an activity with
        // nothing focused, leave the keyboard as it is.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (imm != null && view != null) {
            // With HIDE_NOT_ALWAYS the keyboard stays up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows server HTML in the page's web view, with pictures scaled to the view's width.
     */
    public static void showWebView(MyWebView webView, String content) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The content is wrapped in a full page whose viewport and style keep pictures within the
        // view's width and break long words; null content gives an empty body.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
        // With a null base URL, relative links and picture paths in the content have no site to
        // resolve against; only absolute addresses load.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Tells which recipients a forward did not reach.
     */
    public static void showForwardFailDialog(Activity activity, List<ImContactsEntity> hosList) {
        if (activity == null || activity.isFinishing() || hosList == null) return;
        // The heading is always shown, and only recipients whose isSendSuccess is false are added,
        // one name per line; the caller passes the whole recipient list.
        StringBuilder builder = new StringBuilder("以下联系人转发失败：");
        for (ImContactsEntity entity : hosList) {
            if (!entity.isSendSuccess()) {
                builder.append("\n").append(entity.getName());
            }
        }
        new TipsDialog(activity).showDialog("", builder.toString());
    }

    /**
     * 当前时间, e.g. "2024-03-05 14:30:00"
     */
    public static String DataFormat(long millis) {
        // Formats any millisecond time in the device's time zone; Locale.CHINA only fixes the
        // digits and symbols.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Pattern of the numbers (phone numbers and the like) highlighted in an address.
     */
    public static String getMatchNumberString() {
        return "\\d+";
    }

    /**
     * Start and end of every part of text that matches regularExp.
     */
    public static List<SubMatchModel> getMatchString(String text, String regularExp) {
        List<SubMatchModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(regularExp)) return list;
        // Each find resumes after the previous match, so matches never overlap; with "\\d+", "电话
        // 0571-8888" gives [3,7) and [8,12), with the end exclusive.
        Matcher matcher = Pattern.compile(regularExp).matcher(text);
        while (matcher.find()) {
            SubMatchModel model = new SubMatchModel();
            model.setStart(matcher.start());
            model.setEnd(matcher.end());
            list.add(model);
        }
        return list;
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;
        // Surrounding spaces are trimmed before matching, and the part after the last dot must be
        // at least two letters.
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email.trim());
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号校验: 18 places (17 digits and a check digit or X, with a real birth date and the
     * right check digit) or the old 15 digits.
     */
    public static boolean IDCardValidate(String idCard) {
        if (TextUtils.isEmpty(idCard)) return false;
        // Upper-casing lets a lower-case "x" check digit pass.
        String id = idCard.trim().toUpperCase(Locale.US);
        String birth;
        if (id.length() == 18) {
            if (!id.matches("^\\d{17}[0-9X]$")) return false;
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("^\\d{15}$")) return false;
            // A 15-digit number holds only a two-digit year, which is read as 19xx.
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 that a lenient parser would roll into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            Calendar min = Calendar.getInstance();
            min.set(1900, Calendar.JANUARY, 1);
            // The birth date must lie between 1900-01-01 and the present.
            if (date == null || date.after(new Date()) || date.before(min.getTime())) return false;
        } catch (Exception e) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            // Each of the first 17 digits is multiplied by its weight and the products are summed;
            // the sum mod 11 picks the expected last character, so a remainder of 2 requires 'X'.
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            return ID_CHECK_CODES[sum % 11] == id.charAt(17);
        }
        return true;
    }

    /**
     * File path of a picture picked through the system picker or a documents provider; null when
     * the provider does not give one.
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        // A file uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is resolved: "primary:DCIM/a.jpg" becomes the external
                // storage directory plus "/DCIM/a.jpg", and other volumes give null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself after the four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Any other id must be numeric to be looked up as a public download; a
                    // non-numeric id gives null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Ids look like "image:42": the prefix picks the media table and the number is
                // matched against _ID.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) return null;
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        // Other content uris, such as those from the gallery, are queried for their DATA column
        // directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Reads the DATA column of the first row. No row, a provider without that column, or any query
     * error gives null, and the cursor is always closed.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.MediaColumns.DATA;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
