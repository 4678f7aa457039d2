/*
 * Image grid adapter that starts with an empty list and gets its images later through setImgList,
 * which replaces the inherited list and refreshes the grid.
 */
package com.example.microcampus.ui.activity.washgold;

import com.example.microcampus.ui.activity.leave.LeaveImg2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼职、闲置详情中的图片宫格，点击放大查看（同 LeaveImg2Adapter，图片由 setImgList 给出）
 */
public class PanGridviewImgAdapter extends LeaveImg2Adapter {

    public PanGridviewImgAdapter() {
        super(new ArrayList<String>());
    }

    public void setImgList(List<String> imgList) {
        // Null becomes an empty list; a non-null list is kept by reference, not copied.
        this.list = imgList == null ? new ArrayList<String>() : imgList;
        notifyDataSetChanged();
    }
}
