/*
 * Stand-in for CalendarView by huanghaibin (com.haibin.calendarview): a month calendar usable in
 * XML that hands on to android.widget.CalendarView. Picking a day reports it to the
 * OnCalendarSelectListener (isClick true); scrollToCurrent() goes back to today and reports today
 * (isClick false). No custom XML attributes are read.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the calendar's range (android.widget.CalendarView's min/max date) was picked. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected: isClick true when the user picked it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final android.widget.CalendarView mCalendarView;
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCalendarView = new android.widget.CalendarView(context);
        addView(mCalendarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCalendarView.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                java.util.Calendar picked = java.util.Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                long millis = picked.getTimeInMillis();
                Calendar calendar = new Calendar(year, month + 1, dayOfMonth);
                if (mListener == null) {
                    return;
                }
                if (millis < startOfDay(view.getMinDate()) || millis > view.getMaxDate()) {
                    mListener.onCalendarOutOfRange(calendar);
                } else {
                    mListener.onCalendarSelect(calendar, true);
                }
            }
        });
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Today's day of the month. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Selects and shows today, and reports it to the listener as a selection with isClick false. */
    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCalendarView.setDate(today.getTimeInMillis(), true, true);
        if (mListener != null) {
            mListener.onCalendarSelect(new Calendar(today.get(java.util.Calendar.YEAR),
                    today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)), false);
        }
    }

    private static long startOfDay(long millis) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
