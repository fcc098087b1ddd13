/*
 * Turns a second count into a clock string, with each field padded by padTwoDigits. For example,
 * 45 gives 00:45 and 125 gives 02:05. 3725 gives 01:02:05, and 90061 gives 01天01:01:01, with 25
 * hours split into 1 day and 1 hour.
 */
package app.videocall;

/**
 * Time formatting utility.
 */
public class TimeFormat {

    // formats seconds as mm:ss, hh:mm:ss or d天hh:mm:ss
    public static String formatDuration(long seconds) {
        String str = "";
        if (seconds < 60L) {
            str += ":" + padTwoDigits(seconds);
            // Below one minute the minutes field is always 00.
            str = padTwoDigits(0) + str;
        } else if (seconds < 3600L) {
            str += ":" + padTwoDigits(seconds % 60L);
            str = padTwoDigits(seconds / 60L) + str;
        } else if (seconds < 86400L) {
            long min = seconds / 60L;
            str += ":" + padTwoDigits(seconds % 60L);
            str = padTwoDigits(min / 60L) + ":" + padTwoDigits(min % 60L) + str;
        } else if (seconds >= 86400L) {
            long min = seconds / 60L;
            long hour = min / 60L;
            str += ":" + padTwoDigits(seconds % 60L);
            // Days get at least two digits, so 100 days or more print every digit.
            str = padTwoDigits(hour / 24L) + "天" + padTwoDigits(hour % 24L) + ":" + padTwoDigits(min % 60L) + str;
        } else {
            str = "--";
        }
        return str;
    }

    // two digits
    public static String padTwoDigits(long value) {
        String longStr = String.valueOf(value);
        String result = "";
        // Only single-character values get a leading zero, so 7 becomes 07 while 123 stays 123.
        if (longStr.length() < 2) {
            result = "0" + value;
        } else {
            result = String.valueOf(value);
        }
        return result;
    }


}
