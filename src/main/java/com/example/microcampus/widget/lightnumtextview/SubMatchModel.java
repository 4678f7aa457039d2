/*
 * Holds the start (inclusive) and end (exclusive) indexes of one matched span of text.
 */
package com.example.microcampus.widget.lightnumtextview;

/**
 * 文本中一段正则匹配的位置：start 为起始下标（含），end 为结束下标（不含），可直接用于 setSpan。
 */
public class SubMatchModel {

    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
