/*
 * Styles the day cells of a calendar from the item_calendar layout: the number text, the
 * ll_content background and the point dot. The result depends on whether a date is in the selected
 * list and whether it is in pointDates. setPointDates fills pointDates from millisecond
 * timestamps, and the three onBind methods each apply their own color scheme to a cell.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;

public class CalendarAdapter extends com.necer.painter.CalendarAdapter {

    /**
     * Marked dates, matched with contains and so through the date type's equals. Each
     * setPointDates call replaces the whole list.
     */
    private final List<LocalDate> pointDates = new ArrayList<>();

    @Override
    public View getCalendarItemView(Context context) {
        // Inflated with a null parent, so layout params from the root of item_calendar are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectedList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        // Text is reset to black first, so a reused view does not keep a color from its previous
        // binding.
        tvItem.setTextColor(Color.BLACK);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
        ImageView point = view.findViewById(R.id.point);
        if (pointDates.contains(localDate)) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
        // A selected date gets white text, on bg_red_check if marked or bg_checked_ding if not. An
        // unselected marked date gets red text beside its dot.
        if (selectedList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            if (pointDates.contains(localDate)) {
                llContent.setBackgroundResource(R.drawable.bg_red_check);
            } else {
                llContent.setBackgroundResource(R.drawable.bg_checked_ding);
            }
        } else {
            tvItem.setTextColor(Color.BLACK);
            llContent.setBackgroundResource(R.drawable.bg_unchecked);
            if (pointDates.contains(localDate)) {
                point.setVisibility(View.VISIBLE);
                tvItem.setTextColor(Color.RED);
            }
        }
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectedList) {

        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
        ImageView point = view.findViewById(R.id.point);
        // The red set here lasts only for a selected date. An unselected date is turned gray
        // below, so a marked one stands out only by its dot.
        if (pointDates.contains(localDate)) {
            point.setVisibility(View.VISIBLE);
            tvItem.setTextColor(Color.RED);
        } else {
            point.setVisibility(View.GONE);
        }
        if (selectedList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            if (pointDates.contains(localDate)) {
                llContent.setBackgroundResource(R.drawable.bg_red_check);
            } else {
                llContent.setBackgroundResource(R.drawable.bg_checked_ding);
            }
        } else {
            tvItem.setTextColor(Color.GRAY);
            llContent.setBackgroundResource(R.drawable.bg_unchecked);
        }

    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectedList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        ImageView point = view.findViewById(R.id.point);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
        // The dot is always hidden here, even for a marked date. The text is white on
        // bg_checked_ding when selected, and orange #ffae05 on bg_today_unchecked otherwise.
        point.setVisibility(View.GONE);
        if (selectedList.contains(localDate)) {

            tvItem.setTextColor(Color.WHITE);
            llContent.setBackgroundResource(R.drawable.bg_checked_ding);
        } else {

            tvItem.setTextColor(Color.parseColor("#ffae05"));
            llContent.setBackgroundResource(R.drawable.bg_today_unchecked);

        }

    }

    public void setPointDates(List<Long> pointDates) {
        // A null list keeps the previous marks, while an empty list clears them all.
        if (pointDates == null) return;
        this.pointDates.clear();
        for (int i = 0; i < pointDates.size(); i++) {
            //加 8 小时时区偏移
            LocalDate pointDateBean = new LocalDate(pointDates.get(i) + 8 * 60 * 60 * 1000, ISOChronology.getInstanceUTC());
            this.pointDates.add(pointDateBean);
        }

    }
}
