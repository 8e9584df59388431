package com.zalvara.tgj.machineowner.oa.attendance.fragment.record.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalvara.tgj.R;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The punch-record calendar marks the days that have punches and styles the checked day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void marksPunchedDaysInChinaTimeAndStylesTheCheckedDay() {
        CalendarAdapter adapter = new CalendarAdapter();
        // 2024-03-04 20:00 UTC is already 2024-03-05 in China (UTC+8).
        long punch = new LocalDate(2024, 3, 4, ISOChronology.getInstanceUTC())
                .toDateTimeAtStartOfDay(org.joda.time.DateTimeZone.UTC).getMillis() + 20 * 3600_000L;
        adapter.setPointDates(Collections.singletonList(punch));
        LocalDate marked = new LocalDate(2024, 3, 5, ISOChronology.getInstanceUTC());
        LocalDate plain = new LocalDate(2024, 3, 4, ISOChronology.getInstanceUTC());

        View markedCell = adapter.getCalendarItemView(app);
        adapter.onBindCurrentMonthOrWeekView(markedCell, marked, Collections.emptyList());
        assertEquals(View.VISIBLE, markedCell.findViewById(R.id.point).getVisibility());
        assertEquals("5", ((TextView) markedCell.findViewById(R.id.tv_item)).getText().toString());

        View plainCell = adapter.getCalendarItemView(app);
        adapter.onBindCurrentMonthOrWeekView(plainCell, plain, Collections.emptyList());
        assertEquals(View.GONE, plainCell.findViewById(R.id.point).getVisibility());
        assertEquals(Color.GRAY, ((TextView) plainCell.findViewById(R.id.tv_item)).getCurrentTextColor());

        View checked = adapter.getCalendarItemView(app);
        adapter.onBindToadyView(checked, marked, Arrays.asList(marked));
        assertEquals(Color.WHITE, ((TextView) checked.findViewById(R.id.tv_item)).getCurrentTextColor());
    }

    @Test
    public void aNullListKeepsTheMarksAndAnEmptyListClearsThem() {
        CalendarAdapter adapter = new CalendarAdapter();
        LocalDate day = new LocalDate(2024, 3, 5, ISOChronology.getInstanceUTC());
        long millis = day.toDateTimeAtStartOfDay(org.joda.time.DateTimeZone.UTC).getMillis();
        adapter.setPointDates(Collections.singletonList(millis));
        adapter.setPointDates(null);
        View cell = adapter.getCalendarItemView(app);
        adapter.onBindCurrentMonthOrWeekView(cell, day, Collections.emptyList());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.point).getVisibility());

        adapter.setPointDates(Collections.emptyList());
        adapter.onBindCurrentMonthOrWeekView(cell, day, Collections.emptyList());
        assertEquals(View.GONE, cell.findViewById(R.id.point).getVisibility());
    }
}
