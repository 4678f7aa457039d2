/*
 * Describes a guide hint that Guide.show turns into a view. createView is called with the activity
 * on every show, and the placement and horizontal gravity decide the hint's layout params around
 * the highlighted area.
 */
package com.example.microcampus.component;

import android.content.Context;
import android.view.View;

/**
 * One hint of a guide step: the view shown on the dimmed screen and where it goes relative to the
 * highlighted view.
 */
public interface Component {
    /** Below the highlighted view. */
    int PLACE_BELOW = 0;
    /** Above the highlighted view. */
    int PLACE_ABOVE = 1;
    /** In the middle of the screen, e.g. when the step highlights nothing. */
    int PLACE_CENTER = 2;

    View createView(Context context);

    /** PLACE_BELOW, PLACE_ABOVE or PLACE_CENTER. */
    int getPlacement();

    /** Horizontal side the hint lines up with: Gravity.START or Gravity.END. */
    int getHorizontalGravity();
}
