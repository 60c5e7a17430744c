/*
 * Two Calendars hold the chosen days, and two equal-width buttons show them in the device's date
 * style. Tapping a button opens a date dialog that changes that Calendar in place, pulls the other
 * end along when needed, then refreshes the buttons and notifies the listener. The server strings
 * are computed only when getFromDate or getToDate is called, by fixing the time of day on a copy.
 */
package com.taltator.flitrack.vts.widgets.daterange;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import listeners.DateChangeListener;

/**
 * The date-range bar at the top of the summary reports, declared in their layouts: a "from" and a
 * "to" day, each picked with a date dialog. The range runs from the start of the from day to the
 * end of the to day (today: until now); it starts as today. The listener is told each day picked.
 */
public class DateRangeSelectView extends LinearLayout {
    /** How the server takes the range's ends. */
    public static final String SERVER_FORMAT = "dd-MM-yyyy HH:mm:ss";

    /**
     * Both start at the current instant; the getters replace the time of day, so only the day part
     * counts.
     */
    private final Calendar from = Calendar.getInstance();
    private final Calendar to = Calendar.getInstance();
    private final Button fromButton;
    private final Button toButton;
    private DateChangeListener listener;

    public DateRangeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        fromButton = new Button(context);
        toButton = new Button(context);
        addView(fromButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(toButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fromButton.setOnClickListener(v -> pick(from));
        toButton.setOnClickListener(v -> pick(to));
        showRange();
    }

    public void setDateChangeListener(DateChangeListener listener) {
        this.listener = listener;
    }

    /** The start of the from day, as the server takes it. */
    public String getFromDate() {
        // Works on a copy so the stored day keeps its time; milliseconds are left as they are, but
        // the format has no field for them.
        Calendar start = (Calendar) from.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        return format(start.getTime());
    }

    /** The end of the to day, or now when that is today, as the server takes it. */
    public String getToDate() {
        // Worked case: for today at 15:30, 23:59:59 is still ahead, so now is returned; for any
        // earlier day, 23:59:59 is returned.
        Calendar end = (Calendar) to.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        Date now = new Date();
        return format(end.getTime().after(now) ? now : end.getTime());
    }

    private void pick(Calendar day) {
        new DatePickerDialog(getContext(), (picker, year, month, dayOfMonth) -> {
            // The month comes 0-based from the dialog, as Calendar expects; the time of day
            // already in the Calendar is kept.
            day.set(year, month, dayOfMonth);
            // A from day after the to day moves the other end along, so the range is never empty.
            if (from.after(to)) {
                (day == from ? to : from).setTime(day.getTime());
            }
            showRange();
            if (listener != null) {
                // Only the picked day is passed, and the other end may have moved too, so a
                // listener reads both getters to learn the range.
                listener.onDateChanged(day.getTime());
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showRange() {
        // The button text follows the device locale, unlike the fixed English server format.
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        fromButton.setText(shown.format(from.getTime()));
        toButton.setText(shown.format(to.getTime()));
    }

    /**
     * A new formatter on each call, so no formatter state is shared between calls.
     */
    private static String format(Date date) {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).format(date);
    }
}
