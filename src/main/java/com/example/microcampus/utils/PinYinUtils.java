/*
 * Converts Chinese text to pinyin with pinyin4j. getPinYin spells out a whole string, and
 * getFirstChar returns the uppercase initial that ImContactsComparator sorts by. Both return "#"
 * for text they cannot turn into a Latin letter.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    /**
     * 获取拼音
     * @param src
     * @return
     */
    public static String getPinYin(String src) {
        // Empty input gives "#", and so does any non-Chinese character; the whole result becomes
        // "#" rather than a partial spelling.
        if (TextUtils.isEmpty(src)) {
            return "#";
        }
        char[] chars = src.toCharArray();
        StringBuilder builder = new StringBuilder();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 不加声调
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // 大写
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // Each character adds its first listed reading in uppercase without tone. Example: "张 三"
        // skips the space and gives ZHANGSAN.
        for (char c : chars) {
            // 过滤空格
            if (Character.isWhitespace(c)){
                continue;
            }
            // ASCII 字符,不是中文
            if(c <= 128 && c >= -127){
                return "#";
            }
            //是拼音，则存入builder
            try {
                String[] stringArray = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // 没有读音的字符，不是中文
                if (stringArray == null || stringArray.length == 0) {
                    return "#";
                }
                builder.append(stringArray[0]);
            } catch (BadHanyuPinyinOutputFormatCombination combination) {
                // A format error is swallowed, so that character adds nothing and the loop
                // continues.
                combination.getMessage();
            }
        }
        return builder.toString();
    }

    /**
     * 获取拼音首字母
     *
     * @param str
     * @return
     */
    public static String getFirstChar(String str) {
        String firstChar = "#";
        try {
            if (!TextUtils.isEmpty(str)) {
                char c = str.charAt(0);
                String first = String.valueOf(c);
                if (first.matches("^[a-zA-Z]$")) {
                    firstChar = first.toUpperCase();
                } else if (first.matches("^[\\u4e00-\\u9fa5]$")) {
                    // The first reading supplies the initial; for example, 张 gives Z. Any
                    // exception here, such as a null reading array, leaves "#", because firstChar
                    // is assigned only after the lookup succeeds.
                    String[] st = PinyinHelper.toHanyuPinyinStringArray(c);
                    String s = String.valueOf(st[0].charAt(0));
                    firstChar = s.toUpperCase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("getFirstChar",e.getMessage());
        }
        // Every result is logged through LogUtil, which prints only while Constants.DEBUG is true.
        LogUtil.e("getFirstChar","firstChar: " + firstChar);
        return firstChar;
    }
}
