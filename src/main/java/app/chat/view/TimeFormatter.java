/*
 * Static time helpers. They format second counts as clock or duration strings, map epoch
 * milliseconds to local-day indices, compare two timestamps by local day, and build today's date
 * string. isSameDay builds on localEpochDay, and formatClock builds on padTwoDigits.
 */
package app.chat.view;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeFormatter {

    /***
     * 时间格式化
     * 不超过1m，倒计时格式为 ss"
     * 超过1m小于1h，时间显示格式为 mm'ss"
     * 超过1小时时间格式为 HH:mm'ss"
     *
     * @param duration 总时长，单位为秒
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(Integer duration) {
        //默认为 1s
        if (duration == null || duration < 1) {
            return "1\"";
        } else {
            // For example, 3725 s splits into 1 h, 2 min and 5 s.
            int duration_hours = duration / 3600;
            int duration_minutes = (duration % 3600) / 60;
            int duration_seconds = (duration % 3600) % 60;
            String mDuaring = "";
            if (duration_minutes > 0 || duration_hours > 0) {
                if (duration_hours > 0) {
                    mDuaring = String.format("%02d:%02d'%02d\"", duration_hours, duration_minutes, duration_seconds);
                } else {
                    // "%2d" pads with a space, not a zero, so 65 s becomes " 1' 5\"". The hour
                    // branch uses "%02d" instead, giving "01:02'05\"".
                    mDuaring = String.format("%2d'%2d\"", duration_minutes, duration_seconds);
                }
            } else {
                mDuaring = String.format("%2d\"", duration_seconds);
            }
            return mDuaring;
        }
    }

    public static long localEpochDay(long utcTimestamp) {
        // Adds the default zone's offset at that instant, so dividing by a day's millis counts
        // local days. For example, with a +8 h offset, 20:00 UTC falls on the next local day.
        long localTimestamp = utcTimestamp + TimeZone.getDefault().getOffset(utcTimestamp);
        return localTimestamp / DateUtils.DAY_IN_MILLIS;
    }

    public static String currentDateString() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, hence +1. Fields are not zero-padded, so a date can look
        // like 2024-3-7.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        return year + "-" + month + "-" + day;
    }

    public static boolean isSameDay(long t1, long t2) {
        long distance = t1 - t2;
        // Timestamps a full day or more apart are rejected before any offset is computed.
        if (distance >= DateUtils.DAY_IN_MILLIS || distance <= -DateUtils.DAY_IN_MILLIS) {
            return false;
        }
        return localEpochDay(t1) == localEpochDay(t2);
    }

    /**
     * For example, 3725 gives "01:02:05", 45 gives "00:45", and 90061 gives "01天01:01:01".
     */
    public static String formatClock(long second) {
        if (second < 60) {
            return padTwoDigits(0) + ":" + padTwoDigits(second);
        } else if (second < 60 * 60) {
            return padTwoDigits(second / 60) + ":" + padTwoDigits(second % 60);
        } else if (second < 60 * 60 * 24) {
            long minute = second / 60;
            return padTwoDigits(minute / 60) + ":" + padTwoDigits(minute % 60) + ":" + padTwoDigits(second % 60);
        } else if (second >= 60 * 60 * 24) {
            long minute = second / 60;
            long hour = minute / 60;
            // Whole days come first, and the hour part wraps at 24.
            return padTwoDigits(hour / 24) + "天" + padTwoDigits(hour % 24) + ":" + padTwoDigits(minute % 60) + ":" + padTwoDigits(second % 60);
        } else {
            return "--";
        }
    }

    public static String padTwoDigits(long num) {
        // Pads only single-character values, so 7 becomes "07" while 123 stays "123".
        if (String.valueOf(num).length() < 2) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }
}
