// Stand-in for NCalendar's calendars (io.github.yannecer:ncalendar, not served): a month grid or a
// week row of day cells (Sunday first) drawn by the CalendarAdapter, with one checked date. A tap
// checks a date (turning the page if it lies outside it), a horizontal fling turns the page, and
// toWeek/toMonth switch the view; each change is told to the listeners. Dates outside the interval
// are not checked. Obfuscated names the code calls on Miui10Calendar: B = setDateInterval,
// C = toMonth, D = toWeek, z = notifyCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class BaseCalendar extends LinearLayout {
    private final GestureDetector gestures;
    private CalendarAdapter adapter;
    private CalendarState state = CalendarState.MONTH;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private boolean defaultCheckedFirstDate;
    private LocalDate start = new LocalDate(1901, 1, 1);
    private LocalDate end = new LocalDate(2099, 12, 31);
    private LocalDate pageDate = new LocalDate();
    private final List<LocalDate> checked = new ArrayList<>();
    private OnCalendarChangedListener changedListener;
    private OnCalendarStateChangedListener stateListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        checked.add(pageDate);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                turnPage(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
        notifyCalendar();
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_UNCHECKED) {
            checked.clear();
        }
        notifyCalendar();
    }

    public void setDefaultCheckedFirstDate(boolean firstDate) {
        defaultCheckedFirstDate = firstDate;
    }

    /** The dates that can be checked, as "yyyy-MM-dd". */
    public void setDateInterval(String startDate, String endDate) {
        start = LocalDate.parse(startDate);
        end = LocalDate.parse(endDate);
        if (pageDate.isBefore(start) || pageDate.isAfter(end)) {
            pageDate = pageDate.isBefore(start) ? start : end;
            checked.clear();
            checked.add(pageDate);
        }
        notifyCalendar();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
        post(() -> changed(DateChangeBehavior.INITIALIZE));
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        stateListener = listener;
    }

    public CalendarState getCalendarState() {
        return state;
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    private void setState(CalendarState newState) {
        if (state != newState) {
            state = newState;
            notifyCalendar();
            if (stateListener != null) {
                stateListener.onCalendarStateChange(newState);
            }
        }
    }

    /** Redraws every cell through the adapter. */
    public void notifyCalendar() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LocalDate first = firstShownDate();
        int rows = state == CalendarState.WEEK ? 1 : 6;
        LocalDate today = new LocalDate();
        for (int row = 0; row < rows; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                LocalDate date = first.plusDays(row * 7 + column);
                View cell = adapter.getCalendarItemView(getContext());
                if (date.equals(today)) {
                    adapter.onBindToadyView(cell, date, checked);
                } else if (state == CalendarState.WEEK || date.getMonthOfYear() == pageDate.getMonthOfYear()) {
                    adapter.onBindCurrentMonthOrWeekView(cell, date, checked);
                } else {
                    adapter.onBindLastOrNextMonthView(cell, date, checked);
                }
                cell.setOnClickListener(v -> click(date));
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The Sunday the shown page starts on. */
    private LocalDate firstShownDate() {
        LocalDate anchor = state == CalendarState.WEEK ? pageDate : pageDate.withDayOfMonth(1);
        return anchor.minusDays(anchor.getDayOfWeek() % 7);
    }

    private void click(LocalDate date) {
        if (date.isBefore(start) || date.isAfter(end)) {
            return;
        }
        boolean samePage = state == CalendarState.WEEK
                ? firstShownDate().equals(date.minusDays(date.getDayOfWeek() % 7))
                : date.getYear() == pageDate.getYear() && date.getMonthOfYear() == pageDate.getMonthOfYear();
        pageDate = date;
        checked.clear();
        checked.add(date);
        notifyCalendar();
        changed(samePage ? DateChangeBehavior.CLICK : DateChangeBehavior.CLICK_PAGE);
    }

    private void turnPage(int direction) {
        LocalDate target;
        if (state == CalendarState.WEEK) {
            target = pageDate.plusWeeks(direction);
        } else {
            target = pageDate.plusMonths(direction);
            if (defaultCheckedFirstDate) {
                target = target.withDayOfMonth(1);
            }
        }
        if (target.isBefore(start) || target.isAfter(end)) {
            return;
        }
        pageDate = target;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checked.clear();
            checked.add(target);
        }
        notifyCalendar();
        changed(DateChangeBehavior.PAGE);
    }

    private void changed(DateChangeBehavior behavior) {
        if (changedListener != null) {
            LocalDate date = checked.isEmpty() ? null : checked.get(0);
            changedListener.onCalendarChange(this, pageDate.getYear(), pageDate.getMonthOfYear(), date, behavior);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
