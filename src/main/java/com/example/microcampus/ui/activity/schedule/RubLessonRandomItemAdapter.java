/*
 * Displays recommended lessons exactly as the search-result adapter does, with no changes of its
 * own.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Context;

/**
 * 蹭课推荐列表：与搜索结果同样显示课程名，点击回调位置
 */
public class RubLessonRandomItemAdapter extends RubLessonSearchItemAdapter {

    public RubLessonRandomItemAdapter(Context ctx) {
        super(ctx);
    }
}
