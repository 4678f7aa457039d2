/*
 * Lets one adapter treat rows of different kinds alike, since each row reports its own layout and
 * whether it can be clicked.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.view.View;

/**
 * 列表中的一行内容：提供数据、布局和绑定后的视图
 */
public interface RecyclerViewContent {

    Object getData();

    View getView(Context context, View convertView);

    boolean isClickAble();

    int getLayout();
}
