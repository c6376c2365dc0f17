package com.brivetra.module_utils.utils;

import android.content.Context;

import com.brivetra.module_utils.BaseApp;
import com.brivetra.module_utils.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for lists, chats and call durations.
 */
public class TimeUtils {
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Time of the last message: "HH:mm" today, yesterday, "MM-dd" this year, else "yyyy-MM-dd".
     */
    public static String getTimelong(Context context, long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        int days = dayDiff(now, then);
        if (days == 0) return format("HH:mm", time);
        if (days == 1) return context.getString(R.string.utils_yesterday);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) return format("MM-dd", time);
        return format("yyyy-MM-dd", time);
    }

    /**
     * Call length from milliseconds: "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getHMStime(long time) {
        long s = time / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Time line between chat messages: "HH:mm" today, yesterday "HH:mm", else "yyyy-MM-dd HH:mm".
     */
    public static String getTimeFormatText(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        int days = dayDiff(Calendar.getInstance(), then);
        if (days == 0) return format("HH:mm", date.getTime());
        if (days == 1) return BaseApp.mContext.getString(R.string.utils_yesterday) + " " + format("HH:mm", date.getTime());
        return format("yyyy-MM-dd HH:mm", date.getTime());
    }

    /**
     * A server date (unix seconds, milliseconds or "yyyy-MM-dd[ HH:mm[:ss]]") as in getTimelong;
     * any other text, e.g. "55daysago", is returned unchanged.
     */
    public static String setformatData(Context context, String data) {
        Date date = parse(data);
        return date == null ? data : getTimelong(context, date.getTime());
    }

    /**
     * A server date as "just now", "n minutes/hours/days ago", then "yyyy-MM-dd"; text that is no
     * date is returned unchanged.
     */
    public static String setDynamicData(Context context, String data) {
        Date date = parse(data);
        if (date == null) return data;
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) return context.getString(R.string.utils_just_now);
        if (diff < HOUR) return context.getString(R.string.utils_minutes_ago, (int) (diff / MINUTE));
        if (diff < DAY) return context.getString(R.string.utils_hours_ago, (int) (diff / HOUR));
        if (diff < 7 * DAY) return context.getString(R.string.utils_days_ago, (int) (diff / DAY));
        return format("yyyy-MM-dd", date.getTime());
    }

    private static Date parse(String data) {
        if (Utils.isEmpty(data)) return null;
        if (data.matches("\\d+")) {
            long t = Long.parseLong(data);
            return new Date(data.length() <= 10 ? t * 1000 : t);
        }
        for (String f : FORMATS) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(data);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static int dayDiff(Calendar now, Calendar then) {
        Calendar a = (Calendar) now.clone();
        Calendar b = (Calendar) then.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((a.getTimeInMillis() - b.getTimeInMillis()) / (double) DAY);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
