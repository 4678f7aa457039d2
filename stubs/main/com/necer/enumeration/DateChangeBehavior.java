// Stand-in for com.necer calendar (not served by any registry): why the calendar's date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The calendar was first shown with its initialize date (today). */
    INITIALIZE,
    /** The user turned to another page. */
    PAGE,
    /** The user tapped a day. */
    CLICK
}
