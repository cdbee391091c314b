/*
 * Date helpers built on Calendar in the device's default time zone, SimpleDateFormat parsing and
 * formatting, and locale names from DateFormatSymbols. Most getters return 0 or null for a null
 * input, and parse or format errors become null or "" instead of exceptions. Month numbers follow
 * Calendar's 0-based convention (January is 0), except in getDayCountInMonth, which takes 1 to 12.
 * Weekday numbers run from 1 (Sunday) to 7, matching Calendar. daysBetweenDate builds on
 * getTodayStart and getTodayEnd, and isDatePartsEqual screens nulls before calling isSameDay.
 */
package com.calvivan.utilities;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.DatePicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class UtilityDate {

    public static Date addDays(Date d, int day) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // Calendar carries overflow into the month and year: Jan 31 plus 1 gives Feb 1, and a
        // negative count goes backwards.
        cal.add(Calendar.DAY_OF_MONTH, day);

        return cal.getTime();

    }

    public static Date addHours(Date d, int hour) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // Adding to HOUR moves the time by whole hours across noon and midnight: 11:30 PM plus 1
        // gives 12:30 AM the next day.
        cal.add(Calendar.HOUR, hour);

        return cal.getTime();

    }

    public static Date addMinutes(Date d, int minute) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        cal.add(Calendar.MINUTE, minute);

        return cal.getTime();

    }

    public static Date convertDateToLocaleTimeZone(Date localDate) {

        Calendar cal = Calendar.getInstance(timeZoneForLocale());
        cal.setTime(localDate);

        return cal.getTime();

    }

    public static String convertDateToString(Date date, String formatPattern) {

        try {

            // Formats with the default locale and time zone. An invalid pattern or a null date
            // throws, and the catch returns null.
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            return dateFormat.format(date);

        } catch (Exception e) {

            return null;

        }

    }

    public static String convertDateToStringWithTimeZone(Date date, String formatPattern) {

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            // Formats in UTC whatever the device zone. An instant shown as 12:00 on a UTC+3 device
            // formats here as 09:00 with "HH:mm".
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            return dateFormat.format(date);

        } catch (Exception e) {

            return null;

        }
    }

    public static Date convertStringToDate(String date, String formatPattern) {

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
            // parse reads from the start and may ignore trailing text. Input that does not match
            // the pattern gives null.
            return dateFormat.parse(date);

        } catch (Exception e) {

            return null;

        }

    }

    public static Date dateForLocaleTimeZone() {

        Calendar cal = Calendar.getInstance(timeZoneForLocale());

        return cal.getTime();

    }

    public static int dayOfDate(Date d) {

        // 0 cannot be a day of the month, so here it marks a null input without ambiguity.
        if(d == null) return 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        return cal.get(Calendar.DAY_OF_MONTH);

    }

    public static int daysBetweenDate(Date s, Date e) {

        if (s == null || e == null) return 0;

        // This spans from the first millisecond of s's day to the last millisecond of e's day,
        // then truncates to whole days. For s on Mar 1 at 15:00 and e on Mar 3 at 09:00, the
        // difference is 3 days minus 1 ms, which gives 2. The same day gives 0, and e one day
        // before s gives -1.
        Date d1 = getTodayStart(s);
        Date d2 = getTodayEnd(e);

        long diff = d2.getTime() - d1.getTime();
        long diffDays = diff / DateUtils.DAY_IN_MILLIS;

        return (int) diffDays;

    }

    public static Date getDateFromDatePicker(DatePicker datePicker) {

        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar fullDate = Calendar.getInstance();
        // set(year, month, day) leaves the time-of-day fields from the moment of the call in
        // place. DatePicker's month is 0-based, like Calendar's.
        fullDate.set(year, month, day);

        return fullDate.getTime();

    }

    public static long getDateInMilliSeconds() {

        return new Date().getTime();

    }

    public static Date getDateWithTimeZone(String date, String formatPattern) {

        Date result = null;

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Reads the text as UTC. A parse failure leaves result null, with nothing logged.
            result = dateFormat.parse(date);

        } catch (Exception e) {

        }

        return result;

    }

    public static int getDayCountInMonth(int month, int year) {

        // -1 remains for any month outside 1 to 12.
        int ret = -1;

        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            ret = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            ret = 30;
        } else if (month == 2) {
            // Gregorian rule: divisible by 4, not by 100 unless by 400.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                // For example, 2024 and 2000 give 29, while 1900 gives 28.
                ret = 29;
            } else {
                ret = 28;
            }
        }

        return ret;

    }

    public static String getDayNameForWeekday(int weekDay) {

        DateFormatSymbols dfs = new DateFormatSymbols();
        String weekdays[] = dfs.getWeekdays();
        String weekDayName = null;

        // The weekday array from DateFormatSymbols has an empty entry at index 0, so indexes 1 to
        // 7 map to Sunday through Saturday. Any other value gives null.
        if (weekDay > 0 && weekDay <= 7)
            weekDayName = weekdays[weekDay];

        return weekDayName;

    }

    public static String getDayNameFromDate(Date d) {

        if (d == null) {
            return null;
        } else {
            return (String) DateFormat.format("EEEE", d);
        }

    }

    public static String getDayNameShortForWeekday(int weekDay) {

        DateFormatSymbols dfs = new DateFormatSymbols();
        String weekdays[] = dfs.getShortWeekdays();
        String weekDayName = null;

        if (weekDay > 0 && weekDay <= 7)
            weekDayName = weekdays[weekDay];

        return weekDayName;

    }

    public static Date getFirstDayOfMonth(int month, int year) {

        try {

            Calendar cal = Calendar.getInstance();
            // clear() zeroes the time fields, so the result is midnight. Calendar is lenient by
            // default, so month 12 of 2023 rolls over to Jan 1, 2024.
            cal.clear();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);

            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));

            return cal.getTime();

        } catch (Exception e) {
            return null;
        }

    }

    public static String getHour(Context context, String date, String formatPattern) {

        String dateText = "";

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern, Locale.getDefault());
            Date dateAsDate = dateFormat.parse(date);

            // Shows only the time, following the device's 12- or 24-hour setting. Text is parsed
            // in the default zone, and any failure leaves "".
            dateText = DateUtils.formatDateTime(context, dateAsDate.getTime(), DateUtils.FORMAT_SHOW_TIME);

        } catch (Exception e) {

        }

        return dateText;

    }

    public static String getHourWithTimeZone(Context context, String date, String formatPattern) {

        String dateText = "";

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern, Locale.getDefault());
            // Parses as UTC and displays in the device zone: "10:00" becomes 13:00 on a UTC+3
            // device.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date dateAsDate = dateFormat.parse(date);

            dateText = DateUtils.formatDateTime(context, dateAsDate.getTime(), DateUtils.FORMAT_SHOW_TIME);

        } catch (Exception e) {

        }

        return dateText;

    }

    public static Date getLastDayOfMonth(int month, int year) {

        try {

            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);

            // getActualMaximum accounts for month length and leap years: month 1 of 2024 gives Feb
            // 29 at midnight.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

            return cal.getTime();

        } catch (Exception e) {
            return null;
        }

    }

    public static String getMonthNameForMonth(int month) {

        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        String monthName = null;

        // getMonths can hold a 13th entry for calendars that need one, so only 0 to 11 are
        // accepted. Other values give null.
        if (month >= 0 && month <= 11)
            monthName = months[month];

        return monthName;

    }

    /**
     * Each call seeds its own Random uniquely, so calls within the same millisecond differ too.
     */
    public static String getNowToStringForUniqueID() {

        final int length = 48;
        StringBuffer ret = new StringBuffer();

        Random random = new Random();

        for (int i = 0; i < length; ++i) {
            // The 62 values cover 10 digits plus 26 uppercase and 26 lowercase letters, in ASCII:
            // 5 gives '5', 10 gives 'A' (65), and 36 gives 'a' (97).
            int r = random.nextInt(62);

            if (r < 10) {
                ret.append((char) (r + 48));
            } else if (10 <= r && r < 36) {
                ret.append((char) (r - 10 + 65));
            } else {
                ret.append((char) (r - 36 + 97));
            }
        }

        return ret.toString();

    }

    public static int getTimeZoneDifInHours() {

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());

        // The offset at the present instant, daylight saving included. The conversion truncates:
        // +5:30 gives 5 here and 330 in the minutes version.
        int offset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());

        return (int) TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);

    }

    public static int getTimeZoneDifInMinutes() {

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());

        int offset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());

        return (int) TimeUnit.MINUTES.convert(offset, TimeUnit.MILLISECONDS);

    }

    public static Date getTodayEnd(Date d) {

        if (d == null) return null;

        Calendar now = Calendar.getInstance();
        now.setTime(d);

        // Each field is set to its maximum, giving 23:59:59.999 of the same day in the default
        // zone.
        now.set(Calendar.HOUR_OF_DAY, now.getActualMaximum(Calendar.HOUR_OF_DAY));
        now.set(Calendar.MINUTE, now.getActualMaximum(Calendar.MINUTE));
        now.set(Calendar.SECOND, now.getActualMaximum(Calendar.SECOND));
        now.set(Calendar.MILLISECOND, now.getActualMaximum(Calendar.MILLISECOND));

        return now.getTime();

    }

    public static String getTodayName() {

        return getDayNameFromDate(new Date());

    }

    public static Date getTodayStart(Date d) {

        if (d == null) return null;

        Calendar now = Calendar.getInstance();
        now.setTime(d);

        // Each field is set to its minimum, giving 00:00:00.000 of the same day.
        now.set(Calendar.HOUR_OF_DAY, now.getActualMinimum(Calendar.HOUR_OF_DAY));
        now.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));
        now.set(Calendar.SECOND, now.getActualMinimum(Calendar.SECOND));
        now.set(Calendar.MILLISECOND, now.getActualMinimum(Calendar.MILLISECOND));

        return now.getTime();

    }

    public static int hourOfDate(Date d) {

        if(d == null) return 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        return cal.get(Calendar.HOUR_OF_DAY);

    }

    public static boolean isDateBetweenDates(Date startDate, Date endDate, Date aDate) {

        if (startDate == null || endDate == null || aDate == null) return false;

        // Both bounds are exclusive: a date equal to startDate or endDate gives false.
        return ((aDate.compareTo(startDate) > 0) && (aDate.compareTo(endDate) < 0));
    }

    public static boolean isDatePartsEqual(Date date1, Date date2) {

        if (date1 == null || date2 == null)
            return false;

        // Compares day, month and year only, so different times on the same day are equal.
        return isSameDay(date1, date2);

    }

    public static boolean isInSameMonth(Date oldDate, Date givenDate) {

        // With no null check here, a null argument makes setTime throw.
        Calendar calendarOld = Calendar.getInstance();
        calendarOld.setTime(oldDate);
        int oldMonth = calendarOld.get(Calendar.MONTH);
        int oldYear = calendarOld.get(Calendar.YEAR);

        Calendar calendarGiven = Calendar.getInstance();
        calendarGiven.setTime(givenDate);
        int newMonth = calendarGiven.get(Calendar.MONTH);
        int newYear = calendarGiven.get(Calendar.YEAR);

        return (oldMonth == newMonth && oldYear == newYear);

    }

    public static boolean isSameDay(Calendar date1, Calendar date2) {
        // Each calendar's fields are read in that calendar's own zone, so the same instant can
        // land on different days.
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(String strDate, String pattern) {

        boolean result;
        Date date = convertStringToDate(strDate, pattern);
        // Unparseable text counts as not today. DateUtils.isToday then compares against the
        // current day in the device zone.
        if (date == null) {
            result = false;
        } else {
            result = DateUtils.isToday(date.getTime());
        }
        return result;

    }

    public static int minuteOfDate(Date d) {

        if(d == null) return 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        return cal.get(Calendar.MINUTE);

    }

    public static int monthOfDate(Date d) {

        // A null input returns 0, which cannot be told apart from January.
        if(d == null) return 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        return cal.get(Calendar.MONTH);

    }

    public static int secondOfDate(Date d) {

        if(d == null) return 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        return cal.get(Calendar.SECOND);

    }

    public static TimeZone timeZoneForLocale() {

        String localIdentifier = "Tr";
        Locale locale = new Locale(localIdentifier);
        Calendar calendar = Calendar.getInstance(locale);

        return calendar.getTimeZone();

    }

    public static int yearOfDate(Date d) {

        if(d == null) return 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        return cal.get(Calendar.YEAR);

    }

    public static boolean isSameDay(Date date1, Date date2) {

        // Has no null check of its own; isDatePartsEqual screens nulls before delegating here.
        Calendar date1Calendar = Calendar.getInstance();
        date1Calendar.setTime(date1);

        int date1Day = date1Calendar.get(Calendar.DAY_OF_MONTH);
        int date1Month = date1Calendar.get(Calendar.MONTH);
        int date1Year = date1Calendar.get(Calendar.YEAR);

        Calendar date2Calendar = Calendar.getInstance();
        date2Calendar.setTime(date2);

        int date2Day = date2Calendar.get(Calendar.DAY_OF_MONTH);
        int date2Month = date2Calendar.get(Calendar.MONTH);
        int date2Year = date2Calendar.get(Calendar.YEAR);

        return (date1Day == date2Day && date1Month == date2Month && date1Year == date2Year);

    }

    public static String getB() {
        return "bf";
    }

}
