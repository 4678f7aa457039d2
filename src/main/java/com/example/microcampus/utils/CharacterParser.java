/*
 * Turns Chinese text into pinyin one character at a time through pinyin4j. A single lazily built
 * instance holds the output format; it is set once in the constructor and only read afterwards, so
 * every caller shares the same settings.
 */
package com.example.microcampus.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音, for sorting and indexing names.
 */
public class CharacterParser {
    private static CharacterParser characterParser;
    /**
     * WITHOUT_TONE returns readings as "zhang" rather than "zhang1", and LOWERCASE keeps sorting
     * from being split by case.
     */
    private final HanyuPinyinOutputFormat format;

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * The pinyin of every Chinese character in text (the first reading of a character with
     * several), other characters kept as they are. "张三a" gives "zhangsana".
     */
    public String getSelling(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            // Code points up to 128 skip the lookup and are copied unchanged, which keeps Latin
            // letters and digits as they are.
            if (c > 128) {
                try {
                    // Non-Chinese characters give null here, so they are copied as well.
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (pinyin != null && pinyin.length > 0) {
                builder.append(pinyin[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
