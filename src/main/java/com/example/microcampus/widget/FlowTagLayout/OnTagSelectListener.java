/*
 * Callback that FlowTagLayout invokes after every tag toggle in a selectable mode.
 */
package com.example.microcampus.widget.FlowTagLayout;

import java.util.List;

/**
 * 标签选中变化的回调，selectedList 为当前全部选中标签的位置（从小到大）。
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
