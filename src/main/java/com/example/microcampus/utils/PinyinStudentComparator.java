/*
 * Orders Hierarchy entries by their first-character key for list display. Null entries sort after
 * non-null ones, and entries with an empty key sort after those that have one. "@" keys come
 * first, "#" keys come last, and all other keys compare as plain strings.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import com.example.microcampus.entity.Hierarchy;

import java.util.Comparator;

/**
 * 按照拼音顺序排序
 */
public class PinyinStudentComparator implements Comparator<Hierarchy> {

    private final String TAG = PinyinStudentComparator.class.getSimpleName();

    public PinyinStudentComparator() {

    }

    @Override
    public int compare(Hierarchy o1, Hierarchy o2) {
        // Two nulls are equal; a single null returns 1 when it is o1, which moves it toward the
        // end.
        if (o1 == null || o2 == null)
            return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
        if (!TextUtils.isEmpty(o1.getFirstChar()) && !TextUtils.isEmpty(o2.getFirstChar())) {
            /*
             * "@" 排在最前，"#" 排在最后
             */
            if (o1.getFirstChar().equals(o2.getFirstChar()))
                return 0;
            // This runs after the equality check, so "@" against "@" returns 0 rather than -1.
            if (o1.getFirstChar().equals("@") || o2.getFirstChar().equals("#"))
                return -1;
            else if (o1.getFirstChar().equals("#") || o2.getFirstChar().equals("@"))
                return 1;
            else
                return o1.getFirstChar().compareTo(o2.getFirstChar());
        } else {
            /*
             * 首字符为空时排在最后
             */
            return Boolean.compare(TextUtils.isEmpty(o1.getFirstChar()), TextUtils.isEmpty(o2.getFirstChar()));
        }

    }
}
