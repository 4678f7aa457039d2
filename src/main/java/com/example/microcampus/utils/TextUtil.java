/*
 * String helpers for input filtering, validation, time display, number abbreviation and styled
 * text. The three timestamp formatters share one rule: a 10-character stamp is treated as seconds
 * and multiplied by 1000, any other length as milliseconds, and any parse failure returns "".
 * getBellTime uses oneDayMill to detect yesterday. The span builders style parts of the text with
 * TextAppearanceSpan and app styles.
 */
package com.example.microcampus.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * 设置屏蔽Emoji过滤器
     *
     * @param et
     */
    public static void setEmojiFilter(EditText et) {
        // Replaces any filters already set on the EditText with this single filter.
        et.setFilters(new InputFilter[]{new InputFilter() {
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // If any character of the typed or pasted text matches the pattern, the whole
                // inserted piece is dropped by returning "". Returning null keeps the input
                // unchanged.
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }


    /**
     * 判断密码格式
     *
     * @param str
     * @return
     */
    public static boolean isPasswordType(String str) {

        // Accepts 6 to 18 digits, ASCII letters or underscores; str must not be null.
        String regex = "^[0-9a-zA-Z_]{6,18}$";

        return str.matches(regex);
    }

    /**
     * 去除换行、制表符、空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* already covers tab, CR and LF, so all whitespace is removed; null input yields
            // "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String replaceToBlank(String input, String regex) {
        String result = "";
        if (input != null) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(input);
            // Each regex match becomes CRLF, then at most one trailing CRLF is cut. For example,
            // "a<br>" with the regex "<br>" becomes "a\r\n" and then "a".
            result = m.replaceAll("\r\n");
        }
        // 防止出现多余的换行
        if (result.length() >= 2 && result.substring(result.length() - 2, result.length()).equals("\r\n")) {
            result = result.substring(0, result.length() - 2);
        }
        return result;
    }


    /**
     * @Title: getSelf_ID
     * @Description: 获取self ID
     * @return: String
     */
    public static String getSelf_ID(Hierarchy hierarchyListBean) {
        // Returns "0" for a null entry or an empty id. Otherwise it joins sel_level, id, s_kbn and
        // t_kbn with "-".
        if (hierarchyListBean == null || TextUtils.isEmpty(hierarchyListBean.getId()))
            return "0";

        return hierarchyListBean.getSel_level() + "-" + hierarchyListBean.getId() + "-" + hierarchyListBean.getS_kbn() + "-" + hierarchyListBean.getT_kbn();
    }

    /**
     * 转换为K或W
     *
     * @param num
     * @return
     */
    public static String getNumToK(int num) {
        // Numbers below 1000 print as they are, and 1500 gives "1.5K". From 10000 up the divisor
        // is 10000, so 25000 gives "2.5W". One decimal is kept, so 9999 formats as "10.0K".
        if (num < 1000)
            return "" + num;
        else if (num >= 1000 && num < 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
            return decimalFormat.format(num / 1000.0) + "K";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
            return decimalFormat.format(num / 10000.0) + "W";
        }
    }

    /**
     * Milliseconds in 24 hours, 86,400,000. The int product fits before it is widened to long.
     */
    public static final long oneDayMill = 1000 * 60 * 60 * 24;

    /**
     * 是否是office文档
     *
     * @param doc_url
     * @return
     */
    public static boolean isOffice(String doc_url) {
        // Requires an http or https prefix and one of the listed endings. The ending is matched as
        // a suffix of the whole URL with no dot required, and the match is case-sensitive. doc_url
        // must not be null.
        String regex = "^https?://.*(docx|doc|docm|xlsx|xlsm|xls|pptx|pptm)$";

        return doc_url.matches(regex);                        //http:// 正则表达式判断
    }

    /**
     * 是否是txt文档
     *
     * @param doc_url
     * @return
     */
    public static boolean isTxt(String doc_url) {
        String regex = "^https?://.*(txt)$";

        return doc_url.matches(regex);                        //http:// 正则表达式判断
    }

    /**
     * 是否是pdf文档
     *
     * @param doc_url
     * @return
     */
    public static boolean isPdf(String doc_url) {
        String regex = "^https?://.*(pdf)$";

        return doc_url.matches(regex);                        //http:// 正则表达式判断
    }

    public static String getTimeWithStamp(String stamp) {
        if (!TextUtils.isEmpty(stamp)) {
            long time;

            try {
                // A 10-character stamp counts as seconds; other lengths are already milliseconds.
                if (stamp.length() == 10)
                    time = Long.parseLong(stamp) * 1000;
                else
                    time = Long.parseLong(stamp);

                // Formats in the device's default time zone and locale.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                return s.format(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    public static String getTimeDetailWithStamp(String stamp) {
        if (!TextUtils.isEmpty(stamp)) {
            long time;

            try {
                if (stamp.length() == 10)
                    time = Long.parseLong(stamp) * 1000;
                else
                    time = Long.parseLong(stamp);

                SimpleDateFormat s = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                return s.format(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }


    public static String getBellTime(Context context, String stamp) {
        if (!TextUtils.isEmpty(stamp) ) {
            long time;

            try {
                // Uses the same seconds-or-milliseconds rule as the other stamp formatters.
                if (stamp.length() == 10) {
                    time = Long.parseLong(stamp) * 1000;
                } else {
                    time = Long.parseLong(stamp);
                }

                SimpleDateFormat hour_min =new SimpleDateFormat("HH:mm");
                SimpleDateFormat date_year = new SimpleDateFormat("yyyy-MM-dd");
                //是否是当天 显示时间
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int day = now.get(Calendar.DAY_OF_YEAR);
                Calendar past = Calendar.getInstance();
                past.setTimeInMillis(time);
                int y = past.get(Calendar.YEAR);
                int d = past.get(Calendar.DAY_OF_YEAR);

                //同一天
                if (year == y && day == d) {
                    Date date = new Date(time);

                    return hour_min.format(date);
                }
                //否则的话，判断是否是昨天
                Calendar calendar1 = Calendar.getInstance();
                // If shifting the stamp forward one day lands on today, the stamp was yesterday.
                // The year is compared after the shift, so this also works across a year boundary.
                calendar1.setTimeInMillis(time + oneDayMill);
                y = calendar1.get(Calendar.YEAR);
                d = calendar1.get(Calendar.DAY_OF_YEAR);

                if (year == y && day == d)
                    return context.getString(R.string.yestoday);

                // Anything older than yesterday, or in the future, shows the full date.
                return date_year.format(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 价格格式
     *
     * @param context
     * @param price
     */
    public static SpannableString getPriceString(Context context, String price) {
        SpannableString span = new SpannableString("￥" + price);

        if (price.contains(".")) {
            // decimal is the span index just past the dot. For "12.50" the span text is "￥12.50"
            // and the dot is at price index 2, so decimal is 4. price2 styles "￥", price1 styles
            // "12.", and price2 styles "50". Span indices are price indices plus 1 because of the
            // leading symbol.
            int decimal = price.lastIndexOf(".") + 1 + 1;

            span.setSpan(new TextAppearanceSpan(context, R.style.price2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.price1), 1, decimal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.price2), decimal, price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new TextAppearanceSpan(context, R.style.price2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.price1), 1, price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * 综合列表中两个不同的数字
     *
     * @param num1
     * @param num2
     * @return
     */
    public static SpannableString getSpannableNum(Context context, String num1, String num2) {
        SpannableString spannableString = new SpannableString(num1 + "/" + num2);

        // num1 gets numStyle1, while the "/" and num2 get numStyle2.
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.numStyle1), 0, num1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.numStyle2), num1.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;
    }


    /**
     * 判断一个字符串是否都为数字
     */
    public static boolean isNumeric(String str) {
        // An empty string returns true. Character.isDigit also accepts non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void copyClipboard(Context mActivity, String content) {
        ClipboardManager mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and holds the text as plain text, replacing the current clip.
        ClipData mClipData = ClipData.newPlainText(null, content);
        mClipboardManager.setPrimaryClip(mClipData);
    }
}
