// Stand-in for NCalendar's CalendarState (io.github.yannecer:ncalendar, not served; the code calls
// it also as com.necer.d.b, with b() = getValue()): week or month view.
package com.necer.enumeration;

public enum CalendarState {
    WEEK(101),
    MONTH(102);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
