/*
 * Converts between epoch milliseconds, date-time strings and Chinese display text, and compares or
 * steps through calendar days and weeks. Relative descriptions such as "刚刚" or "N分钟前" come from
 * the time elapsed since now. That interval is cut by the MILLIS_PER_* thresholds and reduced to
 * whole units by the chained private to* divisions. Every method builds its own SimpleDateFormat
 * or Calendar, so calls share no state, and all of them work in the device's default time zone and
 * locale. The plain formatters treat a time of 0 as "no value" and return an empty string.
 */
package com.zalvara.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    /**
     * Each unit comes from integer division of the next smaller unit, so results truncate: 119
     * minutes' worth of milliseconds gives 1 hour.
     */
    private static long toDays(long ms) {
        return toHours(ms)/24;
    }

    private static long toHours(long ms) {
        return toMinutes(ms)/60;
    }

    private static long toMinutes(long ms) {
        return toSeconds(ms)/60;
    }

    /**
     * Months are fixed 30-day blocks and years are fixed 365-day blocks, not calendar months or
     * years.
     */
    private static long toMonths(long ms) {
        return toDays(ms)/30;
    }

    private static long toSeconds(long ms) {
        return ms/1000;
    }

    private static long toYears(long ms){
        return toDays(ms)/365;
    }

    /**
     * 计算时间差
     * @param beginTime
     * @param endTime
     * @return format:((15:50:11))
     */
    public static String formatTimeDifference(long beginTime,long endTime){
        // Both instants are formatted to whole seconds and parsed back, which drops their
        // millisecond parts before the difference is taken.
        SimpleDateFormat formatBuilder=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = formatBuilder.format(endTime);
        String begin= formatBuilder .format(beginTime);
        Date endDate = null;
        Date beginDate = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            endDate= format.parse(end);
            beginDate =format.parse(begin);
            Long diff = endDate.getTime() - beginDate.getTime();
            // Splits the difference into days and then the hour, minute and second remainders. For
            // example, 3,723,000 ms gives 0 days, 1 h, 2 min and 3 s.
            Long day = diff / (24 * 60 * 60 * 1000);
            Long hour = diff / (60 * 60 * 1000) - day * 24;
            Long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
            Long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            // Days are never printed, so a 25-hour span shows "01:00:00". With no whole hour left
            // the hour field is omitted, e.g. 125,000 ms gives "02:05".
            if(hour>0){
                return   String.format("%02d", hour)+":"+String.format("%02d", min)+":"+String.format("%02d", sec);
            }else{
                return String.format("%02d", min)+":"+String.format("%02d", sec);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when reparsing fails.
        return "00:00:00";
    }

    /**
     * 将时间戳转成相对时间描述,超过30天时返回日期
     * @param dateStr
     * @return 刚刚|**分钟前|**小时前|***天前
     */
    public static String formatTimeAgoShort(String dateStr) {
        long reqTime = 0;
        try {
            reqTime = Long.parseLong(dateStr);
        } catch (Exception e) {
            return "";
        }
        // A timestamp in the future gives a negative interval, which falls into the first branch.
        long interval = System.currentTimeMillis() - reqTime;
        if (interval < MILLIS_PER_MINUTE) {
            toSeconds(interval);
            return "刚刚";
        } else if (interval < MILLIS_PER_MINUTE * 45) {
            long minutes = toMinutes(interval);
            return (minutes > 0 ? minutes : 1) + "分钟前";
        } else if (interval < MILLIS_PER_HOUR * 24) {
            // Between 45 and 60 minutes toHours returns 0, and the guard turns that into 1, so 50
            // minutes shows "1小时前".
            long hours = toHours(interval);
            return (hours > 0 ? hours : 1) + "小时前";
        } else if (interval < MILLIS_PER_DAY * 30) {
            // Below 30 days whole days are shown. From 30 days on, the yyyy-MM-dd date from
            // formatDateString is returned instead.
            long days = toDays(interval);
            return (days > 0 ? days : 1) + "天前";
        } else
            return formatDateString(dateStr);
    }

    /**
     * These constants are long, so products such as MILLIS_PER_DAY * 336 (29,030,400,000) are
     * computed in long arithmetic and stay above the int range without wrapping.
     */
    private static final long MILLIS_PER_MINUTE = 60 * 1000;
    private static final long MILLIS_PER_HOUR = 60 * 60 * 1000;
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static List<Long> listDaysBetween(long first, long second) {
        try {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTimeInMillis(first);
            // 从起始日期的零点开始
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(second);
            List<Long> days = new ArrayList<>();
            // Collects each local midnight, starting from the first day's midnight, that lies
            // strictly before second. For example, first at 15:00 on day 1 and second at 10:00 on
            // day 3 give the midnights of days 1, 2 and 3. The list is empty when second is at or
            // before the first midnight.
            while (cal1.before(cal2)) {
                days.add(cal1.getTimeInMillis());
                cal1.add(Calendar.DAY_OF_YEAR, 1);
            }
            return days;
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Null comes back only when the calendar work throws.
        return null;

    }

    /**
     * 格式：yyyy-MM-dd HH:mm
     * @param time
     */
    public static long parseToMinuteMillis(String time) {
        // The text is read in the default time zone, so the result is the start of that minute
        // there.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return date.getTime();
    }

    public static long parseDateMillis(String date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sf.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return date1.getTime();
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     * @param date
     */
    public static long parseDateTimeMillis(String date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = sf.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return date1.getTime();
    }
    public static String nowDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public static long parseIsoMillis(String time){
        // The " Z" at the end of the pattern matches the zone text produced below: an input ending
        // "T08:30:00Z" is read as "T08:30:00 UTC". Any failure leaves 0 as the result.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");
        long value=0L;
        try {
            // SimpleDateFormat解析Z格式时不认可Z,需要改成UTC
            String s = time.replace("Z", " UTC");
            Date date = sdf.parse(s);
            value = date.getTime();
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public static String nowMonthDayTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date());
    }

    /**
     * 获取当前日期是星期几<br>
     * <br>
     *
     * @param curTime
     * @return 当前日期是星期几
     */
    public static String getWeekdayName(long curTime) {
        Calendar cal = Calendar.getInstance();
        Date date=new Date(curTime);
        cal.setTime(date);
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        String dayweek = null;
        // DAY_OF_WEEK always hits one of the seven cases, so every instant gets a Chinese weekday
        // name, judged in the default time zone.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dayweek = "星期一";
                break;
            case Calendar.TUESDAY:
                dayweek = "星期二";
                break;
            case Calendar.WEDNESDAY:
                dayweek = "星期三";
                break;
            case Calendar.THURSDAY:
                dayweek = "星期四";
                break;
            case Calendar.FRIDAY:
                dayweek = "星期五";
                break;
            case Calendar.SATURDAY:
                dayweek = "星期六";
                break;
            case Calendar.SUNDAY:
                dayweek = "星期日";
                break;
        }
        return dayweek;
    }

    /**
     * 获取指定日期所在周的星期一
     *
     * @param time
     */
    public static Long getWeekStart(Long time) {
        Calendar c = Calendar.getInstance();
        // A null time keeps the calendar at the current moment, which gives the Monday of this
        // week.
        if (time != null) {
            c.setTimeInMillis(time);
        }
        // With Monday as the first day, setting DAY_OF_WEEK stays inside a Monday-to-Sunday week,
        // so a Sunday moves back six days. Under a Sunday-first week the same Sunday would move
        // forward one day instead.
        c.setFirstDayOfWeek(Calendar.MONDAY);//设置周一为一周的开始, this is very important !
        // Year, month and date are set back to their current values, so only the hour, minute,
        // second and millisecond change, to 0.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//获得周一的Calendar
        return c.getTimeInMillis();
    }

    /**
     * 获取指定日期所在周的星期天
     *
     * @param time
     */
    public static Long getWeekEnd(Long time) {
        Calendar c = Calendar.getInstance();
        // When a time is given, counting starts from that week's Monday at midnight; when it is
        // null, counting starts from the current week's Monday at midnight.
        if (time != null) {
            long mondayTime=getWeekStart(time);
            c.setTimeInMillis(mondayTime);
        } else {
            c.setTimeInMillis(getWeekStart(null));
        }
        // Adding to DAY_OF_WEEK moves forward in whole days, so Monday plus six days lands on
        // Sunday of the same week.
        c.add(Calendar.DAY_OF_WEEK, 6);//获得周日的Calendar
        c.set(Calendar.HOUR_OF_DAY, 23);//时
        c.set(Calendar.MINUTE, 59);//分
        c.set(Calendar.SECOND, 59);//秒
        return c.getTimeInMillis();
    }

    /**
     * 判断两个时间是否在同一天,格式必须一致
     *
     * @param date1
     * @param date2
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isSameDayOfMillis(String date1, String date2) {
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                    "yyyy-MM-dd  HH:mm:ss");
            // Both arguments are epoch milliseconds written as decimal strings. Non-numeric text
            // throws, lands in the catch and gives false. Formatting and parsing use the same
            // pattern, so the round trip only drops the milliseconds.
            Long date1Long = Long.valueOf(date1);
            Long date2Long = Long.valueOf(date2);
            String dateStr1 = dateFormat1.format(date1Long);
            String dateStr2 = dateFormat2.format(date2Long);
            Date date3 = dateFormat1.parse(dateStr1);
            Date date4 = dateFormat2.parse(dateStr2);
            cal1.setTime(date3);
            cal2.setTime(date4);
            return isSameDay(cal1, cal2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断两个时间是否在同一天
     *
     * @param cal1
     * @param cal2
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // The same day means the same era, year and day of year, each read in its calendar's
            // own zone. A null calendar gives false.
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                    .get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }

    /**
     * 判断两个时间相差是否在24小时内
     *
     * @param date1
     * @param date2
     */
    public static boolean isWithinOneDay(String date1, String date2)
            throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both strings must match yyyy-MM-dd HH:mm:ss. A ParseException goes to the caller.
        Date d1 = sdf.parse(date1);
        Date d2 = sdf.parse(date2);

        long diff = d2.getTime() - d1.getTime();
        // date2 before date1 counts as not within a day. The bound is inclusive, so times exactly
        // 24 hours apart return true.
        if (diff < 0) {
            return false;
        }
        double diffHours = diff * 1.0 / (1000 * 60 * 60);
        return diffHours <= 24;
    }


    /**
     * 将时间戳转成相对时间描述
     *
     */
    public static String formatTimeAgo(String dateStr) {
        long reqTime = 0;
        try {
            reqTime = Long.parseLong(dateStr);
        } catch (Exception e) {
            return "";
        }
        long interval = System.currentTimeMillis() - reqTime;
        if (interval < MILLIS_PER_MINUTE) {
            long seconds = toSeconds(interval);
            return "刚刚";
        } else if (interval < MILLIS_PER_MINUTE * 45) {
            long minutes = toMinutes(interval);
            return (minutes > 0 ? minutes : 1) + "分钟前";
        } else if (interval < MILLIS_PER_HOUR * 24) {
            long hours = toHours(interval);
            return (hours > 0 ? hours : 1) + "小时前";
        } else if (interval < MILLIS_PER_DAY * 2) {
            // Any interval from 24 to under 48 hours is reported as "昨天", whatever calendar day it
            // fell on.
            return "昨天";
        } else if (interval < MILLIS_PER_DAY * 30) {
            long days = toDays(interval);
            return (days > 0 ? days : 1) + "天前";
        } else if (interval < MILLIS_PER_DAY * 336) {
            // Below 336 days, months are 30-day blocks: 200 days gives "6月前" and 335 days gives
            // "11月前".
            long months = toMonths(interval);
            return (months > 0 ? months : 1) + "月前";
        } else {
            // From 336 to 364 days toYears yields 0, so the guard reports "1年前"; 800 days gives
            // "2年前".
            long years = toYears(interval);
            return (years > 0 ? years : 1) + "年前";
        }
    }



    public static String formatDateTime(long time) {
        // Zero is the "no time" marker here and in the similar formatters below, so the epoch
        // instant itself is never shown.
        if (time == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return mSimpleDateFormat.format(time);
    }

    public static String formatDateOnly(long time) {
        if (time == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mSimpleDateFormat.format(time);
    }

    public static String formatDateString(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        // Here an empty string is the marker for "no value". Non-numeric text throws
        // NumberFormatException.
        long time = Long.parseLong(dateStr);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mSimpleDateFormat.format(time);
    }

    public static String formatDateBoxed(Long time) {
        // The Long is unboxed for the comparison with 0.
        if (time == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mSimpleDateFormat.format(time);
    }

    public static String formatCompactDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        long time = Long.parseLong(dateStr);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return mSimpleDateFormat.format(time);
    }

    public static String formatChineseDate(long time) {
        if (time == 0) {
            return "";
        }
        // Single-digit months and days are not zero-padded.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年M月d日");
        return mSimpleDateFormat.format(time);
    }

    public static String formatTimeOfDay(long time) {
        if (time == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return mSimpleDateFormat.format(time);
    }

    public static String formatDateMinute(long time) {
        if (time == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return mSimpleDateFormat.format(time);
    }

    public static String formatDateWithPattern(long time, String pattern) {
        if (time == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pattern);
        return mSimpleDateFormat.format(time);
    }
}
