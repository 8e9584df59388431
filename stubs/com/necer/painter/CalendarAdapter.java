// Stand-in for NCalendar's CalendarAdapter (not served; the code subclasses it as com.necer.g.a,
// with a = getCalendarItemView, b = onBindCurrentMonthOrWeekView, d = onBindLastOrNextMonthView,
// e = onBindToadyView, as their bodies show): makes and fills the view of each day cell.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarAdapter {
    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate,
            List<LocalDate> totalCheckedDateList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate,
            List<LocalDate> totalCheckedDateList);
}
