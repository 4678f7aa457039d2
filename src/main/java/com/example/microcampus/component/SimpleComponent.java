/*
 * Gives every guide hint the same look. createView builds a TextView from the subclass's getText,
 * with white 16sp text and equal padding on all sides. Each subclass only chooses the text, the
 * placement and the horizontal gravity.
 */
package com.example.microcampus.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A hint made of one white line of text, as the guide steps of the people pickers use.
 */
abstract class SimpleComponent implements Component {

    /** The hint text. */
    abstract String getText();

    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        textView.setText(getText());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 12dp to pixels for the current screen: at density 2.0 this is 24 px, and the
        // cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
