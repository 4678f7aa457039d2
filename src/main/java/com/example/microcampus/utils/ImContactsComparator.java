/*
 * Orders contacts by the uppercase initial that PinYinUtils.getFirstChar returns for their names,
 * placing names whose initial is "#" after all lettered ones.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import com.example.microcampus.entity.ImContactsEntity;

import java.util.Comparator;

public class ImContactsComparator implements Comparator<ImContactsEntity> {

    @Override
    public int compare(ImContactsEntity o1, ImContactsEntity o2) {

        // A null contact or empty name on either side compares as 0. Only initials are compared,
        // so "Li" and "Lu" are equal. Example: "张三" gives Z and "Li" gives L, so Li sorts first.
        if(o1 != null && o2 != null && !TextUtils.isEmpty(o1.getName()) && !TextUtils.isEmpty(o2.getName())){
            String p1 = PinYinUtils.getFirstChar(o1.getName());
            String p2 = PinYinUtils.getFirstChar(o2.getName());
            // 判断若果不是A-Z的，则往后排
            if(p1.equals("#")){
                return p2.equals("#") ? 0 : 1;
            } else if(p2.equals("#")){
                return -1;
            } else {
                // 根据 ascii值进行排序
                return p1.compareTo(p2);
            }
        }
        return 0;
    }

}
