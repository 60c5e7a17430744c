package com.taltator.flitrack.vts.widgets.daterange;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The date-range bar at the top of the summary reports, declared in their layouts.
 */
public class DateRangeSelectView extends LinearLayout {
    public DateRangeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
