/*
 * Immutable pair of a string and the colour int that SimplifySpanBuild applies to it as a
 * foreground span.
 */
package com.example.microcampus.widget.simplifyspan.unit;

/**
 * 一段带颜色的文字，交给 SimplifySpanBuild.append 拼接。
 */
public class SpecialTextUnit {

    private final String text;
    private final int textColor;

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
