// Stand-in for NCalendar's Miui10Calendar (io.github.yannecer:ncalendar, not served): the month
// and week calendar of BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui10Calendar extends BaseCalendar {
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
