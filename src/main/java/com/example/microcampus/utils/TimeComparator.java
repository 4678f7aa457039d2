/*
 * Orders strings by their fourth "_"-separated segment compared as text; every string needs at
 * least four segments.
 */
package com.example.microcampus.utils;

import java.util.Comparator;

/**
 * 按照时间顺序排序
 */
public class TimeComparator implements Comparator<String> {


    /**
     * 根据以"_"分隔的第4段排序
     */
    @Override
    public int compare(String str_1, String str_2) {
        String s1[] = str_1.split("_");
        String s2[] = str_2.split("_");
        return s1[3].compareTo(s2[3]);
    }
}
